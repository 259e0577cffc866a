/*
 * Binds the search-result screen's views from an inflated layout into the fragment's fields, then
 * clears those fields again on unbind. The constructor runs first, on the UI thread, against a
 * layout that must contain every listed id. unbind releases all twenty-one bindings and may run
 * only once for each binding object.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;

/**
 * The type bound lets the same binder fill the fields of any SearchResultFragment subclass.
 */
public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public SearchResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent from source or the view is
    // not of the given class; the quoted string names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_all, "field 'tvAll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_price, "field 'tvPrice'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_value, "field 'tvValue'", TextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_saled, "field 'tvSaled'", TextView.class);
    // The view with id rl_searchresult_empty must be a LinearLayout here, or the type check fails
    // at bind time.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_searchresult_empty, "field 'rlEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_searchresult, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearchresult = Utils.findRequiredViewAsType(source, R.id.ll_searchresult, "field 'llSearchresult'", LinearLayout.class);
    target.llSearchEditor = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'llSearchEditor'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.ll_include = Utils.findRequiredViewAsType(source, R.id.ll_include, "field 'll_include'", LinearLayout.class);
    target.ll_search_all = Utils.findRequiredViewAsType(source, R.id.ll_search_all, "field 'll_search_all'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_search, "field 'tvSearch'", TextView.class);
    target.ll_refreshlyout = Utils.findRequiredViewAsType(source, R.id.ll_refreshlyout, "field 'll_refreshlyout'", LinearLayout.class);
    target.et_search_keyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'et_search_keyword'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivDelete'", ImageView.class);
    target.ivTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_havecoupon, "field 'ivTypedetailHavecoupon'", ImageView.class);
    target.llTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.ll_typedetail_havecoupon, "field 'llTypedetailHavecoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to views of a destroyed hierarchy, so
    // those views are not kept alive by the fragment.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvPrice = null;
    target.tvValue = null;
    target.tvSaled = null;
    target.rlEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llSearchresult = null;
    target.llSearchEditor = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.ll_include = null;
    target.ll_search_all = null;
    target.tvSearch = null;
    target.ll_refreshlyout = null;
    target.et_search_keyword = null;
    target.ivDelete = null;
    target.ivTypedetailHavecoupon = null;
    target.llTypedetailHavecoupon = null;

    // Cleared last, after all fields, so the guard above trips on any later call.
    this.target = null;
  }
}
