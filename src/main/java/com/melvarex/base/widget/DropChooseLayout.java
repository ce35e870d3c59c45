/*
 * A horizontal field: single-line text in the weighted left part and a down arrow at the right.
 * setText changes the text, and setEnabled dims the whole field to half opacity when it is
 * disabled. It sets no click handling of its own.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.R;

/**
 * A drop-down field: shows the chosen text with an arrow; the caller opens the choices on click.
 */
public class DropChooseLayout extends LinearLayout {

    private final TextView mTextView;

    public DropChooseLayout(Context context) {
        this(context, null);
    }

    public DropChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        mTextView.setSingleLine();
        // Width 0 with weight 1 gives the text all the space the arrow leaves, so long text is cut
        // off rather than pushing the arrow out.
        addView(mTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("▾");
        arrow.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
        addView(arrow);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner text view is set too, because children don't take on the parent's enabled
        // state by themselves; the alpha dims both the text and the arrow.
        mTextView.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
