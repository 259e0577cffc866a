/*
 * Resets a user's password from a phone number, an SMS code and a new password, with all server
 * calls made through a VerificationPresenter that reports back through the view callbacks below.
 * Tapping the get-code button sends an SMS request. If the reply asks for an image code, the
 * fragment fetches one and shows it in a dialog, then resends the request with what the user
 * typed. Once a reply needs no image code, a 60-second countdown locks the button. Submitting
 * sends the phone, the SMS code and the encrypted password, and the activity closes when the
 * server reports success.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.contract.VerificationContract;
import shop.xiaomaituan.mall.presenter.VerificationPresenter;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.utils.PasswordEncryptor;

public class UserForgetFragment extends BaseFragment implements View.OnClickListener, VerificationContract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;

    @BindView(R.id.et_forget_phone)
    EditText etPhone;

    @BindView(R.id.et_forget_code)
    EditText etCode;

    @BindView(R.id.tv_forget_getcode)
    TextView tvGetcode;

    @BindView(R.id.et_forget_password)
    EditText etPassword;

    @BindView(R.id.tv_forget_commit)
    TextView tvCommit;

    /**
     * The image-code dialog built most recently; the button handlers inside showImageCodeDialog
     * close it through this field.
     */
    AlertDialog dialog;
    private boolean codeRequested = false;
    /**
     * Sent as imgCode with every SMS request; it is emptied on each get-code tap and filled from
     * the image-code dialog.
     */
    private String imageCode = "";
    /**
     * Obtained in bindListeners, so the field-tap branches of onClick depend on initDate having
     * run first.
     */
    private InputMethodManager inputMethodManager;
    private CountDownTimer countDownTimer;


    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {
    }

    /**
     * Also closes the loading dialog shown before image-code requests, so a failed fetch does not
     * leave it on screen.
     */
    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("请求失败，请稍后重试");
    }

    @Override
    public void initDate() {
        bindListeners();
        tvCommit.setEnabled(false);
        tvCommit.setAlpha(0.4f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_userforget;
    }
    public static UserForgetFragment newInstance() {
        UserForgetFragment fragment = new UserForgetFragment();
        return fragment;
    }
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    /**
     * The presenter gets this fragment as its view, so sendSmsCode, getImageCode and resetPassword
     * report back through showVerification, showImageCode, showVerifyResult or getError.
     */
    public VerificationContract.Presenter createPresenter() {
        return new VerificationPresenter(this);
    }

    /**
     * Wires clicks for the buttons and the three inputs, and adds one watcher per input; the three
     * watchers follow the same rules.
     */
    private void bindListeners() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ivBack.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        etCode.setOnClickListener(this);
        etPassword.setOnClickListener(this);
        etPhone.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input with text uses size 20; an empty or whitespace-only field falls back to
                // 14.
                if (etPhone.getText().toString().trim().length() > 0) {
                    etPhone.setTextSize(20);
                } else {
                    etPhone.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks all three fields, not only its own, so clearing any one
                // field disables commit again; for example, a phone and code with a password of
                // only spaces keeps it disabled.
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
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
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPassword.getText().toString().trim().length() > 0) {
                    etPassword.setTextSize(20);
                } else {
                    etPassword.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.tv_forget_getcode:
                // The phone must pass MallUtils.isLengthValid before any network check or request
                // is made.
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    // Each new tap first asks without an image code; the server can then demand
                    // one through showVerification.
                    imageCode = "";
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        requestSmsCode();
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }

                } else {
                    ToastUtils.showShort("手机号不正确");
                }
                break;
            case R.id.tv_forget_commit:
                // Hides the keyboard before validating, so the toasts are not covered.
                MallUtils.hideKeyboard(getActivity());

                // Checks run in order: phone, then code and password both non-empty, then a
                // trimmed password of at least 6 characters; for example, "abc12" (5) shows a
                // toast and "abc123" (6) goes on to the network check.
                if (!MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else if (etCode.getText().toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0) {
                    if (etPassword.getText().toString().trim().length() < 6) {
                        ToastUtils.showShort("密码长度必须大于6个字符");
                    } else {
                        if (MallUtils.isNetworkAvailable(getActivity())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("smsCode", etCode.getText().toString().trim());
                            map.put("phone", etPhone.getText().toString().trim());
                            // Only the password is encrypted; the phone and the SMS code are sent
                            // as trimmed plain text.
                            map.put("password", PasswordEncryptor.encrypt(etPassword.getText().toString().trim()));
                            ((VerificationContract.Presenter) presenter).resetPassword(map);

                        } else {
                            ToastUtils.showShort("网络连接超时");

                        }

                    }
                } else {
                    ToastUtils.showShort("验证码或密码不能为空!");
                }
                break;
            // Tapping an input makes it focusable, focuses it and asks the input method to show
            // the keyboard for it.
            case R.id.et_forget_phone:
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                inputMethodManager.showSoftInput(etPhone, 0);
                break;
            case R.id.et_forget_code:
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                inputMethodManager.showSoftInput(etCode, 0);
                break;
            case R.id.et_forget_password:
                etPassword.setFocusable(true);
                etPassword.setFocusableInTouchMode(true);
                etPassword.requestFocus();
                inputMethodManager.showSoftInput(etPassword, 0);
                break;
            default:
                break;
        }

    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        // Reads the phone again at call time, so a resend from the image dialog uses the current
        // phone field, not the one from the first tap.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("phone", etPhone.getText().toString().trim());
        map.put("imgCode", imageCode);
        ((VerificationContract.Presenter) presenter).sendSmsCode(map);
    }

    @Override
    public void showVerifyResult(CommonBean commonBean) {
        // The server message is shown whatever the outcome; only a retFlag of exactly "1" closes
        // the activity.
        ToastUtils.showShort(commonBean.getRetMsg());
        //修改密码成功
        if (commonBean.getRetFlag().equals("1")) {
            getActivity().finish();
        }
    }

    @Override
    public void showVerification(VerificationBean verificationBean) {
        // When an image code is required, the loading dialog stays up until showImageCodeDialog or
        // getError closes it. Any other value is taken as a sent SMS and starts the countdown.
        if (verificationBean.getIsImageCode().equals("1")) {//1 需要输入图形验证码
            MallUtils.showLoadingDialog(getActivity());
            ((VerificationContract.Presenter) presenter).getImageCode(etPhone.getText().toString().trim());
        } else//发送短信验证码成功
        {
            startCountDown();
        }
    }

    @Override
    public void showImageCode(ImageCodeBean imageCodeBean) {
        showImageCodeDialog(getActivity(), imageCodeBean.getImgCodeUrl());
    }

    /**
     * Builds a fresh dialog on every call and stores it in the dialog field. Both the placeholder
     * and the error image for the picture are R.mipmap.small_picture.
     */
    private void showImageCodeDialog(FragmentActivity activity, String url) {
        MallUtils.cancelLoadingDialog();
        final RelativeLayout pic_validata = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dia_picvalidate, null);
        TextView cancel; //取消验证
        TextView ok; //确定
        final EditText etPicValidate;
        final ImageView ivPicValidate;
        cancel = (TextView) pic_validata.findViewById(R.id.btn_pic_validate_cancel);
        ok = (TextView) pic_validata.findViewById(R.id.btn_pic_validate_sure);
        etPicValidate = (EditText) pic_validata.findViewById(R.id.et_pic_validate);
        ivPicValidate = (ImageView) pic_validata.findViewById(R.id.iv_pic_validate);
        ImageLoader.loadImage(getActivity(), url, ivPicValidate, R.mipmap.small_picture, R.mipmap.small_picture);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(pic_validata);
        // Because the dialog is not cancelable, back presses and outside taps do not close it;
        // only its three click handlers do.
        builder.setCancelable(false);
        dialog = builder.create();

        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the typed code and resends the SMS request. If the server still wants an
                // image code, showVerification starts the image cycle again.
                imageCode = etPicValidate.getText().toString().trim();
                requestSmsCode();
                dialog.cancel(); //点击确定，将dialog取消
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel(); //点击关闭，将dialog取消

            }
        });
        //图片刷新 重新获取
        ivPicValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallUtils.showLoadingDialog(getActivity());
                ((VerificationContract.Presenter) presenter).getImageCode(etPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    /**
     * Greys out and disables the get-code button so no new request can start while the timer runs.
     */
    private void startCountDown() {
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        // Runs 60000 ms with a tick every 1000 ms; a tick at 59000 ms left shows 59000 / 1000 = 59
        // seconds.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers ticks that arrive when the bound view field is null.
                if (tvGetcode != null) {
                    tvGetcode.setText("剩余" + (millisUntilFinished / 1000) + "秒");
                }
            }

            @Override
            public void onFinish() {
                // At the end the button gets back its label, drawable, white text and enabled
                // state, so the user can request another code.
                if (tvGetcode != null) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setBackgroundResource(R.drawable.rect_forget_code);
                    tvGetcode.setTextColor(getResources().getColor(R.color.white));
                    tvGetcode.setEnabled(true);
                }
            }
        }.start();
    }

}
