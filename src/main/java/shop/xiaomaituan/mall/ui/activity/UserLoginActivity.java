/*
 * Hosts the login fragment and lets it handle each key press before the activity does.
 */
package shop.xiaomaituan.mall.ui.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseActivity;
import shop.xiaomaituan.mall.ui.fragment.UserLoginNewFragment;

public class UserLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, UserLoginNewFragment.newInstance()).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // findFragmentById returns null until the commit has run, and instanceof is false for
        // null, so the key falls through to the default handling. When handleBackKey returns true,
        // the key is consumed here.
        if (fragment instanceof UserLoginNewFragment && ((UserLoginNewFragment) fragment).handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
