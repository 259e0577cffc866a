/*
 * Keeps process-wide state in static fields: the logged-in user's data, home dialogs waiting to be
 * shown, clipboard product data and the activity currently in front. onCreate initialises the
 * utilities, starts tracking activities through lifecycle callbacks and initialises push, then
 * stops push if the saved preference says so. It then restores the login from the cache. Login
 * screens register through addActivity and are finished together by onLoginSuccess, while
 * clearLoginInfo resets the in-memory user fields. Because everything is static, getAppContext and
 * getCurrentActivity return null until onCreate has run or an activity exists.
 */
package shop.xiaomaituan.mall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import shop.xiaomaituan.mall.bean.callback.UrlBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 应用入口：全局登录状态、首页弹窗队列、当前Activity
 */
public class SealsApplication extends Application {

    /**
     * Set in onCreate and null before it. clearLoginInfo checks for null, and BasePresenter falls
     * back to this context.
     */
    private static Context context;
    /**
     * Set when an activity is created or resumed. On destroy it is cleared only if it still holds
     * that same activity, so a newer activity is not lost when an older one is destroyed.
     */
    private static Activity currentActivity;
    /** 登录/注册流程中打开的页面，登录完成后一起关闭 */
    private static List<Activity> loginActivities = new ArrayList<>();

    // 登录状态
    public static boolean isLogin;
    /**
     * No token is stored as an empty string, not null. restoreLoginInfo marks the user logged in
     * only when the cached token passes MallUtils.isValidString.
     */
    public static String token = "";
    public static int leaguer;
    public static String memberId = "";
    public static String phone = "";
    public static String inviteCode = "";
    public static int userLevel;
    public static int memberStatus;
    public static String applyAccount = "";

    // 首页弹窗（同一时刻只显示一个）
    public static AlertDialog updateDialog;
    /**
     * These dialog fields, together with updateDialog above, are read by showPendingDialogs, where
     * any non-null value counts as waiting to be shown.
     */
    public static AlertDialog agreementDialog;
    public static AlertDialog productDialog;
    public static AlertDialog searchDialog;
    public static AlertDialog redDialog;
    public static boolean searchDialogShowing;
    public static boolean updateDialogShowing;

    // 剪切板商品
    public static String currentProductId;
    public static String currentCouponPrice;

    public static ArrayList<UrlBean> taobaoUrlList;
    public static ArrayList<UrlBean> jdUrlList;
    public static ArrayList<UrlBean> pddUrlList;

    public static String urlSuffix = "";
    public static boolean hideRedPackets;
    /** 首页列表数据版本，变化时重新加载 */
    public static int refreshId;
    public static int messageRedDot;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything calls getAppContext, resumePush, stopPush or a BasePresenter
        // fallback.
        context = getApplicationContext();
        Utils.init(this);
        MallUtils.initToastStyle();
        // These callbacks keep currentActivity and loginActivities in step with activity creation,
        // resumption and destruction. Removing an activity on destroy stops the list from holding
        // activities that are gone.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { currentActivity = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                loginActivities.remove(activity);
                if (currentActivity == activity) currentActivity = null;
            }
        });
        // 极光推送
        JPushInterface.init(this);
        // Push stays on unless the "isPush" flag in the "JPush" preferences was saved as false;
        // the default of true covers a first launch.
        if (!getSharedPreferences("JPush", MODE_PRIVATE).getBoolean("isPush", true)) {
            JPushInterface.stopPush(this);
        }
        // Runs last, after the utilities are initialised, so a restored session is in place before
        // the first activity is created.
        restoreLoginInfo();
    }

    /** 恢复上次的登录状态（登录时存入 CacheHelper "Login"） */
    private void restoreLoginInfo() {
        // Reads the object stored under "UserLoginBean" in the "Login" cache. A missing entry, or
        // a token rejected by isValidString, leaves every login field at its default.
        UserLoginBean userLoginBean = (UserLoginBean) new CacheHelper(this, "Login").readObject("UserLoginBean", "UserLoginBean");
        if (userLoginBean != null && MallUtils.isValidString(userLoginBean.getToken())) {
            isLogin = true;
            token = userLoginBean.getToken();
            leaguer = userLoginBean.getLeaguer();
            // String concatenation turns whatever getMemberId returns into text, the form memberId
            // is kept in.
            memberId = "" + userLoginBean.getMemberId();
            setPhone(userLoginBean.getPhone());
        }
    }

    public static Context getAppContext() {
        return context;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setPhone(String phone) {
        SealsApplication.phone = phone;
    }

    /** 退出登录：清空内存中的用户信息，并记下未登录 */
    public static void clearLoginInfo() {
        // Strings go back to "", the same default they start with, so callers can keep using them
        // without null checks.
        isLogin = false;
        token = "";
        leaguer = 0;
        memberId = "";
        phone = "";
        inviteCode = "";
        userLevel = 0;
        applyAccount = "";
        // The context check lets this run before onCreate; in that case the in-memory fields are
        // still cleared but nothing is written to the cache.
        if (context != null) {
            new CacheHelper(context, "isLogin").put("isLogin", false);
        }
    }

    public static void addActivity(Activity activity) {
        // The contains check keeps each activity in the list only once, even if a screen registers
        // twice.
        if (!loginActivities.contains(activity)) {
            loginActivities.add(activity);
        }
    }

    /** 登录（注册）完成：关闭登录流程中打开的页面 */
    public static void onLoginSuccess() {
        // Walks a copy, so any removal made by onActivityDestroyed cannot change the list during
        // the loop.
        for (Activity activity : new ArrayList<>(loginActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared even for activities that were already finishing, so the next login flow starts
        // with an empty list.
        loginActivities.clear();
    }

    /** 显示排队中的下一个首页弹窗（升级 > 协议 > 商品 > 搜索 > 红包），已有弹窗显示时不动 */
    public static void showPendingDialogs() {
        // Array order is the priority. For example, with productDialog and redDialog both set and
        // neither showing, productDialog is shown and redDialog waits for a later call. If any
        // dialog is already visible, the first loop returns and nothing new is shown.
        AlertDialog[] queue = {updateDialog, agreementDialog, productDialog, searchDialog, redDialog};
        for (AlertDialog dialog : queue) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        for (AlertDialog dialog : queue) {
            if (dialog != null) {
                // An exception from show() is only logged and the method still returns. One call
                // therefore tries at most one dialog, and a dialog that fails stays first in line
                // because its field is not cleared.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Uses the static context, so it needs onCreate to have run first.
     */
    public static void resumePush() {
        JPushInterface.resumePush(context);
    }

    public static void stopPush() {
        JPushInterface.stopPush(context);
    }
}
