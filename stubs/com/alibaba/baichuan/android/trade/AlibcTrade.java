// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; no Taobao account, so nobody is signed in.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTrackParam;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

/**
 * 打开淘宝交易页：替身没有淘宝 SDK，回调 onFailure 并返回该错误码。
 */
public class AlibcTrade {

    public static final int ERROR_NO_SDK = -1;

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                AlibcTradeTrackParam trackParams, AlibcTradeCallback callback) {
        callback.onFailure(ERROR_NO_SDK, "百川交易不可用");
        return ERROR_NO_SDK;
    }
}
