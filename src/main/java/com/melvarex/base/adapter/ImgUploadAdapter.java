/*
 * Shows picked images in a RecyclerView followed by one extra add cell: the item count is the
 * image count plus one, and the last position has type TYPE_ADD. Each view type inflates its own
 * layout and holder. Taps go to an optional OnImgUploadListener, an image tap with its position
 * and the add cell through onAdd. The list is stored as given, so the caller changes it and then
 * notifies the adapter.
 */
package com.melvarex.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传适配器
 */

public class ImgUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mDatas;
    private OnImgUploadListener mOnImgUploadListener;

    /**
     * Clicks read the listener when they happen, so it can be set at any time and a null listener
     * simply ignores taps.
     */
    public void setOnImgUploadListener(OnImgUploadListener onImgUploadListener) {
        mOnImgUploadListener = onImgUploadListener;
    }

    public ImgUploadAdapter(Context context, List<ImageItem> datas) {
        super();
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mContext = context;
        mDatas = datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case TYPE_NORMAL:
                itemView = mInflater.inflate(R.layout.item_img_upload, parent, false);
                holder = new NormalHolder(itemView);
                break;
            case TYPE_ADD:
                itemView = mInflater.inflate(R.layout.item_img_upload_add, parent, false);
                holder = new AddHolder(itemView);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type comes from position alone; with two images, positions 0 and 1 bind images and
        // position 2 binds the add cell.
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                NormalHolder normalHolder = (NormalHolder) holder;
                Glide.with(mContext)
                        .load(mDatas.get(position).path)
                        .into(normalHolder.img);
                // Listeners are reattached on every bind, replacing the one set when the holder
                // showed an earlier position.
                normalHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnImgUploadListener != null) {
                            mOnImgUploadListener.onImgItemClick(position);
                        }
                    }
                });
                break;
            case TYPE_ADD:
                AddHolder addHolder = (AddHolder) holder;
                addHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnImgUploadListener != null) {
                            mOnImgUploadListener.onAdd();
                        }

                    }
                });
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add cell, so an empty list still shows one item.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is one past the last image, e.g. size 3 makes position
        // 3 the add cell.
        if (position == mDatas.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public NormalHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    public class AddHolder extends RecyclerView.ViewHolder {
        public ImageView addView;

        public AddHolder(View itemView) {
            super(itemView);
            // Both holders look up the same view id, each in its own layout.
            addView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Tap callbacks: an image's index in the data list, or a request to add an image.
     */
    public interface OnImgUploadListener {
        void onImgItemClick(int position);

        void onAdd();
    }
}
