/*
 * A GridView for the picture grid inside a list item. It ignores the height its parent offers and
 * measures tall enough to show every row, so the grid never scrolls on its own.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 好货列表项里的商品图片九宫格：量出全部行的高度
 */
public class GoodsPicGridView extends GridView {

    public GoodsPicGridView(Context context) {
        super(context);
    }

    public GoodsPicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsPicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size the measure spec can hold. AT_MOST with it
        // makes GridView add up all rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
