/*
 * Binds GoldenCheckBean rows through data binding and forwards taps on each row's checkText to an
 * optional OnGoldenCheckClickListener with that row's bean. The listener is read at tap time, so
 * setListener may be called before or after rows are bound.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.GoldenCheckBaseBinding;
import com.obdavia.hospital.patient.bean.GoldenCheckBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class GoldenCheckAdapter extends ZAdapter<GoldenCheckBean, ViewDataBinding> {
    /**
     * Null until setListener; the click handler checks it, so taps before then are dropped.
     */
    private OnGoldenCheckClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_golden_check;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindGoldenCheck((GoldenCheckBaseBinding) binding, position);
    }

    public void setListener(OnGoldenCheckClickListener listener) {
        this.listener = listener;
    }

    public GoldenCheckAdapter(Context mContext, List<GoldenCheckBean> mDatas) {
        super(mContext, mDatas);
    }

    public void bindGoldenCheck(GoldenCheckBaseBinding binding, int position) {
        // Final so the anonymous handler can capture it; rebinding the same view replaces the
        // handler with one for the new bean.
        final GoldenCheckBean bean = mDatas.get(position);
        binding.setGoldenCheck(bean);
        binding.checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoldenCheckClick(bean);
                }
            }
        });
    }

    /**
     * Callback that receives the bean of the row whose checkText was tapped.
     */
    public interface OnGoldenCheckClickListener {
        void onGoldenCheckClick(GoldenCheckBean bean);
    }
}
