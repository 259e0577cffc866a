/*
 * Builds a product share screen. It reads a JSON-encoded ProductShareBean and several share
 * strings from the host activity's intent, then fills an editable share text and a horizontal
 * strip of selectable product pictures. Taps are routed to clipboard copy, picture download or
 * sharing to chat apps. Picture choice is kept in selectedFlags, parallel to productPics, and
 * remainingPicCount caps it at eight. Before each share, collectSelectedUrls turns those flags
 * plus the poster URL into shareImageUrls. Chat-app sharing downloads each image on a worker
 * thread, launches the target app with ACTION_SEND_MULTIPLE and posts to a Handler to close the
 * loading dialog.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.contract.ProductShareContract;
import shop.xiaomaituan.mall.presenter.ProductSharePresenter;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.CustomDialog;

/**
 * Serves both as the click listener for every share control and as the contract view the presenter
 * calls back through showShare, getError and the progress callbacks.
 */
public class ProductShareFragment extends BaseFragment implements View.OnClickListener, ProductShareContract.ProductShareView {
    // 分享内容的那个布局相关
    @BindView(R.id.ll_sharecontent_oriprice)
    LinearLayout shareContentOriprice;
    @BindView(R.id.ll_sharecontent_coupon)
    LinearLayout shareContentCoupon;
    @BindView(R.id.ll_sharecontent_tkl)
    LinearLayout shareContentTKL;
    @BindView(R.id.tv_sharecontent_tkl)
    TextView tv_sharecontent_tkl;
    @BindView(R.id.img_sharecontent_oriprice)
    ImageView ivOriprice;
    @BindView(R.id.img_sharecontent_coupon)
    ImageView ivCoupon;
    @BindView(R.id.img_sharecontent_tkl)
    ImageView ivTKL;
    @BindView(R.id.ll_sharecontent_select)
    LinearLayout shareContentSelect;

    /**
     * Text copied to the clipboard by the copy and download buttons; it starts as the "shareStr"
     * extra and is rebuilt by buildShareText in the style "2" case, while typing in etProductshare
     * does not change it.
     */
    private String shareText;
    private ProductShareBean productShareBean;


