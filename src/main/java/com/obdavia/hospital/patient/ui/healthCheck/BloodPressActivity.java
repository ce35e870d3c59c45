/*
 * Records a blood-pressure reading for the cached user. submit checks that both numeric inputs are
 * filled in and sends phoneInput as highPressure and nameInput as lowPressure with the userId. On
 * completion it shows a toast, closes the screen and posts AddBloodPressSuccessEvent. The
 * title-bar option opens BloodPressRecordActivity through goNeedLogin.
 */
package com.obdavia.hospital.patient.ui.healthCheck;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FormActivityBaseBinding;
import com.obdavia.hospital.patient.bean.AddBloodPressSuccessEvent;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BloodPressActivity extends BaseActivity<FormActivityBaseBinding> {
    /**
     * Read once in onCreate; submit uses its userId.
     */
    private User user;
    /**
     * Both formats use the default locale and time zone and are used only for the hint texts.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        // TYPE_CLASS_NUMBER with no flags allows only digits, so neither value can have a decimal
        // point or a sign.
        mBinding.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.nameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The hints show the date and time when the screen opened; they are not sent with the
        // record.
        mBinding.firstZebra.setHintInfo("" + dateFormat.format(new Date()));
        mBinding.secondZebra.setHintInfo("" + timeFormat.format(new Date()));

        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        String maxPress = mBinding.phoneInput.getContent();
        String minPress = mBinding.nameInput.getContent();
        // The fields are checked in order, so only the first empty one gets a toast.
        if (TextUtils.isEmpty(maxPress)) {
            toast("请输入收缩压");
            return;
        }
        if (TextUtils.isEmpty(minPress)) {
            toast("请输入舒张压");
            return;
        }
        // Both values are sent as typed strings, with no range check on the client.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("highPressure", maxPress);
        params.put("lowPressure", minPress);

        mApi.saveBloodPressureRecord(params)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void data) {
                        onSaved(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    // Success is handled in complete(), not next(); onSaved ignores the Void
                    // value. The screen closes before the event is posted to EventBus subscribers.
                    @Override
                    public void complete() {
                        super.complete();
                        toast("保存成功");
                        finishLayout();
                        EventBus.getDefault().post(new AddBloodPressSuccessEvent());
                    }

                    public void onSaved(Void data) {
                    }
                });

    }

    /**
     * goNeedLogin is used, so opening the record history goes through its login handling.
     */
    @Override
    public void onOption() {
        super.onOption();
        goNeedLogin(BloodPressRecordActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_press;
    }
}
