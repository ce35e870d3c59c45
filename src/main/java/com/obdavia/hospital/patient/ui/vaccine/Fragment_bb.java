/*
 * Card for one baby inside the pager. It shows the portrait, the name with the age, and, if the
 * baby has a next reservation, its date, days remaining and vaccine name. The pager supplies the
 * arguments "bean" and "p". Taps open add-baby, the vaccine list, this baby's appointments, or
 * editing this baby. Before editing, it saves its page index so the pager can reopen on this card.
 * After opening add-baby, the optional callback fires 800 ms later.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.VaccineCardBinding;
import com.obdavia.hospital.patient.bean.Baby;
import com.obdavia.hospital.patient.bean.NextReservationBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * bb:宝宝卡片
 */

public class Fragment_bb extends BaseFragment<VaccineCardBinding> implements View.OnClickListener {

    private Baby baby;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private User mUser;
    private int position;
    /**
     * Set by the owning pager; when null, the add tap only navigates.
     */
    private OnActionListener callback;

    public void setCallback(OnActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUser = mCacheUtils.getModel(User.class);

        binding.addBabyImage.setOnClickListener(this);
        binding.bookLinear.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.portraitImage.setOnClickListener(this);

        baby = (Baby) getArguments().getSerializable("bean");
        position = getArguments().getInt("p");

        if (baby != null) {

            GlideUtils.show(mActivity, binding.portraitImage, baby.imagUrl, R.drawable.baby);
            // Name and age are joined with a single space, for example "Tom 3".
            String babyMassage = baby.baby_name + " " + baby.baby_age;
            binding.nextTimeText.setText(babyMassage);

            NextReservationBean bean = baby.nextReservation;

            // Without a next reservation, the reservation fields keep their layout defaults.
            if (bean != null) {
                long date = bean.vaccination_date;
                Date d = new Date(date);
                String time = dateFormat.format(d);
                // The formatted yyyy-MM-dd date goes into vaccineNameText and the vaccine name
                // into appointmentText.
                binding.vaccineNameText.setText(time);
                binding.nextDaysText.setText(bean.betweenDay + "");
                binding.appointmentText.setText(bean.vaccine_name + "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_baby:
                navigateTo(AddBabyActivity.class);
                if (callback != null) {
                    // After the new screen is launched, the 800 ms timer runs the callback on the
                    // main thread, moving the pager back to the first card.
                    Observable
                            .timer(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    callback.onAction();
                                }
                            });
                }
                break;
            case R.id.book_linear:
                // The vaccine list gets this baby's id and name under the upper-case keys BABYID
                // and BABYNAME.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BABYID", baby.baby_id);
                bundle.putSerializable("BABYNAME", baby.baby_name);
                navigateWithArgs(VaccineListActivity.class, bundle);
                break;
            case R.id.tv_appointment:
                Bundle myBundle = new Bundle();
                myBundle.putString("babyId", baby.baby_id);
                myBundle.putString("babyName", baby.baby_name);
                navigateWithArgs(MyAppointmentActivity.class, myBundle);
                break;
            case R.id.iv_portrait:
                // Stores this card's index so Fragment_B reopens on it after the edit screen.
                SpUtils.set(mActivity, SpUtils.ValueType.INT, "VICCINE_UPDATE_BABY_POSITION", position);
                Bundle b = new Bundle();
                b.putSerializable("bean", baby);
                navigateWithArgs(AddBabyActivity.class, b);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb;
    }

    public interface OnActionListener {
        void onAction();
    }

}
