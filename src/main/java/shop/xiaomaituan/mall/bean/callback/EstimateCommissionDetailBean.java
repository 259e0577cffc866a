/*
 * Holds the estimated commission response: the BaseBean status fields and a list of order entries
 * filled by Gson, which is null when the key is missing.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 预估佣金明细
 */
public class EstimateCommissionDetailBean extends BaseBean {

    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }
}
