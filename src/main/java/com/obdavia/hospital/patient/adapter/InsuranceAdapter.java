/*
 * Shows Insurance names as a single-text list in which selected entries get a darker background.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BaseTextBinding;
import com.obdavia.hospital.patient.bean.Insurance;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class InsuranceAdapter extends ZAdapter<Insurance,BaseTextBinding> {
    public InsuranceAdapter (Context context, List<Insurance> datas) {
        super(context, datas);
    }
    @Override
    public int getLayoutId () {
        return R.layout.item_insurance_layout;
    }

    @Override
    public void onBind (BaseTextBinding binding, int position) {
        Insurance insurance  = mDatas.get(position);
        binding.text.setText(insurance.name);
        // isSelcted is a Boolean object, so it is checked for null first, and null counts as
        // unselected. Both branches set a colour, so a recycled row never keeps another item's
        // highlight.
        if (insurance.isSelcted!=null&&insurance.isSelcted){
            binding.text.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhiteDark));
        }else {
            binding.text.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
