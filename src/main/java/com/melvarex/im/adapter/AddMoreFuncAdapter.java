/*
 * RecyclerView adapter that shows each AddMoreFuncBean as an icon and a label. It forwards a tap
 * on a row's layout to an optional OnAddMoreFuncListener. The caller's list is held directly, so
 * changes to it appear only after the caller calls one of the adapter's notify methods.
 */
package com.melvarex.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.im.R;
import com.melvarex.im.bean.AddMoreFuncBean;

import java.util.List;

public class AddMoreFuncAdapter extends RecyclerView.Adapter<AddMoreFuncAdapter.AddMoreFuncHolder> {
    private Context mContext;
    private List<AddMoreFuncBean> mDatas;
    private LayoutInflater mInflater;
    private OnAddMoreFuncListener mOnAddMoreFuncListener;

    /**
     * The listener is read when a click happens rather than at bind time, so setting or clearing
     * it later takes effect on rows already shown; while it is null, taps do nothing.
     */
    public void setOnAddMoreFuncListener(OnAddMoreFuncListener onAddMoreFuncListener) {
        mOnAddMoreFuncListener = onAddMoreFuncListener;
    }

    /**
     * data is not replaced when null, unlike the other adapters here, so a non-null list is
     * expected before getItemCount is called.
     */
    public AddMoreFuncAdapter(Context context, List<AddMoreFuncBean> data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public AddMoreFuncHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_im_add_more_func, parent, false);
        return new AddMoreFuncHolder(view);
    }

    @Override
    public void onBindViewHolder(AddMoreFuncHolder holder, int position) {
        final AddMoreFuncBean addMoreFuncBean = mDatas.get(position);
        holder.mImageView.setImageResource(addMoreFuncBean.imageResId);
        holder.mTextView.setText(addMoreFuncBean.name);
        // A fresh click listener is attached on every bind so that a recycled holder reports the
        // bean for its current position, not the one it last showed.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddMoreFuncListener != null) {
                    mOnAddMoreFuncListener.onItemClick(addMoreFuncBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the icon, label and clickable container, looked up by the ids iv, tv and rl in
     * item_im_add_more_func.
     */
    static class AddMoreFuncHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mLayout;
        public ImageView mImageView;
        public TextView mTextView;

        public AddMoreFuncHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    public interface OnAddMoreFuncListener {
        void onItemClick(AddMoreFuncBean addMoreFuncBean);
    }
}
