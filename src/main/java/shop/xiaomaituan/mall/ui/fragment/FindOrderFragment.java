/*
 * Runs an order-recovery screen. It loads a page from the hosting activity's intent into a web
 * view and sends an entered order number to the presenter. The flow runs in two rounds that share
 * findType. Tapping the submit view sends a query with type 1. When the result arrives while
 * findType is 1, a confirm dialog appears, and its confirm button sets findType to 2 and resends
 * the same order number. A result that arrives while findType is 2 shows a success toast. initDate
 * uses the bound view fields, so they must be set before it runs.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.FindOrderContract;
import shop.xiaomaituan.mall.presenter.FindOrderPresenter;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.X5WebView;

public class FindOrderFragment extends BaseFragment implements View.OnClickListener, FindOrderContract.IView {

    /**
     * Kept as a field so the click listeners created inside showFindOrderResult can dismiss the
     * dialog they belong to.
     */
    AlertDialog dialog;
    private String detailUrl;
    @BindView(R.id.et_findorder)
    EditText etFindorder;
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.ll_top_include)
    LinearLayout llTopInclude;
    @BindView(R.id.webview_findorder)
    X5WebView mWebView;
    @BindView(R.id.tv_findorder)
    TextView tvFindorder;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    // 1 = query the order, 2 = confirm matching it
    private int findType = 1;

    @Override
    public Presenter setPresenter() {
        // Delegates to createPresenter, which wires a FindOrderPresenter back to this fragment as
        // its view.
        return createPresenter();
    }

    public static FindOrderFragment newInstance() {
        FindOrderFragment fragment = new FindOrderFragment();
        return fragment;
    }

    @Override
    public void initDate() {
        // Must be read before initWebView, which loads this URL.
        detailUrl = getActivity().getIntent().getStringExtra("detailUrl");
        tvTitleInclude.setText("找回订单");
        ivBackInclude.setOnClickListener(this);
        tvFindorder.setOnClickListener(this);
        // Pads the header by the status bar height so its content sits below the status bar.
        llTopInclude.setPadding(0, MallUtils.getStatusBarHeight(getContext()), 0, 0);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Long.MAX_VALUE effectively places no limit on the app cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true means the app claims every navigation, so links tapped inside the
                // page don't load. Only the initial loadUrl puts content on screen.
                return true;
            }
        });
        mWebView.loadUrl(detailUrl);
    }

    public FindOrderContract.IPresenter createPresenter() {
        return new FindOrderPresenter(this);
    }

    @Override
    public void showFindOrderResult(CommonBean commonBean) {
        // findType is still 1 only when this result answers the first query. After a confirm it is
        // 2, and the else branch reports success.
        if (findType == 1) {
            // Hides the keyboard first so it doesn't cover the confirm dialog.
            MallUtils.hideKeyboard(getActivity());
            dialog = MallUtils.showConfirmDialog(getActivity(),
                    "查询到当前订单尚无归属， 是否确认匹配订单？",
                    "取消", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling leaves findType at 1, so nothing more is sent and the
                            // next submit starts with a query again.
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Set before the map is built so "type" goes out as "2". The order
                            // number is reread from the text field, so any edit made since the
                            // query is what gets confirmed.
                            findType = 2;
                            HashMap map = new HashMap<>();
                            map.put("platformType", "2");
                            map.put("platformOrderId", etFindorder.getText().toString().trim());
                            map.put("type", "" + findType);
                            ((FindOrderContract.IPresenter) presenter).findOrder(map);
                        }
                    });
        } else {
            ToastUtils.showShort("订单找回成功");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_include) {
            getActivity().finish();
        } else if (id == R.id.tv_findorder) {
            // Input that is empty after trimming only shows a prompt, and no request is sent.
            if (MallUtils.isEmptyOrNullString(etFindorder.getText().toString().trim())) {
                ToastUtils.showShort("请输入淘宝、天猫订单号");
            } else {
                // Reset to 1 so that a submit made after an earlier confirm starts again with a
                // query, not another confirm.
                findType = 1;
                HashMap map = new HashMap<>();
                map.put("platformType", "2");
                map.put("platformOrderId", etFindorder.getText().toString().trim());
                map.put("type", "" + findType);
                ((FindOrderContract.IPresenter) presenter).findOrder(map);
            }
        }
    }

    /**
     * This method, hidingProgressDialog and startProgressDialog are empty, so presenter callbacks
     * for errors and progress change nothing on screen.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        // Every id bound in FindOrderFragment_ViewBinding has to exist in this layout.
        return R.layout.fragment_find_order;
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String s) {

    }
}
