/*
 * Lists the doctors of a department, binding each row to its doctor bean and loading the thumbnail
 * with a portrait placeholder. Before binding, the specialty text is given a fixed label prefix
 * and written back into the bean, so the binding shows the labelled text.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FamousDepDoctorItemBinding;
import com.obdavia.hospital.patient.bean.FamousDepDoctor;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FamousDetailDoctorAdapter extends ZAdapter<FamousDepDoctor,FamousDepDoctorItemBinding>{

    public FamousDetailDoctorAdapter(Context context, List<FamousDepDoctor> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_detail_doctor;
    }

    @Override
    public void onBind(FamousDepDoctorItemBinding binding, int position) {
        bindDoctor(binding,position);
    }

    public void bindDoctor(FamousDepDoctorItemBinding binding, int position){
        FamousDepDoctor famousDoc = mDatas.get(position);
        String skilled = famousDoc.skilled;
        // Null or empty specialty text becomes just the label.
        if(TextUtils.isEmpty(skilled)){
            skilled = "";
        }
        // The labelled text is stored in the bean, so this check stops a rebind of the same row
        // from adding the label a second time.
        if(!skilled.startsWith("擅长:")){
            skilled = "擅长:"+skilled;
        }
        famousDoc.skilled = skilled;
        binding.setFamousDepDoctor(famousDoc);
        GlideUtils.show(mContext,binding.avatar,famousDoc.thumbnailIcon,R.mipmap.head_portrait02);
    }
}
