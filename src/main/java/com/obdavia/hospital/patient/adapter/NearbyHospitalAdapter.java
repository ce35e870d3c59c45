/*
 * Fills nearby-hospital rows. The location bean goes to data binding, the distance gets a metre
 * suffix, and the image URL goes to GlideUtils together with a placeholder resource.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HospitalLocationBinding;
import com.obdavia.hospital.patient.bean.ListHospitalLocation;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * Typed with ListHospitalLocation, so rows read their beans without casts.
 */
public class NearbyHospitalAdapter extends ZAdapter<ListHospitalLocation, android.databinding.ViewDataBinding> {

    public NearbyHospitalAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nearby_hospital;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindLocation((HospitalLocationBinding) mBinding, position);
    }

    public void bindLocation(HospitalLocationBinding binding, int position) {
        ListHospitalLocation location = mDatas.get(position);
        binding.setHospitalLocation(location);
        String distance = location.distance;
        // A distance of "350" shows as 350米; an empty distance clears the view instead of showing
        // the suffix alone.
        if (!TextUtils.isEmpty(distance)) {
            binding.distanceView.setText(distance + "米");
        } else {
            binding.distanceView.setText("");
        }
        GlideUtils.show(mContext, binding.iconView, location.imageUrl, R.mipmap.img_placeholde);
    }
}
