/*
 * Builds the dialog's content in code: a centred vertical panel with rounded corners and a
 * translucent dark background, holding an indeterminate ProgressBar with a white tip line below
 * it. It is shown with the CustomDialog style. A touch outside does not dismiss it, and
 * setTipMessage replaces the tip text.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvarex.base.R;

/**
 * Waiting dialog: a spinner with a tip, shown while a request runs.
 */
public class HoldOnDialog extends Dialog {

    private TextView mTipView;

    public HoldOnDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Sets 20dp of padding in pixels. Half of it is reused as the corner radius and as the gap
        // above the tip.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The first byte of this ARGB colour is alpha, so the panel lets what is behind it show
        // through.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        // Default tip, shown until setTipMessage replaces it.
        mTipView.setText("请稍候..");
        mTipView.setPadding(0, padding / 2, 0, 0);
        layout.addView(mTipView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setTipMessage(String message) {
        mTipView.setText(message);
    }
}
