/*
 * A title bar built by inflating a layout into this RelativeLayout, with a back area, a centre
 * title and an option shown as an icon or as text. The constructor reads the attributes first and
 * then binds the children, because the colour choice and the back-icon swap both depend on the
 * reverse flag. Taps on the back area or on either option view go to one optional listener.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private String mTitle;
    private String mOptionInfo;
    private int mTextColor;
    private int mBackIcon;
    
    private int mBgColor;
    /**
     * When true, which is the default, the two colours swap roles: the background takes mTextColor
     * and the text takes mBgColor.
     */
    private boolean mReverse;
    
    private int mOptionIcon;

    private RelativeLayout mLayout;
    private RelativeLayout mRlBack;
    private ImageView mIvBack;
    private ImageView mIvOption;
    private TextView mTvTitle;
    private TextView mTvOption;

    private OnTitleBarListener mOnTitleBarListener;

    public void setOnTitleBarListener(OnTitleBarListener onTitleBarListener) {
        mOnTitleBarListener = onTitleBarListener;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.title_bar, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        mBackIcon = array.getResourceId(R.styleable.TitleBar_backIcon, R.mipmap.ic_back);
        // 0 means no option icon, so setOptionIcon clears the background.
        mOptionIcon = array.getResourceId(R.styleable.TitleBar_optionIcon, 0);
        mTitle = array.getString(R.styleable.TitleBar_title);
        mOptionInfo = array.getString(R.styleable.TitleBar_optionInfo);
        mTextColor = array.getColor(R.styleable.TitleBar_textColor, getResources().getColor(R.color.colorAccent));
        mBgColor = array.getColor(R.styleable.TitleBar_bgColor, getResources().getColor(R.color.colorPrimary));
        mReverse = array.getBoolean(R.styleable.TitleBar_reverse, true);
        
        array.recycle();

        bindChildViews();
    }

    /**
     * Looks up the child views and applies the attributes; the constructor calls it, so a view built
     * in code has them as well as one inflated from a layout.
     */
    private void bindChildViews() {
        mLayout = (RelativeLayout) findViewById(R.id.rl);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvOption = (ImageView) findViewById(R.id.iv_option);
        
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvOption = (TextView) findViewById(R.id.tv_option);

        // For example, with the defaults and reverse on, the bar is colorAccent and its text is
        // colorPrimary.
        if (!mReverse){
        	mTvTitle.setTextColor(mTextColor);
        	mTvOption.setTextColor(mTextColor);
        	mLayout.setBackgroundColor(mBgColor);
        } else {
        	mTvTitle.setTextColor(mBgColor);
        	mTvOption.setTextColor(mBgColor);
        	mLayout.setBackgroundColor(mTextColor);
        }

        setBackIcon(mBackIcon);
        setOptionIcon(mOptionIcon);
        setTitle(mTitle);
        setOptionInfo(mOptionInfo);

        mRlBack.setOnClickListener(this);
        mIvOption.setOnClickListener(this);
        mTvOption.setOnClickListener(this);
    }

    /**
     * Null or empty titles are ignored, so the previous text stays. A title of 15 or more
     * characters keeps its first 15 and gains "..", so a 20-character title shows as 17
     * characters.
     */
    public void setTitle(String title) {
    	if (!TextUtils.isEmpty(title)) {
    		if (title.length() >= 15) {
    			title = title.substring(0, 15) + "..";
    		}
    		
    		mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    		
    		postInvalidate();
    	}
    }
    
    public void setOptionInfo(String optionInfo) {

        if (TextUtils.isEmpty(optionInfo)){
            // INVISIBLE rather than GONE, so the option keeps its space and the title layout does
            // not shift.
            mTvOption.setVisibility(INVISIBLE);
        } else {
            mTvOption.setText(optionInfo);
            mTvOption.setVisibility(VISIBLE);
        }
    }
    
    public void setOptionInfoColor(int color) {
    	mTvOption.setTextColor(color);
    }

    public void setBackIcon(int backIcon) {
    	// This is null until bindChildViews has run the lookup.
    	if (mIvBack != null) {
    		// In reverse mode the default back icon is replaced by back_primary. Any other
    		// resource is used as given.
    		if (mReverse && backIcon == R.mipmap.ic_back) {
    			mBackIcon = R.drawable.back_primary;
    		} else {
    			mBackIcon = backIcon;
    		}
    		
    		mIvBack.setBackgroundResource(mBackIcon);
    	}
    }

    public void setOptionIcon(int optionIcon) {
        if (mIvOption != null) {
            mIvOption.setBackgroundResource(optionIcon);
        }
    }

    @Override
    public void onClick(View v) {

        // With no listener, taps do nothing at all.
        if (mOnTitleBarListener == null) {
            return;
        }

        int id = v.getId();

        // Back is reported only while a back icon is set. After setBackIcon(0), taps on the back
        // area are ignored.
        if (id == R.id.rl_back && mBackIcon != 0) {
            mOnTitleBarListener.onBack();
        } else if (id == R.id.iv_option) {
            mOnTitleBarListener.onOption();
        } else if (id == R.id.tv_option) {
            mOnTitleBarListener.onOption();
        }
    }

    public interface OnTitleBarListener {
        void onBack();
        void onOption();
    }
}
