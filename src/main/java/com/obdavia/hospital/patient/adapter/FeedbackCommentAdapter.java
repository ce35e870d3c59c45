/*
 * Lists feedback comments by handing each comment bean, unchanged, to the row's data binding.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FeedBackCommentBean;
import com.obdavia.hospital.patient.binding.FeedBackCommentItemBase;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FeedbackCommentAdapter extends ZAdapter<FeedBackCommentBean,FeedBackCommentItemBase>{

    public FeedbackCommentAdapter(Context context, List<FeedBackCommentBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedback_comment;
    }

    @Override
    public void onBind(FeedBackCommentItemBase binding, int position) {
        bindComment(binding,position);
    }

    public void bindComment(FeedBackCommentItemBase binding,int position){
        FeedBackCommentBean bean = mDatas.get(position);

        binding.setFeedBackComment(bean);
    }
}
