/*
 * Renders a coin transaction history: each row binds its DxCoinDetailBean, then shows the creation
 * time as minute-precision date text and the amount with a sign taken from the consume type.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DxCoinDetailBaseBinding;
import com.obdavia.hospital.patient.bean.DxCoinDetailBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DxCoinDetailAdapter extends ZAdapter<DxCoinDetailBean, DxCoinDetailBaseBinding> {

    public DxCoinDetailAdapter(Context mContext, List<DxCoinDetailBean> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * No time zone or locale is given, so the device defaults decide how createTime is shown.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public int getLayoutId() {
        return R.layout.item_dxcoin_detail;
    }

    @Override
    public void onBind(DxCoinDetailBaseBinding binding, int position) {
        DxCoinDetailBean bean = mDatas.get(position);
        binding.setItem(bean);
        // Any exception, such as a null consumeType, stops the remaining steps for this row and is
        // swallowed, so views not yet set keep their earlier text.
        try {
            long pt = bean.createTime;
            String date = dateFormat.format(new Date(pt));
            binding.timeView.setText(date);

            // Type "1" gives "+", "2" gives "-", any other type no sign; for example type "2" with
            // value 30 shows "-30".
            String symbol = "";
            String ct = bean.consumeType;
            if (ct.equals("1")) {
                symbol = "+";
            } else if (ct.equals("2")) {
                symbol = "-";
            }

            int coin = bean.consumeValue;
            binding.valueView.setText(symbol + coin);
        } catch (Exception e) {

        }

    }
}
