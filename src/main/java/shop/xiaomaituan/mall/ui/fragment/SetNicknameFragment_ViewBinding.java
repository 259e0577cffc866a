/*
 * Binds the WeChat ID screen's five views from the inflated layout into the fragment's fields and
 * nulls them on unbind. The constructor fails at once if any id is missing or has the wrong view
 * type. A second unbind throws because the target is already cleared.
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

public class SetNicknameFragment_ViewBinding<T extends SetNicknameFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SetNicknameFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRight'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_setnickname_clear, "field 'ivClear'", ImageView.class);
    // Must resolve to an EditText, since the fragment reads and edits its text directly.
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_setnickname_nick, "field 'etNick'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, for example if onDestroyView ran twice on one binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivClear = null;
    target.etNick = null;

    // Cleared after the fields so later calls trip the guard above.
    this.target = null;
  }
}
