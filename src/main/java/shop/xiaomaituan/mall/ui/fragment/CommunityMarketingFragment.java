/*
 * Shows a paged, pull-to-refresh list of marketing posts. From it the user can copy a post's text,
 * share its picture, preview the picture or open a product page. initDate sets up the refresh
 * layout and adapter, then requests the first page if the network is up. loadData sends page and
 * pageSize to the presenter, which answers through showMarketingList on success or getError on
 * failure. page is the shared cursor: refresh sets it to 1, load-more increments it, and a failed
 * load-more decrements it again. List scrolling feeds an accumulated offset to the registered
 * ScrollListener. Sharing goes through a bottom dialog that also records the share via the
 * presenter.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommunityBean;
import shop.xiaomaituan.mall.bean.callback.CommunityDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.ReplaceContentBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.contract.ShareContract;
import shop.xiaomaituan.mall.presenter.CommunityPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.adapter.CommunityDetailAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class CommunityMarketingFragment extends BaseFragment implements ShareContract.ShareView {
    @BindView(R.id.fragment_communitydetail_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.rel_loadding)
    RelativeLayout relLoadding;
    Unbinder unbinder;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * A 1-based page number, sent as currPage. Values above 1 make showMarketingList append to the
     * list instead of replacing it.
     */
    private int page = 1;
    private int pageSize = 10;
    private CommunityDetailAdapter adapter;
    private ArrayList<CommunityDetailBean> communityList = new ArrayList<>();
    /**
     * Only ever changed by adding each scroll delta, so it holds the total vertical offset since
     * the scroll listener was added.
     */
    private int scrollY;//总偏移量
    /**
     * Must be set through setScrollListener before the list first scrolls, because the scroll
     * callback calls it without a null check.
     */
    private ScrollListener scrollListener;

    /**
     * Set when a row's share button is tapped, and read later by the dialog's buttons when the
     * share is recorded.
     */
    private String shareId;//分享的id

    /**
     * Success, error and cancel each dismiss the loading dialog and show a toast. onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MallUtils.cancelLoadingDialog();
            ToastUtils.showShort("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MallUtils.cancelLoadingDialog();
            ToastUtils.showShort("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MallUtils.cancelLoadingDialog();
            ToastUtils.showShort("取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };


    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {

        return R.layout.frag_community_detail;
    }

    @Override
    public void initDate() {
        classicheader.setPrimaryColor(MallUtils.parseColor("ffffff"));
        tvEmptynotice.setText("小编正在整理中，请稍后再来！");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableOverScrollBounce(true);
        // With auto load-more off, the next page is fetched only when the user pulls up at the
        // bottom.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshController) {
                if (MallUtils.isNetworkAvailable(getActivity())) {

                    // page is advanced before the request, and getError rolls it back on failure.
                    // Example: at page 1 a pull-up sends currPage 2, and an error returns page to
                    // 1, so the next attempt asks for page 2 again.
                    page++;
                    loadData();
                    llWifi.setVisibility(View.GONE);

                } else {
                    // false marks the load as failed. page is left unchanged because no request
                    // was sent.
                    refreshController.finishLoadmore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshController) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Restarting at 1 makes showMarketingList replace the list instead of
                    // appending to it.
                    page = 1;
                    loadData();
                    llWifi.setVisibility(View.GONE);

                } else {
                    refreshController.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Retries with whatever page value is current. After a failed load-more that
                    // value has already been rolled back.
                    loadData();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        // The adapter starts with this list object. showMarketingList may later swap in a
        // different list object and hands it over through setItems.
        adapter = new CommunityDetailAdapter(getContext(), communityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Without a network, the retry panel replaces the loading overlay and no request is made
        // until tvWifi is tapped or the user refreshes.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            loadData();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            relLoadding.setVisibility(View.GONE);
        }

        // Must run after the adapter is created, because it registers the row callbacks on that
        // adapter.
        setListeners();
    }

    private void setListeners() {
        adapter.setItemClickListener(new CommunityDetailAdapter.ItemActionListener() {
            @Override
            public void onCopyClick(View view, int position) {

                MallUtils.copyToClipboardSilently(getContext(), communityList.get(position).getContent());
                ToastUtils.showShort("文案复制成功");
            }

            @Override
            public void onShareCountClick(View view, int position) {
                // The text is copied and the dialog is shown before shareId is assigned. This
                // works because the dialog's buttons read shareId only when they are tapped.
                MallUtils.copyToClipboardSilently(getContext(), communityList.get(position).getContent());
                ToastUtils.showShort("文案复制成功");

                showShareDialog(communityList.get(position).getPicUrl());
                shareId = communityList.get(position).getId() + "";
                // The text is also stored in preferences under copyTxt, but only when MallUtils
                // accepts it as a valid string.
                if (MallUtils.isValidString(communityList.get(position).getContent())) {
                    SPUtils.getInstance().put("copyTxt", communityList.get(position).getContent());
                }

            }

            @Override
            public void onProductImageClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                // The same id is sent twice: as a string under productId, and in its own type
                // under platformProductId.
                intent.putExtra("productId", communityList.get(position).getId() + "");
                intent.putExtra("platformProductId", communityList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onPictureClick(View view, int position) {
                // The preview opens only for a URL that MallUtils accepts as valid.
                if (MallUtils.isValidString(communityList.get(position).getPicUrl())) {
                    ImagePreview.getInstance().setContext(getActivity()).setImage(communityList.get(position).getPicUrl()).start();
                }

            }

            @Override
            public void onDetailClick(View view, int position) {


            }

            @Override
            public void onCopyReplyClick(View view, int position) {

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
                // dy is positive when the content moves up. Scrolls of 300 then -100 give 200,
                // which the parent fragment turns into alpha 1 - 200/500 = 0.6.
                scrollY = scrollY + dy;
                scrollListener.onScrolled(scrollY);
            }
        });
    }

    private void loadData() {
        // The request is asynchronous. Its result arrives in showMarketingList or getError, which
        // depend on page still holding the value that was sent.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("currPage", page + "");
        hashMap.put("pageSize", pageSize + "");
        ((ShareContract.SharePresenter) presenter).loadMarketingList(hashMap);
    }


    public ShareContract.SharePresenter createPresenter() {

        return new CommunityPresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {


    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // isLoading shows whether the failed call was a load-more. Only in that case is page
        // stepped back, since a refresh already asked for page 1. In both cases the retry panel
        // replaces the loading overlay.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore(false);
            page--;
        } else {
            refreshLayout.finishRefresh();
        }
        relLoadding.setVisibility(View.GONE);
        llWifi.setVisibility(View.VISIBLE);

    }

    @Override
    public void showPddShare(ProductShareBean productDetailBean) {
    }

    @Override
    public void showProductShare(ProductShareBean productShareBean) {
    }

    @Override
    public void showReplaceContent(ReplaceContentBean replaceContentBean) {

    }

    @Override
    public void showCommunityList(CommunityBean communityBean) {

    }

    @Override
    public void showSidAndRid(TaobaoSidAndRidBean taobaoSidAndRidBean) {
    }

    @Override
    public void showMarketingList(CommunityBean communityBean) {
        MallUtils.cancelLoadingDialog();
        relLoadding.setVisibility(View.GONE);
        // page > 1 means this answers a load-more: rows are appended, and an empty page only shows
        // a toast. Otherwise the list is replaced, and load-more is turned off when the total
        // count is 10 or less. Example: a count of 8 on page 1 disables load-more, while a count
        // of 25 leaves it enabled.
        if (page > 1) {

            refreshLayout.finishLoadmore(true);
            if (communityBean.getCommunityMarketingList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                communityList.addAll(communityBean.getCommunityMarketingList());

            }
        } else {
            refreshLayout.finishRefresh();
            communityList.clear();
            // From here, communityList is the list object taken from the bean, so later appends go
            // into that object.
            communityList = communityBean.getCommunityMarketingList();
            MallUtils.cancelLoadingDialog();
            if (communityBean.getCount() <= 10) {
                refreshLayout.setEnableLoadmore(false);

            }
        }
        // Called after both branches so the adapter always receives the list object currently
        // held.
        adapter.setItems(communityList);


        // The empty state follows the server's total count, not the size of the list held here.
        if (communityBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showJdShare(ProductShareBean productShareBean) {

    }

    /**
     * Builds a full-width dialog anchored to the bottom with three share buttons. Each button
     * checks that its app is installed, then shares the image at shareUrl with index 0, 1 or 2 and
     * records the share. Recording happens as soon as sharing starts, not after the share listener
     * reports a result. Every button closes the dialog whether or not sharing started.
     */
    public void showShareDialog(final String shareUrl) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_share, null);

        ImageView shareClose = (ImageView) v.findViewById(R.id.iv_shareclose_dialog);
        ImageView shareWechat = (ImageView) v.findViewById(R.id.iv_sharewechat_dialog);
        ImageView sharePyq = (ImageView) v.findViewById(R.id.iv_sharepyq_dialog);
        ImageView shareQq = (ImageView) v.findViewById(R.id.iv_shareqq_dialog);


        Window window = dialog.getWindow();
