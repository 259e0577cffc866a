/*
 * Hosts a web page in a WebView, with a progress bar, pull-to-refresh and an offline panel that
 * has a retry button. The page URL comes from the hosting activity's intent and has an app-wide
 * suffix added. Links the page opens are caught in shouldOverrideUrlLoading. Custom schemes lead
 * to login, invite or an upgrade dialog, or to a coupon-link request through the presenter.
 * Payment schemes go to external apps, and every other link is loaded in place. A shared MallUtils
 * loading dialog is shown in initDate and requestSingleUrl, and is cancelled by page finish, SSL
 * error, the offline branch, showSingleUrl and getError.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.contract.SingleUrlContract;
import shop.xiaomaituan.mall.presenter.SingleUrlPresenter;
import shop.xiaomaituan.mall.ui.activity.InvitationFriendActivity;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.SuperVipActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.utils.MallUtils;

public class EverydayFreeFragment extends BaseFragment implements SingleUrlContract.IView {
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.wv_everyday_free)
    WebView wvEverydayFree;
    @BindView(R.id.rl_everyday_free)
    RelativeLayout rlEverydayFree;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pb_everyday_free)
    ProgressBar pbEverydayFree;
    Unbinder unbinder;
    private String url;
    private String title;
    /**
     * Refresh controller from the last online pull. onProgressChanged finishes it when progress
     * hits 100. It is never cleared, so later loads that reach 100 call finishRefresh on it again.
     */
    private RefreshLayout pendingRefresh;
    /**
     * Starts false so the first onResume skips a reload, because initWebView has just loaded the
     * page. Later resumes reload it, for example after returning from login or the invite screen.
     */
    private boolean resumed = false;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static EverydayFreeFragment newInstance() {
        EverydayFreeFragment fragment = new EverydayFreeFragment();
        return fragment;
    }

    @Override
    public void showSingleUrl(SingleUrlBean singleUrlBean) {
        MallUtils.cancelLoadingDialog();
        // "0" in the iOS link field marks a failed lookup, and retMsg is shown. Otherwise the same
        // field is opened as a VIEW intent when MallUtils.isPinduoduoInstalled reports true. If
        // that check is false, the Android link opens in the in-app H5 activity.
        if (singleUrlBean.getIosNoSingleUrl().equals("0")) {
            // Sets gravity on ToastUtils' default maker, not on a single toast.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort(singleUrlBean.getRetMsg());
        } else if (MallUtils.isPinduoduoInstalled(getActivity())) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(singleUrlBean.getIosNoSingleUrl()));
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                    .putExtra("url", singleUrlBean.getAndroidNoSingleUrl())
                    .putExtra("title", "领券购买"));
        }

    }

    @Override
    public void initDate() {

        MallUtils.showLoadingDialog(getActivity());
        // url and title come from the hosting activity's intent, not from fragment arguments;
        // newInstance sets none.
        url = getActivity().getIntent().getStringExtra("url");
        title = getActivity().getIntent().getStringExtra("title");
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvTitleInclude.setText(title);

        if (MallUtils.isNetworkAvailable(getActivity())) {//判断网络情况
            initWebView();
            llWifi.setVisibility(View.GONE);
            rlEverydayFree.setVisibility(View.VISIBLE);
        } else {
            // No page load will start here, so nothing else would dismiss the dialog opened above.
            MallUtils.cancelLoadingDialog();
            llWifi.setVisibility(View.VISIBLE);
            rlEverydayFree.setVisibility(View.GONE);
        }

        // Retry builds and loads the WebView again only when online. Otherwise only a toast
        // appears and the offline panel stays.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MallUtils.isNetworkAvailable(getActivity())) {//判断网络情况
                    initWebView();
                    llWifi.setVisibility(View.GONE);
                    rlEverydayFree.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        // Online, the controller is stored so the 100% progress callback can finish it. Offline,
        // it is finished at once so the spinner does not hang.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshController) {
                if (MallUtils.isNetworkAvailable(getActivity())) {//判断网络情况
                    wvEverydayFree.reload();
                    pendingRefresh = refreshController;
                } else {
                    refreshController.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    private void initWebView() {

        WebSettings webSettings = wvEverydayFree.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // No cache, so every reload, pull and resume fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // The condition is strictly greater than LOLLIPOP, so this runs on API 22 and up only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setBlockNetworkImage(false);
        wvEverydayFree.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values 0–99 show and advance the bar. At 100 the bar is hidden and any stored
                // pull-to-refresh is completed.
                if (newProgress != 100) {
                    pbEverydayFree.setVisibility(View.VISIBLE);
                    pbEverydayFree.setProgress(newProgress);
                } else {
                    pbEverydayFree.setVisibility(View.GONE);
                    if (pendingRefresh != null) {
                        pendingRefresh.finishRefresh();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wvEverydayFree.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Normal end of the loading dialog started in initDate.
                MallUtils.cancelLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on certificate errors, and the dialog is closed here
                // too.
                handler.cancel();
                MallUtils.cancelLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Exact match only. Logged-in users go to the invite screen, others to login.
                // Returning true stops the WebView from loading the scheme.
                if ("hbmmfreeshare:".equals(url)) {
                    if (SealsApplication.isLogin) {
                        startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    }
                    return true;
                }

                // Checked after the exact share scheme; "hbmmfreeshare:" does not contain
                // "hbmmfree:". Logged-out users go to login, and level 0 users get the upgrade
                // dialog.
                if (url.contains("hbmmfree:")) {
                    if (!SealsApplication.isLogin) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else if (SealsApplication.userLevel == 0) {
                        showUpgradeDialog();
                    } else {
                        String[] split = url.split("hbmmfree:");
                        try {
                            String urlDecoder = URLDecoder.decode(split[1], "UTF-8");
                            requestSingleUrl(urlDecoder);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                // 微信/支付宝H5支付
                if (url.startsWith("weixin://wap/pay?")) {
                    // The payment URL is handed to whatever app claims it. If none does, the
                    // exception is only printed, and true still keeps the WebView from loading it.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Every other link is loaded by the WebView itself with a Referer header, then
                // true is returned since the load is done here. The first load at the end of this
                // method sends no such header.
                Map<String, String> header = new HashMap<>();
                header.put("Referer", "https://mobile.yangkeduo.com");
                view.loadUrl(url, header);
                return true;
            }
        });

        // Initial load, with SealsApplication.urlSuffix appended to the intent URL.
        wvEverydayFree.loadUrl(url+SealsApplication.urlSuffix);
    }

    //获取领券链接
    private void requestSingleUrl(String couponUrl) {
        // Casts the base class's presenter to the contract type. The reply arrives in
        // showSingleUrl or getError, and both dismiss this dialog.
        MallUtils.showLoadingDialog(getActivity());
        ((SingleUrlContract.IPresenter) presenter).loadSingleUrl(couponUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            wvEverydayFree.reload();
        } else {
            resumed = true;
        }
    }

    private void showUpgradeDialog() {
        // The cast requires dia_common3's root to be a RelativeLayout, or inflation ends in a
        // ClassCastException.
        View vadd = (RelativeLayout) getLayoutInflater().inflate(R.layout.dia_common3, null);
        TextView tvTitleComdialog = (TextView) vadd.findViewById(R.id.tv_title_comdialog);
        TextView tvWhiteComdialog = (TextView) vadd.findViewById(R.id.tv_white_comdialog);
        TextView tvRedComdialog = (TextView) vadd.findViewById(R.id.tv_red_comdialog);
        tvTitleComdialog.setText("超级会员才能参与活动，赶快邀请好友升级超级会员吧！");
        tvWhiteComdialog.setText("知道了");
        tvRedComdialog.setText("升级超级会员");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(vadd);
        // Not cancelable, so it closes only through one of its two buttons.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The window is styled after create and before show, letting the custom layout's own
        // background show through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        tvWhiteComdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing reloads the page; upgrading opens SuperVipActivity.
                wvEverydayFree.reload();
                dialog.cancel();
            }
        });

        tvRedComdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SuperVipActivity.class));
                dialog.cancel();
            }
        });
    }

    /**
     * Builds a new presenter on every call; setPresenter returns this result.
     */
    public SingleUrlContract.IPresenter createPresenter() {
        return new SingleUrlPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_everydayfree;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
         // Binds the views inflated by the base class from getLayoutId. initDate uses these
         // fields, so it relies on this binding having run. The Unbinder is kept for
         // onDestroyView.
         unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Left empty; progress here is shown with MallUtils' loading dialog instead.
     */
    @Override
    public void startProgressDialog(String s) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // Any presenter failure closes the coupon-request dialog and shows a timeout toast.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is released before unbind, because ButterKnife's unbind clears the bound
        // fields.
        MallUtils.releaseWebView(wvEverydayFree);
        unbinder.unbind();
        MallUtils.applyToastStyle(getActivity());
    }
}
