/*
 * Binds the views of the UserForgetFragment layout: the constructor finds six views by id and
 * writes them into the fragment's fields, and unbind() nulls those fields once. The two methods
 * share the stored target, and a repeat unbind() throws.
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

public class UserForgetFragment_ViewBinding<T extends UserForgetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserForgetFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the stated class,
    // so a binding fails on the first view that does not match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_forget_getcode, "field 'tvGetcode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'etPassword'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_forget_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.etPassword = null;
    target.tvCommit = null;

    // Clearing the target after the fields arms the check above for any later call.
    this.target = null;
  }
}
