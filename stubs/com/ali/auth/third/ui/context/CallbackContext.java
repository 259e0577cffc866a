// Stand-in for Alibaba auth (com.ali.auth.third), not served by any registry: only the members this app calls.
package com.ali.auth.third.ui.context;

import android.content.Intent;

/**
 * 淘宝授权页的结果转发：替身不启动授权页，没有结果可转发。
 */
public class CallbackContext {

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
