/*
 * Lists feedback entries through data binding. Before each row is bound, the entry's creation time
 * is reformatted with StringUtils.getTime and stored back into the bean, so the bound view reads
 * the reformatted text.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FeedBackItemBase;
import com.obdavia.hospital.patient.bean.FeedBack;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class FeedBackAdapter extends ZAdapter<FeedBack,FeedBackItemBase>{

    public FeedBackAdapter(Context context, List<FeedBack> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feed_back;
    }

    @Override
    public void onBind(FeedBackItemBase binding, int position) {
        bindFeedBack(binding,position);
    }

    public void bindFeedBack(FeedBackItemBase binding,int position){
        FeedBack bean = mDatas.get(position);
        String createTime = bean.createTime;
        // Only non-empty times are converted. The converted value replaces the bean's field, so a
        // later bind of the same entry passes that already converted text to getTime again.
        if(!TextUtils.isEmpty(bean.createTime)){
            String time = StringUtils.getTime(bean.createTime);
            bean.createTime = time;
        }
        binding.setFeedBack(bean);
    }
}
