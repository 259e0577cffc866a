/*
 * Shows the help center page in a WebView. initDate checks the network, shows a loading dialog and
 * asks the presenter for help-center data. showHelperCenter then configures the WebView and loads
 * the URL taken from the response. The page-finished callback closes the dialog, and getError
 * swaps in the network-error panel, whose retry text repeats the request. Links followed inside
 * the page open in AgreeServiceActivity instead of replacing the help page. Views are bound in
 * onCreateView, and onDestroyView releases the WebView before unbinding them.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.HelperCenterBean;
import shop.xiaomaituan.mall.contract.HelperCenterContract;
import shop.xiaomaituan.mall.presenter.HelperCenterPresenterImpl;
import shop.xiaomaituan.mall.ui.activity.AgreeServiceActivity;
import shop.xiaomaituan.mall.utils.MallUtils;

public class HelperCenterFragment extends BaseFragment
        implements HelperCenterContract.HelperCenterView{
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.wv_helpcenter)
    WebView wvHelpcenter;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_helpercenter;
    }

    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();
        llWifi.setVisibility(View.VISIBLE);
        wvHelpcenter.setVisibility(View.GONE);
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    public static HelperCenterFragment newInstance() {
        return new HelperCenterFragment();
    }


    @Override
    public void showHelperCenter(HelperCenterBean helperCenterBean) {
        // Settings are applied on every response before loadUrl, so they take effect for the
        // loaded page.
        WebSettings webSettings = wvHelpcenter.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 设置可以支持缩放
        webSettings.setSupportZoom(true);

        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true);
        // Overridden further down; the last call sets overview mode to true.
        webSettings.setLoadWithOverviewMode(false);

        //字体的缩放
        webSettings.setTextZoom(100);

        // Repeats the earlier zoom setting and changes nothing.
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);
        // With the wide viewport, this zooms the page out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);

        wvHelpcenter.setWebViewClient(new WebViewClient() {

            // 网页开始启动调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // 网页加载完成的时候调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog shown in initDate or on retry once the page itself has loaded,
                // not when the data response arrives.
                MallUtils.cancelLoadingDialog();
            }

            // 当重定向新的 URL 的时候调用方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts, including redirects, opens a new
                // AgreeServiceActivity with the target as its url extra. Returning true stops this
                // WebView from loading it, so the help page stays shown.
                startActivity(new Intent(getActivity(),
                        AgreeServiceActivity.class)
                        .putExtra("url", url));
                return true;
            }
        });


        wvHelpcenter.loadUrl(helperCenterBean.getHelpCenterUrl());
    }

    @Override
    public void initDate() {
        tvTitle.setText("帮助中心");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The WebView is shown as soon as the request is sent; getError reverts this if it fails.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            ((HelperCenterContract.HelperCenterPresenter) presenter).loadHelperCenter();
            llWifi.setVisibility(View.GONE);
            wvHelpcenter.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            wvHelpcenter.setVisibility(View.GONE);
        }
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the initial request and hides the panel only when a network is
                // available.
                if(MallUtils.isNetworkAvailable(getActivity())){
                    MallUtils.showLoadingDialog(getActivity());
                        ((HelperCenterContract.HelperCenterPresenter) presenter).loadHelperCenter();
                    llWifi.setVisibility(View.GONE);
                    wvHelpcenter.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }



    /**
     * setPresenter returns this instance, which the casts in initDate rely on.
     */
    public HelperCenterContract.HelperCenterPresenter createPresenter() {
        return new HelperCenterPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to the view returned by BaseFragment.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView while the binding still holds it, then unbinds.
        MallUtils.releaseWebView(wvHelpcenter);
        unbinder.unbind();
    }
}
