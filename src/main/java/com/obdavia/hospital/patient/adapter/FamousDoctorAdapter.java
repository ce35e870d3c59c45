/*
 * Lists doctors, binding each row to its doctor bean after adding a fixed label prefix to the
 * specialty text. The avatar is loaded from the thumbnail with a portrait placeholder. The
 * labelled text is written back into the bean, so the bound view reads it from there.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamousDocItemBinding;
import com.obdavia.hospital.patient.bean.FamousDoc;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamousDoctorAdapter extends ZAdapter<FamousDoc,FamousDocItemBinding>{

    public FamousDoctorAdapter(Context context, List<FamousDoc> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_doctor;
    }

    @Override
    public void onBind(FamousDocItemBinding binding, int position) {
        bindDoctor(binding,position);
    }

    public void bindDoctor(FamousDocItemBinding binding, int position){
        FamousDoc famousDoc = mDatas.get(position);
        // A null entry is skipped and the row is not touched.
        if(famousDoc==null){
            return;
        }
        String skilled = famousDoc.skilled;
        // Null or empty specialty text becomes just the label.
        if(TextUtils.isEmpty(skilled)){
            skilled = "";
        }
        // The prefix test keeps rebinds from stacking the label, because the previous bind already
        // stored the labelled text in this bean.
        if(!skilled.startsWith("擅长:")){
            skilled = "擅长:"+skilled;
        }
        famousDoc.skilled = skilled;
        binding.setFamousDoc(famousDoc);
        GlideUtils.show(mContext,binding.avatar,famousDoc.thumbnailIcon,R.mipmap.head_portrait02);
    }
}
