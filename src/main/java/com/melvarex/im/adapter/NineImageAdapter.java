/*
 * Lays out a list of image paths as a grid of cells inside a RecyclerView, with every cell size
 * taken as a fraction of one square dimension. The constructor reads that dimension once and keeps
 * the caller's list. onBindViewHolder chooses a cell size from the total item count, applies it to
 * both the item's RelativeLayout and its ImageView, then either loads the path through
 * ImUtils.show or fills an empty cell with a background colour. The holder finds the two views by
 * id once, so binding does not search the view tree again.
 */
package com.melvarex.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvarex.im.R;
import com.melvarex.im.utils.ImUtils;

import java.util.ArrayList;
import java.util.List;

public class NineImageAdapter extends RecyclerView.Adapter<NineImageAdapter.NineImageHolder> {
    private List<String> paths;
    private LayoutInflater mInflater;
    private int mWidth;
    private int mSpaceWidth;
    private Context mContext;

    public NineImageAdapter(Context context, List<String> pathList) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (pathList == null) {
            pathList = new ArrayList();
        }
        this.mContext = context;
        // The list is kept by reference, so the caller's later changes are what getItemCount and
        // binding see.
        this.paths = pathList;
        mInflater = LayoutInflater.from(mContext);
        // mWidth is the side of the square area in pixels, and every cell size below is mWidth,
        // half of it or a third of it.
        mWidth = mContext.getResources().getDimensionPixelSize(R.dimen.min_click);
        mSpaceWidth = mContext.getResources().getDimensionPixelSize(R.dimen.line);
    }

    @Override
    public NineImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NineImageHolder(mInflater.inflate(R.layout.item_im_nine_image, parent, false));
    }

    @Override
    public void onBindViewHolder(NineImageHolder holder, int position) {
        // Assumes position is below paths.size(), which RecyclerView keeps while getItemCount
        // matches the list.
        String path = paths.get(position);
        ImageView mImageView = holder.mImageView;
        RelativeLayout mLayout = holder.mLayout;
        // The casts require the item layout to have the ImageView inside a RelativeLayout, and
        // that RelativeLayout as the root attached to the RecyclerView.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) mLayout.getLayoutParams();
        // Example with mWidth 300 and four items: each cell is 150 by 150, giving two rows of two.
        // A count of 0 or above 9 matches no case, so the params keep whatever a previous bind or
        // the layout left.
        switch (getItemCount()) {
            case 1: {
                layoutParams1.width = mWidth;
                layoutParams1.height = mWidth;
                layoutParams.width = mWidth;
                layoutParams.height = mWidth;
            }
            break;
            // With two items and mWidth 300, the outer cell is 150 wide and 300 tall while the
            // image is 150 by 150.
            case 2: {
                layoutParams1.width = mWidth / 2;
                layoutParams1.height = mWidth;
                layoutParams.width = mWidth / 2;
                layoutParams.height = mWidth / 2;
            }
            break;
            case 3: {
                layoutParams1.width = mWidth / 3;
                layoutParams1.height = mWidth;
                layoutParams.width = mWidth / 3;
                layoutParams.height = mWidth / 3;
            }
            break;
            case 4: {
                layoutParams1.width = mWidth / 2;
                layoutParams1.height = mWidth / 2;
                layoutParams.width = mWidth / 2;
                layoutParams.height = mWidth / 2;
            }
            break;
            // Five or six items with mWidth 300 give 100 by 150 outer cells holding 100 by 100
            // images.
            case 5:
            case 6: {
                layoutParams1.width = mWidth / 3;
                layoutParams1.height = mWidth / 2;
                layoutParams.width = mWidth / 3;
                layoutParams.height = mWidth / 3;
            }
            break;
            case 7:
            case 8:
            case 9: {
                layoutParams1.width = mWidth / 3;
                layoutParams1.height = mWidth / 3;
                layoutParams.width = mWidth / 3;
                layoutParams.height = mWidth / 3;
            }
            break;
        }
        mLayout.setLayoutParams(layoutParams1);
        mImageView.setLayoutParams(layoutParams);
        // TextUtils.isEmpty covers both null and "", so either case gets the plain background
        // instead of a load.
        if (!TextUtils.isEmpty(path)) {
            ImUtils.show(mContext, mImageView, path, R.drawable.im_def_msg_portrait);
        } else {
            mImageView.setBackgroundColor(mContext.getResources().getColor(R.color.colorBackground));
        }

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class NineImageHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public RelativeLayout mLayout;

        public NineImageHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv);
            mLayout = itemView.findViewById(R.id.rl);
        }
    }
}
