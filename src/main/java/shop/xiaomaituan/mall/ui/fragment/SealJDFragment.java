/*
 * Shows product categories as a tab strip over a ViewPager, with a pull-down grid of the same
 * categories that moves the pager to a chosen page. onCreateView asks CategoryPresenter for the
 * categories with -1 when the network is available. showTypeDetail then rebuilds two lists:
 * typeList has a leading "精选" entry for the pager, and gridTypeList leaves it out for the grid, so
 * grid position p maps to pager page p + 1. The typeMenuOpen flag changes together with
 * llShowType's visibility: a click opens the menu and plays showTypeMenu, while hideTypeMenu
 * clears the flag and hides the container only when its animation ends.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.contract.TypeDetailContract;
import shop.xiaomaituan.mall.presenter.CategoryPresenter;
import shop.xiaomaituan.mall.ui.activity.SearchActivity;
import shop.xiaomaituan.mall.ui.adapter.SealsTypeAdapter;
import shop.xiaomaituan.mall.ui.adapter.TypeDetailPagerAdapter;
import shop.xiaomaituan.mall.utils.AnimationUtils;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.GridViewForScrollView;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

public class SealJDFragment extends BaseFragment implements TypeDetailContract.TypeDetailView {

    @BindView(R.id.tv_seals_search)
    TextView tvSealsSearch;
    @BindView(R.id.pbf_seals_kind)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.ll_seals_allkinds)
    LinearLayout llSealsAllkinds;
    @BindView(R.id.ll_seals_kinds)
    LinearLayout llSealsKinds;
    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.vp_seals)
    ViewPager vpSeals;
    @BindView(R.id.gv_show_type)
    GridViewForScrollView gvShowType;
    @BindView(R.id.view_show_type)
    View viewShowType;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;

    /**
     * Holds one tab title per typeList entry, in the same order, and is rebuilt on each
     * showTypeDetail.
     */
    private String[] titles;
    private CacheHelper loginCache;
    private CacheHelper isLoginCache;
    private TypeDetailPagerAdapter pagerAdapter;
    private SealsTypeAdapter gridAdapter;

    private List<GetTypeBean.TypeListBean> typeList = new ArrayList<>();//全部分类
    private List<GetTypeBean.TypeListBean> gridTypeList = new ArrayList<>();//列表展示的数据，没有精选

    /**
     * Stays true from the click that opens the menu until the hide animation ends; a click in that
     * time calls hideTypeMenu again rather than reopening the menu.
     */
    private boolean typeMenuOpen = false;//分类列表是否打开

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static SealJDFragment newInstance() {
        return new SealJDFragment();
    }


    @Override
    public void initDate() {
        tvSealsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });

        //下拉分类列表
        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening makes the container visible before the animation starts, so the grid is
                // on screen while it plays; closing leaves the visibility change to hideTypeMenu's
                // end callback.
                if (!typeMenuOpen) {
                    llShowType.setVisibility(View.VISIBLE);
                    typeMenuOpen = true;
                    showTypeMenu();
                } else {
                    hideTypeMenu();
                }
            }
        });

        //点击 列表命令 切换
        gvShowType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid leaves out the 精选 entry that sits at pager page 0, so the position is
                // shifted by one: tapping the first grid item (position 0) selects pager page 1.
                vpSeals.setCurrentItem(position + 1);
                hideTypeMenu();
            }
        });

        //点击阴影 隐藏列表
        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTypeMenu();
            }
        });


        // Each page selection reported by the tab strip hides the menu. hideTypeMenu runs even
        // when the menu is already closed, replaying its fade and setting the container to GONE
        // again.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hideTypeMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The adapter is built on gridTypeList, which showTypeDetail later refills and hands over
        // again through setTypes; showTypeDetail depends on this adapter existing.
        gridAdapter = new SealsTypeAdapter(getActivity(), gridTypeList);
        gvShowType.setAdapter(gridAdapter);
    }

    //显示分类菜单
    private void showTypeMenu(){
        // Shows a semi-transparent black backdrop. The set shares one interpolator (the true
        // argument) and combines AnimationUtils.showAnimation with a 200 ms fade from 0.1 to full
        // opacity.
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.showAnimation());
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f,1);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        gvShowType.setAnimation(animationSet);
    }

    //隐藏分类菜单
    private void hideTypeMenu(){
        // The backdrop turns transparent at once, before the animation plays, while the container
        // itself only goes GONE in onAnimationEnd.
        llShowType.setBackgroundColor(Color.parseColor("#00000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.hideAnimation());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag and the visibility are reset together only here, so the menu counts as
                // open until the fade has finished.
                typeMenuOpen = false;
                llShowType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gvShowType.setAnimation(animationSet);

    }

    /**
     * 创建一个presenter
     */
    public TypeDetailContract.TypeDetailPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void showTypeDetail(GetTypeBean getTypeBean) {
        //创建精选并添加
        typeList.clear();
        gridTypeList.clear();
        pagerAdapter = null;
        // A bare TypeListBean with only its name set is placed at index 0 of typeList; its other
        // fields keep their defaults.
        GetTypeBean.TypeListBean boutique = new GetTypeBean.TypeListBean();
        boutique.setTypeName("精选");
        typeList.add(boutique);

        // For example, a response with categories A and B gives typeList [精选, A, B] and
        // gridTypeList [A, B], so titles gets 3 entries.
        typeList.addAll(getTypeBean.getTypeList());//typeList加上精选和其他分类
        gridTypeList.addAll(getTypeBean.getTypeList());//列表没有精选
        gridAdapter.setTypes(gridTypeList);

        titles = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            titles[i] = typeList.get(i).getTypeName();
        }
        // Because pagerAdapter was set to null above, this builds a new adapter from the current
        // typeList and titles on every response.
        if (pagerAdapter==null){
            pagerAdapter = new TypeDetailPagerAdapter(getChildFragmentManager(), getActivity(), typeList, titles);
        }

        vpSeals.setAdapter(pagerAdapter);
        //设置预加载
        vpSeals.setOffscreenPageLimit(0);

        // The tab strip is bound to the pager only after the pager has its new adapter, and then
        // it is styled.
        indicator.setViewPager(vpSeals);
        styleIndicator();


    }

    /**
     * 设置所有分类tab样式
     */
    private void styleIndicator() {
        // The selected tab is white and the other tabs are white with CC alpha; the text sizes are
        // sp values 16 and 18 converted to pixels.
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        indicator.setTextColor(Color.parseColor("#CCFFFFFF"));
        indicator.setTextSize(ConvertUtils.sp2px(16));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isLoginCache = new CacheHelper(getActivity(), "isLogin");
        loginCache = new CacheHelper(getActivity(), "Login");
        // After recreation, the saved "isLogin" value overwrites SealsApplication.isLogin; on a
        // first creation the static value is left as it is.
        if (savedInstanceState != null) {
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }
        //初始化获取所有分类数据
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((TypeDetailContract.TypeDetailPresenter) presenter).loadTypeDetail(-1);
        }
        return view;
    }

    @Override
    public void startProgressDialog(String hintString) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_seals;
    }

}