//        设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        // Zero decor padding combined with the MATCH_PARENT width below lets the dialog span the
        // screen from edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
//        获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
//        设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
//        设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
//        将属性设置给窗体
        window.setAttributes(lp);
//        将自定义布局加载到dialog上
        dialog.setContentView(v);
        // Being cancelable also lets the back key or an outside touch close the dialog without
        // sharing.
        dialog.setCancelable(true);

        shareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MallUtils.isWeChatInstalled(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    MallUtils.shareImage(0, getActivity(), shareUrl, shareListener);
                    recordShare(shareId);
                }
                dialog.cancel();
            }
        });
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MallUtils.isWeChatInstalled(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    MallUtils.shareImage(1, getActivity(), shareUrl, shareListener);
                    recordShare(shareId);

                }
                dialog.cancel();
            }
        });
        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MallUtils.isQQInstalled(getActivity())) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    MallUtils.shareImage(2, getActivity(), shareUrl, shareListener);
                    recordShare(shareId);

                }
                dialog.cancel();
            }
        });

        dialog.show();

    }

    private void recordShare(String shareId) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // type is always 1. shareId is the id stored by the row whose share button was tapped most
        // recently.
        paramMap.put("type", "1");
        paramMap.put("shareId", shareId + "");
        ((ShareContract.SharePresenter) presenter).recordCommunityShare(paramMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout. Binding here fills this class's @BindView fields
        // from that view and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the fragment's view is destroyed.
        unbinder.unbind();
    }

    /**
     * Receives the accumulated vertical offset of the list, not the delta of each scroll event.
     */
    public interface ScrollListener {
        void onScrolled(int scrollY);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }


}
