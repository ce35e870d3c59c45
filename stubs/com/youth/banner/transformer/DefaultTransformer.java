// Stand-in for banner 1.4's DefaultTransformer: pages slide in unchanged.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
