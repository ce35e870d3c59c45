/*
 * ListView adapter that shows a list of strings as text rows with rounded backgrounds chosen by
 * position. The first row gets a top-rounded shape, the last a bottom-rounded one and the rows
 * between a plain selector; a single row gets a fully rounded shape. Row views are reused through
 * a tag-based holder.
 */
package com.melvarex.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvarex.im.R;

import java.util.ArrayList;
import java.util.List;

public class ImSimpleListAdapter extends BaseAdapter {
    private List<String> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    public ImSimpleListAdapter(List<String> data, Context context) {
        // A null list becomes an empty one, so getCount returns 0 and no rows are drawn.
        mDatas = data == null ? new ArrayList<String>() : data;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String data = mDatas.get(position);
        SimpleListViewHolder holder;
        // A new view is inflated only when there is none to reuse; its holder is stored as the
        // view's tag and read back on later calls.
        if (convertView == null) {
            holder = new SimpleListViewHolder();
            convertView = mInflater.inflate(R.layout.item_im_simple_list, parent, false);
            holder.mTextView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (SimpleListViewHolder) convertView.getTag();
        }
        holder.mTextView.setText(data);
        // With 3 items, position 0 gets the top shape, 1 the plain selector and 2 the bottom
        // shape. Every branch sets a background, so a reused row never keeps the shape it had at
        // another position.
        int count = getCount();
        if (count > 1) {
            if (position == 0) {
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.im_selector_shap_top_white));
            } else if (position == count - 1) {
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.im_selector_shap_bottom_white));
            } else {
                holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.im_selector_bg));
            }
        } else if (count == 1) {
            holder.mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.im_selector_shap_white));
        }
        return convertView;
    }

    public class SimpleListViewHolder {
        public TextView mTextView;
    }
}
