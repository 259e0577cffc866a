/*
 * Holds whether cash can be withdrawn: whether a withdrawal account is bound, the current maximum
 * amount, and an application status code. Each accessor reads or writes one field.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class IsAppyCashBean extends BaseBean {

    /**
     * isBindAccount : 是否绑定提现账号：true-是，false-否
     * maxWithdraw : 当前可提现金额
     * isApplication : 是否允许申请：1-否，2-是, 3-无法提现自然月
     */

    private String isBindAccount;
    /**
     * maxWithdraw is text, so parse it before comparing it with a requested amount.
     */
    private String maxWithdraw;
    /**
     * The class comment lists the codes 1, 2 and 3. An unset field reads 0, which matches none of
     * them.
     */
    private  int isApplication;
    /**
     * isBindAccount is a String holding true or false as text, so test it with a string comparison
     * rather than as a boolean.
     */
    public String getIsBindAccount() {
        return isBindAccount;
    }

    public void setIsBindAccount(String isBindAccount) {
        this.isBindAccount = isBindAccount;
    }

    public String getMaxWithdraw() {
        return maxWithdraw;
    }

    public void setMaxWithdraw(String maxWithdraw) {
        this.maxWithdraw = maxWithdraw;
    }

    public int getIsApplication() {
        return isApplication;
    }

    public void setIsApplication(int isApplication) {
        this.isApplication = isApplication;
    }
}
