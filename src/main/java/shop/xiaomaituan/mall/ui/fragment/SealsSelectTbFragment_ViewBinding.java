/*
 * Binds a fragment's grid and refresh layout by resource id: the constructor finds both views in
 * the source view and assigns them to the target's fields, and unbind clears those fields and the
 * target. Unbind may run only once per construction.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.GridViewWithHeaderAndFooter;

public class SealsSelectTbFragment_ViewBinding<T extends SealsSelectTbFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public SealsSelectTbFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the view is missing or of another
        // type.
        target.gvSealsAllproduct = Utils.findRequiredViewAsType(source, R.id.gv_seals_allproduct, "field 'gvSealsAllproduct'", GridViewWithHeaderAndFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gvSealsAllproduct = null;
        target.refreshLayout = null;

        // Nulling the target is what makes a repeated unbind throw above.
        this.target = null;
    }
}
