/*
 * Shows a super-member page inside a WebView, with a commit button that submits a membership
 * application through the presenter. initDate sets the title and calls initListener. When the
 * network is available, initListener shows a loading dialog and asks the presenter for the page
 * URL, and the presenter's callback setSuperMemberH5Url configures the WebView and loads that URL.
 * The commit button checks SealsApplication.token, then asks the page through getIsSureAgreement()
 * whether the agreement was accepted before calling loadSuperMember(0). setSuperMemberCondition
 * then picks a dialog from the returned status. SealsApplication.memberStatus is read both when a
 * page finishes loading and on resume, to hide the agreement and the button bar.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.bean.callback.GetAgreementH5Bean;
import shop.xiaomaituan.mall.bean.callback.GetSuperH5UrlBean;
import shop.xiaomaituan.mall.bean.callback.SuperConditionBean;
import shop.xiaomaituan.mall.contract.SuperMemberContract;
import shop.xiaomaituan.mall.presenter.SuperMemberPresenter;
import shop.xiaomaituan.mall.ui.activity.AgreeServiceActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.BottomWebView;

/**
 * View side of SuperMemberContract; the presenter comes from setPresenter and is reached through
 * the inherited presenter field.
 */
public class SuperVipFragment extends BaseFragment<SuperMemberContract.SuperMemberPresenter> implements SuperMemberContract.SuperMemberView {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.wv_svip)
    BottomWebView wvSvip;
    @BindView(R.id.tv_supervip_commit)
    TextView tvCommit;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi_search)
    LinearLayout llWifiSearch;
    @BindView(R.id.rl_supervip_btn)
    RelativeLayout rlBtn;

    /**
     * Written and read only in setAgreementH5.
     */
    private String url = null;

    public static SuperVipFragment newInstance() {
        return new SuperVipFragment();
    }

    @Override
    public void setSuperMemberH5Url(GetSuperH5UrlBean getSuperH5UrlBean) {
        // These settings are reapplied each time the presenter delivers a URL, before the loadUrl
        // call at the end of this method.
        WebSettings ws = wvSvip.getSettings();
        ws.setJavaScriptEnabled(true);
        //缩放操作
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false); //隐藏原生的缩放控件

        // TEXT_AUTOSIZING was added in API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        ws.setLoadsImagesAutomatically(true); // 支持自动加载图片
        ws.setLoadWithOverviewMode(false);
        //设置字体的缩放比例
        ws.setTextZoom(100);
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        // A new client replaces the previous one on every call.
        wvSvip.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Statuses 1 and 2 both call the page's hideAgreement() once loading ends. The
                // same call in onResume can run before the page exists, so it is repeated here.
                if (SealsApplication.memberStatus == 1) {
                    wvSvip.loadUrl("javascript:hideAgreement()");
                }
                if (SealsApplication.memberStatus == 2) {
                    wvSvip.loadUrl("javascript:hideAgreement()");
                }
                // Closes the loading dialog opened by initListener or by the network retry button.
                MallUtils.cancelLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation started inside the page opens AgreeServiceActivity with the
                // target URL. Returning true keeps the WebView on the current page.
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", url));
                return true;
            }

        });
        wvSvip.loadUrl(getSuperH5UrlBean.getMemberH5Url());
    }

    @Override
    public void setSuperMemberCondition(SuperConditionBean superConditionBean) {
        // currentStatus is parsed as a decimal int, so "5" selects the rejection dialog. A value
        // outside 1–5 only closes the loading dialog.
        int border = Integer.valueOf(superConditionBean.getCurrentStatus());
        MallUtils.cancelLoadingDialog();
        // Status 1 or 2 uses ShowDialg layout type 2, status 3 uses type 3, status 4 uses type 4,
        // and status 5 gets its own two-button dialog.
        switch (border) {
            case 1:
                ShowDialg(superConditionBean.getRetMsg(), 2);
                break;
            case 2:
                ShowDialg(superConditionBean.getRetMsg(), 2);
                break;
            case 3:
                ShowDialg(superConditionBean.getRetMsg(), 3);
                break;
            case 4:
                ShowDialg(superConditionBean.getRetMsg(), 4);
                break;
            case 5:
                RelativeLayout my_login_layout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_common2, null);
                final TextView tv_title = (TextView) my_login_layout.findViewById(R.id.tv_title_comdialog);
                final TextView btn_no = (TextView) my_login_layout.findViewById(R.id.tv_white_comdialog);
                final TextView btn_yes = (TextView) my_login_layout.findViewById(R.id.tv_red_comdialog);
                // The rejection text is a fixed prefix followed by the server's retMsg.
                tv_title.setText("您提交的申请已被驳回，\n" + superConditionBean.getRetMsg());
                btn_no.setText("知道了");
                btn_yes.setText("重新申请");
                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setView(my_login_layout);
                // The dialog is not cancelable, so only the two buttons below can close it.
                dialog.setCancelable(false);
                final AlertDialog builder = dialog.create();

                // 清除dialog的边框背景
                builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // 显示dialog
                builder.show();
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.cancel();
                    }
                });
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.cancel();
                        // Reapplying passes 1, while the commit button passes 0. No loading dialog
                        // is shown on this path.
                        presenter.loadSuperMember(1);
                    }
                });

                break;
        }
    }

    @Override
    public SuperMemberContract.SuperMemberPresenter setPresenter() {
        return new SuperMemberPresenter(this);
    }

    /**
     * Any error closes the loading dialog and shows the same timeout toast, whatever the cause.
     */
    @Override
    public void getError(Throwable error) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    /**
     * Left empty; loading feedback goes through MallUtils instead.
     */
    @Override
    public void startProgressDialog(String loadText) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setAgreementH5(GetAgreementH5Bean agreementH5Bean) {
        // Keeps the agreement URL and opens it in AgreeServiceActivity.
        url = agreementH5Bean.getAgreementUrl();
        startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", url));
    }

    @Override
    public void initDate() {

        tvTitle.setText("超级会员");

        // initListener also starts the first page request, so the title is set before any network
        // work.
        initListener();
    }


    private void initListener() {
        // Only the online branch requests the URL. Click listeners are attached in both branches,
        // so tvWifi can retry later.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            //获取H5链接
            presenter.loadSuperMemberH5Url();
            llWifiSearch.setVisibility(View.GONE);
            rlBtn.setVisibility(View.VISIBLE);
            wvSvip.setVisibility(View.VISIBLE);
        } else {
            llWifiSearch.setVisibility(View.VISIBLE);
            rlBtn.setVisibility(View.GONE);
            wvSvip.setVisibility(View.GONE);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty token is treated as logged out and sends the user to the login screen
                // instead of submitting.
                if ("".equals(SealsApplication.token)) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                } else {
                    // evaluateJavascript returns the script result as a JSON string, so a
                    // JavaScript true arrives as the text "true".
                    wvSvip.evaluateJavascript("getIsSureAgreement()", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object o) {
                            agree((String) o);
                        }

                        public void agree(String s) {
                            // Any other result, such as "false" or "null", shows a toast and
                            // scrolls the page to its bottom.
                            if (s.equals("true")) {
                                MallUtils.showLoadingDialog(getActivity());
                                presenter.loadSuperMember(0);
                            } else {
                                ToastUtils.showShort("请先同意服务协议");
                                wvSvip.scrollToBottom();
                            }
                        }

                    });
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the online branch of initListener. A second failure only shows a toast
                // and leaves the no-network layout visible.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    //获取H5链接
                    presenter.loadSuperMemberH5Url();
                    llWifiSearch.setVisibility(View.GONE);
                    rlBtn.setVisibility(View.VISIBLE);
                    wvSvip.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_supervip;
    }


    /**
     * Builds a one-button dialog from dia_svip. border chooses the side margins of the message
     * text, and the button always reads 知道了 and closes the dialog.
     */
    private void ShowDialg(String str, int border) {
        RelativeLayout my_login_layout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_svip, null);
        TextView tv_content = (TextView) my_login_layout.findViewById(R.id.tv_title_dialog);
        TextView tv_commit = (TextView) my_login_layout.findViewById(R.id.tv_btn_dialog);
        //布局lp
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_content.setText(str);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setView(my_login_layout);
        dialog.setCancelable(false);
        // The dialog is not cancelable, so the button is the only way to close it.
        final AlertDialog builder = dialog.create();
        // 清除dialog的边框背景
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 显示dialog
        builder.show();
        // For example, border 3 gives 25dp left and right margins with a 34dp top margin. Types 2
        // and 4 get 58dp sides with the same top.
        if (border == 3) {
            lp.setMargins(ConvertUtils.dp2px(25), ConvertUtils.dp2px(34), ConvertUtils.dp2px(25), 0);
            tv_commit.setText("知道了");
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.cancel();
                }
            });
        } else {
            lp.setMargins(ConvertUtils.dp2px(58), ConvertUtils.dp2px(34), ConvertUtils.dp2px(58), 0);
            tv_commit.setText("知道了");
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.cancel();
                }
            });
        }
        // The margins are set after show(), once the layout is already attached to the dialog.
        tv_content.setLayoutParams(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statuses 1 and 2 are handled the same way: the agreement is hidden, the commit bar is
        // removed, and the WebView is given a 64dp top margin.
        if (SealsApplication.memberStatus == 1) {
            //隐藏协议
            wvSvip.loadUrl("javascript:hideAgreement()");
            rlBtn.setVisibility(View.GONE);
            // New WRAP_CONTENT params replace the WebView's layout params from fra_supervip,
            // keeping only the 64dp top margin.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ConvertUtils.dp2px(64), 0, 0);
            wvSvip.setLayoutParams(lp);
        } else if (SealsApplication.memberStatus == 2) {
            //隐藏协议
            wvSvip.loadUrl("javascript:hideAgreement()");
            rlBtn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ConvertUtils.dp2px(64), 0, 0);
            wvSvip.setLayoutParams(lp);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView together with the fragment's view, after the base class has handled
        // its own teardown.
        MallUtils.releaseWebView(wvSvip);
    }


}
