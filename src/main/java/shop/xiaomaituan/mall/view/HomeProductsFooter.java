/*
 * A ClassicsFooter subclass that adds no behaviour of its own: both constructors only forward
 * their arguments, so everything comes from ClassicsFooter.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 首页商品列表的加载尾
 */
public class HomeProductsFooter extends ClassicsFooter {

    public HomeProductsFooter(Context context) {
        super(context);
    }

    public HomeProductsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
