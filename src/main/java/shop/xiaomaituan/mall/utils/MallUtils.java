/*
 * Static helpers for an Android shopping app: installed-app checks, clipboard access, toast and
 * dialog setup, time and price formatting, masking and validation of strings, image capture and
 * saving, request signing, and routing links to screens or other apps. Most methods stand alone,
 * but the loading-dialog helpers share the static alertDialog slot that cancelLoadingDialog
 * closes. The click debounce shares one timestamp across the whole process. Link routing runs from
 * handleLinkData through jumpToUrl, openProductDetail or openPresetPage, and jumpToUrl may call
 * openJDHomeWeb, whose SDK callbacks open and close that shared dialog. Many routes read
 * SealsApplication.getCurrentActivity(), so a current activity must be set when they run.
 */
package shop.xiaomaituan.mall.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.AppConstants;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.contract.EmptyContract;
import shop.xiaomaituan.mall.ui.activity.ApplyCashDetailActivity;
import shop.xiaomaituan.mall.ui.activity.CustomActivity;
import shop.xiaomaituan.mall.ui.activity.DiscountActivity;
import shop.xiaomaituan.mall.ui.activity.HelperCenterActivity;
import shop.xiaomaituan.mall.ui.activity.OnlineServiceActivity;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.PublicH5Activity;
import shop.xiaomaituan.mall.ui.activity.SealTb99Activity;
import shop.xiaomaituan.mall.ui.activity.SearchResultActivity;
import shop.xiaomaituan.mall.view.LoadingDialog;
import shop.xiaomaituan.mall.view.X5WebView;

/**
 * Implements EmptyContract.EmptyView with empty callbacks, so an instance can be handed to code
 * that expects that view. Every helper is static and needs no instance.
 */
public class MallUtils implements EmptyContract.EmptyView {
    /**
     * Holds the LoadingDialog created by the latest showProgress call. dismissProgress reaches
     * only this one, so a second showProgress replaces the reference and the earlier dialog can no
     * longer be dismissed through this class.
     */
    public static LoadingDialog loadingDialog;
    /**
     * Shared slot for the spinner dialog. showLoadingDialog and showCancelableLoadingDialog both
     * dismiss and replace what is stored here, and cancelLoadingDialog cancels it.
     * createLoadingDialog leaves the slot untouched.
     */
    public static AlertDialog alertDialog;
    private static ArrayList<File> savedFiles = new ArrayList<>();

    /**
     * 检测支付宝是否安装
     * @param context
     * @return
     */
    public static boolean isAlipayInstalled(Context context) {
        // Resolves an ACTION_VIEW intent for a custom-scheme URI without starting it. A non-null
        // component means some installed activity handles that scheme, which is taken as the app
        // being present.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 微信是否安装
     * @param context
     * @return
     */
    public static boolean isWeChatInstalled(Context context) {
        // Runs two checks in order. It first scans every installed package for the fixed package
        // id, and if none matches it asks the open SDK's isWXAppInstalled. Any exception from
        // either step is printed and gives false.
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> pinfo = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            // Passing null as the app id creates an API object used only for this query; no
            // registerApp call is made here.
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            return api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 安装qq
     *
     * @param context
     * @return
     */
    public static boolean isQQInstalled(Context context) {
        // Scans every installed package linearly and stops at the first exact match of the package
        // id. Flags 0 keep each returned PackageInfo minimal, and a null list gives false.
        boolean isInstall = false;

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    isInstall = true;
                    break;
                }
            }
        }

