/*
 * Runs a login screen with SMS-code login, WeChat login through the Umeng social SDK, and links to
 * password login and registration. Clicks in onClick call the presenter, which answers through the
 * SmsLoginView callbacks such as showVerification, showUserLogin, showWechatLogin and
 * showUserInfo. Both login paths store a UserLoginBean in the "Login" cache and in
 * SealsApplication statics, then call loadUserInfo. showUserInfo ends the flow by returning result
 * 1002 to the host activity and finishing it. Child screens are started with request code 1001,
 * and onActivityResult maps their result codes; the callbacks rely on the cacheHelper and input
 * manager that initDate creates.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.contract.SmsLoginContract;
import shop.xiaomaituan.mall.presenter.AccountPresenter;
import shop.xiaomaituan.mall.ui.activity.BindPhoneActivity;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;
import shop.xiaomaituan.mall.utils.ActivityNavigator;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

public class UserLoginNewFragment extends BaseFragment implements View.OnClickListener, SmsLoginContract.SmsLoginView {


    @BindView(R.id.et_smslogin_phone)
    EditText etPhone;
    @BindView(R.id.et_smslogin_code)
    EditText etCode;
    @BindView(R.id.tv_smslogin_getcode)
    TextView tvGetcode;
    @BindView(R.id.rel_smslogin_code)
    RelativeLayout relSmsloginCode;
    @BindView(R.id.tv_smslogin_commit)
    TextView tvCommit;
    @BindView(R.id.tv_wechatlogin)
    TextView tvWechatlogin;
    @BindView(R.id.tv_phonelogin)
    TextView tvPhonelogin;
    @BindView(R.id.loginfragment_rel_close)
    RelativeLayout loginfragmentRelClose;
    @BindView(R.id.loginfragment_tv_register)
    TextView loginfragmentTvRegister;
    /**
     * True while the get-code button may send a request; startCountDown clears it, and both the
     * timer's onFinish and every showVerification reply set it back.
     */
    private boolean codeEnabled = true;
    /**
     * Image captcha text sent with each SMS code request; it is reset to empty on every get-code
     * tap and filled only by the captcha dialog's confirm button.
     */
    private String imgCode = "";
    /**
     * Filled from the WeChat authorization result and forwarded to the bind or register screen
     * chosen in showWechatLogin.
     */
    private String openId;
    private String unionId;
    private String wechatPic;
    private String wechatNickname;
    private InputMethodManager inputMethodManager = null;
    /**
     * Kept so onDestroy can stop a countdown that is still running.
     */
    private CountDownTimer codeTimer;
    /**
     * Shared by the not-registered prompt and the captcha dialog; the listeners dismiss whichever
     * dialog this field holds at the moment they are clicked.
     */
    private AlertDialog dialog;
    /**
     * Read from the launching intent's "restart" extra; when true, backing out also wipes login
     * state and returns to MainActivity.
     */
    private boolean restartFlag;
    /**
     * Assigned only in the bound-account WeChat branch, and sent as the "bean" extra when
     * showUserInfo finishes the activity.
     */
    private UserLoginBean loginBean;
    private CacheHelper cacheHelper;

    public static UserLoginNewFragment newInstance() {
        UserLoginNewFragment loginSimpleFragment = new UserLoginNewFragment();
        return loginSimpleFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.userloginnewfragment;
    }

    @Override
    public void initDate() {
        SealsApplication.addActivity(getActivity());
        restartFlag = getActivity().getIntent().getBooleanExtra("restart", false);
        // Cache named "Login" that holds the login and user-info objects; the back handler clears
        // it when restartFlag is set.
        cacheHelper = new CacheHelper(getActivity(), "Login");
        // Commit starts disabled and dimmed to 40% opacity until one of the watchers below enables
        // it.
        tvCommit.setEnabled(false);
        tvCommit.setAlpha(.4f);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses a larger text size once there is input and the smaller size when the field
                // is empty.
                if (etPhone.getText().toString().trim().length() > 0) {
                    etPhone.setTextSize(20);
                } else {
                    etPhone.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables commit as soon as the phone passes the length check, even with an empty
                // code field; the click handler then rejects any code that is not six characters
                // long.
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    tvCommit.setAlpha(1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etCode.getText().toString().trim().length() > 0) {
                    etCode.setTextSize(20);
                } else {
                    etCode.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs both fields to be non-empty; whichever watcher fired last decides the
                // button state.
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });

        tvCommit.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        etCode.setOnClickListener(this);
        tvWechatlogin.setOnClickListener(this);
        tvPhonelogin.setOnClickListener(this);
        loginfragmentRelClose.setOnClickListener(this);
        loginfragmentTvRegister.setOnClickListener(this);
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String title) {

    }

    @Override
    public void getError(Throwable e) {
        // Every presenter failure dismisses the loading dialog and shows the same network-timeout
        // toast.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    /**
     * Returns an AccountPresenter bound to this view; each call site casts the presenter field to
     * SmsLoginContract.SmsLoginPresenter.
     */
    public SmsLoginContract.SmsLoginPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void showUserLogin(UserLoginBean userLoginBean) {

        // Only retFlag "1" counts as success; any other value leaves the screen unchanged and
        // shows no message.
        if ("1".equals(userLoginBean.getRetFlag())) {
            try {
                cacheHelper.saveObject("UserLoginBean", "UserLoginBean", userLoginBean);
                // The "isLogin" flag goes into a separate cache from the login bean.
                new CacheHelper(getActivity(), "isLogin").put("isLogin", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SealsApplication.isLogin = true;
            SealsApplication.token = userLoginBean.getToken();
            SealsApplication.leaguer = userLoginBean.getLeaguer();
            // Login state is published to the application statics before loadUserInfo, whose reply
            // arrives in showUserInfo.
            SealsApplication.setPhone(String.valueOf(userLoginBean.getPhone()));
            ((SmsLoginContract.SmsLoginPresenter) presenter).loadUserInfo();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        MallUtils.cancelLoadingDialog();
        try {
            cacheHelper.saveObject("UserInfoBean", "UserInfoBean", data);
            // Prefers the custom invite code and falls back to the default code when the custom
            // one is empty or null.
            if (MallUtils.isEmptyOrNullString(data.getCustomizeInviteCode())) {
                SealsApplication.inviteCode = data.getInviteCode();
            } else {
                SealsApplication.inviteCode = data.getCustomizeInviteCode();
            }
            SealsApplication.memberId = String.valueOf(data.getMemberId());
            Intent intent = new Intent();
            intent.putExtra("bean", loginBean);
            // Result 1002 signals success to the caller; the "bean" extra is whatever loginBean
            // holds, and only the WeChat branch assigns that field.
            getActivity().setResult(1002, intent);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVerification(VerificationBean verificationBean) {

        // Re-arms the get-code button on every reply before the branches below decide whether to
        // start the countdown.
        codeEnabled = true;
        // loginStatus "2" means the number is not registered, so the code offers registration
        // instead of sending a code.
        if ("2".equals(verificationBean.getLoginStatus())) {
            MallUtils.cancelLoadingDialog();
            MallUtils.hideKeyboard(getActivity());
            dialog = MallUtils.showConfirmDialog(getActivity(), "您的手机号尚未注册，请先注册！", "取消", "立即注册", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), UserRegisterActivity.class);
                            // Passes the typed number on so the registration screen receives it.
                            intent.putExtra("phone", etPhone.getText().toString().trim());
                            getActivity().startActivityForResult(intent, 1001);
                        }
                    });
        } else {
            // A captcha is needed first: the presenter fetches it, showImageCode opens the dialog,
            // and its confirm button repeats the SMS request with the typed captcha.
            if (verificationBean.getIsImageCode().equals("1")) {
                MallUtils.showCancelableLoadingDialog(getActivity());
                ((SmsLoginContract.SmsLoginPresenter) presenter).loadImageCode(etPhone.getText().toString().trim());
            } else {
                startCountDown();
            }
        }
    }

    private void startCountDown() {
        codeEnabled = false;
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        // Sixty-second window with a tick every second; the label uses integer division, so 59,400
        // ms remaining shows as 59 seconds.
        codeTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the view being gone while the timer is still running.
                if (tvGetcode != null) {
                    tvGetcode.setText("剩余" + (millisUntilFinished / 1000) + "秒");
                }
            }

            @Override
            public void onFinish() {
                codeEnabled = true;
                if (tvGetcode != null) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setBackgroundResource(R.drawable.rect_forget_code);
                    tvGetcode.setTextColor(getResources().getColor(R.color.white));
                    tvGetcode.setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    public void showImageCode(ImageCodeBean imageCodeBean) {
        //显示图片验证码对话框
        MallUtils.cancelLoadingDialog();
        showImageCodeDialog(getActivity(), imageCodeBean.getImgCodeUrl());
    }

    @Override
    public void showWechatLogin(WechatLoginBean wechatLoginBean) {

        // isIsBunder "2" opens BindPhoneActivity with the WeChat ids, "1" logs in directly, and
        // "0" opens registration with regType "2"; any other value does nothing.
        if ("2".equals(wechatLoginBean.isIsBunder())) {
            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("unionId", unionId);
            startActivityForResult(intent, 1001);
        } else if ("1".equals(wechatLoginBean.isIsBunder())) {
            // Copies the WeChat reply into a UserLoginBean so the cache and the later steps see
            // the same type as after an SMS login.
            UserLoginBean bean = new UserLoginBean();
            bean.setLeaguer(wechatLoginBean.getLeaguer());
            bean.setMemberId(wechatLoginBean.getMemberId());
            bean.setNickName(wechatLoginBean.getNickName());
            bean.setToken(wechatLoginBean.getToken());
            bean.setPhone(wechatLoginBean.getPhone());
            bean.setUserPic(wechatLoginBean.getUserPic());
            try {
                cacheHelper.saveObject("UserLoginBean", "UserLoginBean", bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loginBean = bean;
            SealsApplication.isLogin = true;
            SealsApplication.leaguer = loginBean.getLeaguer();
            SealsApplication.token = loginBean.getToken();
            SealsApplication.setPhone(String.valueOf(loginBean.getPhone()));
            ((SmsLoginContract.SmsLoginPresenter) presenter).loadUserInfo();

        } else if ("0".equals(wechatLoginBean.isIsBunder())) {
            Intent intent = new Intent(getActivity(), UserRegisterActivity.class);
            intent.putExtra("regType", "2");
            intent.putExtra("openId", openId);
            intent.putExtra("unionId", unionId);
            intent.putExtra("wechatPic", wechatPic);
            intent.putExtra("wechatNickname", wechatNickname);
            intent.putExtra("invitationCode", wechatLoginBean.getInvitationCode());
            startActivityForResult(intent, 1001);
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Message 1 comes only from handleBackKey, which posts it when back is pressed.
            if (msg.what == 1) {
                // A restarted screen clears every stored login value and returns to MainActivity
                // before finishing.
                if (restartFlag) {
                    MallUtils.cancelLoadingDialog();
                    SealsApplication.isLogin = false;
                    SealsApplication.token = "";
                    SealsApplication.leaguer = 0;
                    SealsApplication.clearLoginInfo();
                    cacheHelper.clear();
                    ActivityNavigator.getInstance().backToActivity(MainActivity.class, false);
                }
                Intent intent = new Intent();
                // "isCancel" set to "1" tells the caller the user left without logging in, even
                // though the result code is the same 1002 used for success.
                intent.putExtra("isCancel", "1");
                getActivity().setResult(1002, intent);
                getActivity().finish();
            }

        }
    };

    /**
     * Consumes only the first back press (repeat count 0) by posting message 1; other keys and
     * repeats return false and are left unhandled here.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handler.sendEmptyMessage(1);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_smslogin_code:
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                inputMethodManager.showSoftInput(etCode, 0);
                break;
            case R.id.et_smslogin_phone:
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                inputMethodManager.showSoftInput(etPhone, 0);
                break;
            case R.id.tv_smslogin_commit:
                MallUtils.hideKeyboard(getActivity());
                // The phone must have at least 11 characters and the code exactly 6; for example,
                // a 5-digit code stops here with a toast.
                if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showShort("请输入正确的手机号码!");
                    return;
                }
                if (etCode.getText().toString().trim().length() != 6) {
                    ToastUtils.showShort("请输入正确的验证码!");
                    return;
                }
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("smsCode", etCode.getText().toString().trim());
                    params.put("phone", etPhone.getText().toString().trim());
                    ((SmsLoginContract.SmsLoginPresenter) presenter).loginBySms(params);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.tv_wechatlogin:
                // Checks for the WeChat app before checking the network, so with neither the
                // install message wins.
                if (!MallUtils.isWeChatInstalled(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                    return;
                }
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    loginWithWechat();
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.tv_phonelogin:
                startActivityForResult(new Intent(getActivity(), PasswordLoginActivity.class), 1001);
                break;
            case R.id.tv_smslogin_getcode:
                // Taps during the countdown are ignored because codeEnabled is false then.
                if (codeEnabled) {
                    if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                        // Clears any earlier captcha so the first request goes out without one;
                        // the reply decides whether a captcha is needed.
                        imgCode = "";
                        if (MallUtils.isNetworkAvailable(getActivity())) {
                            requestSmsCode();
                        } else {
                            ToastUtils.showShort("网络连接超时");
                            codeEnabled = true;
                        }
                    } else {
                        ToastUtils.showShort("手机号不正确");
                        codeEnabled = true;
                    }
                }
                break;
            case R.id.loginfragment_tv_register:
                startActivityForResult(new Intent(getActivity(), UserRegisterActivity.class), 1001);

                break;
            case R.id.loginfragment_rel_close:
                // Closes by injecting a back key event through the shell input command instead of
                // finishing directly, so closing behaves like a back press.
                Runtime runtime = Runtime.getRuntime();
                try {
                    runtime.exec("input keyevent " + KeyEvent.KEYCODE_BACK);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void requestSmsCode() {
        HashMap<String, String> params = new HashMap<>();
        // Every SMS code request from this screen sends type "2".
        params.put("type", String.valueOf(2));
        params.put("phone", etPhone.getText().toString().trim());
        params.put("imgCode", imgCode);
        ((SmsLoginContract.SmsLoginPresenter) presenter).sendSmsCode(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 1002 and 5002 both start a user-info load, whose reply in showUserInfo finishes
        // this screen.
        if (requestCode == 1001 && resultCode == 1002) {
            MallUtils.showCancelableLoadingDialog(getActivity());
            ((SmsLoginContract.SmsLoginPresenter) presenter).loadUserInfo();
        }
        if (requestCode == 1001 && resultCode == 5002) {
            MallUtils.showCancelableLoadingDialog(getActivity());
            ((SmsLoginContract.SmsLoginPresenter) presenter).loadUserInfo();
        }
        // Result 0 with data puts the returned phone number into the phone field.
        if (requestCode == 1001 && resultCode == 0 && data != null) {
            etPhone.setText(data.getStringExtra("phone"));
        }
        // Result 1005 closes this screen with 1002 and no extras.
        if (requestCode == 1001 && resultCode == 1005) {
            Intent intent = new Intent();
            getActivity().setResult(1002, intent);
            getActivity().finish();
        }
    }


    private void loginWithWechat() {
        UMShareConfig config = new UMShareConfig();
        // Sets the SDK to authorize when fetching user info; the answer arrives in authListener.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }


    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // All four values are kept in fields because showWechatLogin later forwards them
                // to the bind or register screen.
                openId = map.get("openid");
                unionId = map.get("unionid"); // 微信唯一标识
                wechatPic = map.get("iconurl");
                wechatNickname = map.get("name");
                HashMap<String, String> params = new HashMap<>();
                params.put("openId", openId);
                params.put("unionId", unionId);
                params.put("wechatPic", wechatPic);
                params.put("wechatNickname", wechatNickname);
                ((SmsLoginContract.SmsLoginPresenter) presenter).loginByWechat(params);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the SDK's error message; no presenter call is made, so the screen stays as it
            // was.
            ToastUtils.showShort("登录失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort("取消微信登录");
        }
    };

    private void showImageCodeDialog(final FragmentActivity context, String url) {
        // Also dismisses any loading dialog, since this method can be reached without going
        // through showImageCode.
        MallUtils.cancelLoadingDialog();
        RelativeLayout layout = (RelativeLayout) context.getLayoutInflater().inflate(
                R.layout.dia_picvalidate, null);
        TextView tv_cancel = (TextView) layout.findViewById(R.id.btn_pic_validate_cancel);
        TextView tv_sure = (TextView) layout.findViewById(R.id.btn_pic_validate_sure);
        final EditText et_code = (EditText) layout.findViewById(R.id.et_pic_validate);
        ImageView img_code = (ImageView) layout.findViewById(R.id.iv_pic_validate);
        ImageLoader.loadImage(getActivity(), url, img_code,
                R.mipmap.small_picture, R.mipmap.small_picture);

        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setView(layout);
        // The dialog is not cancelable, so it closes only through its own buttons or a new captcha
        // fetch.
        ab.setCancelable(false);
        dialog = ab.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores the typed captcha and repeats the SMS request; its reply returns
                // through showVerification.
                imgCode = et_code.getText().toString().trim();
                requestSmsCode();
                dialog.cancel();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        img_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture fetches a new captcha and closes this dialog; showImageCode
                // then opens a fresh one.
                MallUtils.showLoadingDialog(getActivity());
                ((SmsLoginContract.SmsLoginPresenter) presenter).loadImageCode(etPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not fire after the fragment is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
