/*
 * Thin wrappers over Glide 3 that load a URL into an ImageView, optionally with placeholder and
 * error drawables, or into a layout's background. Glide.with(context) ties each request to that
 * context's lifecycle.
 */
package shop.xiaomaituan.mall.utils;

import android.content.Context;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载（Glide 3）
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /** 图片作为布局背景 */
    public static void loadBackground(Context context, String url, final ViewGroup layout) {
        // A SimpleTarget with no size loads the image at its original size and sets it as the
        // background once it is ready. If loading fails, the background stays unchanged.
        Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                layout.setBackground(resource);
            }
        });
    }
}
