/*
 * Binds TcBean items to item_tc rows by handing each bean to the layout's data binding. All field
 * display is left to the layout.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.TcBean;
import com.obdavia.hospital.patient.binding.TcItemBindingBase;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class TcAdapter extends ZAdapter {
    public TcAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tc;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindTc((TcItemBindingBase) itemBinding, position);
    }

    public void bindTc(final TcItemBindingBase binding, final int position) {
        // The raw list is cast to TcBean, so mDatas must hold only that type.
        binding.setTc((TcBean) mDatas.get(position));
    }
}
