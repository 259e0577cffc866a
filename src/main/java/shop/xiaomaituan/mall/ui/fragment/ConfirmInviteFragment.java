/*
 * Shows a pending invitation from the hosting activity's intent extras: the inviter's avatar and
 * nickname, the invite code and the inviter's phone. Confirming sends a register request through
 * the presenter. The register result is cached, copied into SealsApplication's static login fields
 * and followed by a user-info request, whose result completes login and closes the activity. A
 * broadcast receiver registered in initDate asks the presenter to push to the member by phone. The
 * loading dialog and the cache object pass from the register callback to the user-info callback,
 * so those two callbacks must run in that order.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.RoundImageView;

public class ConfirmInviteFragment extends BaseFragment implements View.OnClickListener, RegisterContract.RegisterView {

    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @BindView(R.id.iv_round_head)
    RoundImageView ivRoundHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    private String wechatNickname;
    private String openId;
    private String unionId;
    private String wechatPic;
    /**
     * Starts as the intent's phone extra, which the register request sends; showRegisterResult
     * replaces it with the phone from the server response, which the receiver then sends.
     */
    private String phone;
    private String inviteCode;
    private String headFace;


    /**
     * Assigned only in showRegisterResult and reused by showUserInfo, so it is null until a
     * register result has arrived.
     */
    private CacheHelper logStore;
    private JpushReceive receiver;
    private String nickName;
    private String invitePhone;


    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static ConfirmInviteFragment newInstance() {
        return new ConfirmInviteFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_invite_fragment;
    }

    @Override
    public void initDate() {
        wechatNickname = getActivity().getIntent().getStringExtra("wechatNickname");
        openId = getActivity().getIntent().getStringExtra("openId");
        unionId = getActivity().getIntent().getStringExtra("unionId");
        wechatPic = getActivity().getIntent().getStringExtra("wechatPic");
        phone = getActivity().getIntent().getStringExtra("phone");
        inviteCode = getActivity().getIntent().getStringExtra("inviteCode");
        headFace = getActivity().getIntent().getStringExtra("headFace");
        invitePhone = getActivity().getIntent().getStringExtra("invitePhone");
        nickName = getActivity().getIntent().getStringExtra("nickName");
        // The title gets the welcome suffix only when the nickname extra passes isValidString;
        // otherwise the layout's own title stays.
        if (MallUtils.isValidString(wechatNickname)) {
            tvRegisterTitle.setText(wechatNickname + "，" + getContext().getString(R.string.app_welcome_name));
        }
        // The placeholder head icon is used both while loading and when loading fails.
        ImageLoader.loadImage(getContext(), headFace, ivRoundHead, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tvName.setText(nickName);
        tvMsg.setText("邀请码:" + inviteCode + " 手机号码:" + invitePhone);

        tvCommit.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        ivBackInclude.setOnClickListener(this);
        // Listens for the custom action "JpushReceive" on the activity; onDestroyView unregisters
        // the same instance.
        receiver = new JpushReceive();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("JpushReceive");
        getActivity().registerReceiver(receiver, mFilter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include:
            case R.id.tv_finish:
                getActivity().finish();
                break;
            case R.id.tv_commit:
                // Builds the register request from the values read out of the intent; any extra
                // missing from the intent is put as null.
                HashMap<String, String> params = new HashMap<>();
                params.put("invitationCode", inviteCode);
                params.put("phone", phone);
                params.put("openId", openId);
                params.put("unionId", unionId);
                params.put("wechatPic", wechatPic);
                params.put("wechatNickname", wechatNickname);
                ((RegisterContract.RegisterPresenter) presenter).register(params);
                break;
        }
    }

    public RegisterContract.RegisterPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void showInviteInfo(RegisterInputInviteBean registerInputInviteBean) {

    }

    @Override
    public void showRegisterResult(UserLoginBean userLoginBean) {
        logStore = new CacheHelper(getActivity(), "Login");
        try {
            // The loading dialog opened here stays up across the follow-up user-info request;
            // showUserInfo or getError closes it.
            MallUtils.showCancelableLoadingDialog(getActivity());
            logStore.saveObject("UserLoginBean", "UserLoginBean", userLoginBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marks the session as logged in before user info is fetched; the token, leaguer and phone
        // come from the register response.
        SealsApplication.isLogin = true;
        SealsApplication.token = userLoginBean.getToken();
        SealsApplication.leaguer = userLoginBean.getLeaguer();
        phone = userLoginBean.getPhone();
        SealsApplication.setPhone(phone);
        ((RegisterContract.RegisterPresenter) presenter).loadUserInfo();

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        MallUtils.cancelLoadingDialog();
        try {
            logStore.saveObject("UserInfoBean", "UserInfoBean", userInfoBean);
            // Prefers the custom invite code. If customizeInviteCode is null or empty,
            // getInviteCode() is used; any other value wins.
            if (MallUtils.isEmptyOrNullString(userInfoBean.getCustomizeInviteCode())) {
                SealsApplication.inviteCode = userInfoBean.getInviteCode();
            } else {
                SealsApplication.inviteCode = userInfoBean.getCustomizeInviteCode();
            }
            SealsApplication.memberId = String.valueOf(userInfoBean.getMemberId());
            // If saving or any step above throws, the exception is only printed, so onLoginSuccess
            // and finish are skipped and the activity stays open.
            SealsApplication.onLoginSuccess();
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPushResult(CommonBean commonBean) {
        // A push result only closes the loading dialog; the response body is not read.
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void getError(Throwable error) {
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String s) {

    }

    /**
     * An inner, non-static class, so it reads the fragment's current phone and presenter when a
     * broadcast arrives.
     */
    public class JpushReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("Alias");
            // Each broadcast sends the phone held at that moment: the intent's phone before
            // registration, the server's phone after it.
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            ((RegisterContract.RegisterPresenter) presenter).pushToMember(params);
        }
    }


}
