/*
 * Shows the product categories in a grid and opens TypeDetailActivity for the category that is
 * tapped. initDate attaches the adapter, then either requests the list from ClassifyPresenter
 * behind a loading dialog or, when offline, replaces the grid with a retry panel. The presenter
 * answers through showTypeList or getError, which update typeList or the visibility and close the
 * dialog.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.contract.TypeContract;
import shop.xiaomaituan.mall.presenter.ClassifyPresenter;
import shop.xiaomaituan.mall.ui.activity.TypeDetailActivity;
import shop.xiaomaituan.mall.ui.adapter.ProductTypeAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductTypeFragment extends BaseFragment implements TypeContract.TypeView {
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.gv_producttype)
    GridView gvProducttype;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    ProductTypeAdapter adapter;
    /**
     * Shared by the adapter and the click handler. showTypeList hands the adapter this same list,
     * so grid positions index into it directly.
     */
    List<GetTypeBean.TypeListBean> typeList = new ArrayList<>();


    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static ProductTypeFragment newInstance() {
        ProductTypeFragment mFragment = new ProductTypeFragment();
        return mFragment;
    }

    public TypeContract.TypePresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_producttype;
    }

    @Override
    public void showTypeList(GetTypeBean bean) {
        // An empty result leaves the current list and grid unchanged; the dialog is closed in
        // either case.
        if (bean.getTypeList().size() > 0) {
            typeList = bean.getTypeList();
            adapter.setTypes(typeList);
        }
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void getError(Throwable e) {
        MallUtils.cancelLoadingDialog();
        llWifi.setVisibility(View.VISIBLE);
        gvProducttype.setVisibility(View.GONE);
    }

    @Override
    public void initDate() {
        tvTitleInclude.setText("\u5546\u54c1\u5206\u7c7b");
        // Created before any request, so the grid shows the initial empty list until showTypeList
        // fills it.
        adapter = new ProductTypeAdapter(getActivity(), typeList);
        gvProducttype.setAdapter(adapter);
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            ((TypeContract.TypePresenter) presenter).loadTypeList(-1);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            gvProducttype.setVisibility(View.GONE);
        }

        setListeners();
    }


    private void setListeners() {
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        gvProducttype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), TypeDetailActivity.class);
                // The extras keys name and typeId are what the detail screen receives.
                intent.putExtra("name", typeList.get(position).getTypeName());
                intent.putExtra("typeId", typeList.get(position).getTypeId());
                startActivity(intent);
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry. When the network is back, it resends the request and switches to the grid
                // right away, before the response arrives. Otherwise it only shows a short toast
                // and leaves the panel visible.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    ((TypeContract.TypePresenter) presenter).loadTypeList(-1);
                    llWifi.setVisibility(View.GONE);
                    gvProducttype.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
    }

    /**
     * Left empty because this fragment shows and hides its loading state through MallUtils
     * instead.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }


}
