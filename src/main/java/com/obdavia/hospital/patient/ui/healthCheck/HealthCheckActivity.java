/*
 * Shows the cached user's latest blood sugar and blood pressure readings and opens their record
 * screens. The latest values are fetched on create and again on each resume, so they refresh after
 * returning from another screen. showLastRecord fills or clears each of the two sections on its
 * own, depending on whether the response contains it. An optional "title" extra replaces the title
 * bar text.
 */
package com.obdavia.hospital.patient.ui.healthCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.VitalSignsBinding;
import com.obdavia.hospital.patient.bean.LastRecordInfoBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HealthCheckActivity extends BaseActivity<VitalSignsBinding> implements View.OnClickListener {

    /**
     * Shared by both last-measurement lines; lastTime is read as epoch milliseconds by new Date
     * and printed in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadLastRecord reads user.userId, so this screen throws if no User is cached.
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.layoutBloodSugar.setOnClickListener(this);
        mBinding.layoutBloodPressure.setOnClickListener(this);
        // Android calls onResume right after onCreate, so opening the screen sends this request
        // twice.
        loadLastRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadLastRecord();
    }

    /**
     * The response goes to showLastRecord; on error only a toast appears and the fields keep their
     * earlier contents.
     */
    private void loadLastRecord() {
        mApi.getLastRecordInfo(user.userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<LastRecordInfoBean>() {
                    @Override
                    public void next(LastRecordInfoBean data) {
                        onLastRecordLoaded(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void onLastRecordLoaded(LastRecordInfoBean data) {
                        showLastRecord(data);
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                    }
                });
    }


    private void showLastRecord(LastRecordInfoBean data) {
        // A null response leaves every field unchanged.
        if (data == null) {
            return;
        }
        LastRecordInfoBean.BloodSugarInfoBean bloodSugarInfoBean = data.bloodSugarInfo;
        if (bloodSugarInfoBean != null) {
            // Appending an empty string turns the numeric value into text.
            mBinding.bloodSugarValue.setText(bloodSugarInfoBean.lastValue + "");
            mBinding.sugarTime.setText("上次测量：" + dateFormat.format(new Date(bloodSugarInfoBean.lastTime)));
            String stateStr = "";
            // Uses the same codes BloodSugarActivity sends when saving: 0 normal, 1 high, 2 low;
            // any other code leaves the label empty.
            switch (bloodSugarInfoBean.valueState) {
                case 0:
                    stateStr = "正常";
                    break;
                case 1:
                    stateStr = "偏高";
                    break;
                case 2:
                    stateStr = "偏低";
                    break;
                default:
                    break;
            }
            mBinding.bloodSugarState.setText(stateStr);
        } else {
            // Cleared so values from an earlier load do not stay on screen when the response has
            // no blood sugar data.
            mBinding.bloodSugarValue.setText("");
            mBinding.sugarTime.setText("");
            mBinding.bloodSugarState.setText("");
        }
        LastRecordInfoBean.BloodPressureInfoBean bloodPressureInfoBean = data.bloodPressureInfo;
        if (bloodPressureInfoBean != null) {
            // The field named pressureUnit holds the low pressure, and pressureHigh holds the high
            // pressure.
            mBinding.pressureUnit.setText(bloodPressureInfoBean.lastLowPressure + "");
            mBinding.pressureHigh.setText(bloodPressureInfoBean.lastHighPressure + "");
            mBinding.pressureTime.setText("上次测量：" + dateFormat.format(new Date(bloodPressureInfoBean.lastTime)));
            String stateStr = "";
            // Blood pressure uses five codes from -1 to 3, ordered from low through normal to the
            // higher grades; any other code leaves the label empty.
            switch (bloodPressureInfoBean.valueState) {
                case -1:
                    stateStr = "低血压";
                    break;
                case 0:
                    stateStr = "正常";
                    break;
                case 1:
                    stateStr = "偏高";
                    break;
                case 2:
                    stateStr = "一级高血压";
                    break;
                case 3:
                    stateStr = "二级高血压";
                    break;
                default:
                    break;
            }
            mBinding.bloodPressureState.setText(stateStr);
        } else {
            // Cleared for the same reason as the blood sugar fields.
            mBinding.pressureUnit.setText("");
            mBinding.pressureHigh.setText("");
            mBinding.pressureTime.setText("");
            mBinding.bloodPressureState.setText("");
        }

    }

    @Override
    public void onClick(View view) {
        // Chooses by view id; the blood sugar screen opens through goNeedLogin, the blood pressure
        // screen through go.
        switch (view.getId()) {
            case R.id.ll_boold_pressure:
                go(BloodPressRecordActivity.class);
                break;
            case R.id.ll_boold_sugar:
                goNeedLogin(BloodSuagrRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_check3;
    }
}
