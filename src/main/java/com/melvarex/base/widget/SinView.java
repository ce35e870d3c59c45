/*
 * Draws an optional 16 dp grid and a horizontal wave through the view's vertical center, and can
 * scroll that wave to the left with a 3 second animation. The wave's period width shrinks as the
 * rate rises. setRate clamps the rate to 20..20000, and getSinwidthByRate maps it linearly to a
 * period between half the width and the one-thirtieth minimum that onMeasure computes, so the view
 * needs an exact width before drawing. Each onDraw rebuilds one Path from repeated pairs of
 * quadratic curves, starting at minus the animated offset. An optional listener is told when the
 * animation starts and ends.
 */
package com.melvarex.base.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melvarex.base.R;

/**
 * 展示正弦曲线，通过调整频率 改变正弦曲线形状
 * 关键path用法
 */

public class SinView extends View {

    private static final int MAX_HZ = 20000;
    private static final int MIN_HZ = 20;

    //当前曲线频率
    private int mRate = 20000 ;

    private static final int RE_DRAW_COUNT = 3;

    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Paint mLinePaint;
    private int mSinColor;
    private int mBgLineColor;
    private boolean showBg;

    private Path mPath;

    //绘制的正弦波个数，越大 底维度越高
    private static final int MAX_SIN_COUNT = 30;
    private static final int MIN_SIN_COUNT = 2;
    //正弦波起始X坐标，与动画相关
    private float mStartX = 0;
    //正弦波的最小宽度
    private int mMinSinWidth;

    //背景每格大小 16dp
    private float mBgPer;

    //播放动画用
    private ValueAnimator mAnimator;
    private OnSinviewListener mOnSinviewListener;

    public void setOnSinviewListener(OnSinviewListener onSinviewListener) {
        mOnSinviewListener = onSinviewListener;
    }

    public SinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SinView, defStyleAttr, 0);

        mSinColor = typedArray.getColor(R.styleable.SinView_sinColor, context.getResources().getColor(R.color.colorAccent));

        mBgLineColor = typedArray.getColor(R.styleable.SinView_bgLineColor, context.getResources().getColor(R.color.colorLineBackground));
        showBg = typedArray.getBoolean(R.styleable.SinView_showBg, true);
        // Unlike setRate, this attribute value is not clamped, so a value outside 20..20000 makes
        // onDraw throw from getSinwidthByRate.
        mRate = typedArray.getInt(R.styleable.SinView_rate, 20000);
        typedArray.recycle();

        init();
    }

    public SinView(Context context) {
        this(context, null);
    }

    public SinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mSinColor);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.STROKE);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mBgLineColor);

        // 16 dp converted to pixels for the current density, e.g. 48 px at density 3.
        mBgPer = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());

        mPath = new Path();

        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(3000);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                // The fraction is already shaped by the accelerate-decelerate interpolator. It
                // moves the wave's start from 0 to one full view width left, so the wave scrolls
                // left by one width over the run.
                mStartX = mWidth * animatedFraction;
                postInvalidate();
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mOnSinviewListener != null) {
                    mOnSinviewListener.onAnimStar();
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnSinviewListener != null) {
                    mOnSinviewListener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        }
        // One thirtieth of the width is the narrowest period; width 300 gives 10 px.
        mMinSinWidth = mWidth / MAX_SIN_COUNT;
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * 画正弦波
     *
     * @param canvas
     * @param sinwidth
     */
    private void drawSin(Canvas canvas, float sinwidth) {
        // For an in-range rate, values from getSinwidthByRate fall inside this range.
        if (sinwidth < mMinSinWidth || sinwidth > mWidth / 2) {
            throw new IllegalArgumentException("sinwidth is illegal ,too large or to small");
        }
        // Three view widths of periods keep the right side covered even when the start is shifted
        // a full width left: width 300 and period 150 give 6 periods spanning 900 px from x -300.
        int maxCount = (int) (mWidth * 3 / sinwidth);
        // rewind clears the previous frame's curves while keeping the Path's storage for reuse.
        mPath.rewind();
        int centerY = mHeight / 2;
        mPath.moveTo(-mStartX, centerY);
        for (int i = 0; i < maxCount; i++) {
            // Passes the full view height, which sin halves to get the control point offset.
            sin(mPath, sinwidth, centerY * 2);
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Appends one period as two half-period quadratic curves, first bulging down and then up, each
     * ending back on the center line. A quadratic curve peaks at half its control offset, so an
     * offset of sinHeight/2 gives an amplitude of sinHeight/4, a quarter of the view height here.
     */
    private void sin(Path path, float sinwidth, float sinHeight) {
        path.rQuadTo(sinwidth / 4, sinHeight / 2, sinwidth / 2, 0);
        path.rQuadTo(sinwidth / 4, -(sinHeight / 2), sinwidth / 2, 0);
    }

    /**
     * 采样频率越高，正弦波宽度越窄
     *
     * @param rate
     * @return
     */
    private float getSinwidthByRate(int rate) {
        if (rate > MAX_HZ || rate < MIN_HZ) {
            throw new IllegalArgumentException("rate is illegal ,too large or to small");
        }
        /**
         * 从 mWidth/2 到最小值
         * 从20 到 20000
         * 20 --》 mWidth/2
         * 20000 ---》 mMinSinWidth
         */

        return (mWidth / 2) - ((rate - MIN_HZ) / 19980f * (mWidth / 2 - mMinSinWidth));
    }

    public void play() {
        mAnimator.start();
    }

    public void stopPlay() {
        mAnimator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);
        // The grid is drawn first so the wave appears on top of it.
        float w = getSinwidthByRate(mRate);
        drawSin(canvas, w);
    }

    private void drawBg(Canvas canvas) {
        if (showBg) {
            // Compares against the float ratio, so a partial last cell still gets its line: width
            // 300 and spacing 48 draw lines for i 0 through 6, up to x 288.
            for (int i = 0; i < mWidth/mBgPer; i++) {
                canvas.drawLine(i * mBgPer, 0, i * mBgPer, mHeight, mLinePaint);
            }
            for (int i = 0; i < mHeight/mBgPer; i++) {
                canvas.drawLine(0, i * mBgPer, mWidth, i * mBgPer, mLinePaint);
            }
        }
    }

    public void setRate(int rate) {
        // Out-of-range rates are clamped rather than rejected, e.g. 5 becomes 20 and 30000 becomes
        // 20000.
        mRate = rate < MIN_HZ ? MIN_HZ : (rate > MAX_HZ ? MAX_HZ : rate);
        postInvalidate();
    }

    public int getRate() {
        return mRate;
    }

    public interface OnSinviewListener {
        void onAnimStar();

        void onAnimEnd();
    }
}
