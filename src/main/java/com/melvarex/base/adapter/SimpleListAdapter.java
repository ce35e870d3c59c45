/*
 * Shows a list of strings in a ListView, one text row each, with each row's background chosen by
 * its position. The first row gets the top drawable, the last row the bottom one, rows between get
 * selector_bg, and a list of one row gets selector_shap_white.
 */
package com.melvarex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvarex.base.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater mInflater;

    public SimpleListAdapter(List<String> datas, Context context) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas = datas;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SimpleListViewHolder myViewHolder;
        String value = mDatas.get(i);
        // New rows inflate and store their holder in the tag, and recycled rows read it back.
        if (view == null) {
            myViewHolder = new SimpleListViewHolder();
            view = mInflater.inflate(R.layout.item_simple_list, viewGroup, false);
            myViewHolder.mTextView = (TextView) view.findViewById(R.id.tv);
            view.setTag(myViewHolder);
        } else {
            myViewHolder = (SimpleListViewHolder) view.getTag();
        }
        myViewHolder.mTextView.setText(value);

        // Backgrounds are set on every bind because a recycled row may have been first or last
        // before; with three items, rows 0, 1 and 2 get the top, middle and bottom drawables.
        int listSize = getCount();
        if (listSize > 1) {
            if (i == 0) {
                myViewHolder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.selector_shap_top_white));
            } else if (i == listSize - 1) {
                myViewHolder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.selector_shap_bottom_white));
            } else {
                myViewHolder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.selector_bg));
            }
        } else if (listSize == 1) {
            // A lone row gets its own drawable instead of the top or bottom one.
            myViewHolder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.selector_shap_white));
        }
        return view;
    }

    public class SimpleListViewHolder {
        public TextView mTextView;
    }
}
