/*
 * Lists WLghBean entries as treatTime labels. Entries with isSelected set get an accent border and
 * text colour; the rest get a black border and subtitle colour. Nothing here changes isSelected,
 * so callers set it and rebind.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SimpleItemBaseBinding;
import com.obdavia.hospital.patient.bean.WLghBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class TreatTimeAdapter extends ZAdapter<WLghBean, ViewDataBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_gh;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindTreatTime((SimpleItemBaseBinding) binding, position);
    }

    public TreatTimeAdapter(Context mContext, List<WLghBean> mDatas) {
        super(mContext, mDatas);
    }

    public void bindTreatTime(SimpleItemBaseBinding binding, int position) {
        WLghBean bean = mDatas.get(position);
        binding.textView.setText(bean.treatTime);
        // Both branches set the background and text colour, so a recycled row never keeps the
        // previous row's selection look.
        if (bean.isSelected) {
            binding.rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shap_border_accent));
            binding.textView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            binding.rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shap_border_black));
            binding.textView.setTextColor(mContext.getResources().getColor(R.color.colorSubTitleText));
        }
    }

}
