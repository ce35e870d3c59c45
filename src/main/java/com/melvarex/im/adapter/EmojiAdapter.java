/*
 * RecyclerView adapter that shows each Emoji's drawable in a tappable cell. It forwards taps to an
 * optional OnEmojiAdapterListener. The item height is fixed when the adapter is constructed, so
 * every row is sized the same way: either a set pixel height or vertical margins around the
 * layout's own height.
 */
package com.melvarex.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melvarex.im.R;
import com.melvarex.im.bean.Emoji;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiHolder> {
    private Context mContext;
    private List<Emoji> mEmojiList;
    private LayoutInflater mInflater;
    private int mItemHeight;
    private OnEmojiAdapterListener mOnEmojiAdapterListener;

    public void setOnEmojiAdapterListener(OnEmojiAdapterListener onEmojiAdapterListener) {
        mOnEmojiAdapterListener = onEmojiAdapterListener;
    }

    public EmojiAdapter(Context context, int itemHeight, List<Emoji> emojiList) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        mEmojiList = emojiList == null ? new ArrayList<Emoji>() : emojiList;
        mItemHeight = itemHeight;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_im_emoji, parent, false);
        return new EmojiHolder(view);
    }

    @Override
    public int getItemCount() {
        return mEmojiList.size();
    }

    @Override
    public void onBindViewHolder(EmojiHolder holder, int position) {
        final Emoji emoji = mEmojiList.get(position);
        holder.mImageView.setImageResource(emoji.res);
        //没有指定高度时用上下边距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mLayout.getLayoutParams();
        // An itemHeight of 0 or less, for example 0, keeps the layout's height and adds
        // R.dimen.block as top and bottom margins. A positive value, for example 120, sets the
        // height to 120 px and leaves the margins untouched.
        if (mItemHeight <= 0) {
            params.topMargin = mContext.getResources().getDimensionPixelOffset(com.melvarex.im.R.dimen.block);
            params.bottomMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.block);
        } else {
            params.height = mItemHeight;
        }
        // Reassigning the edited params asks the view to lay itself out again with the new height
        // or margins.
        holder.mLayout.setLayoutParams(params);

        // The listener is rebuilt on each bind so a recycled cell reports its current emoji; it
        // does nothing while no adapter listener is set.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmojiAdapterListener != null) {
                    mOnEmojiAdapterListener.onItemclick(emoji);
                }
            }
        });
    }

    public class EmojiHolder extends RecyclerView.ViewHolder {
        public FrameLayout mLayout;
        public ImageView mImageView;

        public EmojiHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv);
            mLayout = (FrameLayout) itemView.findViewById(R.id.fl);
        }
    }

    public interface OnEmojiAdapterListener {
        void onItemclick(Emoji emoji);
    }
}
