/*
 * Lists doctor teams. Each row shows a team name clipped to ten characters, the bound
 * FamilyDoctorTeamBean, an avatar with a default image and an introduction line led by an
 * accent-coloured label. A tap on the container goes to the listener's primary callback and a tap
 * on the hospital name to its secondary one.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamilyDoctorTeamItemBinding;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamilyDoctorTeamAdapter extends ZAdapter<FamilyDoctorTeamBean,FamilyDoctorTeamItemBinding> {

    public FamilyDoctorTeamAdapter(Context mContext, List<FamilyDoctorTeamBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_family_doctor_team;
    }

    @Override
    public void onBind(FamilyDoctorTeamItemBinding binding, int position) {
        final FamilyDoctorTeamBean bean = mDatas.get(position);

        // A name longer than ten characters is cut to its first ten plus "..", so a 12-character
        // name shows 10 characters and two dots; a name of exactly ten is shown whole.
        if(!TextUtils.isEmpty(bean.teamName)&&bean.teamName.length()>10){
           String substring = bean.teamName.substring(0, 10);
            String temp = substring+"..";
            binding.trueName.setText(temp);
        }else {
            binding.trueName.setText(bean.teamName);
        }

        binding.setFamilyDoctorTeamBean(bean);

        GlideUtils.show(mContext, binding.avatar, bean.thumbnailIcon, R.mipmap.head_portrait02);

        // The builder starts empty and appends a coloured "介绍:" label, then the plain instructions
        // text, giving one CharSequence with two styles.
        cn.iwgang.simplifyspan.SimplifySpanBuild builder = new cn.iwgang.simplifyspan.SimplifySpanBuild("");
        cn.iwgang.simplifyspan.SimplifySpanBuild spannableBuilder = builder.
                append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit("介绍:", mContext.getResources().getColor(R.color.colorAccent))).
                append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(bean.instructions));
        CharSequence charSequence = spannableBuilder.build();
        binding.skill.setText(charSequence);

        //整项都可点击
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPrimaryClick(bean);
                }
            }
        });
        // The hospital name has its own click listener, so a tap there fires the secondary
        // callback rather than the container's primary one.
        binding.hospitalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondaryClick(bean);
                }
            }
        });

    }

    public void setListener(FamilyDoctorTeamListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; both handlers read it at click time and do nothing while
     * it is null.
     */
    private FamilyDoctorTeamListener listener;
    public interface FamilyDoctorTeamListener{
        void onPrimaryClick(FamilyDoctorTeamBean bean);//整项点击
        void onSecondaryClick(FamilyDoctorTeamBean bean);
    }
}
