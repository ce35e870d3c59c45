/*
 * Placeholder for a user with no baby bound yet. The add-baby area opens AddBabyActivity, and the
 * booking area only shows a toast asking the user to add a baby first.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AddBabyBinding;

/**
 * A.新用户绑定宝宝
 */

public class Fragment_A extends BaseFragment<AddBabyBinding> implements View.OnClickListener {
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.addBabyLayout.setOnClickListener(this);
        binding.bookLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Booking is blocked here because there is no baby to book for.
        switch (view.getId()) {
            case R.id.rl_add_baby:
                navigateTo(AddBabyActivity.class);
                break;
            case R.id.book_linear:
                showToast("请先添加宝宝");
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_a;
    }
}
