/*
 * Lets the user type in a heart-rate reading and send it to the server. Taps on the four timing
 * items set checkType through updateTypeSelection, and the heart-rate item opens a number dialog
 * that sets heartRate. The save button turns these into a state code and calls saveRecord.
 * saveRecord posts the fields as a map and, once the request completes, opens the heart-rate
 * history screen and finishes the host activity.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.HeartRateFormBaseBinding;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleEditNumberDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 手动输入
 */

public class HandInputFragment extends BaseFragment<HeartRateFormBaseBinding> implements View.OnClickListener {
    /**
     * Stays 0 until a value is entered, so saving without one sends 0 with state -1.
     */
    private int heartRate;
    private int heartRateState;
    /**
     * 0 means no timing has been chosen yet; saving is refused with a prompt until an item sets it
     * to a value from 1 to 4.
     */
    private int checkType;
    private User user;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.heartRateView.setOnClickListener(this);
        binding.aeItem.setOnClickListener(this);
        binding.beItem.setOnClickListener(this);
        binding.conventionalItem.setOnClickListener(this);
        binding.maxItem.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        user = mCacheUtils.getModel(User.class);
        // The name field starts with the user's real name, or with the mobile number when the name
        // is empty.
        binding.nameInput.setContent(TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName);
    }

    /**
     * Resets all four items to their plain icons before highlighting the chosen one, so only one
     * looks selected. The codes are 1 for conventional, 2 for before exercise, 3 for after
     * exercise and 4 for the maximum item. Any other id leaves every icon plain and checkType
     * unchanged.
     */
    private void updateTypeSelection(int id) {
        binding.aeItem.setImage(R.mipmap.after_exercise);
        binding.beItem.setImage(R.mipmap.before_exercise);
        binding.conventionalItem.setImage(R.mipmap.conventional);
        binding.maxItem.setImage(R.mipmap.max);
        switch (id) {
            case R.id.it_ae:
                binding.aeItem.setImage(R.mipmap.after_exercise_click);
                checkType = 3;
                break;
            case R.id.it_be:
                binding.beItem.setImage(R.mipmap.before_exercise_click);
                checkType = 2;
                break;
            case R.id.it_conventional:
                binding.conventionalItem.setImage(R.mipmap.conventional_click);
                checkType = 1;
                break;
            case R.id.it_max:
                binding.maxItem.setImage(R.mipmap.max_click);
                checkType = 4;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.it_ae://运动后用户
                updateTypeSelection(R.id.it_ae);
                break;
            case R.id.it_be://运动前用户
                updateTypeSelection(R.id.it_be);
                break;
            case R.id.it_conventional://未运动用户
                updateTypeSelection(R.id.it_conventional);
                break;
            case R.id.it_max://最大值用户
                updateTypeSelection(R.id.it_max);
                break;
            case R.id.zl_heart_rate://心率
                final SimpleEditNumberDialog dialog = new SimpleEditNumberDialog(mActivity) {

                    @Override
                    public String getTitle() {
                        return "请输入心率值";
                    }

                    // Every entry passes this check, so the text reaches onSuccess exactly as
                    // typed.
                    @Override
                    public boolean isRightFormart(String content) {
                        return true;
                    }
                };
                dialog.setOnSimpleEditListener(new SimpleEditNumberDialog.OnSimpleEditListener() {
                    @Override
                    public void onSuccess(String content) {
                        // The text is stored as the rate and shown with a BPM suffix; for example,
                        // "72" shows as "72BPM".
                        heartRate = Integer.parseInt(content);
                        binding.heartRateView.setOptionInfo(content + "BPM");
                    }
                });
                dialog.show();
                break;
            case R.id.btn_save:
                // If the user is missing but a timing is chosen, nothing is saved and no message
                // is shown; only a missing timing gets a toast.
                if (user != null && checkType != 0) {
                    // Below 60 gives -1, 60 to 90 gives 0, and above 90 gives 1. For example, 60
                    // and 75 give 0 and 91 gives 1.
                    if (heartRate < 60) {
                        heartRateState = -1;
                    } else if (heartRate >= 60 && heartRate <= 90) {
                        heartRateState = 0;
                    } else {
                        heartRateState = 1;
                    }
                    String trueName = binding.nameInput.getContent();
                    String remark = binding.remarkEdit.getText().toString();
                    // userType is fixed at 2 for every save from this screen.
                    int userType = 2;
                    saveRecord(trueName, heartRate, heartRateState, checkType, remark, user.userId, userType);
                } else {
                    if (checkType == 0) {
                        showToast("请选择您是什么时候测量的");
                    }
                }
                break;
        }
    }

    /**
     * An empty name stops the save with a toast before any dialog or request is made.
     */
    public void saveRecord(String trueName, int heartRate, int heartRateState, int checkType, String remark, String userOrDoctorId, int userType) {
        if (TextUtils.isEmpty(trueName)) {
            showToast("请输入姓名");
            return;
        }

        final HoldOnDialog holdOnDialog = new HoldOnDialog(mActivity);
        holdOnDialog.setTipMessage("保存中..");

        Map<String, Object> map = new HashMap<>();
        map.put("trueName", trueName);
        map.put("heartRate", heartRate);
        map.put("heartRateState", heartRateState);
        // The timing code is sent under the key checkTime.
        map.put("checkTime", checkType);
        map.put("remark", remark);
        map.put("userOrDoctorId", userOrDoctorId);
        map.put("userType", userType);

        api.createHeartRate(map)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {

                    @Override
                    public void subscribe(Disposable d) {
                        // The waiting dialog appears as soon as the request is subscribed, and it
                        // is dismissed on error or on completion.
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void error(String message) {
                        holdOnDialog.dismiss();
                        showToast(message);
                    }

                    @Override
                    public void next(Void data) {

                    }

                    @Override
                    public void onComplete() {
                        // After a successful save, the history screen opens and the host activity
                        // closes, so going back does not return to the form.
                        super.onComplete();
                        holdOnDialog.dismiss();
                        showToast("保存成功");
                        navigateTo(HeartRateHistoryActivity.class);
                        mActivity.finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hand_input;
    }
}
