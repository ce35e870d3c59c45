/*
 * Loads the information categories and turns each one into a tab backed by its own
 * InfoCategoryFragment. The isYyq argument picks the source: the community class list in yyq mode,
 * or the category list of the cached Hospital otherwise. The mode is also passed to every child so
 * it queries the matching article API. Both observers end in showCategories, which rebuilds the
 * fragments list and installs a new pager adapter and tab binding each time it runs.
 */
package com.obdavia.hospital.patient.ui.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabPagerBinding8;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.InfoCategory;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯分类标签页
 */
public class InfoFragment extends BaseFragment<TabPagerBinding8>{

    /**
     * Created in onViewCreated before the request starts, so showCategories can always clear it
     * when a response arrives.
     */
    private List<InfoCategoryFragment> categoryFragments;
    private boolean yyqMode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            yyqMode = bundle.getBoolean("isYyq");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryFragments=new ArrayList<>();
        loadCategories();
    }

    public void loadCategories(){
        if (yyqMode){
            api.listCommunityClasses().compose(mRxHelper.apply()).subscribe(new RxObserver<List<InfoCategory>>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(List<InfoCategory> infoCategories) {
                    handleCategories(infoCategories);
                }

                @Override
                public void error(String e) {
                    showToast(e);
                }

                public void handleCategories(List<InfoCategory> categories){
                    showCategories(categories);
                }
            });

        }else {
            // Hospital mode depends on a Hospital already stored in the cache.
            Hospital hospital = mCacheUtils.getModel(Hospital.class);
            api.listCategories(hospital.hospitalId).compose(mRxHelper.apply()).subscribe(new RxObserver<List<InfoCategory>>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(List<InfoCategory> infoCategories) {
                    handleCategories(infoCategories);
                }

                @Override
                public void error(String e) {
                    showToast(e);
                }

                public void handleCategories(List<InfoCategory> categories){
                    showCategories(categories);
                }
            });
        }
    }

    private void showCategories(final List<InfoCategory> categories){
        // Clearing first means a repeated load replaces the tabs rather than adding duplicates.
        categoryFragments.clear();
        for (int i=0;i<categories.size();i++){
            InfoCategoryFragment fragment = new InfoCategoryFragment();
            Bundle bundle = new Bundle();
            // Each child receives its category under bean and the mode under isYyq, the keys
            // InfoCategoryFragment reads in onCreate.
            bundle.putSerializable("bean",categories.get(i));
            bundle.putSerializable("isYyq",yyqMode);
            fragment.setArguments(bundle);
            categoryFragments.add(fragment);
        }
        // Children go through the child fragment manager because the pager lives inside this
        // fragment.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                return categoryFragments.get(position);
            }

            @Override
            public int getCount() {
                return categoryFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the categories list captured here, which has the same order
                // and size as categoryFragments.
                return categories.get(position).name;
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }
}
