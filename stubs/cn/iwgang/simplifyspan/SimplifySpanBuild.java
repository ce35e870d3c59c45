// Stand-in for SimplifySpan's SimplifySpanBuild: joins plain and coloured text into one spanned text.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder mBuilder;

    public SimplifySpanBuild(String text) {
        mBuilder = new SpannableStringBuilder(text == null ? "" : text);
    }

    public SimplifySpanBuild append(String text) {
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    /**
     * Only text colour is applied; the library's units also carry size, background and click
     * styles.
     */
    public SimplifySpanBuild append(SpecialTextUnit unit) {
        int start = mBuilder.length();
        mBuilder.append(unit.getText());
        if (unit.getTextColor() != null) {
            mBuilder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
