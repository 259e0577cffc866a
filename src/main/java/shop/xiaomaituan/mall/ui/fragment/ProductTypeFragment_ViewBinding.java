/*
 * Binds five views of a ProductTypeFragment layout into its fields on construction and nulls them
 * on unbind, with the same construct-then-unbind-once order.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class ProductTypeFragment_ViewBinding<T extends ProductTypeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProductTypeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if source lacks the id or the view is not of
        // the named class. For example, a GridView lookup fails if gv_producttype is some other
        // widget.
        target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
        target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
        target.gvProducttype = Utils.findRequiredViewAsType(source, R.id.gv_producttype, "field 'gvProducttype'", GridView.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivBackInclude = null;
        target.tvTitleInclude = null;
        target.gvProducttype = null;
        target.tvWifi = null;
        target.llWifi = null;

        // Nulling target after the fields is what triggers the guard on a repeated call.
        this.target = null;
    }
}
