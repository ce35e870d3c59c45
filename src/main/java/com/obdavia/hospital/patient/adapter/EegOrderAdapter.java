/*
 * Shows order rows built from EegOrderBean items: order number, payment state, creation date and
 * progress text. A tap on a row is forwarded to an optional OrderClickListener registered through
 * setListener. Status codes are strings compared exactly, and a code outside those handled leaves
 * the matching view unchanged.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.OrderItemBaseBinding;
import com.obdavia.hospital.patient.bean.EegOrderBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EegOrderAdapter extends ZAdapter<EegOrderBean, OrderItemBaseBinding> {

    public EegOrderAdapter(Context mContext, List<EegOrderBean> mDatas) {
        super(mContext, mDatas);
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private OrderClickListener listener;

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_eeg_order;
    }

    @Override
    public void onBind(OrderItemBaseBinding binding, final int position) {
        final EegOrderBean bean = mDatas.get(position);

        // Concatenating with an empty string forces the CharSequence overload of setText, whatever
        // the field's type.
        binding.orderView.setText(bean.orderNum + "");

        String orderState = bean.orderState;
        // "1" shows unpaid and "2" paid; an empty or other code leaves the view's existing text.
        if (!TextUtils.isEmpty(orderState)) {
            if (orderState.equals("1")) {
                binding.payStateView.setText("未支付");
            } else if (orderState.equals("2")) {
                binding.payStateView.setText("已支付");
            }
        }

        try {
            // createTime must be epoch milliseconds as text; a null or non-numeric value throws,
            // and the date is then not set.
            binding.dateView.setText(dateFormat.format(new Date(Long.parseLong(bean.createTime)) )+"");
        } catch (Exception e) {

        }

        String notifyType = bean.notifyType;
        // A non-empty notifyType only enables this text. The choice between measuring in progress
        // and report ready comes from orderState "1" or "2".
        if (!TextUtils.isEmpty(notifyType)) {
            if ("1".equals(orderState)) {
                binding.stateView.setText("测量检测中");
            } else if ("2".equals(orderState)) {
                binding.stateView.setText("报告已出");
            }
        }

        // The listener is read at click time, so setListener may be called after rows are bound.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    listener.onOrderClick(bean);
                }
            }
        });

    }

    public interface OrderClickListener{
        void onOrderClick(EegOrderBean eegOrderBean);
    }
}
