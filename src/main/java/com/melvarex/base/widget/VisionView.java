/*
 * A square view that draws one bitmap shrunk by a factor tied to the current grade, centred and
 * turned by a quarter-turn multiple, and reports swipes and grade steps to a listener. The
 * constructor decodes the bitmap once, onMeasure fixes the side length and centre, and onDraw
 * rotates the canvas before drawing through a scale-and-translate matrix. nextGrade and
 * previousGrade move the grade one step, pick a random direction 0–3, redraw, and pass the grade
 * with its MAP rate to the listener. On finger-up, a swipe longer than the touch slop is reported
 * as one of the same four direction codes.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.melvarex.base.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class VisionView extends View {
    public static final int MAX_GRADE = 52;
    public static final int MIN_GRADE = 40;

    /**
     * Rate reported to the listener for each grade from MIN_GRADE to MAX_GRADE; it rises as the
     * drawn size falls, e.g. grade 50 reports 1.0.
     */
    public static final Map<Integer, Float> MAP = new HashMap<>();

    static {
        MAP.clear();
        MAP.put(MIN_GRADE, 0.1f);
        MAP.put(41, 0.12f);
        MAP.put(42, 0.15f);
        MAP.put(43, 0.2f);
        MAP.put(44, 0.25f);
        MAP.put(45, 0.3f);
        MAP.put(46, 0.4f);
        MAP.put(47, 0.5f);
        MAP.put(48, 0.6f);
        MAP.put(49, 0.8f);
        MAP.put(50, 1.0f);
        MAP.put(51, 1.2f);
        MAP.put(MAX_GRADE, 1.5f);
    }

    /**
     * Finger-down coordinates, kept until ACTION_UP to work out the swipe vector.
     */
    int startX = 0;
    int startY = 0;
    private ViewConfiguration mConfiguration;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Bitmap mBitmap;
    private int mDir;
    private int mCenter;
    /**
     * Base multiplier applied to every grade factor in scale, so the drawn bitmap is at most 18%
     * of its decoded size.
     */
    private float mOraginRate = 0.18f;
    private int mBitmapWidth;
    private int mBitmapHight;
    private OnListener mOnListener;
    /**
     * Starts at MIN_GRADE, which draws the largest image; setGrade keeps it within
     * MIN_GRADE..MAX_GRADE.
     */
    private int mGrade = MIN_GRADE;

    public VisionView(Context context) {
        this(context, null);
    }

    public VisionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mConfiguration = ViewConfiguration.get(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VisionView, defStyleAttr, 0);
        // Falls back to a bundled mipmap when no android:src is set; the bitmap size is read once
        // here and reused by scale on every draw.
        int res = a.getResourceId(R.styleable.VisionView_android_src, R.mipmap.ee);
        mBitmap = BitmapFactory.decodeResource(context.getResources(), res);
        mBitmapWidth = mBitmap.getWidth();
        mBitmapHight = mBitmap.getHeight();
        a.recycle();
    }

    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        // Height is forced to match width, so the view is square and mCenter serves as both the x
        // and y centre.
        if (mWidth != mHeight) {
            mHeight = mWidth;
        }
        mCenter = mWidth / 2;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        // The canvas is rotated before the bitmap is drawn, so the matrix below places the bitmap
        // in unrotated coordinates and the rotation turns it about the view centre.
        rotate(mDir, canvas);
        scale(mGrade, matrix);
        canvas.drawBitmap(mBitmap, matrix, mPaint);
    }

    private void rotate(int dir, Canvas canvas) {
        // Direction codes 0–3 map to 0°, 90°, 180° and 270°; any other value leaves the canvas
        // unrotated.
        switch (dir) {
            case 0:
                canvas.rotate(0, mCenter, mCenter);
                break;
            case 1:
                canvas.rotate(90, mCenter, mCenter);
                break;
            case 2:
                canvas.rotate(180, mCenter, mCenter);
                break;
            case 3:
                canvas.rotate(270, mCenter, mCenter);
                break;
        }
    }

    private void scale(int grade, Matrix matrix) {
        // Grade 40 has no case and keeps 1.0, the largest factor; each higher grade shrinks the
        // image further.
        float scale = 1.0f;
        switch (grade) {
            case 41:
                scale = 0.7f;
                break;
            case 42:
                scale = 0.6f;
                break;
            case 43:
                scale = 0.5f;
                break;
            case 44:
                scale = 0.45f;
                break;
            case 45:
                scale = 0.4f;
                break;
            case 46:
                scale = 0.35f;
                break;
            case 47:
                scale = 0.3f;
                break;
            case 48:
                scale = 0.26f;
                break;
            case 49:
                scale = 0.22f;
                break;
            case 50:
                scale = 0.18f;
                break;
            case 51:
                scale = 0.14f;
                break;
            case 52:
                scale = 0.1f;
                break;
        }
        scale *= mOraginRate;
        // Offsets centre the scaled bitmap: for grade 50 the factor is 0.18 × 0.18 = 0.0324, so a
        // 400 px wide bitmap draws 12.96 px wide with its left edge at mCenter − 6.48.
        float left = mCenter - mBitmapWidth * scale / 2.f;
        float top = mCenter - mBitmapHight * scale / 2.f;
        // Scale is applied first and translate second, so the offset is in scaled pixels and is
        // not multiplied again.
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, swipes are not tracked and default View touch handling applies.
        if (mOnListener == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from claiming the gesture mid-swipe, so this view still
                // receives ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                int disX = endX - startX;
                int disY = endY - startY;
                int absDisX = Math.abs(disX);
                int absDisY = Math.abs(disY);
                // The dominant axis decides the direction; equal distances fall to the horizontal
                // branch. Down reports 1, up 3, right 0, left 2.
                if (absDisX < absDisY) {// 上下
                    if (absDisY > mConfiguration.getScaledTouchSlop()) {
                        if (disY > 0) {
                            mOnListener.onDir(1);
                        } else {
                            mOnListener.onDir(3);
                        }
                    }
                } else {// 左右
                    if (absDisX > mConfiguration.getScaledTouchSlop()) {
                        if (disX > 0) {
                            mOnListener.onDir(0);
                        } else {
                            mOnListener.onDir(2);
                        }
                    }
                }
        }
        super.onTouchEvent(event);
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    public void nextGrade() {
        // At the upper limit the grade and direction stay unchanged and the listener is told with
        // isLimit true.
        if (mGrade == MAX_GRADE) {
            mOnListener.onGradeChanged(mGrade, mGrade, MAP.get(mGrade), true);
            return;
        }
        // A fresh random direction is chosen on each step; setGrade and setDir each request a
        // redraw.
        int dir = new Random().nextInt(4);
        mGrade++;
        setGrade(mGrade);
        setDir(dir);
        // The new grade is passed as both position and grade, with its MAP rate unboxed to float.
        mOnListener.onGradeChanged(mGrade, mGrade, MAP.get(mGrade), false);
    }

    public void previousGrade() {
        // Mirror of nextGrade at the lower limit.
        if (mGrade == MIN_GRADE) {
            mOnListener.onGradeChanged(mGrade, mGrade, MAP.get(mGrade), true);
            return;
        }
        int dir = new Random().nextInt(4);
        mGrade--;
        setGrade(mGrade);
        setDir(dir);
        mOnListener.onGradeChanged(mGrade, mGrade, MAP.get(mGrade), false);
    }

    public void setGrade(int grade) {
        // Out-of-range grades are ignored silently, leaving the current grade and drawing as they
        // are.
        if ((grade < MIN_GRADE) || grade > MAX_GRADE) {
            return;
        }
        mGrade = grade;
        // postInvalidate queues a redraw and may be called from a thread other than the UI thread.
        postInvalidate();
    }

    public int getGrade() {
        return mGrade;
    }

    public void setDir(int dir) {
        if (dir != 0 && dir != 1 && dir != 2 && dir != 3) {
            return;
        }
        mDir = dir;
        postInvalidate();
    }

    public int getDir() {
        return mDir;
    }

    public interface OnListener {
        void onDir(int dir);

        void onGradeChanged(int position, int grade, float rate, boolean isLimit);
    }
}
