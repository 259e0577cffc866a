/*
 * Shows AboutFragment inside the shared activity_container layout: initViews replaces whatever is
 * in fl_container with a new instance and commits the transaction.
 */
package shop.xiaomaituan.mall.ui.activity;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseActivity;
import shop.xiaomaituan.mall.ui.fragment.AboutFragment;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, AboutFragment.newInstance()).commit();
    }
}
