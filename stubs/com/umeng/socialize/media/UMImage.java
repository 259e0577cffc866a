// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: only the members this app calls; sign-in and share go through the WeChat/QQ app where it is installed.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 分享的图片：网址或位图。
 */
public class UMImage {

    private String url;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
