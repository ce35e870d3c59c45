/*
 * Shows recommended doctors in a vertical list. Tapping a doctor copies the doctor's fields into a
 * Bundle and opens DoctorHomePageActivity through goNeedLogin rather than go. Tapping the title
 * opens MoreFamousDoctorActivity, but only once a non-empty more-url has been supplied. setDatas
 * stores that url and replaces the contents of the list shared with FamousDoctorAdapter, which is
 * created in getContentView, so setDatas must come after it.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamousDoctorAdapter;
import com.obdavia.hospital.patient.bean.FamousDoc;
import com.obdavia.hospital.patient.ui.doctor.DoctorHomePageActivity;
import com.obdavia.hospital.patient.ui.find.MoreFamousDoctorActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容:名医推荐
 *
 */

public class Module1103010 extends ModuleView {
    private ZRecyclerView mZRecyclerView;
    private FamousDoctorAdapter mAdapter;
    private List<FamousDoc> mFamousDocList;
    /**
     * Set only by setDatas. While it is null or empty, tapping the title does nothing.
     */
    private String mMoreUrl;

    public Module1103010(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mFamousDocList = new ArrayList<>();

        View module = mInflater.inflate(R.layout.module_1103010, null);
        mZRecyclerView = module.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FamousDoctorAdapter(mContext, mFamousDocList);
        mZRecyclerView.setAdapter(mAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes mFamousDocList directly, because the adapter draws
                // from this same list.
                FamousDoc famousDoc = mFamousDocList.get(holder.getAdapterPosition());

                Bundle bundle = new Bundle();
                bundle.putString("doctorId", famousDoc.doctorId);
                bundle.putString("imUserId", famousDoc.imUserId);
                bundle.putString("trueName", famousDoc.trueName);
                bundle.putString("departmentsName", famousDoc.departmentsName);
                // The bundle keys differ from the field names in two places:
                // "positionaltitlesName" comes from positionalName and "hospital" comes from
                // hospitalName. The keys must match whatever DoctorHomePageActivity reads.
                bundle.putString("positionaltitlesName", famousDoc.positionalName);
                bundle.putString("thumbnailIcon", famousDoc.thumbnailIcon);
                bundle.putString("hospital", famousDoc.hospitalName);
                goNeedLogin(DoctorHomePageActivity.class, bundle);
            }
        });

        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty check rather than a null check, so an empty url string also blocks
                // navigation.
                if (!TextUtils.isEmpty(mMoreUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mMoreUrl);
                    go(MoreFamousDoctorActivity.class, bundle);
                }
            }
        });

        return module;
    }

    @Override
    public void setModuleHeight(int height) {
    }

    public void setDatas(List<FamousDoc> famousDocList, String moreUrl) {
        // The empty notice fires first, but the method goes on to store moreUrl and clear the
        // list, so an empty result still removes the previous doctors.
        if (famousDocList.size() == 0) {
            notifyIsEmptyModule();
        }

        mMoreUrl = moreUrl;

        mFamousDocList.clear();
        mFamousDocList.addAll(famousDocList);
        mAdapter.notifyDataSetChanged();
    }
}
