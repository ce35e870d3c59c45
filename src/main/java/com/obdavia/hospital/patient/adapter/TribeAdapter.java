package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TribeItemBinding;
import com.obdavia.hospital.patient.bean.TribeBean;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * Binds TribeBean rows into item_tribe. Most fields come from the layout through setTribe.
 */
public class TribeAdapter extends ZAdapter {
    public TribeAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tribe;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((TribeItemBinding) binding, position);
    }

    public void bind(TribeItemBinding binding, int position) {
        TribeBean tribeBean = (TribeBean) mDatas.get(position);
        binding.setTribe(tribeBean);

        // Only the first image is used as the avatar. With a null or empty list, the empty load
        // shows the default icon and replaces a recycled row's pending load.
        List<ImageUploadBean> imageUploadBeans = tribeBean.imageList;
        if (imageUploadBeans != null && imageUploadBeans.size() > 0) {
            ImageUploadBean imageUploadBean = imageUploadBeans.get(0);
            GlideUtils.show(mContext, binding.avatar, imageUploadBean.accessUrl, R.mipmap.ic_tribe);
        } else {
            GlideUtils.show(mContext, binding.avatar, null, R.mipmap.ic_tribe);
        }
    }

}
