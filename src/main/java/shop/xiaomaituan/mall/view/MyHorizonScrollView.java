/*
 * A HorizontalScrollView that reports each scroll change to one registered listener. The listener
 * gets the new horizontal and vertical offsets after the superclass has handled the change; with
 * no listener set, the view behaves as a plain HorizontalScrollView.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 把横向滚动位置报给监听者的 HorizontalScrollView
 */
public class MyHorizonScrollView extends HorizontalScrollView {

    private OnScrollListener onScrollListener;

    public MyHorizonScrollView(Context context) {
        super(context);
    }

    public MyHorizonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizonScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null removes it.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new offsets are passed on; the old ones are dropped.
            onScrollListener.onScroll(l, t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int x, int y);
    }
}
