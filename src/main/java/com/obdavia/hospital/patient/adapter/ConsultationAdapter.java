/*
 * Binds each consultation row in a recycler list, showing the asker's avatar, name and question
 * text, plus a nested list of answers. onBind casts the generic binding to CommentBinding and
 * hands it to bindItem, which reads the Consultation at that position from mDatas. Each bind
 * builds a fresh DrugAnswerAdapter over its own copy of the answers. A tap on the reply icon
 * reports the row position through OnAnswerClickListener, so that listener must be set before any
 * reply icon is clicked.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.CommentBinding;
import com.obdavia.hospital.patient.bean.Answer;
import com.obdavia.hospital.patient.bean.Consultation;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationAdapter extends ZAdapter {
    private OnAnswerClickListener listener;

    public ConsultationAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(final CommentBinding binding, final int position) {
        Consultation consultation = (Consultation) mDatas.get(position);
        GlideUtils.show(mContext, binding.avatar, consultation.thumbnailIcon, R.mipmap.head_portrait01);
        binding.nameText.setText(TextUtils.isEmpty(consultation.trueName) ? "" : consultation.trueName);
        binding.contentText.setText(TextUtils.isEmpty(consultation.content) ? "" : consultation.content);

        // The nested list gets a new layout manager and adapter on every bind, so a recycled row
        // never keeps the previous item's answers; the list is filled and notified only when
        // answers exist.
        List<Answer> answers = new ArrayList<>();
        binding.commentList.setLayoutManager(new LinearLayoutManager(mContext));
        DrugAnswerAdapter adapter = new DrugAnswerAdapter(mContext, answers);
        binding.commentList.setAdapter(adapter);

        if (consultation.listAnswer != null && consultation.listAnswer.size() > 0) {
            answers.addAll(consultation.listAnswer);
            adapter.notifyDataSetChanged();
        }
        binding.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                listener.onAnswerClick(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consultation_layout;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((CommentBinding) binding, position);
    }

    /**
     * Receives the row position whose reply icon was tapped.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(int position);
    }
}
