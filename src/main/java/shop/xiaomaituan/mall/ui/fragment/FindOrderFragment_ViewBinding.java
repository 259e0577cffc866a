/*
 * Binds six views from FindOrderFragment's layout to its fields, including the X5WebView and the
 * order-number text field, and clears them on unbind. The lookups run in the constructor, and
 * unbind nulls each field and then the target, so it works once.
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
import shop.xiaomaituan.mall.view.X5WebView;

public class FindOrderFragment_ViewBinding<T extends FindOrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  protected T target;

  @UiThread
  public FindOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.etFindorder = Utils.findRequiredViewAsType(source, R.id.et_findorder, "field 'etFindorder'", EditText.class);
    target.tvFindorder = Utils.findRequiredViewAsType(source, R.id.tv_findorder, "field 'tvFindorder'", TextView.class);
    // Looked up as X5WebView, so the layout's view under this id must be that type or a subclass,
    // or binding fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_findorder, "field 'mWebView'", X5WebView.class);
    target.llTopInclude = Utils.findRequiredViewAsType(source, R.id.ll_top_include, "field 'llTopInclude'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise write to a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.etFindorder = null;
    target.tvFindorder = null;
    target.mWebView = null;
    target.llTopInclude = null;

    this.target = null;
  }
}
