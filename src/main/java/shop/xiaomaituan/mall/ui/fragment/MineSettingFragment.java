/*
 * Drives the account settings screen. It fills the nickname and avatar from the locally cached
 * user record, then asks the presenter for the server-side settings. From here the user can bind
 * or unbind WeChat, sync the WeChat profile, bind a payout account, change the password, set a
 * WeChat ID, toggle push, clear the cache, log out or cancel the account. Presenter responses come
 * back through the SettingView callbacks, which update the views and shared fields such as
 * isWechatBound, presentType and wechatId. Child screens and the album, camera and crop chain
 * report back through onActivityResult, keyed by request and result codes.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GetSettingBean;
import shop.xiaomaituan.mall.bean.callback.UpdateHeadFaceBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.cache.CacheManager;
import shop.xiaomaituan.mall.contract.SettingContract;
import shop.xiaomaituan.mall.presenter.SettingPresenter;
import shop.xiaomaituan.mall.ui.activity.AboutActivity;
import shop.xiaomaituan.mall.ui.activity.AgreeMentActivity;
import shop.xiaomaituan.mall.ui.activity.AuthManageActivity;
import shop.xiaomaituan.mall.ui.activity.BindBankCardActivity;
import shop.xiaomaituan.mall.ui.activity.ChangePasswordActivity;
import shop.xiaomaituan.mall.ui.activity.SetNicknameActivity;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.RoundImageView;

/**
 * Acts both as the click listener for every registered row and as the view half of the settings
 * contract, so one instance routes user input to the presenter and receives its results.
 */
