/*
 * Shows a paged message list with pull-to-refresh and pull-up load-more, fetching pages through
 * the presenter and merging them into one list that backs the adapter. initDate builds the adapter
 * and makes the first request, or shows a no-network panel instead. The refresh, load-more and
 * retry listeners set page and then call requestMessages. The presenter answers through
 * showMessageCenter or getError. Those paths share page and currentRefresher: page is raised
 * before a load-more request and lowered again when the page comes back empty or fails, and
 * currentRefresher records which controller has to be stopped.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.MessageCenterBean;
import shop.xiaomaituan.mall.contract.MessageCenterContract;
import shop.xiaomaituan.mall.presenter.MessageCenterPresenter;
import shop.xiaomaituan.mall.ui.adapter.MessageListAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class MessageCenterFragment extends BaseFragment implements View.OnClickListener, MessageCenterContract.MessageCenterView {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;//返回
    @BindView(R.id.tv_title_include)
    TextView tvTitle;//标题
    @BindView(R.id.tv_right_include)
    TextView tvRight;//编辑
    @BindView(R.id.lv_messagecenter)
    ListView lv;//LISTVIEW
    @BindView(R.id.iv_message_cir)
    ImageView ivCir;//复选框
    @BindView(R.id.tv_message_all)
    TextView tvAll;//全选
    @BindView(R.id.tv_message_del)
    TextView tvDel;//删除
    @BindView(R.id.ll_message_del)
    LinearLayout llDel;//底部删除布局
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rl_todaypro_empty)
    LinearLayout llEmpty;
    private MessageListAdapter adapter;
    /**
     * Backing list for the adapter: on page 1 it is replaced by the response's own list, and later
     * pages are appended to that list.
     */
    private List<MessageCenterBean.MessageListBean> messages = new ArrayList<>();
    /**
     * Stays null until the user first refreshes or loads more, so the first request from initDate
     * finishes with it still null; this is why the page-1 paths check it before use.
     */
    private RefreshLayout currentRefresher;
    /**
     * 1-based page sent as currPage. For example, after two load-mores it is 3, and if page 3
     * comes back empty it drops back to 2.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public Presenter setPresenter() {
        // createPresenter builds a presenter that reports back to this fragment as its view.
        return createPresenter();
    }


    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    /**
     * 显示消息
     * @param bean
     */
    @Override
    public void showMessageCenter(MessageCenterBean bean) {
        //有数据
        if (!bean.getRetMsg().equals("没有数据")) {
            //如果位加载更多
            if (page > 1) {
                //如果没有数据了，页数就不加
                if (bean.getMessageList().size() == 0) {
                    // Undoes the increment from onLoadmore, so the next pull-up asks for the same
                    // page again.
                    page--;
                }
                currentRefresher.finishLoadmore(true);
                if (bean.getMessageList().size() == 0) {
                    ToastUtils.showShort("没有数据啦");
                } else
                    messages.addAll(bean.getMessageList());
            } else {
                System.out.println("刷新>>>>>>>>>>>"+currentRefresher);
                if (currentRefresher != null)
                    currentRefresher.finishRefresh();//隐藏刷新头
                MallUtils.cancelLoadingDialog();
                // The old list is emptied and shown before the reference is swapped to the new
                // page's list.
                messages.clear();
                adapter.setData(messages);
                messages = bean.getMessageList();
            }
            // Runs for both branches, so the adapter always ends up holding the current backing
            // list.
            adapter.setData(messages);

        }
        //没有数据
        else {
            MallUtils.cancelLoadingDialog();
            if (page > 1) {
                // The requested page did not exist, so the counter rolls back to the last page
                // that loaded.
                page--;
                currentRefresher.finishLoadmore(true);
                ToastUtils.showShort("没有数据咯");
            } else {
                if (currentRefresher != null)
                    currentRefresher.finishRefresh();//隐藏刷新头
                // A first page with no data leaves the list empty on screen.
                messages.clear();
                adapter.setData(messages);
            }
        }
    }


    @Override
    public void initDate() {
        tvTitle.setText("消息中心");
        tvRight.setTextColor(getResources().getColor(R.color.gray3));
        adapter = new MessageListAdapter(getActivity(), messages);
        lv.setAdapter(adapter);
        // Listeners are attached before the first request is sent.
        bindListeners();

        //判断网络
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            requestMessages();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads page and pageSize when called, so callers must set page before calling it.
     */
    private void requestMessages() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currPage", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ((MessageCenterContract.MessageCenterPresenter) presenter).loadMessageCenter(map);
    }

    private void bindListeners() {
        ivBack.setOnClickListener(this);
        ivCir.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        // Auto load-more is turned off, so the next page loads only on an explicit pull-up.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(true);
        // 加载更多
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshController) {
                currentRefresher = refreshController;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Incremented before the request; showMessageCenter or getError decrement it
                    // if the page is empty or the call fails.
                    page++;
                    requestMessages();
                } else {
                    // Offline: stops the animation and leaves page unchanged.
                    currentRefresher.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshController) {
                currentRefresher = refreshController;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Resetting to 1 makes showMessageCenter replace the list instead of appending
                    // to it.
                    page = 1;
                    requestMessages();
                } else {
                    currentRefresher.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    // Retry restarts paging from the first page and swaps the panels back.
                    // currentRefresher keeps whatever value an earlier gesture left.
                    page = 1;
                    pageSize = 20;
                    requestMessages();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back icon has a case; clicks on the other views that share this listener do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back_include:  //返回
                getActivity().finish();
                break;

        }
    }


    public MessageCenterContract.MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_messagecenter;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {
        MallUtils.cancelLoadingDialog();
        if (currentRefresher != null) {
            if (page > 1) {
                page--;
                currentRefresher.finishLoadmore(false);
            } else
                currentRefresher.finishRefresh();
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the fields to the view that BaseFragment returns; they are unusable before this
        // call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);//绑定

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views together with the fragment's view.
        unbinder.unbind();
    }

}
