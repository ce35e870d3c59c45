/*
 * Shows a list of clinics, binding each row to its clinic bean and loading the clinic image with a
 * placeholder. Before binding, the introduction is turned into one plain-text line that starts
 * with a fixed label. It is written back into the bean, so after a row is shown the list items
 * themselves hold the display text.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamousClinicItemBinding;
import com.obdavia.hospital.patient.bean.FamousClinic;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamousClinicAdapter extends ZAdapter<FamousClinic,FamousClinicItemBinding>{

    public FamousClinicAdapter(Context context, List<FamousClinic> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_hospital;
    }

    @Override
    public void onBind(FamousClinicItemBinding binding, int position) {
        bindClinic(binding,position);
    }

    public void bindClinic(FamousClinicItemBinding binding,int position){
        FamousClinic famousClinic = mDatas.get(position);
        // A null entry is skipped without touching the row.
        if(famousClinic == null){
            return;
        }
        String introduction = famousClinic.introduction;
        // A null or empty introduction becomes just the label.
        if(TextUtils.isEmpty(introduction)){
            introduction = "诊所介绍：";
        }else if(!introduction.startsWith("诊所介绍：")){
            // HTML tags are stripped before the label is added; e.g. "<b>Open</b> daily" becomes
            // the label followed by "Open daily".
            Spanned spanned = Html.fromHtml(introduction);
            introduction = "诊所介绍："+spanned.toString();

        }
        famousClinic.introduction = introduction;
        binding.setFamousClinic(famousClinic);
        GlideUtils.show(mContext, binding.avatar, famousClinic.image, R.mipmap.img_placeholde);
    }
}
