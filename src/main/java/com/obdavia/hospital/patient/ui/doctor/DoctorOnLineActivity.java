/*
 * Hosts a doctor search screen with a keyword field, a search button and a pager holding one
 * FindDoctorFragment. The activity and the fragment work from one SearchDoctorParam, created with
 * the cached hospital's id and handed to the fragment as its "bean" argument. The text watcher and
 * the search button write the keyword into it, and the button then makes the fragment load
 * doctors. When the pager creates or restores the fragment, instantiateItem re-binds both fields
 * to the fragment actually shown and its argument object. The "checkPlat" extra replaces any
 * passed title and is forwarded to the fragment.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SearchPagerBaseBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.SearchDoctorParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:   线上医生搜索界面
 */
public class DoctorOnLineActivity extends BaseActivity<SearchPagerBaseBinding> {

    private SearchDoctorParam searchParam;
    private Map<String, Object> params = new HashMap<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FindDoctorFragment findDoctorFragment;
    private Hospital hospital;
    /**
     * Stays false when the intent has no extras.
     */
    private boolean checkPlatform;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hospital = mCacheUtils.getModel(Hospital.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
            checkPlatform = extras.getBoolean("checkPlat");
        }
        mBinding.titleBar.setOnTitleBarListener(this);

        // Runs after the title extra is applied, so with "checkPlat" set this title replaces it.
        if (checkPlatform) {
            mBinding.titleBar.setTitle("平台医生");
        }

        mBinding.etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied into the search parameters, so the keyword is current even
                // before the search button is pressed.
                searchParam.info = s.toString();
            }
        });
        mBinding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchParam.info = mBinding.etInfo.getText().toString();
                // The fragment's paging fields are set directly before loadDoctors is called, so a
                // new search runs from page 1 with the new keyword.
                findDoctorFragment.pageNum=1;
                findDoctorFragment.refreshing=true;
                findDoctorFragment.loadDoctors();
            }
        });
        // Both listeners use searchParam and findDoctorFragment, which are only assigned here;
        // they fire on user input, after this call.
        initViewPager();
    }

    private void initViewPager() {
        findDoctorFragment = new FindDoctorFragment();
        Bundle bundle = new Bundle();
        searchParam = new SearchDoctorParam();
        Hospital model = mCacheUtils.getModel(Hospital.class);
        // A Hospital must already be cached, or model is null and this line fails.
        searchParam.hospitalId = model.hospitalId;
        bundle.putSerializable("bean", searchParam);
        bundle.putBoolean("checkPlatDoc", checkPlatform);
        findDoctorFragment.setArguments(bundle);
        fragments.add(findDoctorFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can return a fragment the FragmentManager restored, for
                // example after a configuration change, instead of the one built above, so the
                // fields are pointed at that instance and its arguments.
                findDoctorFragment = (FindDoctorFragment) super.instantiateItem(container, position);
                searchParam = (SearchDoctorParam) findDoctorFragment.getArguments().getSerializable("bean");
                return findDoctorFragment;
            }
        };
        mBinding.viewPager.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_on_line;
    }
}
