/*
 * Draws a ring of eight dots that pulse in size and fade in and out one after another.
 * onCreateAnimators builds a looping scale animator and alpha animator for each dot. Their
 * listeners write into the scaleFloats and alphas arrays and request a redraw, and draw reads
 * those arrays on every frame. Both loops index the arrays 0 to 7, so each array needs at least
 * eight entries.
 */
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * 动画
 */

public class BallSpinFadeLoaderIndicator extends com.wang.avi.Indicator {

    /**
     * Per-dot scale and alpha, with index i matching dot i; dots start at full size and full
     * opacity until the animators first update them.
     */
    float[] scaleFloats = new float[]{1, 1, 1, 1, 1, 1, 1, 1};
    int[] alphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255,};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Dot radius is a tenth of the width: for width 100 it is 10 and the ring radius is 40, so
        // dot 2 at angle pi/2 lands at (50, 90) and its edge just reaches 100.
        float radius = getWidth() / 10;
        for (int i = 0; i < 8; i++) {
            // save/restore keeps each dot's translate and scale from carrying over to the next
            // dot.
            canvas.save();
            // Eight dots 45 degrees apart on a ring of radius getWidth()/2 - radius, which keeps each dot
            // inside that span.
            Point point = circleAt(getWidth(), getHeight(), getWidth() / 2 - radius, Math.PI / 4 * i);
            canvas.translate(point.x, point.y);
            // Scaling after translating shrinks the dot about its own centre rather than the
            // canvas origin.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Start delays step 120 ms for the first seven dots and 60 ms for the eighth, so the
        // shrink-and-fade travels around the ring.
        final int[] delays={0,120,240,360,480,600,720,780,840};
        for (int i = 0; i < 8; i++) {
            // index is a final copy of i, so each listener writes only its own dot's slot.
            final int index=i;
            // Each 1000 ms loop takes a dot from full size to 0.4 and back; the alpha loop below
            // runs in step from 255 to 77 and back, with the same delay.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 77, 255);
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(delays[i]);
            addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }

    /**
     * Returns the point at the given angle in radians on a circle centred at half the width and
     * height; angle 0 points right and grows toward +y.
     */
    Point circleAt(int width, int height, float radius, double angle) {
        return new Point(
                (float) (width / 2 + Math.cos(angle) * radius),
                (float) (height / 2 + radius * Math.sin(angle))
        );
    }

    final class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
