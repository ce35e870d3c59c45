/*
 * Builds the home tab: a header naming the cached hospital over a one-page pager that holds a
 * ModuleWrapperFragment for module group 1. The hospital is read from the cache when the view is
 * created and drives both the header text and loadSecretary, which stores that hospital's
 * secretary in the cache. Header taps open hospital selection or, for a logged-in user, the
 * message center. syncWrapper lets callers ask the wrapper page to reload its modules once it has
 * a view.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.SecretaryBean;
import com.obdavia.hospital.patient.binding.MainHeaderBinding;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.obdavia.hospital.patient.ui.module.ModuleWrapperFragment;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 首页: the current hospital's header over the home module page (module group 1).
 */
public class ModuleIndexFragment extends BaseFragment<MainHeaderBinding> implements View.OnClickListener {
    public Hospital hospital;
    private ModuleWrapperFragment wrapperFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_index;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read only here; a later change to the cached hospital is not picked up unless the
        // hospital field is set again or showHospitalName is called.
        hospital = mCacheUtils.getModel(Hospital.class);
        showHospitalName(hospital);
        binding.hospitalText.setOnClickListener(this);
        binding.downIcon.setOnClickListener(this);
        binding.newMessageIcon.setOnClickListener(this);
        binding.msgCountText.setOnClickListener(this);

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_MODULE_GROUP", 1);
        wrapperFragment = new ModuleWrapperFragment();
        wrapperFragment.setArguments(bundle);
        // The adapter returns the same wrapperFragment instance for its single position and a
        // count of 1, so the pager holds exactly one page.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return wrapperFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        loadSecretary();
    }

    public void showHospitalName(Hospital hospital) {
        // binding is checked because this public method can be called when the fragment has no
        // view.
        if (hospital != null && binding != null) {
            binding.hospitalText.setText(hospital.hospitalName);
        }
    }

    /**
     * Caches the hospital's secretary, whom the call-secretary menu rings.
     */
    public void loadSecretary() {
        // With no cached hospital there is no id to ask for, so no secretary is loaded; request
        // errors are ignored as well.
        if (hospital == null) {
            return;
        }
        api.getSecretaryInfo(hospital.hospitalId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<SecretaryBean>() {
                    @Override
                    public void next(SecretaryBean secretary) {
                        mCacheUtils.putModel(secretary);
                    }

                    @Override
                    public void error(String message) {
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Reloads the home modules, e.g. after the hospital's functions changed.
     */
    public void syncWrapper(boolean clear) {
        // Skipped while the wrapper has no view, so a call made before the pager has created that
        // page reloads nothing.
        if (wrapperFragment != null && wrapperFragment.getView() != null) {
            wrapperFragment.loadModules(1, clear);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hospital:
            case R.id.iv_down:
                Bundle bundle = new Bundle();
                // Both the hospital name and its arrow open hospital selection with isFirst set to
                // false.
                bundle.putBoolean("isFirst", false);
                navigateWithArgs(ChooseHospitalActivity.class, bundle);
                break;
            case R.id.iv_new_message:
            case R.id.tv_msg_count:
                navigateIfLoggedIn(MessageCenterActivity.class);
                break;
        }
    }
}
