/*
 * Lists clinics with their addresses. Before the row is bound to the bean, the introduction and
 * the address are each turned into a labelled line and written back into the bean. The clinic
 * image is loaded with a placeholder.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamousClinicItemBase;
import com.obdavia.hospital.patient.bean.FamousClinic;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamousMoreHospitalAdapter extends ZAdapter<FamousClinic,FamousClinicItemBase>{

    public FamousMoreHospitalAdapter(Context context, List<FamousClinic> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_more_hospital;
    }

    @Override
    public void onBind(FamousClinicItemBase binding, int position) {
        bindClinicWithAddress(binding,position);
    }

    public void bindClinicWithAddress(FamousClinicItemBase binding,int position){
        FamousClinic famousClinic = mDatas.get(position);
        // A null entry is skipped without binding.
        if(famousClinic == null){
            return;
        }
        String introduction = famousClinic.introduction;
        // An empty introduction becomes just the label. Text that already has the label came from
        // an earlier bind and is kept as it is.
        if(TextUtils.isEmpty(introduction)){
            introduction = "诊所介绍：";
        }else if(!introduction.startsWith("诊所介绍：")){
            // HTML is reduced to plain text before the label goes in front; e.g. "<b>Open</b>
            // daily" becomes the label plus "Open daily".
            Spanned spanned = Html.fromHtml(introduction);
            introduction = "诊所介绍："+spanned.toString();

        }
        famousClinic.introduction = introduction;

        String address = famousClinic.address;
        // The address follows the same rule: empty becomes the bare label, an unlabelled value
        // gets the label in front, and an already labelled value is kept. This makes repeated
        // binds of one bean stable.
        if(TextUtils.isEmpty(address)){
            address = "地址：";
        }else if (!address.startsWith("地址：")) {
            address = "地址：" + address;
        }
        famousClinic.address = address;

        binding.setClinic(famousClinic);
        GlideUtils.show(mContext, binding.image, famousClinic.image, R.mipmap.img_placeholde);
    }
}
