/*
 * Shows a fixed, in-code list of exercise styles, each a name with a float value, and returns the
 * tapped one to the caller. The list is filled in onCreate before the adapter is built on that
 * same list, so row positions index straight into styleList. A tap wraps the bean in a result
 * Intent under "bean" with RESULT_OK and closes the screen. Sport reads that result back in its
 * onActivityResult.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.SportStyleAdapter;
import com.obdavia.hospital.patient.binding.ListBinding2;
import com.obdavia.hospital.patient.bean.SportStyleBean;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：<p>运动方式列表</p>
 */

public class SportStyleListActivity extends BaseActivity<ListBinding2> {
    /**
     * Backing data for both the adapter and the click handler. It is created in the constructor so
     * it exists before initStyles runs in onCreate.
     */
    private List<SportStyleBean> styleList;
    private SportStyleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_style_list;
    }

    public SportStyleListActivity() {
        styleList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        initStyles();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SportStyleAdapter(this, styleList);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Intent intent = new Intent();
                // The adapter position indexes styleList directly. For example, tapping the third
                // row (position 2) returns "家庭劳动" with value 2.5. This depends on the list not
                // changing after the adapter is set.
                intent.putExtra("bean", (Serializable) styleList.get(holder.getAdapterPosition()));
                setResult(RESULT_OK, intent);
                // The result is set before the screen closes so the caller gets RESULT_OK with the
                // bean rather than a cancel.
                finishLayout();
            }
        });
    }

    /**
     * Builds fourteen entries in display order, with values rising from 1.3 to 14.0. A fresh bean
     * is created for each entry because the list keeps references, and reusing one object would
     * make every row show the last name and value.
     */
    private void initStyles() {
        SportStyleBean styleBean = new SportStyleBean();
        styleBean.name = "非活动状态(静坐、看电视)";
        styleBean.value = 1.3f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "职业活动(阅读、工作)";
        styleBean.value = 1.5f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "家庭劳动";
        styleBean.value = 2.5f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "性生活";
        styleBean.value = 2.8f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "运动(太极、气功)";
        styleBean.value = 3.0f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "快速步行";
        styleBean.value = 4.3f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "水上活动(休闲、仰泳)";
        styleBean.value = 4.8f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "体能锻炼";
        styleBean.value = 5.0f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "舞蹈运动";
        styleBean.value = 5.5f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "水上运动(自由泳、慢速、游泳打腿)";
        styleBean.value = 5.8f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "跑步(走跑结合)";
        styleBean.value = 6.0f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "骑车(缓慢、悠闲)";
        styleBean.value = 6.8f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "跑步、冬季运动";
        styleBean.value = 7.0f;
        styleList.add(styleBean);
        styleBean = new SportStyleBean();
        styleBean.name = "骑车(山地、上坡、吃力)";
        styleBean.value = 14.0f;
        styleList.add(styleBean);
    }

}
