/*
 * Screen for showing or editing the usagedrug, hospitalization and vaccination text of a health
 * record. onCreate reads the launch extras, locks the form in read-only mode (3), and fills it
 * from the passed bean unless a new record (1) is being made. Save sends the typed text, the user
 * id, the mode and both doctor flags to the save endpoint. On success the same text is written
 * into the detail bean, which is posted on the default EventBus inside a refresh event. Success
 * and failure both end by closing the screen.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractEditFormBinding;
import com.obdavia.hospital.patient.bean.HealthRecDetailBean;
import com.obdavia.hospital.patient.bean.RefreshHealthRecDetailBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserHealthRecordsIdBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 病史
 */
public class MedicalHistoryActivity extends BaseActivity<AbstractEditFormBinding> implements View.OnClickListener {

    // 1: new record, 3: read-only view
    private int operation;
    /**
     * Comes from extra "bean"; replaced by an empty bean when absent, so fillForm and
     * onSaveSuccess always have an object to use.
     */
    private HealthRecDetailBean healthRecDetail;
    private User user;
    /**
     * Read from extras and sent unchanged in the save request, together with doctorUpdate.
     */
    private String doctorView;
    private String doctorUpdate;
    /**
     * From extra "id"; a null or empty value leaves the userHealthRecordsId key out of the
     * request.
     */
    private String healthRecordId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        Bundle data = getIntent().getExtras();
        doctorView = data.getString("isDoctorView");
        doctorUpdate = data.getString("isDoctorUpdate");
        operation = data.getInt("operation");
        healthRecDetail = (HealthRecDetailBean) data.getSerializable("bean");
        healthRecordId = data.getString("id");
        // Outside new-record mode there must be a bean to display, so its absence closes the
        // screen.
        if (operation != 1){
            if (healthRecDetail == null){
                finishLayout();
            }
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        // Only mode 3 hides the save row and disables the three inputs; any other mode keeps the
        // save button active.
        if (operation != 3){
            mBinding.btnSave.setOnClickListener(this);
        }else {
            mBinding.rlSave.setVisibility(View.GONE);
            mBinding.etYf.setEnabled(false);
            mBinding.etYy.setEnabled(false);
            mBinding.etZy.setEnabled(false);
        }
        if (healthRecDetail == null){
            healthRecDetail = new HealthRecDetailBean();
        }
        // A new record starts with empty inputs instead of copying the placeholder bean.
        if (operation != 1)fillForm();
    }
    /**
     * Copies the bean into the inputs: usagedrug into etYy, hospitalization into etZy and
     * vaccination into etYf.
     */
    private void fillForm() {
        mBinding.etYy.setText(healthRecDetail.usagedrug);
        mBinding.etZy.setText(healthRecDetail.hospitalization);
        mBinding.etYf.setText(healthRecDetail.vaccination);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("\u4fdd\u5b58\u4e2d..");
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        // The mode is sent under the key "parameter", so a new record is sent as 1.
        params.put("parameter", operation);
        params.put("isDoctorView", doctorView);
        params.put("isDoctorUpdate", doctorUpdate);
        if (!TextUtils.isEmpty(healthRecordId)){
            params.put("userHealthRecordsId", healthRecordId);
        }
        // The values come from the inputs when save is pressed, not from the bean.
        params.put("usagedrug", mBinding.etYy.getText().toString());
        params.put("hospitalization", mBinding.etZy.getText().toString());
        params.put("vaccination", mBinding.etYf.getText().toString());
        mApi.saveUserHealthRecord(params)
                .compose(mRxHelper.<UserHealthRecordsIdBean>apply())
                .subscribe(new RxObserver<UserHealthRecordsIdBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Adding the subscription to the activity's composite ties the request to
                        // the screen; the wait dialog appears once the request is subscribed.
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(UserHealthRecordsIdBean value) {
                        onSaveSuccess(value);
                    }

                    @Override
                    public void error(String message) {
                        // On failure the message is toasted, and then the screen closes just as it
                        // does on success.
                        toast(message);
                        dialog.dismiss();
                        finishLayout();
                    }

                    // The returned id bean is not read. The bean is refreshed from the inputs so
                    // that the posted event carries the text that was just saved.
                    public void onSaveSuccess(UserHealthRecordsIdBean bean){
                        healthRecDetail.usagedrug = mBinding.etYy.getText().toString();
                        healthRecDetail.hospitalization = mBinding.etZy.getText().toString();
                        healthRecDetail.vaccination = mBinding.etYf.getText().toString();
                        EventBus.getDefault().post(new RefreshHealthRecDetailBean(healthRecDetail));
                        dialog.dismiss();
                        finishLayout();
                    }
                });
    }



}
