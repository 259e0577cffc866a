/*
 * Holds an authorization summary: maxCount and isOpenShareAuth as strings, plus a list of nested
 * entries that each wrap one nickname string, all behind plain getters and setters with no checks.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class TaobaoAuthBean extends BaseBean {

    /**
     * A String, not a number, so any count comparison first needs parsing; nothing here checks it
     * against the size of purchaseAuthList.
     */
    private String maxCount;
    private String isOpenShareAuth;
    private List<PurchaseAuthListBean> purchaseAuthList;

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public String getIsOpenShareAuth() {
        return isOpenShareAuth;
    }

    public void setIsOpenShareAuth(String isOpenShareAuth) {
        this.isOpenShareAuth = isOpenShareAuth;
    }

    public List<PurchaseAuthListBean> getPurchaseAuthList() {
        return purchaseAuthList;
    }

    public void setPurchaseAuthList(List<PurchaseAuthListBean> purchaseAuthList) {
        this.purchaseAuthList = purchaseAuthList;
    }

    public static class PurchaseAuthListBean {
        private String taobaoNickName;

        public String getTaobaoNickName() {
            return taobaoNickName;
        }

        public void setTaobaoNickName(String taobaoNickName) {
            this.taobaoNickName = taobaoNickName;
        }
    }
}
