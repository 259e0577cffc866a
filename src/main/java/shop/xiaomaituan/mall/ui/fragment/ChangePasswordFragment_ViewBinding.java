/*
 * Fills nine fields of a ChangePasswordFragment with views found in its layout: an ImageView, a
 * TextView, three EditTexts, a second TextView and three LinearLayouts. unbind then nulls every
 * one of them. Lookups run in the order written, so the first missing or mistyped id stops the
 * constructor and leaves every later field unset.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class ChangePasswordFragment_ViewBinding<T extends ChangePasswordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ChangePasswordFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.etOld = Utils.findRequiredViewAsType(source, R.id.et_changeword_old, "field 'etOld'", EditText.class);
        target.etNew = Utils.findRequiredViewAsType(source, R.id.et_changeword_new, "field 'etNew'", EditText.class);
        // The view under this id is cast as a TextView, so the lookup fails if it is any other
        // type.
        target.etCommit = Utils.findRequiredViewAsType(source, R.id.et_changeword_commit, "field 'etCommit'", TextView.class);
        target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_changeword_again, "field 'etAgain'", EditText.class);
        target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_changeword_old, "field 'llOld'", LinearLayout.class);
        target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_changeword_new, "field 'llNew'", LinearLayout.class);
        target.llAgain = Utils.findRequiredViewAsType(source, R.id.ll_changeword_again, "field 'llAgain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind; after the first call target is null, so this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each bound field drops the fragment's references to these views, so they can be
        // collected even if the fragment object stays alive.
        target.ivBack = null;
        target.tvTitle = null;
        target.etOld = null;
        target.etNew = null;
        target.etCommit = null;
        target.etAgain = null;
        target.llOld = null;
        target.llNew = null;
        target.llAgain = null;

        // Cleared last, after every field is released, so the guard above sees this binding as
        // spent.
        this.target = null;
    }
}
