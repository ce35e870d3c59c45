/*
 * Shows team members. Data binding fills each row from its FamilyTeamMemBean, GlideUtils loads the
 * avatar with a default image, and the third text line shows a coloured "擅长:" label followed by
 * the member's skilled text.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamilyMemberBindingBase;
import com.obdavia.hospital.patient.bean.FamilyTeamMemBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class TeamAdapter extends ZAdapter<FamilyTeamMemBean, FamilyMemberBindingBase> {

    public TeamAdapter(Context context, List<FamilyTeamMemBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team;
    }

    @Override
    public void onBind(FamilyMemberBindingBase binding, int position) {
        FamilyTeamMemBean bean = mDatas.get(position);
        binding.setMember(bean);
        // A new builder each bind stops spans from earlier rows from piling up; only the label
        // gets the accent colour, and the skilled text keeps the view's default style.
        cn.iwgang.simplifyspan.SimplifySpanBuild builder = new cn.iwgang.simplifyspan.SimplifySpanBuild("");
        cn.iwgang.simplifyspan.SimplifySpanBuild spannableBuilder = builder.
                append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit("擅长:", mContext.getResources().getColor(R.color.colorAccent))).
                append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(bean.skilled));
        CharSequence charSequence = spannableBuilder.build();
        binding.thirdText.setText(charSequence);

        GlideUtils.show(mContext, binding.avatarImage, bean.thumbnailIcon, R.mipmap.head_portrait02);
    }
}
