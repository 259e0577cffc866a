/*
 * Shows an invitation screen: when set up, it checks the network and asks the presenter to load
 * invitation data, and the presenter's callback fills a card pager and a rule WebView. Each card
 * shows one background picture, the app's invite code and a QR code of uploadUrl. The share button
 * captures the current card view as a bitmap and offers WeChat, Moments or QQ in a bottom dialog;
 * shareToPlatform records the share through the presenter, then sends the image with UMeng.
 * uploadUrl and cardViews are static so the static card handler can reach them, and
 * showInvitationFriends must set both before the pager binds any card.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.crazysunj.cardslideview.CardHandler;
import com.crazysunj.cardslideview.CardViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.InvitationFriendBean;
import shop.xiaomaituan.mall.bean.callback.StringBean;
import shop.xiaomaituan.mall.contract.InvitationFriendContract;
import shop.xiaomaituan.mall.presenter.InvitationPresenterImpl;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 邀请好友Fragment
 */

public class InvitationFriendFragment extends BaseFragment implements InvitationFriendContract.InvitationFriendView {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.vp_invitation)
    CardViewPager vp;
    @BindView(R.id.tv_invitation_copy)
    TextView tvCopy;
    @BindView(R.id.tv_invitation_share)
    TextView tvShare;
    @BindView(R.id.rl_invitation_btn)
    RelativeLayout rlInvitationBtn;
    @BindView(R.id.wv_invitation_rule)
    WebView wvInvitationRule;
    @BindView(R.id.sv_invitation)
    ScrollView svInvitation;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    Unbinder unbinder;

    /**
     * Empty until data loads; the copy button copies whatever is here, even before the load
     * finishes.
     */
    private String command = "";
    /**
     * Filled in initDate with fixed client and share types and sent with every recordShare call.
     */
    private HashMap<String, String> shareParams = new HashMap<>();
    private static TextView shareTextView;
    /**
     * Static so MyCardHandler, a static nested class, can encode it into each card's QR code.
     */
    private static String uploadUrl = "";
    private String[] backgroundPictures;
    /**
     * One slot per background picture, filled by MyCardHandler.onBind at the card's position; the
     * share button captures the slot at the pager's current index.
     */
    private static View[] cardViews;
    private ArrayList<StringBean> cardBeans = new ArrayList<>();
    /**
     * Holds the position of the last card bound, which need not be the card on screen.
     */
    private static int currentCardIndex = 0;
    /**
     * Toasts the outcome of each share; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The base class keeps the InvitationPresenterImpl returned here, which the later casts to
     * InvitationFriendPresenter rely on.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static InvitationFriendFragment newInstance() {
        InvitationFriendFragment mineFragment = new InvitationFriendFragment();
        return mineFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_invitationfriend;
    }

    /**
     * Presenter callback with loaded data. It copies the picture URLs into an array, replaces
     * cardViews with a new array of the same size, wraps each URL in a StringBean and binds the
     * beans to the pager; with three pictures, all three collections get length 3. cardViews must
     * be replaced before bind so that onBind writes into an array of the right size.
     */
    @Override
    public void showInvitationFriends(InvitationFriendBean invitationFriendBean) {
        command = invitationFriendBean.getCommand();
        uploadUrl = invitationFriendBean.getUploadUrl();
        backgroundPictures = new String[invitationFriendBean.getMemberBackgroundPictureList().size()];
        cardViews = new View[invitationFriendBean.getMemberBackgroundPictureList().size()];
        for (int i = 0; i < backgroundPictures.length; i++) {
            backgroundPictures[i] = invitationFriendBean.getMemberBackgroundPictureList().get(i).getBackgroundPicture();
        }

        vp.setCardTransformer(180f, 0.1f);
        // Clearing first keeps a reload from the retry button from adding duplicate cards.
        cardBeans.clear();
        for (int i = 0; i < backgroundPictures.length; i++) {
            StringBean stringBean = new StringBean();
            stringBean.setMsg(backgroundPictures[i]);
            cardBeans.add(stringBean);
        }

        // The pager builds a card for each bean through MyCardHandler.onBind.
        vp.bind(getFragmentManager(), new MyCardHandler(), cardBeans);
        vp.setCardPadding(55f);
        vp.setCardMargin(35f);
        vp.notifyUI(CardViewPager.MODE_CARD);
        loadRulePage(invitationFriendBean.getAndroidUrl());
        // Ends the loading dialog that initDate started.
        MallUtils.cancelLoadingDialog();
    }

    /**
     * Sets up the rule WebView with JavaScript on, zoom and zoom controls off and a normal layout,
     * then loads the given URL.
     */
    private void loadRulePage(String rulePage) {
        WebSettings webSettings = wvInvitationRule.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //WebView的布局排版优先级
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Images on the rule page are not loaded automatically.
        webSettings.setLoadsImagesAutomatically(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        wvInvitationRule.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //拦截页面内的所有跳转，不再加载
                return true;
            }
        });

        wvInvitationRule.loadUrl(rulePage);
    }

    /**
     * Sets the title and back button, shows either the main layout or the offline layout, and
     * wires the copy, share and retry buttons. The loading dialog is shown first and is closed on
     * each path: right away when offline, otherwise by showInvitationFriends or getError.
     */
    @Override
    public void initDate() {

        shareTextView = tvShare;
        tvTitle.setText("邀请好友");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        MallUtils.showLoadingDialog(getActivity());
        // Without a network no request is made; the scroll view and buttons are hidden and the
        // offline retry row is shown.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((InvitationFriendContract.InvitationFriendPresenter) presenter).loadInvitationPage();
            svInvitation.setVisibility(View.VISIBLE);
            rlInvitationBtn.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
        } else {
            svInvitation.setVisibility(View.GONE);
            rlInvitationBtn.setVisibility(View.GONE);
            llWifi.setVisibility(View.VISIBLE);
            MallUtils.cancelLoadingDialog();
        }

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The command is copied even when empty; it is stored in preferences under
                // "copyTxt" only when it passes isValidString.
                MallUtils.copyToClipboard(getContext(), command);
                if (MallUtils.isValidString(command)) {
                    SPUtils.getInstance().put("copyTxt", command);
                }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the network; offline, the screen switches to the same retry layout
                // as at startup.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Captures the view bound for the current pager index, so the shared image is
                    // the card the user sees.
                    Bitmap bitmap = MallUtils.captureViewBitmap(cardViews[vp.getCurrentIndex()]);
                    showShareDialog(bitmap);
                } else {
                    svInvitation.setVisibility(View.GONE);
                    rlInvitationBtn.setVisibility(View.GONE);
                    llWifi.setVisibility(View.VISIBLE);
                }

            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads and brings back the main layout only when online; otherwise only a
                // timeout toast is shown and the offline layout stays.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    ((InvitationFriendContract.InvitationFriendPresenter) presenter).loadInvitationPage();
                    svInvitation.setVisibility(View.VISIBLE);
                    rlInvitationBtn.setVisibility(View.VISIBLE);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        // Put after the listeners are set, but before any share can happen, because a share needs
        // a user click.
        shareParams.put("clientType", "2");
        shareParams.put("shareType", "1");
    }

    /**
     * Left empty; the loading dialog is handled through MallUtils instead.
     */
    @Override
    public void startProgressDialog(String content) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Closes the loading dialog so a failed load does not leave it on screen.
     */
    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("加载失败");
    }

    public InvitationFriendContract.InvitationFriendPresenter createPresenter() {
        return new InvitationPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, then ButterKnife binds the annotated view fields to
        // it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The WebView is released before unbind, because ButterKnife's unbind clears the bound
        // view fields.
        super.onDestroyView();
        MallUtils.releaseWebView(wvInvitationRule);
        unbinder.unbind();
    }

    /**
     * Builds a dialog anchored to the bottom at full width, holding close, WeChat, Moments and QQ
     * icons. Each platform icon checks that its app is installed, then either shares the given
     * bitmap or shows a toast, and closes the dialog in both cases.
     */
    public void showShareDialog(final Bitmap bitmap) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);

        ImageView ivShareclose = (ImageView) view.findViewById(R.id.iv_shareclose_dialog);
        ImageView ivSharewechat = (ImageView) view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView ivSharepyq = (ImageView) view.findViewById(R.id.iv_sharepyq_dialog);
        ImageView ivShareqq = (ImageView) view.findViewById(R.id.iv_shareqq_dialog);

        //在底部显示
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        // Back and outside taps do not close it; only the icons do.
        dialog.setCancelable(false);

        ivShareclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        ivSharewechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat and Moments both need WeChat installed, so both handlers make the same
                // check.
                if (!MallUtils.isWeChatInstalled(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareToPlatform(0, bitmap);
                }
                dialog.cancel();
            }
        });

        ivSharepyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MallUtils.isWeChatInstalled(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareToPlatform(1, bitmap);
                }
                dialog.cancel();
            }
        });

        ivShareqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MallUtils.isQQInstalled(getActivity())) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    shareToPlatform(2, bitmap);
                }
                dialog.cancel();
            }
        });

        dialog.show();

    }

    /**
     * Maps pos to a platform: 0 is WeChat, 1 is Moments, and any other value is QQ. The share is
     * recorded through the presenter before it is sent, whatever the share's outcome.
     */
    private void shareToPlatform(int pos, Bitmap bitmap) {

        ((InvitationFriendContract.InvitationFriendPresenter) presenter).recordShare(shareParams);
        // Wraps the captured card bitmap so UMeng can send it as the shared image.
        UMImage image = new UMImage(getActivity(), bitmap);
        if (pos == 0) {
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else if (pos == 1) {
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else {
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }
    }

    //添加自定义卡片
    public static class MyCardHandler implements CardHandler<StringBean> {
        /**
         * Inflates a card, loads the picture URL carried in the bean's msg, shows the
         * application's invite code and draws a QR code of uploadUrl. It stores the view in
         * cardViews at its position so a later share can capture it, and it depends on
         * showInvitationFriends having set uploadUrl and cardViews first.
         */
        @Override
        public View onBind(Context context, StringBean stringBean, int position, int pagerSize) {
            final View simpleCard = LayoutInflater.from(context).inflate(R.layout.item_cardvewpager, null);
            ImageView backgroundImage = (ImageView) simpleCard.findViewById(R.id.item_invi_image);

            ImageView ivCode = (ImageView) simpleCard.findViewById(R.id.item_invi_code);
            TextView tvCode = (TextView) simpleCard.findViewById(R.id.item_invi_tv_code);

            ImageLoader.loadImage(context, stringBean.getMsg(), backgroundImage);

            tvCode.setText(SealsApplication.inviteCode);

            currentCardIndex = position;
            // The QR code is 88dp square, converted to pixels; at a density of 3 that is about 264
            // by 264 pixels.
            Bitmap codeBitmap = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(uploadUrl, ConvertUtils.dp2px(88), ConvertUtils.dp2px(88), null);
            ivCode.setImageBitmap(codeBitmap);
            cardViews[currentCardIndex] = simpleCard;

            return simpleCard;
        }
    }
}
