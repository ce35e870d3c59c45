/*
 * Binds GlanceBean rows and builds a styled skills line: a "擅长:" label coloured with colorAccent,
 * followed by the bean's skilled text in the default style. The spanned text is built with
 * SimplifySpanBuild and set directly on skilledText.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.GlanceBaseBinding;
import com.obdavia.hospital.patient.bean.GlanceBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class GlanceAdapter extends ZAdapter<GlanceBean, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_glance;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindGlance((GlanceBaseBinding) binding, position);
    }

    public GlanceAdapter(Context mContext, List<GlanceBean> mDatas) {
        super(mContext, mDatas);
    }

    public void bindGlance(GlanceBaseBinding binding, int position) {
        GlanceBean bean = mDatas.get(position);
        binding.setGlance(bean);

        // Starts from an empty string and appends two units in order, so the coloured label
        // precedes the skills text; the label colour is read from resources on each bind.
        CharSequence skilledDesc = new SimplifySpanBuild("")
                .append(new SpecialTextUnit("擅长:", mContext.getResources().getColor(R.color.colorAccent)))
                .append(new SpecialTextUnit(bean.skilled))
                .build();
        binding.skilledText.setText(skilledDesc);
    }

}
