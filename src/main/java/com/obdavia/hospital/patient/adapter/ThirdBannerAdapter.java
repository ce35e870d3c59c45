/*
 * Shows ThirdBannerBean images as banners, each sized to 70% of the screen width. Every banner
 * except the last gets a fixed right margin as a gap. Images load through GlideUtils, and a tap
 * reports the banner to the optional OnBannerClickListener. Width and margin are worked out once
 * in the constructor and reused on every bind.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ItemImageBaseBinding;
import com.obdavia.hospital.patient.bean.ThirdBannerBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class ThirdBannerAdapter extends ZAdapter {
    /**
     * On a 1080-pixel-wide screen this is (int)(1080 * 0.7) = 756 pixels, computed once when the
     * adapter is built.
     */
    private int itemWidth ;
    /**
     * The gap in pixels between neighbouring banners, taken from R.dimen.horizontal_margin.
     */
    private int margin;
    private OnBannerClickListener listener;

    public interface OnBannerClickListener {
        void onBannerClick(ThirdBannerBean bean);
    }

    public ThirdBannerAdapter(Context context, List datas) {
        super(context, datas);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        itemWidth = (int) (displayMetrics.widthPixels * 0.7f);
        margin = mContext.getResources().getDimensionPixelSize(R.dimen.horizontal_margin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_third_banner;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindBanner((ItemImageBaseBinding) itemBinding, position);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void bindBanner(final ItemImageBaseBinding binding, final int position) {
        final ThirdBannerBean banner = (ThirdBannerBean) mDatas.get(position);

        ImageView imageView = binding.imageView;
        // The cast needs the image view's parent in item_third_banner to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = itemWidth;

        // Only the last banner skips the right margin, so the list does not end with a trailing
        // gap.
        if (position != mDatas.size() - 1) {
            params.rightMargin = margin;
        }

        imageView.setLayoutParams(params);
        // A colour resource, not an image, is passed as the placeholder here.
        GlideUtils.show(mContext, imageView, banner.image_url, R.color.colorAccent);
        // The handler captures this position's banner and calls the listener only when one is set.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClick(banner);
                }
            }
        });
    }
}
