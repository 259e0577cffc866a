/*
 * Carries a single String, currentStatus. It is null until set, and callers compare its text.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 超级会员条件
 */
public class SuperConditionBean extends BaseBean {

    private String currentStatus;

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }
}