    /**
     * URL list handed to MallUtils.downloadAndSavePics, refilled by collectSelectedUrls with the
     * same entries as shareImageUrls.
     */
    private ArrayList<String> selectedPicUrls = new ArrayList<>();
    private boolean isPdd;  // 是否是拼多多商品
    @BindView(R.id.ll_qq2)
    LinearLayout llQq2;
    @BindView(R.id.ll_bottom_share)
    LinearLayout ll_bottom_share;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.view_qq)
    View view_qq;


    @BindView(R.id.ll_link)
    LinearLayout ll_link;

    /**
     * Takes no arguments; initDate reads all screen data from the host activity's intent instead.
     */
    public static ProductShareFragment newInstance() {
        ProductShareFragment fragment = new ProductShareFragment();
        return fragment;
    }

    @BindView(R.id.et_productshare)
    EditText etProductshare;
    @BindView(R.id.ll_productshare_pic)
    LinearLayout ll_pic;
    @BindView(R.id.hcv_productshare_sv)
    HorizontalScrollView hcvProductshare;
    @BindView(R.id.tv_productshare_number)
    TextView tvNumber;
    @BindView(R.id.rl_earn_share)
    RelativeLayout rlEarnShare;
    @BindView(R.id.tv_productshare_money)
    TextView tvMoney;

    @BindView(R.id.rl_productshare_mark)
    RelativeLayout rlProductshareMark;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.ll_copytxt)
    LinearLayout llCopytxt;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.ll_dowmpic)
    LinearLayout llDowmpic;
    @BindView(R.id.ll_friendcircle)
    LinearLayout llFriendcircle;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    private LayoutInflater inflater;
    private List<String> productPics;
    /**
     * One flag per picture in productPics, at the same index, true while that picture is selected.
     */
    private ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();
    private String shareMoney = "";


    /**
     * How many more pictures may still be selected: set to the picture count capped at 8,
     * decremented on each selection and incremented on each deselection.
     */
    private int remainingPicCount = 8;

    /**
     * 拼多多分享链接
     */
    private String pingduoduoUrl = "";
    /**
     * 产品信息分享海报
     */
    private String productSharePicUrl = "";
    /**
     * Scratch list rebuilt on each collectSelectedUrls call before being copied into
     * shareImageUrls and selectedPicUrls.
     */
    private ArrayList<String> selectedUrls = new ArrayList<>();
    private String[] shareImageUrls;
    /**
     * Fixed request parameters sent with each recordShare call; filled once in initDate.
     */
    private HashMap<String, String> shareParams = new HashMap<>();
    private String shareId, shareTag;
    private String couponPrice, isFromTaobao = "0";
    /**
     * Flags for the optional price, coupon and link lines in buildShareText; defaultFalse is never
     * reassigned, so each toggle in onClick simply flips its flag.
     */
    private boolean includeOriPrice = true, includeTkl = true, includeCoupon = true, defaultFalse = false;

    /**
     * Gives BaseFragment a ProductSharePresenter wired to this view; each recordShare call casts
     * the inherited presenter field back to this contract type.
     */
    public ProductShareContract.ProductSharePresenter createPresenter() {
        return new ProductSharePresenter(this);
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    /**
     * Presenter callback that refreshes the share URLs and edit text from a fresh bean and resets
     * the picture quota; unlike showProductInfo it does not rebuild the picture strip.
     */
    @Override
    public void showShare(ProductShareBean productShareBean) {
        this.pingduoduoUrl = productShareBean.getPingduoduoUrl();
        this.productSharePicUrl = productShareBean.getProductSharePicUrl();
        this.etProductshare.setText(productShareBean.getEditContent());
        // Caps the quota at eight: 12 pictures give 8 and 5 pictures give 5.
        if (productShareBean.getProductPics().size() > 8) {
            remainingPicCount = 8;
        } else {
            remainingPicCount = productShareBean.getProductPics().size();
        }

        this.tvNumber.setText(String.valueOf(remainingPicCount));
        if (productShareBean.getProductPics().size() > 0) {

        } else {
            hcvProductshare.setVisibility(View.GONE);
            rlProductshareMark.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(Throwable throwable) {

    }

    /**
     * Reads the intent extras, configures the visible controls and text, fills the product views,
     * hooks up clicks and registers the broadcast receiver.
     */
    @Override
    public void initDate() {
        Intent intent = getActivity().getIntent();
        String productstr = intent.getStringExtra("productsharebean");
        Gson gson = new Gson();
        // Gson returns null when the extra is missing; the text-style check below allows for that
        // case.
        productShareBean = gson.fromJson(productstr, ProductShareBean.class);
        shareText = intent.getStringExtra("shareStr");
        shareId = intent.getStringExtra("shareId");
        shareMoney = intent.getStringExtra("shareMoney");
        couponPrice = intent.getStringExtra("couponPrice");
        isPdd = intent.getBooleanExtra("isPdd", false);
        isFromTaobao = intent.getStringExtra("isFromTaobao");// isFromTaobao -- 1 商品来源淘宝

        shareContentSelect.setVisibility(View.GONE);
        // Text style "2" shows the line toggles and replaces the passed-in shareText with one
        // assembled from the bean's fields.
        if (productShareBean != null && "2".equals(productShareBean.getTextStyle())) {
            // The link toggle is labelled by origin: "1" in isFromTaobao gets one label, and any
            // other value, null included, gets the other.
            if ("1".equals(isFromTaobao))
                tv_sharecontent_tkl.setText("淘口令");
            else
                tv_sharecontent_tkl.setText("下单链接");
            shareContentSelect.setVisibility(View.VISIBLE);
            shareText = buildShareText();
        }

        if (isPdd) {
            tv_notice.setText("分享至微信好友、朋友圈及QQ好友时会自动复制文案\n");
        }
        // IsShowLink "1" shows the bottom row with the link button and second QQ entry and hides
        // the top QQ entry; any other value hides the bottom row and shows the top QQ entry.
        if ("1".equals(productShareBean.getIsShowLink())) {
            ll_bottom_share.setVisibility(View.VISIBLE);
            llQq2.setVisibility(View.VISIBLE);
            llQq.setVisibility(View.GONE);
            view_qq.setVisibility(View.GONE);
        } else {
            ll_bottom_share.setVisibility(View.GONE);
            llQq.setVisibility(View.VISIBLE);
            view_qq.setVisibility(View.VISIBLE);
        }

        // Must run after buildShareText above, because showProductInfo writes shareText into the
        // edit box.
        showProductInfo(productShareBean);
        tvTitle.setText("分享");
        bindClickListeners();

        shareParams.put("clientType", "2");
        shareParams.put("shareType", "1");

        // 注册弹出去微信分享提示框的广播接收器
        IntentFilter filter = new IntentFilter();
        // Listens for the app-defined "showDialog" action, which triggers the go-to-WeChat prompt;
        // the receiver is unregistered in onDestroyView.
        filter.addAction("showDialog");
        getContext().registerReceiver(shareReceiver, filter);
    }

    /**
     * The title line always comes first, then each optional line whose flag is on and whose text
     * MallUtils accepts, each ending in a newline; the link text goes last with no newline.
     * Example: with the coupon flag off and all strings valid, the result is title, original
     * price, discount price and link. A null bean yields "".
     */
    private String buildShareText() {
        StringBuilder sb = new StringBuilder();
        if (productShareBean != null) {
            sb.append(productShareBean.getProductTitle() + "\n");
            if (includeOriPrice && MallUtils.isValidString(productShareBean.getOriPriceText()))
                sb.append(productShareBean.getOriPriceText() + "\n");
            if (includeCoupon && MallUtils.isValidString(productShareBean.getCouPriceText()))
                sb.append(productShareBean.getCouPriceText() + "\n");
            if (MallUtils.isValidString(productShareBean.getDisPriceText()))
                sb.append(productShareBean.getDisPriceText() + "\n");
            if (includeTkl && MallUtils.isValidString(productShareBean.getOrderLinkText()))
                sb.append(productShareBean.getOrderLinkText());
            return sb.toString();
        }
        return "";
    }

    /**
     * Copies the bean's URLs, shows shareText, sets the picture quota and builds one selectable
     * thumbnail per picture, or hides the strip and its counter when there are none.
     */
    @SuppressLint("SetTextI18n")
    public void showProductInfo(ProductShareBean bean) {
        this.pingduoduoUrl = bean.getPingduoduoUrl();
        this.productSharePicUrl = bean.getProductSharePicUrl();
        this.etProductshare.setText(shareText);

        // With a null list the quota keeps its previous value, but the strip is hidden below, so
        // nothing can be selected.
        if (bean.getProductPics() != null) {
            if (bean.getProductPics().size() > 8) {
                remainingPicCount = 8;
            } else {
                remainingPicCount = bean.getProductPics().size();
            }
        }

        this.tvNumber.setText(String.valueOf(remainingPicCount));
        if (bean.getProductPics() != null && bean.getProductPics().size() > 0) {
            // productPics is assigned only when non-empty, and addPicViews and collectSelectedUrls
            // index into it in step with selectedFlags.
            productPics = bean.getProductPics();
            // 动态添加content
            addPicViews();

        } else {
            hcvProductshare.setVisibility(View.GONE);
            rlProductshareMark.setVisibility(View.GONE);
        }

        // A user level of 0 hides the earnings panel.
        if (SealsApplication.userLevel == 0) {
            rlEarnShare.setVisibility(View.GONE);
        }
    }


    /**
     * The back arrow finishes the host activity; every other control routes to onClick, which
     * dispatches by view id.
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        llCopytxt.setOnClickListener(this);
        llDowmpic.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llFriendcircle.setOnClickListener(this);
        llQq.setOnClickListener(this);
        llQq2.setOnClickListener(this);
        ll_link.setOnClickListener(this);
        shareContentOriprice.setOnClickListener(this);
        shareContentCoupon.setOnClickListener(this);
        shareContentTKL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sharecontent_oriprice:
                // Each line toggle flips its flag, swaps the checkbox image, rebuilds shareText
                // and overwrites the edit box, so any manual edits there are replaced.
                includeOriPrice = !includeOriPrice ? true : defaultFalse;
                if (includeOriPrice)
                    ivOriprice.setImageResource(R.mipmap.share_pic_click);
                else
                    ivOriprice.setImageResource(R.mipmap.share_pic_unclick);
                shareText = buildShareText();
                etProductshare.setText(shareText);
                break;
            case R.id.ll_sharecontent_coupon:
                includeCoupon = !includeCoupon ? true : defaultFalse;
                if (includeCoupon)
                    ivCoupon.setImageResource(R.mipmap.share_pic_click);
                else
                    ivCoupon.setImageResource(R.mipmap.share_pic_unclick);
                shareText = buildShareText();
                etProductshare.setText(shareText);
                break;
            case R.id.ll_sharecontent_tkl:
                includeTkl = !includeTkl ? true : defaultFalse;
                if (includeTkl)
                    ivTKL.setImageResource(R.mipmap.share_pic_click);
                else
                    ivTKL.setImageResource(R.mipmap.share_pic_unclick);
                shareText = buildShareText();
                etProductshare.setText(shareText);
                break;
            case R.id.ll_copytxt:
                if (!isPdd) {
                    String taobaoTip = "长按识别二维码或复制本条信息打开【手机淘宝】即可购买{---" + productShareBean.getTaobaoShibboleth() + "---}";
                }
                if (!"0".equals(couponPrice)) {
                    String couponTip = "领券价¥" + MallUtils.trimTrailingZeros("" + productShareBean.getDiscountPrice()) + "元\n";
                }
                // Copies the field shareText rather than the current edit-box contents.
                copyText(shareText);
                break;

            // 点击下载已选中的图片及分享海报
            case R.id.ll_dowmpic:
                // Gathers the selected pictures plus the poster, shows a loading dialog and hands
                // the list to MallUtils for download, then also copies the share text.
                collectSelectedUrls();
                MallUtils.showCancelableLoadingDialog(getContext());
                MallUtils.downloadAndSavePics(getActivity(), selectedPicUrls);

                if (!isPdd) {
                    String taobaoTip = "长按识别二维码或复制本条信息打开【手机淘宝】即可购买{---" + productShareBean.getTaobaoShibboleth() + "---}";
                }
                if (!"0".equals(couponPrice)) {
                    String couponTip = "领券价¥" + MallUtils.trimTrailingZeros("" + productShareBean.getDiscountPrice()) + "元\n";
                }
                copyText(shareText);
                break;
            case R.id.ll_friendcircle:
                // The friend-circle path shares only the poster image through the share library,
                // with empty text; the selected pictures collected here are not attached.
                collectSelectedUrls();
                if (MallUtils.isWeChatInstalled(getContext())) {
                    ((ProductShareContract.ProductSharePresenter) presenter).recordShare(shareParams);
                    MallUtils.showCancelableLoadingDialog(getContext());
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("")
                            .withMedia(createUMImage())
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // The loading dialog is closed here on success; onResume also
                                    // closes it when the user comes back from the other app.
                                    MallUtils.cancelLoadingDialog();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                }
                            }).share();
                } else {
                    ToastUtils.showShort("您还没有安装微信");
                }
                break;
            case R.id.ll_wechat:
                collectSelectedUrls();
                if (MallUtils.isWeChatInstalled(getContext())) {
                    // Platform 0 sends every URL in shareImageUrls, meaning the selected pictures
                    // followed by the poster.
                    shareToPlatform(0, getContext(), shareImageUrls);
                } else {
                    ToastUtils.showShort("您还没有安装微信");
                }
                break;
            // Both QQ entries take the same path, platform 2, with the same image list.
            case R.id.ll_qq:
            case R.id.ll_qq2:
                collectSelectedUrls();
                if (MallUtils.isQQInstalled(getContext())) {
                    shareToPlatform(2, getContext(), shareImageUrls);
                } else {
                    ToastUtils.showShort("您还没有安装QQ");
                }
                break;

            case R.id.ll_link:
                // Copies the bean's link URL instead of the share text.
                copyText(productShareBean.getLinkUrl());
                break;
            default:
                break;
        }


    }

    /**
     * Inflates one item per picture with 5dp side margins, loads it with a placeholder and appends
     * a false flag at the same index, so selectedFlags grows in step with the views.
     */
    private void addPicViews() {
        for (int i = 0; i < productPics.size(); i++) {
            View view = inflater.inflate(R.layout.item_productshare, ll_pic, false);
            ViewGroup.LayoutParams LayoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            // Reuses the item's own MarginLayoutParams when the layout supplied them; otherwise it
            // wraps the plain params so margins can be set.
            if (LayoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) LayoutParams;

            } else {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(LayoutParams);
            }
            marginLayoutParams.setMargins(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5), 0);
            view.setLayoutParams(marginLayoutParams);
            ImageView imgpic = (ImageView) view.findViewById(R.id.iv_productshare_item);
            final ImageView imgclick = (ImageView) view.findViewById(R.id.iv_productshare_click_item);
            // Copied into a final local so each click listener refers to its own picture's flag.
            final int index = i;
            ImageLoader.loadImage(getActivity(), productPics.get(i), imgpic, R.mipmap.home_picture, R.mipmap.home_picture);
            ll_pic.addView(view);
            selectedFlags.add(i, false);
            imgpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 取消选中总是允许，新选中需还有剩余名额
                    if (selectedFlags.get(index) || remainingPicCount > 0) {
                        if (selectedFlags.get(index)) {
                            imgclick.setBackgroundResource(R.mipmap.share_pic_unclick);
                            selectedFlags.set(index, false);
                            remainingPicCount++;
                        } else {
                            imgclick.setBackgroundResource(R.mipmap.share_pic_click);
                            selectedFlags.set(index, true);
                            remainingPicCount--;
                        }
                        tvNumber.setText(String.valueOf(remainingPicCount));
                    } else {
                        ToastUtils.showShort("最多选择8张图片");
                    }
                }
            });

        }
    }


    /**
     * 显示分享弹框
     *
     * @param context
     * @param paths   要分享的图片地址
     */
    private void showShareDialog(final Context context, final String[] paths) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_share, null);
        ImageView iv_shareclose_dialog = (ImageView) view.findViewById(R.id.iv_shareclose_dialog);
        ImageView iv_sharewechat_dialog = (ImageView) view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView iv_sharepyq_dialog = (ImageView) view.findViewById(R.id.iv_sharepyq_dialog);
        ImageView iv_shareqq_dialog = (ImageView) view.findViewById(R.id.iv_shareqq_dialog);

        // The dialog window is anchored to the bottom with zero decor padding and matches the
        // parent width, so the sheet spans the screen edge to edge.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(view);
        // Not cancelable, so Back and outside taps leave it open; only the close icon or a share
        // target dismisses it.
        dialog.setCancelable(false);
        iv_shareclose_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_sharewechat_dialog.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                if (MallUtils.isWeChatInstalled(context)) {
                    shareToPlatform(0, context, paths);
                } else {
                    ToastUtils.showShort("您还没有安装微信");
                }
                dialog.cancel();
            }
        });
        iv_sharepyq_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (MallUtils.isWeChatInstalled(context)) {
                    ((ProductShareContract.ProductSharePresenter) presenter).recordShare(shareParams);
                    MallUtils.showCancelableLoadingDialog(context);
                    // Shares only the poster, like the friend-circle button in onClick, and closes
                    // the loading dialog in onResult.
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("")
                            .withMedia(createUMImage())
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    MallUtils.cancelLoadingDialog();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                }
                            }).share();
                } else {
                    ToastUtils.showShort("您还没有安装微信");
                }
                dialog.cancel();
            }
        });
        iv_shareqq_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (MallUtils.isQQInstalled(context)) {
                    shareToPlatform(2, context, paths);
                } else {
                    ToastUtils.showShort("您还没有安装QQ");
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 根据分享海报地址创建图片对象
     *
     * @return
     */
    private UMImage createUMImage() {

        return new UMImage(getContext(), productSharePicUrl);
    }


    /**
     * Saved images are named timestamp plus counter; timestamp is fixed once per class load, so
     * the rising counter keeps names distinct. Example: the third save is named timestamp followed
     * by "3.jpg".
     */
    public static int fileCounter = 0;
    public static String timestamp = System.currentTimeMillis() + "";
    /**
     * Files downloaded for the current share; cleared at the start of each worker run and turned
     * into stream URIs.
     */
    private static ArrayList<File> sharedFiles = new ArrayList<>();
    /**
     * A what value of 1 closes the loading dialog; the worker thread and onResume send that
     * message, and the dismissal runs on the looper of the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                MallUtils.cancelLoadingDialog();
            }
        }
    };

    // platform: 0-微信，1-朋友圈，其他-QQ
    private void shareToPlatform(final int platform, final Context context, final String[] paths) {
        ((ProductShareContract.ProductSharePresenter) presenter).recordShare(shareParams);
        MallUtils.showCancelableLoadingDialog(context);

        new Thread(new Runnable() {
            @Override
            public void run() {

                sharedFiles.clear();
                try {
                    if (platform == 1) {
                        File imageFile = saveImageToFile(context, productSharePicUrl);
                        sharedFiles.add(imageFile);
                    } else {
                        for (int i = 0; i < paths.length; i++) {
                            File imageFile = saveImageToFile(context, paths[i]);
                            sharedFiles.add(imageFile);
                        }
                    }
                    Intent intent = new Intent();
                    ComponentName comp;
                    // Code 0 targets the WeChat image share activity, 1 the WeChat timeline
                    // activity with a description extra, and any other value the QQ jump activity.
                    if (platform == 0) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else if (platform == 1) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.putExtra("Kdescription", "分享朋友圈的图片说明");
                    } else {
                        comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    }

                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*"); //设置分享内容的类型
                    ArrayList<Uri> uriList = new ArrayList<>();
                    for (File file : sharedFiles) {
                        Uri uri = Uri.fromFile(file);
                        uriList.add(uri);
                    }
                    // The dismissal message is sent before the activity starts, so the loading
                    // dialog closes as soon as the downloads finish.
                    handler.sendEmptyMessage(1);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Downloads one image URL over HttpURLConnection, decodes it to a Bitmap and writes it as PNG
     * into the external cache directory. It then adds the file to the device gallery and requests
     * a media scan, and returns the file, or null if the download or write threw.
     */
    private final File saveImageToFile(Context context, String imageUrl) {
        File imageFile = null;
        boolean saveSuccess = true;
        // The counter is bumped before the name is built, so each call gets a new name even when
        // an earlier save failed.
        fileCounter++;
        try {
            String fileName = timestamp + fileCounter + ".jpg";
            imageFile = new File(context.getExternalCacheDir(), fileName);

            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream inputStream = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            FileOutputStream fos = new FileOutputStream(imageFile);
            // PNG is lossless, so Android ignores the quality argument of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            saveSuccess = false;
        }

        try {
            // Gallery insertion and the scan broadcast run whether or not the save succeeded.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), timestamp + fileCounter + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageFile.getAbsolutePath())));

        if (saveSuccess) {
            return imageFile;
        } else {
            return null;
        }
    }

    Unbinder unbinder;

    /**
     * Keeps the inflater for addPicViews and binds the annotated views to the root view built by
     * BaseFragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Releases the view bindings and unregisters the receiver registered in initDate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (shareReceiver != null) {
            getContext().unregisterReceiver(shareReceiver);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Closes any loading dialog still showing when the user returns from the other app after a
        // share.
        handler.sendEmptyMessage(1);
    }

    /**
     * Puts the text on the clipboard and confirms with a toast; text that MallUtils accepts is
     * also stored in SPUtils under "copyTxt".
     */
    private void copyText(String txt) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", txt));
        ToastUtils.showShort("已复制到剪切板");
        if (MallUtils.isValidString(txt)) {
            SPUtils.getInstance().put("copyTxt", txt);
        }
    }


    /**
     * On a "showDialog" broadcast it closes the loading dialog and shows a centred dialog whose
     * positive button opens WeChat through MallUtils; the negative button has an empty handler.
     */
    private BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("showDialog")) {
                MallUtils.cancelLoadingDialog();
                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                builder.setTitle("").setMessage("").setPositiveButton("去微信分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MallUtils.launchWeChat(getContext());
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                CustomDialog customDialog = builder.create();
                WindowManager.LayoutParams p = customDialog.getWindow().getAttributes();
                p.gravity = Gravity.CENTER;
                customDialog.getWindow().setAttributes(p);
                customDialog.show();

            }

        }
    };

    /**
     * Walks selectedFlags in order, collects the chosen picture URLs and always appends the poster
     * URL last, then copies the list into shareImageUrls and selectedPicUrls. Example: flags
     * [true, false, true] give [pic0, pic2, poster]. With nothing selected, both hold just the
     * poster.
     */
    private void collectSelectedUrls() {
        selectedUrls.clear();
        for (int i = 0; i < selectedFlags.size(); i++) {
            if (selectedFlags.get(i)) {
                selectedUrls.add(productPics.get(i));
            }
        }
        selectedUrls.add(productSharePicUrl);

        shareImageUrls = new String[selectedUrls.size()];
        selectedPicUrls.clear();
        for (int i = 0; i < selectedUrls.size(); i++) {
            shareImageUrls[i] = selectedUrls.get(i);
            selectedPicUrls.add(selectedUrls.get(i));

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_productshare;
    }

    /**
     * The presenter's progress callbacks are left empty; this screen shows its loading state
     * through MallUtils instead.
     */
    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }
}
