/*
 * Picks which fragment fills the R.id.fl container by loading the user's babies. An empty result
 * shows Fragment_A. Any babies are handed to Fragment_B as a serializable "list" argument. The
 * load runs once in onCreate and again on each AddBabySuccessEvent, and each load replaces
 * whatever fragment was showing before.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FrameBackBinding;
import com.obdavia.hospital.patient.bean.AddBabySuccessEvent;
import com.obdavia.hospital.patient.bean.Baby;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VaccineActivity extends BaseActivity<FrameBackBinding> {
    private User user;
    private FragmentManager fragmentManager;
    /**
     * Held in a field, but each load starts a new transaction and commits it.
     */
    private FragmentTransaction transaction;

    @Subscribe
    public void onEvent(AddBabySuccessEvent event) {
        // Adding a baby reloads the list, so the screen can switch from Fragment_A to Fragment_B.
        loadBabyVaccines();
    }

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        mBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishLayout();
            }
        });
        user = mCacheUtils.getModel(User.class);
        loadBabyVaccines();

    }

    private void loadBabyVaccines() {
        mApi.listMyBabies(user.userId).compose(mRxHelper.apply()).subscribe(new RxObserver<ArrayList<Baby>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(ArrayList<Baby> data) {
                onBabiesLoaded(data);
            }

            @Override
            public void error(String error) {
                toast(error);
            }

            void onBabiesLoaded(ArrayList<Baby> data) {
                transaction = fragmentManager.beginTransaction();
                if (data.size() == 0) {
                    Fragment_A fragmentA = new Fragment_A();
                    transaction.replace(R.id.fl, fragmentA);
                } else {
                    Fragment_B fragmentB = new Fragment_B();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", data);
                    fragmentB.setArguments(bundle);
                    transaction.replace(R.id.fl, fragmentB);
                }
                // The response can arrive after the activity has saved its state, and a plain
                // commit would throw at that point; commitAllowingStateLoss does not throw there.
                transaction.commitAllowingStateLoss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters without checking, which relies on the register call in onCreate having run.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine;
    }

}
