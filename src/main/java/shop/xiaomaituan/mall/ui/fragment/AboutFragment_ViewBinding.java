/*
 * Binds the five annotated views of AboutFragment by id, failing with the field name if a view is
 * missing or of the wrong type. unbind nulls those fields and the target so the views are not kept
 * alive.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AboutFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvVersion=Utils.findRequiredViewAsType(source,R.id.tv_about_version,"field 'tvVersion'",TextView.class);
    target.tvAboutCheck=Utils.findRequiredViewAsType(source,R.id.tv_about_check,"field 'tvAboutCheck'",TextView.class);
    target.tvAboutNew=Utils.findRequiredViewAsType(source,R.id.tv_about_new,"field 'tvAboutNew'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvVersion=null;
    target.tvAboutCheck=null;
    target.tvAboutNew=null;
    this.target = null;
  }
}
