/*
 * Hosts six bottom tabs that swap fragments inside one container. initViews wires every tab view
 * to onClick and opens tab 0. A tap on another tab goes to selectTab, while a tap on the current
 * tab goes to resetTab, which notifies a listener. selectTab builds each fragment lazily through
 * createTab and tags it "tab"+index so an existing one can be recovered from the FragmentManager;
 * it shows the chosen fragment and hides the others in one transaction. currentTab starts at -1,
 * so the first selection is never treated as a reset.
 */
package shop.xiaomaituan.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import shop.xiaomaituan.mall.base.BaseActivity;
import shop.xiaomaituan.mall.ui.fragment.CommunityFragment;
import shop.xiaomaituan.mall.ui.fragment.GoodsFragment;
import shop.xiaomaituan.mall.ui.fragment.MineFragment;
import shop.xiaomaituan.mall.ui.fragment.SealJDFragment;
import shop.xiaomaituan.mall.ui.fragment.SealsFragment;
import shop.xiaomaituan.mall.ui.fragment.SealsTbFragment;

/**
 * 首页: 底部 tab 切换 淘宝首页 / 拼多多 / 京东 / 精选 / 发圈 / 我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order here defines the tab index used everywhere: position i matches tabFragments[i],
     * the fragment tag "tab"+i and case i in createTab.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_pdd, R.id.tab_jd, R.id.tab_goods, R.id.tab_community, R.id.tab_mine};
    /**
     * Filled lazily; a null slot means that tab's fragment has not been created or recovered yet.
     */
    private final Fragment[] tabFragments = new Fragment[tabIds.length];
    private int currentTab = -1;
    /**
     * Called when tab 1 is tapped while it is already selected; tab 0 uses onTabResetListener2
     * instead.
     */
    private OnTabResetListener onTabResetListener;
    private OnTabResetListener2 onTabResetListener2;

    /** 再次点击拼多多首页 tab */
    public interface OnTabResetListener {
        void onTabReset();
    }

    /** 再次点击淘宝首页 tab */
    public interface OnTabResetListener2 {
        void onTabReset();
    }

    /**
     * The two overloads differ only in listener type, so the declared interface of the argument
     * decides which slot gets set.
     */
    public void setOnTabResetListener(OnTabResetListener listener) {
        onTabResetListener = listener;
    }

    public void setOnTabResetListener(OnTabResetListener2 listener) {
        onTabResetListener2 = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        // Finds the index of the clicked view. A tap on the already selected tab goes to resetTab
        // and does not run another fragment transaction.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == view.getId()) {
                if (i == currentTab) {
                    resetTab(i);
                } else {
                    selectTab(i);
                }
            }
        }
    }

    public void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabIds.length; i++) {
            // After the activity is recreated, this array starts empty but the FragmentManager may
            // still hold the tagged fragments. Looking them up first avoids adding a second copy
            // on top of the old one.
            if (tabFragments[i] == null) {
                tabFragments[i] = fm.findFragmentByTag("tab" + i);
            }
            if (i == index) {
                // A fragment is created and added only the first time its tab is chosen. Later
                // selections just show it again, so its view and state survive tab switches.
                if (tabFragments[i] == null) {
                    tabFragments[i] = createTab(i);
                    transaction.add(R.id.fl_main_container, tabFragments[i], "tab" + i);
                } else {
                    transaction.show(tabFragments[i]);
                }
            } else if (tabFragments[i] != null) {
                transaction.hide(tabFragments[i]);
            }
            // Exactly one tab view ends up selected: the one at index.
            findViewById(tabIds[i]).setSelected(i == index);
        }
        transaction.commit();
        currentTab = index;
    }

    /**
     * Only indices 0 and 1 have reset listeners. For any other tab, or when no listener is set, a
     * repeat tap does nothing.
     */
    private void resetTab(int index) {
        if (index == 0 && onTabResetListener2 != null) {
            onTabResetListener2.onTabReset();
        } else if (index == 1 && onTabResetListener != null) {
            onTabResetListener.onTabReset();
        }
    }

    /**
     * Index 5, and any value outside 0 to 4, falls through to the default case.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return SealsTbFragment.newInstance();
            case 1:
                return SealsFragment.newInstance();
            case 2:
                return SealJDFragment.newInstance();
            case 3:
                return GoodsFragment.newInstance();
            case 4:
                return CommunityFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }
}
