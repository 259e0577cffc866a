/*
 * Connects a DiscountFragment's nine view fields, among them a list, its refresh layout, an
 * empty-state container, a network-message row and a back-to-top image, to views found in its
 * layout, and releases them on unbind. Binding happens once in the constructor; unbind clears
 * every bound field and then the target reference, after which the binder cannot be used again.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;

public class DiscountFragment_ViewBinding<T extends DiscountFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DiscountFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or mistyped view aborts the
        // constructor, so no later field is assigned.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_discount_empty, "field 'rlEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_discount, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.llDiscountRv = Utils.findRequiredViewAsType(source, R.id.ll_discount_rv, "field 'llDiscountRv'", RelativeLayout.class);
        target.ivTotop = Utils.findRequiredViewAsType(source, R.id.iv_discount_totop, "field 'ivTotop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated call: after the first unbind the target is null, and this
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.rlEmpty = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.llDiscountRv = null;
        target.ivTotop = null;

        // Clearing the fragment reference last lets the guard above detect any later call.
        this.target = null;
    }
}
