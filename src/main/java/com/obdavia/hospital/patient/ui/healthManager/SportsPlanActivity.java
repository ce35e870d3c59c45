/*
 * Builds the sports plan screen on the shared reminder base. The top view lists sports entries
 * with add and remove controls, and the two controls keep the list from ever becoming empty.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.SportsReminderAdapter;
import com.obdavia.hospital.patient.bean.AddSportsBean;

import java.util.ArrayList;
import java.util.List;

public class SportsPlanActivity extends ReminderActivity {

    private SportsReminderAdapter adapter;
    /**
     * Never empty. The add handler reads the last element and the remove handler refuses to drop
     * the only one.
     */
    private List<AddSportsBean> sportsItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AddSportsBean bean = new AddSportsBean();
        // Seeded before super.onCreate, so the list already holds an entry if the base class
        // builds its views while it is being created.
        sportsItems.add(bean);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createTopView() {
        View view = inflater.inflate(R.layout.reminde_view_sports_reminder_type,null);
        ((TextView) view.findViewById(R.id.tv_add_sports)).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        adapter = new SportsReminderAdapter(this, sportsItems);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(adapter);
        adapter.setListener(new SportsReminderAdapter.OnSportClickListener() {
            @Override
            public void onSportClick(AddSportsBean bean) {
                // Removal is allowed only while more than one entry remains; with a single entry,
                // a toast is shown instead.
                if(sportsItems.size()!=1){
                    sportsItems.remove(bean);
                    adapter.notifyDataSetChanged();
                }else {
                    toast("至少保留一项运动");
                }
            }
        });
        return view;
    }

    @Override
    public String getTitleText() {
        return "运动规划";
    }

    @Override
    public void onClick(View v) {
        // super.onClick is called first, so the base class still handles its own views before the
        // add button is checked.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_add_sports:
                int size = sportsItems.size();
                AddSportsBean bean = sportsItems.get(size - 1);
                // A new entry is added only after the last one has a name. For example, with one
                // unnamed entry, tapping add only shows a toast.
                if(!TextUtils.isEmpty(bean.spotrsName)){
                    // Inserting at index size appends, so the new blank entry becomes the last one
                    // and is the one checked on the next tap.
                    sportsItems.add(size,new AddSportsBean());
                    adapter.notifyDataSetChanged();
                }else {
                    toast("请先填写上一运动项目");
                }
                break;
        }
    }
}
