/*
 * Lists DoctorUserBean members with a shortened display name and an avatar whose fallback image is
 * chosen by a constructor flag. The shown name is trueName cut to three characters plus "..", or,
 * when trueName is empty, the result of StringUtils.starPhone on the mobile number.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorUserBaseBinding;
import com.obdavia.hospital.patient.bean.DoctorUserBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DoctorMemberAdapter extends ZAdapter<DoctorUserBean, ViewDataBinding> {
    /**
     * When true, head_portrait02 is the avatar fallback instead of head_portrait01; fixed at
     * construction.
     */
    private boolean useAltAvatar;
    @Override
    public int getLayoutId() {
        return R.layout.item_group_member;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindDoctorMember((DoctorUserBaseBinding) binding, position);
    }

    public DoctorMemberAdapter(Context mContext, List<DoctorUserBean> mDatas, boolean useAltAvatar) {
        super(mContext, mDatas);
        this.useAltAvatar = useAltAvatar;
    }

    public void bindDoctorMember(DoctorUserBaseBinding binding, int position) {
        DoctorUserBean bean = mDatas.get(position);
        String trueName = bean.trueName;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the phone-based text.
        if (TextUtils.isEmpty(trueName)) {
            trueName = StringUtils.starPhone(bean.mobile);
        } else if (trueName.length() > 3) {
            trueName = trueName.substring(0, 3) + "..";
        }
        binding.setDoctorUser(bean);
        binding.nameText.setText(trueName);
        if (useAltAvatar) {
            GlideUtils.show(mContext, binding.avatarImage, bean.thumbnailIcon, R.mipmap.head_portrait02);
        } else {
            GlideUtils.show(mContext, binding.avatarImage, bean.thumbnailIcon, R.mipmap.head_portrait01);
        }
    }
}
