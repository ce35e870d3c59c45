/*
 * Lists service orders with type, doctor, state, cost and creation time, and routes two kinds of
 * taps to a listener set by the host. bindService turns the string codes into text through
 * getOrderTypeName and getPayStatus. On paid online follow-up orders it swaps the state label for
 * a consult button. The listener is read when a tap happens, not at bind time, so it may be set
 * before or after rows are bound.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.OrderBinding;
import com.obdavia.hospital.patient.bean.MyServiceBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyServiceAdapter extends ZAdapter {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnServiceActionListener clickListener;

    private SimpleDateFormat dateFormat;

    public MyServiceAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
        // The pattern gives year/month/day and 24-hour time in the default locale and time zone;
        // one instance serves every row.
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_service;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindService((OrderBinding) mBinding, position);
    }

    /**
     * onPrimaryAction fires from the consult button; onSecondaryAction fires from a tap anywhere
     * on the row.
     */
    public interface OnServiceActionListener {
        void onPrimaryAction(MyServiceBean bean);

        void onSecondaryAction(MyServiceBean bean);
    }

    public void setOnServiceActionListener(OnServiceActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindService(OrderBinding binding, int position) {
        MyServiceBean myService = (MyServiceBean) mDatas.get(position);
        String orderType = myService.orderType;
        String order_state = myService.order_state;

        binding.orderTypeView.setText("" + getOrderTypeName(orderType));
        binding.nameView.setText(myService.doctorName);
        binding.orderStateView.setText("" + getPayStatus(order_state, orderType));
        binding.costView.setText(myService.orderCost + "元");
        binding.timeView.setText("" + dateFormat.format(new Date(myService.createTime)));

        /*预约线上复诊（orderType=2）且已支付时显示*/
        if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
            // Only orderType "2" with state "2" shows the consult button. Making the state text
            // INVISIBLE keeps its space, so the row does not shift. Every other case hides the
            // button with GONE and shows the state text again.
            if (!TextUtils.isEmpty(order_state) && order_state.equals("2")) {
                binding.consultView.setVisibility(View.VISIBLE);
                binding.orderStateView.setVisibility(View.INVISIBLE);
            } else {
                binding.consultView.setVisibility(View.GONE);
                binding.orderStateView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.consultView.setVisibility(View.GONE);
            binding.orderStateView.setVisibility(View.VISIBLE);
        }

        // Click handlers are replaced on every bind and capture this row's bean, so a reused row
        // never reports the bean it showed before.
        binding.consultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onPrimaryAction(myService);
                }
            }
        });

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSecondaryAction(myService);
                }
            }
        });
    }

    /**
     * 根据状态码获取显示值
     */
    private String getPayStatus(String stateCode, String orderType) {
        // An empty type yields "" whatever the state.
        if (TextUtils.isEmpty(orderType)) {
            return "";
        }

        String des = "";
        /*预约义诊（orderType=4）显示确认状态，其余显示支付状态*/
        if (!orderType.equals("4")) {
            if (TextUtils.isEmpty(stateCode)) {
                des = "支付状态异常";
            } else if (stateCode.equals("1")) {
                des = "未支付";
            } else if (stateCode.equals("2")) {
                des = "已支付";
            }
        } else {
            if (TextUtils.isEmpty(stateCode)) {
                des = "未确认";
            } else if (stateCode.equals("1")) {
                des = "已确认";
            } else if (stateCode.equals("0")) {
                des = "未确认";
            }
        }

        return des;
    }

    /**
     * 根据订单类型获取显示值
     */
    private String getOrderTypeName(String orderType) {
        // Codes "1" to "4" map to offline follow-up, online follow-up, referral and free clinic.
        // An empty code gives 未知, and any other code gives "".
        if (TextUtils.isEmpty(orderType)) {
            return "未知";
        }

        String des = "";
        if (orderType.equals("1")) {
            des = "预约线下复诊";
        } else if (orderType.equals("2")) {
            des = "预约线上复诊";
        } else if (orderType.equals("3")) {
            des = "预约转诊";
        } else if (orderType.equals("4")) {
            des = "预约义诊";
        }

        return des;
    }

}
