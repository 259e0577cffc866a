/*
 * A WebView with one extra call that jumps to the end of the loaded page.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可滚到页面底部（服务协议处）的 WebView
 */
public class BottomWebView extends WebView {

    public BottomWebView(Context context) {
        super(context);
    }

    public BottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void scrollToBottom() {
        // Scroll range minus view height is the offset that shows the page end: range 3000 and
        // height 800 scroll to 2800. The max(0) keeps a page shorter than the view at 0.
        scrollTo(0, Math.max(0, computeVerticalScrollRange() - getHeight()));
    }
}
