/*
 * Shows the official announcements in a ListView, loads them through a NoticeContract presenter
 * and opens a detail screen when an item is tapped. initDate sets the title, back button, adapter
 * and click handlers. It then requests a page if the network is available, or shows the offline
 * panel if not. The NoticeView callbacks showNotice and getError switch between the list, the
 * empty panel and the offline panel, and dismiss the loading dialog. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetNoticeBean;
import shop.xiaomaituan.mall.contract.NoticeContract;
import shop.xiaomaituan.mall.presenter.NoticePresenter;
import shop.xiaomaituan.mall.ui.activity.NoticeDetailActivity;
import shop.xiaomaituan.mall.ui.adapter.NoticeAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class NoticeFragment extends BaseFragment implements NoticeContract.NoticeView {


    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.lv_notice)
    ListView lv;
    /**
     * These are sent with every load request. Neither changes anywhere in this class, so each
     * request asks for page 1 with 20 entries.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * This list is shared with the adapter and used to resolve clicked positions; loaded notices
     * are appended to it.
     */
    private List<GetNoticeBean.NoticesListBean> notices = new ArrayList<>();
    private NoticeAdapter adapter;
    @BindView(R.id.ll_notice_empty)
    LinearLayout llNoticeEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Holds the object returned by ButterKnife.bind in onCreateView; onDestroyView uses it to null
     * the bound views.
     */
    Unbinder unbinder;

    @Override
    public Presenter setPresenter() {
        // Returns a new NoticePresenter that has this fragment as its view.
        return createPresenter();
    }

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_notice;
    }

    @Override
    public void getError(Throwable error) {
        // Whatever the error, the fragment dismisses the dialog, shows a timeout toast, and
        // replaces the list with the offline panel.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
        llWifi.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);
    }

    @Override
    public void showNotice(GetNoticeBean bean) {
        // Notices are appended only when the response carries at least one and its retFlag is "1".
        // For example, three notices added to an empty list give three rows.
        if (bean.getNoticesList().size() > 0 && bean.getRetFlag().equals("1")) {
            notices.addAll(bean.getNoticesList());
            adapter.setData(notices);
        }
        // Visibility follows getTotal, not the list size. A total of 0 shows the empty panel, and
        // any positive total shows the list.
        if (bean.getTotal() > 0) {
            lv.setVisibility(View.VISIBLE);
            llNoticeEmpty.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.GONE);
            llNoticeEmpty.setVisibility(View.VISIBLE);
        }
        // The dialog is dismissed after both branches, so it closes whether or not anything was
        // appended.
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void initDate() {
        tvTitle.setText("官方公告");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // The adapter is created before the request is sent, so showNotice has an adapter to call
        // setData on.
        adapter = new NoticeAdapter(getActivity(), notices);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes notices directly, which is correct only while the adapter
                // shows that list in the same order. The detail screen receives the notice's
                // announcementDetail under the key "url".
                startActivity(new Intent(getActivity(), NoticeDetailActivity.class)
                        .putExtra("url", notices.get(i).getAnnouncementDetail()));
            }
        });

        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            HashMap<String, String> map = new HashMap<>();

            // With the defaults above, the request map becomes currPage "1" and pageSize "20".
            map.put("currPage", String.valueOf(currentPage));
            map.put("pageSize", String.valueOf(pageSize));
            ((NoticeContract.Presenter) presenter).loadNotice(map);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        // Retry sends the same page request and swaps the offline panel for the list immediately,
        // before any response arrives; getError brings the panel back if the request fails.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    HashMap<String, String> map = new HashMap<>();

                    map.put("currPage", String.valueOf(currentPage));
                    map.put("pageSize", String.valueOf(pageSize));
                    ((NoticeContract.Presenter) presenter).loadNotice(map);
                    llWifi.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    public NoticeContract.Presenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView, so the fields are filled from the view the
        // superclass returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view field, so any code using them must run while the view still
        // exists.
        unbinder.unbind();
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String message) {
    }
}
