/*
 * Lists selectable items in a ListView, each row with a label and a checkbox tied to its bean's
 * isChoose flag. Ticking a box writes the choice straight into the caller's beans. Rows reuse
 * views through a holder kept in the view's tag. With two or more items the first row gets
 * selector_shap_top_white and the rest selector_bg.
 */
package com.melvarex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.R;
import com.melvarex.base.bean.MuiltyChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选的适配器
 */

public class MuiltyChooseAdapter extends BaseAdapter {

    private Context mContext;
    private List<MuiltyChooseBean> mChooseBeanList;
    private LayoutInflater mInflater;

    public MuiltyChooseAdapter(Context context, List<MuiltyChooseBean> chooseBeanList) {
        if (chooseBeanList == null) {
            chooseBeanList = new ArrayList<>();
        }
        mContext = context;
        mChooseBeanList = chooseBeanList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mChooseBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mChooseBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        MuiltyChooseHolder myViewHolder;
        int size = getCount();
        final MuiltyChooseBean muiltyChooseBean = mChooseBeanList.get(i);
        // A recycled view already carries its holder in the tag, so inflation and view lookups run
        // only for new rows.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_muity_choose, viewGroup, false);
            myViewHolder = new MuiltyChooseHolder();
            myViewHolder.mTextView = (TextView) view.findViewById(R.id.tv);
            myViewHolder.mCheckBox = (CheckBox) view.findViewById(R.id.cb);
            myViewHolder.mLayout = (RelativeLayout) view.findViewById(R.id.rl);
            view.setTag(myViewHolder);
        } else {
            myViewHolder = (MuiltyChooseHolder) view.getTag();
        }
        // With a single item no background is set here, so the row keeps its layout's own.
        if (size > 1) {
            if (i == 0) {
                myViewHolder.mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.selector_shap_top_white));
            } else {
                myViewHolder.mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.selector_bg));
            }
        }

        myViewHolder.mTextView.setText(muiltyChooseBean.name);
        // Clearing the listener before setChecked keeps the restored state on a recycled row from
        // firing the previous bind's listener and overwriting another bean's flag.
        myViewHolder.mCheckBox.setOnCheckedChangeListener(null);
        myViewHolder.mCheckBox.setChecked(muiltyChooseBean.isChoose);
        myViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The bean is captured per bind, so the flag lands on the item this row currently
                // shows.
                muiltyChooseBean.isChoose = b;
            }
        });
        return view;
    }

    class MuiltyChooseHolder {
        public TextView mTextView;
        public CheckBox mCheckBox;
        public RelativeLayout mLayout;
    }
}
