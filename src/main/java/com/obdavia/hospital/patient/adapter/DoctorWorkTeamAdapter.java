/*
 * Binds doctor work-team rows by passing each DoctorWorkTeamBean straight into the data-binding
 * layout, which fills the views itself.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DoctorWorkTeamBean;
import com.obdavia.hospital.patient.binding.DoctorWorkTeamItemBaseBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DoctorWorkTeamAdapter extends ZAdapter{

    public DoctorWorkTeamAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(DoctorWorkTeamItemBaseBinding intentBinding, int position){
        // All field display is left to the layout's binding expressions.
        intentBinding.setItem((DoctorWorkTeamBean) mDatas.get(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_doctor_work_team;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((DoctorWorkTeamItemBaseBinding)binding,position);
    }
}
