/*
 * Lists health-education articles in a vertical list with dividers between rows. Tapping an
 * article opens its link in BaseWebActivity, and tapping the module title opens InfoActivity.
 * getContentView creates mInfoList and passes that same instance to InfoAdapter. setDatas
 * therefore refreshes the rows by changing the list in place and calling notifyDataSetChanged,
 * which means it must only be called after getContentView.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.InfoAdapter;
import com.obdavia.hospital.patient.bean.Info;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.info.InfoActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容:健康宣教类模块
 *
 */

public class Module1000 extends ModuleView{
    private ZRecyclerView mZRecyclerView;
    private InfoAdapter mInfoAdapter;
    /**
     * Shared with mInfoAdapter. Assigning a new list here instead of clearing it would leave the
     * adapter drawing the old one.
     */
    private List<Info> mInfoList;


    public Module1000(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mInfoList = new ArrayList<>();
        View module = mInflater.inflate(R.layout.module_1000, null);
        mZRecyclerView = module.findViewById(R.id.rv);
        // Turned off so the embedded list does not take focus when the page holding the module is
        // laid out.
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mZRecyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        mInfoAdapter = new InfoAdapter(mContext, mInfoList);
        mZRecyclerView.setAdapter(mInfoAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes mInfoList directly, because the adapter draws from
                // this same list.
                Info info = mInfoList.get(holder.getAdapterPosition());

                WebParamBean bean=new WebParamBean();
                bean.url = info.link;
                bean.title=info.title;
                // The article's link, title and image are all carried to the web page in one
                // serializable bean under the key "bean".
                bean.image=info.image;
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean", bean);
                go(BaseWebActivity.class,bundle);
            }
        });

        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title row is inherited from ModuleView, and this click sends no extras.
                go(InfoActivity.class);
            }
        });
        return module;
    }

    @Override
    public void setModuleHeight(int height) {
    }

    public void setDatas(List<Info> infoList){
        mInfoList.clear();
        mInfoList.addAll(infoList);
        mInfoAdapter.notifyDataSetChanged();

        // An empty list still clears the adapter first, so no old articles stay on screen when
        // notifyIsEmptyModule is called.
        if(infoList.size() == 0){
            notifyIsEmptyModule();
        }
    }
}
