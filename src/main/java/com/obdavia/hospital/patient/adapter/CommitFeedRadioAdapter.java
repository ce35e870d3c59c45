/*
 * Lists picked images followed by one voice-recording slot, for a feed being composed. Positions
 * below images.size() are image rows (type 1), and the position equal to images.size() is the
 * voice row (type 2), shown only while feedBean is non-null. Taps go to the optional
 * FeedActionListener: image taps with position and item, and voice taps and long presses from the
 * last row. The listener must be set before rows are bound, because click handlers are attached
 * only when it is non-null at bind time.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.CommitFeedRadioBean;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件名: CommitFeedRadioAdapter.java
 * @包名: com.obdavia.hospital.patient.adapter
 */

public class CommitFeedRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the voice recording for the last slot; null hides that slot.
     */
    private CommitFeedRadioBean feedBean;
    private List<ImageItem> images;
    private Context context;
    private LayoutInflater inflater;
    private FeedActionListener listener;

    /**
     * Receives taps from the rows; voice taps pass the row's icon view along with the bean.
     */
    public interface FeedActionListener {
        void onImageClick(int position, ImageItem image);

        void onRadioClick(CommitFeedRadioBean radio, ImageView iv);

        void onRadioLongClick();
    }

    /**
     * Rebinds every row so the last slot shows the new bean, or hides when the bean is null.
     */
    public void setFeedBean(CommitFeedRadioBean feedBean) {
        this.feedBean = feedBean;
        notifyDataSetChanged();
    }

    public void setListener(FeedActionListener listener) {
        this.listener = listener;
    }

    public CommitFeedRadioAdapter(Context context, List<ImageItem> images) {
        // A null list becomes an empty one, leaving only the voice slot. A non-null list is kept
        // as the same object, so the caller's later changes show after a notify.
        if (images == null) {
            images = new ArrayList<>();
        }
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 1 and 2 occur, because getItemViewType returns nothing else.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View imageItemView = inflater.inflate(R.layout.item_commit_feed_img, parent, false);
                holder = new ImageHolder(imageItemView);
                break;
            case 2:
                View radioItemView = inflater.inflate(R.layout.item_commit_feed_radio, parent, false);
                holder = new RadioHolder(radioItemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                final ImageItem item = images.get(position);
                ImageHolder holder2 = (ImageHolder) holder;
                GlideUtils.show(context,holder2.imageView, item.path, R.mipmap.default_image);
                if (listener != null) {
                    holder2.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onImageClick(position, item);
                        }
                    });
                }
                break;
            case 2:
                // Both branches set visibility, so a reused row never keeps the other state.
                if (feedBean != null) {
                    final RadioHolder radioHolder = (RadioHolder) holder;
                    radioHolder.container.setVisibility(View.VISIBLE);
                    radioHolder.durationView.setText("" + feedBean.duration);
                    if (listener != null) {
                        radioHolder.container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onRadioClick(feedBean, radioHolder.iconView);
                            }
                        });
                        radioHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                listener.onRadioLongClick();
                                // Returning true consumes the long press, so no click follows it.
                                return true;
                            }
                        });
                    }
                } else {
                    ((RadioHolder) holder).container.setVisibility(View.GONE);
                }
                break;
        }
    }

    // one extra slot at the end for the voice item
    @Override
    public int getItemCount() {
        // For example, two images give a count of 3, with positions 0 and 1 as images and 2 as the
        // voice slot. No images gives just the voice slot.
        return images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == images.size() ? 2 : 1;
    }

    /**
     * Holds the single image view of an image row.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Holds the voice row's container, icon and duration text, looked up once when the row is
     * created.
     */
    static class RadioHolder extends RecyclerView.ViewHolder {
        public TextView durationView;
        public ImageView iconView;
        public LinearLayout container;

        public RadioHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            durationView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

}
