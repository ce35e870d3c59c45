/*
 * Builds a contact block with a one-tap call row and a guide link. getContentView inflates the
 * layout and keeps its views, which setModuleHeight, setDatas and onClick then use, so it must run
 * first. setDatas stores the phone record that both the call label and the dial action read.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.PhoneBean;
import com.obdavia.hospital.patient.ui.hospital.GuideActivity;

public class Module400 extends ModuleView implements View.OnClickListener {

    private LinearLayout mRelativeLayout;
    private LinearLayout mLinearLayout;
    private TextView mTextView;
    private TextView mName;
    private PhoneBean mPhoneBean;

    public Module400(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = mInflater.inflate(R.layout.module_400, null);
        mRelativeLayout = (LinearLayout) view.findViewById(R.id.rl_hospital_guide);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_tel);
        mTextView = (TextView) view.findViewById(R.id.tv_guide);
        mName = (TextView) view.findViewById(R.id.tv_name);
        mLinearLayout.setOnClickListener(this);
        mTextView.setOnClickListener(this);
        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // The cast requires rl_hospital_guide to sit directly in a FrameLayout; with any other
        // parent this throws ClassCastException.
        FrameLayout.LayoutParams rlHospitalGuideParams = (FrameLayout.LayoutParams) mRelativeLayout.getLayoutParams();
        rlHospitalGuideParams.height = height;
        mRelativeLayout.setLayoutParams(rlHospitalGuideParams);
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }

    public void setDatas(PhoneBean phoneBean) {
        this.mPhoneBean = phoneBean;
        // A null record or an empty doctor name leaves the label as the layout defines it.
        String doctorName = mPhoneBean != null ? mPhoneBean.doctorName : null;
        if (mPhoneBean != null && !TextUtils.isEmpty(doctorName)) {
            // Avoids doubling the title: a name already ending in 医生 is wrapped as is, and any
            // other name gets 医生 appended inside the brackets.
            if (doctorName.endsWith("医生")) {
                mName.setText("一键呼叫(" + doctorName + ")");
            } else {
                mName.setText("一键呼叫(" + doctorName + "医生)");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tel:
                // Without a stored record or number no intent is sent; the user only sees a toast.
                if (mPhoneBean == null || TextUtils.isEmpty(mPhoneBean.phone)) {
                    toast("该诊所尚未设置负责人电话");
                    return;
                }
                Intent intent = new Intent();
                // 系统默认的action，用来打开默认的电话界面
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; the user
                // still has to press call.
                intent.setData(Uri.parse("tel:" + mPhoneBean.phone));
                // 需要注意，startActivity()方法属于Context上下文信息的，但是Activity继承自上下文，因而可以直接调用
                mContext.startActivity(intent);
                break;
            case R.id.tv_guide:
                go(GuideActivity.class);
                break;
        }
    }
}