public class MineSettingFragment extends BaseFragment implements View.OnClickListener, SettingContract.SettingView {
    /**
     * Request codes for the avatar chain. They are kept apart from the 3001, 3003 and 3005 codes
     * used for child screens because onActivityResult tests both sets on every result.
     */
    private static final int CODE_ALBUM = 0x001;
    private static final int CODE_CAMERA = 0x002;
    private static final int CODE_CROP = 0x003;
    /**
     * Every BindView field is filled by ButterKnife in onCreateView and released by unbinder in
     * onDestroyView, so these views are only usable between those two calls.
     */
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.iv_minesetting_headimage)
    RoundImageView ivHeadimage;
    @BindView(R.id.ll_minesetting_nichen)
    LinearLayout llNichen;
    @BindView(R.id.tv_minesetting_nichen)
    TextView tvNichen;
    @BindView(R.id.rel_sync_wechat)
    RelativeLayout relSyncWechat;
    @BindView(R.id.ll_minesetting_head)
    LinearLayout llHead;
    @BindView(R.id.ll_minesetting_bindwc)
    LinearLayout llBindwc;
    @BindView(R.id.tv_minesetting_state)
    TextView tvState;
    @BindView(R.id.ll_minesetting_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_minesetting_present)
    LinearLayout llPresent;
    @BindView(R.id.ll_minesetting_notic)
    LinearLayout llNotic;
    @BindView(R.id.iv_minesetting_alipay)
    ImageView ivAlipay;
    @BindView(R.id.cb_minesetting_notice)
    CheckBox cbNotice;
    @BindView(R.id.ll_minesetting_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_minesetting_cache)
    TextView tvCache;
    @BindView(R.id.ll_minesetting_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_minesetting_logoffaccount)
    LinearLayout ll_minesetting_logoffaccount;
    @BindView(R.id.ll_minesetting_agreement)
    LinearLayout ll_minesetting_agreement;
    @BindView(R.id.ll_minesetting_privacy)
    LinearLayout ll_minesetting_privacy;
    @BindView(R.id.tv_minesetting_loginout)
    TextView tvLoginout;
    @BindView(R.id.tv_minesetting_present)
    TextView tvPresent;
    @BindView(R.id.tv_minesetting_setwechatid)
    TextView tvMinesettingSetwechatid;
    @BindView(R.id.ll_minesetting_setwechatid)
    LinearLayout llMinesettingSetwechatid;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView releases the
     * bound views.
     */
    Unbinder unbinder;
    /**
     * Read once in initDate from the "Login" cache helper under the key "UserInfoBean" to fill the
     * nickname and avatar.
     */
    private UserInfoBean userInfo;
    /**
     * Mirrors the "isPush" flag in the "JPush" preferences, which defaults to true when it was
     * never stored.
     */
    private boolean pushEnabled = true;
    /**
     * Wraps the "Login" cache store; logout and account cancellation both clear it after resetting
     * the global login state.
     */
    private CacheHelper mCacheHelper;
    private SharedPreferences mPreferences;

    /**
     * Delegates to createPresenter, so each call yields a new SettingPresenter bound to this view;
     * the rest of the class reaches it through the inherited presenter field with a cast.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static MineSettingFragment newInstance() {
        return new MineSettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_minesetting;
    }

    /**
     * Applies the settings response. An isBindingWX value of 1 marks WeChat as bound and shows its
     * nickname. A payout account of "0" means none is bound, for example hiding the payout icon,
     * showing "立即绑定" and setting presentType to "1". Any other value is masked by
     * MallUtils.maskMiddle, and presentType becomes "2". It ends by closing the loading dialog
     * opened in initDate or after a sync.
     */
    @Override
    public void showSetting(GetSettingBean bean) {
        // Kept so that tapping the WeChat ID row can hand the current value to
        // SetNicknameActivity.
        wechatId = bean.getWechatId();//微信号
        //绑定微信
        if (bean.getIsBindingWX() == 1) {
            isWechatBound = true;
            tvState.setText(bean.getWechatNickname());
        } else {
            isWechatBound = false;
            tvState.setText("立即绑定");
        }
        //提现账号
        if (bean.getPresentAccoun().equals("0")) {
            ivAlipay.setVisibility(View.GONE);
            tvPresent.setText("立即绑定");
            // presentType travels as the "type" extra to BindBankCardActivity, which tells that
            // screen whether an account already exists.
            presentType = "1";
        } else {
            ivAlipay.setVisibility(View.VISIBLE);
            tvPresent.setText(MallUtils.maskMiddle(bean.getPresentAccoun()));
            presentType = "2";
        }
        //设置微信号
        if (MallUtils.isValidString(bean.getWechatId())) {
            tvMinesettingSetwechatid.setText(bean.getWechatId());
        } else {
            tvMinesettingSetwechatid.setText("设置微信号便于直属会员联系");
        }

        // The literal is compared first, so a missing flag hides the logoff row instead of
        // throwing.
        if ("1".equals(bean.getIsShowLogoff())) {
            ll_minesetting_logoffaccount.setVisibility(View.VISIBLE);
        } else {
            ll_minesetting_logoffaccount.setVisibility(View.GONE);
        }
        MallUtils.cancelLoadingDialog();
    }

    /**
     * Shared failure path for every presenter request: it closes the loading dialog and shows the
     * same timeout toast whatever the exception was.
     */
    @Override
    public void getError(Throwable ex) {
        MallUtils.cancelLoadingDialog();
        com.blankj.utilcode.util.ToastUtils.showShort("网络连接超时");
    }

    /**
     * Progress is shown through MallUtils loading dialogs instead, so these contract hooks do
     * nothing.
     */
    @Override
    public void startProgressDialog(String msg) {
        
    }

    @Override
    public void hidingProgressDialog() {
        
    }

    /**
     * Only reports the server message; the cropped bitmap was already placed in the avatar view
     * before the upload, so a failed upload leaves it displayed.
     */
    @Override
    public void showHeadFaceResult(UpdateHeadFaceBean bean) {
        MallUtils.cancelLoadingDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(bean.getRetMsg());
    }

    /**
     * A retFlag of "1" means success. The nickname shown comes from wechatNickname, which
     * bindWechat stores from the WeChat profile before sending the bind request.
     */
    @Override
    public void showBindWechatResult(CommonBean commonBean) {
        if (commonBean.getRetFlag().equals("1")) {
            isWechatBound = true;
            com.blankj.utilcode.util.ToastUtils.showShort("绑定成功");
            tvState.setText(wechatNickname);
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(commonBean.getRetMsg());
        }
    }

    /**
     * When checkResult accepts the sync response, the settings are reloaded so that showSetting
     * redraws the binding state and WeChat ID.
     */
    @Override
    public void showWechatSyncResult(CommonBean commonBean) {
        if (checkResult(commonBean, "微信资料同步成功")) {
            SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) this.presenter;
            presenter.loadSettings();
        }
    }

    /**
     * On success, flips isWechatBound back so the next tap on the row starts a bind instead of the
     * unbind dialog.
     */
    @Override
    public void showUnbindWechatResult(CommonBean commonBean) {
        if (commonBean.getRetFlag().equals("1")) {
            isWechatBound = false;
            com.blankj.utilcode.util.ToastUtils.showShort("解绑成功");
            tvState.setText("立即绑定");
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(commonBean.getRetMsg());
        }

    }

    /**
     * On success, logs out of Baichuan, clears the global login fields and the "Login" cache, and
     * removes the local WeChat authorization. It then dismisses the logoff dialog and finishes
     * with result 3009. On failure it only closes the loading dialog, leaving the logoff dialog
     * open for another try.
     */
    @Override
    public void showLogoffResult(CommonBean commonBean) {
        MallUtils.cancelLoadingDialog();
        if (commonBean.getRetFlag().equals("1")) {
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    com.blankj.utilcode.util.ToastUtils.showShort("账号注销成功 ");
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            // The Baichuan and Umeng calls around this block report through callbacks that are not
            // awaited, so the local state is reset and the activity finishes regardless of their
            // outcome.
            SealsApplication.isLogin = false;
            SealsApplication.token = "";
            SealsApplication.userLevel = 0;
            SealsApplication.clearLoginInfo();
            mCacheHelper.clear();
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                }
            });
            // Dismissed here before finishing so the dialog window does not outlive the activity;
            // nulling it makes a later showLogoffDialog rebuild it.
            if (logoffDialog != null) {
                logoffDialog.dismiss();
                logoffDialog = null;
            }
            // Same result code as showLogoutResult, so the caller handles logout and account
            // cancellation alike.
            Intent intent = new Intent();
            getActivity().setResult(3009, intent);
            getActivity().finish();
        }
    }

    /**
     * Mirrors showLogoffResult without touching the loading dialog, since the logout confirmation
     * never opens one. A failed logout shows nothing and keeps the screen open.
     */
    @Override
    public void showLogoutResult(CommonBean commonBean) {
        if (commonBean.getRetFlag().equals("1")) {
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    Toast.makeText(getContext(), "登出成功 ", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            SealsApplication.isLogin = false;
            SealsApplication.token = "";
            SealsApplication.userLevel = 0;
            SealsApplication.clearLoginInfo();
            mCacheHelper.clear();
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                }
            });

            Intent intent = new Intent();
            getActivity().setResult(3009, intent);
            getActivity().finish();
        }
    }

    /**
     * Order matters here. mCacheHelper and mPreferences must exist before userInfo and pushEnabled
     * are read from them. The checkbox is set from pushEnabled before its change listener is
     * installed, so restoring the saved state neither toggles push nor shows a toast.
     */
    @Override
    public void initDate() {
        tvTitle.setText("设置");
        try {
            // Failures are swallowed both here and in getCacheSize, which returns null when the
            // size cannot be computed.
            tvCache.setText(getCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Centers every later ToastUtils toast on this screen; the toast helpers below set the
        // same gravity again before each custom toast.
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        mCacheHelper = new CacheHelper(getActivity(), "Login");
        mPreferences = getActivity().getSharedPreferences("JPush", Context.MODE_PRIVATE);
        userInfo = (UserInfoBean) mCacheHelper.readObject("UserInfoBean", "UserInfoBean");
        pushEnabled = mPreferences.getBoolean("isPush", true);
        tvNichen.setText(userInfo.getNickName());
        ImageLoader.loadImage(getActivity(), userInfo.getHeadFace(), ivHeadimage, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        // A userLevel of 0 hides the payout row, so its click path is only reachable for other
        // levels.
        if (SealsApplication.userLevel == 0) {
            llPresent.setVisibility(View.GONE);
        } else {
            llPresent.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(this);
        llBindwc.setOnClickListener(this);
        llPassword.setOnClickListener(this);
        llPresent.setOnClickListener(this);
        // The checkbox click reaches onClick's default branch; the real work happens in the
        // checked-change listener installed below.
        cbNotice.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        tvLoginout.setOnClickListener(this);
        relSyncWechat.setOnClickListener(this);
        llMinesettingAuth.setOnClickListener(this);
        llMinesettingSetwechatid.setOnClickListener(this);
        ll_minesetting_logoffaccount.setOnClickListener(this);
        ll_minesetting_agreement.setOnClickListener(this);
        ll_minesetting_privacy.setOnClickListener(this);
        cbNotice.setChecked(pushEnabled);
        // Persists the new state under "isPush" and resumes or stops push at once. commit writes
        // synchronously, so the stored flag matches the switch before the toast appears.
        cbNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferences.Editor editor = mPreferences.edit();
                if (b) {
                    editor.putBoolean("isPush", true);
                    SealsApplication.resumePush();
                    com.blankj.utilcode.util.ToastUtils.showShort("开启");
                } else {
                    editor.putBoolean("isPush", false);
                    //推送
                    SealsApplication.stopPush();
                    com.blankj.utilcode.util.ToastUtils.showShort("关闭");
                }
                editor.commit();
            }
        });
        // Closed again by showSetting on success or by getError on failure.
        MallUtils.showLoadingDialog(getActivity());
        SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) this.presenter;
        presenter.loadSettings();
    }

    /**
     * Returns the formatted total from CacheManager, or null when reading it throws.
     */
    private String getCacheSize() {
        try {
            return CacheManager.getInstance().getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the memory cache on the calling thread, then the disk cache on a new thread, and
     * posts the toast and refreshed size back to the UI thread. The activity is captured up front
     * so the background thread does not call getActivity after the fragment may have detached.
     */
    private void clearCache() {
        CacheManager.getInstance().clearMemoryCache(getContext());
        final Activity activity = getActivity();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CacheManager.getInstance().clearDiskCache(activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMsg("缓存清除成功");
                            // ButterKnife's unbind sets bound fields to null, so this check skips
                            // the label update when the view was destroyed while the disk clear
                            // was still running.
                            if (tvCache != null) {
                                tvCache.setText(getCacheSize());
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands this fragment to the presenter as its view, so presenter results land in the
     * SettingView callbacks above.
     */
    public SettingContract.SettingPresenter createPresenter() {
        return new SettingPresenter(this);

    }

    /**
     * Releases the Umeng instance and the ButterKnife bindings. It also dismisses any open logoff
     * dialog so its window is not left attached after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UMShareAPI.get(getActivity()).release();
        MallUtils.applyToastStyle(getActivity());
        unbinder.unbind();
        if (logoffDialog != null) {
            logoffDialog.dismiss();
            logoffDialog = null;
        }
    }

    /**
     * Entries gated by MallUtils.isNetworkAvailable show the timeout toast when offline and do
     * nothing else. The nickname and head cases are empty and never receive clicks, since initDate
     * registers no listener for them. Back returns the current nickname with result 3002.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include:
                Intent intent = new Intent();
                intent.putExtra("nickname", tvNichen.getText().toString().trim());
                getActivity().setResult(3002, intent);
                getActivity().finish();
                break;
            case R.id.ll_minesetting_nichen:
                break;
            case R.id.rel_sync_wechat:
                startWechatSync();
                break;
            case R.id.ll_minesetting_head:
                break;
            // isWechatBound decides the flow: bound opens the unbind confirmation, unbound starts
            // the WeChat authorization for binding.
            case R.id.ll_minesetting_bindwc:
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    if (isWechatBound) {
                        showUnbindDialog();
                    } else {
                        bindWechat();
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("网络连接超时");
                }
                break;
            // presentType is set by showSetting or by a successful return from this screen, and
            // picks how BindBankCardActivity opens.
            case R.id.ll_minesetting_present:
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), BindBankCardActivity.class).putExtra("type", presentType), 3005);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_minesetting_about:
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("网络连接超时");
                }

                break;
            case R.id.ll_minesetting_password:
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), ChangePasswordActivity.class), 3003);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_minesetting_clear:
                showConfirmDialog(1);
                break;
            case R.id.tv_minesetting_loginout:
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    showConfirmDialog(2);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_minesetting_logoffaccount:
                showLogoffDialog();
                break;
            case R.id.ll_minesetting_auth:
                startActivity(new Intent(getActivity(), AuthManageActivity.class));
                break;
            // Reuses the intent variable declared in the back case; a switch body shares one
            // scope, so the later cases only reassign it.
            case R.id.ll_minesetting_setwechatid:
                intent = new Intent(getActivity(), SetNicknameActivity.class);
                intent.putExtra("wechatId", wechatId);
                startActivityForResult(intent, 3001);
                break;
            // The agreement and privacy rows open the same activity with different titles and
            // share request code 3001 with the WeChat ID screen.
            case R.id.ll_minesetting_agreement:
                intent = new Intent(getActivity(), AgreeMentActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://api.mall.example/h5/privacyAgreement.do");
                startActivityForResult(intent, 3001);
                break;
            case R.id.ll_minesetting_privacy:
                intent = new Intent(getActivity(), AgreeMentActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://api.mall.example/h5/privacyAgreement.do");
                startActivityForResult(intent, 3001);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the WeChat profile sync. Each completion overwrites openId, unionId, userPic and
     * userName from the Umeng result keys and sends them to the presenter, whose answer arrives in
     * showWechatSyncResult.
     */
    UMAuthListener wechatAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Closes any loading dialog before the presenter call; error and cancel leave the
            // dialog state alone and only toast.
            MallUtils.cancelLoadingDialog();
            openId = map.get("openid");
            unionId = map.get("unionid");
            userPic = map.get("iconurl");
            userName = map.get("name");
            //个人资料
            HashMap<String, String> params = new HashMap<>();
            params.put("openId", openId);//微信唯一标识
            params.put("unionId", unionId);//开发平台唯一标识
            params.put("userPic", userPic);//头像
            params.put("userName", userName);//昵称
            SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) MineSettingFragment.this.presenter;
            presenter.syncWechatProfile(params);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            com.blankj.utilcode.util.ToastUtils.showShort("微信资料同步失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            com.blankj.utilcode.util.ToastUtils.showShort("取消了微信资料同步");
        }
    };


    /**
     * Setting isNeedAuthOnGetUserInfo to true makes Umeng authorize again before returning user
     * info, so each sync fetches the current WeChat profile.
     */
    private void startWechatSync() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, wechatAuthListener);
    }

    /**
     * Child-screen results are matched as request and result pairs: (3001, 3002) shows the
     * returned WeChat ID, (3003, 3004) confirms a password change and (3005, 3006) shows the
     * masked new card with presentType set to "2". The switch below then handles the avatar codes,
     * which never collide with these pairs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001 && resultCode == 3002) {
            tvMinesettingSetwechatid.setText(data.getStringExtra("wechatId"));
            showSettingToast();
        }
        if (requestCode == 3003 && resultCode == 3004) {
            showSettingToast();
        }
        if (requestCode == 3005 && resultCode == 3006) {
            String card = data.getStringExtra("card");
            ivAlipay.setVisibility(View.VISIBLE);
            tvPresent.setText(MallUtils.maskMiddle(card));
            presentType = "2";
            showBindCardToast();
        }

        switch (requestCode) {
            case CODE_ALBUM:
                // -1 is Activity.RESULT_OK; a cancelled pick or capture simply ends the chain.
                if (resultCode == -1) {
                    startCrop(data.getData());
                }
                break;
            case CODE_CAMERA:
                if (resultCode == -1) {
                    // From API 24 a file URI passed to another app throws FileUriExposedException,
                    // so the photo is offered to the crop app as a FileProvider content URI
                    // instead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        startCrop(FileProvider.getUriForFile(getActivity(), "com.mtgg.mall", photoFile));
                    } else {
                        startCrop(Uri.fromFile(photoFile));
                    }
                }
                break;
            // The crop app writes its output to tempImageUri. The result is decoded from there,
            // re-saved as "crop.jpg" in external storage, uploaded and shown in the avatar view. A
            // missing output file is caught and leaves the avatar unchanged.
            case CODE_CROP:
                if (resultCode == -1) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(tempImageUri));
                        uploadHeadImage(saveBitmap("crop", bitmap));//保存我的头像
                        ivHeadimage.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }


    /*******
     * 头像选择
     *****************************/
    private File photoFile;
    private Uri tempImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");

    /**
     * Writes the bitmap into the external storage root as filename plus ".jpg", so "crop" becomes
     * crop.jpg and replaces any earlier file. It returns null when writing fails, which
     * uploadHeadImage treats as having no file part.
     */
    public File saveBitmap(String filename, Bitmap bitmap) {
        File dirPath = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        String fullFileName = filename + ".jpg";
        File file = new File(dirPath, fullFileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * One bottom sheet serves two actions: type 1 clears the cache, and any other type logs out.
     * It is not cancelable, so it can only be closed with its two buttons.
     */
    private void showConfirmDialog(int type) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dia_set_clear, null);
        TextView tvSure = view.findViewById(R.id.tv_set_clear_sure_dialog);
        TextView tvDis = view.findViewById(R.id.tv_set_clear_dis_dialog);
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        if (type == 1) {
            tvSure.setText("确定");
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearCache();
                    dialog.cancel();
                }

            });
        } else {
            tvSure.setText("退出登录");
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the logout request; the result arrives in
                    // showLogoutResult, which finishes the activity on success.
                    dialog.cancel();
                    SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) MineSettingFragment.this.presenter;
                    presenter.logout();
                }

            });
        }

        tvDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }

        });

        dialog.show();
    }

    /**
     * A timestamp file name gives each capture a new file. The camera writes into photoFile
     * through EXTRA_OUTPUT, and the CODE_CAMERA branch reads it back from there.
     */
    private void takePhoto() {
        photoFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= 24) {
            getImageByCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.mtgg.mall", photoFile));
        } else {
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(getImageByCamera, CODE_CAMERA);
    }

    /**
     * Opens the system image picker; the chosen image's URI comes back as the result data under
     * CODE_ALBUM and is passed straight to startCrop.
     */
    private void pickImage() {
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, CODE_ALBUM);
    }


    /**
     * Requests a 1:1 crop scaled to 300 by 300 pixels, written to tempImageUri. The read and write
     * grants let the crop app open content URIs from FileProvider and write the output.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent(("com.android.camera.action.CROP"));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);//将剪切的图片保存到目标Uri中
        startActivityForResult(intent, CODE_CROP);
    }


    /**
     * Registered in initDate; a tap opens AuthManageActivity without a network check.
     */
    @BindView(R.id.ll_minesetting_auth)
    LinearLayout llMinesettingAuth;
    /**
     * Stays null until showSetting or a bound card sets it to "1" or "2".
     */
    private String presentType;
    /**
     * Filled by the sync listener on each completed WeChat authorization and sent as the profile
     * parameters.
     */
    private String openId,unionId,userName,userPic;
    private String wechatId, wechatNickname;
    /**
     * Starts false, is set from the settings response, and is flipped by the bind and unbind
     * results.
     */
    private boolean isWechatBound=false;
    /**
     * Built lazily once by showLogoffDialog and reused; it is set back to null when dismissed
     * after a successful cancellation or in onDestroyView.
     */
    private Dialog logoffDialog;

    /**
     * Shows the loading dialog that showHeadFaceResult or getError closes. A null or empty file
     * leaves the map empty, and the request is still sent.
     */
    private void uploadHeadImage(File file) {
        MallUtils.showLoadingDialog(getActivity());
        HashMap<String, RequestBody> multipartBodyParts = new HashMap<>();
        if (file != null && file.length() > 0) {
            // The key from contentDisposition carries the file name, for example "file\";
            // filename=\"crop.jpg", alongside the file body.
            multipartBodyParts.put(contentDisposition("file", file.getName()), toMultipartBody(file));
        }
        SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) MineSettingFragment.this.presenter;
        presenter.uploadHeadFace(multipartBodyParts);
    }

    /**
     * Wraps a file as a multipart/form-data request body
     *
     * @param file
     * @return request body of the file
     */
    public static RequestBody toMultipartBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }


    /**
     * Create a content disposition
     *
     * @param key
     * @param fileName
     * @return content disposition
     */
    public static String contentDisposition(String key, String fileName) {
        // For key "file" and file name "crop.jpg" this returns file"; filename="crop.jpg, with no
        // outer quotes; the enclosing quotes come from whatever wraps the key.
        return key + "\"; filename=\"" + fileName;
    }

    /**
     * Forces a fresh WeChat authorization, then sends the union ID, open ID and nickname to the
     * presenter. The nickname is kept in wechatNickname so showBindWechatResult can display it
     * once the server confirms.
     */
    private void bindWechat() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                wechatNickname = map.get("name");
                //检测微信绑定
                HashMap<String, String> params = new HashMap<>();
                params.put("wxUnionId", map.get("unionid"));
                params.put("wxOpenId", map.get("openid"));
                params.put("wxNikeName", wechatNickname);// 微信昵称
                SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) MineSettingFragment.this.presenter;
                presenter.bindWechat(params);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                com.blankj.utilcode.util.ToastUtils.showShort("拉取授权失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                com.blankj.utilcode.util.ToastUtils.showShort("取消了");
            }
        });
    }

    /**
     * Removes the local Umeng authorization first and asks the server to unbind only once that
     * completes. On error or cancel the server binding is left as it was.
     */
    private void unbindWechat() {
        UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) MineSettingFragment.this.presenter;
                presenter.unbindWechat();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                com.blankj.utilcode.util.ToastUtils.showShort("拉取授权失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                com.blankj.utilcode.util.ToastUtils.showShort("取消了");
            }
        });
    }

    /**
     * The tv_btn_look button only closes the dialog, while tv_btn_cancel closes it and starts the
     * unbind. Being non-cancelable, the dialog ignores back presses and outside taps.
     */
    private void showUnbindDialog() {
        final View view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_bindwechat, null);
        final TextView tvLook = view.findViewById(R.id.tv_btn_look);
        TextView tvCancel = view.findViewById(R.id.tv_btn_cancel);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setView(view);
        dialog.setCancelable(false);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                unbindWechat();
            }
        });

    }

    /**
     * Agreement toggle inside the logoff dialog; kept as a field so each reopening can reset its
     * image.
     */
    TextView mTvCheckDialog;


    /**
     * Must be true before the confirm button sends the cancellation request; it is reset to false
     * every time the dialog is shown.
     */
    boolean logoffAgreed = false;

    /**
     * Builds the cancellation dialog on first use and reuses it later. Confirming sends
     * logoffAccount only after the agreement toggle is checked; otherwise it shows a reminder
     * toast. Success is handled in showLogoffResult, which dismisses the dialog and finishes the
     * screen.
     */
    private void showLogoffDialog() {
        if (logoffDialog == null) {
            final View view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_loginoff, null);
            final TextView tvLook = view.findViewById(R.id.tv_btn_look);
            TextView tvCancel = view.findViewById(R.id.tv_btn_cancel);
            mTvCheckDialog = view.findViewById(R.id.tv_check_dialog);
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setView(view);
            dialog.setCancelable(false);
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button only closes the dialog; the view stays cached, so the next call
                    // shows it again without rebuilding.
                    logoffDialog.cancel();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (logoffAgreed) {
                        MallUtils.showLoadingDialog(getActivity());
                        SettingContract.SettingPresenter presenter = (SettingContract.SettingPresenter) MineSettingFragment.this.presenter;
                        presenter.logoffAccount();
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("请确认已知晓账号注销后数据清空且无法恢复。");
                    }
                }
            });

            mTvCheckDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the flag and swaps the chosen and unchosen images so the
                    // toggle matches the state.
                    logoffAgreed = !logoffAgreed;
                    if (logoffAgreed) {
                        mTvCheckDialog.setBackgroundResource(R.mipmap.message_choose);
                    } else {
                        mTvCheckDialog.setBackgroundResource(R.mipmap.message_unchoose);
                    }
                }
            });

            logoffDialog
                    = dialog.create();
            logoffDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Runs on both fresh and reused dialogs, so the agreement must be checked again every time
        // the dialog opens.
        if (mTvCheckDialog != null) {
            logoffAgreed=false;
            mTvCheckDialog.setBackgroundResource(R.mipmap.message_unchoose);
        }
        logoffDialog.show();


    }


    /**
     * Shows a fixed custom layout as a centered toast; it is used after the WeChat ID or password
     * screens return successfully.
     */
    private void showSettingToast() {
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().show(View.inflate(getActivity(), R.layout.toast_setting, null));
    }

    /**
     * Same pattern with the bind-card layout, shown after the payout account screen returns a
     * card.
     */
    private void showBindCardToast() {
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().show(View.inflate(getActivity(), R.layout.toast_bindcard, null));
    }

    /**
     * Lets the base class inflate the layout from getLayoutId, then binds the annotated fields to
     * it; everything touching views depends on this binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
