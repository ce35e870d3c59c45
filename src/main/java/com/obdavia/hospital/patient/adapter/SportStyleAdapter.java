/*
 * Binds SportStyleBean items to item_sport_style rows by handing each bean to the layout's data
 * binding, which does all of the display work.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.SportStyleBean;
import com.obdavia.hospital.patient.binding.SportStyleBindingBase;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class SportStyleAdapter extends ZAdapter {
    public SportStyleAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sport_style;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindSportStyle((SportStyleBindingBase) itemBinding, position);
    }

    public void bindSportStyle(final SportStyleBindingBase binding, final int position) {
        // The raw list is cast to SportStyleBean, so mDatas must hold only that type.
        binding.setSportStyle((SportStyleBean) mDatas.get(position));
    }
}
