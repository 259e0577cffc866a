/*
 * Abstract base screen that subclasses extend: onCreate inflates the subclass layout, binds views,
 * registers with ActivityNavigator and recomputes the shared login flag from the cached login
 * token. On resume (except on the login, loading and register screens) it reads the clipboard
 * after a short delay, and a copied link goes to the presenter, whose parsed result comes back
 * through showCopyTxt and opens one of three product dialogs chosen by platform type. Dialog
 * buttons lead either to a detail screen or to a buy-link request, and the answers return through
 * showDetailSidRid, showTbCoupon, openPddProduct and openJdProduct, which open an installed app by
 * scheme URL or an in-app H5 page. State is shared through static fields on SealsApplication
 * (isLogin, currentProductId, currentCouponPrice, productDialog, the URL lists), so the current
 * product must be stored before a buy answer arrives.
 */
package shop.xiaomaituan.mall.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.CopyTxtDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.contract.ProductDetailTbContract;
import shop.xiaomaituan.mall.presenter.TaobaoDetailPresenterImpl;
import shop.xiaomaituan.mall.ui.activity.LoadingActivity;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.PublicH5Activity;
import shop.xiaomaituan.mall.ui.activity.TbAuthH5Act;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;
import shop.xiaomaituan.mall.utils.ActivityNavigator;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

public abstract class BaseActivity extends FragmentActivity implements ProductDetailTbContract.ProductDetailTbView{


    /**
     * Set in onCreate right after setContentView and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Assigned only in showDetailSidRid; onCreate declares a local of the same name that shadows
     * this field.
     */
    private CacheHelper loginStore;
    /**
     * Text previously saved under the "copyTxt" preference key, read by checkClipboard to tell a
     * new copy from one already handled.
     */
    private String localCopyText;
    private String tempText;
    private AlibcLogin alibcLogin;
    /**
     * Cached user record read in showDetailSidRid; it supplies the authorization page URL when the
     * special id is zero.
     */
    private UserInfoBean userInfo;
    /**
     * Built with this activity as its view, so every presenter result arrives through the contract
     * callbacks below; the field initializer runs before onCreate.
     */
    TaobaoDetailPresenterImpl presenter = new TaobaoDetailPresenterImpl(this);
    /**
     * Latest clipboard text read by checkClipboard.
     */
    private String clipboardText="";
    /**
     * Created during construction, on the thread that builds the activity; openJDHomeWeb posts SDK
     * status changes through it so dialog calls run on that thread.
     */
    private Handler handler = new Handler();


    /**
     * Layout resource that onCreate inflates before any view binding happens.
     */
    public abstract int getLayoutId();

