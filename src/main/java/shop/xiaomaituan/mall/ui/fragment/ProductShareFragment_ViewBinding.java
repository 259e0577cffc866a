/*
 * Wires the views of a ProductShareFragment layout into that fragment's fields, and later clears
 * them. The constructor receives the fragment and the root view to search, and keeps the fragment
 * in target. unbind nulls those same fields and then target, so both methods must list the same
 * fields. The expected order is to construct first and then call unbind at most once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class ProductShareFragment_ViewBinding<T extends ProductShareFragment> implements Unbinder {
    /**
     * Holds the fragment being filled. It is non-null from construction until unbind, and null
     * afterwards marks this binding as spent.
     */
    protected T target;

    /**
     * Must run on the main thread. Each lookup searches source by id and casts the view to the
     * named class. If the id is absent or the view has another type, Utils throws an
     * IllegalStateException whose message includes the quoted field text. A layout missing any one
     * of these ids therefore fails here rather than at first use.
     */
    @UiThread
    public ProductShareFragment_ViewBinding(T target, View source) {
        this.target = target;

        // ProductTypeFragment's binding looks up these same two ids, so both layouts need views
        // with them.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_productshare_money, "field 'tvMoney'", TextView.class);
        target.etProductshare = Utils.findRequiredViewAsType(source, R.id.et_productshare, "field 'etProductshare'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_productshare_number, "field 'tvNumber'", TextView.class);
        target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_productshare_pic, "field 'll_pic'", LinearLayout.class);
        target.rlEarnShare = Utils.findRequiredViewAsType(source, R.id.rl_earn_share, "field 'rlEarnShare'", RelativeLayout.class);
        target.rlProductshareMark = Utils.findRequiredViewAsType(source, R.id.rl_productshare_mark, "field 'rlProductshareMark'", RelativeLayout.class);
        target.hcvProductshare = Utils.findRequiredViewAsType(source, R.id.hcv_productshare_sv, "field 'hcvProductshare'", HorizontalScrollView.class);
        target.llDowmpic = Utils.findRequiredViewAsType(source, R.id.ll_dowmpic, "field 'llDowmpic'", LinearLayout.class);
        target.llCopytxt = Utils.findRequiredViewAsType(source, R.id.ll_copytxt, "field 'llCopytxt'", LinearLayout.class);
        target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        target.llFriendcircle = Utils.findRequiredViewAsType(source, R.id.ll_friendcircle, "field 'llFriendcircle'", LinearLayout.class);
        target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.llQq2 = Utils.findRequiredViewAsType(source, R.id.ll_qq2, "field 'llQq2'", LinearLayout.class);
        // This lookup has no cast, so the field gets a plain View and any widget type with this id
        // is accepted.
        target.view_qq = Utils.findRequiredView(source, R.id.view_qq, "field 'view_qq'");
        target.ll_bottom_share = Utils.findRequiredViewAsType(source, R.id.ll_bottom_share, "field 'll_bottom_share'", LinearLayout.class);
        target.ll_link = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'll_link'", LinearLayout.class);
        target.tv_sharecontent_tkl = Utils.findRequiredViewAsType(source, R.id.tv_sharecontent_tkl, "field 'tv_sharecontent_tkl'", TextView.class);
        target.shareContentSelect = Utils.findRequiredViewAsType(source, R.id.ll_sharecontent_select, "field 'shareContentSelect'", LinearLayout.class);
        target.shareContentOriprice = Utils.findRequiredViewAsType(source, R.id.ll_sharecontent_oriprice, "field 'shareContentOriprice'", LinearLayout.class);
        target.shareContentCoupon = Utils.findRequiredViewAsType(source, R.id.ll_sharecontent_coupon, "field 'shareContentCoupon'", LinearLayout.class);
        target.shareContentTKL = Utils.findRequiredViewAsType(source, R.id.ll_sharecontent_tkl, "field 'shareContentTKL'", LinearLayout.class);
        target.ivOriprice = Utils.findRequiredViewAsType(source, R.id.img_sharecontent_oriprice, "field 'ivOriprice'", ImageView.class);
        target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.img_sharecontent_coupon, "field 'ivCoupon'", ImageView.class);
        target.ivTKL = Utils.findRequiredViewAsType(source, R.id.img_sharecontent_tkl, "field 'ivTKL'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the null check and the clearing below act on one reference.
        T target = this.target;
        // A second call finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields drops the fragment's references to the view hierarchy, so those views
        // can be collected while the fragment lives on. Every field set in the constructor is
        // cleared here.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.etProductshare = null;
        target.tvNumber = null;
        target.ll_pic = null;
        target.rlEarnShare = null;
        target.rlProductshareMark = null;
        target.hcvProductshare = null;
        target.llDowmpic = null;
        target.llCopytxt = null;
        target.llWechat = null;
        target.llFriendcircle = null;
        target.llQq = null;
        target.tv_notice = null;
        target.llQq2 = null;
        target.view_qq = null;
        target.ll_bottom_share = null;
        target.ll_link = null;
        target.tv_sharecontent_tkl = null;
        target.shareContentSelect = null;
        target.shareContentOriprice = null;
        target.shareContentCoupon = null;
        target.shareContentTKL = null;
        target.ivOriprice = null;
        target.ivCoupon = null;
        target.ivTKL = null;

        // This is cleared last, and it is the value the guard above tests on any later call.
        this.target = null;
    }
}
