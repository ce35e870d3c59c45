// Stand-in for SmartRefreshLayout's RefreshFooter: the view shown below the content when loading more is on.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
