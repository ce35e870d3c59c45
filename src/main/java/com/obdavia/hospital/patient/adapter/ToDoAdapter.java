package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ItemRecordBaseBinding;
import com.obdavia.hospital.patient.bean.ToDoItem;
import com.melvarex.base.utils.PraseUtil;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * @description: 待处理事项
 */

public class ToDoAdapter extends ZAdapter {
    /**
     * The same for every row; 0 and 1 pick the two state labels, and any other value sets no
     * label.
     */
    private int status;

    public ToDoAdapter(Context mContext, List<ToDoItem> mDatas, int status) {
        super(mContext, mDatas);
        this.status = status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_todo_layout;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bind((ItemRecordBaseBinding) binding, position);
    }

    public void bind(ItemRecordBaseBinding binding, int position) {
        ToDoItem toDoItem = (ToDoItem) mDatas.get(position);
        // The same createTime string is formatted twice, once as month and day and once as hours
        // and minutes.
        binding.dateView.setText(PraseUtil.longStr2DateStr(toDoItem.createTime, "MM月dd日"));
        binding.timeView.setText(PraseUtil.longStr2DateStr(toDoItem.createTime, "HH:mm"));
        // The constant is on the left, so a null forwordId falls through to the doctor_fm icon
        // without an exception; each of the three codes has its own icon.
        if ("D0001".equals(
                toDoItem.forwordId)) {
            binding.imageView.setImageResource(R.mipmap.unbundling);
        } else if ("D0002".equals(toDoItem.forwordId)) {
            binding.imageView.setImageResource(R.mipmap.binding);
        } else if ("D0003".equals(toDoItem.forwordId)) {
            binding.imageView.setImageResource(R.mipmap.consultation1);
        } else {
            binding.imageView.setImageResource(R.mipmap.doctor_fm);
        }
        binding.descView.setText(TextUtils.isEmpty(toDoItem.describe) ? "" : toDoItem.describe);

        switch (status) {
            case 0:
                binding.stateView.setText("已处理");
                break;
            case 1:
                binding.stateView.setText("待处理");
                break;
        }
    }
}
