// Stand-in for CJT camera's JCameraView: shows the tip and back, record and right buttons. There
// is no camera behind it, so recording reports an error to the error listener.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * Shows no camera preview and never captures, unlike the library's JCameraView. The record button
 * only calls the error listener, and the save path, features, quality and capture listener are
 * ignored, so captureSuccess and recordSuccess are never called.
 */
public class JCameraView extends FrameLayout {
    private final TextView mTip;
    private ErrorListener mErrorListener;
    private ClickListener mLeftClickListener;
    private ClickListener mRightClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        addView(mTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, "返回", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        addButton(buttons, "录制", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorListener != null) {
                    mErrorListener.onError();
                }
            }
        });
        addButton(buttons, "更多", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onClick();
                }
            }
        });
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private void addButton(LinearLayout parent, String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    public void setSaveVideoPath(String path) {
    }

    public void setFeatures(int features) {
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ErrorListener listener) {
        mErrorListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        mRightClickListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
