/*
 * Binds OutLinkBean entries to the external-link row. The layout's data binding fills the bean's
 * fields, and GlideUtils loads image_url into the icon, with img_placeholde as the placeholder.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.OutLinkItemBindingBase;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class OutLinkAdapter extends ZAdapter {
    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((OutLinkItemBindingBase) binding, position);
    }

    public OutLinkAdapter(Context context, List datas) {
        super(context, datas);
    }

    /**
     * Sets the bean first so the layout's bound fields refresh, then starts the image load for
     * this row.
     */
    public void bindItem(OutLinkItemBindingBase binding, int position) {
        OutLinkBean outLinkBean = (OutLinkBean) mDatas.get(position);
        binding.setOutLink(outLinkBean);
        GlideUtils.show(mContext, binding.icon, outLinkBean.image_url, R.mipmap.img_placeholde);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_more_outlink;
    }
}
