/*
 * Shows a paged, pull-to-refresh list of community marketing posts and turns taps on a post into
 * preview, product-detail, copy and share actions. initDate wires up the refresh layout and
 * adapter, then fires the first loadPage. Requests go to a CommunityPresenter, and results come
 * back through the ShareView overrides such as showCommunityList, showSidAndRid and the show*Share
 * methods. Taobao shares and Taobao-command copies take two steps: the tap stores pendingType,
 * selectedBean, shareId or selectedId, and showSidAndRid reads them once the relation id arrives,
 * then either opens an authorization dialog or continues the stored action. The page counter is
 * shared by the load-more, refresh and error paths, and the running scroll offset goes to a
 * listener the host sets with setScrollListener.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommunityBean;
import shop.xiaomaituan.mall.bean.callback.CommunityDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.ReplaceContentBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.contract.ShareContract;
import shop.xiaomaituan.mall.presenter.CommunityPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.ProductShareActivity;
import shop.xiaomaituan.mall.ui.activity.TbAuthH5Act;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.CommunityDetailAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Acts as the view side of ShareContract; the presenter it creates is given this fragment, and
 * presenter results land in the show* and getError overrides.
 */
public class CommunityDetailFragment extends BaseFragment implements ShareContract.ShareView {

    @BindView(R.id.fragment_communitydetail_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.rel_loadding)
    RelativeLayout relLoadding;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    Unbinder unbinder;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    /**
     * A 1-based page index sent as currPage. Load-more raises it before requesting and refresh
     * resets it to 1. getError lowers it again when a load-more fails, so a failed request for
     * page 3 leaves page at 2 and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Matches the count threshold of 10 that showCommunityList uses to turn load-more off.
     */
    private int pageSize = 10;
    /**
     * The adapter's click callbacks index this list by position. showCommunityList replaces it
     * with the server's list on page 1, appends to it on later pages, and then hands it back to
     * the adapter.
     */
    private ArrayList<CommunityDetailBean> dataList = new ArrayList<>();

    // pendingType: "1" shares the Taobao product, "2" copies the comment holding the Taobao command
    private String pendingType, relationId, shareId, selectedId;
    private CommunityDetailAdapter adapter;
    /**
     * The post chosen by the last share or copy tap. The share callbacks read its coupon price and
     * share money, so it has to be set before those results are handled.
     */
    private CommunityDetailBean selectedBean;
    /**
     * The running sum of vertical deltas since the scroll listener was added; nothing in this
     * class resets it, including refresh.
     */
    private int scrollDistance;
    private CommunityMarketingFragment.ScrollListener scrollListener;
    /**
     * Reads the cached UserInfoBean under the "Login" name, which supplies the Taobao auth URL in
     * showSidAndRid.
     */
    private CacheHelper cacheHelper;
    private UserInfoBean userInfo;
    private AlibcLogin alibcLogin;

