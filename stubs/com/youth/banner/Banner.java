// Stand-in for banner 1.4's Banner: pages through the given images, advances on its own every
// two seconds while auto play runs, and reports taps by position.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY_MILLIS = 2000;

    private final ViewPager mViewPager;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // Jumps from the last page back to the first with a backward scroll; the library
                // instead pages on endlessly forward through extra copies of the end pages.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // A transformer that cannot be instantiated throws here; the library logs the failure
            // and carries on.
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * No indicator dots or titles are drawn here; the library shows a circle indicator by default.
     */
    public Banner start() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) {
                    mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(mAdvance);
        postDelayed(mAdvance, DELAY_MILLIS);
    }

    public void stopAutoPlay() {
        removeCallbacks(mAdvance);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
