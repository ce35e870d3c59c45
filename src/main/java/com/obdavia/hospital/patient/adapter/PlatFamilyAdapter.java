/*
 * Lists family entries. Each bean goes to data binding, and a tap on its name text reports that
 * bean to an OnFamilyClickListener. The listener field is read at tap time, so setting it after
 * rows are bound still works.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamilyBaseBinding;
import com.obdavia.hospital.patient.bean.PlatFamilyBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class PlatFamilyAdapter extends ZAdapter {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnFamilyClickListener listener;

    public interface OnFamilyClickListener {
        void onItemSelected(PlatFamilyBean platFamily);
    }

    public void setOnFamilyClickListener(OnFamilyClickListener l) {
        this.listener = l;
    }

    public PlatFamilyAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_plat_family;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindPlatFamily((FamilyBaseBinding) mBinding, position);
    }

    public void bindPlatFamily(FamilyBaseBinding binding, int position) {
        // Declared final so the anonymous click handler can capture this row's bean.
        final PlatFamilyBean family = (PlatFamilyBean) mDatas.get(position);
        binding.setFamily(family);
        // Only the name text reports taps; taps elsewhere in the row go nowhere.
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(family);
                }
            }
        });
    }
}
