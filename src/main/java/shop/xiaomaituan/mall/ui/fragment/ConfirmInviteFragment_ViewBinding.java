/*
 * Wires a ConfirmInviteFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor runs first, looking up seven views in the source view and storing
 * them in the target; unbind then nulls those same seven fields and drops the target, so a second
 * unbind fails.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.RoundImageView;

public class ConfirmInviteFragment_ViewBinding<T extends ConfirmInviteFragment> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public ConfirmInviteFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that failure message.
        target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
        target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
        target.ivRoundHead = Utils.findRequiredViewAsType(source, R.id.iv_round_head, "field 'ivRoundHead'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBackInclude = null;
        target.tvRegisterTitle = null;
        target.ivRoundHead = null;
        target.tvName = null;
        target.tvMsg = null;
        target.tvCommit = null;
        target.tvFinish = null;

        this.target = null;
    }
}
