/*
 * Binds department entries into rows of the item_department layout. onBind casts the generic row
 * binding to DepartmentItemBinding, then passes the bean at that position to the layout's data
 * binding; no views are set by hand.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DepartmentItemBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * Typed with DepartmentBean, so mDatas.get returns a bean without a cast, even though the
 * constructor accepts a raw List.
 */
public class DepartmentAdapter2 extends ZAdapter<com.obdavia.hospital.patient.bean.DepartmentBean, android.databinding.ViewDataBinding> {

    public DepartmentAdapter2(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_department;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindDepartment((DepartmentItemBinding) mBinding, position);
    }

    public void bindDepartment(DepartmentItemBinding binding, int position) {
        binding.setDepartmentBean(mDatas.get(position));
    }
}
