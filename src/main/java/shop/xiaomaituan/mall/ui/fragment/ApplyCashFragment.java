/*
 * Drives a cash-withdrawal request screen where the user enters an amount, gets an SMS code for
 * the shown phone, binds or picks a bank account, and submits through the presenter. initDate
 * reads the cached user info and the intent extras and wires the listeners. onResume then asks the
 * presenter for fresh user info, which comes back in showUserInfo and fills the phone and account
 * views. The commit button is enabled only when amount, code and a bound account are all present,
 * and that check is repeated in both text watchers and in onActivityResult. Requesting a code goes
 * sendVerificationCode, then showVerification, which either starts the countdown or loads an image
 * code whose dialog resends the request with imgCode.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.contract.ApplyCashContract;
import shop.xiaomaituan.mall.presenter.ApplyCashPresenter;
import shop.xiaomaituan.mall.ui.activity.BindBankCardActivity;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Presenter callbacks arrive through the ApplyCashView methods; every presenter call casts the
 * inherited presenter field to ApplyCashContract.ApplyCashPresenter.
 */
public class ApplyCashFragment extends BaseFragment implements ApplyCashContract.ApplyCashView {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_applycash_money)
    EditText etMoney;
    @BindView(R.id.tv_applycash_account)
    TextView tvAccount;
    @BindView(R.id.tv_applycash_phone)
    TextView tvPhone;
    @BindView(R.id.et_applycash_code)
    EditText etCode;
    @BindView(R.id.tv_applycash_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_applycash_commit)
    TextView tvCommit;
    @BindView(R.id.tv_applycash_money)
    TextView tvMoney;
    @BindView(R.id.ll_applycash_card)
    LinearLayout llApplycashCard;

    private CacheHelper localCache;
    private UserInfoBean userInfo;

    private String accountName;
    /**
     * Raw account number sent as the applyAccount request value; it is set from user info or from
     * the bind-card result, while tvAccount may show a masked form.
     */
    private String applyAccount;
    private String applyType;       //1 未输入账号 2 输入账号
    /**
     * Comes from the launching intent's "maxWithdraw" extra and is the upper bound used by both
     * the input filter and the commit check.
     */
    private String maxWithdraw = "";

    private CountDownTimer countDownTimer;
    /**
     * Empty for a first SMS request; holds the text typed into the image-code dialog when the
     * server asks for one.
     */
    private String imgCode = "";
    /**
     * Kept in a field so the dialog's own button listeners can cancel it.
     */
    AlertDialog dialog;
    private String balance = "";

    public static ApplyCashFragment newInstance() {
        return new ApplyCashFragment();
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_applycash;
    }

    @Override
    public void initDate() {
        tvTitle.setText("提现申请");
        // The "Login" cache must already hold a UserInfoBean, since userInfo is dereferenced below
        // without a null check.
        localCache = new CacheHelper(getActivity(), "Login");
        userInfo = (UserInfoBean) localCache.readObject("UserInfoBean", "UserInfoBean");
        maxWithdraw = getActivity().getIntent().getStringExtra("maxWithdraw");
        balance = getActivity().getIntent().getStringExtra("balance");

        tvMoney.setText("当前账户余额" + maxWithdraw + "元");

        bindListeners();
        // An applyAccount of "0" means no account is bound, so the bind placeholder is shown and
        // type "1" is later passed to BindBankCardActivity.
        if (userInfo.getApplyAccount().equals("0")) {
            tvAccount.setText("立即绑定");
            applyType = "1";
        } else {
            applyAccount = userInfo.getApplyAccount();
            tvAccount.setText(applyAccount);
            applyType = "2";
        }

        // Starts dimmed and disabled; only the text watchers or onActivityResult turn it on.
        tvCommit.setAlpha(0.4f);
        tvCommit.setEnabled(false);
    }

    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // tvAccount is not watched, so a change of account alone does not rerun this
                // check.
                if (etMoney.getText().toString().trim().length() > 0 &&
                        etCode.getText().toString().trim().length() > 0 &&
                        tvAccount.getText().toString().trim().length() > 0 &&
                        !tvAccount.getText().toString().equals("立即绑定")) {
                    tvCommit.setAlpha(1.0f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });
        // Returning null accepts the typed text and returning "" drops it; the checks run in order
        // and the first match wins.
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading "." becomes "0.", so the field never starts with a bare decimal point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (source.equals(".") && dest.toString().contains(".")) {
                    return "";
                }
                // Once the field has two digits after the point, substring(index) is 3 long and
                // any further character is dropped; for example "12.34" gives ".34".
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String mlength = dest.toString().substring(index);
                    if (mlength.length() == 3) {
                        return "";
                    }
                }
                // Caps the total field length at 9 characters.
                if (dest.toString().length() + source.toString().length() > 9) {
                    return "";
                }
                // With an empty field only the new text is compared; otherwise the new text is
                // appended to the current text, e.g. "12" plus "3" is 123, which is rejected when
                // maxWithdraw is "100".
                if (dest.toString().length() == 0) {
                    if (Float.valueOf(source.toString()) > Float.valueOf(maxWithdraw)) {
                        ToastUtils.showShort("输入金额不能大于余额");
                        return "";
                    }
                } else {
                    if (Float.valueOf(dest.toString() + source.toString()) > Float.valueOf(maxWithdraw)) {
                        ToastUtils.showShort("输入金额不能大于余额");
                        return "";
                    }
                }
                return null;
            }
        }});

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etMoney.getText().toString().trim().length() > 0 &&
                        etCode.getText().toString().trim().length() > 0 &&
                        tvAccount.getText().toString().trim().length() > 0 &&
                        !tvAccount.getText().toString().equals("立即绑定")) {
                    tvCommit.setAlpha(1.0f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first to stop repeat taps while validating, and every branch below
                // enables it again.
                tvCommit.setEnabled(false);
                HashMap<String, String> map = new HashMap<>();
                if (etMoney.getText().toString().length() <= 0) {
                    ToastUtils.showShort("提现金额不能为空");
                    tvCommit.setEnabled(true);
                } else if (new BigDecimal(etMoney.getText().toString()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() > new BigDecimal(maxWithdraw).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) {
                    ToastUtils.showShort("不能超出最大提现额度");
                    tvCommit.setEnabled(true);
                } else if (etCode.getText().toString().length() <= 0) {
                    ToastUtils.showShort("验证码不能为空");
                    tvCommit.setEnabled(true);
                } else if (tvAccount.getText().toString().length() <= 0 || tvAccount.getText().toString().equals("立即绑定")) {
                    ToastUtils.showShort("提现账号不能为空");
                    tvCommit.setEnabled(true);
                } else {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        MallUtils.showLoadingDialog(getActivity());
                        map.put("withdrawPrice", etMoney.getText().toString());
                        // Uses the unmasked applyAccount field rather than tvAccount, whose text
                        // may be masked.
                        map.put("applyAccount", applyAccount);
                        map.put("phone", tvPhone.getText().toString());
                        map.put("code", etCode.getText().toString());
                        ((ApplyCashContract.ApplyCashPresenter) presenter).applyCash(map);
                        // Re-enabled right after the request is handed off; the outcome arrives
                        // later in showApplyCashResult or getError.
                        tvCommit.setEnabled(true);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                        tvCommit.setEnabled(true);
                    }
                }
            }
        });

        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MallUtils.isLengthValid(tvPhone.getText().toString().trim())) {
                    // Cleared so each new request starts without an image code; the server can
                    // then ask for one through showVerification.
                    imgCode = "";
                    sendVerificationCode();
                } else ToastUtils.showShort("手机号不正确");
            }
        });

        llApplycashCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Request code 2003 is matched in onActivityResult, and the type extra tells
                    // the bind screen whether an account already exists.
                    startActivityForResult(new Intent(getActivity(), BindBankCardActivity.class).
                            putExtra("type", applyType), 2003);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Used both for the first request and for the resend from the image-code dialog; the only
     * difference is the imgCode value.
     */
    private void sendVerificationCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("phone", tvPhone.getText().toString().trim());
        map.put("imgCode", imgCode);
        ((ApplyCashContract.ApplyCashPresenter) presenter).sendSmsCode(map);
    }

    public ApplyCashContract.ApplyCashPresenter createPresenter() {
        return new ApplyCashPresenter(this);
    }

    @Override
    public void showApplyCashResult(CommonBean bean) {
        // Hides the loading dialog opened in the commit handler.
        MallUtils.cancelLoadingDialog();
        // A retFlag of "1" closes the screen; the server message is toasted whether or not it
        // succeeded.
        if (bean.getRetFlag().equals("1")) {
            getActivity().finish();
        }
        ToastUtils.showShort(bean.getRetMsg());
    }

    @Override
    public void showVerification(VerificationBean bean) {
        // An isImageCode of "1" means the server wants an image code first, so the countdown
        // starts only when no image code is needed.
        if (bean.getIsImageCode().equals("1")) {
            MallUtils.showLoadingDialog(getActivity());
            ((ApplyCashContract.ApplyCashPresenter) presenter).loadImageCode(tvPhone.getText().toString().trim());
        } else {
            startCountDown();
        }
    }

    @Override
    public void showImageCode(ImageCodeBean bean) {
        showPicValidateDialog(getActivity(), bean.getImgCodeUrl());
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so only its buttons or the
     * image close it.
     */
    private void showPicValidateDialog(final FragmentActivity mContext, String imgUrl) {
        MallUtils.cancelLoadingDialog();
        View txtEntryView = (RelativeLayout) mContext.getLayoutInflater().inflate(R.layout.dia_picvalidate, null);
        TextView tv_cancel = (TextView) txtEntryView.findViewById(R.id.btn_pic_validate_cancel);
        TextView tv_ensure = (TextView) txtEntryView.findViewById(R.id.btn_pic_validate_sure);
        final EditText picValidateEdit = (EditText) txtEntryView.findViewById(R.id.et_pic_validate);
        ImageView iv = (ImageView) txtEntryView.findViewById(R.id.iv_pic_validate);

        ImageLoader.loadImage(getActivity(), imgUrl, iv, R.mipmap.small_picture, R.mipmap.small_picture);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(txtEntryView);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        //确认
        tv_ensure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The entered text is stored in the shared field before sendVerificationCode reads
                // it.
                imgCode = picValidateEdit.getText().toString().trim();
                sendVerificationCode();
                dialog.cancel();
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Tapping the image requests a new one and closes this dialog; the reply reaches
        // showImageCode, which opens a fresh dialog.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallUtils.showLoadingDialog(getActivity());
                ((ApplyCashContract.ApplyCashPresenter) presenter).loadImageCode(tvPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // The cache and userInfo are replaced only when retFlag is "1"; otherwise the fields below
        // are refilled from the userInfo already held.
        if (bean.getRetFlag().equals("1")) {
            try {
                localCache.saveObject("UserInfoBean", "UserInfoBean", bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            userInfo = bean;
        }
        accountName = userInfo.getAccountName();
        tvPhone.setText(userInfo.getPhone());
        if (userInfo.getApplyAccount().equals("0")) {
            tvAccount.setText("立即绑定");
            applyType = "1";
        } else {
            applyAccount = userInfo.getApplyAccount();
            // Unlike initDate, the account is shown through maskMiddle here, while applyAccount
            // keeps the full value.
            tvAccount.setText(MallUtils.maskMiddle(applyAccount));
            applyType = "2";
        }
    }

    @Override
    public void startProgressDialog(String hintStr) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Hides any loading dialog opened before a presenter request, whatever request failed.
     */
    @Override
    public void getError(Throwable error) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so user info, phone and account are reloaded each time the screen
        // comes back into view.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((ApplyCashContract.ApplyCashPresenter) presenter).loadUserInfo();
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3006 is the only result read, and it carries the bound card in the "name"
        // and "card" extras.
        if (requestCode == 2003 && resultCode == 3006) {
            accountName = data.getStringExtra("name");
            applyAccount = data.getStringExtra("card");
            tvAccount.setText(MallUtils.maskMiddle(applyAccount));
            applyType = "2";
            // The commit state is recomputed here because changing tvAccount does not fire either
            // text watcher.
            if (etMoney.getText().toString().trim().length() > 0 &&
                    etCode.getText().toString().trim().length() > 0 &&
                    tvAccount.getText().toString().trim().length() > 0 &&
                    !tvAccount.getText().toString().equals("立即绑定")) {
                tvCommit.setAlpha(1.0f);
                tvCommit.setEnabled(true);
            } else {
                tvCommit.setAlpha(0.4f);
                tvCommit.setEnabled(false);
            }
        }
    }

    /**
     * Disables the code button for 60 seconds with a tick every 1000 ms, so a second code cannot
     * be requested until it finishes.
     */
    private void startCountDown() {
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_apply_cash_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left using integer division, e.g. 59400 ms left shows 59.
                tvGetcode.setText("剩余" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Restores the label, style and enabled state that were changed before the timer
                // started.
                tvGetcode.setText("获取验证码");
                tvGetcode.setBackgroundResource(R.drawable.rect_apply_cash_code);
                tvGetcode.setTextColor(getResources().getColor(R.color.white));
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled so ticks do not keep updating tvGetcode after its view is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
