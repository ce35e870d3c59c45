/*
 * Shows home care orders with the pay amount, an optional creation time, and a state label and
 * button whose text and background follow the orderState code. Button taps go to the optional
 * OnHomeCareOrderClickListener with the bean in every state, so the listener decides what each
 * state allows.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HomeCareOrderBaseBinding;
import com.obdavia.hospital.patient.bean.HomeCareOrderBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeCareOrderAdapter extends ZAdapter<HomeCareOrderBean, ViewDataBinding> {
    private OnHomeCareOrderClickListener listener;
    /**
     * Minute precision, in the device's default locale and time zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public int getLayoutId() {
        return R.layout.item_home_care_adapter;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHomeCareOrder((HomeCareOrderBaseBinding) binding, position);
    }

    public HomeCareOrderAdapter(Context mContext, List<HomeCareOrderBean> mDatas) {
        super(mContext, mDatas);
    }

    public void setListener(OnHomeCareOrderClickListener listener) {
        this.listener = listener;
    }

    public void bindHomeCareOrder(HomeCareOrderBaseBinding binding, int position) {
        final HomeCareOrderBean bean = mDatas.get(position);
        binding.setHomeCareOrder(bean);
        String payAmount = bean.payAmount;
        // A null or empty amount shows as "￥0.00"; other text is shown as given, without parsing.
        if (TextUtils.isEmpty(payAmount)) {
            payAmount = "0.00";
        }
        binding.payView.setText("￥" + payAmount);
        // equals is called on bean.type, so it must be non-null; "0" hides the whole time row and
        // any other value shows it.
        if (bean.type.equals("0")) {
            binding.timeLayout.setVisibility(View.GONE);
        } else {
            binding.timeLayout.setVisibility(View.VISIBLE);
            // A formatting failure is ignored, leaving timeView with its earlier text.
            try {
                long time = bean.creatTime;
                String timeStr = timeFormat.format(new Date(time));
                binding.timeView.setText(timeStr);
            } catch (Exception e) {
            }
        }
        String orderState = bean.orderState;// 1-审核中 2-已支付 3-退款申请中 4-已退款 5-待支付 6-已拒绝
        // A missing state is treated as "1" and shown as 审核中.
        if (TextUtils.isEmpty(orderState)) {
            orderState = "1";
        }
        // Codes 1 to 4 get the gray background, 5 gets the accent selector with the "去支付" prompt,
        // and 6 gets orange; a code outside 1 to 6 matches no branch and keeps the views' previous
        // text and background.
        if (orderState.equals("1")) {
            binding.stateView.setText("审核中");
            binding.goView.setText("审核中..");
            binding.goView.setBackgroundResource(R.drawable.shap_gray);
        } else if (orderState.equals("2")) {
            binding.stateView.setText("已支付");
            binding.goView.setText("已支付");
            binding.goView.setBackgroundResource(R.drawable.shap_gray);
        } else if (orderState.equals("3")) {
            binding.stateView.setText("退款申请中");
            binding.goView.setText("退款申请中..");
            binding.goView.setBackgroundResource(R.drawable.shap_gray);
        } else if (orderState.equals("4")) {
            binding.stateView.setText("已退款");
            binding.goView.setText("已退款");
            binding.goView.setBackgroundResource(R.drawable.shap_gray);
        } else if (orderState.equals("5")) {
            binding.stateView.setText("待支付");
            binding.goView.setText("去支付");
            binding.goView.setBackgroundResource(R.drawable.selector_accent);
        } else if (orderState.equals("6")) {
            binding.stateView.setText("已拒绝");
            binding.goView.setText("已拒绝");
            binding.goView.setBackgroundResource(R.drawable.shap_orange);
        }
        // Wired for every state, including the gray ones, so the listener must check orderState
        // itself.
        binding.goView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(bean);
                }
            }
        });
    }

    public interface OnHomeCareOrderClickListener {
        void onOrderClick(HomeCareOrderBean bean);
    }
}
