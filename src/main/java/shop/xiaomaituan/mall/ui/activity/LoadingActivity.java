/*
 * Splash screen that forwards straight to MainActivity and closes itself.
 */
package shop.xiaomaituan.mall.ui.activity;

import android.content.Intent;
import android.os.Handler;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseActivity;

/**
 * 启动页: 欢迎语, 然后进入首页
 */
public class LoadingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initViews() {
        // Posting defers the switch until initViews has returned and the current message is done;
        // finish keeps the splash out of the back stack.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
