/*
 * Connects a MemberFragment's view fields to the views inside a given root view, and later clears
 * them. The constructor looks up each view by resource id and casts it to the field's type;
 * ButterKnife's lookup throws if a view is missing or has the wrong type. unbind undoes this once,
 * after the constructor; a second call throws because the stored target is already cleared.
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

public class MemberFragment_ViewBinding<T extends MemberFragment> implements Unbinder {
    /**
     * The fragment whose fields are bound; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * The source must be the fragment's inflated layout, since every id is searched under it; each
     * quoted field name appears in the error if a lookup fails.
     */
    @UiThread
    public MemberFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_member_first, "field 'tvFirst'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_member_second, "field 'tvSecond'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member_member, "field 'tvMember'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lv'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The cast type is LinearLayout, so the view with this id must be a LinearLayout or a
        // subclass, or the lookup throws.
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_searchresult_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.llMemberBanner = Utils.findRequiredViewAsType(source, R.id.ll_member_banner, "field 'llMemberBanner'", LinearLayout.class);
        target.tvMemberStandard = Utils.findRequiredViewAsType(source, R.id.tv_member_standard, "field 'tvMemberStandard'", TextView.class);
        target.llMemberTop = Utils.findRequiredViewAsType(source, R.id.ll_member_top, "field 'llMemberTop'", LinearLayout.class);

    }

    /**
     * Nulls every bound field so the fragment no longer holds these views; subclasses that
     * override this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reading target first and clearing it last makes a repeated unbind call fail here instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;

        target.tvFirst = null;
        target.tvSecond = null;

        target.tvMember = null;
        target.lv = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.llMemberBanner = null;

        target.tvMemberStandard = null;
        target.llMemberTop = null;
        this.target = null;
    }
}
