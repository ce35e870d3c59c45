/*
 * A RadioGroup that turns the checked radio button into one of six numeric navigation codes and
 * passes that code to one registered listener. It listens to its own check changes, and that
 * wiring is set up only in onFinishInflate.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.melvarex.base.R;

public class BottomNav extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
    /**
     * The six codes are the consecutive values 272 through 277. Listeners receive these constants
     * in navTo, never the radio button view ids.
     */
    public static final int NAV_INDEX = 272;
    public static final int NAV_consult = 273;
    public static final int NAV_INFO = 274;
    public static final int NAV_ME = 275;
    public static final int NAV_CIRCLE = 276;
    public static final int NAV_FIND = 277;
    private OnBottomNavListener mOnBottomNavListener;

    public BottomNav(Context context) {
        this(context, null);
    }

    public BottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomNavListener(OnBottomNavListener onBottomNavListener) {
        this.mOnBottomNavListener = onBottomNavListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The group becomes its own checked-change listener here, after inflation. Any later
        // outside call to setOnCheckedChangeListener replaces this one, and then navTo is never
        // called again.
        setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no listener set, check changes are dropped. An id outside the six listed ones
        // produces no call, and that includes the -1 a RadioGroup reports when it is cleared.
        if (mOnBottomNavListener != null) {
            if (checkedId == R.id.nav_index) {
                mOnBottomNavListener.navTo(NAV_INDEX);
            } else if (checkedId == R.id.nav_consult) {
                mOnBottomNavListener.navTo(NAV_consult);
            } else if (checkedId == R.id.nav_circle) {
                mOnBottomNavListener.navTo(NAV_CIRCLE);
            } else if (checkedId == R.id.nav_info) {
                mOnBottomNavListener.navTo(NAV_INFO);
            } else if (checkedId == R.id.nav_me) {
                mOnBottomNavListener.navTo(NAV_ME);
            } else if (checkedId == R.id.nav_find) {
                mOnBottomNavListener.navTo(NAV_FIND);
            }
        }

    }


    public interface OnBottomNavListener {
        void navTo(int index);
    }
}
