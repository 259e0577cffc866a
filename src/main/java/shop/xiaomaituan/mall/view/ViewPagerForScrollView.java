/*
 * A ViewPager whose height follows the page at currentPosition, for use inside a vertically
 * scrolling parent. Pages register their views by position. resetHeight switches to the page to
 * measure and requests layout. onMeasure then measures that view with unlimited height and hands
 * its height to the base pager as an exact size.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在 ScrollView 里的 ViewPager：高度取当前页内容的高度
 */
public class ViewPagerForScrollView extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int currentPosition;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 各页 Fragment 创建视图时登记 */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /** 切到 position 页时按该页内容重新定高 */
    public void resetHeight(int position) {
        if (currentPosition != position) {
            currentPosition = position;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentPosition);
        // Until a view is registered for the current position, the parent's height spec passes
        // through unchanged.
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
