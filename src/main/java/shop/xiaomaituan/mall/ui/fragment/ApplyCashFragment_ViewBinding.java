/*
 * Looks up ten views of an ApplyCashFragment layout by resource id when it is constructed and
 * stores each one in the fragment's matching field. Later, unbind sets all of them back to null,
 * and it may succeed only once per binding.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

/**
 * The generic bound lets a subclass of the fragment reuse this binding, and target stays set until
 * unbind clears it.
 */
public class ApplyCashFragment_ViewBinding<T extends ApplyCashFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyCashFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing from source
    // or the view is not of the given class, so every id here must exist in the inflated layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_applycash_money, "field 'etMoney'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_applycash_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_applycash_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_applycash_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_applycash_getcode, "field 'tvGetcode'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_applycash_commit, "field 'tvCommit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_applycash_money, "field 'tvMoney'", TextView.class);
    target.llApplycashCard = Utils.findRequiredViewAsType(source, R.id.ll_applycash_card, "field 'llApplycashCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tvCommit = null;
    target.tvMoney = null;
    target.llApplycashCard = null;

    // Target is cleared last, and this is what marks the binding as spent.
    this.target = null;
  }
}
