/*
 * Wires the register fragment's views to its fields and later releases them. The constructor looks
 * up each view by id under the given root view and stores it in the target fragment, and unbind
 * sets those same fields back to null. Construct once, then unbind at most once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class UserRegisterFragment_ViewBinding<T extends UserRegisterFragment> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public UserRegisterFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view has another type;
        // the quoted field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etCode'", EditText.class);
        target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_register_getcode, "field 'tvGetcode'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_register_commit, "field 'tvCommit'", TextView.class);
        target.llUserregisterProtocol = Utils.findRequiredViewAsType(source, R.id.ll_userregister_protocol, "field 'llUserregisterProtocol'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this check with null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetcode = null;
        target.tvCommit = null;
        target.llUserregisterProtocol = null;
        target.tv_title = null;

        this.target = null;
    }
}
