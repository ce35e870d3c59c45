/*
 * Shows one reply per Answer item. The header is the replier's trueName plus a fixed reply suffix,
 * with an extra bracketed tag when msg_type is "2", and the body is the reply content.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.QaAnswerItemBaseBinding;
import com.obdavia.hospital.patient.bean.Answer;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @description: 问答
 */

public class DrugAnswerAdapter extends ZAdapter {

    public DrugAnswerAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug_answer_layout;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((QaAnswerItemBaseBinding) binding, position);
    }

    public void bind(QaAnswerItemBaseBinding binding, int position) {
        Answer drugToDoListData = (Answer) mDatas.get(position);
        // equals is called on msg_type, so every item needs a non-null msg_type.
        if (drugToDoListData.msg_type.equals("2")) {
            binding.answerView.setText(drugToDoListData.trueName + "(医生)" + "回复:");
        } else {
            binding.answerView.setText(drugToDoListData.trueName + "回复:");
        }
        // Null or empty content shows as empty text.
        binding.nameView.setText(TextUtils.isEmpty(drugToDoListData.content)?"":drugToDoListData.content);
    }
}
