/*
 * Copies the views of GroupDetailFragment's layout into that fragment's fields, and later clears
 * them. The constructor looks up each view under the given root by resource id and assigns it,
 * cast to the field's type. unbind nulls those same eleven fields and then drops the stored
 * fragment. It can run only once, after construction.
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

public class GroupDetailFragment_ViewBinding<T extends GroupDetailFragment> implements Unbinder {
    /**
     * The fragment being bound; it is non-null from construction until unbind, which uses null to
     * detect a repeated call.
     */
    protected T target;

    @UiThread
    public GroupDetailFragment_ViewBinding(final T target, View source) {
        // Stored first so that unbind later clears fields on the same fragment that is filled in
        // below.
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under source or the view is
        // not of the given class, so a layout lacking any of these ids cannot be bound.
        target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
        target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
        target.tvRightInclude = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRightInclude'", TextView.class);
        target.fragmentGroupdetailIvHead = Utils.findRequiredViewAsType(source, R.id.fragment_groupdetail_iv_head, "field 'fragmentGroupdetailIvHead'", ImageView.class);
        target.fragmentGroupdetailTvName = Utils.findRequiredViewAsType(source, R.id.fragment_groupdetail_tv_name, "field 'fragmentGroupdetailTvName'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fragmentGroupTvPrice = Utils.findRequiredViewAsType(source, R.id.fragment_group_tv_price, "field 'fragmentGroupTvPrice'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBackInclude = null;
        target.tvTitleInclude = null;
        target.tvRightInclude = null;
        target.fragmentGroupdetailIvHead = null;
        target.fragmentGroupdetailTvName = null;
        target.llEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.lvList = null;
        target.refreshLayout = null;
        target.fragmentGroupTvPrice = null;



        // Cleared after the fields so the binding keeps no reference to the fragment and the guard
        // above catches any further unbind.
        this.target = null;
    }
}