    /**
     * Called after ButterKnife has bound the views, so subclasses can use their bound fields here.
     */
    public abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, otherwise the annotated views are not yet in the
        // hierarchy.
        unbinder = ButterKnife.bind(this);
        initViews();
        ActivityNavigator.getInstance().addActivity(this);
        MallUtils.resetFontScale(this);
        // A restored flag is written first, but the token check below always overwrites it, so the
        // cached login record decides the final value.
        if (savedInstanceState != null) {
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }
        CacheHelper loginStore = new CacheHelper(this, "Login");
        UserLoginBean userLoginBean = (UserLoginBean) loginStore.readObject("UserLoginBean", "UserLoginBean");
        // Logged in only when a UserLoginBean is cached and its token passes isValidString; a
        // missing bean or an invalid token both set the flag to false.
        if (userLoginBean != null && MallUtils.isValidString(userLoginBean.getToken())) {
            SealsApplication.isLogin = true;
        }else {
            SealsApplication.isLogin = false;
        }

    }

    @Override
    protected void onDestroy() {
        // Removed from the navigator before super.onDestroy; the ButterKnife bindings are released
        // only after the superclass has finished.
        ActivityNavigator.getInstance().removeActivity(this);
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saved under the same "isLogin" key that onCreate reads back from the restored bundle.
        outState.putBoolean("isLogin",SealsApplication.isLogin);
        System.out.println(">>>>onSaveInstanceState>>>>>");
    }


    /**
     * The contract callbacks left empty in this class do nothing here; subclasses override them
     * when they need the result.
     */
    @Override
    public void showMsg(String msg) {

    }

    private boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

    /**数据 请求*/
    @Override
    public void showProductDetail(ProductDetailBean bean) {

    }

    @Override
    public void showTaobaoDetail(TaobaoProductDetailBean bean) {

    }

    @Override
    public void showDetailUser(UserInfoBean bean) {

    }

    @Override
    public void showProductDetailTb(ProductDetailTbBean bean) {

    }

    @Override
    public void showDetailSidRid(TaobaoSidAndRidBean bean) {
        // Answer to loadTaobaoSidAndRid, requested from the buy button of the type 1 dialog and
        // again after a successful authorization in onActivityResult.
        loginStore = new CacheHelper(SealsApplication.getAppContext(), "Login");
        userInfo = (UserInfoBean) loginStore.readObject("UserInfoBean", "UserInfoBean");
        // A zero special id means authorization has not passed, so the cached user's authorization
        // page is offered; any other value goes straight to the coupon request.
        if (MallUtils.isZeroAmount(bean.getSpecial_id())) {
            //淘宝授权未通过，弹出授权页面
            showTaobaoAuthDialog(userInfo.getTaoBaoAuthH5ByS_id());
        } else {
            HashMap<String, String> map = new HashMap<>();
            // Uses the product stored by showCopyTxt; concatenating with an empty string turns the
            // id into text whatever its type.
            map.put("productId", SealsApplication.currentProductId + "");
            map.put("couponPrice", SealsApplication.currentCouponPrice);
            presenter.loadTbDetailCoupon(map);
            // This loading dialog stays up until showTbCoupon cancels it.
            MallUtils.showCancelableLoadingDialog(BaseActivity.this);
        }
    }

    @Override
    public void showTbCoupon(TbCouponBean bean) {
        // Closes the loading dialog opened in showDetailSidRid before choosing where to send the
        // user.
        MallUtils.cancelLoadingDialog();
        // With the app installed, the scheme URL is opened with a VIEW intent; otherwise the
        // coupon URL decides between a toast and the H5 page.
        if (MallUtils.isPackageInstalled(this, "com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(bean.getSchemeURL());
            intent.setData(content_url);
            startActivity(intent);
        } else {
            //未安装淘宝时跳转H5领券页面
            if ("0".equals(bean.getCouponUrl()) || !MallUtils.isValidString(bean.getCouponUrl())) {
                ToastUtils.showShort("此商品已经下架");
            } else {
                startActivity(new Intent(this, PublicH5Activity.class)
                        .putExtra("url", bean.getCouponUrl()).putExtra("title", "领券购买"));
            }
        }
    }

    private void requestPlatformProduct(String platformId){
        // Used by the buy button of the type 2 dialog; the presenter answers through
        // openPddProduct.
        if (SealsApplication.isLogin) {
            //判断网络
            if (MallUtils.isNetworkAvailable(SealsApplication.getAppContext())) {
                //有网络就请求，无网络提示网络连接超时
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("platformProductId", platformId);
                // The key "platformProductId" differs from the "productId" key that
                // requestJdProduct sends.
                map1.put("type", "2");
                presenter.loadPddBuyLink(map1);
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        }else {
            // Not logged in: the login screen opens with request code 6003, and onActivityResult
            // in this class does not act on that code.
            startActivityForResult(new Intent(SealsApplication.getAppContext(), UserLoginActivity.class), 6003);
        }
    }


    /**
     * @param url webview加载授权页面
     */
    public void showTaobaoAuthDialog(String url) {
        // Builds a non-cancelable dialog; the authorize button first runs the SDK login and opens
        // the authorization page only on success, with request code 6101, which onActivityResult
        // answers by asking for the sid and rid again so the flow loops back into
        // showDetailSidRid.
        alibcLogin = AlibcLogin.getInstance();
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dia_tbauth, (LinearLayout) null);
        final TextView tv_auth = (TextView) layout.findViewById(R.id.tv_tbauth_auth);
        final ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);
        final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setView(layout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tv_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult, String openId, String userNick) {
                        Intent  intent = new Intent(BaseActivity.this, TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed SDK login only shows a toast and closes the dialog; nothing is
                        // retried.
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                    }
                });
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showSealsBanner(SealsBannerBean bean) {
        // Stores the three URL lists in static fields on the application object, then runs the
        // clipboard check right away.
        SealsApplication.taobaoUrlList = bean.getTaobaoUrlList();
        SealsApplication.jdUrlList = bean.getJdUrlList();
        SealsApplication.pddUrlList = bean.getPddUrlList();
        checkClipboard();
    }

    /**
     * 商品展示Dialog---淘宝
     *
     * @param activity
     */
    public void showProductDialogTb(final Activity activity, final CopyTxtDetailBean bean, MallUtils utils) {
        // The three product dialogs share this layout and the same price rules; they differ only
        // in the detail screen they open and the buy request they send.
        final LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dia_tbproduct, (LinearLayout) null);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_updata_title);
        final TextView tv_price = (TextView) layout.findViewById(R.id.tv_price);
        final TextView tv_originalPrice = (TextView) layout.findViewById(R.id.tv_originalprice);
        final TextView tv_coupon = (TextView) layout.findViewById(R.id.tv_coupon);
        final TextView tv_earn = (TextView) layout.findViewById(R.id.tv_productdetail_earn);
        final ImageView iv_check = (ImageView) layout.findViewById(R.id.iv_checkdetail);
        final ImageView iv_buy = (ImageView) layout.findViewById(R.id.iv_buynow);
        final ImageView iv_product = (ImageView) layout.findViewById(R.id.iv_product);
        final ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);
        if (bean != null) {
            tv_title.setText(bean.getTitle());
            tv_price.setText(bean.getDiscountPrice());
            tv_originalPrice.setText(bean.getOriginalPrice());
            // The coupon label is hidden only for the exact text "0"; its text is still set, so a
            // coupon of "5" shows as 券¥5.
            if ("0".equals(bean.getCouponPrice())) {
                tv_coupon.setVisibility(View.GONE);
            } else {
                tv_coupon.setVisibility(View.VISIBLE);
            }
            tv_coupon.setText("券¥" + bean.getCouponPrice());
            tv_earn.setText("预估赚¥" + bean.getShareMoney());
            // The original price is struck through, and hidden when it equals the discount price,
            // for example both "19.9".
            tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (bean.getDiscountPrice().equals(bean.getOriginalPrice())) {
                tv_originalPrice.setVisibility(View.GONE);
            }
        }
        ImageLoader.loadImage(activity, bean.getPicUrl(), iv_product, R.mipmap.classify_picture,
                R.mipmap.classify_picture);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(layout);
        builder.setCancelable(false);
        // The dialog is kept in a static field so the click handlers and SealsApplication reach
        // the same instance; each handler that closes it dismisses it, clears the field and calls
        // showPendingDialogs.
        SealsApplication.productDialog = builder.create();
        SealsApplication.productDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SealsApplication.productDialog.dismiss();
                SealsApplication.productDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
        // The dialog is not shown here with show(); once stored in productDialog, it is passed on
        // through showPendingDialogs.
        SealsApplication.showPendingDialogs();
        //查看详情
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every price and the coupon time go to the detail screen as strings, made by
                // concatenation with an empty string.
                Intent intent = new Intent(activity, ProductDetailActivityTb.class);
                intent.putExtra("productId", bean.getProductId() + "");
                intent.putExtra("couponPrice", bean.getCouponPrice() + "");
                intent.putExtra("discountPrice", bean.getDiscountPrice() + "");
                intent.putExtra("originalPrice", bean.getOriginalPrice() + "");
                intent.putExtra("standardMoney", bean.getStandardMoney() + "");
                intent.putExtra("shareMoney", bean.getShareMoney() + "");
                intent.putExtra("couponTime", bean.getCouponTime() + "");
                activity.startActivity(intent);
                SealsApplication.productDialog.dismiss();
                SealsApplication.productDialog = null;
                SealsApplication.showPendingDialogs();

            }
        });
        //立即购买
        iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    // The empty map still triggers the sid and rid request; its answer arrives in
                    // showDetailSidRid, which uses currentProductId set before this dialog opened.
                    presenter.loadTaobaoSidAndRid(new HashMap<String, String>());
                    SealsApplication.productDialog.dismiss();
                    SealsApplication.productDialog = null;
                    SealsApplication.showPendingDialogs();
                } else {
                    // When not logged in, the login screen opens and the product dialog stays
                    // open.
                    startActivityForResult(new Intent(SealsApplication.getAppContext(), UserLoginActivity.class), 6003);
                }
            }
        });
    }

    /**
     * 商品展示Dialog---拼多多
     *
     * @param activity
     */
    public void showProductDialogPdd(final Activity activity, final CopyTxtDetailBean bean, MallUtils utils) {
        // Same layout and price rules as the type 1 dialog; its close handler, unlike the others,
        // clears the dialog without calling showPendingDialogs.
        final LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dia_tbproduct, (LinearLayout) null);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_updata_title);
        final TextView tv_price = (TextView) layout.findViewById(R.id.tv_price);
        final TextView tv_originalPrice = (TextView) layout.findViewById(R.id.tv_originalprice);
        final TextView tv_coupon = (TextView) layout.findViewById(R.id.tv_coupon);
        final TextView tv_earn = (TextView) layout.findViewById(R.id.tv_productdetail_earn);
        final ImageView iv_check = (ImageView) layout.findViewById(R.id.iv_checkdetail);
        final ImageView iv_buy = (ImageView) layout.findViewById(R.id.iv_buynow);
        final ImageView iv_product = (ImageView) layout.findViewById(R.id.iv_product);
        final ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);
        if (bean != null) {
            tv_title.setText(bean.getTitle());
            tv_price.setText(bean.getDiscountPrice());
            tv_originalPrice.setText(bean.getOriginalPrice());
            if ("0".equals(bean.getCouponPrice())) {
                tv_coupon.setVisibility(View.GONE);
            } else {
                tv_coupon.setVisibility(View.VISIBLE);
            }
            tv_coupon.setText("券¥" + bean.getCouponPrice());
            tv_earn.setText("预估赚¥" + bean.getShareMoney());
            tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (bean.getDiscountPrice().equals(bean.getOriginalPrice())) {
                tv_originalPrice.setVisibility(View.GONE);
            }
        }
        ImageLoader.loadImage(activity, bean.getPicUrl(), iv_product, R.mipmap.classify_picture,
                R.mipmap.classify_picture);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(layout);
        builder.setCancelable(false);
        SealsApplication.productDialog = builder.create();
        SealsApplication.productDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SealsApplication.productDialog.dismiss();
                SealsApplication.productDialog = null;
            }
        });
        SealsApplication.showPendingDialogs();
        //查看详情
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the product id is passed to this detail screen.
                Intent intent = new Intent(activity, ProductDetailActivityPdd.class);
                intent.putExtra("productId", bean.getProductId() + "");
                activity.startActivity(intent);
                SealsApplication.productDialog.dismiss();
                SealsApplication.productDialog = null;
                SealsApplication.showPendingDialogs();

            }
        });
        //立即购买
        iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestPlatformProduct returns nothing, so the dialog closes whether the request
                // was sent, the user was offline, or the login screen opened.
                requestPlatformProduct(bean.getProductId());
                SealsApplication.productDialog.dismiss();
                SealsApplication.productDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
    }


    /**
     * 商品展示Dialog---京东
     *
     * @param activity
     */
    public void showProductDialogJd(final Activity activity, final CopyTxtDetailBean bean, MallUtils utils) {
        // Same layout and price rules as the other two dialogs, but the buy button closes the
        // dialog only when the request was really sent.
        final LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dia_tbproduct, (LinearLayout) null);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_updata_title);
        final TextView tv_price = (TextView) layout.findViewById(R.id.tv_price);
        final TextView tv_originalPrice = (TextView) layout.findViewById(R.id.tv_originalprice);
        final TextView tv_coupon = (TextView) layout.findViewById(R.id.tv_coupon);
        final TextView tv_earn = (TextView) layout.findViewById(R.id.tv_productdetail_earn);
        final ImageView iv_check = (ImageView) layout.findViewById(R.id.iv_checkdetail);
        final ImageView iv_buy = (ImageView) layout.findViewById(R.id.iv_buynow);
        final ImageView iv_product = (ImageView) layout.findViewById(R.id.iv_product);
        final ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);
        if (bean != null) {
            tv_title.setText(bean.getTitle());
            tv_price.setText(bean.getDiscountPrice());
            tv_originalPrice.setText(bean.getOriginalPrice());
            if ("0".equals(bean.getCouponPrice())) {
                tv_coupon.setVisibility(View.GONE);
            } else {
                tv_coupon.setVisibility(View.VISIBLE);
            }
            tv_coupon.setText("券¥" + bean.getCouponPrice());
            tv_earn.setText("预估赚¥" + bean.getShareMoney());
            tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (bean.getDiscountPrice().equals(bean.getOriginalPrice())) {
                tv_originalPrice.setVisibility(View.GONE);
            }
        }
        ImageLoader.loadImage(activity, bean.getPicUrl(), iv_product, R.mipmap.classify_picture,
                R.mipmap.classify_picture);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(layout);
        builder.setCancelable(false);
        SealsApplication.productDialog = builder.create();
        SealsApplication.productDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SealsApplication.productDialog.dismiss();
                SealsApplication.productDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
        SealsApplication.showPendingDialogs();
        //查看详情
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProductDetailActivityJD.class);
                intent.putExtra("productId", bean.getProductId() + "");
                activity.startActivity(intent);
                SealsApplication.productDialog.dismiss();
                SealsApplication.productDialog = null;
                SealsApplication.showPendingDialogs();

            }
        });
        //立即购买
        iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open when offline or when the login screen was opened, because
                // requestJdProduct then returns false.
                if (requestJdProduct(bean.getProductId() + "")){
                    SealsApplication.productDialog.dismiss();
                    SealsApplication.productDialog = null;
                    SealsApplication.showPendingDialogs();
                }
            }
        });
    }

    /**
     * Returns true only when the buy-link request went out; the presenter answers through
     * openJdProduct.
     */
    private boolean requestJdProduct(String platformId){
        if (SealsApplication.isLogin) {
            //判断网络
            if (MallUtils.isNetworkAvailable(SealsApplication.getAppContext())) {
                //有网络就请求，无网络提示网络连接超时
                HashMap<String, String> map1 = new HashMap<>();
                // Sends the id under "productId", unlike the Pdd request that uses
                // "platformProductId".
                map1.put("productId", platformId);
                map1.put("type", "2");
                presenter.loadJdBuyLink(map1);
                return true;
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        }else {
            startActivityForResult(new Intent(SealsApplication.getAppContext(), UserLoginActivity.class), 6003);
        }
        return false;
    }



    @Override
    public void openPddProduct(ProductShareBean bean) {
        //判断本地是否安装拼多多
        if (MallUtils.isPinduoduoInstalled(SealsApplication.getAppContext())) {
            // With the app installed, the scheme URL is opened directly through a VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getSchemeURL())));
        } else {
            // Any URL other than the literal "0" opens the H5 page; "0" counts as an off-shelf
            // product and shows a toast instead.
            if (!"0".equals(bean.getPingduoduoUrl())) {
                startActivity(new Intent(SealsApplication.getAppContext(),
                        PingduoduoH5Activity.class).putExtra("url", bean.getPingduoduoUrl()).putExtra("title", "领券购买"));
            } else {
                ToastUtils.showShort("此商品已经下架");
            }

        }
    }

    /**
     * 京东商品：已安装京东则通过开普勒打开，否则打开H5页面
     */
    @Override
    public void openJdProduct(ProductShareBean bean) {
        // Any loading dialog is closed first; openJDHomeWeb may show its own while the Kepler SDK
        // opens the page.
        MallUtils.cancelLoadingDialog();
        //判断本地是否安装京东
        if (MallUtils.isPackageInstalled(this, "com.jingdong.app.mall")) {
            openJDHomeWeb(bean.getJingdongUrl());
        } else {
            Intent intent = new Intent(SealsApplication.getAppContext(), PublicH5Activity.class);
            intent.putExtra("url", bean.getJingdongUrl());
            intent.putExtra("title", "");
            startActivity(intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK (-1) return from the authorization page started with request code 6101
        // repeats the sid and rid request; other codes are left to the superclass.
        if (requestCode == 6101 && resultCode == -1) {
            presenter.loadTaobaoSidAndRid(new HashMap<String, String>());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics session matches this
        // screen's visibility.
        MobclickAgent.onResume(this);
        // The login, loading and register screens skip the clipboard check; every other subclass
        // checks it 500 ms after resuming.
        if (this instanceof UserLoginActivity){

        } else if (this instanceof LoadingActivity){

        } else if (this instanceof UserRegisterActivity){

        } else {
            //检查剪贴板
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkClipboard();
                }
            },500);
        }
    }

    private void checkClipboard() {
        // The stored value is read before the new text is saved, so the comparison below uses the
        // previous copy.
        clipboardText = MallUtils.getClipboardTextOrNull(this);
        localCopyText = SPUtils.getInstance().getString("copyTxt");
        System.out.println(">>>>copyTxt>>>>>>>"+ clipboardText);
        System.out.println(">>>>localTxt>>>>>>>"+ localCopyText);
        //不为空的情况
        if (MallUtils.isValidString(clipboardText)){
            //保存复制数据
            SPUtils.getInstance().put("copyTxt", clipboardText);
            //判断是否与本地保存的一致
            if (MallUtils.isValidString(clipboardText) && MallUtils.isValidString(localCopyText) && localCopyText.equals(clipboardText)){
                System.out.println(">>>>剪切板数据一致>>>>>>>");
            }else if (MallUtils.isAllDigits(clipboardText) || clipboardText.contains("(.)*?&&(.)*?&&(.)*?")){
                System.out.println(">>>>纯数字 或 包含邀请码>>>>>>>");
            }else if (clipboardText.contains("http://")||clipboardText.contains("https://")){
                System.out.println(">>>> 包含 http https >>>>>>>");
                //http类链接请求接口
                HashMap<String, String> map = new HashMap<>();
                map.put("linkURL", clipboardText);
                presenter.parseCopiedLink(map);
            } else if (MallUtils.containsChinese(clipboardText)) {
                // Text with Chinese characters and no link is read again and written back to the
                // clipboard; no request is made.
                clipboardText = MallUtils.getClipboardTextOrNull(this);
                localCopyText = SPUtils.getInstance().getString("copyTxt");
                MallUtils.copyToClipboard(this, clipboardText);
            }
        }

    }

    /**
     * 剪切板内容解析回调
     * @param productDetailBean
     */
    @Override
    public void showCopyTxt(CopyTxtDetailBean productDetailBean) {
        //检测商品状态
        if ("1".equals(productDetailBean.getIsProductActivity())){
            //检测商品平台
            if (productDetailBean.getType() == 1){
                // Only items whose isProductActivity is "1" open a dialog; type 1, 2 and 3 each
                // pick a dialog, and the product id and coupon price are stored first for the buy
                // flow answered later in showDetailSidRid.
                SealsApplication.currentProductId = productDetailBean.getProductId()+"";
                SealsApplication.currentCouponPrice = productDetailBean.getCouponPrice();
                showProductDialogTb(BaseActivity.this,productDetailBean,new MallUtils());
            }else if (productDetailBean.getType() == 2){
                SealsApplication.currentProductId = productDetailBean.getProductId();
                SealsApplication.currentCouponPrice = productDetailBean.getCouponPrice();
                showProductDialogPdd(BaseActivity.this,productDetailBean,new MallUtils());
            }else if (productDetailBean.getType() == 3){
                SealsApplication.currentProductId = productDetailBean.getProductId()+"";
                SealsApplication.currentCouponPrice = productDetailBean.getCouponPrice();
                showProductDialogJd(BaseActivity.this,productDetailBean,new MallUtils());
            }else {
                // Any other type value is only logged.
                System.out.println("非 有价值链接, 无操作");
            }
        }else {
            System.out.println("非 推广商品, 无操作");
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics session started in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * Marked as a JavaScript interface, so a WebView that registers this object can call it from
     * page script; openJdProduct also calls it directly.
     */
    @JavascriptInterface
    public void openJDHomeWeb(String url) {
        OpenAppAction o = new OpenAppAction() {
            @Override
            public void onStatus(final int status) {
                // Status changes are posted through handler so the dialog calls run on the
                // activity's thread; status 1 shows the loading dialog and any other value closes
                // it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 1) {
                            // 开始 view.(LoadDialog)
                            MallUtils.showCancelableLoadingDialog(SealsApplication.getAppContext());
                        } else {
                            // 结束 view.(LoadDialog)
                            MallUtils.cancelLoadingDialog();
                        }
                    }
                });
            }
        };
        try {

            // Errors from the SDK call are logged and not rethrown, so the caller carries on even
            // when the page did not open.
            KeplerApiManager.getWebViewService().openJDUrlPage(url, new KeplerAttachParameter(),
                    SealsApplication.getAppContext(), o, 15);
        } catch (Exception e) {
            Log.e("lck", "报错了吧:" + e.getMessage());
        }

    }




}
