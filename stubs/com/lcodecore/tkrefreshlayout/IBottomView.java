// Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout), not served by any registry: only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * 底部加载视图。
 */
public interface IBottomView {

    View getView();
}
