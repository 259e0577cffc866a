// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载的布局：竖排 刷新头 / 内容 / 加载尾，头尾只在刷新、加载时显示。
 * 内容到顶后下拉（或 autoRefresh()）调用 OnRefreshListener，到底后上拉（或 autoLoadmore()）调用加载监听，
 * finishRefresh()/finishLoadmore() 结束。
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = false;
    private boolean manualLoadmore = false;
    /**
     * This and the next four settings are only stored here. The library uses them for loading on
     * reaching the bottom, bounce, moving content with the header, and drag and trigger distances.
     */
    private boolean enableAutoLoadmore = true;
    private boolean enableOverScrollBounce = true;
    private boolean enableHeaderTranslationContent = true;
    private float headerMaxDragRate = 2.5f;
    private float footerTriggerRate = 1.0f;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = child;
                header.setVisibility(GONE);
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = child;
                footer.setVisibility(GONE);
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader.getView();
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = refreshFooter.getView();
        footer.setVisibility(loading ? VISIBLE : GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
        // 设置了加载监听且没有手动关闭时，打开加载更多
        this.enableLoadmore = enableLoadmore || !manualLoadmore;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadmore = enableLoadmore || !manualLoadmore;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        this.manualLoadmore = true;
        this.enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        this.enableAutoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        this.enableOverScrollBounce = enable;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        this.enableHeaderTranslationContent = enable;
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        this.headerMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setFooterTriggerRate(float rate) {
        this.footerTriggerRate = rate;
        return this;
    }

    /** 自动刷新：显示刷新头并调用 OnRefreshListener。 */
    public boolean autoRefresh() {
        // Starts at once with no header animation, unlike the library, which animates the header
        // open as it begins refreshing.
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** 自动加载更多：显示加载尾并调用加载监听。 */
    public boolean autoLoadmore() {
        if (!enableLoadmore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    // 内容到顶再下拉 -> 刷新；到底再上拉 -> 加载更多
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return isPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (isPull(dy)) {
                if (dy > 0) {
                    autoRefresh();
                } else {
                    autoLoadmore();
                }
            }
        }
        return true;
    }

    private boolean isPull(float dy) {
        View content = getContent();
        // Touch slop is enough here, and the action fires on release; the library follows the
        // finger and triggers by how far the header or footer is pulled.
        if (dy > touchSlop) {
            return enableRefresh && (content == null || !content.canScrollVertically(-1));
        }
        if (dy < -touchSlop) {
            return enableLoadmore && (content == null || !content.canScrollVertically(1));
        }
        return false;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }
}
