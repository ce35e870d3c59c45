/*
 * Shows CategoryBean entries as item_category rows whose zebra view gets the entry's hospital
 * group name as its title; nothing else of the bean is shown.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraBinding;
import com.obdavia.hospital.patient.bean.CategoryBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class CategoryAdapter extends ZAdapter<CategoryBean, ZebraBinding> {

    /**
     * The list is raw-typed, but onBind reads each element as a CategoryBean, so every element
     * must be one.
     */
    public CategoryAdapter(Context context, List mDatas) {
        super(context, mDatas);
    }

    @Override
    public void onBind(ZebraBinding binding, int position) {
        CategoryBean item = mDatas.get(position);
        binding.zebra.setTitle(item.hospitalGroupName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category;
    }
}
