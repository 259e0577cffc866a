/*
 * Builds a list row whose content fills the width while an 80dp delete panel sits just past its
 * right edge, so scrolling the row horizontally slides the panel into view. Code in the same
 * package drags the row with slideTo as the finger moves and calls settle on release. Settle and
 * close animate through the shared Scroller, which computeScroll steps each frame until it
 * finishes. The horizontal scroll offset is the only open state: zero means closed, and any other
 * value counts as open.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import shop.xiaomaituan.mall.R;

/**
 * 可左滑的列表项：内容在左，左滑露出右侧的"删除"区（id holder）。由 SilderListView 转交滑动。
 */
public class SliderView extends ViewGroup {

    private final FrameLayout contentContainer;
    private final FrameLayout holder;
    private final int holderWidth;
    private final Scroller scroller;

    public SliderView(Context context) {
        super(context);
        scroller = new Scroller(context);
        // 80dp in pixels; at density 3.0 that is 240px, which is both the panel width and the
        // furthest the row may scroll.
        holderWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
        contentContainer = new FrameLayout(context);
        holder = new FrameLayout(context);
        holder.setId(R.id.holder);
        holder.setBackgroundColor(Color.parseColor("#FF5000"));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        holder.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentContainer);
        addView(holder);
    }

    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An exact height from the parent is kept; otherwise the content sizes itself freely, and
        // both children then take its measured height.
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = contentContainer.getMeasuredHeight();
        holder.measure(MeasureSpec.makeMeasureSpec(holderWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentContainer.layout(0, 0, width, b - t);
        // The panel lies outside the row's own bounds, so it is seen only while scrollX is above
        // zero.
        holder.layout(width, 0, width + holderWidth, b - t);
    }

    /** 跟手滑动到 x（0 ~ 删除区宽度） */
    void slideTo(int x) {
        scrollTo(Math.max(0, Math.min(holderWidth, x)), 0);
    }

    /** 松手：滑过一半则打开，否则收起 */
    void settle() {
        // With a 240px panel, releasing at 121 opens to 240, and releasing at 120 closes to 0.
        smoothTo(getScrollX() > holderWidth / 2 ? holderWidth : 0);
    }

    boolean isOpen() {
        return getScrollX() != 0;
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
