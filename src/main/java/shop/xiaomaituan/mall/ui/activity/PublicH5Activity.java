/*
 * Base H5 page: puts the "title" extra in the header, sets up a WebView with JavaScript and DOM
 * storage, then calls loadContent, which subclasses override to change what is shown. The back key
 * first walks the WebView history.
 */
package shop.xiaomaituan.mall.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseActivity;

/**
 * H5页面: 在 title 下显示 url
 */
public class PublicH5Activity extends BaseActivity {

    protected WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_h5_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_h5_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.wv_h5);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        loadContent();
    }

    /**
     * Loads the "url" extra by default; CustomActivity overrides this to show inline HTML.
     */
    protected void loadContent() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back in the WebView until it has no history, then closes
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
