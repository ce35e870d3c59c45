/*
 * Shows a vertical list of recommended doctors. setDatas copies the doctors into the list held by
 * RecomDoctorAdapter and reports an empty module when none arrive; tapping a row opens that
 * doctor's home page and tapping the module title opens the online doctor screen, both via
 * goNeedLogin. getContentView must run before setDatas, since it creates the list and the adapter.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.RecomDoctorAdapter;
import com.obdavia.hospital.patient.bean.RecomDoctor;
import com.obdavia.hospital.patient.ui.doctor.DoctorHomePageActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorOnLineActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家推荐模块
 */

public class Module700 extends ModuleView {

    private ZRecyclerView mZRecyclerView;
    private List<RecomDoctor> mRecomDoctors;
    private RecomDoctorAdapter mIndexRecomDoctorAdapter;

    public Module700(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mRecomDoctors = new ArrayList<>();
        View view = mInflater.inflate(R.layout.module_700, null);
        mZRecyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        // Returning false leaves every touch unconsumed, so the list and its item taps still
        // handle it.
        mZRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mIndexRecomDoctorAdapter = new RecomDoctorAdapter(mContext, mRecomDoctors);
        mZRecyclerView.setAdapter(mIndexRecomDoctorAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes mRecomDoctors directly, since the adapter was built
                // on this same list.
                int position = vh.getAdapterPosition();
                RecomDoctor recomDoctor = mRecomDoctors.get(position);
                Bundle bundle = new Bundle();
                // Six string fields are passed under these exact keys; a null field is stored as
                // null.
                bundle.putString("doctorId", recomDoctor.doctorId);
                bundle.putString("imUserId", recomDoctor.imUserId);
                bundle.putString("trueName", recomDoctor.trueName);
                bundle.putString("departmentsName", recomDoctor.departmentsName);
                bundle.putString("positionaltitlesName", recomDoctor.positionaltitlesName);
                bundle.putString("thumbnailIcon", recomDoctor.thumbnailIcon);
                goNeedLogin(DoctorHomePageActivity.class, bundle);
            }
        });
        // mTitleLayout comes from ModuleView and must already be set when getContentView runs.
        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNeedLogin(DoctorOnLineActivity.class);
            }
        });
        return view;
    }

    public void setDatas(List<RecomDoctor> recomDoctors) {
        // The size is read from the incoming list; an empty list still clears the old rows and
        // refreshes, then calls notifyIsEmptyModule.
        int oldLength = recomDoctors.size();
        mRecomDoctors.clear();
        mRecomDoctors.addAll(recomDoctors);
        mIndexRecomDoctorAdapter.notifyDataSetChanged();
        if (oldLength == 0) {
            notifyIsEmptyModule();
        }
    }

    @Override
    public void setModuleHeight(int height) {
    }

}
