/*
 * A two-segment toggle with left and right text labels, built by inflating a layout into this
 * LinearLayout and reading its labels, colours and backgrounds from XML attributes in the
 * constructor. Selecting a side gives it the selected colour and background and gives the other
 * side the normal ones. A click on a label applies this and then notifies the optional listener.
 * setCurrentItem applies the same look without notifying anyone.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.R;

public class SwitchButton extends LinearLayout implements View.OnClickListener {

    /**
     * Optional; when null, clicks still change the look but report to nobody.
     */
    private OnSwitchButtonListener mOnSwitchButtonListener;

    private TextView mLeft;
    private TextView mRight;
    
    private String leftText;
    private String rightText;
    
    /**
     * Backgrounds for each side in its unselected state.
     */
    private int leftBgResId;
    private int rightBgResId;
    
    /**
     * Backgrounds for each side in its selected state.
     */
    private int leftBgSelectedResId;
    private int rightBgSelectedResId;
    
    /**
     * textColor is for the unselected side and textSelectedColor for the selected one.
     */
    private int textColor;
    private int textSelectedColor;

    public void setOnSwitchButtonListener(OnSwitchButtonListener onSwitchButtonListener) {
        mOnSwitchButtonListener = onSwitchButtonListener;
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before bindChildViews, whose findViewById lookups only find the children this
        // inflation adds.
        inflate(context, R.layout.switch_button, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0);
        leftText = array.getString(R.styleable.SwitchButton_left_text);
        rightText = array.getString(R.styleable.SwitchButton_right_text);
        
        // With no attribute set, unselected text is colorWhite and selected text is colorPrimary.
        textColor = array.getColor(R.styleable.SwitchButton_text_color, context.getResources().getColor(R.color.colorWhite));
        textSelectedColor = array.getColor(R.styleable.SwitchButton_text_selected_color, 
                context.getResources().getColor(R.color.colorPrimary));
        
        leftBgResId = array.getResourceId(R.styleable.SwitchButton_left_bg, R.drawable.shap_left_primary);
        rightBgResId = array.getResourceId(R.styleable.SwitchButton_right_bg, R.drawable.shap_right_primary);

        leftBgSelectedResId = array.getResourceId(R.styleable.SwitchButton_left_selected_bg, R.drawable.shap_left);
        rightBgSelectedResId = array.getResourceId(R.styleable.SwitchButton_right_selected_bg, R.drawable.shap_right);
        
        // Every value has been copied into fields by this point, so the TypedArray can go back to
        // the pool.
        array.recycle();

        bindChildViews();
    }

    /**
     * Looks up the child views and applies the attributes; the constructor calls it, so a view built
     * in code has them as well as one inflated from a layout.
     */
    private void bindChildViews() {
        mLeft = ((TextView) findViewById(R.id.tv_left));
        mRight = ((TextView) findViewById(R.id.tv_right));

        // getString returns null when the attribute is absent, so a missing label shows as empty
        // text.
        mLeft.setText(leftText == null ? "" : leftText);
        mRight.setText(rightText == null ? "" : rightText);

        // The view starts with the left side selected, the same state as setCurrentItem(0).
        mLeft.setTextColor(textSelectedColor);
        mLeft.setBackgroundResource(leftBgSelectedResId);
        
        mRight.setTextColor(textColor);
        mRight.setBackgroundResource(rightBgResId);
        
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        
        int id = v.getId();
        
        // Both checks are independent. A click on an already selected side still restyles it and
        // calls the listener again.
        if (id == R.id.tv_left) {

            mLeft.setTextColor(textSelectedColor);
            mLeft.setBackgroundResource(leftBgSelectedResId);
            
            mRight.setTextColor(textColor);
            mRight.setBackgroundResource(rightBgResId);
            
            if (mOnSwitchButtonListener != null) {
                mOnSwitchButtonListener.onLeftClick();
            }
        }

        if (id == R.id.tv_right) {

            mRight.setTextColor(textSelectedColor);
            mRight.setBackgroundResource(rightBgSelectedResId);
            
            mLeft.setTextColor(textColor);
            mLeft.setBackgroundResource(leftBgResId);
                       
            if (mOnSwitchButtonListener != null) {
                mOnSwitchButtonListener.onRightClick();
            }
        }
    }

    /**
     * 0 selects the left side and 1 the right. Any other value leaves the look unchanged, and no
     * value calls the listener.
     */
    public void setCurrentItem(int value){

        switch (value){

            case 0:

                mLeft.setTextColor(textSelectedColor);
                mLeft.setBackgroundResource(leftBgSelectedResId);
                
                mRight.setTextColor(textColor);
                mRight.setBackgroundResource(rightBgResId);
                
                break;

            case 1:

                mRight.setTextColor(textSelectedColor);
                mRight.setBackgroundResource(rightBgSelectedResId);
                
                mLeft.setTextColor(textColor);
                mLeft.setBackgroundResource(leftBgResId);
                
                break;

            default:
                break;
        }
    }

    /**
     * onLeftClick and onRightClick fire only from taps, after the new selection has been drawn.
     */
    public interface OnSwitchButtonListener {
        void onLeftClick();
        void onRightClick();
    }
}
