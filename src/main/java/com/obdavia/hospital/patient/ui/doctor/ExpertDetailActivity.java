/*
 * Shows the profile of one expert doctor. The Expert passed as the "bean" extra supplies the
 * doctor id, and loadDetail requests the details while a hold-on dialog is showing. The observer's
 * showDetail dismisses the dialog and passes the result to the activity's showDetail, which fills
 * the profile views. Errors dismiss the dialog and toast the message.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorProfileBindingBase;
import com.obdavia.hospital.patient.bean.Expert;
import com.obdavia.hospital.patient.bean.ExpertDetail;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * description:   专家详情
 */
public class ExpertDetailActivity extends BaseActivity<DoctorProfileBindingBase> {

    private Expert expert;
    private HoldOnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with a "bean" Expert; its doctorId is read later in
        // loadDetail.
        expert = (Expert) extras.getSerializable("bean");

        mBinding.titleBar.setOnTitleBarListener(this);

        loadDetail();
    }

    private void showDetail(ExpertDetail detail){
        // A null detail leaves every view as the layout defines it.
        if (detail == null) {
            return;
        }
        GlideUtils.show(this, mBinding.ivHead, detail.thumbnailIcon, R.mipmap.head_portrait02);
        String status = detail.status;
        // Only a non-empty status other than "2" switches the badge to the gray unverified style;
        // a null, empty or "2" status keeps the layout's badge.
        if (!TextUtils.isEmpty(status) && !status.equals("2")) {
            mBinding.tvAuthStatus.setText("未认证");
            mBinding.tvAuthStatus.setBackground(getResources().getDrawable(R.drawable.shap_gray));
        }
        // Null fields are shown as empty text rather than passing null to setText.
        mBinding.tvName.setText(detail.trueName != null ? detail.trueName : "");
        mBinding.tvTitle.setText(detail.positionalTitlesName != null ? detail.positionalTitlesName : "");
        mBinding.tvHospital.setText(detail.hospitalName != null ? detail.hospitalName : "");
        mBinding.tvDepartment.setText(detail.departmentsName != null ? detail.departmentsName : "");
        mBinding.tvSkilled.setText(detail.skilled != null ? detail.skilled : "");
        mBinding.tvReasons.setText(detail.reasons != null ? detail.reasons : "");
        mBinding.tvExperience.setText(detail.experience != null ? detail.experience : "");
        mBinding.tvHonor.setText(detail.honorResults != null ? detail.honorResults : "");
        mBinding.tvConsultLabel.setText("问诊:");
        // The unit suffix is appended to the price, so a price of 50 becomes "50元/次"; a null price
        // is shown as zero.
        mBinding.tvPrice.setText(detail.directPrice != null ? detail.directPrice + "元/次" : "0元/次");
    }

    private void loadDetail(){
        // The dialog is created once and reused by later calls.
        if(dialog==null){
            dialog=new HoldOnDialog(this);
        }

        Map<String,Object> params=new HashMap<>();
        params.put("doctorId",expert.doctorId);
        params.put("userId","");

        mApi.findDoctorDetails(params).compose(mRxHelper.apply()).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                dialog.show();
            }

            @Override
            public void next(Object o) {
                ExpertDetail detail= (ExpertDetail) o;
                showDetail(detail);
            }

            // This method shares its name with the activity's showDetail, so the qualified call
            // below is needed; an unqualified call would recurse into this method.
            public void showDetail(ExpertDetail detail){
                dialog.dismiss();
                ExpertDetailActivity.this.showDetail(detail);
            }

            @Override
            public void error(String s) {
                dialog.dismiss();
                toast(s);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_detail;
    }
}
