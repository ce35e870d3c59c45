/*
 * Shows each HealthCheckBean with its actual price and, struck through, its preferential price.
 * Both prices are parsed from strings and formatted as "￥…元/次". The struck-through price is
 * visible only when the actual price is lower than it.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HealthCheckBaseBinding;
import com.obdavia.hospital.patient.bean.HealthCheckBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class HealthCheckAdapter extends ZAdapter<HealthCheckBean, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_health_check;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHealthCheck((HealthCheckBaseBinding) binding, position);
    }

    public HealthCheckAdapter(Context mContext, List<HealthCheckBean> mDatas) {
        super(mContext, mDatas);
    }

    public void bindHealthCheck(HealthCheckBaseBinding binding, int position) {
        HealthCheckBean bean = mDatas.get(position);
        binding.setHealthCheck(bean);
        String actualPriceStr = bean.actualPrice;
        String preferentialPriceStr = bean.preferentialPrice;
        double actualPrice = 0;
        double preferentialPrice = 0;
        // A null or non-numeric string makes parseDouble throw; the exception is swallowed and the
        // price stays 0.
        try {
            actualPrice = Double.parseDouble(actualPriceStr);
        } catch (Exception e) {
        }
        try {
            preferentialPrice = Double.parseDouble(preferentialPriceStr);
        } catch (Exception e) {
        }
        // Doubles print through Java's default conversion, so "99" parses to 99.0 and shows as
        // "￥99.0元/次".
        binding.actualPriceText.setText("￥" + actualPrice + "元/次");
        binding.preferentialPriceText.setText("￥" + preferentialPrice + "元/次");
        // Set on every bind, so recycled rows also draw the strike-through.
        binding.preferentialPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Example: actual 80.0 and preferential 100.0 show both prices; equal prices, or two
        // unparsable ones (both 0), hide the second with INVISIBLE, which keeps its space.
        if (actualPrice < preferentialPrice) {
            binding.preferentialPriceText.setVisibility(View.VISIBLE);
        } else {
            binding.preferentialPriceText.setVisibility(View.INVISIBLE);
        }
    }
}
