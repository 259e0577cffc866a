/*
 * Links a phone number to the account identified by the openId and unionId passed in the launching
 * intent, then logs the user in. Tapping get-code sends the phone and the current imgCode to the
 * presenter's sendSmsCode. Its answer arrives in showVerification, which either starts a 60-second
 * resend countdown or fetches an image code and shows a dialog whose input is sent back through
 * requestSmsCode. Commit sends phone, SMS code and both ids to bindPhone. A successful login reply
 * is cached and copied into SealsApplication, then the user info is loaded, cached and the
 * activity finishes with result 1005.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import shop.xiaomaituan.mall.contract.BindPhoneContract;
import shop.xiaomaituan.mall.presenter.BindPhonePresenter;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener, BindPhoneContract.BindPhoneView {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.et_bindphone_phone)
    EditText etPhone;
    @BindView(R.id.et_bindphone_code)
    EditText etCode;
    @BindView(R.id.tv_bindphone_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_bindphone_commit)
    TextView tvCommit;
    /**
     * Fetched once in initDate and reused by the two field click handlers to open the soft
     * keyboard.
     */
    private InputMethodManager inputMethodManager;
    private String openId;
    private String unionId;
    private CacheHelper cacheHelper;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_bindphone;
    }

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    /**
     * Shared failure callback for every presenter request here: it hides any loading dialog and
     * shows a toast.
     */
    @Override
    public void getError(Throwable e) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    @Override
    public void showUserLogin(UserLoginBean userLoginBean) {
        if (!"1".equals(userLoginBean.getRetFlag())) {
            MallUtils.cancelLoadingDialog();
            return;
        }
        // A cache failure is only printed, and login state is still set below.
        try {
            cacheHelper.saveObject("UserLoginBean", "UserLoginBean", userLoginBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SealsApplication.isLogin = true;
        SealsApplication.leaguer = userLoginBean.getLeaguer();
        SealsApplication.token = userLoginBean.getToken();
        SealsApplication.setPhone(String.valueOf(userLoginBean.getPhone()));
        ((BindPhoneContract.BindPhonePresenter) presenter).loadUserInfo();
    }

    @Override
    public void showVerification(VerificationBean verificationBean) {
        String isImageCode = verificationBean.getIsImageCode();
        if (isImageCode.equals("1")) {
            // This loading dialog is hidden again by showImageCodeDialog once the image URL
            // arrives.
            MallUtils.showLoadingDialog(getActivity());
            ((BindPhoneContract.BindPhonePresenter) presenter).loadImageCode(etPhone.getText().toString().trim());
        } else {
            startCountDown();//可以发送短信验证码
        }
    }

    /**
     * Kept so onDestroyView can stop a running countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the image-code dialog most recently shown, which the dialog's own click handlers
     * close.
     */
    AlertDialog dialog;

    @Override
    public void showImageCode(ImageCodeBean imageCodeBean) {
        showImageCodeDialog(getActivity(), imageCodeBean.getImgCodeUrl());
    }

    @Override
    public void showUserInfo(UserInfoBean mineBean) {
        MallUtils.cancelLoadingDialog();
        try {
            cacheHelper.saveObject("UserInfoBean", "UserInfoBean", mineBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty customized invite code wins over the default one.
        if (MallUtils.isEmptyOrNullString(mineBean.getCustomizeInviteCode())) {
            SealsApplication.inviteCode = mineBean.getInviteCode();
        } else {
            SealsApplication.inviteCode = mineBean.getCustomizeInviteCode();
        }
        SealsApplication.memberId = String.valueOf(mineBean.getMemberId());
        Intent i = new Intent();
        // Result code 1005 tells the calling activity that binding and login finished.
        getActivity().setResult(1005, i);
        getActivity().finish();
    }

    /**
     * Reads the third-party ids from the activity intent, so the intent must carry "openId" and
     * "unionId" for the bind request to include them.
     */
    @Override
    public void initDate() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        openId = getActivity().getIntent().getStringExtra("openId");
        unionId = getActivity().getIntent().getStringExtra("unionId");
        cacheHelper = new CacheHelper(getActivity(), "Login");
        ivBack.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        etCode.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // Commit starts dimmed and disabled; the text watchers below enable it only while both
        // fields hold non-blank text.
        tvCommit.setAlpha(0.4f);
        tvCommit.setEnabled(false);

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((etPhone.getText().toString().trim()).length() > 0) {
                    // setTextSize(float) is in sp, so entered text shows larger than the
                    // hint-sized empty state.
                    etPhone.setTextSize(20f);
                } else {
                    etPhone.setTextSize(14f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Each watcher checks both fields, because a change in either one can flip whether
                // commit is allowed.
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((etCode.getText().toString().trim()).length() > 0) {
                    etCode.setTextSize(20f);
                } else {
                    etCode.setTextSize(14f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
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
        // The field cases force focus and call showSoftInput, so tapping a field always brings up
        // the keyboard.
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.et_bindphone_phone:
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                inputMethodManager.showSoftInput(etPhone, 0);
                break;
            case R.id.et_bindphone_code:
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                inputMethodManager.showSoftInput(etCode, 0);
                break;
            case R.id.tv_bindphone_getcode:
                // The phone is checked through MallUtils.isLengthValid before any network call; a
                // failing number only gets a toast.
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    // Clearing imgCode makes each fresh request start without an image code; one
                    // is added only after the image dialog is confirmed.
                    imgCode = "";
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        requestSmsCode();
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }

                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.tv_bindphone_commit:
                MallUtils.hideKeyboard(getActivity());
                //登录或绑定接口
                if (MallUtils.isLengthValid(etPhone.getText().toString().trim())) {
                    // Commit is enabled for any non-blank code, but binding also needs at least
                    // six characters, so "12345" gets a toast instead of a request.
                    if (etCode.getText().toString().trim().length() >= 6) {
                        if (MallUtils.isNetworkAvailable(getActivity())) {
                            MallUtils.showLoadingDialog(getActivity());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("openId",openId);
                            map.put("unionId",unionId);
                            map.put("smsCode", etCode.getText().toString().trim());
                            map.put("phone", etPhone.getText().toString().trim());
                            ((BindPhoneContract.BindPhonePresenter) presenter).bindPhone(map);
                        } else {
                            ToastUtils.showShort("网络连接超时");
                        }
                    } else {
                        ToastUtils.showShort("请输入正确的验证码");
                    }
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
        }
    }

    private String imgCode = "";

    /**
     * Type is sent as "1" with the trimmed phone. imgCode is blank unless the image dialog filled
     * it, and the reply always returns through showVerification.
     */
    private void requestSmsCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(1));
        map.put("phone", etPhone.getText().toString().trim());
        map.put("imgCode", imgCode);
        ((BindPhoneContract.BindPhonePresenter) presenter).sendSmsCode(map);
    }

    private void startCountDown() {
        // The button is greyed and disabled so no second SMS can be requested while the countdown
        // runs.
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        // Runs for 60,000 ms with a tick each 1,000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long time) {
                // Remaining milliseconds are integer-divided by 1000, so 45,800 ms left shows as
                // 45.
                tvGetcode.setText("剩余" + time / 1000 + "秒");

            }

            @Override
            public void onFinish() {
                tvGetcode.setText("获取验证码");
                tvGetcode.setBackgroundResource(R.drawable.rect_forget_code);
                tvGetcode.setTextColor(getResources().getColor(R.color.white));
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    private void showImageCodeDialog(FragmentActivity activity, String imageCodeUrl) {
        MallUtils.cancelLoadingDialog();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The inflated root is cast to RelativeLayout, so the layout's top element must be one.
        View openLoginTokenView = (RelativeLayout) inflater.inflate(R.layout.dia_picvalidate, null);

        TextView btnCancel = openLoginTokenView.findViewById(R.id.btn_pic_validate_cancel);
        TextView btnSure = openLoginTokenView.findViewById(R.id.btn_pic_validate_sure);
        EditText etValidate = openLoginTokenView.findViewById(R.id.et_pic_validate);
        ImageView ivValidate = openLoginTokenView.findViewById(R.id.iv_pic_validate);
        ImageLoader.loadImage(getActivity(), imageCodeUrl, ivValidate,
                R.mipmap.small_picture,
                R.mipmap.small_picture);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(openLoginTokenView);
        // Not cancelable, so only the cancel, confirm or image taps close the dialog.
        alertDialogBuilder.setCancelable(false);
        dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed image code is stored in the shared field that requestSmsCode reads,
                // then the SMS request is sent again.
                imgCode = etValidate.getText().toString().trim();
                requestSmsCode();
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Tapping the image asks for a fresh image code and closes this dialog; showImageCode then
        // opens a new dialog with the new URL.
        ivValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallUtils.showLoadingDialog(getActivity());
                ((BindPhoneContract.BindPhonePresenter) presenter).loadImageCode(etPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    public BindPhoneContract.BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void startProgressDialog(String content) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so no tick or finish callback touches views after they are
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
