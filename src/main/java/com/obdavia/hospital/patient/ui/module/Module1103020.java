/*
 * Shows recommended hospitals in a two-column grid, reusing the module_1103010 layout with a
 * GridLayoutManager of span 2. Tapping a hospital opens FamousDepDetailActivity with the hospital
 * id and type 2; the tap is ignored when the id is empty. Tapping the title opens
 * MoreFamousClinicActivity once a non-empty more-url is set. setDatas changes the list shared with
 * FamousClinicAdapter in place, and that list is created in getContentView, so setDatas must be
 * called after it.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamousClinicAdapter;
import com.obdavia.hospital.patient.bean.FamousClinic;
import com.obdavia.hospital.patient.ui.find.FamousDepDetailActivity;
import com.obdavia.hospital.patient.ui.find.MoreFamousClinicActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容:名院推荐
 *
 */

public class Module1103020 extends ModuleView{
    private ZRecyclerView mZRecyclerView;
    private FamousClinicAdapter mAdapter;
    private List<FamousClinic> mFamousClinicList;
    /**
     * Set by setDatas. A null or empty value makes the title click do nothing.
     */
    private String mMoreUrl;

    public Module1103020(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mFamousClinicList = new ArrayList<>();

        View module = mInflater.inflate(R.layout.module_1103010, null);
        mZRecyclerView = module.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        // Items fill rows two at a time; for example, five clinics take three rows, and the last
        // row has one cell.
        mZRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        mAdapter = new FamousClinicAdapter(mContext, mFamousClinicList);
        mZRecyclerView.setAdapter(mAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                FamousClinic famousClinic = mFamousClinicList.get(holder.getAdapterPosition());
                String id = famousClinic.hospitalId;
                if(!TextUtils.isEmpty(id)){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // Type 2 marks a hospital entry. The department module opens the same activity
                    // with the same "id" key but type 1.
                    bundle.putInt("type",2);
                    go(FamousDepDetailActivity.class,bundle);
                }
            }
        });

        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(mMoreUrl)){
                    Bundle bundle=new Bundle();
                    bundle.putString("url",mMoreUrl);
                    go(MoreFamousClinicActivity.class,bundle);
                }
            }
        });

        return module;
    }

    @Override
    public void setModuleHeight(int height) {
    }

    public void setDatas(List<FamousClinic> famousClinicList,String moreUrl) {
        // An empty list triggers the notice, but the url is still stored and the grid is still
        // cleared afterwards.
        if (famousClinicList.size() == 0) {
            notifyIsEmptyModule();
        }

        mMoreUrl=moreUrl;
        mFamousClinicList.clear();
        mFamousClinicList.addAll(famousClinicList);
        mAdapter.notifyDataSetChanged();

    }
}
