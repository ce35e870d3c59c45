package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyConsultBean;
import com.obdavia.hospital.patient.binding.ConsultItemBindingBase;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class MyConsultAdapter extends ZAdapter {
    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((ConsultItemBindingBase) binding, position);
    }

    public MyConsultAdapter(Context context, List datas) {
        super(context, datas);
    }

    /**
     * All fields come from the layout's data binding. Nothing else is set here, so the layout must
     * bind every visible MyConsultBean field itself.
     */
    public void bindItem(ConsultItemBindingBase consultItemBindingBase, int position) {

        MyConsultBean consult = (MyConsultBean) mDatas.get(position);
        consultItemBindingBase.setMyConsult(consult);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_my_consult;
    }
}
