/*
 * Carries an account number, holder name and phone next to the BaseBean status fields. Gson fills
 * each field from the JSON key of the same name and leaves it null when that key is absent.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 提现账户信息
 */
public class CardDetailBean extends BaseBean {

    private String account;
    private String accountName;
    private String phone;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
