/*
 * Shows HTML passed in the "html" intent extra instead of loading a URL, by overriding the
 * loadContent hook.
 */
package shop.xiaomaituan.mall.ui.activity;

/**
 * 显示服务器下发的 html 内容
 */
public class CustomActivity extends PublicH5Activity {

    @Override
    protected void loadContent() {
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
    }
}
