/*
 * Keeps five string fields on a BaseBean subclass, read and written only through plain accessors.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * Title: ApplyCashDetailBean
 * Description: 我的提现详情bean
 */
public class ApplyCashDetailBean extends BaseBean {
    /**
     * Both times are Strings, so the bean imposes no format; comparing or ordering them needs
     * parsing by the caller.
     */
    private String applicationTime;
    private String agreeTime;
    /**
     * money is a String too, so an amount like "12.50" must be parsed before any arithmetic; the
     * setters accept any text, including null.
     */
    private String money;
    private String applyAccount;
    private String state;

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public String getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getApplyAccount() {
        return applyAccount;
    }

    public void setApplyAccount(String applyAccount) {
        this.applyAccount = applyAccount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
