/*
 * Binds views from a source layout onto fields of a MineFragment, and later clears them. The
 * constructor finds each view by resource id in source, casts it to the widget class given, and
 * stores it in the target's field of the same role. unbind then nulls those same fields and drops
 * the target. The target reference is the only state the two steps share. unbind must follow
 * construction exactly once, because a second call throws.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.RoundImageView;

/**
 * T lets a subclass of MineFragment be bound through the same inherited fields, with one target
 * held from construction until unbind.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Must run on the main thread. Every lookup is required: if source has no view with an id, or
   * the view found is not of the given class, the library throws. The constructor then stops
   * partway, and the fields after that point stay unset. The quoted string only names the field in
   * that error message.
   */
  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    // Stored first so unbind can later clear the fields through this same reference.
    this.target = target;

    target.ll_mine_message = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'll_mine_message'", LinearLayout.class);
    target.ll_mine_setting = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting, "field 'll_mine_setting'", LinearLayout.class);
    // RoundImageView is a project view class; the cast is to the class given last, so the field's
    // declared type must accept it.
    target.ivMineHander = Utils.findRequiredViewAsType(source, R.id.iv_mine_hander, "field 'ivMineHander'", RoundImageView.class);
    target.tvMineLogin = Utils.findRequiredViewAsType(source, R.id.tv_mine_login, "field 'tvMineLogin'", TextView.class);
    target.rlMineHander = Utils.findRequiredViewAsType(source, R.id.rl_mine_hander, "field 'rlMineHander'", RelativeLayout.class);
    target.ll_mine_message_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_message_svip, "field 'll_mine_message_svip'", LinearLayout.class);
    target.ll_mine_setting_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_svip, "field 'll_mine_setting_svip'", LinearLayout.class);
    target.ivMineHanderSvip = Utils.findRequiredViewAsType(source, R.id.iv_mine_hander_svip, "field 'ivMineHanderSvip'", RoundImageView.class);
    target.tvMineNickSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick_svip, "field 'tvMineNickSvip'", TextView.class);
    // Bound as ImageView despite the tv prefix, so the layout view with this id must be an
    // ImageView or a subclass, or the lookup fails.
    target.tvMineRuleSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_rule_svip, "field 'tvMineRuleSvip'", ImageView.class);
    target.tvMineIncodeSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_incode_svip, "field 'tvMineIncodeSvip'", TextView.class);
    target.ll_mine_cope_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_cope_svip, "field 'll_mine_cope_svip'", LinearLayout.class);
    target.rlMineHanderSvip = Utils.findRequiredViewAsType(source, R.id.rl_mine_hander_svip, "field 'rlMineHanderSvip'", RelativeLayout.class);
    // Here and on the next line the id name and the field name differ; the id decides which view
    // is found, and the quoted name only labels errors.
    target.iv_invite = Utils.findRequiredViewAsType(source, R.id.iv_mine_cope_invite, "field 'iv_invite'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_mine_cope_svip, "field 'tvCopy'", TextView.class);
    target.tvSvipEarn = Utils.findRequiredViewAsType(source, R.id.tv_svip_earn, "field 'tvSvipEarn'", TextView.class);
    target.tvSvipNumber = Utils.findRequiredViewAsType(source, R.id.tv_svip_number, "field 'tvSvipNumber'", TextView.class);
    target.tvSvipInvad = Utils.findRequiredViewAsType(source, R.id.tv_svip_invad, "field 'tvSvipInvad'", TextView.class);
    target.llSvipOther = Utils.findRequiredViewAsType(source, R.id.ll_svip_other, "field 'llSvipOther'", LinearLayout.class);

    // These rows and the later fields ending in Top use separate ids, so the fragment holds two
    // distinct sets of views with similar names and must update each set on its own.
    target.tvMineHelp = Utils.findRequiredViewAsType(source, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
    target.tvMineNotice = Utils.findRequiredViewAsType(source, R.id.tv_mine_notice, "field 'tvMineNotice'", TextView.class);
    target.tvMineService = Utils.findRequiredViewAsType(source, R.id.tv_mine_service, "field 'tvMineService'", TextView.class);
    target.llMineCommon = Utils.findRequiredViewAsType(source, R.id.ll_mine_common, "field 'llMineCommon'", LinearLayout.class);
    target.tvSvipThismonth = Utils.findRequiredViewAsType(source, R.id.tv_svip_thismonth, "field 'tvSvipThismonth'", TextView.class);
    target.tvSvipThisearn = Utils.findRequiredViewAsType(source, R.id.tv_svip_thisearn, "field 'tvSvipThisearn'", TextView.class);
    target.llSvipThisearn = Utils.findRequiredViewAsType(source, R.id.ll_svip_thisearn, "field 'llSvipThisearn'", LinearLayout.class);
    target.llMineLong2 = Utils.findRequiredViewAsType(source, R.id.ll_mine_long2, "field 'llMineLong2'", LinearLayout.class);

    target.tvSvipUpLevelDetail = Utils.findRequiredViewAsType(source, R.id.tv_svip_up_level_detail, "field 'tvSvipUpLevelDetail'", TextView.class);
    target.tvSvipTborder = Utils.findRequiredViewAsType(source, R.id.tv_svip_tborder, "field 'tvSvipTborder'", TextView.class);
    target.tvSvipPddorder = Utils.findRequiredViewAsType(source, R.id.tv_svip_pddorder, "field 'tvSvipPddorder'", TextView.class);

    target.tvMineAccountmoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_accountmoney, "field 'tvMineAccountmoney'", TextView.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.tvMineToday = Utils.findRequiredViewAsType(source, R.id.tv_mine_today, "field 'tvMineToday'", TextView.class);
    target.relMineToday = Utils.findRequiredViewAsType(source, R.id.rel_mine_today, "field 'relMineToday'", RelativeLayout.class);
    target.tvMineLastmonth = Utils.findRequiredViewAsType(source, R.id.tv_mine_lastmonth, "field 'tvMineLastmonth'", TextView.class);
    target.tvMineLastmonthTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_lastmonth_tip, "field 'tvMineLastmonthTip'", TextView.class);
    target.relMineLastmonth = Utils.findRequiredViewAsType(source, R.id.rel_mine_lastmonth, "field 'relMineLastmonth'", RelativeLayout.class);
    target.llMineAccountmoney = Utils.findRequiredViewAsType(source, R.id.ll_mine_accountmoney, "field 'llMineAccountmoney'", LinearLayout.class);

    target.tvSvipInvadTop = Utils.findRequiredViewAsType(source, R.id.tv_svip_invad_top, "field 'tvSvipInvadTop'", TextView.class);
    target.tvMineHelpTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_help_top, "field 'tvMineHelpTop'", TextView.class);
    target.tvMineNoticeTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_notice_top, "field 'tvMineNoticeTop'", TextView.class);
    target.tvMineServiceTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_service_top, "field 'tvMineServiceTop'", TextView.class);
    target.llMineCommonTop = Utils.findRequiredViewAsType(source, R.id.ll_mine_common_top, "field 'llMineCommonTop'", LinearLayout.class);
    // Last lookup; tvJdOrder is filled from the tv_svip_jdorder id, so renaming that id in the
    // layout breaks this line rather than the field.
    target.tvJdOrder = Utils.findRequiredViewAsType(source, R.id.tv_svip_jdorder, "field 'tvJdOrder'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of passing silently over fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here; a field added there must also be added
    // here, or it keeps its view after unbind.
    target.ll_mine_message = null;
    target.ll_mine_setting = null;
    target.ivMineHander = null;
    target.tvMineLogin = null;
    target.rlMineHander = null;
    target.ll_mine_message_svip = null;
    target.ll_mine_setting_svip = null;
    target.ivMineHanderSvip = null;
    target.tvMineNickSvip = null;
    target.tvMineRuleSvip = null;
    target.tvMineIncodeSvip = null;
    target.ll_mine_cope_svip = null;
    target.rlMineHanderSvip = null;
    target.iv_invite = null;
    target.tvCopy = null;
    target.tvSvipEarn = null;
    target.tvSvipNumber = null;
    target.tvSvipInvad = null;
    target.llSvipOther = null;

    target.tvMineHelp = null;
    target.tvMineNotice = null;
    target.tvMineService = null;
    target.llMineCommon = null;
    target.tvSvipThismonth = null;
    target.tvSvipThisearn = null;
    target.llSvipThisearn = null;
    target.llMineLong2 = null;
    target.tvSvipUpLevelDetail = null;
    target.tvSvipTborder = null;
    target.tvSvipPddorder = null;

    target.tvMineAccountmoney = null;
    target.llWithdraw = null;
    target.tvMineToday = null;
    target.relMineToday = null;
    target.tvMineLastmonth = null;
    target.tvMineLastmonthTip = null;
    target.relMineLastmonth = null;
    target.llMineAccountmoney = null;

    target.tvSvipInvadTop = null;
    target.tvMineHelpTop = null;
    target.tvMineNoticeTop = null;
    target.tvMineServiceTop = null;
    target.llMineCommonTop = null;
    target.tvJdOrder = null;


    // Cleared after the fields, so the null check above catches any later call.
    this.target = null;
  }
}
