/*
 * Shows one row per building, each holding its own vertical list of floor entries driven by a
 * nested HospitalFloorAdapter built from the building's childList.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RecyclerListBinding2;
import com.obdavia.hospital.patient.bean.HospitalFloorDetail;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @包名: com.obdavia.hospital.patient.adapter
 */
public class FloorGuideAdapter extends ZAdapter<HospitalFloorDetail, RecyclerListBinding2> {

    public FloorGuideAdapter(Context context, List<HospitalFloorDetail> datas) {
        super(context, datas);
    }

    @Override
    public void onBind(RecyclerListBinding2 binding, int position) {
        HospitalFloorDetail item = mDatas.get(position);
        List<HospitalFloorDetail.ChildListBean> list = item.childList;
        // Stamps each child with its building's name and resets isClose to true. This runs on
        // every bind, so the flags are reset whenever a building row is bound again.
        for (int i=0;i<list.size();i++){
            list.get(i).buldingName = item.name;
            list.get(i).isClose = true;
        }

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // A fresh layout manager and nested adapter are made on each bind, sharing the child
        // objects just updated.
        HospitalFloorAdapter adapter = new HospitalFloorAdapter(mContext,list);
        binding.recyclerList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buiding_1;
    }
}
