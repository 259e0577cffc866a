/*
 * Binds ten views from an inflated layout to the fields of an InvitationFriendFragment and later
 * clears them. The constructor looks up each view by id in the given source view and assigns it to
 * the target. unbind() nulls those fields and the held target, so it must run only once, after
 * construction.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crazysunj.cardslideview.CardViewPager;

import shop.xiaomaituan.mall.R;

public class InvitationFriendFragment_ViewBinding<T extends InvitationFriendFragment> implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public InvitationFriendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's helper fails when the id is absent or the view is
    // not of the given class. The quoted field name is used in that failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_invitation, "field 'vp'", CardViewPager.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_invitation_copy, "field 'tvCopy'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_invitation_share, "field 'tvShare'", TextView.class);
    target.rlInvitationBtn = Utils.findRequiredViewAsType(source, R.id.rl_invitation_btn, "field 'rlInvitationBtn'", RelativeLayout.class);
    target.wvInvitationRule = Utils.findRequiredViewAsType(source, R.id.wv_invitation_rule, "field 'wvInvitationRule'", WebView.class);
    target.svInvitation = Utils.findRequiredViewAsType(source, R.id.sv_invitation, "field 'svInvitation'", ScrollView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches here with target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.vp = null;
    target.tvCopy = null;
    target.tvShare = null;
    target.rlInvitationBtn = null;
    target.wvInvitationRule = null;
    target.svInvitation = null;
    target.tvWifi = null;
    target.llWifi = null;

    // Cleared after the fields, so a repeated call is caught by the guard above.
    this.target = null;
  }
}
