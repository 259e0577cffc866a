/*
 * Drives a shopping home screen: a product grid with a header holding a banner carousel, category
 * shortcuts, a free-order countdown and red-packet entry points. `initDate` builds the header and
 * either asks the presenter for fresh data or renders the cached banner and products. Presenter
 * callbacks (`onBannerLoaded`, `onProductPageLoaded`, `appendProducts`, `showFreeActivity`,
 * `onActivityStatusLoaded`, `onAlipayCommandLoaded`, `getError`) update the views and close the
 * pull-to-refresh or load-more gesture stored in `pendingRefresh`. Timers and background threads
 * never touch views directly: they post numbered messages to `uiHandler`, which runs the matching
 * step only while the fragment has an activity.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.cache.DataCache;
import shop.xiaomaituan.mall.contract.SealsContract;
import shop.xiaomaituan.mall.presenter.SealsSelectPresenter;
import shop.xiaomaituan.mall.ui.activity.CustomActivity;
import shop.xiaomaituan.mall.ui.activity.DiscountActivity;
import shop.xiaomaituan.mall.ui.activity.EverydayFree2Activity;
import shop.xiaomaituan.mall.ui.activity.EverydayFreeActivity;
import shop.xiaomaituan.mall.ui.activity.HelperCenterActivity;
import shop.xiaomaituan.mall.ui.activity.KindDetailActivity;
import shop.xiaomaituan.mall.ui.activity.OnlineServiceActivity;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.SearchResultActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.ProductGridAdapter;
import shop.xiaomaituan.mall.ui.adapter.BannerPagerAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.HomeProductsFooter;
import shop.xiaomaituan.mall.view.GridViewWithHeaderAndFooter;
import shop.xiaomaituan.mall.view.SlideScrollView;

/**
 * Acts as the view for `SealsSelectPresenter` and as the listener for refresh, load-more and
 * banner clicks, so all paging state lives in the fields below.
 */
public class SealsSelectFragment extends BaseFragment implements OnLoadmoreListener, OnRefreshListener, SealsContract.SealsView, BannerPagerAdapter.BannerClickListener {
    private View headerView;

    ViewPager bannerPager;
    RelativeLayout bannerContainer;
    LinearLayout todayLayout;
    LinearLayout nineLayout;
    LinearLayout bigCouponLayout;
    LinearLayout hotLayout;
    LinearLayout freeSealsLayout;

    @BindView(R.id.gv_seals_allproduct)
    GridViewWithHeaderAndFooter gvSealsAllproduct;
    LinearLayout dotsLayout;
    RelativeLayout freeActivityLayout;
    @BindView(R.id.iv_seal_red)
    ImageView ivSealRed;
    @BindView(R.id.iv_seal_zfb_red)
    ImageView ivZFBRed;
    TextView countdownText;
    ImageView newUserImage;
    ImageView contactServiceImage;
    ProgressBar progressBar;
    TextView statusText;

    private ProductGridAdapter productAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BannerPagerAdapter bannerAdapter;
    private List<String> bannerUrls = new ArrayList<>();
    private List<AllProductsBean.ProductListBean> products = new ArrayList<>();
    /**
     * Page counter for `loadProducts`; it advances only while `hasMore` is true.
     */
    private int pageNo = 1;
    /**
     * Page counter for `loadExtraProducts`, the second product source used once the main source
     * runs short.
     */
    private int productPageNo = 1;
    private int pageSize = 20;
    /**
     * Set by `onRefresh` so that `renderBanner` and `getError` know the pending gesture is a
     * refresh rather than a load-more.
     */
    private boolean refreshing = false;
    /**
     * True while the last main page came back with exactly 20 items; false switches load-more over
     * to the extra source.
     */
    private boolean hasMore = true;
    /**
     * Lets `fitCountdownText` rescale the countdown text once per `showFreeActivity` call instead
     * of on every tick.
     */
    private boolean needTextResize = true;
    /**
     * Holds the `SealsApplication.refreshId` last loaded in `onResume`; the starting value -1
     * makes the first resume reload unless `refreshId` is also -1.
     */
    private int lastSessionId = -1;
    static SlideScrollView scrollView;
    /**
     * Carries only the repeating auto-scroll task; view work goes through `uiHandler`.
     */
    private Handler handler = new Handler();

