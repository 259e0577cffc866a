/*
 * Builds 200 ms vertical slide animations measured in the view's own height: show moves the view
 * from one full height above into place, and hide does the reverse.
 */
package shop.xiaomaituan.mall.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 分类面板下拉/收起动画
 */
public class AnimationUtils {

    /** 从上方滑入 */
    public static Animation showAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        return animation;
    }

    /** 向上方滑出 */
    public static Animation hideAnimation() {
        // The animation does not keep its end position, so after hiding, the caller must also
        // change the view's visibility or the view is drawn in place again.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(200);
        return animation;
    }
}
