/*
 * Menu of the health tools: it lists eight tools in a four-column grid and opens the matching
 * calculator screen on tap. initTools fills toolList before the adapter is created on it. The
 * click handler maps the tapped position back to a tool id, then maps that id to an activity
 * class.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HealthMonitorAdapter;
import com.obdavia.hospital.patient.binding.RecyclerTitleBinding3;
import com.obdavia.hospital.patient.bean.HealthMonitorBean;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：<p>健康工具</p>
 */

public class ToolListActivity extends BaseActivity<RecyclerTitleBinding3> {
    /**
     * Shared by the adapter and the click handler, so its order is the grid order and must stay
     * fixed once the adapter is set.
     */
    private List<HealthMonitorBean> toolList;
    private HealthMonitorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool_list;
    }

    public ToolListActivity() {
        toolList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTools();
        mBinding.titleBar.setOnTitleBarListener(this);
        // Four columns with eight tools gives two full rows.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HealthMonitorAdapter(this, toolList);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int p = holder.getAdapterPosition();
                // Dispatch goes by the bean's id, not by position, so reordering initTools keeps
                // each tile opening its own screen. For example, position 3 holds id 4 and opens
                // Sport. The ids agree with the getType values of the tool screens, such as 2 for
                // Weight and 8 for YTB. An id with no case does nothing.
                int id = toolList.get(p).id;
                switch (id) {
                    case 1:
                        go(BaseDx.class);
                        break;
                    case 2:
                        go(Weight.class);
                        break;
                    case 3:
                        go(Energy.class);
                        break;
                    case 4:
                        go(Sport.class);
                        break;
                    case 5:
                        go(Rzxl.class);
                        break;
                    case 6:
                        go(Nutrient.class);
                        break;
                    case 7:
                        go(NiceWeight.class);
                        break;
                    case 8:
                        go(YTB.class);
                        break;
                }
            }
        });
    }


    /**
     * Ids run from 1 to 8, and each one is paired with an icon resource and a label. A new bean
     * per tile keeps the entries independent of each other.
     */
    private void initTools() {
        HealthMonitorBean bean = new HealthMonitorBean();
        bean.id = 1;
        bean.imgResId = R.mipmap.basal_metabolism;
        bean.name = "基础代谢";
        toolList.add(bean);
        bean = new HealthMonitorBean();
        bean.id = 2;
        bean.imgResId = R.mipmap.bmi;
        bean.name = "体重";
        toolList.add(bean);
        bean = new HealthMonitorBean();
        bean.id = 3;
        bean.imgResId = R.mipmap.energy;
        bean.name = "每日能量";
        toolList.add(bean);
        bean = new HealthMonitorBean();
        bean.id = 4;
        bean.imgResId = R.mipmap.exercise_energy;
        bean.name = "每日运动";
        toolList.add(bean);
        bean = new HealthMonitorBean();
        bean.id = 5;
        bean.imgResId = R.mipmap.burning_heart_rate;
        bean.name = "燃脂心率";
        toolList.add(bean);
        bean = new HealthMonitorBean();
        bean.id = 6;
        bean.imgResId = R.mipmap.nutrients;
        bean.name = "营养素";
        toolList.add(bean);
        bean = new HealthMonitorBean();
        bean.id = 7;
        bean.imgResId = R.mipmap.ideal_weight;
        bean.name = "理想体重";
        toolList.add(bean);
        bean = new HealthMonitorBean();
        bean.id = 8;
        bean.imgResId = R.mipmap.waist_to_hip_ratio;
        bean.name = "腰臀比";
        toolList.add(bean);
    }
}
