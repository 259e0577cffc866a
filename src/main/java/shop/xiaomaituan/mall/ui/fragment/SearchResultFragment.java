/*
 * Shows paged product search results for a keyword taken from the hosting activity's intent. The
 * user can search again, change the sort order, toggle a coupon filter and pull up to load more
 * pages. Every request goes through loadProducts, which builds its parameters from the shared
 * fields keyword, sortType, showType, currentPage and pageSize and sends them to one of three
 * presenter search methods chosen by the "type" extra. The presenter answers through
 * showSearchResult or showPddSearchResult on success and getError on failure. New searches reset
 * currentPage to 1 before loading, while the load-more listener increments it first. Scrolling
 * slides the header and sort bar out of view and back, and leaving the screen returns the edited
 * keyword with result code 2.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.ProductListContract;
import shop.xiaomaituan.mall.presenter.GoodsPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.adapter.ProductRecyclerAdapter;
import shop.xiaomaituan.mall.utils.ListDividerDecoration;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Implements ProductListView so the presenter can deliver results, and View.OnClickListener for
 * the back button, keyword area, coupon toggle and sort tabs registered in bindListeners.
 */
public class SearchResultFragment extends BaseFragment
        implements View.OnClickListener, ProductListContract.ProductListView {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.ll_include)
    LinearLayout ll_include;
    @BindView(R.id.et_search_keyword)
    EditText et_search_keyword;
    @BindView(R.id.tv_searchresult_search)
    TextView tvSearch;
    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search_keyword)
    LinearLayout llSearchEditor;
    @BindView(R.id.tv_searchresult_all)
    TextView tvAll;
    @BindView(R.id.tv_searchresult_price)
    TextView tvPrice;
    @BindView(R.id.tv_searchresult_value)
    TextView tvValue;
    @BindView(R.id.tv_searchresult_saled)
    TextView tvSaled;
    @BindView(R.id.lv_searchresult)
    RecyclerView recyclerView;
    Unbinder unbinder;

    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    @BindView(R.id.ll_search_all)
    LinearLayout ll_search_all;

    /**
     * Holds the refresh layout. It is hidden when there are no results or no network, slides with
     * the header while scrolling, and gets a new height on a downward scroll.
     */
    @BindView(R.id.ll_refreshlyout)
    LinearLayout ll_refreshlyout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shown instead of the list when the response's total count is 0.
     */
    @BindView(R.id.rl_searchresult_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_searchresult)
    LinearLayout llSearchresult;

    /**
     * Tapping this flips showType and reloads from page 1.
     */
    @BindView(R.id.ll_typedetail_havecoupon)
    LinearLayout llTypedetailHavecoupon;
    @BindView(R.id.iv_typedetail_havecoupon)
    ImageView ivTypedetailHavecoupon;



    /**
     * Current search text, sent as the "search" parameter. It is trimmed when read from the intent
     * or a search action, but untrimmed when read back on exit.
     */
    private String keyword;
    /**
     * Value of the intent's "type" extra. "1" and "2" each choose their own presenter search call
     * and detail screen; any other value, including null, falls to the third.
     */
    private String productType;
    private ProductRecyclerAdapter adapter;
    /**
     * Page being requested, starting at 1. It is incremented before a load-more request and
     * decremented by getError when that request fails, so a failed pull-up retries the same page.
     */
    private int currentPage = 1;
    /**
     * Both result callbacks compare the first page's count with the literal 20, which matches this
     * size; changing one without the other shifts when load-more is switched off.
     */
    private int pageSize = 20;
    /**
     * Sort code sent as "type": 0 for the all tab, 1 and 2 toggled by the value tab, 3 and 4
     * toggled by the price tab, and 5 for the sold tab via selectSortTab.
     */
    private int sortType = 0;
    /**
     * List handed to the adapter and indexed by item clicks. On page 1 the field is replaced by
     * the response's own list; later pages are appended to it.
     */
    private List<AllProductsBean.ProductListBean> products = new ArrayList<>();
    /**
     * Tracks whether the header is shown, so the scroll listener starts each slide animation once
     * per change of direction instead of on every scroll event.
     */
    private boolean toolbarVisible = true;
    /**
     * Set only inside the load-more callback. The result and error callbacks use it only when
     * currentPage is above 1, which can only happen after that callback has run.
     */
    private RefreshLayout refreshLayoutApi;
    /**
     * Scratch list refilled from the stored history on each saveSearchHistory call.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private String searchHistory;
    /**
     * Coupon filter flag sent with each request. It is "0" by default and flipped between "0" and
     * "1" by the coupon toggle.
     */
    private String showType = "0";

    /**
     * Returns the presenter built by createPresenter; loadProducts casts the inherited presenter
     * field to the contract's presenter type.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static SearchResultFragment newInstance() {
        SearchResultFragment fragment = new SearchResultFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_searchresult;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Only a failed load-more is undone. The page counter steps back and finishLoadmore(false)
     * ends the footer's loading state as failed. A failed first-page load only closes the loading
     * dialog, leaving the previous list on screen.
     */
    @Override
    public void getError(Throwable t) {
        MallUtils.cancelLoadingDialog();
        if (currentPage > 1) {
            currentPage = currentPage - 1;
            refreshLayoutApi.finishLoadmore(false);
        }
    }

    /**
     * Applies a results page the same way as showSearchResult, with two differences. Load-more is
     * switched off only when the first page reports fewer than 20 items, and the header animations
     * are not cleared on an empty result.
     */
    @Override
    public void showPddSearchResult(AllProductsBean shopHallBean2) {
        MallUtils.cancelLoadingDialog();
        if (currentPage > 1) {
            refreshLayoutApi.finishLoadmore(true);
            int size = shopHallBean2.getProductList().size();
            if (size == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                products.addAll(shopHallBean2.getProductList());
            }
        } else {
            // The old list is emptied and shown before the field is pointed at the response's
            // list, so items from the previous search are not shown alongside the new ones.
            products.clear();
            adapter.setProducts(products);
            products = shopHallBean2.getProductList();
            MallUtils.cancelLoadingDialog();
            recyclerView.scrollToPosition(0);
            // Example: a count of 20 leaves loading on here, while showSearchResult turns it off
            // at 20; a count of 19 turns it off in both. loadProducts turns it back on before the
            // next request.
            if (shopHallBean2.getCount() < 20) {
                refreshLayout.setEnableLoadmore(false);
            }
        }
        adapter.setProducts(products);
        MallUtils.hideKeyboard(getActivity());

        // Visibility follows the total count, not this page's size, so an empty later page keeps
        // the list visible and only shows the toast.
        if (Integer.valueOf(shopHallBean2.getCount()) > 0) {
            rlEmpty.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            ll_refreshlyout.setVisibility(View.GONE);
        }


    }

    /**
     * Receives a page from the presenter. A page above 1 closes the load-more footer as successful
     * and is appended; an empty one only shows a toast. Page 1 replaces the list, scrolls to the
     * top and disables further loading when the count fits in one page.
     */
    @Override
    public void showSearchResult(AllProductsBean shopHallBean2) {
        MallUtils.cancelLoadingDialog();

        if (currentPage > 1) {
            refreshLayoutApi.finishLoadmore(true);
            int size = shopHallBean2.getProductList().size();
            if (size == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                products.addAll(shopHallBean2.getProductList());
            }
        } else {
            products.clear();
            adapter.setProducts(products);
            products = shopHallBean2.getProductList();
            MallUtils.cancelLoadingDialog();
            recyclerView.scrollToPosition(0);
            // With a count of exactly 20 there is one page, so loading more is disabled; with 21
            // it stays on.
            if (shopHallBean2.getCount() <= 20) {
                refreshLayout.setEnableLoadmore(false);
            }
        }
        adapter.setProducts(products);
        // Runs after every delivered page, so the keyboard opened for a new search from the edit
        // box closes once results arrive.
        MallUtils.hideKeyboard(getActivity());

        if (Integer.valueOf(shopHallBean2.getCount()) > 0) {
            rlEmpty.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            ll_refreshlyout.setVisibility(View.GONE);
            ll_include.clearAnimation();
            ll_search_all.clearAnimation();
            ll_refreshlyout.clearAnimation();
        }
    }

    /**
     * Reads the type and keyword from the hosting activity's intent, fills the edit box, sets up
     * the list, then starts the first load if the network is up or shows the retry panel
     * otherwise. bindListeners runs last because it registers the item click listener on the
     * adapter created here.
     */
    @Override
    public void initDate() {
        productType = getActivity().getIntent().getStringExtra("type");
        // The intent must carry a "search" extra: trim is called on it directly, so a missing
        // extra throws NullPointerException.
        keyword = getActivity().getIntent().getStringExtra("search").trim();
        tvTitle.setText("省钱搜");
        et_search_keyword.setText(keyword);
        // Puts the caret after the text but keeps it hidden until the user touches the box or taps
        // its surrounding area.
        et_search_keyword.setSelection(et_search_keyword.getText().length());
        et_search_keyword.setCursorVisible(false);
        MallUtils.setAdjustResize(getActivity());

        // Built with the current, still empty products list; each result callback passes the
        // current list again through setProducts.
        adapter = new ProductRecyclerAdapter(getActivity(), products,"");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 1,
                ConvertUtils.dp2px(1), getResources().getColor(R.color.bg_seals_search)));


        // Without network the list area is hidden and the wifi panel offers a retry through
        // tvWifi.
        if (MallUtils.isNetworkAvailable(getActivity())) {

            MallUtils.showLoadingDialog(getActivity());
            loadProducts();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            llSearchresult.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.GONE);
        }
        bindListeners();
    }

    /**
     * Registers the click, scroll, text and load-more handlers. The scroll listener and item
     * decoration are added rather than set, so calling this a second time would stack another
     * scroll listener.
     */
    private void bindListeners() {
        ivBack.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvValue.setOnClickListener(this);
        tvSaled.setOnClickListener(this);
        llSearchEditor.setOnClickListener(this);
        llTypedetailHavecoupon.setOnClickListener(this);

        // Pull-down refresh and automatic loading are off, so a new page loads only when the user
        // pulls up past the end of the list.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                SearchResultFragment.this.refreshLayoutApi = refreshlayout;

                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // The page is advanced before the request, and getError steps it back if the
                    // request fails.
                    currentPage = currentPage + 1;
                    loadProducts();
                } else {
                    // Without network the footer is closed at once and the page counter is left
                    // unchanged.
                    refreshLayoutApi.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        adapter.setOnItemClickListener(new ProductRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                if ("1".equals(productType)) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    // Each value is concatenated with "" so the extra is stored as a String,
                    // whatever type the getter returns.
                    intent.putExtra("productId", products.get(Integer.valueOf(position)).getProductId() + "");
                    intent.putExtra("couponPrice", products.get(Integer.valueOf(position)).getCouponPrice() + "");
                    intent.putExtra("discountPrice", products.get(Integer.valueOf(position)).getDiscountPrice() + "");
                    intent.putExtra("originalPrice", products.get(Integer.valueOf(position)).getOriginalPrice() + "");
                    intent.putExtra("standardMoney", products.get(Integer.valueOf(position)).getStandardMoney() + "");
                    intent.putExtra("shareMoney", products.get(Integer.valueOf(position)).getShareMoney() + "");
                    intent.putExtra("couponTime", products.get(Integer.valueOf(position)).getCouponTime() + "");
                    startActivity(intent);

                } else if ("2".equals(productType)) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("platformProductId", products.get(Integer.valueOf(position)).getPlatformProductId());
                    intent.putExtra("sortId", products.get(Integer.valueOf(position)).getSortId());
                    intent.putExtra("isPdd", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                    intent.putExtra("productId", products.get(Integer.valueOf(position)).getProductId() + "");
                    startActivity(intent);
                }
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sliding starts on the first downward scroll while the header is shown and
                // reverses on the first upward scroll while it is hidden.
                if (dy > 0 && toolbarVisible) {
                    toolbarVisible = false;
                    // The header moves up by its height plus 20dp, while the sort bar and list
                    // container move up by exactly the header height.
                    ll_include.animate().translationY(-ll_include.getHeight() - SizeUtils.dp2px(20))
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    ll_search_all.animate().translationY(-ll_include.getHeight())
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    ll_refreshlyout.animate().translationY(-ll_include.getHeight())
                            .setInterpolator(new AccelerateInterpolator())
                            .start();

                    WindowManager wm = getActivity().getWindowManager();
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    // The height-to-width ratio is rounded to three decimals with US symbols so
                    // Float.valueOf can parse it in any locale; a comma decimal separator would
                    // make it fail. Example: 1920/1080 gives "1.778" and 2160/1080 gives "2.000".
                    DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
                    String ratio = df.format((float) screenHeight / screenWidth);
                    int res = 0;
                    float v = Float.valueOf(ratio);
                    // Screens under 1.8 get the full height minus the sort bar and 20dp, and
                    // taller screens get the full height minus the status bar. A 1080x1920 screen,
                    // with a ratio of 1.778, takes the first branch.
                    if (v < 1.8) {
                        res = screenHeight - ll_search_all.getHeight() - SizeUtils.dp2px(20);
                    } else {
                        res = screenHeight - MallUtils.getStatusBarHeight(getContext());
                    }
                    // The new height replaces the container's layout params. Scrolling back up
                    // only resets the translations, so this height stays in place.
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, res);
                    ll_refreshlyout.setLayoutParams(llParams);

                } else if (dy < 0 && !toolbarVisible) {
                    toolbarVisible = true;
                    ll_include.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                    ll_search_all.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                    ll_refreshlyout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                }
            }
        });

        // Retries the first load once the network is back and reveals the list area that initDate
        // or selectSortTab hid.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    loadProducts();
                    llWifi.setVisibility(View.GONE);
                    llSearchresult.setVisibility(View.VISIBLE);
                    ll_refreshlyout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new search from the button records the keyword in history and reloads from
                // page 1, keeping the current sort and coupon filter. Empty text only shows a
                // toast.
                keyword = et_search_keyword.getText().toString().trim();
                if (!keyword.isEmpty()) {
                    MallUtils.showLoadingDialog(getActivity());
                    saveSearchHistory(keyword);
                    currentPage = 1;
                    loadProducts();
                } else {
                    ToastUtils.showShort("请输入商品名称");
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search_keyword.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });

        et_search_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true for an empty
                // keyword consumes the action; a started search and other actions return false, so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_search_keyword.getText().toString().trim();
                    if (!keyword.isEmpty()) {
                        MallUtils.showLoadingDialog(getActivity());
                        saveSearchHistory(keyword);
                        currentPage = 1;
                        loadProducts();
                    } else {
                        ToastUtils.showShort("请输入商品名称");
                        return true;

                    }
                }

                return false;
            }
        });


        et_search_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon appears only while the trimmed text is non-empty, so whitespace
                // alone hides it.
                if (et_search_keyword.getText().toString().trim().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        // Returning false lets the EditText still take the touch for focus and caret placement;
        // this handler only makes the caret visible.
        et_search_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_search_keyword.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    /**
     * Handles the back button, the keyword area, the coupon toggle and the four sort tabs. Every
     * tab except sold resets currentPage to 1 and reloads here; the sold tab goes through
     * selectSortTab.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include:
                // The untrimmed edit-box text is returned under "search" with result code 2, the
                // same as the back-key path in handleKeyDown.
                keyword = et_search_keyword.getText().toString();
                Intent intent = new Intent().putExtra("search", keyword);
                getActivity().setResult(2, intent);
                getActivity().finish();
                break;

            case R.id.ll_search_keyword:
                et_search_keyword.setSelection(et_search_keyword.getText().length());
                et_search_keyword.setCursorVisible(true);
                break;

            case R.id.ll_typedetail_havecoupon:
                if ("1".equals(showType)) {
                    showType = "0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                } else {
                    showType = "1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);
                }

                MallUtils.showCancelableLoadingDialog(getActivity());
                currentPage = 1;
                loadProducts();


                break;

            case R.id.tv_searchresult_all:
                tvAll.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));
                MallUtils.showCancelableLoadingDialog(getActivity());
                // The all tab reloads even when it is already selected, and it resets both arrow
                // icons to neutral.
                sortType = 0;
                currentPage = 1;
                loadProducts();
                Drawable drawableAll = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawableAll.setBounds(0, 0, drawableAll.getMinimumWidth(), drawableAll.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawableAll, null);

                Drawable drawableValue3 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawableValue3.setBounds(0, 0, drawableValue3.getMinimumWidth(), drawableValue3.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, drawableValue3, null);
                break;

            case R.id.tv_searchresult_price:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));


                // Repeated taps alternate between 3 and 4, and arriving from any other sort starts
                // at 3. Code 3 shows the up triangle and code 4 the down triangle.
                if (sortType == 3) {
                    sortType = 4;
                    Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawableUp, null);

                } else {
                    sortType = 3;
                    Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawableDown, null);
                }

                Drawable drawableValue2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawableValue2.setBounds(0, 0, drawableValue2.getMinimumWidth(), drawableValue2.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, drawableValue2, null);
                MallUtils.showCancelableLoadingDialog(getActivity());
                currentPage = 1;
                loadProducts();
                break;

            case R.id.tv_searchresult_value:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));

                // Alternates between 1 and 2 the same way, starting at 1 with the down triangle;
                // code 2 shows the up triangle.
                if (sortType == 1) {
                    sortType = 2;
                    Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, drawableUp, null);

                } else {
                    sortType = 1;
                    Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, drawableDown, null);
                }

                Drawable drawablePrice2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawablePrice2.setBounds(0, 0, drawablePrice2.getMinimumWidth(), drawablePrice2.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawablePrice2, null);
                MallUtils.showCancelableLoadingDialog(getActivity());
                currentPage = 1;
                loadProducts();
                break;

            case R.id.tv_searchresult_saled:
                // The sold tab is index 3 in selectSortTab's tab array, which maps it to sort code
                // 5.
                selectSortTab(3);
                break;
        }
    }

    /**
     * Acts only on the first back-key event, with a repeat count of 0. It finishes the activity
     * with the edited keyword and returns true; any other key, or a repeated back event, returns
     * false untouched.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            keyword = et_search_keyword.getText().toString();
            Intent intent = new Intent().putExtra("search", keyword);
            getActivity().setResult(2, intent);
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }

    // The history is kept as one string of entries joined by "₩", newest first, at most ten entries.
    private void saveSearchHistory(String keyword) {

        // historyList is rebuilt from the stored string. An exact match with an existing entry
        // leaves the history unchanged, so a repeated keyword does not move to the front.
        searchHistory = MallUtils.getSearchHistory(getActivity());
        historyList.clear();
        if (MallUtils.isValidString(searchHistory)) {
            for (int i = 0; i < searchHistory.split("₩").length; i++) {
                historyList.add(searchHistory.split("₩")[i]);
            }

            for (int i = 0; i < historyList.size(); i++) {
                if (keyword.equals(historyList.get(i))) {
                    return;
                }
            }
        }


        String forSearch = "";
        String ss = MallUtils.getSearchHistory(getActivity());
        if (MallUtils.isValidString(ss)) {
            StringBuilder sb = new StringBuilder(keyword);
            sb.append("₩" + ss);

            if (!TextUtils.isEmpty(keyword)) {
                // A second guard skips saving when the stored string contains the keyword followed
                // by the separator. This also catches a keyword that ends another entry: with "red
                // shoes₩hat" stored, "shoes" is not saved.
                if (!ss.contains(keyword + "₩")) {

                    // With ten or more entries, only the first nine are kept after the new
                    // keyword. Example: entries a to j with keyword k give "k₩a₩b₩…₩i", dropping
                    // j; with nine entries the else branch simply prepends, giving ten.
                    if (ss.split("₩").length > 9) {
                        for (int i = 0; i < 9; i++) {
                            forSearch = forSearch + "₩" + ss.split("₩")[i];
                        }
                        MallUtils.saveSearchHistory(keyword + forSearch, getActivity());
                    } else {

                        MallUtils.saveSearchHistory(sb.toString(), getActivity());
                    }
                }
            }
        } else {
            // With no valid stored history, the keyword alone becomes the whole history.
            MallUtils.saveSearchHistory(keyword, getActivity());

        }
    }

    /**
     * Builds the request parameters from the current fields and sends them to the presenter search
     * method picked by productType. Load-more is re-enabled before every request, so a limit set
     * by an earlier first page does not carry over; the result callback may turn it off again.
     */
    private void loadProducts() {
        refreshLayout.setEnableLoadmore(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("showType", showType + "");
        hashMap.put("type", sortType + "");
        hashMap.put("search", keyword);
        hashMap.put("currPage", String.valueOf(currentPage));
        hashMap.put("pageSize", String.valueOf(pageSize));

        if ("1".equals(productType)) {
            ((ProductListContract.ProductListPresenter) presenter).searchTaobao(hashMap);
        } else if ("2".equals(productType)) {
            ((ProductListContract.ProductListPresenter) presenter).searchPdd(hashMap);
        } else {
            ((ProductListContract.ProductListPresenter) presenter).searchJd(hashMap);
        }
    }

    /**
     * Maps a tab index in {all, price, value, sold} to a sort code: index 3 gives 5 and other
     * indexes give index + 1. It clears the list and sends a request only when the code changes,
     * so tapping the active tab only recolors the tabs. Only the sold tab calls it in this class.
     */
    private void selectSortTab(int index) {

        if (MallUtils.isNetworkAvailable(getActivity())) {
            int type = index == 3 ? 5 : index + 1;  // 销量: 5 (3、4 为券后价升降序)
            if (sortType != type) {
                MallUtils.showLoadingDialog(getActivity());
                this.sortType = type;
                products.clear();
                adapter.setProducts(products);
                currentPage = 1;
                loadProducts();
            }
            TextView[] textViews = new TextView[]{tvAll, tvPrice, tvValue, tvSaled};
            for (int i = 0; i < textViews.length; i++) {
                if (i == index) {
                    textViews[i].setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                } else {
                    textViews[i].setTextColor(getResources().getColor(R.color.gray6));
                }
            }
        } else {
            // Without network the list is replaced by the retry panel and the sort code is left
            // unchanged.
            llWifi.setVisibility(View.VISIBLE);
            llSearchresult.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.GONE);
            ToastUtils.showShort("网络连接超时");
        }

    }

    /**
     * Passes this fragment to a new GoodsPresenter as its view.
     */
    public ProductListContract.ProductListPresenter createPresenter() {
        return new GoodsPresenter(this);
    }
}
