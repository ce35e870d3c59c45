/*
 * Displays a list of images in a RecyclerView with Glide, with every row using the same layout.
 * When built with a column count, each image is sized so that many images plus their margins fill
 * the screen width.
 */
package com.melvarex.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示的简单图片适配器
 */

public class SimpleImageAdapter extends RecyclerView.Adapter<SimpleImageAdapter.ImageHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mDatas;
    /**
     * -1 means no column count was given, so cells keep the layout's own size.
     */
    private int mColum = -1;
    private int mScreenWidth;
    private int mPadingWidth;


    public SimpleImageAdapter(Context context, List<ImageItem> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mContext = context;
        mDatas = datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public SimpleImageAdapter(Context context, List<ImageItem> datas, int column) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mContext = context;
        mDatas = datas;
        this.mInflater = LayoutInflater.from(mContext);
        this.mColum = column;
        // Screen width and margin are read only for a column count, since only the holder's sizing
        // uses them.
        if (mColum != -1) {
            mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            mPadingWidth = context.getResources().getDimensionPixelOffset(R.dimen.horizontal_margin);
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_img_upload, parent, false);
        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Glide.with(mContext)
                .load(mDatas.get(position).path)
                .into(holder.img);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public ImageHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.iv);
            // Zero is excluded too because the width is divided by the column count.
            if (mColum != -1 && mColum != 0) {
                // The cast requires the image's parent in item_img_upload to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                // Each of the column+1 gaps takes one margin: a 1080-pixel screen, 3 columns and a
                // 30-pixel margin give (1080 - 120) / 3 = 320.
                int width = (mScreenWidth - mPadingWidth * (mColum + 1)) / mColum;
                layoutParams.width = width;
                // Four or more columns give square cells, and fewer give a 5:4 box, e.g. 320 wide
                // by 256 high.
                if (mColum >= 4) {
                    layoutParams.height = width;
                } else {
                    layoutParams.height = width * 4 / 5;
                }
                img.setLayoutParams(layoutParams);
            }

        }
    }
}
