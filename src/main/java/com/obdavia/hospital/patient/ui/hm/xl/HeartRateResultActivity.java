/*
 * Shows a heart-rate reading passed in by the launching screen, puts it in a slow, normal or fast
 * band, and lets the user say when it was measured before saving it. onCreate reads the cached
 * User and the int extra BUNDLE_RESULT, fills the name hint, shows one band icon and sets
 * heartRateState. The four time tiles go through selectCheckTime, which sets checkTime to 1..4.
 * The save button calls saveResult only once a time is chosen and a user is cached. saveResult
 * posts the fields to createHeartRate and, when the request completes, opens the history screen
 * and closes this one.
 */
package com.obdavia.hospital.patient.ui.hm.xl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SubmitFormBaseBinding;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HeartRateResultActivity extends BaseActivity<SubmitFormBaseBinding> implements View.OnClickListener {
    private User user;
    private Bundle extras;
    /**
     * Measuring moment chosen by the user, 1 to 4; it stays 0 until a tile is clicked, and the
     * save button reads 0 as no choice made.
     */
    private int checkTime;
    /**
     * Reading taken from the BUNDLE_RESULT extra; Bundle.getInt gives 0 when the key is absent.
     */
    private int heartRate;
    /**
     * -1, 0 or 1 for slow, normal or fast; it is set only when extras are present, otherwise it
     * stays 0.
     */
    private int heartRateState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_rate_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null when no User is cached; the name hint and the save are then skipped.
        user = mCacheUtils.getModel(User.class);

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.itConventional.setOnClickListener(this);
        mBinding.itBe.setOnClickListener(this);
        mBinding.itAe.setOnClickListener(this);
        mBinding.itMax.setOnClickListener(this);

        mBinding.btnSave.setOnClickListener(this);
        // These labels match the thresholds used for heartRateState below.
        mBinding.tv1.setText("过缓<60");
        mBinding.tv2.setText("60-90正常");
        mBinding.tv3.setText("过快>90");

        // Without extras, heartRate and heartRateState stay 0 and no band icon is made visible.
        extras = getIntent().getExtras();
        if (extras != null) {
            heartRate = extras.getInt("BUNDLE_RESULT");
            if (user != null) {
                // Shows the real name, falling back to the mobile number when the name is empty;
                // the save uses the same choice.
                mBinding.zlName.setHintInfo(TextUtils.isEmpty(user.trueName)
                        ? user.mobile
                        : user.trueName);
            }
            mBinding.tvData.setText("" + heartRate);
            // Bands as coded: below 60 is -1, 60 to 90 is 0, above 90 is 1. For example 59
            // gives -1, 60 and 90 give 0 and 91 gives 1.
            if (heartRate < 60) {
                mBinding.ivHeart1.setVisibility(View.VISIBLE);
                heartRateState = -1;
            } else if (heartRate >= 60 && heartRate <= 90) {
                mBinding.ivHeart2.setVisibility(View.VISIBLE);
                heartRateState = 0;
            } else {
                mBinding.ivHeart3.setVisibility(View.VISIBLE);
                heartRateState = 1;
            }
        }
    }

    @Override
    public void onOption() {
        super.onOption();
        // The title bar's option action closes the screen without saving anything.
        finishLayout();
    }

    @Override
    public void onClick(View v) {
        // The four time tiles share one path, passing the clicked view id to selectCheckTime.
        switch (v.getId()) {
            case R.id.it_conventional:
                selectCheckTime(v.getId());
                break;
            case R.id.it_be:
                selectCheckTime(v.getId());
                break;
            case R.id.it_ae:
                selectCheckTime(v.getId());
                break;
            case R.id.it_max:
                selectCheckTime(v.getId());
                break;
            case R.id.btn_save:
                // Saving needs both a cached user and a chosen time; with a time set but no user,
                // the click does nothing.
                if (user != null && checkTime != 0) {
                    String trueName = TextUtils.isEmpty(user.trueName)
                            ? user.mobile
                            : user.trueName;
                    String remark = mBinding.etRemark.getText().toString();
                    // The remark is sent exactly as typed, which may be an empty string.
                    saveResult(trueName, heartRate, heartRateState, checkTime, remark, user.userId, 2);
                } else if (checkTime == 0) {
                    toast("请选择您是什么时候测量的");
                }
                break;
            default:
                break;
        }
    }

    // Highlights the chosen measuring moment and records it as 1..4
    private void selectCheckTime(int checkTime) {
        // All four tiles are reset to their plain images first, so only the clicked one ends up
        // highlighted.
        mBinding.itConventional.setImage(R.mipmap.conventional);
        mBinding.itBe.setImage(R.mipmap.before_exercise);
        mBinding.itAe.setImage(R.mipmap.after_exercise);
        mBinding.itMax.setImage(R.mipmap.max);
        switch (checkTime) {
            case R.id.it_conventional:
                mBinding.itConventional.setImage(R.mipmap.conventional_click);
                this.checkTime = 1;
                break;
            case R.id.it_be:
                mBinding.itBe.setImage(R.mipmap.before_exercise_click);
                this.checkTime = 2;
                break;
            case R.id.it_ae:
                mBinding.itAe.setImage(R.mipmap.after_exercise_click);
                this.checkTime = 3;
                break;
            case R.id.it_max:
                mBinding.itMax.setImage(R.mipmap.max_click);
                this.checkTime = 4;
                break;
            // Any other id leaves every tile plain and checkTime unchanged.
            default:
                break;
        }
    }

    /**
     * Builds the request map from the arguments as given; the waiting dialog opens when the
     * request is subscribed and closes on error or completion.
     */
    public void saveResult(String trueName, int heartRate, int heartRateState, int checkTime, String remark, String userOrDoctorId, int userType) {
        HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("保存中..");
        Map<String, Object> params = new HashMap<>();
        params.put("trueName", trueName);
        params.put("heartRate", heartRate);
        params.put("heartRateState", heartRateState);
        params.put("checkTime", checkTime);
        params.put("remark", remark);
        params.put("userOrDoctorId", userOrDoctorId);
        params.put("userType", userType);
        mApi.createHeartRate(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The subscription is kept in mCompositeDisposable together with the
                        // activity's other requests.
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void error(String msg) {
                        // On failure the message is shown and the user stays on this screen with
                        // the entered data.
                        toast(msg);
                        dialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        // After the success toast, the history screen is opened and then this
                        // screen is closed.
                        super.onComplete();
                        toast("保存成功");
                        dialog.dismiss();
                        go(HeartRateHistoryActivity.class);
                        finishLayout();
                    }
                });
    }
}
