/*
 * Reports each scroll-position change to one optional listener after ScrollView has handled it,
 * passing the new and previous horizontal and vertical offsets unchanged; setting a listener
 * replaces the previous one, and null stops the reports.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置的变化报给监听者的 ScrollView
 */
public class SlideScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public SlideScrollView(Context context) {
        super(context);
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Gets the same four values that View.onScrollChanged receives, in pixels: the new x and y
     * first, then the old ones.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
