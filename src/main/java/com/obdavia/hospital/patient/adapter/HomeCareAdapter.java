/*
 * Binds HomeCareBean rows and passes the bean's image URL to GlideUtils.show for imageView, with
 * the injection drawable as the fallback. It has no listener and no extra state.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HomeCareBaseBinding;
import com.obdavia.hospital.patient.bean.HomeCareBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class HomeCareAdapter extends ZAdapter<HomeCareBean, ViewDataBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_home_care;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHomeCare((HomeCareBaseBinding) binding, position);
    }

    public HomeCareAdapter(Context mContext, List<HomeCareBean> mDatas) {
        super(mContext, mDatas);
    }

    public void bindHomeCare(HomeCareBaseBinding binding, int position) {
        HomeCareBean bean = mDatas.get(position);
        binding.setHomeCareBean(bean);
        // Runs on every bind, so a recycled imageView is given the new row's image source.
        GlideUtils.show(mContext, binding.imageView, bean.image, R.mipmap.injection);
    }

}
