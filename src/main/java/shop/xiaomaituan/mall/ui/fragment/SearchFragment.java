/*
 * Runs a search screen where the user types a keyword or taps a history or hot-search chip, and
 * the keyword is sent to SearchResultActivity with request code 1. History lives in MallUtils
 * storage as one string joined by "₩"; it is split into historyKeywords, and refreshHistoryViews
 * rebuilds its chips in rows wrapped by width. Saving a keyword or deleting a chip writes the
 * joined string back, then rebuilds the chips. The presenter delivers a help page URL and a
 * hot-search list through showSearchHelpUrl, which loads the page and lays out hot chips the same
 * way. onHiddenChanged swaps that content for an offline panel when no network is available.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.SearchH5HelpUrlBean;
import shop.xiaomaituan.mall.contract.SearchHelpContract;
import shop.xiaomaituan.mall.presenter.SearchHelpPresenter;
import shop.xiaomaituan.mall.ui.activity.SearchResultActivity;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.SlideScrollView;

public class SearchFragment extends BaseFragment implements SearchHelpContract.SearchHelpView {

    /**
     * Result code from SearchResultActivity, checked with request code 1 in onActivityResult, that
     * carries an edited keyword back in the "search" extra.
     */
    private static final int RESULT_SEARCH_CHANGED = 2;

    @BindView(R.id.tv_search_search)
    TextView tvSearchSearch;
    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_search_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_wifi_search)
    LinearLayout llWifiSearch;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.ssv_search)
    SlideScrollView ssvSearch;
    @BindView(R.id.ll_search_hot_item)
    LinearLayout llSearchHot;
    @BindView(R.id.ll_search_history_item)
    LinearLayout llSearchHistory;
    @BindView(R.id.rel_search_search)
    RelativeLayout llSearchSearch;
    @BindView(R.id.iv_search_pic)
    ImageView ivSearchPic;

    @BindView(R.id.wv_search)
    WebView wvSearch;

    /**
     * 热门搜索关键字列表
     */
    private ArrayList<String> hotKeywords = new ArrayList<String>();

    /**
     * 历史搜索关键字列表
     */
    private ArrayList<String> historyKeywords = new ArrayList<String>();

    /**
     * One horizontal LinearLayout per row of chips; the layout loops index these lists with rowLoc
     * and add every row to the container at the end.
     */
    private ArrayList<LinearLayout> hotRows = new ArrayList<LinearLayout>();
    private ArrayList<LinearLayout> historyRows = new ArrayList<LinearLayout>();
    /**
     * Collects every history chip created by refreshHistoryViews; nothing in this class reads it
     * back.
     */
    private ArrayList<TextView> historyViews = new ArrayList<TextView>();


    /**
     * 展示历史记录字符串
     */
    private String historyRaw;

    private String searchKeyword;

    /**
     * Spacing unit in pixels (5dp): chip margins are 2 units, the width estimate adds 8 units per
     * chip, and 30 units are kept free at the row end.
     */
    private int itemSpacing = ConvertUtils.dp2px(5);
    Unbinder unbinder;

    /**
     * The listeners cast presenter to SearchHelpContract.SearchHelpPresenter, so they depend on
     * this returning the SearchHelpPresenter from createPresenter.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    /**
     * Wires the listeners and draws the stored history; it dereferences the ButterKnife-bound
     * views, so it needs onCreateView to have bound them first.
     */
    @Override
    public void initDate() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                etSearchKeyword.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });
        tvSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 1. 获取到搜索内容
                String keyword = etSearchKeyword.getText().toString().trim();
                // 2. 判断搜索内容是否合法
                if (keyword.isEmpty()) {
                    ToastUtils.showShort("请输入商品名称");
                } else {
                    // The keyword is saved before launching, so the history is already rebuilt
                    // when the result screen opens.
                    saveSearchKeyword(keyword);
                    // 3. 把搜索内容传递给展示搜索结果的Activity
                    startActivityForResult(new Intent(getActivity(), SearchResultActivity.class).putExtra("search", keyword), 1);
                }
            }
        });

        // 编辑器动作监听
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索按钮点击事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearchKeyword.getText().toString().trim();
                    // An empty keyword returns true to consume the action after the toast; a valid
                    // one returns false below, leaving the default handling in place.
                    if (keyword.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                        return true;
                    } else {
                        // The soft keyboard is hidden before the result screen is started.
                        KeyboardUtils.hideSoftInput(getActivity());
                        saveSearchKeyword(keyword);
                        // 3. 把搜索内容传递给展示搜索结果的Activity
                        startActivityForResult(new Intent(getActivity(), SearchResultActivity.class).putExtra("search", keyword),
                                1);
                    }
                }
                return false;
            }
        });

        etSearchKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The clear icon shows only when the text holds something besides whitespace, so "
                // " keeps it hidden.
                if (etSearchKeyword.getText().toString().trim().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        // 重新连接
        tvWifi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same reload path as onHiddenChanged: request the help data again and bring back
                // the web view, history and hot sections in place of the offline panel.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // 请求搜索数据
                    ((SearchHelpContract.SearchHelpPresenter) presenter).loadSearchHelpUrl();
                    llWifiSearch.setVisibility(View.GONE);
                    wvSearch.setVisibility(View.VISIBLE);
                    llHistory.setVisibility(View.VISIBLE);
                    llHot.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        ssvSearch.setOnScrollChanged(new SlideScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Up to 110dp of scroll, the search bar's top margin shrinks from 130dp by the
                // scroll offset, so it moves with the content; at y = 110dp it reaches 130 - 110 =
                // 20dp, where the else branch pins it.
                if (y <= ConvertUtils.dp2px(110)) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llSearchSearch.getLayoutParams();
                    params.topMargin = ConvertUtils.dp2px(130) - y;
                    llSearchSearch.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llSearchSearch.getLayoutParams();
                    params.topMargin = ConvertUtils.dp2px(20);
                    llSearchSearch.setLayoutParams(params);
                }
            }
        });

        // 刷新UI
        refreshHistoryViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible; hiding it changes nothing.
        if (!hidden) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                ((SearchHelpContract.SearchHelpPresenter) presenter).loadSearchHelpUrl();
                llWifiSearch.setVisibility(View.GONE);
                wvSearch.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.VISIBLE);
                llHot.setVisibility(View.VISIBLE);
            } else {
                wvSearch.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                llHot.setVisibility(View.GONE);
                llWifiSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 刷新历史记录Views
     */
    private void refreshHistoryViews() {
        // Rebuilds the history chips from storage every time, so the list and rows always match
        // the saved string, not any earlier in-memory edits.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        historyRaw = MallUtils.getSearchHistory(getActivity());
        historyKeywords.clear();
        // When the stored string is not valid, historyKeywords stays empty and the section is
        // hidden; the old chips are not removed because the build below is skipped.
        if (MallUtils.isValidString(historyRaw)) {
            for (int j = 0; j < historyRaw.split("₩").length; j++) {
                historyKeywords.add(historyRaw.split("₩")[j]);
            }
            llHistory.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
        }

        if (historyKeywords.size() > 0) {
            float wordLength = 0;

            int rowLoc = 0;

            // 清空数据
            historyRows.clear();
            llSearchHistory.removeAllViews();

            for (int i = 0; i < historyKeywords.size(); i++) {
                String str = historyKeywords.get(i);
                // Labels longer than 6 characters are cut to their first 6 plus "...", so
                // "abcdefgh" shows as "abcdef..."; the click still uses the full keyword from
                // historyKeywords.
                if (str.length() > 6) {
                    str = str.substring(0, 6) + "...";
                }
                // Estimated chip width is the measured label width plus 8 spacing units, and each
                // chip also takes 2 units of margin. With itemSpacing 10px, a label measured at 60
                // adds 60 + 80 + 20 = 160 to wordLength.
                float wordWidth = MallUtils.measureTextWidth(str, 12) + 8 * itemSpacing;
                wordLength = wordLength + wordWidth + 2 * itemSpacing;

                // The first chip always opens the first row, so the history list never breaks
                // before any row exists.
                if (rowLoc == 0 && historyRows.size() == 0) {
                    LinearLayout row1 = new LinearLayout(getActivity());
                    row1.setOrientation(LinearLayout.HORIZONTAL);
                    historyRows.add(row1);
                } else {
                    // A row breaks once wordLength reaches the screen width less 30 units. With a
                    // 1080px screen and 10px units the limit is 780: at 160 per chip, the fifth
                    // reaches 800, so it starts a new row and wordLength restarts at 160.
                    if (wordLength >= screenWidth - itemSpacing * 30) {
                        rowLoc++;
                        LinearLayout row2 = new LinearLayout(getActivity());
                        row2.setOrientation(LinearLayout.HORIZONTAL);
                        historyRows.add(row2);
                        wordLength = wordWidth + 2 * itemSpacing;
                    }
                }
                final TextView textView = new TextView(getActivity());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28));
                textView.setLayoutParams(lp);
                textView.setBackgroundResource(R.drawable.rect_hot_search);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Two trailing spaces separate the label from the delete icon drawn on the right.
                MallUtils.setTextStyle(textView, str + "  ", ConvertUtils.dp2px(12), "#666666");
                // The tag holds the keyword's index in historyKeywords, which the touch handler
                // uses to remove that entry.
                textView.setTag(i);
                textView.setGravity(Gravity.CENTER);
                historyViews.add(textView);
                textView.setPadding(ConvertUtils.dp2px(22), 0, ConvertUtils.dp2px(12), 0);
                textView.setDuplicateParentStateEnabled(true);
                final int index = i;
                final int tempRowLoc = rowLoc;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a history chip fills the field and launches the search without
                        // calling saveSearchKeyword.
                        etSearchKeyword.setText(historyKeywords.get(index));
                        startActivityForResult(new Intent(getActivity(), SearchResultActivity.class).putExtra("search", etSearchKeyword.getText().toString()), 1);
                    }
                });
                Drawable nav_up = getResources().getDrawable(R.mipmap.search_del);
                nav_up.setBounds(0, 0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
                textView.setCompoundDrawables(null, null, nav_up, null);

                // Handles taps on the delete icon. Events other than ACTION_UP and touches left of
                // the icon return false, so a normal tap still reaches the click listener.
                textView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int tag = (Integer) textView.getTag();
                        // 如果没有右侧的图标
                        if (textView.getCompoundDrawables()[2] == null) {
                            return false;
                        }
                        // 如果不是点击事件
                        if (event.getAction() != MotionEvent.ACTION_UP) {
                            return false;
                        }
                        // 是否点击在了图标上
                        if (event.getX() > textView.getWidth() - textView.getCompoundDrawables()[2].getBounds().width()) {
                            // 在这里处理点击事件
                            historyKeywords.remove(tag);
                            // persistHistory saves the shorter list and calls refreshHistoryViews,
                            // which clears and rebuilds historyRows; the row index captured at
                            // build time may no longer exist, hence the bounds check.
                            persistHistory();
                            // 重建后行数可能变少
                            if (tempRowLoc < historyRows.size()) {
                                historyRows.get(tempRowLoc).removeView(textView);
                            }
                            // Returning true consumes the touch, so the click listener does not
                            // also launch a search.
                            return true;
                        }
                        return false;
                    }
                });

                // The cast to LinearLayout.LayoutParams only works after addView, because the row
                // converts the plain ViewGroup.LayoutParams when the chip is added.
                historyRows.get(rowLoc).addView(textView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, 2 * itemSpacing, 2 * itemSpacing, 0);
            }

            // Rows are attached only after all chips are placed, in row order.
            for (int i = 0; i < historyRows.size(); i++) {
                llSearchHistory.addView(historyRows.get(i));
            }
        }
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchKeyword(String keyword) {
        // Re-reads storage and refills historyKeywords. An exact match returns early, so a
        // repeated keyword keeps its old position and the views are not rebuilt.
        historyRaw = MallUtils.getSearchHistory(getActivity());
        historyKeywords.clear();
        // 读取已有历史记录,搜索词已存在时不再保存
        if (MallUtils.isValidString(historyRaw)) {
            for (int j = 0; j < historyRaw.split("₩").length; j++) {
                historyKeywords.add(historyRaw.split("₩")[j]);
            }
            for (int i = 0; i < historyKeywords.size(); i++) {
                if (keyword.equals(historyKeywords.get(i))) {
                    return;
                }
            }
        }
        String addStrings = "";
        // 点击搜索时,和本地历史存储比较,不重复的话,加在开头,最多保留十条
        String strKeywords = MallUtils.getSearchHistory(getActivity());
        if (MallUtils.isValidString(strKeywords)) {
            StringBuilder sb = new StringBuilder(keyword).append("₩" + strKeywords);
            // Nothing is saved when the stored string already contains the keyword followed by the
            // separator, and then no count trimming happens either.
            if (!TextUtils.isEmpty(keyword) && !strKeywords.contains(keyword + "₩")) {
                if (strKeywords.split("₩").length > 9) {
                    for (int i = 0; i < 9; i++) {
                        addStrings = addStrings + "₩" + strKeywords.split("₩")[i];
                    }
                    MallUtils.saveSearchHistory(keyword + addStrings, getActivity());
                } else {
                    MallUtils.saveSearchHistory(sb.toString(), getActivity());
                }
            }
        } else {
            // With no valid stored history, the keyword alone becomes the whole saved string.
            MallUtils.saveSearchHistory(keyword, getActivity());
        }
        refreshHistoryViews();
    }

    /**
     * 持久化历史数据
     */
    private void persistHistory() {
        // Joins the list with the separator and no leading or trailing one; an empty list saves an
        // empty string, which refreshHistoryViews treats as no history.
        if (historyKeywords.size() > 0) {
            String str = "";
            for (int i = 0; i < historyKeywords.size(); i++) {
                if (i == 0) {
                    str = historyKeywords.get(i);
                } else {
                    str = str + "₩" + historyKeywords.get(i);
                }
            }
            MallUtils.saveSearchHistory(str, getActivity());
        } else {
            MallUtils.saveSearchHistory("", getActivity());
        }
        // Redraws the chips from the string just saved.
        refreshHistoryViews();
    }

    @Override
    public void showSearchHelpUrl(final SearchH5HelpUrlBean bean) {
        // The help page gets JavaScript and DOM storage, and a WebChromeClient is set before the
        // page is loaded.
        WebSettings ws = wvSearch.getSettings(); // 设置WebView属性,能够执行Javascript脚本
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        wvSearch.setWebChromeClient(new WebChromeClient());
        wvSearch.loadUrl(bean.getHelpH5Url()); // 加载搜索帮助页面
        // Returning false lets link navigation load inside this WebView rather than being handed
        // off.
        wvSearch.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;

        // 设置热门搜索
        if (hotKeywords.size() > 0) {
            // Hot keywords are replaced by each response, not appended to.
            hotKeywords.clear();
        }
        if (bean.getHotsearchList().size() > 0) {
            llSearchHot.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getHotsearchList().size(); i++) {
                hotKeywords.add(bean.getHotsearchList().get(i).getHotSearch());
            }
        } else {
            llSearchHot.setVisibility(View.GONE);
        }
        // If the new list is empty, the container is hidden but its old chips are not removed.
        if (hotKeywords.size() > 0) {
            float wordLength = 0;

            int rowLoc = 0;

            // 清空数据
            hotRows.clear();
            llSearchHot.removeAllViews();

            for (int i = 0; i < hotKeywords.size(); i++) {
                String str = hotKeywords.get(i);
                if (str.length() > 6) {
                    str = str.substring(0, 6) + "...";
                }
                float wordWidth = MallUtils.measureTextWidth(str, 12) + 8 * itemSpacing;
                wordLength = wordLength + wordWidth + 2 * itemSpacing;

                // Unlike the history layout, the width check runs first and the first row is
                // created in the else branch. The same limit applies: wordLength reaching screen
                // width minus 30 units starts a new row and restarts the count at this chip's
                // width plus margin.
                if (wordLength >= screenWidth - itemSpacing * 30) {
                    rowLoc++;
                    LinearLayout row2 = new LinearLayout(getActivity());
                    row2.setOrientation(LinearLayout.HORIZONTAL);
                    hotRows.add(row2);
                    wordLength = wordWidth + 2 * itemSpacing;
                } else {
                    if (rowLoc == 0 && hotRows.size() == 0) {
                        LinearLayout row1 = new LinearLayout(getActivity());
                        row1.setOrientation(LinearLayout.HORIZONTAL);
                        hotRows.add(row1);
                    }
                }
                final TextView textView = new TextView(getActivity());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28));
                textView.setLayoutParams(lp);
                textView.setBackgroundResource(R.drawable.rect_hot_search);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                MallUtils.setTextStyle(textView, str, ConvertUtils.dp2px(12), "#666666");
                textView.setGravity(Gravity.CENTER);
                // The tag holds the full keyword, while the label may be shortened.
                textView.setTag(hotKeywords.get(i));
                textView.setPadding(ConvertUtils.dp2px(22), 0, ConvertUtils.dp2px(22), 0);
                textView.setDuplicateParentStateEnabled(true);
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearchKeyword.setText(hotKeywords.get(index));
                        // Hot chips, unlike history chips, save the keyword before searching, so
                        // the history is rebuilt with it first.
                        saveSearchKeyword(hotKeywords.get(index));
                        startActivityForResult(new Intent(getActivity(), SearchResultActivity.class).putExtra("search", etSearchKeyword.getText().toString()), 1);
                    }
                });
                hotRows.get(rowLoc).addView(textView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                // Same margins as history chips: 2 units above and to the right, which the width
                // estimate counts as 2 units per chip.
                layoutParams.setMargins(0, 2 * itemSpacing, 2 * itemSpacing, 0);
            }

            for (int i = 0; i < hotRows.size(); i++) {
                llSearchHot.addView(hotRows.get(i));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches every startActivityForResult call here. Only
        // RESULT_SEARCH_CHANGED is handled; other results leave the field as it was.
        if (requestCode == 1 && resultCode == RESULT_SEARCH_CHANGED) {
            searchKeyword = data.getStringExtra("search");
            etSearchKeyword.setText(searchKeyword);
            // Moves the cursor to the end of the returned keyword. The clear icon then follows
            // whether the keyword is empty, and the history chips are reloaded from storage.
            etSearchKeyword.setSelection(etSearchKeyword.getText().length());
            if ("".equals(searchKeyword)) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            // 刷新UI
            refreshHistoryViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView when the view is destroyed.
        unbinder.unbind();
    }

    /**
     * The progress and error callbacks from the view contract do nothing on this screen.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

    public SearchHelpContract.SearchHelpPresenter createPresenter() {
        return new SearchHelpPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_search;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view (layout from getLayoutId); the fields are bound to it
        // here, and the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
