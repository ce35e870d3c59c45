/*
 * Shows recommended doctors in a horizontal scrolling row. setDatas fills the list shared with
 * RecomDoctorAdapter2 and reports an empty module when none arrive; a tap on any doctor only shows
 * a toast asking the user to consult a nearby hospital's doctor.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.RecomDoctorAdapter2;
import com.obdavia.hospital.patient.bean.RecomDoctor;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Module800 extends ModuleView {

    private List<RecomDoctor> mExpertList;
    private RecomDoctorAdapter2 mExpertAdapter;
    private ZRecyclerView mZRecyclerView;

    public Module800(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mExpertList = new ArrayList<>();
        View view = mInflater.inflate(R.layout.module_800, null);
        mZRecyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mExpertAdapter = new RecomDoctorAdapter2(mContext, mExpertList);
        mZRecyclerView.setAdapter(mExpertAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // No screen is opened and the tapped doctor is not read; every item gives the same
                // message.
                toast("请您找附近医院的医生发起问诊！");
            }
        });
        return view;
    }

    public void setDatas(List<RecomDoctor> recomDoctors) {
        // As in Module700: rows are replaced, the list is redrawn, and an empty input list calls
        // notifyIsEmptyModule.
        int oldLength = recomDoctors.size();
        mExpertList.clear();
        mExpertList.addAll(recomDoctors);
        mExpertAdapter.notifyDataSetChanged();
        if (oldLength == 0) {
            notifyIsEmptyModule();
        }
    }

    @Override
    public void setModuleHeight(int height) {
    }

    /**
     * Public here, unlike the protected override in Module400, which widens the base method's
     * access.
     */
    @Override
    public boolean isCanGo() {
        return false;
    }
}
