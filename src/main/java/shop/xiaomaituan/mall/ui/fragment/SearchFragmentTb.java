/*
 * Runs a product search screen. Three tabs set a type code of "1", "2" or "3", and a keyword box
 * opens SearchResultActivity with that code. Chips below the box show saved history and hot words.
 * History is stored as one "₩"-separated string through MallUtils: addHistory and persistHistory
 * rewrite that string, then refreshHistory rebuilds the history chips from it, and historyWords
 * mirrors the stored order. Hot words reach showSearchHelpUrl and are packed into rows by
 * estimated width. Every search launch uses request code 1, and onActivityResult writes the
 * returned keyword back into the box when result code 2 arrives.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.annotation.SuppressLint;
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

/**
 * 搜索页面的
 */
public class SearchFragmentTb extends BaseFragment implements View.OnClickListener, SearchHelpContract.SearchHelpView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search_pic)
    ImageView ivSearchPic;
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.ll_search_keyword)
    LinearLayout llSearchKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.ll_search_history_item)
    LinearLayout llSearchHistoryItem;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.ll_search_hot_item)
    LinearLayout llSearchHotItem;
    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;
    @BindView(R.id.rel_search_tb)
    RelativeLayout relSearchTb;
    @BindView(R.id.rel_search_pdd)
    RelativeLayout relSearchPdd;
    @BindView(R.id.tv_search_tb)
    TextView tvSearchTb;
    @BindView(R.id.line_search_tb)
    View lineSearchTb;
    @BindView(R.id.tv_search_pdd)
    TextView tvSearchPdd;
    @BindView(R.id.line_search_pdd)
    View lineSearchPdd;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi_search)
    LinearLayout llWifiSearch;


    @BindView(R.id.tv_search_jd)
    TextView tvSearchJd;
    @BindView(R.id.line_search_jd)
    View lineSearchJd;
    @BindView(R.id.rel_search_jd)
    RelativeLayout relSearchJd;
    private static final int TYPE_PDD_CODE = 2;
    /**
     * Full hot words in the order received; chips may show a truncated label, but a click reads
     * the full word from here by position.
     */
    private ArrayList<String> hotSearchWords = new ArrayList<>();
    /**
     * Entries split from the stored history string, newest first because addHistory prepends; a
     * history chip's tag is its position in this list.
     */
    private ArrayList<String> historyWords = new ArrayList<>();
    /**
     * Horizontal rows built by showSearchHelpUrl; chips are added to the row at the current row
     * index.
     */
    private ArrayList<LinearLayout> hotRows = new ArrayList<>();
    private ArrayList<LinearLayout> historyRows = new ArrayList<>();
    private ArrayList<TextView> historyViews = new ArrayList<>();
    /**
     * Tab code sent as the "type" extra of every search; initDate overwrites this default from the
     * launching intent.
     */
    private String searchType = "1";
    private String lastSearchKeyword;
    /**
     * Last raw history string read from storage; addHistory and refreshHistory both reload it
     * before use.
     */
    private String historyRaw;
    /**
     * Five dp converted to pixels at construction; it is the base unit for chip margins (twice
     * this value) and for the row width estimate in showSearchHelpUrl.
     */
    private int spacingPx = ConvertUtils.dp2px(5);
    private Unbinder unbinder;


    /**
     * The base class takes its presenter from here; initDate and the retry click later cast the
     * inherited presenter field back to SearchHelpContract.SearchHelpPresenter.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static SearchFragmentTb newInstance() {
        SearchFragmentTb fragment = new SearchFragmentTb();
        return fragment;
    }

    /**
     * Picks the starting tab from the activity's "type" extra: "2" and "1" select their own tabs,
     * and any other value, including a missing extra, selects the jd tab and sets the code to "3".
     * Listeners are then attached, local history is drawn, and hot words are requested only when
     * the network is up.
     */
    @Override
    public void initDate() {
        searchType = getActivity().getIntent().getStringExtra("type");
        if ("2".equals(searchType)) {
            tvSearchPdd.setTextColor(MallUtils.parseColor("#FF5A49"));
            lineSearchPdd.setVisibility(View.VISIBLE);
            tvSearchTb.setTextColor(MallUtils.parseColor("#666666"));
            lineSearchTb.setVisibility(View.INVISIBLE);
            tvSearchJd.setTextColor(MallUtils.parseColor("#666666"));
            lineSearchJd.setVisibility(View.INVISIBLE);
            searchType = "2";
        } else if ("1".equals(searchType)) {
            tvSearchPdd.setTextColor(MallUtils.parseColor("#666666"));
            lineSearchPdd.setVisibility(View.INVISIBLE);
            tvSearchTb.setTextColor(MallUtils.parseColor("#FF5A49"));
            lineSearchTb.setVisibility(View.VISIBLE);
            tvSearchJd.setTextColor(MallUtils.parseColor("#666666"));
            lineSearchJd.setVisibility(View.INVISIBLE);
            searchType = "1";
        } else {
            tvSearchTb.setTextColor(MallUtils.parseColor("#666666"));
            lineSearchPdd.setVisibility(View.INVISIBLE);
            tvSearchPdd.setTextColor(MallUtils.parseColor("#666666"));
            lineSearchTb.setVisibility(View.INVISIBLE);
            tvSearchJd.setTextColor(MallUtils.parseColor("#FF5A49"));
            lineSearchJd.setVisibility(View.VISIBLE);
            searchType = "3";
        }
        ivBack.setOnClickListener(this);
        // Only the keyboard's search action is handled. A blank trimmed keyword shows a toast and
        // consumes the action; otherwise the keyboard is hidden, the keyword is saved to history
        // and the result screen opens.
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearchKeyword.getText().toString().trim();
                    if (keyword.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                        return true;
                    }
                    KeyboardUtils.hideSoftInput(getActivity());
                    addHistory(keyword);
                    Intent resultIntent = new Intent(getActivity(), SearchResultActivity.class);
                    resultIntent.putExtra("search", keyword);
                    resultIntent.putExtra("type", "" + searchType);
                    startActivityForResult(resultIntent, 1);
                }
                return false;
            }
        });
        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Checks the trimmed text, so a box holding only spaces keeps the delete icon hidden.
            @Override
            public void afterTextChanged(Editable editable) {
                if (etSearchKeyword.getText().toString().trim().length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }
        });
        relSearchPdd.setOnClickListener(this);
        relSearchTb.setOnClickListener(this);
        ivSearchDelete.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvWifi.setOnClickListener(this);
        relSearchJd.setOnClickListener(this);
        // History comes from local storage, so it is drawn whether or not the network is
        // available.
        refreshHistory();
        // When offline, both chip containers are hidden and the retry panel is shown; the tv_wifi
        // click reverses this once a connection exists.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((SearchHelpContract.SearchHelpPresenter) presenter).loadSearchHelpUrl();
            llWifiSearch.setVisibility(View.GONE);
        } else {
            llSearchHistoryItem.setVisibility(View.GONE);
            llSearchHotItem.setVisibility(View.GONE);
            llWifiSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // The three tab cases repeat the styling from initDate: the chosen tab gets "#FF5A49" and
        // a visible underline, and the other two get "#666666" with their underlines made
        // invisible.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_search_delete:
                // Clearing the text also triggers afterTextChanged, which hides the icon as well.
                etSearchKeyword.setText("");
                ivSearchDelete.setVisibility(View.GONE);
                break;
            case R.id.rel_search_pdd:
                tvSearchPdd.setTextColor(MallUtils.parseColor("#FF5A49"));
                lineSearchPdd.setVisibility(View.VISIBLE);
                tvSearchTb.setTextColor(MallUtils.parseColor("#666666"));
                lineSearchTb.setVisibility(View.INVISIBLE);
                tvSearchJd.setTextColor(MallUtils.parseColor("#666666"));
                lineSearchJd.setVisibility(View.INVISIBLE);

                searchType = "2";
                break;
            case R.id.rel_search_tb:
                tvSearchPdd.setTextColor(MallUtils.parseColor("#666666"));
                lineSearchPdd.setVisibility(View.INVISIBLE);
                tvSearchTb.setTextColor(MallUtils.parseColor("#FF5A49"));
                lineSearchTb.setVisibility(View.VISIBLE);
                tvSearchJd.setTextColor(MallUtils.parseColor("#666666"));
                lineSearchJd.setVisibility(View.INVISIBLE);

                searchType = "1";
                break;
            case R.id.tv_search:
                // Same validation and launch as the keyboard search action, except the soft
                // keyboard is not hidden first.
                String keyword = etSearchKeyword.getText().toString().trim();
                if (keyword.isEmpty()) {
                    ToastUtils.showShort("请输入商品名称");
                    return;
                }
                addHistory(keyword);
                Intent resultIntent = new Intent(getActivity(), SearchResultActivity.class);
                resultIntent.putExtra("search", keyword);
                resultIntent.putExtra("type", searchType + "");
                startActivityForResult(resultIntent, 1);
                break;
            case R.id.tv_wifi:
                // Retry requests hot words again and shows the chip containers that the offline
                // branch of initDate hid.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    ((SearchHelpContract.SearchHelpPresenter) presenter).loadSearchHelpUrl();
                    llWifiSearch.setVisibility(View.GONE);
                    llSearchHistoryItem.setVisibility(View.VISIBLE);
                    llSearchHotItem.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.rel_search_jd:
                tvSearchPdd.setTextColor(MallUtils.parseColor("#666666"));
                lineSearchPdd.setVisibility(View.INVISIBLE);
                tvSearchTb.setTextColor(MallUtils.parseColor("#666666"));
                lineSearchTb.setVisibility(View.INVISIBLE);
                tvSearchJd.setTextColor(MallUtils.parseColor("#FF5A49"));
                lineSearchJd.setVisibility(View.VISIBLE);

                searchType = "3";
                break;
        }
    }

    /**
     * Rebuilds the history chips from storage: it reads the raw string, splits it into
     * historyWords, shows or hides the history section, and adds one full-width, 28dp-tall chip
     * per entry. Each chip has a delete icon on its right edge and its index as its tag.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void refreshHistory() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        historyRaw = MallUtils.getSearchHistory(getActivity());
        historyWords.clear();
        if (MallUtils.isValidString(historyRaw)) {
            // Splits on the "₩" separator, so "a₩b₩c" becomes the three entries a, b and c, newest
            // first.
            for (int i = 0; i < historyRaw.split("₩").length; i++) {
                historyWords.add(historyRaw.split("₩")[i]);
            }
            llSearchHistory.setVisibility(View.VISIBLE);
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }
        if (historyWords.size() > 0) {
            historyRows.clear();
            // Old chips are removed first, because this method runs again after every add, delete
            // and returned search.
            llSearchHistoryItem.removeAllViews();
            for (int i = 0; i < historyWords.size(); i++) {
                final String search = historyWords.get(i);
                final TextView view = new TextView(getActivity());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(28)));
                view.setBackgroundResource(R.drawable.rect_hot_search);
                view.setMaxLines(1);
                view.setEllipsize(TextUtils.TruncateAt.END);
                MallUtils.setTextStyle(view, search + "  ", ConvertUtils.dp2px(12), "#666666");
                view.setTag(Integer.valueOf(i));
                view.setGravity(Gravity.CENTER_VERTICAL);
                historyViews.add(view);
                view.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                view.setDuplicateParentStateEnabled(true);

                final int finalI = i;
                // Tapping a history chip searches that entry directly; it does not call
                // addHistory, because the entry is already stored.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etSearchKeyword.setText(historyWords.get(finalI));
                        Intent resultIntent = new Intent(getActivity(), SearchResultActivity.class);
                        resultIntent.putExtra("search", etSearchKeyword.getText().toString());
                        resultIntent.putExtra("type", "" + searchType);
                        startActivityForResult(resultIntent, 1);
                    }
                });
                Drawable drawable = getResources().getDrawable(R.mipmap.search_del);
                drawable.setBounds(0, 0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
                view.setCompoundDrawables(null, null, drawable, null);
                // Consumes only an ACTION_UP that lands on the delete icon. Every other touch
                // returns false, so the normal click listener still starts a search.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int picIndex = (Integer) view.getTag();
                        if (view.getCompoundDrawables()[2] == null) {
                            return false;
                        }
                        if (event.getAction() != MotionEvent.ACTION_UP) {
                            return false;
                        }
                        // a tap on the right-hand delete icon removes this entry
                        if (event.getX() > view.getWidth() - view.getCompoundDrawables()[2].getBounds().width() - ConvertUtils.dp2px(12)) {
                            // The hit zone is the icon width plus the 12dp right padding. For a
                            // 600px-wide chip with a 16px icon and 24px of padding, a release at
                            // any x above 560 deletes the entry. persistHistory then redraws every
                            // chip, so the tags are renumbered from the shortened list.
                            historyWords.remove(picIndex);
                            persistHistory();
                            llSearchHistoryItem.removeView(view);
                            return true;
                        }
                        return false;
                    }
                });
                llSearchHistoryItem.addView(view);
                LinearLayout.LayoutParams searchLp = (LinearLayout.LayoutParams) view.getLayoutParams();
                // The margins are set after addView, because LinearLayout converts the plain
                // ViewGroup.LayoutParams into its own type on insertion, and the cast depends on
                // that.
                searchLp.setMargins(0, spacingPx * 2, spacingPx * 2, 0);
            }
        }
    }

    /**
     * Adds a keyword at the front of the stored history. If an identical entry already exists, it
     * returns without saving or redrawing; otherwise it saves the new string and rebuilds the
     * chips.
     */
    private void addHistory(String search) {
        historyRaw = MallUtils.getSearchHistory(getActivity());
        historyWords.clear();
        if (MallUtils.isValidString(historyRaw)) {
            for (int i = 0; i < historyRaw.split("₩").length; i++) {
                historyWords.add(historyRaw.split("₩")[i]);
            }
            for (int i = 0; i < historyWords.size(); i++) {
                if (search.equals(historyWords.get(i))) {
                    return;
                }
            }
        }
        // Collects the kept older entries, each prefixed with the separator, so that search + ww
        // forms a well-formed history string.
        String ww = "";

        String searchHistory = MallUtils.getSearchHistory(getActivity());
        if (MallUtils.isValidString(searchHistory)) {
            StringBuilder builder = new StringBuilder(search).append("₩" + searchHistory);
            if (!TextUtils.isEmpty(search) && (!searchHistory.contains(search + "₩"))) {
                // keep at most ten entries: the new one plus the nine most recent
                if (searchHistory.split("₩").length > 9) {
                    // With ten or more stored entries, only the first nine are kept. For example,
                    // a stored "a₩b₩…₩j" plus the new keyword "k" saves "k₩a₩b₩…₩i", which is ten
                    // entries with the oldest dropped.
                    for (int i = 0; i < 9; i++) {
                        String w = searchHistory.split("₩")[i];
                        ww = ww + "₩" + w;
                    }
                    MallUtils.saveSearchHistory(search + ww, getActivity());
                } else {
                    MallUtils.saveSearchHistory(builder.toString(), getActivity());
                }
            }
        } else {
            // No history is stored yet, so the keyword becomes the only entry, with no separator.
            MallUtils.saveSearchHistory(search, getActivity());
        }
        refreshHistory();
    }

    /**
     * Joins historyWords back together with "₩" in list order and saves the result; an empty list
     * is saved as an empty string. It then redraws the chips from what was saved.
     */
    private void persistHistory() {
        if (historyWords.size() > 0) {
            String keys = "";
            for (int i = 0; i < historyWords.size(); i++) {
                if (i == 0) {
                    keys = historyWords.get(i);
                } else {
                    keys = keys + "₩" + historyWords.get(i);
                }
            }
            MallUtils.saveSearchHistory(keys, getActivity());
        } else {
            MallUtils.saveSearchHistory("", getActivity());
        }
        refreshHistory();
    }

    @Override
    public void showSearchHelpUrl(SearchH5HelpUrlBean bean) {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int layoutWidth = dm.widthPixels;
        if (hotSearchWords.size() > 0) {
            hotSearchWords.clear();
        }
        // A bean with no hot words hides the hot section and leaves the old chip rows untouched.
        if (bean.getHotsearchList().size() > 0) {
            llSearchHot.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getHotsearchList().size(); i++) {
                hotSearchWords.add(bean.getHotsearchList().get(i).getHotSearch());
            }

        } else {
            llSearchHot.setVisibility(View.GONE);
        }

        if (hotSearchWords.size() > 0) {
            hotRows.clear();
            llSearchHotItem.removeAllViews();
            float rowWidth = 0;
            int index = 0;
            for (int i = 0; i < hotSearchWords.size(); i++) {
                String word = hotSearchWords.get(i);
                // Labels longer than six characters are cut to six plus "...", so "abcdefghij"
                // shows as "abcdef...". The click still searches the full word.
                if (word.length() > 6) {
                    word = word.substring(0, 6) + "...";
                }
                //布局宽度(两边 + 中间)
                float btnW = (float) spacingPx * 8 + MallUtils.measureTextWidth(word, 12);
                // Each chip adds its estimated width plus a margin of twice spacingPx to the
                // running row width.
                rowWidth = rowWidth + btnW + (float) spacingPx * 2f;
                // The row limit is the screen width minus thirty times spacingPx. With spacingPx
                // at 10px on a 1080px screen the limit is 780px. If each chip costs 140 + 20 =
                // 160px, four chips reach 640px, and the fifth would reach 800px, so it starts a
                // new row whose running width restarts at 160.
                if (rowWidth >= layoutWidth - (float) spacingPx * 30f) {
                    index++;
                    LinearLayout temRow = new LinearLayout(getActivity());
                    temRow.setOrientation(LinearLayout.HORIZONTAL);
                    hotRows.add(temRow);
                    rowWidth = btnW + (float) spacingPx * 2f;
                } else if (index == 0 && hotRows.size() == 0) {
                    LinearLayout temRow = new LinearLayout(getActivity());
                    temRow.setOrientation(LinearLayout.HORIZONTAL);
                    hotRows.add(temRow);
                }
                TextView view = new TextView(getActivity());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28)));
                view.setBackgroundResource(R.drawable.rect_hot_search);
                view.setMaxLines(1);
                view.setEllipsize(TextUtils.TruncateAt.END);
                MallUtils.setTextStyle(view, word, ConvertUtils.dp2px(12), "#666666");
                view.setGravity(Gravity.CENTER);
                // The tag holds the full word, while the shown label may be truncated.
                view.setTag(hotSearchWords.get(i));
                view.setPadding(ConvertUtils.dp2px(22), 0, ConvertUtils.dp2px(22), 0);
                view.setDuplicateParentStateEnabled(true);
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etSearchKeyword.setText(hotSearchWords.get(finalI));
                        // Unlike a history chip, a hot-word chip is saved to history before the
                        // search starts.
                        addHistory(hotSearchWords.get(finalI));
                        Intent resultIntent = new Intent(getActivity(), SearchResultActivity.class);
                        resultIntent.putExtra("search", etSearchKeyword.getText().toString());
                        resultIntent.putExtra("type", "" + searchType);
                        startActivityForResult(resultIntent, 1);
                    }
                });
                hotRows.get(index).addView(view);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.setMargins(0, spacingPx * 2, spacingPx * 2, 0);
            }
            // Rows are attached only after every chip has been placed, in the order they were
            // created.
            for (int i = 0; i < hotRows.size(); i++) {
                llSearchHotItem.addView(hotRows.get(i));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            lastSearchKeyword = data.getStringExtra("search");
            etSearchKeyword.setText(lastSearchKeyword);
            etSearchKeyword.setSelection(etSearchKeyword.getText().length());
            if ("".equals(lastSearchKeyword)) {
                ivSearchDelete.setVisibility(View.GONE);
            } else {
                ivSearchDelete.setVisibility(View.VISIBLE);
            }
            refreshHistory();
        }
    }


    /**
     * Releases the ButterKnife bindings made in onCreateView, once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public SearchHelpContract.SearchHelpPresenter createPresenter() {
        // Passes this fragment in as the contract's view.
        return new SearchHelpPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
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
    public int getLayoutId() {
        // The layout that holds every view bound above.
        return R.layout.fra_search_new;
    }
}
