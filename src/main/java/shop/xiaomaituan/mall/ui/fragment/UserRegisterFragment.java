/*
 * Runs phone-number registration: the user types a phone number, asks for an SMS code, types the
 * code and submits, with every server call made through the presenter returned by createPresenter
 * and every reply delivered back through the view callbacks. Tapping get-code calls
 * requestVerificationCode, and showVerification then branches three ways: a number that is already
 * registered gets a confirm dialog, a required image code gets the image-code dialog, and
 * otherwise the 60-second countdown starts. The image-code dialog resends the SMS request with the
 * typed text in imgCode. Submitting calls verifyPhoneCode, and a successful showPhoneCodeResult
 * opens the invite-code screen with the phone and any WeChat fields read in initDate.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.contract.RegisterPhoneContract;
import shop.xiaomaituan.mall.presenter.SmsPresenter;
import shop.xiaomaituan.mall.ui.activity.AgreeServiceActivity;
import shop.xiaomaituan.mall.ui.activity.RegisterInputInviteActivity;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

public class UserRegisterFragment extends BaseFragment implements View.OnClickListener, RegisterPhoneContract.RegisterPhoneView {

    /**
     * Shared by the already-registered confirm dialog and the image-code dialog, so each listener
     * dismisses whichever dialog was assigned to this field last.
     */
    AlertDialog dialog;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.et_register_phone)
    EditText etPhone;
    @BindView(R.id.et_register_code)
    EditText etCode;
    @BindView(R.id.tv_register_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_register_commit)
    TextView tvCommit;
    @BindView(R.id.ll_userregister_protocol)
    LinearLayout llUserregisterProtocol;
    @BindView(R.id.tv_register_title)
    TextView tv_title;
    Unbinder unbinder;
    /**
     * Created in initDate under the name "Login"; showUserLogin writes through it, so that
     * callback must not arrive before initDate has run.
     */
    private CacheHelper prefs;
    private String phone;
    private String intentPhone;
    /**
     * Read from the launching intent; "2" selects the WeChat path, and a null value is sent to the
     * server as an empty string on submit.
     */
    private String regType;
    private boolean isRegistering = false;
    private CountDownTimer countDownTimer;
    /**
     * These WeChat fields stay empty unless regType is "2", in which case initDate overwrites them
     * with the intent extras; showPhoneCodeResult forwards them either way.
     */
    private String openId = "";
    private String unionId = "";
    private String wechatPic = "";
    private String wechatNickname = "";
    private String unusedExtra = "";

    /**
     * Image-code text sent with each SMS request; it is cleared on every get-code tap so the first
     * request goes without one, and it is set from the dialog before the retry.
     */
    private String imgCode = "";

    /**
     * Handles finishing the host activity after showCommonResult; the Handler is built without an
     * explicit Looper, so it runs on the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {

                // Closes the loading dialog, returns result code 5002 with an empty intent to the
                // caller, then finishes the host activity.
                MallUtils.cancelLoadingDialog();
                Intent intent = new Intent();
                getActivity().setResult(5002, intent);
                getActivity().finish();
            }
        }
    };

    public static UserRegisterFragment newInstance() {
        return new UserRegisterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_userregister;
    }

    @Override
    public void getError(Throwable throwable) {
        // Every presenter error is treated the same way, whatever the throwable: the loading
        // dialog closes and a timeout toast is shown.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    /**
     * 用户注册通过后，直接登录
     * @param userLoginBean
     */
    @Override
    public void showUserLogin(UserLoginBean userLoginBean) {
        MallUtils.showCancelableLoadingDialog(getActivity());
        try {
            // If saving fails, the exception is only printed; the global session fields below are
            // still set, so the in-memory login holds even when the local copy was not written.
            prefs.saveObject("UserLoginBean", "UserLoginBean", userLoginBean); //将用户信息保存在本地
        } catch (Exception e) {
            e.printStackTrace();
        }
        SealsApplication.isLogin = true;
        SealsApplication.token = userLoginBean.getToken();
        SealsApplication.leaguer = userLoginBean.getLeaguer();
        phone = userLoginBean.getPhone();
        SealsApplication.setPhone(phone);
    }

    @Override
    public void showCommonResult(CommonBean commonBean) {
        // Posts message 1 instead of finishing here, so the result and the finish run on a later
        // turn of the handler's message loop.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showImageCode(ImageCodeBean bean) {

        showImageCodeDialog(getActivity(), bean.getImgCodeUrl());

    }

    @Override
    public void showVerification(VerificationBean verificationBean) {

        // Status "2" means the number is already registered; the left button clears the phone
        // field, and the right button returns the trimmed phone to the caller with result code 0
        // and finishes.
        if ("2".equals(verificationBean.getLoginStatus())) {

            MallUtils.cancelLoadingDialog();
            MallUtils.hideKeyboard(getActivity());
            dialog = MallUtils.showConfirmDialog(getActivity(), "当前手机号已注册，请重新输入 或直接使用该手机号登录。", "重新输入", "立即登录", new View.OnClickListener() { // 提示该手机号已注册
                @Override
                public void onClick(View v) {
                    etPhone.setText("");
                    dialog.dismiss();

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("phone", etPhone.getText().toString().trim());
                    getActivity().setResult(0, intent);
                    getActivity().finish();
                }
            });

        } else {
            // A flag of "1" means an image code is required first; the loading dialog shown here
            // is closed in showImageCodeDialog once the image URL arrives.
            if (verificationBean.getIsImageCode().equals("1")) { // 表示需要显示图形验证码
                MallUtils.showLoadingDialog(getActivity());
                ((RegisterPhoneContract.RegisterPhonePresenter) presenter).loadImageCode(etPhone.getText().toString().trim());

            } else {// 表示发送短信验证码
                // Runs only when no image code was demanded, locking the get-code button for the
                // countdown.
                startCountDown();
            }
        }
    }

    @Override
    public Presenter setPresenter() {
        // The presenter created here is the field that later calls cast to RegisterPhonePresenter,
        // so createPresenter must return that type.
        return createPresenter();
    }

    @Override
    public void initDate() {
        // Registers the host activity with the application's activity list before the intent
        // extras are read.
        SealsApplication.addActivity(getActivity());
        intentPhone = getActivity().getIntent().getStringExtra("phone");
        regType = getActivity().getIntent().getStringExtra("regType");// 2：微信注册
        prefs = new CacheHelper(getActivity(), "Login");

        if ("2".equals(regType)) { // 微信注册时，把前一个页面得到的参数获取下来
            openId = getActivity().getIntent().getStringExtra("openId");
            unionId = getActivity().getIntent().getStringExtra("unionId");
            wechatPic = getActivity().getIntent().getStringExtra("wechatPic");
            wechatNickname = getActivity().getIntent().getStringExtra("wechatNickname");
            // The title becomes the WeChat nickname, a full-width comma, then the app welcome
            // string.
            tv_title.setText(wechatNickname + "，" + getContext().getString(R.string.app_welcome_name));

        }
        if (MallUtils.isValidString(intentPhone)) {
            // setText fires the text watchers, so a prefilled phone immediately switches to the
            // larger text size.
            etPhone.setText("" + intentPhone);
        }

        initListeners();
        // Submit starts dimmed to 0.4 and disabled; only the watchers below turn it on.
        tvCommit.setAlpha(0.4f);
        tvCommit.setEnabled(false);

    }


    private void initListeners() {

        ivBack.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        etCode.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        llUserregisterProtocol.setOnClickListener(this);

        // 两个输入框都有内容时才可提交
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A non-empty trimmed phone uses size 20; an empty one, or one of only spaces,
                // falls back to 14.
                if (etPhone.getText().toString().trim().length() > 0) {
                    etPhone.setTextSize(20f);
                } else {
                    etPhone.setTextSize(14f);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both trimmed fields must be non-empty; for example, a phone of "13800000000"
                // with a code of " " leaves submit disabled.
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });

        // This watcher mirrors the phone watcher, so editing either field re-evaluates whether
        // submit is enabled.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etCode.getText().toString().trim().length() > 0) {
                    etCode.setTextSize(20f);
                } else {
                    etCode.setTextSize(14f);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });

    }

    public RegisterPhoneContract.RegisterPhonePresenter createPresenter() {
        return new SmsPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks once the view is gone; the timer callbacks also null-check
        // tvGetcode for the same reason.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Fetched on every click but used only by the two EditText branches, to show the keyboard.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.ll_userregister_protocol:
            // Both protocol ids open the agreement activity, passing the page address as the "url"
            // extra.
            case R.id.tv_userregister_protocol:
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", "http://api.mall.example/h5/serviceAgreement.do"));
                break;
            case R.id.tv_register_getcode:
                // The phone must pass isLengthValid before the network check; only then is an SMS
                // request sent.
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) { // 判断当前手机号是否输入正确
                    imgCode = ""; // 清空图形验证码后请求短信验证码
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        requestVerificationCode();
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.tv_register_commit:
                System.out.println(">>>>" + etPhone.getText().toString().trim());
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    System.out.println(">>>>  33333");
                    // The phone has already passed isLengthValid here, so in practice this toast
                    // fires when the code field is empty.
                    if (etCode.getText().toString().trim().length() == 0 || etPhone.getText().toString().trim().length() == 0) { // 输入为空时给出提示
                        ToastUtils.showShort("手机号、验证码、密码或邀请码不能为空!");
                    } else {
                        if (MallUtils.isNetworkAvailable(getActivity())) {
                            // The request map carries regType, smsCode and phone; the presenter's
                            // answer reaches this fragment through the view callbacks.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("regType", regType == null ? "" : regType);
                            map.put("smsCode", etCode.getText().toString().trim());
                            map.put("phone", etPhone.getText().toString().trim());
                            ((RegisterPhoneContract.RegisterPhonePresenter) presenter).verifyPhoneCode(map);

                        } else {
                            ToastUtils.showShort("网络连接超时");
                        }
                    }
                } else {
                    ToastUtils.showShort("手机号不正确");
                }
                break;
            case R.id.et_register_code:
                //获取EditText的焦点
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                //调用弹出软键盘方法
                imm.showSoftInput(etCode, 0);
                break;
            case R.id.et_register_phone:
                //获取EditText的焦点
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                //调用弹出软键盘方法
                imm.showSoftInput(etPhone, 0);
                break;
            default:
                break;
        }

    }

    /**
     * 请求获取验证码
     */
    private void requestVerificationCode() {

        HashMap<String, String> params = new HashMap<>();
        // The type parameter is sent as the string "1", and imgCode is whatever the last dialog or
        // the last reset left in it.
        params.put("type", String.valueOf(1));
        params.put("phone", etPhone.getText().toString().trim());
        params.put("imgCode", imgCode); // 图形验证码，未输入时为空
        ((RegisterPhoneContract.RegisterPhonePresenter) presenter).sendSmsCode(params);
    }

    /**
     * 显示图形验证码
     *
     * @param context
     * @param imgUrl
     */
    private void showImageCodeDialog(FragmentActivity context, String imgUrl) {


        // Closes the loading dialog opened before loadImageCode, because the image URL has now
        // arrived.
        MallUtils.cancelLoadingDialog();
        final RelativeLayout layout = (RelativeLayout) context.getLayoutInflater().inflate(R.layout.dia_picvalidate, null);
        TextView btnCancel = layout.findViewById(R.id.btn_pic_validate_cancel);
        TextView btnSure = layout.findViewById(R.id.btn_pic_validate_sure);
        final EditText etPicValidate = layout.findViewById(R.id.et_pic_validate);
        final ImageView ivPicValidate = layout.findViewById(R.id.iv_pic_validate);

        // The same mipmap serves as both the placeholder and the error image while the image code
        // loads.
        ImageLoader.loadImage(getActivity(), imgUrl, ivPicValidate, R.mipmap.small_picture, R.mipmap.small_picture);

        AlertDialog.Builder customBuilder = new AlertDialog.Builder(context);
        customBuilder.setView(layout);
        // Not cancelable, so only the buttons or a tap on the image can close it.
        customBuilder.setCancelable(false);
        dialog = customBuilder.create();
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 读取输入的图形验证码，重新请求短信验证码
                // Takes the typed text, which may be empty, and resends the SMS request with it;
                // the reply goes back to showVerification, which may show a new image dialog or
                // start the countdown.
                imgCode = etPicValidate.getText().toString().trim();
                requestVerificationCode();
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Tapping the image requests a fresh image code and closes this dialog; a new dialog opens
        // when showImageCode receives the new URL.
        ivPicValidate.setOnClickListener(new View.OnClickListener() { // 点击图片重新获取图形验证码
            @Override
            public void onClick(View view) {
                MallUtils.showLoadingDialog(getActivity());
                ((RegisterPhoneContract.RegisterPhonePresenter) presenter).loadImageCode(etPhone.getText().toString().trim());
                dialog.cancel();
            }
        });

    }

    private void startCountDown() {

        // The button is grayed and disabled for the whole countdown, so repeat requests cannot be
        // sent.
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);

        // Sixty seconds with a one-second interval; the seconds come from integer division, so
        // 45300 ms remaining shows as "剩余45秒".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvGetcode != null) {
                    tvGetcode.setText("剩余" + millisUntilFinished / 1000 +
                            "秒");
                }
            }

            @Override
            public void onFinish() {
                // When the timer finishes, the button text, background and white color are
                // restored and the button is enabled again, but only if the view still exists.
                if (tvGetcode != null) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setBackgroundResource(R.drawable.rect_forget_code);
                    tvGetcode.setTextColor(getResources().getColor(R.color.white));
                    tvGetcode.setEnabled(true);
                }
            }
        }.start();

    }

    /**
     * Left empty: loading in this fragment is shown and closed through MallUtils instead.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    public void startCaptureActivity() {
        // With the camera permission granted, the scanner opens with request code 5000; otherwise
        // a toast shows and the permission is requested, and the user must call this again after
        // granting it.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            // 用户已经同意该权限
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, 5000);
        } else {
            ToastUtils.showShort("权限不足,请打开权限");
            PermissionUtils.permission(Manifest.permission.CAMERA).request();
        }
    }


    /**
     * 跳转到输入邀请码页面
     * @param commonBean
     */
    @Override
    public void showPhoneCodeResult(CommonBean commonBean) {
        // Only a retFlag of "1" continues; any other value, null included, returns silently with
        // no message.
        if (!"1".equals(commonBean.getRetFlag())) {
            return;
        }
        // Opens the invite-code screen without finishing this one, forwarding the WeChat fields
        // (empty unless regType is "2") and the trimmed phone.
        Intent intent = new Intent(getActivity(), RegisterInputInviteActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        intent.putExtra("wechatPic", wechatPic);
        intent.putExtra("wechatNickname", wechatNickname);
        intent.putExtra("phone", etPhone.getText().toString().trim());
        startActivity(intent);

    }


}
