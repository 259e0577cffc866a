/*
 * One page of a ConvenientBanner carousel. The library passes in the page's root view, which
 * initView casts to an ImageView, and updateUI loads each banner URL into it through ImageLoader.
 * The isGallery flag given at construction picks the placeholder image shown while the image
 * loads.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.utils.ImageLoader;

/**
 * 首页轮播的一页（layout_custom_view：一张图）
 */
public class BannerHolder extends Holder<String> {

    private ImageView imageView;
    private final Context context;
    private final boolean isGallery;

    /**
     * @param isGallery true 顶部大图轮播，false 活动轮播
     */
    public BannerHolder(View itemView, Context context, boolean isGallery) {
        super(itemView);
        this.context = context;
        this.isGallery = isGallery;
    }

    @Override
    protected void initView(View itemView) {
        // The item layout's root must itself be an ImageView, or this cast throws
        // ClassCastException.
        imageView = (ImageView) itemView;
    }

    @Override
    public void updateUI(String url) {
        // The same drawable is passed as both the loading image and the error image.
        int placeholder = isGallery ? R.mipmap.lod_banner : R.mipmap.empty_null;
        ImageLoader.loadImage(context, url, imageView, placeholder, placeholder);
    }
}
