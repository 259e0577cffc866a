/*
 * A WebView from the X5 SDK (com.tencent.smtt.sdk) with only the standard constructors, so layouts
 * can name it by this class.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 商品详情页里"图文详情"一栏的 X5 WebView
 */
public class ItemWebView extends WebView {

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
