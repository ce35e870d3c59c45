/*
 * Compound view that inflates an image and a label into itself and fills them from the title and
 * img attributes. The constructor reads the attributes, onFinishInflate applies them, and setImage
 * and setTitle replace the contents at any later time.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.R;

public class ImageText extends RelativeLayout {
    private ImageView mImage;
    private TextView mTitle;
    private Drawable icon;
    private String title;

    public ImageText(Context context) {
        this(context, null);
    }

    public ImageText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this makes the children findable by id here.
        inflate(context, R.layout.image_text, this);
        mImage = (ImageView) findViewById(R.id.iv);
        mTitle = (TextView) findViewById(R.id.tv);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageText, defStyleAttr, 0);
        // These are kept in fields and applied in onFinishInflate,
        // which runs for XML inflation.
        title = array.getString(R.styleable.ImageText_title);
        icon = array.getDrawable(R.styleable.ImageText_img);
        array.recycle();
    }

    public void setImage(int drawableId) {
        mImage.setImageResource(drawableId);
    }

    /**
     * Null or empty content is shown as an empty label, so unlike the attribute path this setter
     * can clear the text.
     */
    public void setTitle(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        mTitle.setText(content);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // An absent attribute leaves whatever the inflated layout already shows.
        if (icon != null)
            mImage.setImageDrawable(icon);
        if (title != null)
            mTitle.setText("" + title);
    }
}
