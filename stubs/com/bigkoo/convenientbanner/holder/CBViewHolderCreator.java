// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served by any registry: only the members this app calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * 由布局 getLayoutId() 造一页，再用 createHolder 包成 Holder。
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
