/*
 * Animates five small coloured bubbles, staggered 200 ms apart. Each starts at the bottom centre
 * of a given area and drifts to a random x at the top while fading out. Each bubble is its own
 * ImageView, added for the animation and removed when it ends. setDefaultDrawableList must be
 * called first, because startAnimation does nothing while the drawable list is empty.
 */
package com.melvarex.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bubbles that rise from the bottom middle to the top and fade, e.g. after a like.
 */
public class BubbleView extends FrameLayout {

    private static final int BUBBLE_COUNT = 5;

    /**
     * One drawable is picked at random per bubble; the same instances are shared by many
     * ImageViews.
     */
    private final List<Drawable> mDrawables = new ArrayList<>();
    private final Random mRandom = new Random();

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Round bubbles in a few colours.
     */
    public void setDefaultDrawableList() {
        // Clearing first keeps repeated calls from adding the same colours again.
        mDrawables.clear();
        for (String color : new String[]{"#FF5A5A", "#FFB400", "#1AAD19", "#3D8EFF", "#B04DFF"}) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(color));
            mDrawables.add(drawable);
        }
    }

    /**
     * Sends the bubbles up through a width x height area.
     */
    public void startAnimation(int width, int height) {
        if (mDrawables.isEmpty()) {
            return;
        }
        // 24 dp in pixels, e.g. 72 px at density 3.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < BUBBLE_COUNT; i++) {
            final ImageView bubble = new ImageView(getContext());
            bubble.setImageDrawable(mDrawables.get(mRandom.nextInt(mDrawables.size())));
            // Starts centred at the bottom edge, e.g. width 1080 and size 72 give x 504 and y
            // height − 72.
            bubble.setX((width - size) / 2f);
            bubble.setY(height - size);
            addView(bubble, new LayoutParams(size, size));
            // End x is random in [0, width − size), and max(1, …) keeps the nextInt bound positive
            // when the area is no wider than a bubble. Bubble i waits i·200 ms, so the last starts
            // at 800 ms and ends at 2300 ms.
            bubble.animate()
                    .x(mRandom.nextInt(Math.max(1, width - size)))
                    .y(0)
                    .alpha(0)
                    .setStartDelay(i * 200L)
                    .setDuration(1500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Each bubble removes itself once faded, so repeated animations don't
                            // pile up children.
                            removeView(bubble);
                        }
                    });
        }
    }
}