    private static final int AUTO_SCROLL_INTERVAL = 3500;
    /**
     * Keeps `renderBanner` from scheduling a second auto-scroll loop when the banner is rendered
     * again.
     */
    private boolean bannerNotStarted = true;
    private CountDownTimer countDownTimer;
    private int bannerIndex = 0;
    private List<View> dots = new ArrayList<>();
    private DataCache cache;
    private SealsBannerBean banner;

    private String redPacketUrl;
    private String alipayCode;
    private String freeActivityUrl;
    private String everydayFreeUrl;
    private AlipayCommand alipayCommand;
    private SharedPreferences todayPrefs;
    private SharedPreferences.Editor todayEditor;
    private SharedPreferences activityPrefs;

    /**
     * Runs on the main thread; message 1 shows the first-time red-packet dialog, 3 advances the
     * banner, 4 reloads the free-activity status after a countdown ends, and 5 shows the command
     * dialog.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed messages can arrive after the fragment has detached, when dialogs and
            // intents would have no activity.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    showRedPacketDialog();
                    // Message 1 is only sent after `onActivityStatusLoaded` has assigned
                    // `activityPrefs`; storing false makes later loads show the icon instead of
                    // the dialog.
                    SharedPreferences.Editor ed = activityPrefs.edit();
                    ed.putBoolean("isFirst",false);
                    ed.commit();
                    break;
                case 3:
                    // Skips the page change while no banner has been rendered yet.
                    if (bannerUrls != null && bannerUrls.size()>0 && bannerPager != null) {
                        bannerPager.setCurrentItem(bannerIndex);
                    }
                    break;
                case 4:
                    ((SealsContract.SealsPresenter) presenter).loadFreeActivityStatus();
                    break;
                case 5:
                    showZfbRedDialog();
                    break;
            }
        }
    };

    /**
     * Re-posts itself before signalling, so the carousel keeps advancing every 3.5 s;
     * `onPageSelected` writes the real position back into `bannerIndex`, so a manual swipe
     * continues from where the user left it.
     */
    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            try {
                bannerIndex++;
                handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
                uiHandler.sendEmptyMessage(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    
    public static SealsSelectFragment newInstance (){

        return new SealsSelectFragment();
    }

    /**
     * `BaseFragment` takes its presenter from here, and every later call casts that presenter to
     * `SealsContract.SealsPresenter`.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public void initDate() {
        // The cache keys read below are the same ones written by `onBannerLoaded` and
        // `onProductPageLoaded`.
        cache = DataCache.get(getActivity());
        todayPrefs = getContext().getSharedPreferences("isToday", Context.MODE_PRIVATE);

        headerView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pdd_head, null);
        freeSealsLayout = headerView.findViewById(R.id.ll_free_seals);
        todayLayout = headerView.findViewById(R.id.ll_sealsselect_today);
        nineLayout = headerView.findViewById(R.id.ll_sealsselect_nine);
        bigCouponLayout = headerView.findViewById(R.id.ll_sealsselect_big);
        hotLayout = headerView.findViewById(R.id.ll_sealsselect_hot);
        dotsLayout = headerView.findViewById(R.id.smarthome_dian_lin);
        freeActivityLayout = headerView.findViewById(R.id.ll_time_free_seals);
        countdownText = headerView.findViewById(R.id.tv_time_free_seals);
        newUserImage = headerView.findViewById(R.id.iv_new_user);
        contactServiceImage = headerView.findViewById(R.id.iv_contact_service);
        bannerPager = headerView.findViewById(R.id.vp_seals_select);
        bannerContainer = headerView.findViewById(R.id.vp_seals_rel_select);
        // Scales the 148dp banner height by the ratio of the screen width to a 375dp design width,
        // so the banner keeps its shape on wider screens.
        float scale = getResources().getDisplayMetrics().widthPixels / MallUtils.dpToPx(getContext(), 375);
        ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
        params.height = (int) (MallUtils.dpToPx(getContext(), 148) * scale);
        // The header has to be added before `setAdapter` for the grid to show it.
        gvSealsAllproduct.addHeaderView(headerView);
        // Online, the products themselves are not requested here; `onResume` asks for the first
        // page.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((SealsContract.SealsPresenter) presenter).loadBanner();
            ((SealsContract.SealsPresenter) presenter).loadActivityStatus();
            ((SealsContract.SealsPresenter) presenter).loadFreeActivityStatus();
        } else {
            SealsBannerBean banner = (SealsBannerBean) cache.getAsObject("SealsBannerBean");
            AllProductsBean productsBean = (AllProductsBean) cache.getAsObject("AllProductsBean");
            if (productsBean != null && productsBean.getProductList() != null) {
                // Offline, the grid shows the first page cached by the last online load; the
                // adapter created below shares this same list object.
                products = productsBean.getProductList();
            }
            if (banner != null) {
                renderBanner(banner);
            }
        }
        // The adapter and the item-click handler both read `products`, so later `addAll` and
        // `clear` calls on this list change what the grid shows.
        productAdapter = new ProductGridAdapter(getContext(), products);
        gvSealsAllproduct.setAdapter(productAdapter);
        setListeners();
    }

    private void setListeners() {

        // Reports the click to the presenter, then opens the red-packet page stored by
        // `onActivityStatusLoaded`.
        ivSealRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SealsContract.SealsPresenter) presenter).reportRedPacketClick();
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class).putExtra("url", redPacketUrl).putExtra("title", "领取红包"));
            }
        });
        ivZFBRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZfbRedDialog();
            }
        });
        // The four shortcut tiles open the same discount screen; the string extra "type" 1 to 4
        // selects the list.
        todayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DiscountActivity.class).putExtra("name", "今日推荐").putExtra("type", "1"));
            }
        });
        nineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DiscountActivity.class).putExtra("name", "9.9包邮").putExtra("type", "2"));
            }
        });
        bigCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DiscountActivity.class).putExtra("name", "大额券").putExtra("type", "3"));
            }
        });
        hotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DiscountActivity.class).putExtra("name", "热销榜").putExtra("type", "4"));
            }
        });
        freeSealsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EverydayFreeActivity.class).putExtra("url", everydayFreeUrl).putExtra("title", "每日免单限量抢"));
            }
        });
        // Unlike the other entries, the countdown banner needs a logged-in user and sends others
        // to the login screen.
        freeActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SealsApplication.isLogin) {
                    startActivity(new Intent(getActivity(), EverydayFree2Activity.class).putExtra("url", freeActivityUrl));
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        // The position is used directly as an index into `products`.
        gvSealsAllproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                intent.putExtra("productId", "" + products.get(position).getProductId());
                intent.putExtra("platformProductId", "" + products.get(position).getPlatformProductId());
                intent.putExtra("sortId",products.get(position).getSortId());
                startActivity(intent);
            }
        });
        newUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelperCenterActivity.class));
            }
        });
        contactServiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OnlineServiceActivity.class));
            }
        });
        // Load-more fires only on an explicit pull up, and 0.25 of the footer height is enough to
        // trigger it.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new HomeProductsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener((OnLoadmoreListener) this);
        refreshLayout.setHeaderMaxDragRate(1.0f);
        refreshLayout.setFooterTriggerRate(0.25f);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fra_sealsselect;
    }
    /**
     * Used by banner type 3 to open a category by its name and sort id.
     */
    private void openKindDetail(String name, int typeId) {
        Intent i = new Intent(getContext(), KindDetailActivity.class);
        i.putExtra("name", name);
        i.putExtra("typeId", typeId);
        startActivity(i);
    }

    public SealsContract.SealsPresenter createPresenter() {
        return new SealsSelectPresenter(this);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            bannerIndex = position;
            for (int i = 0; i < bannerUrls.size(); i++) {
                if (i == position % bannerUrls.size()) {
                    dots.get(i).setEnabled(true);
                } else {
                    dots.get(i).setEnabled(false);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    /**
     * Caches the banner before rendering it, so an offline start in `initDate` can show it.
     */
    @Override
    public void onBannerLoaded(SealsBannerBean banner) {
        cache.put("SealsBannerBean", banner);
        renderBanner(banner);
    }

    @Override
    public void appendProducts(AllProductsBean products) {
        if (productPageNo != 1)
            pendingRefresh.finishLoadmore();
        this.products.addAll(products.getProductList());
        productAdapter.setData(this.products);
    }

    @Override
    public void onActivityStatusLoaded(ActivityStatusBean activityStatus) {
        freeSealsLayout.setVisibility(View.GONE);
        // A red-packet URL of "0" means no red packet; the comparison assumes the URL is not null.
        if (activityStatus.getRedPacketUrl().equals("0")) {
            if (MallUtils.isViewNotNull(ivSealRed)) {
                ivSealRed.setVisibility(View.GONE);
            }
        } else {
            redPacketUrl = activityStatus.getRedPacketUrl();
            if (!SealsApplication.hideRedPackets) {
                activityPrefs = getActivity().getSharedPreferences("hbmm", Context.MODE_PRIVATE);
                boolean isFirst = activityPrefs.getBoolean("isFirst", true);
                // On the first launch the dialog appears 2 s later, sent as message 1 from a
                // background thread. Afterwards the icon is shown straight away; otherwise it
                // appears only when a dialog button is pressed.
                if (isFirst) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                uiHandler.sendEmptyMessage(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                } else {
                    if (MallUtils.isViewNotNull(ivSealRed)) {
                        ivSealRed.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


    }


    @Override
    public void onProductPageLoaded(AllProductsBean allProducts) {
        if (pageNo == 1) {
            cache.put("AllProductsBean", allProducts);
        }
        // Fewer than 20 items marks the end of the main source. The items are appended, and the
        // first extra page is requested, whose `appendProducts` call refreshes the adapter. A list
        // longer than 20 matches neither branch, so nothing is added.
        if (allProducts.getProductList().size() < 20) {
            hasMore = false;
            products.addAll(allProducts.getProductList());
            ((SealsContract.SealsPresenter) presenter).loadExtraProducts(productPageNo, pageSize);
            // `pageNo` above 1 means `onLoadmore` made this request and set `pendingRefresh`.
            if (pageNo != 1)
                pendingRefresh.finishLoadmore();

        } else if (allProducts.getProductList().size() == 20) {
            hasMore = true;
            if (pageNo != 1)
                pendingRefresh.finishLoadmore();
            products.addAll(allProducts.getProductList());
            productAdapter.setData(products);
        }
    }

    @Override
    public void showFreeActivity(final FreeActivityStatusBean status) {

        // Cancels the previous timer so that repeated status loads, for example from a refresh or
        // message 4, never run two countdowns on the same text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A start date of "0" or an empty start date hides the countdown; the dates are otherwise
        // parsed as epoch milliseconds, so a non-numeric value throws.
        if ("0".equals(status.getActivityStartDate()) || "".equals(status.getActivityStartDate())) {
            freeActivityLayout.setVisibility(View.GONE);
        } else {
            freeActivityLayout.setVisibility(View.VISIBLE);
            needTextResize = true;
            freeActivityUrl = status.getActivityH5Path();
            long current = System.currentTimeMillis();
            long startDate = Long.valueOf(status.getActivityStartDate());
            long endDate = Long.valueOf(status.getActivityEndDate());

            // Three phases: before the start it counts down to the start, after the end it shows a
            // fixed notice, and in between it counts down to the end. When a countdown finishes,
            // message 4 reloads the status to enter the next phase.
            if (current < startDate) {
                final long shijiancha = startDate - current;
                // The integer division runs before `Math.ceil`, so this is whole days rounded
                // down. With 30 hours left it gives 1 and the timer ticks every 60 s; with 23
                // hours left it gives 0 and the timer ticks every second.
                long day = (long) Math.ceil(shijiancha / 1000 / 60 / 60 / 24);

                long countDownInterval = 60000;
                if (day < 1) {
                    countDownInterval = 1000;
                }
               CountDownTimer timer = new CountDownTimer(shijiancha, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("距离本轮免单活动开始还有");
                        long day = 0;
                        long hour = 0;
                        long minutes = 0;
                        long seconds = 0;
                        long secondsTemp = millisUntilFinished / 1000;
                        long minutesTemp = secondsTemp / 60;
                        long hoursTemp = minutesTemp / 60;
                        // Splits the remaining time into parts. For 90,061,000 ms: secondsTemp
                        // 90061, minutesTemp 1501, hoursTemp 25, giving day 1, hour 1, minutes
                        // 1501−60−1440 = 1 and seconds 90061−60−3600−86400 = 1.
                        day = (long) Math.ceil(hoursTemp / 24);
                        hour = (long) Math.ceil(hoursTemp) - day * 24;
                        minutes = (long) Math.ceil(minutesTemp) - hour * 60 - day * 24 * 60;
                        seconds = (long) Math.ceil(secondsTemp) - minutes * 60 - hour * 60 * 60 - day * 60 * 60 * 24;
                        // the three highlighted numbers, in display order
                        String firstField;
                        String secondField;
                        String thirdField;
                        // With at least a day left it shows days, hours and minutes, which matches
                        // the one-minute tick chosen above; under a day it shows hours, minutes
                        // and seconds.
                        if (day >= 1) {
                            firstField = padTwoDigits(day);
                            secondField = padTwoDigits(hour);
                            thirdField = padTwoDigits(minutes);


                            stringBuffer.append(padTwoDigits(day) + "天");
                            stringBuffer.append(padTwoDigits(hour) + "时");
                            stringBuffer.append(padTwoDigits(minutes) + "分");
                        } else {
                            firstField = padTwoDigits(hour);
                            secondField = padTwoDigits(minutes);
                            thirdField = padTwoDigits(seconds);

                            stringBuffer.append(padTwoDigits(hour) + "时");
                            stringBuffer.append(padTwoDigits(minutes) + "分");
                            stringBuffer.append(padTwoDigits(seconds) + "秒");
                        }
                        countdownText.setText(stringBuffer.toString(), TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) countdownText.getText();
                        // 12 is the length of the prefix text; each number is followed by a one-character unit
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12, 12 + firstField.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12 + 1 + firstField.length(), 12 + 1 + firstField.length() + secondField.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12 + 1 + firstField.length() + 1 + secondField.length(), 12 + 1 + firstField.length() + 1 + secondField.length() + thirdField.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Called on every tick, but `needTextResize` allows only the first call
                        // after `showFreeActivity` to change the text size.
                        fitCountdownText(countdownText);
                    }

                    @Override
                    public void onFinish() {
                        uiHandler.sendEmptyMessage(4);
                    }
                };
                countDownTimer = timer.start();
            } else if (current >= endDate) {
                // The notice is fixed, so no timer runs, and message 4 is not sent in this phase.
                countdownText.setText("本期活动已结束,下期活动敬请期待");
                fitCountdownText(countdownText);
            } else {

                // While the activity is running, the timer always ticks every second because
                // seconds are shown.
                CountDownTimer timer = new CountDownTimer(endDate - current, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("距离本轮免单活动结束还有");
                        long day = 0;
                        long hour = 0;
                        long minutes = 0;
                        long seconds = 0;
                        long secondsTemp = millisUntilFinished / 1000;
                        long minutesTemp = secondsTemp / 60;
                        long hoursTemp = minutesTemp / 60;
                        day = (long) Math.ceil(hoursTemp / 24);
                        hour = (long) Math.ceil(hoursTemp) - day * 24;
                        minutes = (long) Math.ceil(minutesTemp) - hour * 60 - day * 24 * 60;
                        seconds = (long) Math.ceil(secondsTemp) - minutes * 60 - hour * 60 * 60 - day * 60 * 60 * 24;

                        // Days are folded into the hour field, so 25 h 1 m 1 s shows as 25:01:01.
                        String timeHour = padTwoDigits(day * 24 + hour);
                        String timMinutes = padTwoDigits(minutes);
                        String timeSeconds = padTwoDigits(seconds);
                        stringBuffer.append(timeHour + ":");
                        stringBuffer.append(timMinutes + ":");
                        stringBuffer.append(timeSeconds);
                        countdownText.setText(stringBuffer.toString(), TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) countdownText.getText();
                        // Colours everything after the 12-character prefix, colons included.
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12, stringBuffer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        fitCountdownText(countdownText);
                    }

                    @Override
                    public void onFinish() {
                        uiHandler.sendEmptyMessage(4);
                    }
                };
                countDownTimer = timer.start();
            }
        }
    }


    @Override
    public void onAlipayCommandLoaded(AlipayCommand alipay) {
        alipayCommand = alipay;

        // A command of "0" means nothing to offer, and the icon is hidden.
        if ("0".equals(alipay.getAlipayCommand())) {
            if (MallUtils.isViewNotNull(ivZFBRed)) {
                ivZFBRed.setVisibility(View.GONE);
            }

        } else {
            alipayCode = alipay.getAlipayCommand();
            if (!SealsApplication.hideRedPackets) {
                todayEditor = todayPrefs.edit();
                // `lastStamp` is written only after the QR page opened successfully from the
                // dialog, so the dialog keeps popping up once a day until that happens.
                Long longTime = SPUtils.getInstance().getLong("lastStamp");
                String lastTime = MallUtils.formatDate(longTime, null);
                String currentTime = MallUtils.formatDate(alipay.getServerTime(), null);
                // Compares calendar days of the stored stamp and the server time rather than the
                // device clock.
                boolean isToday = MallUtils.isSameDay(lastTime, currentTime);
                if (!isToday) {
                    // On a new day, message 5 shows the dialog 2 s later.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                uiHandler.sendEmptyMessage(5);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();

                } else {
                    // `isAlipayInstalled` in this class returns true, so on the same day this
                    // branch reveals the icon.
                    boolean alipayInstalled = isAlipayInstalled();
                    if (!alipayInstalled) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    uiHandler.sendEmptyMessage(5);

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();

                    } else {

                        if (MallUtils.isViewNotNull(ivZFBRed)) {
                            ivZFBRed.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

        }
    }

    /**
     * Sizes the countdown view to 11/20 of the screen width and 16dp high, then on the next layout
     * pass scales the font so that the measured text fills that width. For example, a 594 px view
     * with text measuring 660 px at 44 px becomes 44 × 594 / 660 = 39.6 px.
     */
    protected void fitCountdownText(final TextView textView) {
        // The listener removes itself after one call, so the listeners added on each tick do not
        // pile up.
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View self, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int expectWidth = self.getWidth();
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                float textSize = textView.getTextSize();
                // A measured text width of 0 would make the scale factor infinite;
                // `needTextResize` limits the resize to one per activity status.
                if (textWidth != expectWidth && needTextResize) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * expectWidth / textWidth);
                    needTextResize = false;
                }
                self.removeOnLayoutChangeListener(this);
            }
        });
        // Integer division: a 1080 px screen gives 1080 / 20 × 11 = 594 px.
        int w = ScreenUtils.getScreenWidth() / 20 * 11;
        ViewGroup.LayoutParams params = countdownText.getLayoutParams();
        params.width = w;
        params.height = ConvertUtils.dp2px(16);
        countdownText.setLayoutParams(params);
    }

    /**
     * Zero-pads only 0 to 9: 5 becomes "05", while 123 and negative values keep their plain
     * digits. The span offsets above depend on these lengths.
     */
    private String padTwoDigits(long number) {
        String s1 = "";
        s1 = String.valueOf(number);
        if (number < 10 && number >= 0) {
            s1 = "0" + number;
        }
        return s1;
    }

    /**
     * Non-cancelable, so only the two buttons close it. Either button reveals the red-packet icon,
     * and only "get" reports the click and opens the page.
     */
    private void showRedPacketDialog() {
        LinearLayout pubInfo = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_red, null);
        TextView textGet = pubInfo.findViewById(R.id.tv_red_dialog_get);
        TextView textCancel = pubInfo.findViewById(R.id.tv_red_dialog_cancel);
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setView(pubInfo);
        ab.setCancelable(false);
        final AlertDialog dialog = ab.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        textGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ((SealsContract.SealsPresenter) presenter).reportRedPacketClick();
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class).putExtra("url", redPacketUrl).putExtra("title", "领取红包"));
                if (MallUtils.isViewNotNull(ivSealRed)) {
                    ivSealRed.setVisibility(View.VISIBLE);
                }
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (MallUtils.isViewNotNull(ivSealRed)) {
                    ivSealRed.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the current `alipayCode`. Reached from message 5 and from the icon click, and both
     * buttons leave the icon visible afterward.
     */
    private void showZfbRedDialog() {
        LinearLayout pubInfo = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_zfbred, null);

        TextView textGet = pubInfo.findViewById(R.id.tv_zfb_red_get);
        TextView textNumber = pubInfo.findViewById(R.id.tv_zfb_red_number);
        ImageView closeImage = pubInfo.findViewById(R.id.tv_zfb_red_close);
        textNumber.setText("" + alipayCode);
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setView(pubInfo);
        ab.setCancelable(false);
        final AlertDialog dialog = ab.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        textGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The command is copied to the clipboard before any app switch, so the user can
                // paste it whether or not the QR page opens.
                MallUtils.copyToClipboard(getActivity(), alipayCode);
                boolean installed = MallUtils.isAlipayInstalled(getActivity());
                if (installed) {
                    boolean opened = MallUtils.openAlipayQr(getActivity());
                    if (opened) {
                        // `todayEditor` is created in `onAlipayCommandLoaded`; the stamp written
                        // here is what makes `onAlipayCommandLoaded` skip the automatic dialog for
                        // the rest of the day.
                        todayEditor.putBoolean("istoday", false);
                        SPUtils.getInstance().put("lastStamp",TimeUtils.getNowMills());
                        todayEditor.commit();
                    } else {
                        ToastUtils.showShort("未能打开支付宝，请手动打开");
                    }
                } else {
                    showAlipayDownloadDialog();
                }
                if (MallUtils.isViewNotNull(ivZFBRed)) {
                    ivZFBRed.setVisibility(View.VISIBLE);
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (MallUtils.isViewNotNull(ivZFBRed)) {
                    ivZFBRed.setVisibility(View.VISIBLE);
                }
            }
        });

        dialog.show();
    }

    /***
     * 轮播图片设置
     */

    private void renderBanner(final SealsBannerBean seals) {
        // Resets the carousel state so that a refresh replaces the old banners and dots instead of
        // adding to them.
        bannerUrls.clear();
        dotsLayout.removeAllViews();
        dots.clear();
        bannerIndex = 0;
        // Kept so that `onBannerClick` can map a tapped position back to its banner entry.
        banner = seals;
        for (int i = 0; i < seals.getResult().size(); i++) {
            bannerUrls.add(seals.getResult().get(i).getPicUrl());
        }
        bannerAdapter = new BannerPagerAdapter(getActivity(), bannerUrls, bannerPager, this);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(new PageChangeListener());
        for (int i = 0; i < bannerUrls.size(); i++) {
            View view = new View(getActivity());
            view.setBackgroundResource(R.drawable.selector_point_seals);
            // Dots are 8dp squares spaced 10 px apart, and the selector drawable shows the enabled
            // one as selected.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
            lp.leftMargin = 10;
            view.setLayoutParams(lp);
            view.setEnabled(false);
            dotsLayout.addView(view);
            dots.add(view);
        }
        if (!dots.isEmpty()) {
            dots.get(0).setEnabled(true);
        }

        // A pull-to-refresh is reported as finished when the banner arrives, not when the products
        // do.
        if (refreshing) {
            pendingRefresh.finishRefresh(true);
            refreshing = false;
        }

        if (bannerNotStarted) {
            handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
            bannerNotStarted = false;
        }

    }

    /**
     * The gesture that the next product or banner callback must close; it is set by `onRefresh`
     * and `onLoadmore`.
     */
    private RefreshLayout pendingRefresh;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            refreshing = true;
            pendingRefresh = refreshlayout;
            pageNo = 1;
            productPageNo = 1;
            products.clear();
            ((SealsContract.SealsPresenter) presenter).loadProducts(pageNo, pageSize);
            ((SealsContract.SealsPresenter) presenter).loadBanner();
            ((SealsContract.SealsPresenter) presenter).loadActivityStatus();
            ((SealsContract.SealsPresenter) presenter).loadFreeActivityStatus();

        } else {
            refreshlayout.finishRefresh();
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            pendingRefresh = refreshlayout;

            // Stays on the main source until a short page flips `hasMore`, then pages through the
            // extra source.
            if (hasMore) {
                pageNo++;
                ((SealsContract.SealsPresenter) presenter).loadProducts(pageNo, pageSize);
            }else{
                productPageNo++;
                ((SealsContract.SealsPresenter) presenter).loadExtraProducts(productPageNo, pageSize);
            }
        } else {
            refreshlayout.finishLoadmore();
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads products only when the application's refresh id has changed. The id is recorded
        // only after a request is sent, so an offline resume retries on the next one.
        if (lastSessionId != SealsApplication.refreshId) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                pageNo = 1;
                productPageNo = 1;
                products.clear();
                ((SealsContract.SealsPresenter) presenter).loadProducts(pageNo, pageSize);
                lastSessionId = SealsApplication.refreshId;
            } else {
                ToastUtils.showShort("网络连接超时");
            }

        }
    }

    @Override
    public void onBannerClick(View view) {
        int position = (int) view.getTag();
        int bannerType = banner.getResult().get(position).getBannerType();
        HashMap<String, String> map = new HashMap<>();
        map.put("osType", "2");
        map.put("pvId", String.valueOf(banner.getResult().get(position).getId()));
        map.put("interfaceId", "1");
        ((SealsContract.SealsPresenter) presenter).reportBannerClick(map);
        switch(bannerType){
            case 0:
                break;
            case 1: // 链接地址
                if(MallUtils.isClickAllowed())
                    MallUtils.openBrowser(getContext(), banner.getResult().get(position).getUrl());
                break;
            case 2: // 自定义内容
                if(MallUtils.isClickAllowed())
                    startActivity(new Intent(getActivity(), CustomActivity.class).putExtra("html", banner.getResult().get(position).getMainPara()));
                break;
            case 3: // 分类
                openKindDetail(banner.getResult().get(position).getTitle(), banner.getResult().get(position).getSortId());
                break;
            case 4: // 商品详情页
                // Product type "2" opens the first detail screen with the banner's product id for
                // both ids, and type "3" opens the second detail screen. Other product types do
                // nothing.
                if("2".equals(banner.getResult().get(position).getProductType())){
                    Intent intent =  new Intent(getActivity(),  ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + banner.getResult().get(position).getProductId());
                    intent.putExtra("platformProductId", "" + banner.getResult().get(position).getProductId());
                    intent.putExtra("isPdd","1");
                    intent.putExtra("sortId",banner.getResult().get(position).getSortId());
                    startActivity(intent);
                }else if("3".equals(banner.getResult().get(position).getProductType())){
                    Intent intent =  new Intent(getActivity(),  ProductDetailActivityJD.class);
                    intent.putExtra("productId", "" +  banner.getResult().get(position).getProductId());
                    startActivity(intent);
                }
                break;
            case 5: // 关键词
                startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("search", banner.getResult().get(position).getKeyWords()));
                break;
        }
    }

    /**
     * These presenter hooks are left empty, so presenter progress and message calls show nothing
     * on this screen.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable throwable) {
        if (pendingRefresh != null) {
            if (refreshing) {
                pendingRefresh.finishRefresh(false);
                refreshing = false;
            } else {
                pendingRefresh.finishLoadmore();
            }
        }
        ToastUtils.showShort("数据获取失败");
    }



    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks no longer write to a view that has been destroyed.
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }




    public boolean isAlipayInstalled() {

        return true;

    }

    /**
     * Non-cancelable dialog: `tv_btn_look` only dismisses it, while `tv_btn_cancel` dismisses it
     * and opens the download page through an ACTION_VIEW intent.
     */
    private void showAlipayDownloadDialog () {
        LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_downzfb, null);
        TextView lookBtn = layout.findViewById(R.id.tv_btn_look);
        TextView cancelBtn = layout.findViewById(R.id.tv_btn_cancel);
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setView(layout);
        ab.setCancelable(false);
        final AlertDialog dialog = ab.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        lookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://ds.alipay.com/");
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Scrolls only when the static `scrollView` has been set; otherwise the call does nothing.
     */
    public static void scrollToTop () {
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_UP);
        }
    }

}
