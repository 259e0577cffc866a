/*
 * Looks up the search screen's views in an inflated layout and stores them in fields of a
 * SearchFragmentTb, then clears those fields again in unbind. The constructor must run first,
 * against the layout root. Unbind may succeed only once per instance, because the held target
 * reference is the only state and it is nulled at the end.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

/**
 * Generic over T so that a subclass of SearchFragmentTb can be bound with the same code; the
 * fields written are those declared on SearchFragmentTb.
 */
public class SearchFragmentTb_ViewBinding<T extends SearchFragmentTb> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null here to detect that the bindings
   * were already cleared.
   */
  protected T target;

  @UiThread
  public SearchFragmentTb_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted text names
    // the field in the exception if the id is absent or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearchPic = Utils.findRequiredViewAsType(source, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    target.llSearchKeyword = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'llSearchKeyword'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSealsSearch = Utils.findRequiredViewAsType(source, R.id.ll_seals_search, "field 'llSealsSearch'", LinearLayout.class);
    target.llSearchHistoryItem = Utils.findRequiredViewAsType(source, R.id.ll_search_history_item, "field 'llSearchHistoryItem'", LinearLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.llSearchHotItem = Utils.findRequiredViewAsType(source, R.id.ll_search_hot_item, "field 'llSearchHotItem'", LinearLayout.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llSearchHot'", LinearLayout.class);
    target.relSearchTb = Utils.findRequiredViewAsType(source, R.id.rel_search_tb, "field 'relSearchTb'", RelativeLayout.class);
    target.relSearchPdd = Utils.findRequiredViewAsType(source, R.id.rel_search_pdd, "field 'relSearchPdd'", RelativeLayout.class);
    target.tvSearchTb = Utils.findRequiredViewAsType(source, R.id.tv_search_tb, "field 'tvSearchTb'", TextView.class);
    // The line views are looked up without a cast, so any View type in the layout satisfies them.
    target.lineSearchTb = Utils.findRequiredView(source, R.id.line_search_tb, "field 'lineSearchTb'");
    target.tvSearchPdd = Utils.findRequiredViewAsType(source, R.id.tv_search_pdd, "field 'tvSearchPdd'", TextView.class);
    target.lineSearchPdd = Utils.findRequiredView(source, R.id.line_search_pdd, "field 'lineSearchPdd'");
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifiSearch = Utils.findRequiredViewAsType(source, R.id.ll_wifi_search, "field 'llWifiSearch'", LinearLayout.class);
    target.tvSearchJd = Utils.findRequiredViewAsType(source, R.id.tv_search_jd, "field 'tvSearchJd'", TextView.class);
    target.lineSearchJd = Utils.findRequiredView(source, R.id.line_search_jd, "field 'lineSearchJd'");
    target.relSearchJd = Utils.findRequiredViewAsType(source, R.id.rel_search_jd, "field 'relSearchJd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the fragment's references to the views, while the fragment
    // itself may live on.
    target.ivBack = null;
    target.ivSearchPic = null;
    target.etSearchKeyword = null;
    target.ivSearchDelete = null;
    target.llSearchKeyword = null;
    target.tvSearch = null;
    target.llSealsSearch = null;
    target.llSearchHistoryItem = null;
    target.llSearchHistory = null;
    target.llSearchHotItem = null;
    target.llSearchHot = null;
    target.relSearchTb = null;
    target.relSearchPdd = null;
    target.tvSearchTb = null;
    target.lineSearchTb = null;
    target.tvSearchPdd = null;
    target.lineSearchPdd = null;
    target.tvWifi = null;
    target.llWifiSearch = null;
    target.tvSearchJd = null;
    target.lineSearchJd = null;
    target.relSearchJd = null;

    // Clearing the reference releases the fragment and makes the check above reject any later
    // call.
    this.target = null;
  }
}
