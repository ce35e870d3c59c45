// Stand-in for SmartRefreshLayout's RefreshInternal: a header or footer view that takes the theme colours.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    void setPrimaryColors(int... colors);
}
