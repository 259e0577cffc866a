/*
 * Runs the login screen, which offers WeChat sign-in through the UMShare SDK and SMS sign-in
 * through a separate activity, then records the session in SealsApplication statics and in a
 * CacheHelper cache named "Login". WeChat authorization fills the openId, unionId, avatar and
 * nickname fields and hands them to the presenter's loginByWechat. showWechatLogin then branches
 * on the bind flag to bind a phone, sign in directly, or register. A sign-in made here ends in
 * loadUserInfo, and showUserInfo finishes the host activity with result code 1002. cacheManager is
 * created in initDate, so the callbacks that write to the cache rely on initDate having run first.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.contract.WechatLoginContract;
import shop.xiaomaituan.mall.presenter.LoginPresenter;
import shop.xiaomaituan.mall.ui.activity.BindPhoneActivity;
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;
import shop.xiaomaituan.mall.ui.activity.UserSmsLoginActivity;
import shop.xiaomaituan.mall.utils.ActivityNavigator;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Acts as the view side of the WeChat login contract: the presenter calls back into
 * showLoginResult, showWechatLogin, showUserInfo and getError, and this class casts its presenter
 * field back to the contract type to issue requests.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, WechatLoginContract.WechatLoginView{


    Unbinder unbinder;

    @BindView(R.id.rel_bg)
    RelativeLayout relBg;          //背景框
    @BindView(R.id.iv_back)
    ImageView ivBack;           //后退
    @BindView(R.id.tv_wechatlogin)
    TextView tvWechatlogin;     //微信登录
    @BindView(R.id.tv_smslogin)
    TextView tvSmslogin;        //短信登录


    private String openId;      //获取用户信息（唯一标识）
    private String unionId;     //同一用户在一个开放平台下的唯一标识
    private String  wechatPic;  //微信头像
    private String wechatNickname;//微信名字
    private UserLoginBean userLogin;
    private CacheHelper cacheManager;
    /**
     * Read from the host intent in initDate; it decides whether leaving this screen resets the app
     * or just closes the activity.
     */
    private boolean restart;
    private boolean ready = false;



    /**
     * Both the back arrow and the hardware back key send message 1 here, so the two exits follow
     * the same rule.
     */
    private Handler restartHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // When started with restart, the session statics, the stored login info and the
            // "Login" cache are all wiped before moving to MainActivity, so the app comes back
            // logged out; otherwise only the host activity is finished, if it is still attached.
            if (msg.what == 1 && restart) {
                MallUtils.cancelLoadingDialog();
                SealsApplication.isLogin = false;
                SealsApplication.token = "";
                SealsApplication.leaguer = 0;
                SealsApplication.clearLoginInfo();
                cacheManager.clear();
                ActivityNavigator.getInstance().navigateTo(MainActivity.class, false);
            } else if (msg.what == 1 && getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.frag_login;
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }


    @Override
    public void initDate() {
        // Defaults to false when the extra is absent; getActivity() must be non-null at this
        // point.
        restart = getActivity().getIntent().getBooleanExtra("restart", false);
        cacheManager = new CacheHelper(getActivity(), "Login");
        ViewGroup.LayoutParams vp = relBg.getLayoutParams();
        vp.width = ScreenUtils.getScreenWidth();
        // Keeps the banner at a 25:14 ratio of the screen width, e.g. a width of 1080 gives 1080 *
        // 14 / 25 = 604 after integer division.
        vp.height = ScreenUtils.getScreenWidth() * 14 / 25;
        relBg.setLayoutParams(vp);
        bindClickListeners();
    }

    /**
     * Consumes only the first back-key event (repeat count 0) and routes it through the handler;
     * any other key returns false so the caller can handle it.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            restartHandler.sendEmptyMessage(1);
            return true;
        }
        return false;
    }

    private void bindClickListeners() {
        ivBack.setOnClickListener(this);
        tvWechatlogin.setOnClickListener(this);
        tvSmslogin.setOnClickListener(this);
    }

    public WechatLoginContract.WechatLoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views come from the inflated layout;
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SDK instance is released here, before the views are unbound.
        UMShareAPI.get(getActivity()).release();
        unbinder.unbind();
    }
    public void onClick( View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.iv_back:             //返回上一界面
                restartHandler.sendEmptyMessage(1);
                break;
            case R.id.tv_wechatlogin:      //跳转微信登录界面
                // WeChat installation is checked before the network, so each failure shows its own
                // toast and the authorization never starts.
                if(MallUtils.isWeChatInstalled(getActivity())){
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        startWechatLogin();
                    } else {
                        ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                    }
                }else{
                    ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
                }
                break;
            case R.id.tv_smslogin:        //跳转短信登录界面
                Intent intent = new Intent(getActivity(), UserSmsLoginActivity.class);
                // Request code 1001 is shared with the bind-phone and register screens, so
                // onActivityResult tells them apart only by result code.
                startActivityForResult(intent,1001);
                break;
        }
    }
    //登录相关界面返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1004 and 5002 are handled the same way: show the loading dialog and fetch
        // the profile, which then finishes the activity in showUserInfo. Code 1005 finishes at
        // once with 1002. Any other code leaves this screen open.
        if (requestCode == 1001 && resultCode == 1004) {
            MallUtils.showLoadingDialog(getActivity());
            ((WechatLoginContract.WechatLoginPresenter)presenter).loadUserInfo();
        }
        if(requestCode == 1001 && resultCode == 5002) {
            MallUtils.showLoadingDialog(getActivity());
            ((WechatLoginContract.WechatLoginPresenter)presenter).loadUserInfo();
        }
        if(requestCode == 1001 && resultCode == 1005) {
            Intent intent1 = new Intent();
            getActivity().setResult(1002, intent1);
            getActivity().finish();
        }
    }

    private void startWechatLogin() {
        UMShareConfig config = new UMShareConfig();
        // 获取用户信息时每次都重新授权
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set before getPlatformInfo so that authorization is requested again on
        // this call.
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * On success, the four WeChat values are sent to the presenter under the keys openId, unionId,
     * wechatPic and wechatNickname.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //调用微信登录接口，去后台正式登录
            //获取用户的唯一标识，用于登录
            openId = map.get("openid");
            // These are kept in fields because showWechatLogin later forwards them to the bind or
            // register screen.
            unionId = map.get("unionid");
            wechatPic = map.get("iconurl");
            wechatNickname = map.get("name");
            HashMap<String, String> parmsCode = new HashMap<>();
            parmsCode.put("openId", openId);
            parmsCode.put("unionId", unionId);
            parmsCode.put("wechatPic", wechatPic);
            parmsCode.put("wechatNickname", wechatNickname);
            ((WechatLoginContract.WechatLoginPresenter)presenter).loginByWechat(parmsCode);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The toast text is a fixed prefix followed by the SDK's error message.
            ToastUtils.showShort("\u5931\u8d25\uff1a" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort("\u53d6\u6d88\u4e86");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void startProgressDialog(String msg) {

    }
    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // The loading dialog is closed on failure so it does not stay on screen.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    @Override
    public void showLoginResult(UserLoginBean userLogin) {
        // A cache failure is only logged; the session statics below are still set and login
        // continues.
        try {
            cacheManager.saveObject("UserLoginBean", "UserLoginBean",userLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored so that showUserInfo can return it to the caller in the result intent.
        this.userLogin = userLogin;
        SealsApplication.isLogin = true;
        SealsApplication.leaguer = userLogin.getLeaguer();
        SealsApplication.token = userLogin.getToken();
        SealsApplication.setPhone(String.valueOf(userLogin.getPhone()));
        ((WechatLoginContract.WechatLoginPresenter)presenter).loadUserInfo();
    }

    @Override
    public void showWechatLogin(WechatLoginBean wechatLogin) {
        // Flag "2" sends the user to bind a phone with openId and unionId. Flag "1" signs in
        // directly. Flag "0" opens registration with regType "2", all four WeChat values and the
        // invitation code. Any other value, including null, does nothing.
        if ("2".equals(wechatLogin.isIsBunder())) {
            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("unionId", unionId);
            startActivityForResult(intent,1001);
        } else if ("1".equals(wechatLogin.isIsBunder())) {
            // Copies the WeChat response into a UserLoginBean and then follows the same steps as
            // showLoginResult: cache, statics, then loadUserInfo.
            UserLoginBean userLogin = new UserLoginBean();
            userLogin.setLeaguer(wechatLogin.getLeaguer());
            userLogin.setMemberId(wechatLogin.getMemberId());
            userLogin.setNickName(wechatLogin.getNickName());
            userLogin.setToken(wechatLogin.getToken());
            userLogin.setPhone(wechatLogin.getPhone());
            userLogin.setUserPic(wechatLogin.getUserPic());
            try {
                cacheManager.saveObject("UserLoginBean", "UserLoginBean",userLogin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.userLogin = userLogin;
            SealsApplication.isLogin = true;
            SealsApplication.leaguer = userLogin.getLeaguer();
            SealsApplication.token = userLogin.getToken();
            SealsApplication.setPhone(String.valueOf(userLogin.getPhone()));
            ((WechatLoginContract.WechatLoginPresenter)presenter).loadUserInfo();
        } else if ("0".equals(wechatLogin.isIsBunder())) {
            Intent intent = new Intent(getActivity(), UserRegisterActivity.class);
            intent.putExtra("regType", "2");
            intent.putExtra("openId", openId);
            intent.putExtra("unionId", unionId);
            intent.putExtra("wechatPic", wechatPic);
            intent.putExtra("wechatNickname", wechatNickname);
            intent.putExtra("invitationCode", wechatLogin.getInvitationCode());
            startActivityForResult(intent,1001);
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // This is the last step of every sign-in path, so the loading dialog opened earlier is
        // closed here.
        MallUtils.cancelLoadingDialog();
        try {
            cacheManager.saveObject("UserInfoBean", "UserInfoBean",userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The custom invite code is used when it is non-empty; otherwise the default invite code
        // is used.
        if (MallUtils.isEmptyOrNullString(userInfo.getCustomizeInviteCode())) {
            SealsApplication.inviteCode = userInfo.getInviteCode();
        } else {
            SealsApplication.inviteCode = userInfo.getCustomizeInviteCode();
        }
        SealsApplication.memberId = String.valueOf(userInfo.getMemberId());
        Intent intent = new Intent();
        // userLogin is set only by showLoginResult or the flag "1" branch, so after an SMS-login
        // result it holds whatever those last stored, or null if neither ran.
        intent.putExtra("bean",userLogin);
        // 1002 is the same success code the 1005 branch returns, so the caller sees one code for a
        // finished login.
        getActivity().setResult(1002, intent);

        getActivity().finish();

    }
}
