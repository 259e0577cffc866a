/*
 * Shows a web page in a WebView and turns special links clicked in it into app actions: login or
 * invite screens, a coupon link fetched through the ShareBoost presenter, or a WeChat mini-program
 * share. The page address is the "url" extra of the hosting activity's intent plus
 * SealsApplication.urlSuffix. Network work goes through the presenter, which answers in
 * showBoostUrl, showBoostParams or getError. Each request first shows the MallUtils loading
 * dialog, and that callback, or the share handler, cancels it. A no-network panel with a retry
 * button and pull-to-refresh both reload the same WebView.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ShareBoostParamBean;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.contract.ShareBoostContract;
import shop.xiaomaituan.mall.ui.activity.InvitationFriendActivity;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.SuperVipActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.utils.MallUtils;

public class EverydayFree2Fragment extends BaseFragment implements ShareBoostContract.ShareBoostView {
    /**
     * Returns the ShareBoost presenter from createPresenter; every cast of presenter to
     * ShareBoostContract.ShareBoostPresenter in this class depends on this returning that type.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static EverydayFree2Fragment newInstance() {
        return new EverydayFree2Fragment();
    }

    /**
     * Presenter callback for loadShareUrl. The value "0" in getAndroidNoSingleUrl marks an expired
     * link and only the server's message is toasted. Any other value is treated as the link
     * itself: it is handed to the system as ACTION_VIEW when MallUtils.isPinduoduoInstalled
     * reports true, otherwise it opens in PingduoduoH5Activity.
     */
    @Override
    public void showBoostUrl(SingleUrlBean singleUrl) {
        MallUtils.cancelLoadingDialog();//取消提示加载
        if (singleUrl.getAndroidNoSingleUrl().equals("0")) {//链接失效
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);//设置Toast居中显示
            ToastUtils.showShort(singleUrl.getRetMsg());
        } else {//获取活动
            //判断手机是否安装拼多多
            if (MallUtils.isPinduoduoInstalled(getActivity())) {//安装跳转到拼多多
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(singleUrl.getAndroidNoSingleUrl());
                intent.setData(uri);
                startActivity(intent);
            } else {//手机未安装拼多多，用webView加载
                Intent intent = new Intent(getActivity(), PingduoduoH5Activity.class);
                intent.putExtra("url", singleUrl.getAndroidNoSingleUrl()).putExtra("title", "领券购买");//webView设置标题
                startActivity(intent);
            }
        }
    }

    /**
     * Presenter callback for requestShareBoost. It fills the shared fields wxApi, miniProgram and
     * mediaMessage, then produces thumbnail and sends message 1 to handler, which performs the
     * actual send. A miniprogramType that is not a decimal integer makes Integer.valueOf throw
     * NumberFormatException before anything is sent.
     */
    @Override
    public void showBoostParams(ShareBoostParamBean shareBoostParamBean) {
        shareBoostParam = shareBoostParamBean;
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        //此处填写微信开放平台申请的APP_ID
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        //初始化一个WXMiniProgramObject，填写小程序原始id 路径与类型
        miniProgram = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgram.webpageUrl = shareBoostParamBean.getWebpageUrl();
        miniProgram.miniprogramType = Integer.valueOf(shareBoostParamBean.getMiniprogramType());// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = shareBoostParamBean.getUserName();// 小程序原始id
        miniProgram.path = shareBoostParamBean.getPath();//小程序页面路径
        //初始化WXMediaMessage 对象，填写标题、描述
        mediaMessage = new WXMediaMessage(miniProgram);
        mediaMessage.title = shareBoostParamBean.getTitle();
        mediaMessage.description = shareBoostParamBean.getDescription();
        //使用SendMessageToWX的req传递到微信客户端程序//
        String img = shareBoostParamBean.getImg();
        // Only an exactly empty img string selects the bundled launcher icon, scaled to 150x150.
        // Any other string, including whitespace, is fetched as a URL.
        if ("".equals(img)) {
            Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.launcher);
            thumbnail = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            // Frees the decoded source bitmap; from here on only the scaled thumbnail is read.
            bmp.recycle();
            // The message is queued rather than handled inline, so the handler runs after this
            // method has finished building mediaMessage.
            handler.sendEmptyMessage(1);
        } else {
            //需要用子线程网络加载
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(img);
                        InputStream in = url.openStream();
                        Bitmap mIcon1 = BitmapFactory.decodeStream(in);
                        // decodeStream returns null for data it cannot decode. Throwing here sends
                        // that case down the same failure path as a network error, so the dialog
                        // is cancelled and a toast is shown.
                        if (mIcon1 == null) {
                            throw new IOException("decode failed");
                        }
                        // Downloaded images are scaled to 278x223, unlike the 150x150 used for the
                        // bundled icon.
                        thumbnail = Bitmap.createScaledBitmap(mIcon1, 278, 223, true);
                        mIcon1.recycle();
                        handler.sendEmptyMessage(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The toast and the dialog are UI work, so the failure is posted to the
                        // handler's thread instead of being run on this download thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                MallUtils.cancelLoadingDialog();
                                ToastUtils.showShort("分享失败");
                            }
                        });
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Filled by EverydayFree2Fragment_ViewBinding when ButterKnife.bind runs in onCreateView, and
     * set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.wv_everyday_free2)
    WebView wvEverydayFree;
    @BindView(R.id.rl_everyday_free2)
    RelativeLayout rlEverydayFree;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//WebView下拉刷新
    @BindView(R.id.pb_everyday_free2)
    ProgressBar pbEverydayFree;
    /**
     * Stored only when a pull-to-refresh starts a reload. onProgressChanged then ends that refresh
     * animation once progress reaches 100.
     */
    private RefreshLayout mRefreshLayout;
    private String url;
    private String text;
    /**
     * Lets the first onResume pass and makes every later onResume reload the page.
     */
    private boolean isResumed = false;
    /**
     * miniProgram, mediaMessage, thumbnail and wxApi are written by showBoostParams and read by
     * handler case 1, so they hold the most recent share request.
     */
    private WXMiniProgramObject miniProgram;
    private WXMediaMessage mediaMessage;
    private Bitmap thumbnail;
    private IWXAPI wxApi;
    /**
     * Fixed to clientType=2 and shareType=2 in initDate and passed unchanged to recordShare on
     * each share.
     */
    private HashMap<String, String> params = new HashMap<>();
    private ShareBoostParamBean shareBoostParam;//登录分享参数对象
    /**
     * Message 1 means thumbnail is ready. The share is recorded and the dialog is closed, then the
     * thumbnail becomes PNG bytes and the request goes to WeChat. The transaction comes from
     * MallUtils.appendTimestamp, so each request gets its own id. Any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ((ShareBoostContract.ShareBoostPresenter) presenter).recordShare(params);//获取分享参数
                    MallUtils.cancelLoadingDialog();
                    mediaMessage.thumbData = MallUtils.bitmapToPngBytes(thumbnail, true);//这里需要自己压缩图片到要求的大小
                    //构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    //transaction唯一标识一个请求
                    req.transaction = MallUtils.appendTimestamp("webpage");//用于唯一标示一个请求
                    req.message = mediaMessage;
                    //场景：表示发送给朋友还是朋友圈，WXSceneSession、WXSceneTimeline、WXSceneFavorite分别代表会话（微信好友）、朋友圈、收藏
                    req.scene = 0;//表示发送给朋友
                    //通过wxApi对象调用sendReq发送数据
                    wxApi.sendReq(req);//发送到微信
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created by ButterKnife.bind in onCreateView; unbind in onDestroyView clears the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Shared failure path for every presenter request: it closes whichever loading dialog the
     * request opened and shows a generic toast.
     */
    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();//取消提示加载
        ToastUtils.showShort("请求失败");
    }

    /**
     * Left empty; this class opens and closes its loading dialogs through MallUtils instead.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_everydayfree2;
    }

    @Override
    public void initDate() {
        // On a successful start this dialog is closed by onPageFinished or onReceivedSslError.
        MallUtils.showLoadingDialog(getActivity());
        //获取上个页面传来的url
        url = getActivity().getIntent().getStringExtra("url");
        //点击返回关闭页面
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        //设置标题
        tvTitleInclude.setText("限时免单");
        //判断网络是否畅通
        if (MallUtils.isNetworkAvailable(getActivity())) {
            setupWebView();
            llWifi.setVisibility(View.GONE);
            rlEverydayFree.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlEverydayFree.setVisibility(View.GONE);
        }
        //判断网络是否畅通后，点击重新加载
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    setupWebView();
                    llWifi.setVisibility(View.GONE);
                    rlEverydayFree.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        //配置下拉刷新控件
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        //实现下拉刷新接口设置
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //判断网络是否畅通
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    wvEverydayFree.reload();
                    mRefreshLayout = refreshLayout;
                } else {
                    refreshLayout.finishRefresh();//结束刷新动画
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        //构造params参数集合
        params.put("clientType", "2");
        params.put("shareType", "2");
    }

    //初始化WebView的设置
    private void setupWebView() {// 获取webView配置属性
        WebSettings setting = wvEverydayFree.getSettings();
        setting.setJavaScriptEnabled(true);//支持js
        setting.setAllowFileAccess(true);//允许访问文件
        setting.setSupportZoom(true);//支持放大缩小
        setting.setBuiltInZoomControls(true);//支持手势
        setting.setDisplayZoomControls(false);
        setting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持单列
        setting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        setting.setLoadsImagesAutomatically(true);//支持自动加载图片
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        setting.setDomStorageEnabled(true);
        // Mixed-content mode is applied only on versions newer than LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setting.setBlockNetworkImage(false);
        wvEverydayFree.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//监听加载进度
                if (newProgress == 100) {//加载完成
                    pbEverydayFree.setVisibility(View.GONE);//加载进度条消失
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();//结束刷新动画
                    }
                } else {//加载中
                    pbEverydayFree.setVisibility(View.VISIBLE);
                    pbEverydayFree.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wvEverydayFree.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面开始加载时调用
                // Adds no behaviour beyond the superclass.
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成时调用
                super.onPageFinished(view, url);
                MallUtils.cancelLoadingDialog();//取消提示加载
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时不继续加载
                MallUtils.cancelLoadingDialog();//取消提示加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//在点击请求的是链接时才会调用
                if ("hbmmfreeshare:".equals(url)) {//"hbmmfreeshare:分享好友js方法"
                    if (SealsApplication.isLogin) {//已经登录
                        startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                    } else {//没登录
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));//跳到登录页面
                    }
                    return true;
                } else if (url.contains("getshareboostparam:")) {//获取分享boost的参数
                    //发起网络请求，获取分享的参数,并调用分享微信分享小程序
                    requestShareBoost();
                    return true;
                } else if (url.contains("hbmmfree:")) {//WebView上的去购物领取现金//判断是否已登录？到pdd:传参领券购买否则登录
                    if (!SealsApplication.isLogin) {//没登录
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));//跳到登录页面
                    } else {//已登录
                        // The text after the first "hbmmfree:" is URL-decoded and treated as the
                        // coupon link. For example, "hbmmfree:a%2Fb" gives split[1] = "a%2Fb",
                        // which decodes to "a/b" and is passed to loadShareUrl.
                        String[] split = url.split("hbmmfree:");//拦截判断的部分
                        try {
                            split[1] = URLDecoder.decode(split[1], "UTF-8");
                            loadShareUrl(split[1]);//跳到webView显示领券购买
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShort("未安装微信");
                    }
                    return true;
                } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    //在webView加载时强制设置Referrer
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://mobile.yangkeduo.com");//设置referrer
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            }
        });
        //加载上个页面传来的链接
        wvEverydayFree.loadUrl(url + SealsApplication.urlSuffix);
    }

    //发起网路请求，获取链接，然后加载到weiView中显示领券购买
    private void loadShareUrl(String url) {
        MallUtils.showLoadingDialog(getActivity());
        ((ShareBoostContract.ShareBoostPresenter) presenter).loadBoostUrl(url);
    }

    //发送网络请求获取分享参数，得到参数调回来在showBoostParams执行微信分享
    private void requestShareBoost() {
        MallUtils.showLoadingDialog(getActivity());
        //发送网络请求
        ((ShareBoostContract.ShareBoostPresenter) presenter).loadBoostParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumed) {
            wvEverydayFree.reload();//返回页面时刷新
        } else {
            isResumed = true;
        }
    }

    //提示会员升级到超级vip的弹框
    private void showUpgradeDialog() {
        RelativeLayout layout =
                (RelativeLayout) getLayoutInflater().inflate(R.layout.dia_common3, null);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title_comdialog);
        TextView tv_know = (TextView) layout.findViewById(R.id.tv_white_comdialog);
        TextView tv_upgrade = (TextView) layout.findViewById(R.id.tv_red_comdialog);
        tv_title.setText("超级会员才能参与活动，赶快邀请好友升级超级会员吧！");
        tv_know.setText("知道了");
        tv_upgrade.setText("升级超级会员");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新并跳转到webView中显示限时免单内容
                wvEverydayFree.reload();
                dialog.cancel();
            }
        });
        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到升级页面
                startActivity(new Intent(getActivity(), SuperVipActivity.class));
                dialog.cancel();
            }
        });
    }

    //创建presenter对象
    public ShareBoostContract.ShareBoostPresenter createPresenter() {
        return new shop.xiaomaituan.mall.presenter.ShareBoostPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MallUtils.releaseWebView(wvEverydayFree);//释放当前fragment的WebView
        unbinder.unbind();
        MallUtils.applyToastStyle(getActivity());
    }
}
