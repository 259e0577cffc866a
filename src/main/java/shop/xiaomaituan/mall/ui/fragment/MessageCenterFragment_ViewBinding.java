/*
 * Connects a MessageCenterFragment's view fields to views in a given layout, and later disconnects
 * them. The constructor finds each view by resource id, checks its type and stores it on the
 * target fragment. unbind sets every one of those fields back to null and drops the fragment
 * reference. It may be called only once: a second call throws.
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

/**
 * The type bound lets one binder serve MessageCenterFragment or any subclass of it.
 */
public class MessageCenterFragment_ViewBinding<T extends MessageCenterFragment> implements Unbinder {

    protected T target;

    @UiThread
    public MessageCenterFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id inside source and casts it to the given class. The
        // quoted text names the field in the exception thrown when the view is missing, so a
        // layout that lacks any of these ids fails in this constructor.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRight'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_messagecenter, "field 'lv'", ListView.class);
        target.ivCir = Utils.findRequiredViewAsType(source, R.id.iv_message_cir, "field 'ivCir'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_message_all, "field 'tvAll'", TextView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_message_del, "field 'tvDel'", TextView.class);
        target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_message_del, "field 'llDel'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_todaypro_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, this check turns a repeated unbind into an
        // exception instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.lv = null;
        target.ivCir = null;
        target.tvAll = null;
        target.tvDel = null;
        target.llDel = null;
        target.refreshLayout = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.llEmpty = null;

        // Dropping the reference lets the fragment be garbage-collected even if this binder object
        // is still held somewhere.
        this.target = null;
    }
}
