/*
 * Lists departments in item_find_department rows filled by data binding, giving the name of a
 * selected department a darker background.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DepartmentItemBase;
import com.obdavia.hospital.patient.bean.Department;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @包名: com.obdavia.hospital.patient.adapter
 */
public class DepartmentAdapter3 extends ZAdapter<Department, DepartmentItemBase> {

    public DepartmentAdapter3(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public void onBind(DepartmentItemBase binding, int position) {
        Department item = mDatas.get(position);
        binding.setDepartment(item);
        // isSelcted is a Boolean that may be null, which counts as not selected. Both branches set
        // the colour, so a recycled row drops the previous row's shading.
        if (item.isSelcted != null && item.isSelcted) {
            binding.nameView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhiteDark));
        } else {
            binding.nameView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_department;
    }
}
