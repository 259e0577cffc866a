/*
 * Runs a phone-and-password login screen and hands the result back to the activity that opened it.
 * Text watchers turn the login button on and off as the user types. A click encrypts the password
 * and passes phone and password to the presenter. If the reply has login status "2", the user is
 * asked to register. If its retFlag is "1", the fragment caches the reply, fills the session
 * fields on SealsApplication and asks the presenter for user info. showUserInfo then caches that
 * info, finishes the activity with result 1002 and attaches the login reply to it.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.contract.WechatLoginContract;
import shop.xiaomaituan.mall.presenter.LoginPresenter;
import shop.xiaomaituan.mall.ui.activity.UserForgetActivity;
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;
import shop.xiaomaituan.mall.utils.PasswordEncryptor;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Serves as the click listener for every bound view and as the view side of WechatLoginContract.
 * The presenter from setPresenter calls back into showLoginResult, showUserInfo and getError.
 */
public class UserLoginFragment extends BaseFragment implements View.OnClickListener, WechatLoginContract.WechatLoginView {

    @BindView(R.id.iv_password_switch)
    ImageView ivIsclose;
    @BindView(R.id.tv_userlogin_login)
    TextView tvLogin;
    @BindView(R.id.ll_userlogin_forget)
    LinearLayout llUserloginForget;
    @BindView(R.id.ll_userlogin_msglogin)
    LinearLayout llUserloginMsglogin;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_login_phone)
    EditText etPhone;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    /**
     * Starts false to match the closed-eye icon set in initDate; only the eye icon click flips it.
     */
    private boolean passwordVisible = false;
    /**
     * Set at the end of bindListeners, so the field click handlers depend on initDate having run.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Cache named "Login", created in initDate. Both result callbacks write to it, so they must
     * not run before initDate.
     */
    private CacheHelper cacheHelper;
    private String phoneNumber;
    private String passwordText;
    private String loginType;
    private AlertDialog loginDialog;
    private String token;
    /**
     * Keeps the successful login reply between showLoginResult and showUserInfo, so it can be
     * returned to the caller once user info arrives.
     */
    private UserLoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.fra_userlogin;
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static UserLoginFragment newInstance() {
        UserLoginFragment userLoginFragment = new UserLoginFragment();
        return userLoginFragment;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showWechatLogin(WechatLoginBean wechatLoginBean) {

    }

    /**
     * Closes the loading dialog opened by the login click. Any failure, from either request, gets
     * the same timeout toast.
     */
    @Override
    public void getError(Throwable error) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }


    /**
     * loginStatus is checked before retFlag, so "2" wins even when retFlag is "1". On success the
     * loading dialog stays open while user info is fetched. Any other reply only closes the
     * dialog, without a message.
     */
    @Override
    public void showLoginResult(UserLoginBean userLoginBean) {
        //"2"表示需要注册
        if ("2".equals(userLoginBean.getLoginStatus())) {
            MallUtils.cancelLoadingDialog();
            // Stored in a field so both button listeners can dismiss it. The listeners only run
            // after the assignment finishes.
            loginDialog = MallUtils.showConfirmDialog(getActivity(), "您的手机号尚未注册，请先注册！", "取消", "立即注册"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loginDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loginDialog.dismiss();
                            Intent intent2 = new Intent(getActivity(), UserRegisterActivity.class);
                            getActivity().startActivity(intent2);
                        }
                    });
            return;
        } else if ("1".equals(userLoginBean.getRetFlag())) {
            //已注册，保存登录信息
            try {
                // Cache failures are only logged. The login still goes ahead, and the session
                // fields below are set anyway.
                cacheHelper.saveObject("UserLoginBean", "UserLoginBean", userLoginBean);
                new CacheHelper(getActivity(), "isLogin").put("isLogin", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fills the static session state before the user-info request goes out, so other
            // screens see the user as logged in from this point.
            loginBean = userLoginBean;
            SealsApplication.isLogin = true;
            SealsApplication.leaguer = loginBean.getLeaguer();
            SealsApplication.token = loginBean.getToken();
            SealsApplication.setPhone(String.valueOf(loginBean.getPhone()));
            ((WechatLoginContract.WechatLoginPresenter) presenter).getUserInfo();
        } else {
            MallUtils.cancelLoadingDialog();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Ends the loading shown since the login click, and runs before caching so a cache failure
        // cannot leave it open.
        MallUtils.cancelLoadingDialog();
        try {
            cacheHelper.saveObject("UserInfoBean", "UserInfoBean", userInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A custom invite code takes precedence. For example, an empty custom code with an invite
        // code of "A1" stores "A1".
        if (MallUtils.isEmptyOrNullString(userInfoBean.getCustomizeInviteCode())) {
            SealsApplication.inviteCode = userInfoBean.getInviteCode();
        } else {
            SealsApplication.inviteCode = userInfoBean.getCustomizeInviteCode();
        }
        SealsApplication.memberId = String.valueOf(userInfoBean.getMemberId());
        Intent intent1 = new Intent();
        intent1.putExtra("bean", loginBean);
        // The caller receives result code 1002, with the login reply under the extra "bean".
        getActivity().setResult(1002, intent1);
        getActivity().finish();
    }

    @Override
    public void initDate() {
        SealsApplication.addActivity(getActivity());
        tvTitle.setVisibility(View.GONE);
        // Closed-eye icon, matching the hidden password state of passwordVisible.
        ivIsclose.setBackground(getResources().getDrawable(R.mipmap.eyes_close));
        cacheHelper = new CacheHelper(getActivity(), "Login");
        bindListeners();
        // The button starts dimmed and disabled. Only the two text watchers turn it back on.
        tvLogin.setAlpha(0.4f);
        tvLogin.setEnabled(false);
    }

    private void bindListeners() {
        ivBack.setOnClickListener(this);
        ivIsclose.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        llUserloginForget.setOnClickListener(this);
        etPassword.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        llUserloginMsglogin.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Entered text shows at size 20. An empty field drops back to 14.
                if (etPhone.getText().toString().trim().length() > 0) {
                    etPhone.setTextSize(20);
                } else {
                    etPhone.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher looks only at the trimmed phone, judged by MallUtils.isLengthValid.
                // The password watcher needs both fields non-empty, so the button reflects
                // whichever field changed last.
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    tvLogin.setAlpha(1f);
                    tvLogin.setEnabled(true);

                } else {
                    tvLogin.setAlpha(0.4f);
                    tvLogin.setEnabled(false);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (etPassword.getText().toString().trim().length() > 0) {
                    etPassword.setTextSize(20);
                } else {
                    etPassword.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields must be non-empty after trimming. A phone of only spaces counts as
                // empty.
                if (etPhone.getText().toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0) {
                    tvLogin.setAlpha(1f);
                    tvLogin.setEnabled(true);

                } else {
                    tvLogin.setAlpha(0.4f);
                    tvLogin.setEnabled(false);
                }
            }
        });
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public WechatLoginContract.WechatLoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.iv_password_switch:
                if (passwordVisible) {
                    passwordVisible = false;
                    // Changing the input type resets the cursor, so setSelection puts it back at
                    // the end of the text.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivIsclose.setBackground(getResources().getDrawable(R.mipmap.eyes_close));
                    etPassword.setSelection(etPassword.getText().length());

                } else {
                    passwordVisible = true;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivIsclose.setBackground(getResources().getDrawable(R.mipmap.eyes_open));
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.tv_userlogin_login:
                MallUtils.hideKeyboard(getActivity());
                // Checks again at click time, because the phone watcher alone can enable the
                // button while the password is empty.
                if (etPhone.getText().toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        // The dialog opened here is closed later by showLoginResult, showUserInfo
                        // or getError.
                        MallUtils.showLoadingDialog(getActivity());
                        HashMap<String, String> param = new HashMap<>();
                        param.put("phone", etPhone.getText().toString().trim());
                        // The password is trimmed, then passed through PasswordEncryptor before it
                        // goes into the request map. The phone is sent as trimmed plain text.
                        param.put("password", PasswordEncryptor.encrypt(etPassword.getText().toString().trim()));
                        ((WechatLoginContract.WechatLoginPresenter) presenter).login(param);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    ToastUtils.showShort("用户名或密码不能为空");
                }
                break;
            case R.id.ll_userlogin_forget:
                Intent intent1 = new Intent(getActivity(), UserForgetActivity.class);
                startActivity(intent1);
                break;
            case R.id.et_login_phone:
                // Makes the field focusable before requesting focus, then opens the soft keyboard
                // for it.
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                inputMethodManager.showSoftInput(etPhone, 0);
                break;
            case R.id.et_login_password:
                etPassword.setFocusable(true);
                etPassword.setFocusableInTouchMode(true);
                etPassword.requestFocus();
                inputMethodManager.showSoftInput(etPassword, 0);
                break;
            case R.id.ll_userlogin_msglogin:
                // The message-login entry only closes the activity, the same as the back icon.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
