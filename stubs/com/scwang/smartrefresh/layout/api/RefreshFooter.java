// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 加载尾：加载更多时显示的视图。
 */
public interface RefreshFooter {

    View getView();
}
