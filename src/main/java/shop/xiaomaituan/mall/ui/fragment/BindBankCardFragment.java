/*
 * Lets the user bind a payout account. It reads the signed-in user's phone from a login cache and,
 * when launched with type "2", prefills the form from the server before submitting name, account,
 * phone, SMS code and type through a CardPresenter. Presenter callbacks drive the flow: a request
 * for an SMS code may first require an image code, which is shown in a dialog and stored in
 * imageCode for the next SMS request. After a code request succeeds, a 60-second CountDownTimer
 * disables the code button, and onDestroyView cancels that timer. On a successful bind, the
 * hosting activity receives the bound name and account and finishes.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import shop.xiaomaituan.mall.bean.callback.CardDetailBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.contract.CardDetailContract;
import shop.xiaomaituan.mall.presenter.CardPresenter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Receives presenter replies through CardDetailView; each reply follows a request started from
 * initDate, sendSmsCode or the image-code dialog.
 */
public class BindBankCardFragment extends BaseFragment implements CardDetailContract.CardDetailView {

    @BindView(R.id.iv_back_include) ImageView ivBack;
    @BindView(R.id.tv_title_include) TextView tvTitle;
    @BindView(R.id.et_bindbank_name) EditText etName;
    @BindView(R.id.et_bindbank_bindcard) EditText etBindcard;
    @BindView(R.id.tv_bindbank_commit) TextView tvCommit;
    @BindView(R.id.tv_bindbank_phone) TextView tvPhone;
    @BindView(R.id.tv_bindbank_getcode) TextView tvGetcode;
    @BindView(R.id.et_bindbank_code) EditText etCode;

    /**
     * Holds the running resend timer; it stays null until the first countdown starts, so
     * onDestroyView checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * The image code typed into the dialog. The get-code button resets it to empty, so a plain
     * request sends an empty imgCode, and the dialog's confirm button sets it just before
     * resending.
     */
    private String imageCode = "";
    /**
     * Launch mode read from the host activity's intent extra "type"; it is forwarded in the bind
     * request, and the value "2" also triggers loading the existing details.
     */
    private String type;
    private UserInfoBean userInfo;
    private CacheHelper cacheUtils;
    /**
     * The current image-code dialog; it is replaced each time a new image is shown, and the
     * dialog's own buttons and image close it.
     */
    AlertDialog alertDialog;

    /**
     * The casts of presenter elsewhere in this class assume a CardDetailPresenter, which is the
     * type createPresenter returns.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override public int getLayoutId() {
        return R.layout.fra_bindbankcard;
    }

    public static BindBankCardFragment newInstance() {
        BindBankCardFragment fragment = new BindBankCardFragment();
        return fragment;
    }

    @Override public void startProgressDialog(String pDialogTitle) {

    }

    @Override public void hidingProgressDialog() {

    }

    /**
     * Any failed request closes the shared loading dialog and shows the same timeout toast,
     * whatever the error was.
     */
    @Override public void getError(Throwable pE) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    /**
     * Reads type and the cached user first, because the listeners and the phone label set up below
     * use them.
     */
    @Override public void initDate() {
        tvTitle.setText("支付宝绑定");
        type = getActivity().getIntent().getStringExtra("type");

        cacheUtils = new CacheHelper(getActivity(), "Login");
        // Cached login object; its phone becomes the phone sent with both the SMS request and the
        // bind request.
        userInfo = (UserInfoBean) cacheUtils.readObject("UserInfoBean", "UserInfoBean");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                getActivity().finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Checks the fields again on click in the order name, account, code, and stops at
                // the first empty one with its own toast. This check counts untrimmed length, so
                // whitespace passes here even though the watchers below treat it as blank.
                if (etName.getText().toString().length() <= 0) {
                    ToastUtils.showShort("真实姓名不能为空");
                    return;
                }
                if (etBindcard.getText().toString().length() <= 0) {
                    ToastUtils.showShort("支付宝账号不能为空");
                    return;
                }
                if (etCode.getText().toString().length() <= 0) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }

