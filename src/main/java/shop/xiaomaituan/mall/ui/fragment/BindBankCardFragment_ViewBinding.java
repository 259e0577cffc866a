/*
 * Fills eight view fields of a BindBankCardFragment from views looked up by resource id in a
 * source view, and clears them again on unbind. The constructor stores the target and assigns each
 * field. unbind nulls the same fields and then the stored target, so it must follow construction
 * and can run only once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class BindBankCardFragment_ViewBinding<T extends BindBankCardFragment> implements Unbinder {
    /**
     * The fragment whose fields are set; it becomes null after unbind, which marks the bindings as
     * cleared.
     */
    protected T target;

    @UiThread
    public BindBankCardFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_bindbank_name, "field 'etName'", EditText.class);
        target.etBindcard = Utils.findRequiredViewAsType(source, R.id.et_bindbank_bindcard, "field 'etBindcard'", EditText.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_bindbank_commit, "field 'tvCommit'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindbank_phone, "field 'tvPhone'", TextView.class);
        target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_bindbank_getcode, "field 'tvGetcode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_bindbank_code, "field 'etCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.etName = null;
        target.etBindcard = null;
        target.tvCommit = null;
        target.tvPhone = null;
        target.tvGetcode = null;
        target.etCode = null;

        // Clearing the reference last lets the null check above catch repeated calls.
        this.target = null;
    }
}
