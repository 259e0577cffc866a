/*
 * Shows the balance detail list: on start it builds an empty adapter, creates the presenter and
 * requests the first page, and the presenter later calls showBalanceDetail with the response,
 * which fills the list or shows an error toast.
 */
package shop.xiaomaituan.mall.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseActivity;
import shop.xiaomaituan.mall.bean.callback.BalanceDetailBean;
import shop.xiaomaituan.mall.contract.BalanceDetailContract;
import shop.xiaomaituan.mall.presenter.BalanceDetailPresenter;
import shop.xiaomaituan.mall.ui.adapter.BalanceDetailAdapter;

/**
 * 余额明细
 */
public class BalanceDetailActivity extends BaseActivity implements BalanceDetailContract.BalanceDetailView {

    private BalanceDetailContract.BalanceDetailPresenter balancePresenter;
    private BalanceDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_balancedetail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts empty, so the list shows nothing until showBalanceDetail supplies data.
        adapter = new BalanceDetailAdapter(this, new ArrayList<BalanceDetailBean.BalanceDetailListBean>());
        ((ListView) findViewById(R.id.lv_balancedetail)).setAdapter(adapter);
        balancePresenter = new BalanceDetailPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        // Only page 1 with 20 rows is requested; nothing here asks for further pages.
        map.put("currPage", "1");
        map.put("pageSize", "20");
        balancePresenter.loadBalanceDetail(map);
    }

    @Override
    public void showBalanceDetail(BalanceDetailBean balanceDetailBean) {
        // Success needs retFlag "1" and a non-null list; "1".equals also tolerates a null flag.
        // Any other response, including success with a null list, shows retMsg as a toast instead.
        if ("1".equals(balanceDetailBean.getRetFlag()) && balanceDetailBean.getBalanceDetailList() != null) {
            adapter.setBalanceList(balanceDetailBean.getBalanceDetailList());
        } else {
            ToastUtils.showShort(balanceDetailBean.getRetMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // balancePresenter is assigned in initViews, so this relies on initViews having run before
        // destruction.
        balancePresenter.detach();
        super.onDestroy();
    }
}
