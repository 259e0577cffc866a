/*
 * Collects an inviter's invite code or phone number during registration, either typed in or filled
 * from a scan, and asks the presenter to look the inviter up. initDate reads the WeChat nickname,
 * openId, unionId, picture and phone from the host activity's intent into fields. onClick sends
 * the trimmed input to UserPresenter through loadInviterInfo, and the presenter answers through
 * showInviteInfo. That method forwards the same fields plus the inviter's details to
 * ConfirmInviteActivity. Scanning starts an activity for result, and onActivityResult copies the
 * decoded text into the input box when the shared requestCode matches.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.RegisterInputInviteBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.contract.RegisterContract;
import shop.xiaomaituan.mall.presenter.UserPresenter;
import shop.xiaomaituan.mall.ui.activity.ConfirmInviteActivity;
import shop.xiaomaituan.mall.ui.activity.ScanActivity;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Acts as its own click listener for the back, scan and next views, and as the RegisterView that
 * UserPresenter reports to; showInviteInfo is the only RegisterView callback here with a body, the
 * others are empty.
 */
public class RegisterInputInviteFragment extends BaseFragment implements View.OnClickListener, RegisterContract.RegisterView {
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @BindView(R.id.tv_register_content)
    TextView tvRegisterContent;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_register_commit)
    TextView tvRegisterCommit;
    /**
     * Filled in initDate from the host activity's intent extras and passed on unchanged to
     * ConfirmInviteActivity; each is null when its extra is absent.
     */
    private String wechatNickname, openId, unionId, wechatPic, phone;
    /**
     * One request code is used by both scan launches and matched in onActivityResult, so all three
     * places must agree on it.
     */
    private int requestCode = 111;
    @Override
    public Presenter setPresenter() {
        // Delegates to createPresenter, so the base class receives a UserPresenter bound to this
        // view; onClick later casts presenter back to RegisterContract.RegisterPresenter.
        return createPresenter();
    }

    public static RegisterInputInviteFragment newInstance() {
        RegisterInputInviteFragment fragment = new RegisterInputInviteFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            //扫码
            case R.id.iv_scan:
                startScan();
                break;
            //下一步
            case R.id.tv_register_commit:
                // Blank or whitespace-only input stops here with a short toast, so the lookup is
                // never sent with an empty value.
                if(MallUtils.isEmptyOrNullString(etRegisterPhone.getText().toString().trim())){
                    ToastUtils.showShort("请输入邀请码或手机号码");
                    return;
                }
                //去请求邀请码,弹出用户确认框
                HashMap<String, String> map = new HashMap<>();
                // The same key carries either an invite code or a phone number; the fragment does
                // not tell them apart and sends whatever was typed or scanned, trimmed.
                map.put("phoneOrCode", etRegisterPhone.getText().toString().trim());
                ((RegisterContract.RegisterPresenter) presenter).loadInviterInfo(map);
                break;
        }
    }

    @Override
    public void initDate() {
        SealsApplication.addActivity(getActivity());
        wechatNickname=getActivity().getIntent().getStringExtra("wechatNickname");
        openId=getActivity().getIntent().getStringExtra("openId");
        unionId=getActivity().getIntent().getStringExtra("unionId");
        wechatPic=getActivity().getIntent().getStringExtra("wechatPic");
        phone=getActivity().getIntent().getStringExtra("phone");
        // The title is personalised only when a non-empty nickname arrived; otherwise the layout's
        // own title text stays.
        if (MallUtils.isValidString(wechatNickname)){
            tvRegisterTitle.setText(wechatNickname+"，"+getContext().getString(R.string.app_welcome_name));
        }
        tvRegisterCommit.setOnClickListener(this);
        ivBackInclude.setOnClickListener(this);
        ivScan.setOnClickListener(this);

        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text size follows whether the trimmed content is empty: typing "a" switches to
                // 20, while deleting back to "" or leaving only "  " returns to 14.
                if(etRegisterPhone.getText().toString().trim().length()>0){
                    etRegisterPhone.setTextSize(20);
                }else{
                    etRegisterPhone.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public RegisterContract.RegisterPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void startProgressDialog(String hintString) {

    }

    @Override
    public void hidingProgressDialog() {

    }



    @Override
    public void showPushResult(CommonBean commonBean) {

    }

    @Override
    public void showInviteInfo(RegisterInputInviteBean registerInputInviteBean) {
        // Any retFlag other than "1", including null, ends here silently: no activity opens and no
        // message is shown.
        if (!"1".equals(registerInputInviteBean.getRetFlag())) {
            return;
        }
        Intent intent = new Intent(getActivity(), ConfirmInviteActivity.class);
        intent.putExtra("wechatNickname", wechatNickname);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        intent.putExtra("wechatPic", wechatPic);
        intent.putExtra("phone", phone);

        // The inviter's phone goes under "invitePhone", a different key from the "phone" extra
        // read in initDate, so neither value overwrites the other.
        intent.putExtra("headFace", registerInputInviteBean.getHeadFace());
        intent.putExtra("inviteCode", registerInputInviteBean.getInviteCode());
        intent.putExtra("invitePhone", registerInputInviteBean.getPhone());
        intent.putExtra("nickName", registerInputInviteBean.getNickName());
        startActivity(intent);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void getError(Throwable e) {

    }



    @Override
    public void showRegisterResult(UserLoginBean userLoginBean) {


    }

    public void startScan() {
        // With camera permission already granted, the configured scan screen opens. Otherwise a
        // toast is shown and the permission is requested, and no scan starts in this call.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);//是否播放扫描声音
            config.setShake(true);//是否震动
            config.setDecodeBarCode(true);//是否扫描条形码
            config.setReactColor(R.color.scancornor);//设置扫描框四个角的颜色
            config.setScanLineColor(R.color.scanline);//设置扫描线的颜色
            config.setFullScreenScan(true);//是否全屏扫描
            Intent intent = new Intent(getActivity(), ScanActivity.class);
            // The ZxingConfig travels to ScanActivity as an intent extra under "zxingConfig".
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.showShort("权限不足,请打开权限");
            PermissionUtils.permission(Manifest.permission.CAMERA).request();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_input_invitefragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. When it is granted, this path opens the
        // library's CaptureActivity without the ZxingConfig built in startScan, but with the same
        // request code, so onActivityResult handles both launches alike.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);

            // this.requestCode is needed here because the method parameter of the same name
            // shadows the field.
            startActivityForResult(intent, this.requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCodes, int resultCode, Intent data) {
        super.onActivityResult(requestCodes, resultCode, data);
        // A result is accepted only for the scan request code with RESULT_OK and non-null data.
        // The "codedContent" text then replaces the input, and through the TextWatcher it also
        // resizes the input.
        if (requestCodes == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String content = data.getStringExtra("codedContent");
                    etRegisterPhone.setText(content);
                }
            }
        }
    }



}
