/*
 * Holds an order list of BalanceDetailListBean entries plus one findOrderUrl string. Each entry
 * carries price, estimate and commission text, a platform order id, an int status, a String type,
 * a long time, a title and a picture. Neither class computes anything. Accessors read and write
 * fields directly, and the list is shared by reference.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 我的订单
 */
public class MyOrderBean extends BaseBean {

    private List<BalanceDetailListBean> balanceDetailList;
    /**
     * findOrderUrl sits beside the list rather than in each entry, so there is one value for the
     * whole result.
     */
    private String findOrderUrl;

    public List<BalanceDetailListBean> getBalanceDetailList() {
        return balanceDetailList;
    }

    public void setBalanceDetailList(List<BalanceDetailListBean> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }

    public String getFindOrderUrl() {
        return findOrderUrl;
    }

    public void setFindOrderUrl(String findOrderUrl) {
        this.findOrderUrl = findOrderUrl;
    }

    public static class BalanceDetailListBean implements Serializable {

        /**
         * commissionPercentString, estimateMoney and orderPrice are stored as text. Nothing here
         * derives the estimate from the price and the percent.
         */
        private String commissionPercentString;
        private String estimateMoney;
        private String orderPrice;
        /**
         * orderStatus is an int code and orderType a String, so the first is compared by value and
         * the second with equals.
         */
        private int orderStatus;
        private String orderType;
        private String picUrl;
        private String platformOrderId;
        /**
         * time is a long and reads 0 when unset.
         */
        private long time;
        private String title;

        public String getCommissionPercentString() {
            return commissionPercentString;
        }

        public void setCommissionPercentString(String commissionPercentString) {
            this.commissionPercentString = commissionPercentString;
        }

        public String getEstimateMoney() {
            return estimateMoney;
        }

        public void setEstimateMoney(String estimateMoney) {
            this.estimateMoney = estimateMoney;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPlatformOrderId() {
            return platformOrderId;
        }

        public void setPlatformOrderId(String platformOrderId) {
            this.platformOrderId = platformOrderId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
