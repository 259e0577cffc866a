/*
 * Binds the fragment's view fields: the constructor looks up each view by id in source and assigns
 * it to the matching field of target, and unbind sets them all to null again. unbind may be called
 * only once per binding; a second call throws IllegalStateException.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class AuthManageFragment_ViewBinding<T extends AuthManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AuthManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type, so the layout must contain all seven ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvRightInclude = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRightInclude'", TextView.class);
    target.tvShareauth = Utils.findRequiredViewAsType(source, R.id.tv_shareauth, "field 'tvShareauth'", TextView.class);
    target.llAddauth = Utils.findRequiredViewAsType(source, R.id.ll_addauth, "field 'llAddauth'", LinearLayout.class);
    target.listviewAuth = Utils.findRequiredViewAsType(source, R.id.listview_auth, "field 'listviewAuth'", ListView.class);
    target.llEmptyauth = Utils.findRequiredViewAsType(source, R.id.ll_emptyauth, "field 'llEmptyauth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightInclude = null;
    target.tvShareauth = null;
    target.llAddauth = null;
    target.listviewAuth = null;
    target.llEmptyauth = null;

    // Clearing target is what makes a second unbind call throw.
    this.target = null;
  }
}
