/*
 * Binds six views from a fragment's layout into its fields and clears them again: the constructor
 * finds each view by id under the root view, and unbind nulls those fields and the stored target,
 * so unbind can run only once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class RegisterInputInviteFragment_ViewBinding<T extends RegisterInputInviteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterInputInviteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an error naming the field, so layout
    // mismatches surface at bind time.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    target.tvRegisterContent = Utils.findRequiredViewAsType(source, R.id.tv_register_content, "field 'tvRegisterContent'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvRegisterCommit = Utils.findRequiredViewAsType(source, R.id.tv_register_commit, "field 'tvRegisterCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackInclude = null;
    target.tvRegisterTitle = null;
    target.tvRegisterContent = null;
    target.etRegisterPhone = null;
    target.ivScan = null;
    target.tvRegisterCommit = null;

    // Clearing the target marks this binding as used and drops its reference to the fragment.
    this.target = null;
  }
}
