/*
 * Shows the "mine" screen: the user's profile, earnings, invite code and shortcuts to orders,
 * messages, settings and withdrawal. refreshUserInfo runs from initDate (via bindClickListeners)
 * and from every onResume. When logged in it asks the CashContract presenter for user info, and
 * the result comes back through showCashUser. That callback fills the views, caches the bean and
 * writes the level, invite code and apply account into static fields on SealsApplication.
 * applyLevelVisibility reads that level, and the withdraw click reads the apply account.
 * Withdrawal status arrives through showCashStatus, which picks one of three dialog or navigation
 * paths.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.contract.CashContract;
import shop.xiaomaituan.mall.presenter.UserInfoPresenter;
import shop.xiaomaituan.mall.ui.activity.AgreeServiceActivity;
import shop.xiaomaituan.mall.ui.activity.ApplyCashActivity;
import shop.xiaomaituan.mall.ui.activity.ApplyCashDetailActivity;
import shop.xiaomaituan.mall.ui.activity.BindBankCardActivity;
import shop.xiaomaituan.mall.ui.activity.HelperCenterActivity;
import shop.xiaomaituan.mall.ui.activity.InvitationFriendActivity;
import shop.xiaomaituan.mall.ui.activity.MemberActivity;
import shop.xiaomaituan.mall.ui.activity.MessageCenterActivity;
import shop.xiaomaituan.mall.ui.activity.MineSettingActivity;
import shop.xiaomaituan.mall.ui.activity.MyOrderActivity;
import shop.xiaomaituan.mall.ui.activity.MyProfitActivity;
import shop.xiaomaituan.mall.ui.activity.NoticeActivity;
import shop.xiaomaituan.mall.ui.activity.OnlineServiceActivity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.RoundImageView;

/**
 * 我的
 */
