/*
 * Runs an authorization page and finishes with RESULT_OK as soon as the page navigates to any URL
 * containing "code=".
 */
package shop.xiaomaituan.mall.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 淘宝授权H5: 授权页跳转到带 code= 的回调地址即授权完成, 返回 RESULT_OK
 */
public class TbAuthH5Act extends PublicH5Activity {

    @Override
    public void initViews() {
        super.initViews();
        // Replaces the client set by super.initViews. Returning true stops the WebView from
        // loading the callback URL; false lets every other URL load normally.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.contains("code=")) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                return false;
            }
        });
    }
}
