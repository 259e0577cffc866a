// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; the Taobao app, where installed, opens the trade page.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTrackParam;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

/**
 * 打开淘宝交易页：装了手机淘宝时如 OpenType.Auto 一样交给它打开该地址，回调 onTradeSuccess；否则没有淘宝 SDK，回调 onFailure 并返回该错误码。
 */
public class AlibcTrade {

    public static final int ERROR_NO_SDK = -1;

    private static final String TAOBAO = "com.taobao.taobao";

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                AlibcTradeTrackParam trackParams, AlibcTradeCallback callback) {
        try {
            activity.getPackageManager().getPackageInfo(TAOBAO, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onFailure(ERROR_NO_SDK, "百川交易不可用");
            return ERROR_NO_SDK;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(TAOBAO));
        // Success is reported right after Taobao is launched, with an empty result; the SDK
        // reports it only for a finished trade such as a payment. The webView and params are
        // ignored here.
        callback.onTradeSuccess(new AlibcTradeResult());
        return 0;
    }
}
