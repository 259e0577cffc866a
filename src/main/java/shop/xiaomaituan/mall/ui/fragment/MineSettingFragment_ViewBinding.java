/*
 * Binds the settings screen's views onto fields of a MineSettingFragment and clears them again.
 * The constructor finds each view by id in source, casts it to the class given, and assigns it to
 * the target. unbind nulls the same fields in the same order and then drops the target. The stored
 * target is the only shared state, and unbind may run once only; a second call throws.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.RoundImageView;

/**
 * T allows a subclass of MineSettingFragment to be bound through the same fields.
 */
public class MineSettingFragment_ViewBinding<T extends MineSettingFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; that null marks the binding as spent.
   */
  protected T target;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class makes the library
   * throw, leaving the fields after that point unset. The quoted name appears only in that error.
   */
  @UiThread
  public MineSettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.ivHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_minesetting_headimage, "field 'ivHeadimage'", RoundImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_head, "field 'llHead'", LinearLayout.class);
    target.tvNichen = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_nichen, "field 'tvNichen'", TextView.class);
    target.llNichen = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_nichen, "field 'llNichen'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_state, "field 'tvState'", TextView.class);
    target.llBindwc = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_bindwc, "field 'llBindwc'", LinearLayout.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_present, "field 'tvPresent'", TextView.class);
    target.llPresent = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_present, "field 'llPresent'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_password, "field 'llPassword'", LinearLayout.class);
    // The cast here is CheckBox, so the layout view with this id must be a CheckBox or a subclass
    // of it.
    target.cbNotice = Utils.findRequiredViewAsType(source, R.id.cb_minesetting_notice, "field 'cbNotice'", CheckBox.class);
    target.llNotic = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_notic, "field 'llNotic'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_cache, "field 'tvCache'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_clear, "field 'llClear'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_about, "field 'llAbout'", LinearLayout.class);
    target.tvLoginout = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_loginout, "field 'tvLoginout'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_minesetting_alipay, "field 'ivAlipay'", ImageView.class);
    target.relSyncWechat = Utils.findRequiredViewAsType(source, R.id.rel_sync_wechat, "field 'relSyncWechat'", RelativeLayout.class);
    target.llMinesettingAuth = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_auth, "field 'llMinesettingAuth'", LinearLayout.class);
    target.tvMinesettingSetwechatid = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_setwechatid, "field 'tvMinesettingSetwechatid'", TextView.class);
    target.llMinesettingSetwechatid = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_setwechatid, "field 'llMinesettingSetwechatid'", LinearLayout.class);
    // From here on the fields use the layout id names directly, unlike the shorter field names
    // above.
    target.ll_minesetting_logoffaccount = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_logoffaccount, "field 'll_minesetting_logoffaccount'", LinearLayout.class);
    target.ll_minesetting_agreement = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_agreement, "field 'll_minesetting_agreement'", LinearLayout.class);
    // Last lookup; any field added to the fragment needs its own line here and a matching null in
    // unbind.
    target.ll_minesetting_privacy = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_privacy, "field 'll_minesetting_privacy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, which would otherwise pass unnoticed over fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHeadimage = null;
    target.llHead = null;
    target.tvNichen = null;
    target.llNichen = null;
    target.tvState = null;
    target.llBindwc = null;
    target.tvPresent = null;
    target.llPresent = null;
    target.llPassword = null;
    target.cbNotice = null;
    target.llNotic = null;
    target.tvCache = null;
    target.llClear = null;
    target.llAbout = null;
    target.tvLoginout = null;
    target.ivAlipay = null;
    target.relSyncWechat = null;
    target.llMinesettingAuth = null;
    target.tvMinesettingSetwechatid = null;
    target.llMinesettingSetwechatid = null;
    target.ll_minesetting_logoffaccount = null;
    target.ll_minesetting_agreement = null;
    target.ll_minesetting_privacy = null;

    // Done last so the check above rejects any call after the fields are cleared.
    this.target = null;
  }
}
