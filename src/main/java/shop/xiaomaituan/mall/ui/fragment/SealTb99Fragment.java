/*
 * Shows shop categories as swipeable pages under a tab strip, plus a drop-down grid menu listing
 * the same categories. When the view is created and the network is available, it asks the
 * presenter for categories with id -1. The presenter answers through showTypeCategory, which puts
 * one extra leading tab ahead of the fetched types, fills the grid with only the fetched types,
 * and wires the pager to the tab strip. The grid menu is toggled by the menuShown flag:
 * showTypeMenu is called after the layout is made visible, and hideTypeMenu hides the layout and
 * clears the flag only when its fade-out ends.
 */
package shop.xiaomaituan.mall.ui.fragment;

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
import android.widget.ImageView;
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
import shop.xiaomaituan.mall.contract.TypeCategoryContract;
import shop.xiaomaituan.mall.presenter.CategoryDetailPresenter;
import shop.xiaomaituan.mall.ui.adapter.SingleTypePagerAdapter;
import shop.xiaomaituan.mall.ui.adapter.SealsTypeAdapter;
import shop.xiaomaituan.mall.utils.AnimationUtils;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.GridViewForScrollView;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

public class SealTb99Fragment extends BaseFragment implements TypeCategoryContract.TypeCategoryView{

    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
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
     * Holds the leading extra tab followed by the fetched types, so it is one entry longer than
     * gridTypes: grid index i is tab index i+1 here.
     */
    private List<GetTypeBean.TypeListBean> allTypes=new ArrayList<>();//商品分类Tab标签
    private List<GetTypeBean.TypeListBean> gridTypes=new ArrayList<>();//GridView显示
    private SingleTypePagerAdapter pagerAdapter;
    private String[] tabNames;
    private SealsTypeAdapter gridAdapter;

    private CacheHelper loginStatusPrefs;//登录状态

    private CacheHelper userPrefs;//用户基本信息

    /**
     * Stays true until the hide animation ends, so a click during the fade-out calls hideTypeMenu
     * again instead of reopening the menu.
     */
    private boolean menuShown =false;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }
    public static SealTb99Fragment newInstance() {
        return new SealTb99Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_99seals;
    }

    @Override
    public void initDate() {

        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        tvTitleInclude.setText(getResources().getString(R.string.firt_9));


        //点击按钮时显示分类menu,再次点击隐藏分类menu
        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!menuShown){
                    // The menu layout is made visible before the animation is set, so the slide
                    // and fade can be seen.
                    llShowType.setVisibility(View.VISIBLE);//实现点击时背景变黑
                    menuShown =true;
                    showTypeMenu();
                }else{
                    hideTypeMenu();
                }
            }
        });

        gvShowType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // For example, tapping the first grid cell (position 0) selects page 1, because
                // page 0 is the extra leading tab that the grid does not show.
                vpSeals.setCurrentItem(position+1);//分类菜单多出精选标签
                hideTypeMenu();
            }
        });

        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTypeMenu();
            }
        });
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, even when the menu is already closed; its animation
                // end then just re-applies the hidden state and the false flag.
                hideTypeMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        gridAdapter = new SealsTypeAdapter(getActivity(), gridTypes);
        gvShowType.setAdapter(gridAdapter);
    }

    //展示分类menu
    private void showTypeMenu() {
        // The alpha byte 7f gives a half-transparent black layer that dims the content behind the
        // menu.
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));

        // The shared interpolator combines the slide from AnimationUtils with a 200 ms fade from
        // 0.1 to full opacity.
        AnimationSet set = new AnimationSet(true);
        Animation animation = AnimationUtils.showAnimation();
        set.addAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(200);
        set.addAnimation(alphaAnimation);

        gvShowType.setAnimation(set);

    }

    //隐藏分类menu
    private void hideTypeMenu() {
        // The dimming is removed at once, while the grid itself still fades out over 200 ms.
        llShowType.setBackgroundColor(Color.parseColor("#00000000"));

        AnimationSet set = new AnimationSet(true);
        Animation animation = AnimationUtils.hideAnimation();
        set.addAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0);
        alphaAnimation.setDuration(200);
        set.addAnimation(alphaAnimation);

        // Visibility and the flag are reset only here, at the end of the animation, so the grid
        // stays on screen until the fade-out finishes.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menuShown =false;
                llShowType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gvShowType.setAnimation(set);
    }

    public TypeCategoryContract.TypeCategoryPresenter createPresenter() {
        return new CategoryDetailPresenter(this);
    }

    //展示二级分类目录
    @Override
    public void showTypeCategory(GetTypeBean typeBean) {
        //网络请求得到的商品分类数据是不直接显示的
        GetTypeBean.TypeListBean typeListBeanAll=new GetTypeBean.TypeListBean();
        // The extra tab uses id -1, the same id passed to loadTypeCategory when the fragment asks
        // for these categories.
        typeListBeanAll.setTypeName("精选");
        typeListBeanAll.setTypeId(-1);
        allTypes.add(typeListBeanAll);
        allTypes.addAll(typeBean.getTypeList());
        gridTypes.addAll(typeBean.getTypeList());
        gridAdapter.setTypes(gridTypes);

        // Names run parallel to allTypes, e.g. three fetched types give four names with the extra
        // tab first.
        tabNames=new String[allTypes.size()];
        for (int i=0;i<allTypes.size();i++){
            tabNames[i]=allTypes.get(i).getTypeName();
        }
        // The adapter is created only once and keeps a reference to allTypes and this call's
        // tabNames array.
        if (pagerAdapter==null){
            pagerAdapter=new SingleTypePagerAdapter(getChildFragmentManager(),getActivity(),allTypes,tabNames);
        }
        vpSeals.setAdapter(pagerAdapter);
        //取消预加载
        vpSeals.setOffscreenPageLimit(0);
        styleIndicator();
        indicator.setViewPager(vpSeals);
    }

    //Tab标签样式
    private void styleIndicator() {
        indicator.setTextColorSelected(getResources().getColor(R.color.top_99_color));
        indicator.setTextColor(Color.parseColor("#333333"));
        // The sp values are turned into pixels, so the selected tab text is 18 sp against 16 sp
        // for the others.
        indicator.setTextSize(ConvertUtils.sp2px(16));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));
        indicator.setBottomLineResource(R.mipmap.icon_bottomline_org);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //保存用户登录或退出中的变量
        loginStatusPrefs = new CacheHelper(getActivity(), "isLogin");
        // Two separate preference stores: one for the login status, one for basic user data.
        userPrefs = new CacheHelper(getActivity(), "Login");
        if (savedInstanceState != null) {
            // On recreation, the global login flag is restored from the saved state before
            // anything else reads it.
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }
        //二级菜单
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((TypeCategoryContract.TypeCategoryPresenter) presenter).loadTypeCategory(-1);
        }

        // Without a network no request is made, so showTypeCategory never runs and the pager and
        // tabs stay empty.
        return view;
    }
}
