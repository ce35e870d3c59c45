/*
 * Shows a vertical, divider-separated list of Info items in a ZRecyclerView. Tapping a row opens
 * WebActivity with that item's link and title, and tapping the title bar opens CircleActivity.
 * getContentView creates the backing list and builds the adapter over that same list, so setDatas
 * must only be called after it.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.InfoAdapter;
import com.obdavia.hospital.patient.bean.Info;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.consult.CircleActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Module1103080 extends ModuleView {
    private InfoAdapter mInfoAdapter;
    private List<Info> mInfoList;
    private ZRecyclerView mZRecyclerView;

    public Module1103080(Context context) {
        super(context);
    }

    @Override
    public void setModuleHeight(int height) {

    }

    @Override
    public View getContentView() {
        // The adapter keeps this list instance, so setDatas refills it in place rather than
        // replacing it.
        mInfoList = new ArrayList<>();
        View view = mInflater.inflate(R.layout.module_1000, null);
        mZRecyclerView = ((ZRecyclerView) view.findViewById(R.id.rv));
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mZRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mInfoAdapter = new InfoAdapter(mContext, mInfoList);
        mZRecyclerView.setAdapter(mInfoAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes mInfoList directly, which holds because the adapter
                // was built over that very list.
                int position = holder.getAdapterPosition();

                Info info = mInfoList.get(position);

                //跳转到web界面
                WebParamBean webParamBean = new WebParamBean();

                webParamBean.url = info.link;
                webParamBean.title = info.title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", webParamBean);
                go(WebActivity.class, bundle);

            }
        });

        // The title bar comes from the base class; its click is wired here so the header leads to
        // CircleActivity.
        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                go(CircleActivity.class);

            }
        });

        return view;
    }

    /**
     * Replaces the whole contents: the argument must be non-null, and an empty list clears every
     * row. Notifying the adapter afterwards redraws all rows.
     */
    public void setDatas(List<Info> list) {
        mInfoList.clear();
        mInfoList.addAll(list);

        mInfoAdapter.notifyDataSetChanged();
    }
}
