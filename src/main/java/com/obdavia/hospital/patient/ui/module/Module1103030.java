/*
 * Shows authoritative departments in a vertical list, reusing the module_1103010 layout. Tapping a
 * department opens FamousDepDetailActivity with the bean's hospitalId and type 1; the tap is
 * ignored when that id is empty. Tapping the title opens MoreFamousDepatmentActivity once a
 * non-empty more-url is set. setDatas updates the list shared with FamousDepartmentAdapter, which
 * is built in getContentView, so setDatas must follow getContentView.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamousDepartmentAdapter;
import com.obdavia.hospital.patient.bean.FamousDep;
import com.obdavia.hospital.patient.ui.find.FamousDepDetailActivity;
import com.obdavia.hospital.patient.ui.find.MoreFamousDepatmentActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容:权威科室
 *
 */

public class Module1103030 extends ModuleView{
    private ZRecyclerView mZRecyclerView;
    private FamousDepartmentAdapter mAdapter;
    private List<FamousDep> mFamousDepList;
    /**
     * Set by setDatas. While it is null or empty, the title click is ignored.
     */
    private String mMoreUrl;

    public Module1103030(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mFamousDepList = new ArrayList<>();

        View module = mInflater.inflate(R.layout.module_1103010, null);
        mZRecyclerView = module.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FamousDepartmentAdapter(mContext, mFamousDepList);
        mZRecyclerView.setAdapter(mAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes mFamousDepList directly, because the adapter draws
                // from this same list.
                FamousDep famousDep = mFamousDepList.get(holder.getAdapterPosition());
                // The id sent is the bean's hospitalId field, under the same "id" key the hospital
                // module uses.
                String id = famousDep.hospitalId;
                if(!TextUtils.isEmpty(id)){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // Type 1 tells the shared detail activity this came from the department list;
                    // the hospital module sends 2.
                    bundle.putInt("type",1);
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
                    go(MoreFamousDepatmentActivity.class,bundle);
                }
            }
        });

        return module;
    }

    @Override
    public void setModuleHeight(int height) {
    }

    public void setDatas(List<FamousDep> famousDepList,String moreUrl) {
        // The notice fires before the update, and the method still stores the url and clears the
        // list, so an empty result wipes the old rows.
        if (famousDepList.size() == 0) {
            notifyIsEmptyModule();
        }

        mMoreUrl = moreUrl;

        mFamousDepList.clear();
        mFamousDepList.addAll(famousDepList);
        mAdapter.notifyDataSetChanged();
    }
}
