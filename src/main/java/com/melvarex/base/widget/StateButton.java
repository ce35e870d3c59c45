/*
 * Gives the button a background built in code: three rounded GradientDrawables in a
 * StateListDrawable, plus white text. A StateListDrawable picks the first added state set that
 * matches, so disabled takes priority over pressed, and the empty set catches every other state.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.melvarex.base.R;

/**
 * A rounded button in the accent colour that darkens while pressed and greys out when disabled.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = getResources().getDimension(R.dimen.corners_radius);
        int normal = ContextCompat.getColor(context, R.color.colorAccent);
        // The pressed colour keeps four fifths of each channel; for example, 200, 100, 50 become
        // 160, 80, 40. Color.rgb sets full alpha, so the pressed shape is opaque even if the
        // accent colour is not.
        int pressed = Color.rgb(Color.red(normal) * 4 / 5, Color.green(normal) * 4 / 5, Color.blue(normal) * 4 / 5);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(Color.parseColor("#CCCCCC"), radius));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, radius));
        // The empty state set matches everything, so it must be added last or it would hide the
        // disabled and pressed entries.
        background.addState(new int[]{}, shape(normal, radius));
        setBackground(background);
        setTextColor(Color.WHITE);
    }

    /**
     * Each call builds a new drawable, so the three states share no drawable instance.
     */
    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