                // accountType is fixed to "2" while type comes from the intent, so an intent
                // without that extra puts a null value into the map.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("accountName", etName.getText().toString());
                    map.put("account", etBindcard.getText().toString());
                    map.put("phone", tvPhone.getText().toString());
                    map.put("smsCode", etCode.getText().toString());
                    map.put("accountType", "2");
                    map.put("type", type);
                    ((CardDetailContract.CardDetailPresenter) presenter).bindAlipayAccount(map);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Clearing imageCode first means a fresh request never reuses an old image code;
                // the reply in showVerification decides whether an image code is needed.
                imageCode = "";
                sendSmsCode();
            }
        });
        // Shows the cached phone; showCardDetail may overwrite it with the phone returned by the
        // server.
        tvPhone.setText(userInfo.getPhone());
        if (MallUtils.isNetworkAvailable(getActivity())) {
            // Only type "2" loads existing details; showCardDetail or getError closes the loading
            // dialog opened here.
            if ("2".equals(type)) {
                MallUtils.showLoadingDialog(getActivity());
                ((CardDetailContract.CardDetailPresenter) presenter).loadCardDetail();
            }
        } else {
            ToastUtils.showShort("网络连接超时");
        }
        // Submit starts disabled. The watchers enable it only when name, account and code are all
        // non-blank after trimming, so name "A", account "b" and code " " keep it disabled.
        tvCommit.setAlpha(0.4f);
        tvCommit.setEnabled(false);

        // The three watchers share identical logic, so editing any one field re-evaluates all
        // three.
        etName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

            }

            @Override public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

            }

            @Override public void afterTextChanged(Editable pEditable) {
                if (etName.getText().toString().trim().length() > 0
                        && etCode.getText().toString().trim().length() > 0
                        && etBindcard.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });
        etBindcard.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

            }

            @Override public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

            }

            @Override public void afterTextChanged(Editable pEditable) {
                if (etName.getText().toString().trim().length() > 0
                        && etCode.getText().toString().trim().length() > 0
                        && etBindcard.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

            }

            @Override public void onTextChanged(CharSequence pCharSequence, int pI, int pI1, int pI2) {

            }

            @Override public void afterTextChanged(Editable pEditable) {
                if (etName.getText().toString().trim().length() > 0
                        && etCode.getText().toString().trim().length() > 0
                        && etBindcard.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha(1f);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                }
            }
        });
    }

    public CardDetailContract.CardDetailPresenter createPresenter() {
        return new CardPresenter(this);
    }

    /**
     * Cancelling stops onTick and onFinish from touching tvGetcode after the view is gone.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * setText fires the watchers, but the code field is still empty, so submit stays disabled
     * until the user enters a code. Moving the cursor to the end of the name lets the user
     * continue editing it. This also closes the loading dialog opened in initDate.
     */
    @Override public void showCardDetail(CardDetailBean pBean) {
        etName.setText(pBean.getAccountName());
        etBindcard.setText(pBean.getAccount());
        tvPhone.setText(pBean.getPhone());
        etName.setSelection(etName.getText().length());
        MallUtils.cancelLoadingDialog();
    }

    /**
     * When retFlag is "1", passes the trimmed name and account back with result code 3006 and
     * finishes; the server message is toasted in every case.
     */
    @Override public void showCardResult(CommonBean pBean) {
        if (pBean.getRetFlag().equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("name", etName.getText().toString().trim());
            intent.putExtra("card", etBindcard.getText().toString().trim());
            getActivity().setResult(3006, intent);
            getActivity().finish();
        }
        ToastUtils.showShort(pBean.getRetMsg());
    }

    /**
     * Reply to sendSmsCode. When isImageCode is "1", fetches an image code for the shown phone,
     * which leads to showImageCode; otherwise it starts the resend countdown.
     */
    @Override public void showVerification(VerificationBean pBean) {
        if (pBean.getIsImageCode().equals("1")) {
            MallUtils.showLoadingDialog(getActivity());
            ((CardDetailContract.CardDetailPresenter) presenter).loadImageCode(tvPhone.getText().toString().trim());
        } else {
            startCountDown();
        }
    }

    /**
     * Arrives after loadImageCode and opens the dialog with the returned image URL.
     */
    @Override public void showImageCode(ImageCodeBean pBean) {
        showImageCodeDialog(getActivity(), pBean.getImgCodeUrl());
    }

    private void showImageCodeDialog(FragmentActivity pActivity, String pImageCodeBean) {
        // Closes the loading dialog opened before loadImageCode.
        MallUtils.cancelLoadingDialog();
        RelativeLayout codeView =
                (RelativeLayout) pActivity.getLayoutInflater().inflate(R.layout.dia_picvalidate, null);
        TextView cancel = (TextView) codeView.findViewById(R.id.btn_pic_validate_cancel);
        TextView sure = (TextView) codeView.findViewById(R.id.btn_pic_validate_sure);
        final EditText etPicValidate = (EditText) codeView.findViewById(R.id.et_pic_validate);
        ImageView imageView = (ImageView) codeView.findViewById(R.id.iv_pic_validate);
        ImageLoader.loadImage(getActivity(), pImageCodeBean, imageView, R.mipmap.small_picture, R.mipmap.small_picture);
        AlertDialog.Builder builder = new AlertDialog.Builder(pActivity);
        builder.setView(codeView);
        // Not cancelable, so only the cancel button, the confirm button or tapping the image
        // closes it.
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Stores the trimmed input and resends the SMS request with it. The reply returns
                // to showVerification, which may ask for another image if the server requires one.
                imageCode = etPicValidate.getText().toString().trim();
                sendSmsCode();
                alertDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                alertDialog.cancel();
            }
        });
        // Tapping the image requests a fresh image code
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                MallUtils.showLoadingDialog(getActivity());
                ((CardDetailContract.CardDetailPresenter) presenter).loadImageCode(tvPhone.getText().toString().trim());
                // This dialog closes, and showImageCode opens a new one with the fresh image.
                alertDialog.cancel();

            }
        });
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
    }

    /**
     * Grays out and disables the button, then counts down 60000 ms in 1000 ms ticks. The label
     * shows whole seconds left by integer division, so 45300 ms remaining shows 45. onFinish
     * restores the label, background, text color and enabled state.
     */
    private void startCountDown() {
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_apply_cash_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setText("剩余" + millisUntilFinished / 1000L + "秒");
            }

            @Override
            public void onFinish() {
                tvGetcode.setText("获取验证码");
                tvGetcode.setBackgroundResource(R.drawable.rect_apply_cash_code);
                tvGetcode.setTextColor(getResources().getColor(R.color.white));
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    /**
     * type is always "2" here, unlike the bind request, which uses the intent's type. imgCode is
     * empty unless this call comes from the dialog's confirm button.
     */
    private void sendSmsCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("phone", tvPhone.getText().toString().trim());
        map.put("imgCode", imageCode);
        ((CardDetailContract.CardDetailPresenter) presenter).sendSmsCode(map);
    }
}