public class MineFragment extends BaseFragment
        implements View.OnClickListener, CashContract.CashView {

    /**
     * ButterKnife fills these in onCreateView and clears them in onDestroyView, so touch them only
     * between those two calls. The "svip" views belong to the member header that
     * applyLevelVisibility shows for levels 1 to 4.
     */
    @BindView(R.id.tv_mine_accountmoney) TextView tvMineAccountmoney;
    @BindView(R.id.tv_mine_lastmonth) TextView tvMineLastmonth;
    @BindView(R.id.ll_mine_accountmoney) LinearLayout llMineAccountmoney;
    @BindView(R.id.tv_mine_lastmonth_tip) TextView tvMineLastmonthTip;
    @BindView(R.id.ll_svip_other) LinearLayout llSvipOther;
    @BindView(R.id.tv_svip_thismonth) TextView tvSvipThismonth;
    @BindView(R.id.tv_svip_thisearn) TextView tvSvipThisearn;
    @BindView(R.id.ll_mine_setting_svip) LinearLayout ll_mine_setting_svip;
    @BindView(R.id.ll_mine_message_svip) LinearLayout ll_mine_message_svip;
    @BindView(R.id.ll_mine_common) LinearLayout llMineCommon;
    @BindView(R.id.tv_mine_today) TextView tvMineToday;
    @BindView(R.id.rel_mine_today) RelativeLayout relMineToday;
    @BindView(R.id.tv_svip_tborder) TextView tvSvipTborder;
    @BindView(R.id.tv_svip_pddorder) TextView tvSvipPddorder;
    @BindView(R.id.tv_svip_jdorder) TextView tvJdOrder;
    @BindView(R.id.tv_svip_earn) TextView tvSvipEarn;
    @BindView(R.id.tv_svip_number) TextView tvSvipNumber;
    @BindView(R.id.tv_svip_invad) TextView tvSvipInvad;
    @BindView(R.id.tv_svip_invad_top) TextView tvSvipInvadTop;
    @BindView(R.id.ll_mine_common_top) LinearLayout llMineCommonTop;
    @BindView(R.id.tv_mine_notice_top) TextView tvMineNoticeTop;
    @BindView(R.id.tv_mine_help_top) TextView tvMineHelpTop;
    @BindView(R.id.tv_mine_service_top) TextView tvMineServiceTop;
    @BindView(R.id.tv_mine_help) TextView tvMineHelp;
    @BindView(R.id.tv_mine_notice) TextView tvMineNotice;
    @BindView(R.id.tv_mine_service) TextView tvMineService;
    @BindView(R.id.ll_mine_message) LinearLayout ll_mine_message;
    @BindView(R.id.ll_mine_setting) LinearLayout ll_mine_setting;
    @BindView(R.id.iv_mine_hander) RoundImageView ivMineHander;
    @BindView(R.id.tv_mine_login) TextView tvMineLogin;
    @BindView(R.id.rl_mine_hander) RelativeLayout rlMineHander;
    @BindView(R.id.ll_mine_cope_svip) LinearLayout ll_mine_cope_svip;
    @BindView(R.id.tv_mine_cope_svip) TextView tvCopy;
    @BindView(R.id.rl_mine_hander_svip) RelativeLayout rlMineHanderSvip;
    @BindView(R.id.ll_mine_long2) LinearLayout llMineLong2;
    @BindView(R.id.iv_mine_hander_svip) RoundImageView ivMineHanderSvip;
    @BindView(R.id.tv_mine_nick_svip) TextView tvMineNickSvip;
    @BindView(R.id.tv_mine_incode_svip) TextView tvMineIncodeSvip;
    @BindView(R.id.tv_mine_rule_svip) ImageView tvMineRuleSvip;
    @BindView(R.id.rel_mine_lastmonth) RelativeLayout relMineLastmonth;
    @BindView(R.id.iv_mine_cope_invite) ImageView iv_invite;
    @BindView(R.id.tv_svip_up_level_detail) TextView tvSvipUpLevelDetail;
    @BindView(R.id.ll_withdraw) LinearLayout llWithdraw;
    @BindView(R.id.ll_svip_thisearn) LinearLayout llSvipThisearn;
    /**
     * Holds the dialog most recently built by showTipDialog. Each call overwrites it, and both its
     * cancel button and the pending-application OK button act on whatever this field holds at
     * click time.
     */
    AlertDialog tipDialog;
    /**
     * Holds the bind-account confirm dialog. Both of its buttons dismiss it and set it back to
     * null, and a new one dismisses any earlier one first.
     */
    AlertDialog bindDialog;
    /**
     * Created only in refreshUserInfo, and only when the network is available. showCashUser saves
     * the fetched bean into it, and the logged-out branch of refreshUserInfo clears it.
     */
    private  CacheHelper loginCache;
    /**
     * Copied from the last showCashUser and passed as the "balance" extra. Until the first load it
     * is null, so "" + totalMoney gives the text "null".
     */
    private  String totalMoney;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Last bean from showCashUser. The copy, rule-image and nickname-result paths read it.
     */
    private  UserInfoBean userInfo;
    private  String unusedText;

    @Override public int getLayoutId() {
        return R.layout.fra_mine;
    }

    /**
     * Wires every click listener; bindClickListeners also starts the first user-info refresh.
     */
    @Override public void initDate() {
        bindClickListeners();
    }

    /**
     * Refreshes on each return to the fragment. requireLogin starts the login screen without a
     * request code, so this is the path that picks up a login made there.
     */
    @Override public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Switches between the plain header and the member header from the static level set in
     * showCashUser. For example, level 0 shows rlMineHander and hides the member parts, while
     * level 3 does the reverse. A level outside 0 to 4 leaves all three views as they were.
     */
    private void applyLevelVisibility() {
        // 等级切换时只操作不同控件的可见性
        switch (SealsApplication.userLevel) {
            case 0: {
                rlMineHander.setVisibility(View.VISIBLE);
                rlMineHanderSvip.setVisibility(View.GONE);
                llMineLong2.setVisibility(View.GONE);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4: {
                rlMineHander.setVisibility(View.GONE);
                rlMineHanderSvip.setVisibility(View.VISIBLE);
                llMineLong2.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The presenter handed back through setPresenter. The casts to CashContract.CashPresenter in
     * refreshUserInfo and the withdraw click depend on it being this UserInfoPresenter.
     */
    public CashContract.CashPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Request 1001 is the login screen and 3000 the settings screen. Login results 1002, 1003,
     * 1004 and 5002, and settings result 3009, all reload user info. Request 2001 from the profit
     * screen has no branch here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1002) {
            refreshUserInfo();
        }

        if (requestCode == 1001 && resultCode == 1004) {
            refreshUserInfo();
        }
        if (requestCode == 1001 && resultCode == 5002) {
            refreshUserInfo();
        }
        if (requestCode == 1001 && resultCode == 1003) {
            refreshUserInfo();
        }
        // A nickname change from settings updates the label and the cached bean directly instead
        // of reloading from the server.
        if (requestCode == 3000 && resultCode == 3002) {
            tvMineNickSvip.setText(data.getStringExtra("nickname"));
            userInfo.setNickName(data.getStringExtra("nickname"));
        }
        // 刷新的界面
        if (requestCode == 3000 && resultCode == 3009) {
            refreshUserInfo();
        }
    }

    /**
     * Stores the bean, then fills the member header, earnings and commission card. It finishes
     * with applyLevelVisibility, after userLevel has been updated from this bean.
     */
    @Override public void showCashUser(UserInfoBean userInfoBean) {
        userInfo = userInfoBean;
        // The withdraw click checks this static value to decide between applying for cash and
        // asking the user to bind an account.
        SealsApplication.applyAccount = userInfoBean.getApplyAccount();
        // A failure to cache is only printed, and the rest of the screen still fills from the
        // bean.
        try {
            loginCache.saveObject("UserInfoBean", "UserInfoBean", userInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_mine_cope_svip.setVisibility(View.VISIBLE);
        SealsApplication.userLevel = userInfoBean.getLevel();
        // A custom invite code wins when MallUtils.isValidString accepts it. Otherwise the plain
        // invite code is used: with the custom code rejected and the plain code "AB12", the label
        // reads "邀请码:AB12".
        SealsApplication.inviteCode = MallUtils.isValidString(userInfoBean.getCustomizeInviteCode())
                ? userInfoBean.getCustomizeInviteCode() : userInfoBean.getInviteCode();
        ImageLoader.loadImage(getActivity(), userInfoBean.getHeadFace(), ivMineHanderSvip,
                R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tvMineNickSvip.setText(userInfoBean.getNickName());
        tvMineIncodeSvip.setText("邀请码:" + SealsApplication.inviteCode);
        totalMoney = userInfoBean.getTotalMoney();

        // 我的收益
        tvMineAccountmoney.setText("¥" + userInfoBean.getTotalMoney());
        tvMineToday.setText("¥" + userInfoBean.getSoonGetMoney());
        // 上个月的收益标题
        tvMineLastmonthTip.setText(userInfoBean.getMoneyTime());
        // 上个月收益
        tvMineLastmonth.setText("¥" + userInfoBean.getMonthMoney());
        // 自买佣金
        tvSvipThismonth.setText("¥" + userInfoBean.getOneselfCommissions());
        // 是否达标决定文案与卡片高度
        if ("1".equals(userInfoBean.getIsStandard())) {
            tvSvipThisearn.setText(
                    "本月自购佣金已超过" + userInfoBean.getTaskCommission() + "元，" + "已享受" + userInfoBean.getRewardPercent()
                            + "佣金");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(86.0F));
            params.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            llSvipThisearn.setLayoutParams(params);

        } else {
            tvSvipThisearn.setText("本月自购享受" + userInfoBean.getBasisPercent() + "佣金，" + "本月自购佣金金额达到" + userInfoBean.getTaskCommission()
                    + "后即可享受" + userInfoBean.getRewardPercent() + "佣金");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(104.0F));
            params.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            llSvipThisearn.setLayoutParams(params);
        }
        // The level image is hidden when its URL is rejected by isValidString or judged a zero
        // amount by MallUtils.isZeroAmount. Otherwise it is loaded, with empty_null as both
        // placeholder and error image.
        if (!MallUtils.isValidString(userInfoBean.getLevelImg()) || MallUtils.isZeroAmount(userInfoBean.getLevelImg())) {
            tvMineRuleSvip.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(getActivity(), userInfoBean.getLevelImg(), tvMineRuleSvip,
                    R.mipmap.empty_null, R.mipmap.empty_null);
            tvMineRuleSvip.setVisibility(View.VISIBLE);
        }

        // Reads the same bean just stored in userInfo. Only "0" hides the commission card, and any
        // other value, including null, shows it.
        if ("0".equals(userInfo.getIsOpenStandard())) {
            // 关闭 升级佣金标准 文案
            llSvipThisearn.setVisibility(View.GONE);
        } else {
            llSvipThisearn.setVisibility(View.VISIBLE);
        }

        // Logged in, the top shortcut row is always hidden. The logged-out branch of
        // refreshUserInfo shows it again.
        llMineCommonTop.setVisibility(View.GONE);
        applyLevelVisibility();
    }


    /**
     * Handles the withdrawal check. 1 opens the apply screen with max withdraw and balance as
     * strings, 0 reports a pending application, and 2 shows the server message. Any other value
     * does nothing.
     */
    @Override public void showCashStatus(IsAppyCashBean isAppyCashBean) {
        if (isAppyCashBean.getIsApplication() == 1) {
            // 可以提现
            startActivity(new Intent(getActivity(), ApplyCashActivity.class).putExtra("maxWithdraw",
                    "" + isAppyCashBean.getMaxWithdraw()).putExtra("balance", "" + totalMoney));
        } else if (isAppyCashBean.getIsApplication() == 0) {
            // 不能提现，有正在处理的申请
            // 先关闭之前显示的对话框
            if (tipDialog != null) {
                tipDialog.dismiss();
            }
            showTipDialog("您有一笔提现申请正在处理中！ 请等待处理完成后再次申请。", new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // tipDialog refers to the dialog created by the showTipDialog call just above,
                    // as long as no newer one has replaced it.
                    tipDialog.cancel();
                    getActivity().startActivity(
                            new Intent(getActivity(), ApplyCashDetailActivity.class));
                }
            });
        } else if (isAppyCashBean.getIsApplication() == 2) {
            // 不能提现，显示返回的提示
            if ("1".equals(isAppyCashBean.getIsBindAccount())) {
                MallUtils.showSimpleNoMoneyDialog(getActivity(), isAppyCashBean.getRetMsg());
            } else {
                if (bindDialog != null) {
                    bindDialog.dismiss();
                }
                bindDialog = MallUtils.showConfirmDialog(getActivity(), isAppyCashBean.getRetMsg(),
                        "知道了", "立即绑定", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (bindDialog != null) {
                            bindDialog.dismiss();
                            bindDialog = null;
                        }
                    }
                }, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (bindDialog != null) {
                            bindDialog.dismiss();
                            bindDialog = null;
                        }
                        // The binding screen opens only for a logged-in user; otherwise the button
                        // just closes the dialog.
                        if (SealsApplication.isLogin) {
                            Intent intent =
                                    new Intent(getActivity(), BindBankCardActivity.class);
                            intent.putExtra("type", "1");
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
        }
    }


    /**
     * Presenter errors and progress requests produce no UI on this screen.
     */
    @Override public void getError(Throwable error) {

    }

    @Override public void hidingProgressDialog() {

    }

    @Override public void startProgressDialog(String message) {

    }

    /**
     * Dispatches by view ID. Message and settings need the network and a login, and when logged
     * out they open the login screen with request 1001 so onActivityResult can refresh. Offline,
     * they only show a timeout toast.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.ll_mine_message || v.getId() == R.id.ll_mine_message_svip) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                if (SealsApplication.isLogin) {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                } else {
                    Intent intent1 = new Intent(getActivity(), UserLoginActivity.class);
                    startActivityForResult(intent1, 1001);
                }
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else if (v.getId() == R.id.ll_mine_setting || v.getId() == R.id.ll_mine_setting_svip) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                if (SealsApplication.isLogin) {
                    startActivityForResult(new Intent(getActivity(), MineSettingActivity.class),
                            3000);
                } else {
                    Intent intent2 = new Intent(getActivity(), UserLoginActivity.class);
                    startActivityForResult(intent2, 1001);
                }
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else if (v.getId() == R.id.iv_mine_hander || v.getId() == R.id.tv_mine_login) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                Intent intent1 = new Intent(getActivity(), UserLoginActivity.class);
                startActivityForResult(intent1, 1001);
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else if (v.getId() == R.id.iv_mine_cope_invite) {
            if (SealsApplication.isLogin) {
                startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                startActivityForResult(intent, 1001);
            }
        } else if (v.getId() == R.id.rel_mine_today) {
            // 显示自买佣金
            if (this.requireLogin()) {
                startActivity(new Intent(getActivity(), TodayProfitActivity.class).putExtra("type", "2"));
            }
        } else if (v.getId() == R.id.rel_mine_lastmonth) {
            // 显示自买佣金
            if (this.requireLogin()) {
                startActivity(new Intent(getActivity(), TodayProfitActivity.class).putExtra("type", "2"));
            }
        } else if (v.getId() == R.id.tv_mine_cope_svip) {
            // 复制邀请码
            ToastUtils.showShort("邀请码复制成功！");
            MallUtils.copyToClipboard(getActivity(),
                    userInfo.getCustomizeInviteCode().length() > 0 ? userInfo.getCustomizeInviteCode()
                            : userInfo.getInviteCode());

            if (MallUtils.isValidString(
                    userInfo.getCustomizeInviteCode().length() > 0 ? userInfo.getCustomizeInviteCode()
                            : userInfo.getInviteCode())) {
                SPUtils.getInstance().put("copyTxt",
                        userInfo.getCustomizeInviteCode().length() > 0 ? userInfo.getCustomizeInviteCode()
                                : userInfo.getInviteCode());
            }
            ToastUtils.showShort("邀请码复制成功！");

        } else if (v.getId() == R.id.tv_svip_tborder) {
            // 淘宝订单
            startActivity(
                    new Intent(getActivity(), MyOrderActivity.class).putExtra("type", "1"));
        } else if (v.getId() == R.id.tv_svip_pddorder) {
            // 拼多多订单
            if (this.requireLogin()) {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_svip_jdorder) {
            // 京东订单
            if (this.requireLogin()) {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_svip_earn || v.getId() == R.id.ll_mine_accountmoney) {
            // 累计已赚
            if (this.requireLogin()) {
                // Request 2001 has no branch in onActivityResult, so the earnings screen is
                // refreshed on return only through onResume.
                startActivityForResult(new Intent(getActivity(), MyProfitActivity.class), 2001);
            }
        } else if (v.getId() == R.id.tv_svip_number) {
            // 会员升级
            if (this.requireLogin()) {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        } else if (v.getId() == R.id.tv_svip_invad || v.getId() == R.id.tv_svip_invad_top) {
            // 邀请有奖
            if (SealsApplication.isLogin) {
                startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                startActivityForResult(intent, 1001);
            }
        } else if (v.getId() == R.id.ll_withdraw) {
            // 提现
            if (MallUtils.isNetworkAvailable(getActivity())) {
                if (MallUtils.isValidString(SealsApplication.applyAccount)) {
                    ((CashContract.CashPresenter)presenter).applyCash();
                } else {
                    // Passes an empty message, and the OK button opens BindBankCardActivity with
                    // type "1" without closing the dialog itself.
                    showTipDialog("", new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            Intent intent1 =
                                    new Intent(getActivity(), BindBankCardActivity.class);
                            intent1.putExtra("type", "1");
                            getActivity().startActivity(intent1);
                        }
                    });
                }
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else if (v.getId() == R.id.tv_mine_notice || v.getId() == R.id.tv_mine_notice_top) {
            // 公告消息
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        } else if (v.getId() == R.id.tv_mine_help || v.getId() == R.id.tv_mine_help_top) {
            // 帮助中心
            startActivity(new Intent(getActivity(), HelperCenterActivity.class));
        } else if (v.getId() == R.id.tv_mine_service || v.getId() == R.id.tv_mine_service_top) {
            // 在线客服
            startActivity(new Intent(getActivity(), OnlineServiceActivity.class));
        } else if (v.getId() == R.id.tv_mine_rule_svip) {
            // 粉丝规则
            startActivity(
                    new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", userInfo.getMemberLevelDetail()));
        }
    }

    /**
     * Every listener routes to onClick. The final refresh means the first data load follows
     * listener setup.
     */
    private void bindClickListeners() {
        ll_mine_message.setOnClickListener(this);
        ll_mine_setting.setOnClickListener(this);
        ll_mine_message_svip.setOnClickListener(this);
        ll_mine_setting_svip.setOnClickListener(this);
        ivMineHander.setOnClickListener(this);
        tvMineLogin.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvSvipTborder.setOnClickListener(this);
        tvSvipPddorder.setOnClickListener(this);
        tvSvipEarn.setOnClickListener(this);
        tvSvipNumber.setOnClickListener(this);
        tvSvipInvad.setOnClickListener(this);
        tvMineHelp.setOnClickListener(this);
        tvMineNotice.setOnClickListener(this);
        tvMineService.setOnClickListener(this);
        tvMineRuleSvip.setOnClickListener(this);
        relMineToday.setOnClickListener(this);
        relMineLastmonth.setOnClickListener(this);
        iv_invite.setOnClickListener(this);
        llMineAccountmoney.setOnClickListener(this);
        llWithdraw.setOnClickListener(this);
        tvSvipInvadTop.setOnClickListener(this);
        tvMineHelpTop.setOnClickListener(this);
        tvMineServiceTop.setOnClickListener(this);
        tvMineNoticeTop.setOnClickListener(this);
        tvJdOrder.setOnClickListener(this);
        refreshUserInfo();
    }

    /**
     * Lets the base class inflate the layout, then binds the annotated fields to it.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, and after it the bound views must not be touched.
        unbinder.unbind();
    }

    /**
     * Builds a non-cancelable dialog from the dia_profit layout, so only its two buttons can close
     * it. The transparent window background leaves the custom layout's own shape visible.
     * Listeners are set after show on views already inflated, so clicks still reach them.
     */
    private void showTipDialog(String message, View.OnClickListener okListener) {
        // 使用自定义布局的对话框
        View view = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_profit, null);
        TextView tvLook = view.findViewById(R.id.tv_btn_look);
        TextView tvCancel = view.findViewById(R.id.tv_btn_cancel);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setCancelable(false);

        tipDialog = builder.create();

        Window window = tipDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        tipDialog.show();

        tvLook.setOnClickListener(okListener);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tipDialog.cancel();
            }
        });
    }

    /**
     * Gives the base class the presenter from createPresenter.
     */
    @Override public Presenter setPresenter() {
        return createPresenter();
    }

    /**
     * Offline it does nothing, and the screen keeps its last state. loginCache is created before
     * the load is requested, so a later showCashUser has a cache to write into.
     */
    private void refreshUserInfo() {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            loginCache = new CacheHelper(getActivity(), "Login");
            if (SealsApplication.isLogin) {
                ((CashContract.CashPresenter)presenter).loadUserInfo();
            } else {
                // Logged out, the cached user is wiped, the top shortcuts are shown, the copy row
                // is hidden and the header follows the last stored level.
                loginCache.clear();
                llMineCommonTop.setVisibility(View.VISIBLE);
                ll_mine_cope_svip.setVisibility(View.GONE);
                applyLevelVisibility();
            }
        }
    }

    /**
     * Returns true when logged in. Otherwise it opens the login screen without a request code, so
     * the refresh on return comes from onResume, not onActivityResult.
     */
    private boolean requireLogin() {
        if (SealsApplication.isLogin) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return false;
        }
    }
}
