/*
 * Hosts two tabbed child fragments in a pager and fades a background image as the list inside
 * either child scrolls. initDate creates both children and passes them with the tab titles to a
 * pager adapter. It then links the tab strip to the pager and styles the strip. Each child reports
 * its accumulated scroll offset through the same alpha formula. Any change in the pager's scroll
 * state restores full opacity. The progress and error callbacks from the placeholder contract have
 * empty bodies.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.contract.PlaceholderContract;
import shop.xiaomaituan.mall.presenter.PlaceholderPresenter;
import shop.xiaomaituan.mall.ui.adapter.TabPagerAdapter;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

public class CommunityFragment extends BaseFragment implements PlaceholderContract.EmptyView {

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.fragment_community_viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_community_bg)
    ImageView ivCommunityBg;
    private TabPagerAdapter adapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The order must match the fragments list built in initDate: index 0 is the detail fragment
     * and index 1 is the marketing one.
     */
    private String[] titles = {"每日爆款", "营销素材"};

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_community;
    }

    @Override
    public void initDate() {
        CommunityDetailFragment communityDaily = new CommunityDetailFragment();
        CommunityMarketingFragment communityMarketDaily = new CommunityMarketingFragment();

        // The list is cleared first so that a repeated initDate does not leave stale pages ahead
        // of the new ones.
        fragments.clear();
        fragments.add(communityDaily);
        fragments.add(communityMarketDaily);

        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        sliderTabTop.setViewPager(viewPager);
        configureTabs();

        // 24dp is converted to pixels and applied on each side of every tab, after configureTabs
        // has set the text styles.
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(24));

        // fade the background out over the first 500px of scrolling
        communityMarketDaily.setScrollListener(new CommunityMarketingFragment.ScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                int topHeight = 500;
                // Clamping keeps the alpha within 0..1. At 250 the alpha is 1 - 250/500 = 0.5. At
                // 800 the value is clamped to 500, so the alpha is 0.
                if (scrollY > topHeight) {
                    scrollY = topHeight;
                }
                ivCommunityBg.setAlpha(1 - ((float) scrollY / (float) topHeight));

            }

        });

        // The detail fragment takes the marketing fragment's nested listener type. It uses the
        // same 500px formula, so both tabs fade the image the same way.
        communityDaily.setScrollListener(new CommunityMarketingFragment.ScrollListener() {

            @Override
            public void onScrolled(int scrollY) {
                int topHeight = 500;
                if (scrollY > topHeight) {
                    scrollY = topHeight;
                }
                ivCommunityBg.setAlpha(1 - ((float) scrollY / (float) topHeight));

            }

        });

        // Only the scroll-state callback acts. A swipe between tabs makes the image fully opaque,
        // and the next list scroll recomputes the alpha from that tab's own accumulated offset.
        sliderTabTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }


            @Override
            public void onPageScrollStateChanged(int state) {
                ivCommunityBg.setAlpha(1f);
            }
        });

    }

    /**
     * No arguments bundle is attached. All setup happens in initDate.
     */
    public static CommunityFragment newInstance() {
        CommunityFragment fra = new CommunityFragment();
        return fra;
    }


    /**
     * Returned through setPresenter. It passes this fragment to the presenter as its view.
     */
    public PlaceholderContract.EmptyPresenter createPresenter() {
        return new PlaceholderPresenter(this);
    }


    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }





    //配置标签栏样式
    private void configureTabs(){
        // Sizes are given in sp and converted to pixels. The selected tab is 2sp larger and opaque
        // white. Other tabs are white with 0xCC alpha.
        sliderTabTop.setTextColorSelected(Color.parseColor("#FFFFFF"));
        sliderTabTop.setTextColor(Color.parseColor("#CCFFFFFF"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(18));

    }

}
