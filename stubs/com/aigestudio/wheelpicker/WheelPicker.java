// Stand-in for AigeStudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a vertical wheel that shows its data and reports the item chosen.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /**
     * Fixed at five rows; the library's wheel lets the visible item count be set.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private List mData = new ArrayList();
    private int mSelectedItemPosition;
    private int mCurrentItemPosition;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private int mScrollOffsetY;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnWheelChangeListener mOnWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // No XML attributes are read: text size, colours and row height are fixed here, where the
        // library's wheel takes them from its attributes and setters.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mItemHeight = (int) (mPaint.getTextSize() * 2.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public List getData() {
        return mData;
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        int last = Math.max(0, mData.size() - 1);
        if (mSelectedItemPosition > last || mCurrentItemPosition > last) {
            mSelectedItemPosition = mCurrentItemPosition = last;
        } else {
            mSelectedItemPosition = mCurrentItemPosition;
        }
        mScrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mSelectedItemPosition = position;
        mCurrentItemPosition = position;
        mScrollOffsetY = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mOnWheelChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textCenter = (mPaint.descent() + mPaint.ascent()) / 2;
        int shift = Math.round(-mScrollOffsetY / (float) mItemHeight);
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mCurrentItemPosition + shift + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float y = centerY + (shift + i) * mItemHeight + mScrollOffsetY;
            mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(String.valueOf(mData.get(position)), centerX, y - textCenter, mPaint);
        }
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mDownY = mLastY = event.getY();
                if (mOnWheelChangeListener != null) {
                    mOnWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffsetY += (int) (event.getY() - mLastY);
                mLastY = event.getY();
                int top = mCurrentItemPosition * mItemHeight;
                int bottom = (mData.size() - 1 - mCurrentItemPosition) * mItemHeight;
                // Dragging stops at the first and last items; the library's wheel can be made
                // cyclic instead.
                mScrollOffsetY = Math.max(-bottom, Math.min(top, mScrollOffsetY));
                if (mOnWheelChangeListener != null) {
                    mOnWheelChangeListener.onWheelScrolled(mScrollOffsetY);
                }
                invalidate();
                return true;
            // A release snaps straight to the nearest row and tells the listeners at once; the
            // library's wheel flings and settles with an animation first.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps;
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                } else {
                    steps = Math.round(-mScrollOffsetY / (float) mItemHeight);
                }
                mScrollOffsetY = 0;
                int position = Math.max(0, Math.min(mCurrentItemPosition + steps, mData.size() - 1));
                mCurrentItemPosition = position;
                invalidate();
                if (mOnWheelChangeListener != null) {
                    mOnWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                    mOnWheelChangeListener.onWheelSelected(position);
                }
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