    /**
     * Passes this fragment as the view, so the presenter's results arrive in the ShareView
     * overrides below.
     */
    public ShareContract.SharePresenter createPresenter() {
        return new CommunityPresenter(this);
    }



    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_community_detail;
    }

    /**
     * Sets things up in this order: header and refresh listeners, then the adapter, then the first
     * load, then the item callbacks. The adapter must exist before bindAdapterListeners attaches
     * to it.
     */
    @Override
    public void initDate() {
        classicheader.setPrimaryColor(MallUtils.parseColor("ffffff"));
        cacheHelper = new CacheHelper(getActivity(), "Login");
        alibcLogin = AlibcLogin.getInstance();
        tvEmptynotice.setText("一大波爆款商品正在上架，请稍后再来！");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableOverScrollBounce(true);
        // With auto load-more off, the next page is only requested when the user pulls up at the
        // bottom.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshController) {
                // Offline, the pull is ended as failed and page is left unchanged, so the same
                // page is asked for next time.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Incremented before the request is sent; getError undoes this if the
                    // load-more fails.
                    page++;
                    loadPage();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadmore(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshController) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Resetting to 1 makes showCommunityList take the replace branch instead of
                    // appending.
                    page = 1;
                    loadPage();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshController.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries with the current page value, so after an error on the first load it asks
                // for page 1 again.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    loadPage();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        adapter = new CommunityDetailAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Without a network the retry panel is shown and the loading overlay hidden; the list
        // stays empty until tvWifi is tapped.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            loadPage();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            relLoadding.setVisibility(View.GONE);
        }
        bindAdapterListeners();
    }

    /**
     * Each callback indexes dataList by adapter position, so dataList and the adapter's items must
     * stay the same list.
     */
    private void bindAdapterListeners() {
        adapter.setItemClickListener(new CommunityDetailAdapter.ItemActionListener() {
            @Override
            public void onPictureClick(View view, int position) {
                // Only opens a preview when MallUtils.isValidString accepts the post's picture
                // URL.
                if (MallUtils.isValidString(dataList.get(position).getPicUrl())) {
                    ImagePreview.getInstance().setContext(getActivity()).setImage(dataList.get(position).getPicUrl()).start();
                }
            }

            @Override
            public void onProductImageClick(View view, int position) {
                // Product type "1" opens ProductDetailActivityTb with the post's prices. Type "2"
                // opens ProductDetailActivityPdd, using productId for both ids. Any other value
                // opens ProductDetailActivityJD with just the id. Each value is turned into text
                // by prefixing "", so a null getter yields the text "null".
                if ("1".equals(dataList.get(position).getProductType())) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", "" + dataList.get(position).getProductId());
                    intent.putExtra("couponPrice", "" + dataList.get(position).getCouponPrice());
                    intent.putExtra("discountPrice", "" + dataList.get(position).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + dataList.get(position).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + dataList.get(position).getStandardMoney());
                    intent.putExtra("shareMoney", "" + dataList.get(position).getShareMoney());
                    intent.putExtra("couponTime", "" + dataList.get(position).getCouponTime());
                    startActivity(intent);
                } else if ("2".equals(dataList.get(position).getProductType())) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + dataList.get(position).getProductId());
                    intent.putExtra("platformProductId", "" + dataList.get(position).getProductId());
                    intent.putExtra("isPdd", "1");
                    intent.putExtra("sortId", dataList.get(position).getSortId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                    intent.putExtra("productId", ""+dataList.get(position).getProductId());
                    startActivity(intent);
                }
            }

            @Override
            public void onCopyClick(View view, int position) {
                // Copies and shows the toast even when the content is empty; only valid text is
                // saved under copyTxt in SPUtils.
                MallUtils.copyToClipboardSilently(getContext(), dataList.get(position).getContent());
                ToastUtils.showShort("文案复制成功");
                if (MallUtils.isValidString(dataList.get(position).getContent())) {
                    SPUtils.getInstance().put("copyTxt", dataList.get(position).getContent());
                }
            }

            // Share-count taps are accepted and ignored.
            @Override
            public void onShareCountClick(View view, int position) {

            }

            @Override
            public void onDetailClick(View view, int position) {
                // Taobao posts need a logged-in user and a relation id before sharing; pendingType
                // "1" tells showSidAndRid to continue with requestTbShare. Logged-out users go to
                // UserLoginActivity with request code 6002, and onActivityResult here only acts on
                // 6101.
                if ("1".equals(dataList.get(position).getProductType())) {
                    if (SealsApplication.isLogin) {
                        if (MallUtils.isNetworkAvailable(getActivity())) {
                            pendingType = "1";
                            HashMap<String, String> parmasMap = new HashMap<>();
                            ((ShareContract.SharePresenter) presenter).loadTaobaoSidAndRid(parmasMap);
                            // requestTbShare reads these two fields later, when the relation id
                            // comes back through showSidAndRid.
                            selectedBean = dataList.get(position);
                            shareId = "" + dataList.get(position).getId();
                        } else {
                            ToastUtils.showShort("网络连接超时");
                        }
                    } else
                        startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                } else if ("2".equals(dataList.get(position).getProductType())) {
                    // Pinduoduo and other posts skip the relation-id step and request share
                    // content at once.
                    shareId = "" + dataList.get(position).getId();
                    selectedBean = dataList.get(position);
                    requestPddShare();
                } else {
                    shareId = "" + dataList.get(position).getId();
                    selectedBean = dataList.get(position);
                    requestJdShare();
                }

            }

            @Override
            public void onCopyReplyClick(View view, int position) {
                // Types other than "2" and "3" take the Taobao path. There, a comment containing
                // the Taobao-command placeholder needs the relation id first, and pendingType "2"
                // with selectedId makes showSidAndRid ask the server for the filled-in text.
                // Comments without the placeholder are copied as they are.
                if (!"2".equals("" + dataList.get(position).getProductType())
                        && !"3".equals("" + dataList.get(position).getProductType())) {

                    if (dataList.get(position).getComment().toString().contains("{淘口令}")) {
                        if (SealsApplication.isLogin) {
                            if (MallUtils.isNetworkAvailable(getActivity())) {
                                pendingType = "2";
                                selectedId = "" + dataList.get(position).getId();
                                HashMap<String, String> parmasMap = new HashMap<>();
                                ((ShareContract.SharePresenter) presenter).loadTaobaoSidAndRid(parmasMap);
                                selectedBean = dataList.get(position);
                                shareId = "" + dataList.get(position).getId();
                            } else {
                                ToastUtils.showShort("网络连接超时");
                            }
                        } else
                            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                    } else {
                        MallUtils.copyToClipboardSilently(getContext(), dataList.get(position).getComment());
                        ToastUtils.showShort("评论复制成功");
                        if (MallUtils.isValidString(dataList.get(position).getComment())) {
                            SPUtils.getInstance().put("copyTxt", dataList.get(position).getComment());
                        }
                    }
                } else {
                    // Types "2" and "3" need no relation id: a comment with the order-link
                    // placeholder is sent by post id to loadReplaceContent, and showReplaceContent
                    // copies the returned text.
                    if (dataList.get(position).getComment().toString().contains("{下单链接}")) {
                        selectedId = "" + dataList.get(position).getId();
                        HashMap<String, String> parmasMap = new HashMap<>();
                        parmasMap.put("id", "" + selectedId);
                        ((ShareContract.SharePresenter) presenter).loadReplaceContent(parmasMap);
                    } else {
                        MallUtils.copyToClipboardSilently(getContext(), dataList.get(position).getComment());
                        ToastUtils.showShort("评论复制成功");
                        if (MallUtils.isValidString(dataList.get(position).getComment())) {
                            SPUtils.getInstance().put("copyTxt", dataList.get(position).getComment());
                        }
                    }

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
                // reports the total vertical scroll offset to the host
                scrollDistance += dy;
                // The host receives the running total, not the per-event delta; scrolls of 30 and
                // then -10 report 30 and then 20.
                scrollListener.onScrolled(scrollDistance);
            }
        });
    }

    /**
     * Sends the current page and pageSize as strings. Whether the result replaces or extends the
     * list is decided later from page, in showCommunityList.
     */
    private void loadPage() {
        HashMap<String, String> parmasMap = new HashMap<>();
        parmasMap.put("currPage", page + "");
        parmasMap.put("pageSize", pageSize + "");
        ((ShareContract.SharePresenter) presenter).loadCommunityList(parmasMap);
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void getError(Throwable e) {
        // A failed load-more rolls page back so the next pull asks for the same page. Refresh is
        // ended either way, and the retry panel replaces the loading overlay.
        if (refreshLayout.isLoading()) {
            page--;
            refreshLayout.finishLoadmore(false);
        }
        refreshLayout.finishRefresh();
        relLoadding.setVisibility(View.GONE);
        llWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommunityList(CommunityBean bean) {
        MallUtils.cancelLoadingDialog();
        relLoadding.setVisibility(View.GONE);
        // A page above 1 means a load-more result; an empty page only shows a toast and leaves the
        // list unchanged.
        if (page > 1) {
            refreshLayout.finishLoadmore(true);
            if (bean.getCommunityMarketingList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                dataList.addAll(bean.getCommunityMarketingList());
            }
        } else {
            refreshLayout.finishRefresh();
            dataList.clear();
            // The field now points at the server's list, so the adapter is given it again below;
            // the old list was cleared first.
            dataList = bean.getCommunityMarketingList();
            MallUtils.cancelLoadingDialog();
            // Load-more is turned off when the total fits in one page of 10. For example, a count
            // of 7 or 10 disables it, while 11 leaves it on for page 2.
            if (bean.getCount() <= 10) {
                refreshLayout.setEnableLoadmore(false);
            }
        }

        adapter.setItems(dataList);
        // Emptiness is judged by the server's count, not by the size of dataList.
        if (bean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records a share of the post with the given id, with type "1". Each request*Share helper
     * calls this before asking for share content, so the record is sent whether or not the share
     * page later opens.
     */
    private void recordShare(String shareId) {
        HashMap<String, String> parmax = new HashMap<String, String>();
        parmax.put("type", "1");
        parmax.put("shareId", shareId + "");
        ((ShareContract.SharePresenter) presenter).recordCommunityShare(parmax);
    }

    @Override
    public void showMarketingList(CommunityBean bean) {
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void showProductShare(ProductShareBean bean) {
        // Opens ProductShareActivity only when the result has product pictures. The bean travels
        // as Gson JSON, with coupon price and share money taken from selectedBean. The loading
        // dialog is dismissed in both cases.
        if (bean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", (new Gson().toJson(bean)));
            intent.putExtra("couponPrice", selectedBean.getCouponPrice() + "");
            intent.putExtra("shareMoney", selectedBean.getShareMoney() + "");
            intent.putExtra("shareStr", bean.getEditContent() + "");
            intent.putExtra("isPdd", false);
            startActivity(intent);
        }
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void showJdShare(ProductShareBean bean) {
        // Same hand-off as showProductShare but with isPdd true, as in showPddShare; only
        // showProductShare sends false.
        if (bean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", (new Gson().toJson(bean)));
            intent.putExtra("couponPrice", selectedBean.getCouponPrice() + "");
            intent.putExtra("shareMoney", selectedBean.getShareMoney() + "");
            intent.putExtra("shareStr", bean.getEditContent() + "");
            intent.putExtra("isPdd", true);
            startActivity(intent);
        }
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void showPddShare(ProductShareBean bean) {
        if (bean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", (new Gson().toJson(bean)));
            intent.putExtra("couponPrice", selectedBean.getCouponPrice() + "");
            intent.putExtra("shareMoney", selectedBean.getShareMoney() + "");
            intent.putExtra("shareStr", bean.getEditContent() + "");
            intent.putExtra("isPdd", true);
            startActivity(intent);
        }
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void showReplaceContent(ReplaceContentBean bean) {
        // Copies the server's filled-in comment and saves it under copyTxt when valid, as the
        // direct copy paths do.
        MallUtils.copyToClipboardSilently(getContext(), bean.getReplaceContent());
        ToastUtils.showShort("评论复制成功");
        if (MallUtils.isValidString(bean.getReplaceContent())) {
            SPUtils.getInstance().put("copyTxt", bean.getReplaceContent());
        }
    }

    @Override
    public void showSidAndRid(TaobaoSidAndRidBean bean) {
        // Reads the cached user info on each call, because the Taobao auth URL comes from it.
        userInfo = (UserInfoBean) cacheHelper.readObject("UserInfoBean", "UserInfoBean");
        relationId = bean.getRelation_id();
        // A zero-amount relation id opens the auth dialog, and the pending action waits. After
        // authorization, onActivityResult asks for the ids again and this method runs once more.
        if (MallUtils.isZeroAmount(bean.getRelation_id())) {
            showTbAuthDialog(userInfo.getTaoBaoAuthH5ByR_id());
        } else {
            // pendingType "1" continues a Taobao share. The only other value set in this class is
            // "2" from onCopyReplyClick, which fetches the replaced comment for selectedId.
            if ("1".equals(pendingType)) {
                requestTbShare();
            } else {
                HashMap<String, String> parmasMap = new HashMap<>();
                parmasMap.put("id", "" +selectedId);
                ((ShareContract.SharePresenter) presenter).loadReplaceContent(parmasMap);
            }
        }
    }


    ////////////////////////////////////分享淘宝和拼多多的商品////////////////////////////////////
    private void requestTbShare() {
        // Needs selectedBean and shareId from onDetailClick and relationId from showSidAndRid to
        // be set already.
        recordShare(shareId);
        MallUtils.showLoadingDialog(getActivity());
        HashMap<String, String> parmax = new HashMap<>();
        parmax.put("productId", selectedBean.getProductId());
        parmax.put("discountPrice", selectedBean.getDiscountPrice());
        parmax.put("originalPrice", selectedBean.getOriginalPrice());
        parmax.put("couponPrice", selectedBean.getCouponPrice());
        parmax.put("shareId", shareId);
        parmax.put("relation_id", relationId);
        ((ShareContract.SharePresenter) presenter).loadProductShare(parmax);
    }

    /**
     * Sends productId as both productId and platformProductId, matching the Pinduoduo detail
     * intent above.
     */
    private void requestPddShare() {
        recordShare(shareId);
        MallUtils.showLoadingDialog(getActivity());
        HashMap<String, String> parmax = new HashMap<String, String>();
        parmax.put("productId", selectedBean.getProductId());
        parmax.put("platformProductId", selectedBean.getProductId());
        parmax.put("type", "1");
        ((ShareContract.SharePresenter) presenter).loadPddShare(parmax);
    }

    /**
     * Like requestPddShare, but sends only productId and type, to loadJdShare.
     */
    private void requestJdShare() {
        recordShare(shareId);
        MallUtils.showLoadingDialog(getActivity());
        HashMap<String, String> parmax = new HashMap<String, String>();
        parmax.put("productId", selectedBean.getProductId());
        parmax.put("type", "1");
        ((ShareContract.SharePresenter) presenter).loadJdShare(parmax);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 6101, which showTbAuthDialog uses for TbAuthH5Act, together with
        // RESULT_OK, asks for the ids again so showSidAndRid can retry the pending action. A
        // cancelled result leaves the action unfinished.
        super.onActivityResult(requestCode, resultCode, data);
        // back from the Taobao authorization page
        if (requestCode == 6101 && resultCode == Activity.RESULT_OK) {
            HashMap<String, String> parmasMap = new HashMap<>();
            ((ShareContract.SharePresenter) presenter).loadTaobaoSidAndRid(parmasMap);
        }
    }

    /**
     * Shows a non-cancelable dialog. The confirm button first runs the Alibaba login, and only on
     * success opens TbAuthH5Act with the given url under request code 6101. A login failure or the
     * close icon just dismisses the dialog, and the pending action is not continued.
     */
    public void showTbAuthDialog(final String url) {
        LinearLayout dialogView = (LinearLayout) getActivity().getLayoutInflater().inflate(
                R.layout.dia_tbauth, null);
        TextView sureBtn = (TextView) dialogView
                .findViewById(R.id.tv_tbauth_auth);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult, String openId, String nickName) {
                        ToastUtils.showShort("登陆成功");
                        Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                    }

                });

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields from the view that BaseFragment returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound view references once the view is destroyed.
        unbinder.unbind();
    }


    /**
     * The scroll listener calls this on every scroll event without a null check, so it has to be
     * set before the list can scroll.
     */
    public void setScrollListener(CommunityMarketingFragment.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs visibility changes; no loading is tied to them here.
        Log.e("lck", "setUserVisibleHint: isVisibleToUser--------->" + isVisibleToUser);
    }

}
