/*
 * Copies the views of HelperCenterFragment's layout into its fields and releases them again. The
 * constructor resolves each field from the root view by resource id. unbind nulls the same five
 * fields and the stored fragment, and may run only once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class HelperCenterFragment_ViewBinding<T extends HelperCenterFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HelperCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // These back and title ids are also bound by GroupDetailFragment's binding, so both
        // layouts must contain views with them.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.wvHelpcenter = Utils.findRequiredViewAsType(source, R.id.wv_helpcenter, "field 'wvHelpcenter'", WebView.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.wvHelpcenter = null;
        target.tvWifi = null;
        target.llWifi = null;


        this.target = null;
    }
}
