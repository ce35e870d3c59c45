/*
 * Pairs a title TextView with an EditText, taking the title and hint from XML attributes. It
 * reports focus changes, with the field's current text, to an optional listener. The title, hint
 * and focus forwarding are applied only in onFinishInflate, that is, when the view is inflated
 * from XML. The remaining methods read, set, retype or disable the EditText directly.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.R;

/**
 * 描述：zebra+输入框
 */

public class ZebraInputLayout extends LinearLayout {
    private TextView mTv;
    private EditText mEditText;

    private String mTitle = "";
    private String mHint = "";
    private OnZiFocuseChangeListener mOnZiFocuseChangeListener;

    public void setOnZiFocuseChangeListener(OnZiFocuseChangeListener changeListener) {
        mOnZiFocuseChangeListener = changeListener;
    }

    public ZebraInputLayout(Context context) {
        this(context, null);
    }

    public ZebraInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZebraInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // As in Zebra, the child views are looked up here, so a layout built in code has them too.
        inflate(context, R.layout.layout_zebra_input, this);
        mTv = (TextView) findViewById(R.id.tv);
        mEditText = (EditText) findViewById(R.id.et);
        // No defStyle is passed here, so a style given to the three-argument constructor does not
        // affect these two attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZebraInputLayout);
        // getString returns null when the attribute is absent, which replaces the empty-string
        // initializers.
        mTitle = typedArray.getString(R.styleable.ZebraInputLayout_title);
        mHint = typedArray.getString(R.styleable.ZebraInputLayout_hintText);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTv.setText(mTitle);
        mEditText.setHint(mHint);
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field is read on each focus change, so the listener can be set or replaced
                // before or after inflation.
                if (mOnZiFocuseChangeListener != null) {
                    // Passes the full, untrimmed text, unlike Zebra's getters.
                    mOnZiFocuseChangeListener.onChange(mEditText.getText().toString(), hasFocus);
                }
            }
        });
    }

    public String getContent() {
        return mEditText.getText().toString();
    }

    public void setContent(String content) {
        mEditText.setText(content);
    }

    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
    }

    public void setUnEdit() {
        // Nothing in this class enables the field again.
        mEditText.setEnabled(false);
    }

    public interface OnZiFocuseChangeListener {
        /**
         * content is the EditText text at the moment of the change; gainFocus is true when focus
         * arrives and false when it leaves.
         */
        void onChange(String content, boolean gainFocus);
    }
}
