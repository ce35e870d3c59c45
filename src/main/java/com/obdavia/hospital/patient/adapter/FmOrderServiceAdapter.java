/*
 * Binds team service packages into item_fm_order_service rows: onBind casts to
 * TeamPackageItemBase, and the package bean reaches the layout only through its data binding.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.obdavia.hospital.patient.binding.TeamPackageItemBase;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FmOrderServiceAdapter extends ZAdapter {

    public FmOrderServiceAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fm_order_service;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindOrderService((TeamPackageItemBase) mBinding, position);
    }

    public void bindOrderService(TeamPackageItemBase binding, int position) {
        // The raw ZAdapter needs an explicit cast here, so an entry that is not a TeamPackageBean
        // throws ClassCastException.
        binding.setTeamPackage((TeamPackageBean) mDatas.get(position));
    }
}
