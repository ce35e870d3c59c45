/*
 * Inflates a fixed layout of two icons and four text views into this RelativeLayout and fills them
 * from XML attributes. The constructor binds the children and stores the attributes in fields.
 * When the view is inflated from XML, onFinishInflate pushes those fields into the children. After
 * that, the public setters and getters work on the child views directly. The two text colors are
 * read once and reapplied on each setOptionInfo or setHintInfo call.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.R;

public class Zebra extends RelativeLayout {
    private TextView mTvTitle;
    private TextView mTvTitleHint;
    private TextView mTvOption;
    private TextView mTvHint;
    private ImageView mIvTitle;
    private ImageView mIvOption;

    private String mTitle;
    private String mTitleHint;
    private String mOptionInfo;
    private String mHintInfo;
    private int mTitleIcon;
    private int mOptionIcon;
    /**
     * Falls back to colorSubTitleText when the attribute is absent, as does mOptionInfoColor.
     */
    private int mHintInfoCOlor;
    private int mOptionInfoColor;

    public Zebra(Context context) {
        this(context, null);
    }

    public Zebra(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Zebra(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaches the layout's views as children of this, which is why the findViewById calls
        // below can find them.
        inflate(context, R.layout.zebra, this);
        mIvTitle = (ImageView) findViewById(R.id.iv);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitleHint = (TextView) findViewById(R.id.tv_title_hint);
        mIvOption = (ImageView) findViewById(R.id.iv_option);
        mTvOption = (TextView) findViewById(R.id.tv_option);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        // Attributes are only stored in fields here; they are applied in onFinishInflate.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Zebra, defStyle, 0);
        // getString returns null when an attribute is absent; the setters later turn null into an
        // empty string.
        mTitle = typedArray.getString(R.styleable.Zebra_title);
        mTitleHint = typedArray.getString(R.styleable.Zebra_titleHint);
        mOptionInfo = typedArray.getString(R.styleable.Zebra_optionInfo);
        mHintInfo = typedArray.getString(R.styleable.Zebra_hintInfo);
        // Defaults to 0 when the attribute is unset, and setBackgroundResource(0) then leaves the
        // icon with no background.
        mTitleIcon = typedArray.getResourceId(R.styleable.Zebra_titleIcon, 0);
        mOptionIcon = typedArray.getResourceId(R.styleable.Zebra_optionIcon, 0);
        mHintInfoCOlor = typedArray.getColor(R.styleable.Zebra_hintInfoColor, getResources().getColor(R.color.colorSubTitleText));
        mOptionInfoColor = typedArray.getColor(R.styleable.Zebra_optionInfoColor, getResources().getColor(R.color.colorSubTitleText));
        // The TypedArray is returned to the pool here, so every value must be copied into fields
        // before this line.
        typedArray.recycle();
    }


    /**
     * Applies the attributes read in the constructor to the child views bound there.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setTitle(mTitle);
        setTitleHint(mTitleHint);
        setOptionInfo(mOptionInfo);
        setHintInfo(mHintInfo);
        // Icons from XML become backgrounds, while setTitleIcon and setOptionIcon set the image
        // source, so both can show at once.
        mIvTitle.setBackgroundResource(mTitleIcon);
        mIvOption.setBackgroundResource(mOptionIcon);
    }

    public void setTitle(String title) {
        // Null or empty input clears the text instead of keeping the old value.
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setTitleBlod() {
        // Thickens the strokes on the paint rather than switching to a bold typeface; nothing in
        // this class turns it off again.
        mTvTitle.getPaint().setFakeBoldText(true);
    }

    public void setTitleHintBlod() {
        mTvTitleHint.getPaint().setFakeBoldText(true);
    }

    public void setTitleHint(String hint) {
        mTvTitleHint.setText(TextUtils.isEmpty(hint) ? "" : hint);
    }

    public void setOptionInfo(String optionInfo) {
        // The color is reapplied on every call, so it always matches the attribute read in the
        // constructor.
        mTvOption.setTextColor(mOptionInfoColor);
        mTvOption.setText(TextUtils.isEmpty(optionInfo) ? "" : optionInfo);
    }

    public void setOptionIcon(int icon) {
        mIvOption.setImageResource(icon);
    }

    public void setTitleIcon(int icon) {
        mIvTitle.setImageResource(icon);
    }

    public void setHintInfo(String hintInfo) {
        mTvHint.setTextColor(mHintInfoCOlor);
        mTvHint.setText(TextUtils.isEmpty(hintInfo) ? "" : hintInfo);
    }

    public String getOptionInfo() {
        // The text is trimmed, so spaces passed to setOptionInfo at either end are not returned.
        return mTvOption.getText().toString().trim();
    }

    public String getHintInfo() {
        return mTvHint.getText().toString().trim();
    }

}
