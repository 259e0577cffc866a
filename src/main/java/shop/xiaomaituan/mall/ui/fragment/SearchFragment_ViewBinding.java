/*
 * Binds a SearchFragment's view fields to views in an inflated layout, then releases them. The
 * constructor looks up each view by resource id under the source view, casts it to the field's
 * type and stores it on the target. unbind nulls those same fields and drops the target, so it
 * works once per binding; a second call throws.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.SlideScrollView;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is what the repeat-call check tests.
   */
  protected T target;

  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent under source or the view is not of
    // the given class, naming the field from the description string.
    target.ivSearchPic = Utils.findRequiredViewAsType(source, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    target.tvSearchSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_search, "field 'tvSearchSearch'", TextView.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    target.wvSearch = Utils.findRequiredViewAsType(source, R.id.wv_search, "field 'wvSearch'", WebView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifiSearch = Utils.findRequiredViewAsType(source, R.id.ll_wifi_search, "field 'llWifiSearch'", LinearLayout.class);
    // The ids do not follow the field names: llSearchHistory binds the history item container,
    // while llHistory below binds the outer history section.
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history_item, "field 'llSearchHistory'", LinearLayout.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot_item, "field 'llSearchHot'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llHistory'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llHot'", LinearLayout.class);
    target.ssvSearch = Utils.findRequiredViewAsType(source, R.id.ssv_search, "field 'ssvSearch'", SlideScrollView.class);
    // This field is typed RelativeLayout, whatever its name suggests.
    target.llSearchSearch = Utils.findRequiredViewAsType(source, R.id.rel_search_search, "field 'llSearchSearch'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the fragment outlive its view hierarchy without holding those
    // views.
    target.ivSearchPic = null;
    target.tvSearchSearch = null;
    target.etSearchKeyword = null;
    target.wvSearch = null;
    target.tvWifi = null;
    target.llWifiSearch = null;
    target.llSearchHistory = null;
    target.llSearchHot = null;
    target.llHistory = null;
    target.llHot = null;
    target.ssvSearch = null;
    target.llSearchSearch = null;
    target.ivDelete = null;

    // Marks the binding as cleared so the check above rejects later calls.
    this.target = null;
  }
}
