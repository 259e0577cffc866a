/*
 * Drives a login screen where the user signs in with a phone number and an SMS code, talking to
 * the server through the presenter that createPresenter builds. A code request goes from
 * requestSmsCode to the presenter's sendSmsCode, and the reply comes back in showVerification.
 * That reply either starts a 60-second countdown or asks for an image code through loadImageCode,
 * which showImageCode puts in a dialog whose confirm button sends the SMS request again with the
 * typed text. A successful login reaches showUserLogin, which caches the bean, fills static fields
 * on SealsApplication and finishes the activity with result 1004. The fields imageCode and
 * canRequestCode carry state between these callbacks, and prefs is set only in initDate, so
 * showUserLogin relies on initDate having run first.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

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
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

public class UserSmsLoginFragment extends BaseFragment implements SmsLoginContract.SmsLoginView {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_smslogin_phone)
    EditText etPhone;
    @BindView(R.id.et_smslogin_code)
    EditText etCode;
    @BindView(R.id.tv_smslogin_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_smslogin_commit)
    TextView tvCommit;
    @BindView(R.id.ll_smslogin_phone)
    LinearLayout llSmsloginPhone;
    @BindView(R.id.rel_smslogin_code)
    RelativeLayout relSmsloginCode;
    /**
     * Sent as imgCode by requestSmsCode. The get-code button clears it to empty before a fresh
     * request, and the image dialog's confirm button fills it.
     */
    private String imageCode = "";
    private CacheHelper prefs;
    /**
     * Gates the get-code button. startCountDown clears it, and both showVerification and the
     * countdown's onFinish set it back to true.
     */
    private boolean canRequestCode = true;
    /**
     * Kept in a field so onDestroyView can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;
    Unbinder unbinder;
    /**
     * The image-code dialog that is showing now; showImageCodeDialog replaces it each time it
     * runs.
     */
    AlertDialog dialog;

    public static UserSmsLoginFragment newInstance() {
        return new UserSmsLoginFragment();
    }

    /**
     * createPresenter returns an SmsLoginPresenter, which is the type that the casts of presenter
     * in this class expect.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showUserLogin(UserLoginBean bean) {
        // A retFlag of "1" counts as success; any other value only shows a failure toast and
        // leaves the screen open.
        if (bean.getRetFlag().equals("1")) {
            // Only the cache writes are inside the try, so if they fail the stack trace is printed
            // and the login still goes ahead.
            try {
                prefs.saveObject("UserLoginBean", "UserLoginBean", bean);
                // The boolean flag goes into a separate CacheHelper named "isLogin", apart from
                // prefs, which is named "Login".
                CacheHelper isLogin= new CacheHelper(getContext(),"isLogin");
                isLogin.put("isLogin",true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SealsApplication.isLogin = true;
            SealsApplication.token = bean.getToken();
            SealsApplication.leaguer = bean.getLeaguer();
            SealsApplication.setPhone(String.valueOf(bean.getPhone()));
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            // The calling activity gets result code 1004, with the login bean under the extra key
            // "bean".
            getActivity().setResult(1004, intent);
            getActivity().finish();
        } else {
            ToastUtils.showShort("登录失败");
        }
    }

    @Override
    public void showVerification(VerificationBean bean) {
        // The button is re-enabled as soon as any reply arrives, before the branch decides whether
        // a countdown starts.
        canRequestCode = true;
        // An isImageCode of "1" means the server wants an image code first. In that case the
        // loading dialog is shown and an image is requested for the same phone, and the answer
        // arrives in showImageCode. Any other value starts the countdown at once.
        if (bean.getIsImageCode().equals("1")) {
            //需要图片验证码
            MallUtils.showLoadingDialog(getActivity());
            ((SmsLoginContract.SmsLoginPresenter) presenter).loadImageCode(etPhone.getText().toString().trim());
        } else {
            //开始计时
            startCountDown();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    @Override
    public void showWechatLogin(WechatLoginBean bean) {

    }

    @Override
    public void showImageCode(ImageCodeBean bean) {
        showImageCodeDialog(getActivity(), bean.getImgCodeUrl());
    }

    @Override
    public void getError(Throwable e) {
        // Closes the loading dialog that was opened before loadImageCode, so a failed request does
        // not leave it on screen.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("请求失败");
    }

    /**
     * Cancels the loading dialog first. The new dialog cannot be cancelled by the user, so only
     * its confirm button, its cancel button or a tap on the image closes it.
     */
    private void showImageCodeDialog(FragmentActivity context, String imageCodeUrl) {
        MallUtils.cancelLoadingDialog();
        RelativeLayout registView = (RelativeLayout) context.getLayoutInflater().inflate(R.layout.dia_picvalidate, null);

        final TextView btn_pvn = registView.findViewById(R.id.btn_pic_validate_cancel);
        final TextView btn_pvy = registView.findViewById(R.id.btn_pic_validate_sure);
        final EditText et_pv = registView.findViewById(R.id.et_pic_validate);
        final ImageView iv_pv = registView.findViewById(R.id.iv_pic_validate);

        // The same mipmap is used as both the placeholder and the error image while the image-code
        // picture loads.
        ImageLoader.loadImage(getActivity(), imageCodeUrl, iv_pv, R.mipmap.small_picture, R.mipmap.small_picture);

        AlertDialog.Builder built = new AlertDialog.Builder(context);
        built.setView(registView);
        built.setCancelable(false);
        dialog = built.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置window背景
        dialog.show();

        // The typed text must be stored in imageCode before requestSmsCode runs, because that
        // method reads the field to build its imgCode parameter.
        btn_pvy.setOnClickListener(v -> {
            imageCode = et_pv.getText().toString().trim();
            requestSmsCode();
            dialog.cancel();
        });

        btn_pvn.setOnClickListener(v -> {
            dialog.cancel();
        });

        // A tap on the picture asks for a new image and closes this dialog. A new dialog opens
        // when showImageCode receives the next image.
        iv_pv.setOnClickListener(v -> {
            MallUtils.showLoadingDialog(getActivity());
            ((SmsLoginContract.SmsLoginPresenter) presenter).loadImageCode(etPhone.getText().toString().trim());
            dialog.cancel();
        });
    }

    @Override
    public void initDate() {
        // The only place prefs is assigned; showUserLogin writes the login bean through it.
        prefs=new CacheHelper(getActivity(),"Login");
        tvTitle.setText("免密登录");
        // The submit button starts disabled and dimmed to 0.4 alpha. The text watchers below turn
        // it on only once both fields hold non-blank text.
        tvCommit.setEnabled(false);
        tvCommit.setAlpha(0.4f);

        ivBack.setOnClickListener(view -> getActivity().finish());
        // Runs only while canRequestCode is true. It checks the phone with isLengthValid and
        // clears imageCode, so the first request always sends an empty imgCode, then checks the
        // network before sending.
        tvGetcode.setOnClickListener(view -> {
            if (canRequestCode) {
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    imageCode = "";
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        requestSmsCode();
                    } else {
                        ToastUtils.showShort("网络连接超时");
                        canRequestCode = true;
                    }
                } else {
                    ToastUtils.showShort("手机号不正确");
                    canRequestCode = true;
                }
            }
        });


        // The phone is checked again here because the button turns on for any non-blank phone
        // text. Valid input sends smsCode and phone to loginBySms.
        tvCommit.setOnClickListener(view -> {
            if (!MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                ToastUtils.showShort("手机号不正确");
                return;
            }
            if (etCode.getText().toString().trim().length() > 0 && etPhone.getText().toString().trim().length() > 0) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("smsCode", etCode.getText().toString().trim());//验证码
                    params.put("phone", etPhone.getText().toString().trim());//手机号

                    ((SmsLoginContract.SmsLoginPresenter) presenter).loginBySms(params);
                } else {
                    ToastUtils.showShort("网络连接超时");
                    return;
                }
            } else {
                ToastUtils.showShort("验证码或手机号不能为空!");
                return;
            }
        });

        // Both watchers apply the same rule, so editing either field re-evaluates whether submit
        // is enabled.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPhone.getText().toString().trim().length() > 0
                        && etCode.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPhone.getText().toString().trim().length() > 0
                        && etCode.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });

        // One InputMethodManager is shared by the two container click listeners below.
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A tap anywhere in the phone row focuses the phone field and opens the soft keyboard for
        // it.
        llSmsloginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                inputMethodManager.showSoftInput(etPhone, 0);

            }
        });

        // Does the same for the code field when its surrounding row is tapped.
        relSmsloginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                inputMethodManager.showSoftInput(etCode, 0);

            }
        });
    }

    /**
     * Shows a dialog that the user cannot cancel. Its register button closes the dialog and opens
     * UserRegisterActivity, and its cancel button only closes it.
     */
    private void showRegisterDialog() {
        RelativeLayout registView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_login, null);
        final TextView btn_pvn = registView.findViewById(R.id.tv_btn_cancel);
        final TextView btn_pvy = registView.findViewById(R.id.tv_btn_regist);
        AlertDialog.Builder built = new AlertDialog.Builder(getActivity());
        built.setView(registView);
        built.setCancelable(false);
        final AlertDialog dialog = built.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置window背景

        dialog.show();
        btn_pvy.setOnClickListener(v -> {
            dialog.cancel();
            getActivity().startActivity(new Intent(getActivity(), UserRegisterActivity.class));
        });
        btn_pvn.setOnClickListener(v -> {
            dialog.cancel();
        });
    }

    /**
     * Greys out and disables the get-code button for 60000 ms, updating the label every 1000 ms.
     * Integer division truncates the remaining time: for example, 59500 ms left gives 59 and the
     * label "剩余59秒".
     */
    private void startCountDown() {
        canRequestCode = false;
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // ButterKnife sets bound views to null when it unbinds, so each tick checks the
                // view before writing to it.
                if (tvGetcode != null) {
                    String secondStr = "剩余" + (millisUntilFinished / 1000) + "秒";
                    tvGetcode.setText(secondStr);
                }
            }

            @Override
            public void onFinish() {
                // Puts back the request flag, the original label, the normal background and the
                // white text, then enables the button again.
                canRequestCode = true;
                tvGetcode.setText("获取验证码");
                tvGetcode.setBackgroundResource(R.drawable.rect_forget_code);
                tvGetcode.setTextColor(getResources().getColor(R.color.white));
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    public SmsLoginContract.SmsLoginPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_usersmslogin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * The timer is cancelled before unbinding, so no later tick or onFinish runs against views
     * that have been released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }


    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        // Sends the fixed type value 2, the trimmed phone and imageCode. imageCode is empty on a
        // first attempt and holds the typed text after the image dialog is confirmed.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(2));
        params.put("phone", etPhone.getText().toString().trim());
        params.put("imgCode", imageCode);
        ((SmsLoginContract.SmsLoginPresenter) presenter).sendSmsCode(params);
    }
}
