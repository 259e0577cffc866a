/*
 * Shows a paged team member list whose ListView carries an inflated header card about the inviter,
 * and gets its data through a presenter. initDate builds the header and adapter and, when online,
 * asks for page 1 and the inviter info; the presenter answers through showMember and
 * showMemberInfo. The fields members, pageNo, type and params are shared by the tab clicks, the
 * load-more listener and those callbacks. Switching tabs flips type between 1 and 0 and restarts
 * at page 1. Load-more advances pageNo before the request, and a failed or empty page moves it
 * back.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.MemberBean;
import shop.xiaomaituan.mall.bean.callback.MemberInfoBean;
import shop.xiaomaituan.mall.contract.MemberContract;
import shop.xiaomaituan.mall.presenter.MemberPresenter;
import shop.xiaomaituan.mall.ui.activity.GaroupDetailActivity;
import shop.xiaomaituan.mall.ui.adapter.MemberListAdapter;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.RoundImageView;

/**
 * 我的团队页面
 */

public class MemberFragment extends BaseFragment implements View.OnClickListener, MemberContract.MemberView {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_member_first)
    TextView tvFirst;
    @BindView(R.id.tv_member_second)
    TextView tvSecond;
    @BindView(R.id.tv_member_member)
    TextView tvMember;

    @BindView(R.id.lv_member)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_searchresult_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_member_banner)
    LinearLayout llMemberBanner;
    @BindView(R.id.tv_member_standard)
    TextView tvMemberStandard;
    @BindView(R.id.ll_member_top)
    LinearLayout llMemberTop;
    /**
     * Header views are not bound by ButterKnife; initDate assigns them from the inflated header,
     * so they stay null until then.
     */
    RoundImageView ivHead;
    TextView tvInviteName;
    TextView tvInviteCode;
    TextView tvWechat;
    TextView tvHeadFirst;
    TextView tvHeadSecond;
    TextView tvMemberInfo;
    TextView tvStandard;
    TextView tvCopy;
    private MemberListAdapter memberAdapter;
    /**
     * Set only inside the refresh and load-more listeners; getError and showMember touch it only
     * when pageNo > 1, which can happen only after onLoadmore has stored it.
     */
    private RefreshLayout refresher;
    /**
     * Replaced by the response's own list on a page-1 result, so later pages are appended to that
     * list.
     */
    private List<MemberBean.MemberListBean> members = new ArrayList<>();
    /**
     * One-based and sent as currPage; it already holds the next page while a load-more is in
     * flight.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int type = 1;//1直属团队 0团队会员
    /**
     * One map reused for every request; each call overwrites the same three keys.
     */
    private HashMap<String, String> params = new HashMap<>();
    private View headerView;
    /**
     * Cached from showMemberInfo for the copy button, even when the value is not a valid string.
     */
    private String wechatId = "";
    Unbinder unbinder;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_member;
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Only a failed load-more moves the page back. For example, a failure on page 3 resets pageNo
     * to 2, so the next pull asks for page 3 again. A page-1 failure just closes the loading
     * dialog.
     */
    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();
        if (pageNo > 1) {
            pageNo = pageNo - 1;
            refresher.finishLoadmore(false);
        }
    }

    @Override
    public void showMember(MemberBean bean) {
        //头部
        tvMember.setText("直属团队:" + bean.getFirstLevelMember() + "     团队会员:" + bean.getSecondLevleMember());
        tvMemberInfo.setText("直属团队:" + bean.getFirstLevelMember() + "     团队会员:" + bean.getSecondLevleMember());
        // pageNo > 1 means this answers a load-more. An empty page 2 sets pageNo back to 1 and
        // shows a toast.
        if (pageNo > 1) {
            if (bean.getMemberList().size() == 0) {
                pageNo = pageNo - 1;
                ToastUtils.showShort("没有数据啦");
            } else {
                members.addAll(bean.getMemberList());
            }
            refresher.finishLoadmore(true);
        } else {
            MallUtils.cancelLoadingDialog();
            members.clear();
            // After clearing, the field points at the response list instead of refilling the old
            // one.
            members = bean.getMemberList();
        }

        // The adapter also gets the current type and the two permission flags from the response,
        // so rows can change with the tab.
        memberAdapter.setData(members, type, bean.getIsCopyPhone(), bean.getIsCall());
        // The empty view follows the server's total count, not the size of the current page.
        if (Integer.valueOf(bean.getCount()) > 0) {
            //有数据
            rlEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            //无数据
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        //是否开启达标考核 0：关闭，只显示下单人数，1：开启，显示考核人数、下单人数
        tvMemberStandard.setVisibility(View.VISIBLE);
        tvStandard.setVisibility(View.VISIBLE);
        // Only the exact string "1" turns on the standard-count text. Any other value, null
        // included, shows the order count alone.
        if ("1".equals(bean.getIsOpenStandard())) {
            tvMemberStandard.setText("本月达标" + bean.getStandardCount() + "人/下单" + bean.getOrderCount() + "人");
            tvStandard.setText("本月达标" + bean.getStandardCount() + "人/下单" + bean.getOrderCount() + "人");
        } else {
            tvMemberStandard.setText("本月下单" + bean.getOrderCount() + "人");
            tvStandard.setText("本月下单" + bean.getOrderCount() + "人");
        }
        ImageLoader.loadImage(getActivity(), bean.getInviteHeadFace(), ivHead, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tvInviteName.setText(bean.getInviteName());
        // An invite name that fails isValidString is replaced by the "- -" placeholder; the next
        // two fields follow the same rule.
        if (MallUtils.isValidString(bean.getInviteName())) {
            tvInviteName.setText(bean.getInviteName());
        } else {
            tvInviteName.setText("- -");
        }
        if (MallUtils.isValidString(bean.getInviteCode())) {
            tvInviteCode.setText("邀请码:" + bean.getInviteCode());
        } else {
            tvInviteCode.setText("邀请码:- -");
        }
        if (MallUtils.isValidString(bean.getWechatId())) {
            tvWechat.setText("微信号: " + bean.getWechatId());
        } else {
            tvWechat.setText("微信号: - -");
        }
        // Stored without checking, so the copy handler checks it again before copying.
        wechatId = bean.getWechatId();
    }


    @Override
    public void initDate() {
        tvTitle.setText("团队");
        //头部
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so its views are looked up here and kept in fields for the
        // callbacks.
        headerView = mInflater.inflate(R.layout.header_member_layout, null);
        tvInviteName = (TextView) headerView.findViewById(R.id.tv_member_invitename);
        tvInviteCode = (TextView) headerView.findViewById(R.id.tv_member_invitecode);
        tvWechat = (TextView) headerView.findViewById(R.id.tv_member_wechataccount);
        tvHeadFirst = (TextView) headerView.findViewById(R.id.tv_member_head_first);
        tvHeadSecond = (TextView) headerView.findViewById(R.id.tv_member_head_second);
        tvMemberInfo = (TextView) headerView.findViewById(R.id.tv_member_member);
        tvStandard = (TextView) headerView.findViewById(R.id.tv_member_standard);
        ivHead = (RoundImageView) headerView.findViewById(R.id.iv_member_head);
        tvCopy = (TextView) headerView.findViewById(R.id.tv_copy);
        lv.addHeaderView(headerView);

        memberAdapter = new MemberListAdapter(getActivity(), members, type);
        lv.setAdapter(memberAdapter);
        // When offline, no request is sent; the retry panel replaces the list, the strip and the
        // banner.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            requestMembers(type, pageNo, pageSize);
            ((MemberContract.MemberPresenter) presenter).loadMemberInfo();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            tvMember.setVisibility(View.GONE);
            llMemberBanner.setVisibility(View.GONE);
        }
        // Runs after the header lookups, because tvCopy and the header tab views get listeners
        // here.
        initListeners();
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the current field values.
     */
    private void requestMembers(int type, int pageNo, int pageSize) {
        params.put("type", String.valueOf(type));
        params.put("currPage", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        ((MemberContract.MemberPresenter) presenter).loadMember(params);
    }

    public MemberContract.MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    private void initListeners() {
        ivBack.setOnClickListener(this);
        tvFirst.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvHeadFirst.setOnClickListener(this);
        tvHeadSecond.setOnClickListener(this);
        //下拉刷新监听器
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and reloads both requests. finishRefresh is called straight
                // after sending them, not when the data arrives.
                refresher = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    pageNo = 1;
                    members.clear();
                    requestMembers(type, pageNo, pageSize);
                    ((MemberContract.MemberPresenter) presenter).loadMemberInfo();
                    refresher.finishRefresh();
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvMember.setVisibility(View.GONE);
                    llMemberBanner.setVisibility(View.GONE);
                }
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    refresher = refreshLayout;
                    // Advanced before the request; getError or an empty result in showMember moves
                    // it back.
                    pageNo = pageNo + 1;
                    requestMembers(type, pageNo, pageSize);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows of the type-1 list open a detail screen. Position 0 is the header, so
                // the row index is position - 1; position 3 reads members.get(2).
                if (type == 1) {
                    if (position == 0) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), GaroupDetailActivity.class);
                    intent.putExtra("memberId", members.get(position - 1).getMemberId());
                    startActivity(intent);
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry panel reloads page 1 of the current tab and the inviter info, and
                // restores the hidden views only when the network is back.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    pageNo = 1;
                    members.clear();
                    MallUtils.showLoadingDialog(getActivity());
                    requestMembers(type, pageNo, pageSize);
                    ((MemberContract.MemberPresenter) presenter).loadMemberInfo();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    tvMember.setVisibility(View.VISIBLE);
                    llMemberBanner.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //listview滚动监听
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // headerView.getTop() turns negative as the header scrolls up. Once it is more
                // than 124dp off screen, the pinned tab bar llMemberTop is shown in its place.
                if (Math.abs(headerView.getTop()) > ConvertUtils.dp2px(124)) {
                    llMemberTop.setVisibility(View.VISIBLE);
                } else {
                    llMemberTop.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The top-strip tabs and the header tabs share the same cases, so both pairs act the same
        // way.
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.tv_member_first:
            case R.id.tv_member_head_first:
                //直属
                updateTabColors(0);
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Tapping the tab that is already active only recolors it; no reload is sent.
                    if (type != 1) {
                        MallUtils.showLoadingDialog(getActivity());
                        members.clear();
                        type = 1;
                        pageNo = 1;
                        requestMembers(type, pageNo, pageSize);
                    }
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvMember.setVisibility(View.GONE);
                    llMemberBanner.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_member_second:
            case R.id.tv_member_head_second:
                updateTabColors(1);
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // The second tab maps to type 0. The list is cleared and page 1 is requested
                    // again, as for the first tab.
                    if (type != 0) {
                        MallUtils.showLoadingDialog(getActivity());
                        members.clear();
                        type = 0;
                        pageNo = 1;
                        requestMembers(type, pageNo, pageSize);
                    }
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvMember.setVisibility(View.GONE);
                    llMemberBanner.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_copy:
                //微信号复制粘贴
                if (MallUtils.isValidString(wechatId)) {
                    MallUtils.copyToClipboardSilently(getContext(), wechatId);
                    ToastUtils.showShort("邀请人微信号复制成功");
                    // Besides the clipboard, the copied ID is also saved in SPUtils under the key
                    // "copyTxt".
                    SPUtils.getInstance().put("copyTxt", wechatId);
                } else {
                    ToastUtils.showShort("邀请人尚未设置微信号");
                }
                break;
        }

    }

    /**
     * The index here is the tab position, not the request type. Tab 0 is type 1 and tab 1 is type
     * 0, so updateTabColors(0) highlights the first tab in both the strip and the header.
     */
    private void updateTabColors(int type) {
        TextView[] views = new TextView[]{tvFirst, tvSecond};
        TextView[] headviews = new TextView[]{tvHeadFirst, tvHeadSecond};
        for (int i = 0; i < views.length; i++) {
            if (i == type) {
                views[i].setTextColor(getResources().getColor(R.color.selecttimecolor));
                headviews[i].setTextColor(getResources().getColor(R.color.selecttimecolor));
            } else {
                views[i].setTextColor(getResources().getColor(R.color.gray6));
                headviews[i].setTextColor(getResources().getColor(R.color.gray6));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView, so the bound view fields stop pointing at the
        // destroyed layout.
        unbinder.unbind();
    }
}
