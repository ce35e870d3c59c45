/*
 * Draws 27 labels, A to Z and then #, in equal-height rows that fill the view, and turns touches
 * into a selected row. onTouchEvent maps the finger's y position to a row. Only when the row
 * changes does it store the row in mChoose, notify the listener and show the label in the optional
 * TextView. Lifting or cancelling clears the selection and hides that TextView. onDraw paints the
 * selected row in the accent colour.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.R;

/**
 * A-Z index down the side of a list: touching a letter reports it and shows it in the given
 * TextView until the finger lifts.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted row, or -1 when no finger is down. New touches are compared with
     * it, so moving within one row reports only once.
     */
    private int mChoose = -1;
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the height into 27 rows. Each baseline is shifted by half of (descent + ascent)
        // so the label sits centred in its row rather than resting on the row's midline.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(ContextCompat.getColor(getContext(), i == mChoose ? R.color.colorAccent : R.color.colorSubTitleText));
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a row by proportion. In a bar 540 pixels tall, y = 100 gives 100/540*27 = 5.0,
        // which is row 5, "F". Small negative fractions truncate to 0, so a finger just above the
        // top still picks "A". A finger at or below the bottom gives 27 or more, which the range
        // check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Up and cancel end the gesture wherever the finger is, so the highlight and the TextView
        // never outlast the touch.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(INVISIBLE);
            }
        } else if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(VISIBLE);
            }
        }
        // Redraws after every event. Returning true for the down event is what keeps the rest of
        // the gesture coming to this view.
        invalidate();
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
