/*
 * Shows a member's team income: a header with avatar, nickname and total amount, above a paged
 * list of entries rendered by OrderAdapter. initDate reads memberId from the hosting activity's
 * intent, builds the adapter and requests page 1 through requestGroupData. Results arrive in
 * showGroupReturn and failures in getError. currPage is shared state: load-more raises it before
 * each request, and both callbacks lower it again when that page fails or comes back empty. When
 * offline, a network-error panel replaces the list, and its retry text restarts from page 1.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GroupReturnBean;
import shop.xiaomaituan.mall.bean.callback.OrderListBean;
import shop.xiaomaituan.mall.contract.GroupReturnContract;
import shop.xiaomaituan.mall.presenter.GroupPresenterImpl;
import shop.xiaomaituan.mall.ui.adapter.OrderAdapter;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

public class GroupDetailFragment extends BaseFragment
        implements GroupReturnContract.GroupReturnView, View.OnClickListener {


    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_right_include)
    TextView tvRightInclude;
    @BindView(R.id.fragment_groupdetail_iv_head)
    ImageView fragmentGroupdetailIvHead;
    @BindView(R.id.fragment_groupdetail_tv_name)
    TextView fragmentGroupdetailTvName;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_group_tv_price)
    TextView fragmentGroupTvPrice;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    private RefreshLayout refreshLayoutRef;
    private OrderAdapter adapter;
    /**
     * The adapter receives this list at construction; a first-page response then replaces the
     * field with the response's own list, so later pages are appended into that list.
     */
    private List<OrderListBean>orderList=new ArrayList<>();
    /**
     * Reused for every request; each call overwrites the same three keys.
     */
    private HashMap<String, String> params=new HashMap<>();
    /**
     * 1-based page number; any value above 1 sends the callbacks down the load-more path.
     */
    private int currPage=1;
    private int pageSize=20;
    private String memberId;

    @Override
    public int getLayoutId() {
        return R.layout.fra_groupdetail;
    }

    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();
        if (currPage > 1) {
            currPage--;
            if (refreshLayoutRef != null) {
                refreshLayoutRef.finishLoadmore(false);
            }
        }
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    public static GroupDetailFragment newInstance() {
        GroupDetailFragment fragment = new GroupDetailFragment();
        return fragment;
    }


    @Override
    public void initDate() {
        tvTitleInclude.setText("团队收入");
        // Sent to the server as read; it is null if the intent lacks the extra.
        memberId=getActivity().getIntent().getStringExtra("memberId");
        adapter=new OrderAdapter(getActivity(),orderList);
        lvList.setAdapter(adapter);
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            requestGroupData(memberId,currPage,pageSize);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

        bindListeners();
    }

    private void bindListeners() {
        ivBackInclude.setOnClickListener(this);
        // Pull-to-refresh is disabled below, so paging only happens when the user pulls up at the
        // bottom; auto load-more is off, so reaching the end alone does not trigger it.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener(){

            @Override
            public void onRefresh(RefreshLayout refreshController) {
                // Keeps the layout so the callbacks can finish its animation.
                refreshLayoutRef = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currPage=1;
                    orderList.clear();
                    requestGroupData(memberId, currPage, pageSize);
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshController) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Stored so showGroupReturn and getError can finish this load-more animation.
                    refreshLayoutRef = refreshController;
                    // Raised before the request; the callbacks undo it on failure or an empty
                    // page.
                    currPage=currPage+1;
                    requestGroupData(memberId, currPage, pageSize);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Retry starts over from page 1 and swaps the error panel back to the list.
                    currPage=1;
                    orderList.clear();
                    MallUtils.showLoadingDialog(getActivity());
                    requestGroupData(memberId,currPage,pageSize);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /*
     *请求团队收入接口
     * */
    private void requestGroupData(String memberId,int current, int pageSize) {
        // The cast below works because setPresenter returns the GroupPresenterImpl from
        // createPresenter.
        params.put("memberId",memberId);
        params.put("currPage",String.valueOf(current));
        params.put("pageSize",String.valueOf(pageSize));
        ((GroupReturnContract.GroupReturnPresenter) presenter).loadGroupReturn(params);
    }

    public GroupReturnContract.GroupReturnPresenter createPresenter() {
        return new GroupPresenterImpl(this);
    }

    @Override
    public void showGroupReturn(GroupReturnBean groupReturnBean) {
        // Header fields are refreshed on every response, including later pages.
        ImageLoader.loadImage(getActivity(), groupReturnBean.getHeadFace(),
                fragmentGroupdetailIvHead, R.mipmap.empty_null, R.mipmap.empty_null);
        // Prefixes the total with the yuan sign.
        fragmentGroupTvPrice.setText("\u00a5"+groupReturnBean.getTeamReturns());
        fragmentGroupdetailTvName.setText(groupReturnBean.getNickName());
        if (currPage > 1) {//加载
            // An empty page means the end was reached; currPage goes back so the next pull repeats
            // the same page number.
            if (groupReturnBean.getTeamReturnsList().size() == 0) {
                currPage--;
                ToastUtils.showShort("没有数据啦");
            }else {
                orderList.addAll(groupReturnBean.getTeamReturnsList());
            }
            // refreshLayoutRef is non-null here because currPage only rises above 1 inside the
            // load-more listener, which sets it first.
            refreshLayoutRef.finishLoadmore(true);

        } else {
            // First page: the list is cleared and pushed empty, then the field is replaced by the
            // response list, which the next line hands to the adapter.
            MallUtils.cancelLoadingDialog();
            orderList.clear();
            adapter.setData(orderList);
                orderList= groupReturnBean.getTeamReturnsList();
        }
        adapter.setData(orderList);
        // The empty view depends on the server's count, parsed leniently, not on the list size.
        if (MallUtils.parseIntSafe(groupReturnBean.getCount()) > 0) {
            llEmpty.setVisibility(View.GONE);
            lvList.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, in bindListeners.
        switch (v.getId()){
            case R.id.iv_back_include:
                getActivity().finish();
                break;
        }
    }
}