        return isInstall;
    }

    /**
     * 是否安装拼多多
     *
     * @param context
     * @return
     */
    public static boolean isPinduoduoInstalled(Context context) {
        // Uses the same scan as isQQInstalled with a different package id. jumpToUrl relies on it
        // to choose between opening the app scheme and opening a web page.
        boolean isInstall = false;

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.xunmeng.pinduoduo")) {
                    isInstall = true;
                    break;
                }
            }
        }

        return isInstall;
    }

    /**
     * 根据包名判断应用是否安装
     *
     * @param context      上下文对象
     * @param packageName  待判断的包名
     * @return             true表示安装，false表示未安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Unlike the scans above, this queries one package directly and treats
        // NameNotFoundException as not installed, so no package list is walked. The returned
        // PackageInfo is not otherwise used. jumpToUrl uses it for its first scheme branch.
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // 能查到包信息，说明该应用已安装
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 不处理异常，直接返回false表示该应用未安装
            return false;
        }
    }

    /**
     * 初始化toast样式
     */
    public static void initToastStyle() {
        // Changes the shared default maker of ToastUtils. After this call, toasts shown without
        // their own maker use white text on a background with colour 0xCC000000 and sit
        // bottom-centre, 80 dp from the edge. The settings last for the process until something
        // changes them; copyToClipboard, for example, resets the gravity.
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
        ToastUtils.getDefaultMaker().setBgColor(0xCC000000);
        ToastUtils.getDefaultMaker().setBgResource(Color.WHITE);
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ConvertUtils.dp2px(80));
    }

    /**
     * 应用toast样式
     */
    public static void applyToastStyle(Context context) {
        // Applies exactly the same maker settings as initToastStyle. The context argument is never
        // read.
        ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
        ToastUtils.getDefaultMaker().setBgColor(0xCC000000);
        ToastUtils.getDefaultMaker().setBgResource(Color.WHITE);
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ConvertUtils.dp2px(80));
    }

    /**
     * 转化距离现在多久
     *
     * @param strTime
     * @return
     */
    public static String formatTimeAgo(String strTime) {
        // Returns "" for null, "" or the text "null" (via isEmptyOrNullString). Any other
        // non-numeric text makes Long.parseLong throw NumberFormatException, which is not caught
        // here.
        if (isEmptyOrNullString(strTime)) return "";
        StringBuffer stringBuffer = new StringBuffer();
        String str;

        // strTime is read as epoch milliseconds and compared with the device clock. A timestamp in
        // the future makes l negative, so every count below rounds to zero or less and the result
        // falls through to "刚刚".
        long time = Long.parseLong(strTime);
        long value;
        long curTime = System.currentTimeMillis();
        long l = curTime - time;
        // Each count divides the long difference stepwise with integer division before the final
        // float division, and the counts from m upward are rounded up by Math.ceil. Example: l =
        // 150000 ms gives r = 150, m = 3, h = 1, d = 1 and y = -1, so the minute branch produces
        // "2分钟前".
        long r = (long) Math.ceil(l / 1000);
        long m = (long) Math.ceil((l / 60) / 1000F);
        long h = (long) Math.ceil((((l / 60) / 60) / 1000F));
        long d = (long) Math.ceil(((l / 24) / 60 / 60 / 1000F));
        long y = (long) Math.ceil((((l / 365) / 24 / 60 / 60 / 1000F))) - 1;
        // Units are tried from the largest down, each after subtracting one from its rounded-up
        // count, and the first positive one wins. The day branch reports "1年" once d reaches 365,
        // and the hour branch reports "1天" once h reaches 24. The minute and second branches
        // report one of the next unit only when their count is exactly 60.
        if (y > 0) {
            value = y;
            str = "年";
        } else {
            long d2 = d - 1;
            if (d2 > 0) {
                value = d2;
                if (d >= 365) {//1年
                    value = 1;
                    str = "年";
                } else {//多少天前
                    str = "天";
                }
            } else {
                long h2 = h - 1;
                if (h2 > 0) {
                    value = h2;
                    if (h >= 24) {//1天
                        value = 1;
                        str = "天";
                    } else {//n小时
                        str = "小时";
                    }
                } else {
                    long m2 = m - 1;
                    if (m2 > 0) {
                        value = m2;
                        if (m == 60) {//1小时
                            value = 1;
                            str = "小时";
                        } else {//10分钟
                            str = "分钟";
                        }
                    } else {
                        // Below a minute, the seconds branch yields "刚刚" unless r is exactly 60.
                        // Example: l = 30000 ms gives m = 1, so m2 = 0, and r = 30 then gives
                        // "刚刚".
                        long r2 = r - 1;
                        if (r2 > 0) {
                            value = r2;
                            if (r == 60) {//1分钟
                                value = 1;
                                str = "分钟";
                            } else {//刚刚
                                str = "刚刚";
                            }
                        } else {
                            str = "刚刚";
                            value = 1;
                        }
                    }
                }
            }
        }
        // "刚刚"不带数字
        if (str.equals("刚刚")) {
            stringBuffer.append(str);
        } else {
            stringBuffer.append(value + str);
        }
        // Only results other than "刚刚" get the trailing "前". The caller therefore sees either "刚刚"
        // or a form such as "3天前".
        if (!stringBuffer.toString().equals("刚刚")) {
            stringBuffer.append("前");
        }
        return stringBuffer.toString();
    }

    /**
     * 复制文本
     *
     * @param context
     * @param str
     */
    public static void copyToClipboard(Context context, String str) {
        // Replaces the system primary clip with a plain-text clip labelled "text" and then shows a
        // short confirmation toast. Setting the gravity here changes the shared ToastUtils default
        // maker for all later toasts, replacing the bottom-centre gravity set by initToastStyle
        // with plain bottom.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", str);
        // 把数据集设置（复制）到剪贴板
        clip.setPrimaryClip(clipData);
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, ConvertUtils.dp2px(80));
        ToastUtils.showShort("复制成功");
    }

    /**
     * 从剪贴板中获取文本
     *
     * @param context
     * @return
     */
    public static String getClipboardText(Context context) {
        //读取剪贴板数据
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the first clip item. It gives "" when there is no primary clip, when
        // the clip has no items, or when the first item has no text (for example a URI-only item).
        // It does not return null, unlike getClipboardTextOrNull.
        ClipData clip = clipboard.getPrimaryClip();
        String resultString = "";
        if (!(clipboard.hasPrimaryClip()) || clip == null || clip.getItemCount() <= 0) {
            // If there is no data, then we just set the clipboard to the empty string.
        } else {
            // 从数据集中获取（粘贴）第一条文本数据
            ClipData.Item item = clip.getItemAt(0);
            if (null != item.getText()) {
                resultString = item.getText().toString();
            }
        }
        return resultString;
    }

    /**
     * 把view绘制为bitmap
     *
     * @param view
     * @return
     */
    public static Bitmap captureViewBitmap(View view) {
        // Allocates a bitmap at the view's current width and height, so the view must already be
        // measured and laid out. A zero width or height makes Bitmap.createBitmap throw
        // IllegalArgumentException. RGB_565 has no alpha channel, which is why white is painted
        // when the view has no background.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Laying out at the view's current bounds keeps its position unchanged. The background, or
        // white when there is none, is drawn first, and view.draw then paints over it.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 测试网络可用性
     *
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Reports whether the active network says it is available. With no active network, such as
        // in airplane mode, the result is false. No connection to any server is attempted.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null) {
            return connectivityManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }

    /**
     * 弹出popup
     *
     * @param mPop
     * @param v
     * @param xPadding
     * @param yPadding
     */
    public static void showPopupWindow(PopupWindow mPop, View v, int xPadding, int yPadding) {
        // Below API 24, or when the popup height is WRAP_CONTENT, the popup is shown as a plain
        // drop-down. From API 24 on, a popup with a fixed or MATCH_PARENT height is fitted into
        // the space between the anchor's bottom and the screen bottom.
        if (((int) Build.VERSION.SDK_INT) < 24 || mPop.getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mPop.showAsDropDown(v, xPadding, yPadding);
            return;
        }
        // On API 24 and above, nothing is shown when the content view's context is not an
        // Activity, because the screen height is read from that Activity.
        if (mPop.getContentView().getContext() instanceof Activity) {
            // 适配7.0及以上机型弹出高度超出屏幕位置
            int windowHeight = DisplayUtils.getScreenHeight((Activity) mPop.getContentView().getContext());
            //需要得到location 和高度。
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // bottomHeight is the screen space below the anchor. Example: with a screen height of
            // 1920 and an anchor at y = 400 that is 100 tall, bottomHeight is 1420. A popup height
            // of 800 fits and is shown as is, while MATCH_PARENT (-1) or 1500 is first reset to
            // 1420.
            int bottomHeight = windowHeight - location[1] - v.getHeight();
            // 如果popupwindow设置的高度大于了最大占用高度，则手动设置高度
            if (mPop.getHeight() > 0 && mPop.getHeight() < bottomHeight) {
                mPop.showAsDropDown(v, xPadding, yPadding);
            } else {
                mPop.setHeight(bottomHeight);
                mPop.showAsDropDown(v, xPadding, yPadding);
            }
        }
    }

    /**
     * Creates a new non-cancelable LoadingDialog with the loading icon and the given message,
     * stores it in loadingDialog and shows it. Pair each call with dismissProgress.
     */
    public static void showProgress(Context context, String message) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setIcon(R.mipmap.icon_loading);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * Dismisses whatever showProgress stored last. The reference is kept, so a repeated call
     * dismisses the same dialog again.
     */
    public static void dismissProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public static void showLoadingDialog(Context context) {
        // Inflates the spinner layout, starts an endless linear 700 ms rotation of its image
        // around its centre, and shows it in a non-cancelable AlertDialog. Any dialog already in
        // the shared alertDialog slot is dismissed first, so only the newest spinner stays
        // reachable through cancelLoadingDialog.
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dia_loading, null);
        ImageView ivLoading = (ImageView) inflate.findViewById(R.id.iv_loading);

        //设置旋转动画
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(700);// 设置动画持续时间
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        // A start time of -1 equals Animation.START_ON_FIRST_FRAME, so the rotation begins when
        // the image is first drawn.
        anim.setStartTime(-1);
        anim.setInterpolator(new LinearInterpolator());

        //把动画设置给imageview
        ivLoading.startAnimation(anim);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        builder.setCancelable(false);
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = builder.create();
        // A transparent window background hides the default dialog frame, so only the inflated
        // layout is visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    /**
     * 显示可取消loading dialog
     *
     * @param context
     */
    public static void showCancelableLoadingDialog(Context context) {
        // Builds the same spinner and uses the same shared slot as showLoadingDialog. The
        // difference is that setCancelable(true) on the created dialog overrides the builder's
        // false, so the back key can close it. shareImage and openJDHomeWeb use this variant, and
        // cancelLoadingDialog closes it.
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dia_loading, null);
        ImageView ivLoading = (ImageView) inflate.findViewById(R.id.iv_loading);

        //设置旋转动画
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(700);// 设置动画持续时间
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        anim.setStartTime(-1);
        anim.setInterpolator(new LinearInterpolator());

        //把动画设置给imageview
        ivLoading.startAnimation(anim);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        builder.setCancelable(false);
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    /**
     * 创建可取消loading dialog
     *
     * @param context
     */
    public static AlertDialog createLoadingDialog(Context context) {
        // Builds the same cancelable spinner but returns it unshown and does not store it in
        // alertDialog. The caller owns showing and dismissing it, and cancelLoadingDialog does not
        // reach it.
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dia_loading, null);
        ImageView ivLoading = (ImageView) inflate.findViewById(R.id.iv_loading);

        //设置旋转动画
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(700);// 设置动画持续时间
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        anim.setStartTime(-1);
        anim.setInterpolator(new LinearInterpolator());

        //把动画设置给imageview
        ivLoading.startAnimation(anim);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        builder.setCancelable(false);
        AlertDialog ad = builder.create();
        ad.setCancelable(true);
        ad.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return ad;
    }

    /**
     * 取消loading dialog
     */
    public static void cancelLoadingDialog() {
        // Cancels the dialog in the shared slot, which also fires any cancel listener on it. The
        // field is not cleared, so a later call targets the same dialog.
        if (alertDialog != null)
            alertDialog.cancel();
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public static int getVersionCode(Context context) {
        // Reads versionCode from this app's own package info. A null context or a
        // NameNotFoundException gives 0.
        int versionCode = 0;
        try {
            if (context != null)
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * 获取版本名
     *
     * @return
     */
    public static String getVersionName(Context context) {
        // Uses the same lookup as getVersionCode but returns versionName. A null context or a
        // failed lookup gives "".
        String versionName = "";
        try {
            if (context != null)
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        return versionName;
    }

    /**
     * 隐藏银行卡中间信息  前四位 后四位显示
     *
     * @return
     */
    public static String maskBankCard(String str) {
        // Keeps the first and last four characters around a fixed " **** **** ", whatever the
        // original length. For example, "1234567812345678" becomes "1234 **** **** 5678". Strings
        // of four or fewer characters come back unchanged, and null is returned as null after the
        // caught exception.
        try {
            int length = str.length();
            if (length > 4) {
                str = str.substring(0, 4) + " **** **** " + str.substring(length - 4, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 隐藏用户名或者身份证信息 前三位 后两位显示
     *
     * @return
     */
    public static String maskNameOrId(String str) {
        // Once the length exceeds four, keeps three leading and two trailing characters around "
        // ****** ". For example, "ABCDEFGH" becomes "ABC ****** GH". Shorter strings come back
        // unchanged, and so does null after the caught exception.
        try {
            int length = str.length();
            if (length > 4) {
                str = str.substring(0, 3) + " ****** " + str.substring(length - 2, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 截取字符串，并使用******代替
     *
     * @return
     */
    public static String maskMiddle(String str) {
        // Joins a prefix and a suffix with "******". Both are two characters long when the length
        // is under 7 and three otherwise: "ABCD" gives "AB******CD" and "ABCDEFGHIJ" gives
        // "ABC******HIJ". Text shorter than two characters, or null, throws inside the try, so ""
        // is returned.
        String result = "";
        try {
            int length = str.length();
            if (length < 7) {
                result = str.substring(0, 2) + "******" + str.substring(length - 2, length);
            } else {
                result = str.substring(0, 3) + "******" + str.substring(length - 3, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 生成token
     *
     * @return
     */
    public static String generateRandomToken() {
        // Builds a plain string of two SecureRandom numbers and the current time, in the form
        // "n,m,<millis>". Its UTF-8 bytes go to NdkBuildUtils.crypt together with a numeric
        // argument taken from the clock plus a random offset, and the returned bytes are
        // hex-encoded. An exception gives null, and so does an empty or null result from crypt,
        // because bytesToHex returns null for those.
        Random random = new SecureRandom();
        String randomString = random.nextInt(100) + "," + random.nextInt(10000) + "," + System.currentTimeMillis();
        String result = null;
        try {
            byte[] encryptedBytes = NdkBuildUtils.crypt(randomString.getBytes("UTF-8"), System.currentTimeMillis() + random.nextInt(100), 0);
            result = bytesToHex(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 转十六进制
     *
     * @param hash
     * @return
     */
    public static String bytesToHex(byte[] hash) {
        // Encodes each byte as lowercase hex and pads values below 16 with a leading "0", so every
        // byte takes two characters; for example, {0x0A, 0xFF} gives "0aff". Masking with 0xff
        // maps negative Java bytes to 0–255 first. Null or empty input returns null, not "".
        if (hash == null || hash.length == 0) {
            return null;
        }
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            if ((hash[i] & 0xff) < 16)
                hexString.append("0");
            hexString.append(Long.toHexString(0xff & hash[i]));
        }
        return hexString.toString();
    }

    /**
     * 判断app是否是debug版本
     *
     * @param context
     * @return
     */
    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit in this app's ApplicationInfo. Any exception yields false.
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            return (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 去除几位小数后面的多余的零
     */
    public static String trimTrailingZeros(String str) {
        // Drops one trailing "0" per recursive call from text that contains a dot, and removes the
        // dot too once it becomes last. For example, "12.500" goes to "12.50" and then "12.5", and
        // "3.00" goes to "3.0" and then "3". Text without a dot, such as "100", is returned
        // unchanged. Null throws.
        if (str.contains(".") && str.endsWith("0")) {
            String newStr = str.substring(0, str.length() - 1);
            if (newStr.endsWith("."))
                newStr = newStr.substring(0, newStr.length() - 1);
            return trimTrailingZeros(newStr);
        } else {
            return str;
        }
    }

    /**
     * Result of the latest savePicToGallery call made from downloadAndSavePics. One value is
     * shared by every download, so it reflects whichever callback ran last.
     */
    static boolean picSaved;

    /**
     * 释放webView
     *
     * @param webView
     */
    public static void releaseWebView(WebView webView) {
        // Clears the WebView's cache and history, detaches it from its parent, loads a blank page,
        // stops loading, drops both clients and destroys it. The WebView must have a ViewGroup
        // parent, because the cast and removeView run without a null check.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) (webView.getParent())).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    /**
     * 释放webView
     *
     * @param webView
     */
    public static void releaseX5WebView(X5WebView webView) {
        // Runs the same teardown sequence for X5WebView, with the same need for a ViewGroup
        // parent.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) (webView.getParent())).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    /**
     * 允许输入法获取焦点，并默认隐藏软键盘
     *
     * @param activity
     */
    public static void setAdjustResize(Activity activity) {
        // Clears FLAG_ALT_FOCUSABLE_IM so the window can interact with the input method again,
        // then sets the soft-input state to always hidden. No adjust-mode flag is set here, only
        // the state.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // Hides the keyboard using the focused view's window token. When nothing has focus it
        // falls back to the decor view, so the token still belongs to this activity's window.
        // HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly on screen.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = activity.getCurrentFocus();
        if (focusView == null) {
            focusView = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判空
     * str为空或者""
     *
     * @param str
     * @return true:为空 false:非空
     */
    public static boolean isBlank(String str) {
        // True for null, "" or whitespace-only text such as " \t". Unlike isEmptyOrNullString, the
        // word "null" does not count as empty here.
        if (str == null) {
            return true;
        } else if (str.length() == 0) {
            return true;
        } else {
            return str.trim().length() == 0;
        }
    }

    /**
     * 是否为空
     *
     * @param string
     * @return
     */
    public static boolean isEmptyOrNullString(String string) {
        // Counts the literal text "null" as empty, besides null and "", which covers values built
        // by concatenating a null, such as "" + null. isValidString is its exact negation.
        return string == null || "".equals(string) || "null".equals(string);
    }

    //测量文字宽度
    public static float measureTextWidth(String text, int textSize) {
        // Returns the text's advance width in pixels using a default TextPaint, with textSize
        // taken directly as pixels. The + 0.5 and the int cast round to a whole pixel, so 14 gives
        // 14 px. No density scaling and no typeface are applied.
        TextPaint paint = new TextPaint();
        int textSizePixel = (int) (textSize * 1 + 0.5f);
        paint.setTextSize(textSizePixel);
        return paint.measureText(text);
    }

    /**
     * Minimum gap in milliseconds between two allowed clicks in isClickAllowed.
     */
    private static final int CLICK_INTERVAL = 1000; // 点击间隔时间阈值
    /**
     * One timestamp shared by every caller of isClickAllowed, so a tap anywhere restarts the
     * window for all of them. It starts at 0, so the first call is allowed.
     */
    private static long lastClickTime; // 上次点击时间

    /**
     * 设置文字样式
     */
    public static void setTextStyle(TextView mTv, String text, int textSizeDp, String color) {
        // Sets the text, a pixel-rounded size, a parsed colour and a normal typeface in one step.
        // An exception, for example from a null TextView, is printed and skips the remaining
        // steps. A bad colour string does not throw, because parseColor returns TRANSPARENT.
        try {
            mTv.setText(text);
            setTextSizeDp(mTv, textSizeDp);
            mTv.setTextColor(parseColor(color));
            mTv.setTypeface(null, Typeface.NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is passed as pixels after adding 0.5, with no density conversion. For example, dp
     * = 16 sets 16.5 px on every screen.
     */
    public static void setTextSizeDp(TextView mTv, int dp) {
        float textSizePixel = dp * 1 + 0.5f;
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixel);
    }

    //解析颜色
    public static int parseColor(String color) {
        // Accepts "0xRRGGBB", "#RRGGBB" or a bare "RRGGBB" (and the 8-digit forms with alpha) by
        // normalising to a leading "#" for Color.parseColor. For example, "0xFF3300" and "FF3300"
        // both become "#FF3300". Any parse failure, including null, returns Color.TRANSPARENT.
        try {
            String newColor;
            if (color.startsWith("0x")) {
                newColor = color.substring(2, color.length());
                return Color.parseColor("#" + newColor);
            } else if (color.startsWith("#")) {
                return Color.parseColor(color);
            } else {
                return Color.parseColor("#" + color);
            }
        } catch (Exception e) {
        }
        return Color.TRANSPARENT;
    }

    /**
     * 点击防抖
     */
    public static boolean isClickAllowed() {
        // Allows a click once at least 1000 ms have passed since the previous call. The current
        // time is recorded even when a click is refused, so rapid tapping keeps extending the
        // block: calls at 0, 800 and 1700 ms give true, false, false.
        long currentTime = System.currentTimeMillis();
        boolean allowed = (currentTime - lastClickTime) >= CLICK_INTERVAL;
        lastClickTime = currentTime;
        return allowed;
    }

    /**
     * 获取搜索历史
     *
     * @param context
     * @return
     */
    public static String getSearchHistory(Context context) {
        // Reads the whole history as one string from the "history_search" preferences under key
        // "_History", or null when nothing was saved. Mode 0 is MODE_PRIVATE. The string's format
        // is whatever saveSearchHistory was given.
        SharedPreferences sp = context.getSharedPreferences("history_search", 0);
        return sp.getString("_History", null);
    }

    /**
     * 保存搜索历史
     *
     * @param p
     * @param context
     * @return
     */
    public static void saveSearchHistory(String p, Context context) {
        // Overwrites the stored history string with p. commit() writes synchronously, so the
        // calling thread waits for the disk write.
        SharedPreferences sp = context.getSharedPreferences("history_search", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("_History", p);
        editor.commit();
    }

    /**
     * Exact negation of isEmptyOrNullString: false for null, "" and the text "null".
     */
    public static boolean isValidString(String str) {
        return (str != null && !"".equals(str) && !"null".equals(str));
    }

    /**
     * 设置状态栏透明
     *
     * @param activity
     */
    public static void setStatusBarTransparent(Activity activity) {
        // On API 24 and above, uses reflection to set an internal status-bar colour field of the
        // framework DecorView to transparent. Any exception, such as a missing class or field, is
        // ignored and the method carries on.
        try {
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(activity.getWindow().getDecorView(), Color.TRANSPARENT);
            }
        } catch (Exception e) {
        }

        // 6.0及以上设置浅色状态栏（深色图标）
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 this asks for dark status-bar icons. setSystemUiVisibility assigns the
            // whole flag set, so any visibility flags set earlier on the decor view are cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. With recycleBitmap true, the
     * bitmap is recycled right after compression and must not be used again. Closing a
     * ByteArrayOutputStream has no effect; the catch only covers the declared exception.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycleBitmap) {
        //定义字节数组输出流
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //Png格式必须忽略质量参数,形参质量值不起作用
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (recycleBitmap) {
            bitmap.recycle();
        }
        //获取字节数组
        byte[] result = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 拼接时间戳到字符串
     *
     * @param inputString
     * @return
     */
    public static String appendTimestamp(String inputString) {
        // Appends the current epoch milliseconds to the input. Null input gives only the
        // millisecond digits, not "null" followed by them.
        if (inputString == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return inputString + System.currentTimeMillis();
    }

    /**
     * 打开支付宝收款码
     *
     * @param context
     * @return
     */
    public static boolean openAlipayQr(Context context) {
        // Starts a VIEW intent for a custom-scheme URI and returns true once startActivity
        // returns. It returns false if startActivity throws, for example ActivityNotFoundException
        // when no installed app handles the scheme.
        try {
            //支付宝收款码 3.7.0.0718版本
            final String intentFullUrl = "alipayqr://platformapi/startapp?clientVersion=3.7.0.0718";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentFullUrl));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 数字型字符串转int
     *
     * @param str
     * @return
     */
    public static int parseIntSafe(String str) {
        // Returns 0 for null, "", "null", and any text that Integer.parseInt rejects, including
        // values outside the int range such as "3000000000".
        if ("null".equals(str) || "".equals(str)) return 0;
        if (isEmptyOrNullString(str)) return 0;
        int num = 0;
        try {
            // Everything from the first dot onward is dropped, so decimals are truncated rather
            // than rounded: "12.9" gives 12 and "-3.5" gives -3. ".5" leaves "", which parseInt
            // rejects, so 0 is returned.
            String targetString = (str.contains(".") ? str.substring(0, str.indexOf(".")) : str);
            num = Integer.parseInt(targetString);
        } catch (Exception e) {
            return 0;
        }
        return num;
    }

    /**
     * 解析时间
     *
     * @return
     */
    public static Date parseDate(String source, String pattern) {
        // Parses source with the pattern (default "yyyy-MM-dd HH:mm:ss") as GMT+8 wall-clock time,
        // so the same text gives the same instant whatever the device's zone. A parse error or a
        // null source returns null.
        String defValue = "yyyy-MM-dd HH:mm:ss";
        if (pattern == null || pattern.isEmpty()) pattern = defValue;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINESE);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date value = null;
        try {
            value = format.parse(source);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 格式化时间
     *
     * @param time
     * @param pattern
     * @return
     */
    public static String formatDate(long time, String pattern) {
        // Formats epoch milliseconds with the pattern (same default) in the device's default zone
        // and locale. Text from here parses back to the same instant with parseDate only when the
        // device zone is GMT+8.
        String defValue = "yyyy-MM-dd HH:mm:ss";
        if (pattern == null || pattern.isEmpty()) pattern = defValue;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(time));
    }

    /**
     * 格式化时间
     *
     * @return
     */
    public static Date normalizeDateTime(long time, String pattern) {
        // Formats the time in GMT+8 with the pattern and parses the result back, which drops every
        // field the pattern leaves out. For example, "yyyy-MM-dd" yields midnight GMT+8 of that
        // day, and the default pattern drops milliseconds. A failed parse returns null.
        String defValue = "yyyy-MM-dd HH:mm:ss";
        if (pattern == null || pattern.isEmpty()) pattern = defValue;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINESE);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date value = null;
        try {
            value = format.parse(format.format(new Date(time)));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 是不是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares year, month and day of month in the device's default zone, so 23:59 and 00:01
        // of the next local day give false. Either date being null gives false.
        if (date1 != null && date2 != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date2);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date1);
            boolean sameYear = calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
            boolean sameMonth = calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
            boolean sameDay = calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
            return sameYear && sameMonth && sameDay;
        } else {
            return false;
        }
    }

    /**
     * Compares only the first ten characters, which is the date part of "yyyy-MM-dd HH:mm:ss"
     * text, so equal dates with different times match. The result is false when either string is
     * null or when either is shorter than ten characters.
     */
    public static boolean isSameDay(String time1, String time2) {
        // 两个 "yyyy-MM-dd HH:mm:ss" 的日期部分相同
        return time1 != null && time2 != null && time1.length() >= 10 && time1.regionMatches(0, time2, 0, 10);
    }

    /**
     * Hands the URI to the system VIEW resolver. When nothing can handle it, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * md5生成签名
     * @param params
     * @return
     */
    public static String generateSign(Map<String, Object> params) {
        // 1、拼接待签名的字符串
        String str = AppConstants.APP_KEY;
        // Signs the text APP_KEY, then each key directly followed by its value in ascending key
        // order, then APP_KEY again. For example, {b=2, a=1} becomes APP_KEY + "a1b2" + APP_KEY.
        // The MD5 hex of that text is upper-cased. Null or empty params sign only the key twice,
        // and a null value adds the text "null".
        if (params != null && params.size() > 0) {
            // 1、将key进行排序
            ArrayList<String> keys = new ArrayList<>();
            // Keys are copied into a list so they can be sorted in String natural order, which
            // compares UTF-16 code units, so "B" sorts before "a".
            for (String key : params.keySet()) {
                keys.add(key);
            }
            // 按key从小到大排序
            Collections.sort(keys);
            // 2、key和value的拼接
            for (String key : keys) {
                str = str + key + params.get(key);
            }
        }
        // 3、最后加上密钥
        str = str + AppConstants.APP_KEY;
        // 4、对整个字符串使用MD5算法处理
        String sign = EncryptUtils.encryptMD5ToString(str);
        // 5、将签名转化为大写
        return sign.toUpperCase();
    }

    /**
     * 判断金额是不是0
     * @param amount
     * @return
     */
    public static boolean isZeroAmount(String amount) {
        // Matches only the exact texts "0", "0.0" and "0.00". "0.000", "-0", " 0" and null all
        // give false, because no numeric comparison is made.
        return "0".equals(amount) || "0.00".equals(amount) || "0.0".equals(amount);
    }

    /**
     * 启动微信app
     * @param context
     */
    public static void launchWeChat(Context context) {
        // Starts the launcher activity of a fixed package by explicit component, with
        // FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start it. Only
        // ActivityNotFoundException is caught and turned into a long toast; other exceptions
        // propagate.
        try {//利用Intent打开微信
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {  //若无法正常跳转，在此进行错误处理
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示无资金弹窗
     *
     * @param activity
     * @param title
     */
    public static void showNoMoneyDialog(Activity activity, String title) {
        // Shows a non-cancelable dialog from the dia_nomoney layout, titled with "" + title, so a
        // null title shows the text "null". Only the cancel button closes it. The dialog is not
        // stored, so callers cannot close it from outside.
        RelativeLayout inflate = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dia_nomoney, null);
        final TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_btn_cancel);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title_dialog);
        tvTitle.setText("" + title);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(inflate);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }



    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getCurrentYear() {
        // Reads a fresh Calendar in the device's default zone, so this getter and the two below
        // reflect the local date at the moment of the call.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取当前月
     *
     * @return
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to return 1–12.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }
    /**
     * 获取当前日
     *
     * @return
     */
    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        // 获取当前是该月的第几天
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 创建imageSpan
     * @return
     */
    public static ImageSpan createImageSpan(Context context, int resourceId, int dpWidth, int dpHeight) {
        // Decodes the resource, scales it to the given dp size converted to pixels, and wraps it
        // in a baseline-aligned ImageSpan. The resource must decode as a bitmap image, because the
        // decoded result goes straight into createScaledBitmap.
        int dpWidth2 = ConvertUtils.dp2px(dpWidth);
        int dpHeight2 = ConvertUtils.dp2px(dpHeight);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        Bitmap b = Bitmap.createScaledBitmap(bitmap, dpWidth2, dpHeight2, true);

        return new ImageSpan(context, b, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * 生成带前置图标的彩色文字
     * @return
     */
    public static SpannableString createIconText(Context context, String title, int resource, int textColor) {
        // Produces "# " + title, coloured with textColor throughout, with an ImageSpan over the
        // leading "#" so the icon shows before a space and the title. The drawable is drawn at its
        // intrinsic size.
        Drawable d = context.getResources().getDrawable(resource);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        final String positionContent = "# ";
        String text = positionContent + title;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the very start would take the colour,
        // while text appended at the end would not.
        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 图标替换开头的"#"
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 获取当前年的当前月总共多少天
     *
     * @param year  年份
     * @param month 月
     * @return 总天数
     */
    public static int getDaysInMonth(int year, int month) {
        // Gives 31, 30, 28 or 29 for months 1–12, using the Gregorian leap rule: divisible by 4
        // but not by 100, or divisible by 400, so 2000 is a leap year and 1900 is not. A month
        // outside 1–12 gives 0.
        int days = 0;
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;

        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    days = 31;
                    break;
                case 2:
                    days = isLeapYear ? 29 : 28;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    days = 30;
                    break;
            }
        }

        // For the current year and month, today's day of month is returned instead of the month
        // length. On the 15th, for example, the result is 15.
        if (year == getCurrentYear() && month == getCurrentMonth()) {
            return getCurrentDay();
        }

        return days;
    }

    /**
     * 获取图片保存图片
     *
     * @param urlList
     */
    public static void downloadAndSavePics(final Activity activity, final ArrayList<String> urlList) {
        // For each URL, first calls requestStoragePermission, then has Glide load the image as
        // bytes. Each callback saves its bytes with savePicToGallery. The "showDialog" broadcast
        // is sent only when the callback for the last index saves successfully. Loads can finish
        // in any order, so that callback is not tied to the others having completed.
        for (int i = 0; i < urlList.size(); i++) {
            requestStoragePermission(activity);
            final int finalI = i;
            Glide.with(activity)
                    .load(urlList.get(i))
                    .asBitmap()
                    .toBytes()
                    .into(new com.bumptech.glide.request.target.SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] resource, com.bumptech.glide.request.animation.GlideAnimation<? super byte[]> glideAnimation) {
                            try {
                                // finalI fixes this iteration's index for the callback, which uses
                                // it to read its own URL and to check whether it is the last
                                // index.
                                picSaved = savePicToGallery(urlList.get(finalI), resource, activity);
                                if (picSaved && finalI == urlList.size() - 1) {
                                    Intent intent = new Intent();
                                    intent.setAction("showDialog");
                                    activity.sendBroadcast(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 保存图片到系统相册
     *
     * @param url
     * @param resource
     * @param context
     * @return
     */
    public static boolean savePicToGallery(String url, byte[] resource, Context context) {
        // 读取SD卡状态
        String state = Environment.getExternalStorageState();
        // Writes the bytes to hbPic/<millis>.jpg under external storage, creating the folder when
        // missing. It then inserts the file into MediaStore and broadcasts a media-scan request so
        // the gallery shows it. It returns true only after all these steps; an exception returns
        // false, and finally closes the stream. When storage is not mounted, a toast is shown and
        // false is returned. The url argument is not read.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fileOutputStream = null;
            File file = null;
            try {
                String path = Environment.getExternalStorageDirectory().getCanonicalPath() + "/hbPic";

                file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // 生成文件
                String fileName = System.currentTimeMillis() + ".jpg";
                String fileAllName = path + "/" + fileName;
                fileOutputStream = new FileOutputStream(fileAllName);
                fileOutputStream.write(resource);
                // 保存图片到本地
                MediaStore.Images.Media.insertImage(context.getContentResolver(), fileAllName, fileName, null);
                // 发送广播，通知刷新图库的显示
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileAllName))));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(context, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * 动态申请储存权限
     */
    public static void requestStoragePermission(Activity activity) {
        // Asks for both write and read external storage, with request code 1, only when write is
        // not granted and the system reports that no rationale is due. When a rationale is due, it
        // returns without requesting. The user's answer arrives later in the activity's
        // onRequestPermissionsResult, and this method does not wait for it.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
    }

    /**
     * 格式化价格
     *
     * @return
     */
    public static String formatPrice(int price) {
        // Divides by 10000 as a float and formats with exactly two decimals. For example, 12345
        // gives "1.23", 5 gives "0.00" and 150000 gives "15.00". DecimalFormat rounds HALF_EVEN
        // and uses the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price / 10000f);
    }

    /**
     * 展示剪贴板文字的搜索弹窗
     */
    public static void showUpdateDialog(final Activity activity, final String text) {
        // Flags the app-wide search dialog as showing, builds a non-cancelable dialog titled with
        // the clipboard text, stores it in SealsApplication.searchDialog, saves the text under
        // "copyTxt", and then calls showPendingDialogs. This method never calls show() on the
        // dialog itself. The three action views open SearchResultActivity with the text and type
        // "1", "2" or "3".
        SealsApplication.searchDialogShowing = true;
        LinearLayout inflate = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dia_search, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_updata_title);
        TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_updata_updata);
        ImageView ivPinduoduo = (ImageView) inflate.findViewById(R.id.iv_pdd);
        ImageView ivJingdong = (ImageView) inflate.findViewById(R.id.iv_jd);
        LinearLayout llPb = (LinearLayout) inflate.findViewById(R.id.ll_updata_pb);
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        tvTitle.setText(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(inflate);
        builder.setCancelable(false);
        SealsApplication.searchDialog = builder.create();
        SealsApplication.searchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Every click handler resets searchDialogShowing and clears searchDialog before calling
        // showPendingDialogs, so showAdDialog stops skipping its dialog once this one closes.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchResultActivity.class);
                intent.putExtra("search", text);
                intent.putExtra("type", "1");
                activity.startActivity(intent);
                SealsApplication.searchDialogShowing = false;
                SealsApplication.searchDialog.dismiss();
                SealsApplication.searchDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
        ivPinduoduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchResultActivity.class);
                intent.putExtra("search", text);
                intent.putExtra("type", "2");
                activity.startActivity(intent);
                SealsApplication.searchDialogShowing = false;
                SealsApplication.searchDialog.dismiss();
                SealsApplication.searchDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
        ivJingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchResultActivity.class);
                intent.putExtra("search", text);
                intent.putExtra("type", "3");
                activity.startActivity(intent);
                SealsApplication.searchDialogShowing = false;
                SealsApplication.searchDialog.dismiss();
                SealsApplication.searchDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SealsApplication.searchDialogShowing = false;
                SealsApplication.searchDialog.dismiss();
                SealsApplication.searchDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
        SPUtils.getInstance().put("copyTxt", text);
        SealsApplication.showPendingDialogs();
    }

    public static boolean isIntegerString(String string) {
        // Matches an optional leading + or - followed by zero or more digits, so "", "+" and "-"
        // count as integers while "1.0" and " 1" do not. Null makes matcher throw
        // NullPointerException. The pattern is compiled on every call.
        Pattern p = Pattern.compile("^[-\\+]?[\\d]*$");
        Matcher m = p.matcher(string);
        return m.matches();
    }

    /**
     * 从剪贴板中获取文本
     *
     * @param context
     * @return
     */
    public static String getClipboardTextOrNull(Context context) {
        //读取剪贴板数据
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first clip item in the same way as getClipboardText, but returns null instead
        // of "" when there is no clip, no item or no text. It checks the result of getPrimaryClip
        // for null rather than calling hasPrimaryClip.
        ClipData clip = clipboard.getPrimaryClip();
        String resultString = null;
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            // 从数据集中获取（粘贴）第一条文本数据
            ClipData.Item item = clip.getItemAt(0);
            resultString = item.getText().toString();
        }
        return resultString;
    }

    /**
     * 复制文本
     *
     * @param context
     * @param str
     */
    public static void copyToClipboardSilently(Context context, String str) {
        // Replaces the primary clip with a plain-text clip that has a null label and shows no
        // toast, so the shared toast gravity is left alone.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, str);
        // 把数据集设置（复制）到剪贴板
        clip.setPrimaryClip(clipData);
    }

    public static void showProfitDialog(final Activity activity) {
        // Returns at once for a null activity. Otherwise it shows the non-cancelable dia_profit
        // dialog: the look button cancels it and then opens ApplyCashDetailActivity, and the
        // cancel button only cancels it.
        if (activity == null) return;
        RelativeLayout inflate = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dia_profit, null);
        final TextView tvLook = (TextView) inflate.findViewById(R.id.tv_btn_look);
        final TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                activity.startActivity(new Intent(activity, ApplyCashDetailActivity.class));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    public static AlertDialog showConfirmDialog(Activity activity, String title, String cancel, String confirm, View.OnClickListener onCancelClick, View.OnClickListener onConfirmClick) {
        // Reuses the dia_profit layout with the caller's title and button texts and shows it
        // immediately. The buttons run only the caller's listeners, and nothing here dismisses the
        // dialog, so callers must dismiss the returned dialog themselves. A null activity returns
        // null.
        if (activity == null) return null;
        View inflate = activity.getLayoutInflater().inflate(R.layout.dia_profit, null);
        final TextView tvLook = (TextView) inflate.findViewById(R.id.tv_btn_look);
        final TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_btn_cancel);
        final TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title_dialog);
        tvCancel.setText(cancel);
        tvLook.setText(confirm);
        tvTitle.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tvLook.setOnClickListener(onConfirmClick);
        tvCancel.setOnClickListener(onCancelClick);
        return dialog;
    }

    public static void showSimpleNoMoneyDialog(Activity activity, String title) {
        // Same dialog as showNoMoneyDialog, except the title is set directly, so a null title
        // shows empty text instead of "null".
        RelativeLayout inflate = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dia_nomoney, null);
        final TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_btn_cancel);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title_dialog);
        tvTitle.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 格式化时间戳
     *
     * @param time
     * @return
     */
    public static String formatTimestamp(String time) {
        // Accepts seconds or milliseconds. A value of at least 10^9 and below 10^12, such as a
        // 10-digit number, is treated as seconds and gets "000" appended. Smaller values are used
        // as milliseconds. Non-numeric text throws NumberFormatException.
        if (Long.parseLong(time) / 1000000000000L < 1 && Long.parseLong(time) / 1000000000L >= 1) {
            time = time + "000";
        }
        // 时间格式化
        Timestamp ts = new Timestamp(Long.parseLong(time));
        Timestamp current = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = current.getTime() - ts.getTime();
        // Within one day, whole hours are shown, then whole minutes, then "刚刚" below a minute, all
        // by truncating division. For example, 90 minutes gives "1小时前" and 59 seconds gives "刚刚".
        // A future time makes diff negative, so it also yields "刚刚".
        long day = diff / (24 * 60 * 60 * 1000);
        //24小时以内
        if (day < 1) {
            if (day <= 2 && day >= 1) {
                return day + "天前";
            }
            long hours = diff / (60 * 60 * 1000);
            if (hours >= 1) {
                return hours + "小时前";
            }
            long minutes = diff / (60 * 1000);
            if (minutes >= 1) {
                return minutes + "分钟前";
            } else {
                return "刚刚";
            }
        } else {
            // A day or more in the past shows the full "yyyy-MM-dd HH:mm:ss" text in the device's
            // default zone.
            return sdf.format(ts);
        }
    }

    /**
     * Set once when the class is initialised, so every file saved by saveImageFromUrl in one
     * process shares this prefix and differs only by picCounter.
     */
    public static String fileNamePrefix = "" + System.currentTimeMillis();
    /**
     * Incremented before each save and never reset, giving names such as <prefix>1.jpg, then
     * <prefix>2.jpg.
     */
    public static int picCounter;
    /**
     * 向文件中保存图片
     *
     * @param url
     * @return 所要保存的文件
     */
    public static final File saveImageFromUrl(Context context, String url) {
        // Downloads the URL over a blocking HttpURLConnection, decodes it to a Bitmap, and writes
        // it as PNG data into the external cache directory under a ".jpg" name. It then inserts
        // the file into MediaStore and broadcasts a media scan. The network access must run off
        // the main thread, where Android throws NetworkOnMainThreadException. It returns the file
        // on success, and null when download, decoding or writing failed.
        picCounter++;
        File file = null;
        boolean success = true;
        try {
            file = new File(context.getExternalCacheDir(), fileNamePrefix + picCounter + ".jpg");
            URL mURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) mURL
                    .openConnection();
            InputStream is = conn.getInputStream();
            Bitmap map = BitmapFactory.decodeStream(is);
            FileOutputStream fout = new FileOutputStream(file);
            map.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileNamePrefix + picCounter + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //update gallery
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        if (success)
            return file;
        else
            return null;
    }

    /**
     * Shows the cancelable spinner in the shared slot, then shares the image URL through Umeng
     * ShareAction. Type 0 targets SHARE_MEDIA.WEIXIN, type 1 WEIXIN_CIRCLE, and any other value
     * QQ. The spinner is not closed here, so the listener or caller must call cancelLoadingDialog.
     */
    public static void shareImage(int type, final Activity activity, String targetImgUrl, UMShareListener mShareListener) {
        showCancelableLoadingDialog(activity);
        UMImage image = new UMImage(activity, targetImgUrl);
        if (type == 0) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(mShareListener)
                    .share();
        } else if (type == 1) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(mShareListener)
                    .share();
        } else {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .setCallback(mShareListener)
                    .share();
        }
    }

    /**
     * 从json字符串中获取key对应的值
     *
     * @param jsonString
     * @param key
     * @return
     */
    public static String getJsonString(String jsonString, String key) {
        // Parses the text as a JSON object and returns the key's value as a string, converting
        // numbers and booleans to text. A missing key or invalid JSON ends in a printed
        // JSONException and null.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only ever set to null here, in openJDHomeWeb's finish callback.
     */
    static KelperTask kelperTask;

    /**
     * JD 前往应用首页
     *
     * @param url
     */
    @JavascriptInterface
    public static void openJDHomeWeb(String url) {
        // Opens the URL through the Kepler web view service with the current activity and a status
        // callback. Exceptions from that call are swallowed.
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        final Handler handler = new Handler();
        //初始化回调
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int type) {
                // The Handler belongs to the thread that called openJDHomeWeb, which must have a
                // Looper; posting moves status handling onto that thread. Type 1 shows the
                // cancelable spinner on the current activity, and any other type clears kelperTask
                // and cancels the spinner.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1) {//开始
                            showCancelableLoadingDialog(SealsApplication.getCurrentActivity());
                        } else {//结束
                            kelperTask = null;//完毕
                            MallUtils.cancelLoadingDialog();
                        }
                    }
                });
            }
        };
        try {
            KeplerApiManager.getWebViewService().openJDUrlPage(
                    url, keplerAttachParameter, SealsApplication.getCurrentActivity(), openAppAction, 15);
        } catch (Exception e) {
        }
        return;
    }

    /**
     * 把缩放恢复正常  防止影响界面
     *
     * @param activity
     */
    public static void resetFontScale(Activity activity) {
        // Forces font scale 1 and sets scaledDensity equal to density on this activity's
        // resources. As a result, sp sizes render like dp whatever the system font-size setting
        // is.
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.fontScale = 1; //1 设置正常字体大小的倍数

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dm.scaledDensity = configuration.fontScale * dm.density;

        activity.getBaseContext().getResources().updateConfiguration(configuration, dm);
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework "status_bar_height" dimension by name. When the resource is not
        // found the id is 0 and 0 is returned. The value comes from the resource, not from
        // measuring the current window's insets.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 检测是否包含中文
     *
     * @return
     */
    public static boolean containsChinese(String str) {
        // True when at least one character lies in U+4E00–U+9FA5, part of the CJK Unified
        // Ideographs block. Full-width punctuation and ideographs outside that range do not count.
        // The pattern is compiled on every call.
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 判断一串数字全是不是数字
     *
     * @param str
     * @return
     */
    public static boolean isAllDigits(String str) {
        // Character.isDigit accepts any Unicode decimal digit, so full-width "１２" passes. An empty
        // string returns true. Each character is printed to standard output as it is checked.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * The EmptyView callbacks here are empty, so an instance ignores progress, message and error
     * events.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void getError(Throwable e) {

    }

    public static void instantiate() {
        new MallUtils();
    }

    /**
     * 展示广告弹窗
     *
     * @param context
     * @param url
     * @param imageUrl
     * @return
     */
    public static void showAdDialog(Context context, String url, String imageUrl) {
        // Builds a non-cancelable ad dialog from dia_618act on the current activity and loads
        // imageUrl into its background image. Tapping the image calls jumpToUrl with url and then
        // dismisses the dialog; the close icon only dismisses. The passed context is used for
        // image loading and navigation, while inflation and the builder use
        // SealsApplication.getCurrentActivity().
        final LinearLayout inflate = (LinearLayout) SealsApplication.getCurrentActivity().getLayoutInflater().inflate(R.layout.dia_618act, null);
        ImageView ivBg = (ImageView) inflate.findViewById(R.id.iv_bg);
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(SealsApplication.getCurrentActivity());
        builder.setView(inflate);
        builder.setCancelable(false);
        ImageLoader.loadImage(context, imageUrl, ivBg, R.color.transparent, R.mipmap.classify_picture);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallUtils.jumpToUrl(context, url, null);
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // While the search dialog is flagged as showing, this dialog is built but never shown or
        // stored.
        if (!SealsApplication.searchDialogShowing) {//搜索弹窗显示时不弹出
            dialog.show();
        }
    }

    public static String addDecimal(String value, String value2) {
        // Adds exactly with BigDecimal, so "0.1" + "0.2" gives "0.3". The result's scale is the
        // larger of the two, so "1.50" + "2" gives "3.50". Null or non-numeric text throws.
        BigDecimal big = new BigDecimal(value);
        big = big.add(new BigDecimal(value2));
        return big.toString();
    }

    /**
     * dp 转 px
     *
     * @param context
     * @param dp
     * @return
     */
    public static float dpToPx(Context context, float dp) {
        // Multiplies by display density and adds 0.5 without truncating. For example, 10 dp at
        // density 3.0 returns 30.5, which rounds correctly when the caller later casts it to int.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (dp * scale + 0.5f);
    }

    public static boolean isLengthValid(String phoneNumber) {
        // False for null or empty text. Text starting with "00" is true whatever its length; other
        // text is false only when it is longer than 11 characters. Digits and minimum length are
        // not checked, so "1" passes.
        if (StringUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // 判断号码长度是否在正常范围内，例如手机号通常为11位，固定电话通常为8位或11位
        if (phoneNumber.startsWith("00")) {
            return true;
        } else if (phoneNumber.length() > 11) {
            return false;
        }
        return true;
    }

    public static void jumpToUrl(Context context, String url, String url2) {
        Log.e("MallUtils", "jump2AppOrWebView: url--------->" + url);
        if (url.startsWith("taobao")) {
            boolean aliInstalled = isPackageInstalled(SealsApplication.getCurrentActivity(), "com.taobao.taobao");
            if (aliInstalled) {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // FLAG_ACTIVITY_NEW_TASK lets this branch start from a non-Activity context. The
                // second prefix's app branch does not set it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // 未安装淘宝时用h5打开
                String httpsUrl = url.replaceFirst("taobao", "http");
                if ("0".equals(httpsUrl) && !isValidString(httpsUrl)) {
                    ToastUtils.showShort("此商品已经下架");
                }else{
                    Intent intent = new Intent(SealsApplication.getCurrentActivity(), PublicH5Activity.class);
                    intent.putExtra("url", httpsUrl);
                    intent.putExtra("title", "领券购买");
                    intent.putExtra("isMatching", "1");
                    context.startActivity(intent);
                }
            }
        } else if (url.startsWith("pinduoduo")) {
            // When url2 is valid it takes precedence over the rewritten scheme URL. handleLinkData
            // passes the plain web URL as url2.
            boolean aliInstalled = isPinduoduoInstalled(SealsApplication.getCurrentActivity());
            if (aliInstalled) {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            } else {
                if (isValidString(url)) {
                    if (isValidString(url2)) {//用url2
                        Intent intent = new Intent(SealsApplication.getCurrentActivity(), PublicH5Activity.class);
                        intent.putExtra("url", url2);
                        intent.putExtra("isMatching", "1");
                        context.startActivity(intent);
                    } else {
                        String replaceFirst = url.replaceFirst("pinduoduo", "http");
                        Intent h5 = new Intent(SealsApplication.getCurrentActivity(), PingduoduoH5Activity.class);
                        h5.putExtra("url", replaceFirst);
                        h5.putExtra("title", "领券购买");
                        h5.putExtra("isMatching", "1");
                        context.startActivity(h5);
                    }
                } else {
                    ToastUtils.showShort("链接为空");
                }
            }
        } else if (url.startsWith("openapp.jdmobile")) {
            url = url.substring("openapp.jdmobile".length() + 3, url.length());
            Log.e("MallUtils", "onItemClick: url--------->" + url);
            // The shared spinner is cancelled before openJDHomeWeb runs, and that method's SDK
            // callback shows its own spinner.
            if (isJdInstalled()) {
                MallUtils.cancelLoadingDialog();
                openJDHomeWeb(url);
            } else {//h5 打开
                Intent h5 = new Intent(SealsApplication.getCurrentActivity(), PublicH5Activity.class);
                h5.putExtra("url", "http://" + url);
                h5.putExtra("title", "");
                h5.putExtra("isMatching", "1");
                context.startActivity(h5);
            }
        } else {
            Intent intent = new Intent(SealsApplication.getCurrentActivity(), PublicH5Activity.class);
            intent.putExtra("url", url);
            intent.putExtra("isMatching", "1");
            context.startActivity(intent);
        }
    }

    /**
     * 判断是否安装京东app
     * @return
     */
    public static boolean isJdInstalled() {
        // Decides installation by whether a fixed path under /data/data exists, instead of asking
        // the package manager. File.exists gives false both when the path is absent and when it
        // cannot be accessed.
        boolean installed = false;
        try {
            File file = new File("/data/data/com.jingdong.app.mall");
            installed = file.exists();
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }
    /**
     * 处理type事件
     *
     * @param linkDataBean
     * @return
     */
    public static void handleLinkData(LinkDataBean linkDataBean) {
        // Prints the bean, which must not be null, then dispatches on its type. Types 1 and 7 open
        // the scheme URL, or the plain URL when that is empty or "null", through jumpToUrl, with
        // the plain URL as fallback. Type 2 opens CustomActivity, 4 a product detail, 5 search
        // results, and 6 a preset page. Only 1, 2 and 7 are debounced by isClickAllowed, and
        // unknown types do nothing.
        System.out.println("**linkDataBean>>" + linkDataBean);
        switch (linkDataBean.getType()) {
            case 1://跳转h5链接
                if (!isClickAllowed()) return;
                String schemaUrl = linkDataBean.getSchemaUrl();
                String targetUrla = isEmptyOrNullString(schemaUrl) ? linkDataBean.getUrl() : schemaUrl;
                jumpToUrl(SealsApplication.getCurrentActivity(), targetUrla, linkDataBean.getUrl());
                break;
            case 2://跳转自定义页面, 传递html文件路径
                if (!isClickAllowed()) return;
                SealsApplication.getCurrentActivity().startActivity(new Intent(SealsApplication.getCurrentActivity(), CustomActivity.class).putExtra("html", linkDataBean.getMainPara()));
                break;
            case 4://跳转商品详情
                openProductDetail(SealsApplication.getCurrentActivity(), linkDataBean);
                break;
            case 5://打开搜索结果页
                Intent searchIntent = new Intent(SealsApplication.getCurrentActivity(), SearchResultActivity.class);
                searchIntent.putExtra("search", linkDataBean.getKeyWords());
                searchIntent.putExtra("type", linkDataBean.getSearchType());
                SealsApplication.getCurrentActivity().startActivity(searchIntent);
                break;
            case 6://打开指定功能:参见 systemModuleType
                openPresetPage(SealsApplication.getCurrentActivity(), linkDataBean.getSystemModuleType());
                break;
            case 7://跳转活动链接(activityUrl)
                if (!isClickAllowed()) return;
                String activitySchemaUrl = linkDataBean.getActivitySchemaUrl();
                String targetUrlb = isEmptyOrNullString(activitySchemaUrl) ? linkDataBean.getActivityUrl() : activitySchemaUrl;
                jumpToUrl(SealsApplication.getCurrentActivity(), targetUrlb, linkDataBean.getActivityUrl());
                break;
        }
    }

    /**
     * 打开商品详情
     *
     * @param linkDataBean
     */
    public static void openProductDetail( Context context,LinkDataBean linkDataBean) {
        // Chooses a detail screen by productType 1, 2 or 3; any other value starts nothing. Values
        // are sent as strings built with "" + value, so a null field arrives as "null". Type 2
        // sends the same id as both productId and platformProductId.
        if (linkDataBean.getProductType() == 1) {
            Intent intent = new Intent(context, ProductDetailActivityTb.class);
            intent.putExtra("productId", linkDataBean.getProductId() + "");
            intent.putExtra("couponPrice", "" + linkDataBean.getCouponPrice());
            intent.putExtra("discountPrice", "" + linkDataBean.getDiscountPrice());
            intent.putExtra("originalPrice", "" + linkDataBean.getOriginalPrice());
            intent.putExtra("standardMoney", "" + linkDataBean.getStandardMoney());
            intent.putExtra("shareMoney", "" + linkDataBean.getShareMoney());
            intent.putExtra("couponTime", "" + linkDataBean.getCouponTime());
            context.startActivity(intent);
        } else if (linkDataBean.getProductType() == 2) {
            Intent intent = new Intent(context, ProductDetailActivityPdd.class);
            intent.putExtra("productId", linkDataBean.getProductId() + "");
            intent.putExtra("platformProductId", linkDataBean.getProductId() + "");
            intent.putExtra("isPdd", "1");
            context.startActivity(intent);
        } else if (linkDataBean.getProductType() == 3) {
            Intent intent = new Intent(context, ProductDetailActivityJD.class);
            intent.putExtra("productId", linkDataBean.getProductId() + "");
            context.startActivity(intent);
        }
    }

    /**
     * 打开相应预设页面
     *
     * @param context
     * @param searchType
     * @return
     */
    public static void openPresetPage(Context context, int searchType) {
        // Maps module numbers 1–7 to fixed screens; numbers outside that range do nothing. The
        // list screens get a name, a type string and intentType "1". Case 7 builds its intent from
        // the current activity but starts it with context.
        switch (searchType) {
            case 1://热销榜单
                Intent intent = new Intent(context, DiscountActivity.class);
                intent.putExtra("name", "热销榜");
                intent.putExtra("type", "-1");
                intent.putExtra("intentType", "1");
                context.startActivity(intent);
                break;
            case 2://人气榜单
                Intent intent2 = new Intent(context, DiscountActivity.class);
                intent2.putExtra("name", "人气榜");
                intent2.putExtra("type", "-2");
                intent2.putExtra("intentType", "1");
                context.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(context, SealTb99Activity.class);
                intent3.putExtra("name", context.getResources().getString(R.string.firt_9));
                intent3.putExtra("type", "5");
                intent3.putExtra("intentType", "1");
                context.startActivity(intent3);
                break;
            case 4://精选高佣
                Intent intent4 = new Intent(context, DiscountActivity.class);
                intent4.putExtra("name", "精选高佣");
                intent4.putExtra("type", "1");
                intent4.putExtra("intentType", "1");
                context.startActivity(intent4);
                break;
            case 5://在线客服
                context.startActivity(new Intent(context, OnlineServiceActivity.class));
                break;
            case 6://帮助中心
                context.startActivity(new Intent(context, HelperCenterActivity.class));
                break;
            case 7://品牌购
                Intent intent52 = new Intent(SealsApplication.getCurrentActivity(), DiscountActivity.class);
                intent52.putExtra("name", "品牌购");
                intent52.putExtra("type", "4");
                intent52.putExtra("intentType", "1");
                context.startActivity(intent52);
                break;
        }
    }

    public static boolean isViewNotNull(View view) {
        return view != null;
    }
}
