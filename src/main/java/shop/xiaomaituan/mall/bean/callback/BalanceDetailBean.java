/*
 * Wraps the balance detail response: the BaseBean status fields plus a list of entries. Each entry
 * has a title, a description, an amount and a time, all kept as the strings Gson reads from the
 * JSON keys of the same names.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 余额明细
 */
public class BalanceDetailBean extends BaseBean {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    private List<BalanceDetailListBean> balanceDetailList;

    public List<BalanceDetailListBean> getBalanceDetailList() {
        return balanceDetailList;
    }

    public void setBalanceDetailList(List<BalanceDetailListBean> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }

    /**
     * Serializable on its own, so list items can go through Java serialization along with the
     * outer bean.
     */
    public static class BalanceDetailListBean implements Serializable {

        private String describe;
        /**
         * money and time are not parsed here, so their format is whatever the server sends.
         */
        private String money;
        private String time;
        private String title;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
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
