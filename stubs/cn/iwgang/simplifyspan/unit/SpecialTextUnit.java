// Stand-in for SimplifySpan's SpecialTextUnit: a piece of text, coloured when a colour is given.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String mText;
    private final Integer mTextColor;

    public SpecialTextUnit(String text) {
        this(text, null);
    }

    public SpecialTextUnit(String text, int textColor) {
        this(text, Integer.valueOf(textColor));
    }

    private SpecialTextUnit(String text, Integer textColor) {
        mText = text == null ? "" : text;
        mTextColor = textColor;
    }

    public String getText() {
        return mText;
    }

    public Integer getTextColor() {
        return mTextColor;
    }
}
