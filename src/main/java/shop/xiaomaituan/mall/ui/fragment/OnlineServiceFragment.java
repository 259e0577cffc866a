/*
 * Lists online customer-service contacts in a ListView and copies a contact's number to the
 * clipboard when its row is tapped. initDate sets the title, back button and adapter, then
 * requests the list through an OnlineServiceContract presenter if the network is available, or
 * shows the offline panel if not. showOnlineService appends results to the list shared with the
 * adapter, and getError replaces the list with the offline panel; both dismiss the loading dialog.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package shop.xiaomaituan.mall.ui.fragment;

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
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.OnlineServiceBean;
import shop.xiaomaituan.mall.contract.OnlineServiceContract;
import shop.xiaomaituan.mall.presenter.OnlineServicePresenter;
import shop.xiaomaituan.mall.ui.adapter.OnlineServiceAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class OnlineServiceFragment extends BaseFragment implements OnlineServiceContract.OnlineServiceView {


    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.lv_onlineservice)
    ListView lv;
    /**
     * This list is shared with the adapter. Results are appended to it, and click positions index
     * into it.
     */
    private List<OnlineServiceBean.ListBean> services = new ArrayList<>();
    private OnlineServiceAdapter adapter;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    Unbinder unbinder;

    @Override
    public Presenter setPresenter() {
        // Returns a new OnlineServicePresenter that has this fragment as its view.
        return createPresenter();
    }

    public static OnlineServiceFragment newInstance() {
        return new OnlineServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_onlineservice;
    }

    @Override
    public void getError(Throwable error) {
        // No toast is shown here; the offline panel with its retry text is the only sign of
        // failure.
        MallUtils.cancelLoadingDialog();
        llWifi.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);
    }

    @Override
    public void showOnlineService(OnlineServiceBean bean) {
        // Only a non-empty list is appended. An empty result leaves the existing rows unchanged,
        // and this screen has no empty-state panel.
        if (bean.getList().size() > 0) {
            services.addAll(bean.getList());
            adapter.setData(services);
        }
        MallUtils.cancelLoadingDialog();
    }

    /**
     * This method relies on the bound views, so it must run after onCreateView has bound them.
     */
    @Override
    public void initDate() {
        tvTitle.setText("在线客服");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        adapter = new OnlineServiceAdapter(getActivity(), services);
        lv.setAdapter(adapter);
        // This request takes no parameters, unlike the paged notice request.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            ((OnlineServiceContract.Presenter) presenter).loadOnlineServices();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        // Retry repeats the load and shows the list immediately, before any response; a failure
        // brings the offline panel back through getError.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    ((OnlineServiceContract.Presenter) presenter).loadOnlineServices();
                    llWifi.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the number of the tapped service. Position i must match the adapter's
                // order of services for the right number to be copied.
                MallUtils.copyToClipboard(getActivity(), services.get(i).getNumber());
            }
        });
    }

    public OnlineServiceContract.Presenter createPresenter() {
        return new OnlineServicePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView, so the fields come from the view the superclass
        // returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String message) {
    }
}
