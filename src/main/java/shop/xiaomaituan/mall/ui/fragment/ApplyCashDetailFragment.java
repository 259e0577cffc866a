/*
 * Displays the details of one cash-withdrawal application. initDate asks the presenter to load the
 * data when the network is available, and shows a retry panel otherwise. The presenter answers
 * through showApplyCashDetail, which fills in the account, amount and time and maps the state code
 * to an icon, a status text and an optional second time row. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.bean.callback.ApplyCashDetailBean;
import shop.xiaomaituan.mall.contract.ApplyCashDetailContract;
import shop.xiaomaituan.mall.presenter.ApplyCashDetailPresenter;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 提现申请进度详情Fragment
 */

public class ApplyCashDetailFragment extends BaseFragment implements ApplyCashDetailContract.ApplyCashDetailView{


    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_applycashdetail_account)
    TextView tvAccount;//帐号
    @BindView(R.id.tv_applycashdetail_money)
    TextView tvMoney;//提现申请金额
    @BindView(R.id.ll_applycashdetail)
    LinearLayout llApplycashdetail;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * This holds the result of ButterKnife.bind in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_right_include)
    TextView tvRightInclude;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_applycashdetail_time)
    TextView tvApplycashdetailTime;
    @BindView(R.id.tv_applycashdetail_releasetime)
    TextView tvApplycashdetailReleasetime;
    @BindView(R.id.ll_tv_applycashdetail_releasetime)
    LinearLayout llTvApplycashdetailReleasetime;
    @BindView(R.id.tv_applycashdetail_type)
    TextView tvApplycashdetailType;
    @BindView(R.id.tv_applycashdetail_status)
    TextView tvApplycashdetailStatus;

    public static ApplyCashDetailFragment newInstance() {
        return new ApplyCashDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_applycashdetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return createPresenter();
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
    public void initDate() {
        tvTitle.setText("提现申请");
        //点击返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        //判断网络是否连接
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((ApplyCashDetailContract.ApplyCashDetailPresenter)presenter).loadApplyCashDetail();
            llApplycashdetail.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
        }
        else {
            llApplycashdetail.setVisibility(View.GONE);
            llWifi.setVisibility(View.VISIBLE);
        }
        //点击重新加载
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying does the same as the initial load when online; otherwise a toast
                // appears and the retry panel stays visible.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    ((ApplyCashDetailContract.ApplyCashDetailPresenter)presenter).loadApplyCashDetail();
                    llApplycashdetail.setVisibility(View.VISIBLE);
                    llWifi.setVisibility(View.GONE);
                }
                else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }
    
    public ApplyCashDetailPresenter createPresenter() {
        return new ApplyCashDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定fragment
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view references, so no bound field may be used after
        // this point.
        unbinder.unbind();
    }

    /**
     * 显示提现申请详情
     * @param applyCashDetailBean--返回的数据
     */
    @Override
    public void showApplyCashDetail(ApplyCashDetailBean applyCashDetailBean) {
        tvAccount.setText(applyCashDetailBean.getApplyAccount());
        // The amount is shown with a yuan sign, so 12.5 becomes "¥12.5".
        tvMoney.setText("¥"+applyCashDetailBean.getMoney());
        // Concatenating with "" turns the value into text whatever its declared type.
        tvApplycashdetailTime.setText(""+applyCashDetailBean.getApplicationTime());
        //State 1 申请中  2 待发放  3 已驳回 4 正在发放 5 已发放
        if ("1".equals(""+applyCashDetailBean.getState())) {
            ivTime.setImageResource(R.mipmap.icon_time_orange);
            llTvApplycashdetailReleasetime.setVisibility(View.GONE);
            tvApplycashdetailStatus.setText("提现申请审核中");
        }else if ("2".equals(""+applyCashDetailBean.getState())) {
            ivTime.setImageResource(R.mipmap.icon_time_orange);
            llTvApplycashdetailReleasetime.setVisibility(View.GONE);
            tvApplycashdetailStatus.setText("提现待发放");
        }else if("3".equals(""+applyCashDetailBean.getState())) {
            // Only states 3 and 5 show the second time row, filled from getAgreeTime and labelled
            // as rejection time or release time; states 1, 2 and 4 hide it.
            ivTime.setImageResource(R.mipmap.station);
            llTvApplycashdetailReleasetime.setVisibility(View.VISIBLE);
            tvApplycashdetailReleasetime.setText(applyCashDetailBean.getAgreeTime());
            tvApplycashdetailType.setText("驳回时间");
            tvApplycashdetailStatus.setText("提现已驳回");
        }else if("4".equals(""+applyCashDetailBean.getState())) {
            ivTime.setImageResource(R.mipmap.icon_time_orange);
            llTvApplycashdetailReleasetime.setVisibility(View.GONE);
            tvApplycashdetailStatus.setText("提现正在发放");
        }else if("5".equals(""+applyCashDetailBean.getState())) {
            ivTime.setImageResource(R.mipmap.icon_time_green);
            llTvApplycashdetailReleasetime.setVisibility(View.VISIBLE);
            tvApplycashdetailReleasetime.setText(applyCashDetailBean.getAgreeTime());
            tvApplycashdetailType.setText("发放时间");
            tvApplycashdetailStatus.setText("提现已发放");
        }


    }
}
