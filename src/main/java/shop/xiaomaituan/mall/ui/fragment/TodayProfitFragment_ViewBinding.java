/*
 * Connects a TodayProfitFragment to the views of its layout and later releases them. The
 * constructor resolves seventeen ids under the source view and assigns each one to a target field.
 * unbind sets the same seventeen fields to null and clears the stored target, so the fragment
 * stops holding views once its layout is gone. The constructor must run first, and unbind only
 * once afterwards.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;

public class TodayProfitFragment_ViewBinding<T extends TodayProfitFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TodayProfitFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvTodayproTime = Utils.findRequiredViewAsType(source, R.id.tv_todaypro_time, "field 'tvTodayproTime'", TextView.class);
    target.ivTodaypro = Utils.findRequiredViewAsType(source, R.id.iv_todaypro, "field 'ivTodaypro'", ImageView.class);
    target.llTodayproKind = Utils.findRequiredViewAsType(source, R.id.ll_todaypro_kind, "field 'llTodayproKind'", LinearLayout.class);
    // viewMark uses findRequiredView without a type, so it stays a plain View and any view class
    // under that id is accepted.
    target.viewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'viewMark'");
    target.rlTodayproEmpty = Utils.findRequiredViewAsType(source, R.id.rl_todaypro_empty, "field 'rlTodayproEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_todaypro, "field 'lv'", ListView.class);
    // refreshLayout comes from the SmartRefreshLayout library, and the lookup casts to that class,
    // so the layout must use it under this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The three icon and row pairs for tb, pdd and jd are bound the same way, and each one must
    // exist in the layout or binding fails.
    target.todayproIvTb = Utils.findRequiredViewAsType(source, R.id.todaypro_iv_tb, "field 'todayproIvTb'", ImageView.class);
    target.todayproLlTb = Utils.findRequiredViewAsType(source, R.id.todaypro_ll_tb, "field 'todayproLlTb'", LinearLayout.class);
    target.todayproIvPdd = Utils.findRequiredViewAsType(source, R.id.todaypro_iv_pdd, "field 'todayproIvPdd'", ImageView.class);
    target.todayproLlPdd = Utils.findRequiredViewAsType(source, R.id.todaypro_ll_pdd, "field 'todayproLlPdd'", LinearLayout.class);
    target.todayproIvJd = Utils.findRequiredViewAsType(source, R.id.todaypro_iv_jd, "field 'todayproIvJd'", ImageView.class);
    target.todayproLlJd = Utils.findRequiredViewAsType(source, R.id.todaypro_ll_jd, "field 'todayproLlJd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and throwing here keeps a second release from
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.tvTodayproTime = null;
    target.ivTodaypro = null;
    target.llTodayproKind = null;
    target.viewMark = null;
    target.rlTodayproEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.lv = null;
    target.refreshLayout = null;
    target.todayproIvTb = null;
    target.todayproLlTb = null;
    target.todayproIvPdd = null;
    target.todayproLlPdd = null;
    target.todayproIvJd = null;
    target.todayproLlJd = null;

    // Dropping the target last lets the null check above catch any further unbind call, and it
    // frees the fragment from this binding.
    this.target = null;
  }
}
