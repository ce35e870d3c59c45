/*
 * Lists departments by binding each row to its department bean and loading the department image
 * with a placeholder. The description view is then filled separately with a coloured label
 * followed by the introduction, converted from HTML to plain text. Unlike the clinic adapters,
 * this one leaves the bean's introduction unchanged.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamousDepItemBinding;
import com.obdavia.hospital.patient.bean.FamousDep;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import java.util.List;

public class FamousDepartmentAdapter extends ZAdapter<FamousDep,FamousDepItemBinding>{

    public FamousDepartmentAdapter(Context context, List<FamousDep> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_department;
    }

    @Override
    public void onBind(FamousDepItemBinding binding, int position) {
        bindDepartment(binding,position);
    }

    public void bindDepartment(FamousDepItemBinding binding,int position){
        FamousDep famousDep = mDatas.get(position);
        if(famousDep==null){
            return;
        }
        binding.setFamousDep(famousDep);

        String htmlDescription = famousDep.introduction;
        String showText = "";
        // With no introduction, showText stays empty and only the label appears.
        if(!TextUtils.isEmpty(htmlDescription)){
            // Tags are stripped, so e.g. "<p>Cardiology</p>" shows as its plain text.
            Spanned spanned = Html.fromHtml(htmlDescription);
            showText = spanned.toString();
        }
        // The builder starts from an empty string. It appends the label in colorText, then the
        // plain introduction with no colour of its own.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild("").
                append(new SpecialTextUnit("科室介绍: ", mContext.getResources().getColor(R.color.colorText))).
                append(new SpecialTextUnit(showText));

        // Set directly on the view after the data-binding call, so this styled text is what the
        // description view ends up showing.
        binding.description.setText(simplifySpanBuild.build());

        GlideUtils.show(mContext,binding.avatar,famousDep.image,R.mipmap.img_placeholde);
    }
}
