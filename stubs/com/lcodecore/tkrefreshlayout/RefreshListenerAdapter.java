// Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout), not served by any registry: only the members this app calls.
package com.lcodecore.tkrefreshlayout;

/**
 * 刷新/加载回调，按需覆盖。
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
