// Stand-in for CardSlideView (com.crazysunj.cardslideview), not served by any registry: only the members this app calls.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.view.View;

/**
 * 为每张卡片造视图。
 */
public interface CardHandler<T> {

    View onBind(Context context, T data, int position, int pagerSize);
}
