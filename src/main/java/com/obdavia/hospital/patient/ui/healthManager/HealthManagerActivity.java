/*
 * Shows a three-column grid of six health manager entries built from two parallel static arrays of
 * icons and titles. Tapping entry 0 or 1 opens DrugReminderListActivity with type 0 or 1, while
 * the other entries only show a toast.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HealthManagerAdapter;
import com.obdavia.hospital.patient.binding.RecyclerBinding;
import com.obdavia.hospital.patient.bean.HealthManagerItem;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康管家
 */
public class HealthManagerActivity extends BaseActivity<RecyclerBinding> {


    /**
     * Icons indexed in step with titles; entry i uses imgResIds[i] and titles[i], so both arrays
     * must keep the same order.
     */
    private static final int[] imgResIds = new int[]{
            R.mipmap.medication_reminder,
            R.mipmap.transfusion_reminder,
            R.mipmap.medicalrehabilitation,
            R.mipmap.motion_planning,
            R.mipmap.dietary_recommendations,
            R.mipmap.hdfp
    };

    private static final String[] titles = new String[]{
            "用药提醒",
            "输液提醒",
            "康复指导",
            "运动规划",
            "饮食建议",
            "随访计划"
    };

    private List<HealthManagerItem> items;
    private HealthManagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras are optional here; without a non-empty title the title bar keeps the title it
        // already has.
        if(bundle!=null){
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        initItems();
        adapter = new HealthManagerAdapter(this, items);
        // Three columns lay the six entries out in two rows.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // Grid position equals the index in titles, so position 0 passes "type" 0
                // (medication) and position 1 passes "type" 1 (infusion) to
                // DrugReminderListActivity.
                int pos = holder.getLayoutPosition();
                switch (pos) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",0);
                        go(DrugReminderListActivity.class,bundle);
                        break;
                    case 1:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type",1);
                        go(DrugReminderListActivity.class,bundle2);
                        break;
                    // Entries 2 to 5 are placeholders that only show a toast.
                    case 2:
                        toast("敬请期待");
                        break;
                    case 3:
                        toast("敬请期待");
                        break;
                    case 4:
                        toast("敬请期待");
                        break;
                    case 5:
                        toast("敬请期待");
                        break;
                    case 6:
                        toast("敬请期待");
                        break;
                }
            }
        });
    }

    /**
     * Builds one item per title with id equal to its index. The loop is bounded by titles.length,
     * so imgResIds needs at least as many entries or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initItems() {
        items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            HealthManagerItem item = new HealthManagerItem();
            item.id = i;
            item.imgResId = imgResIds[i];
            item.name = titles[i];
            items.add(item);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_manager;
    }



}
