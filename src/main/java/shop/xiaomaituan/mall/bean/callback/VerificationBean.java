/*
 * Holds two strings from a verification step, isImageCode and loginStatus, read and written
 * directly.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 验证码
 */
public class VerificationBean extends BaseBean {

    /**
     * isImageCode is text, not a boolean, so a check must compare the exact string. It is null
     * when unset.
     */
    private String isImageCode;
    private String loginStatus;

    public String getIsImageCode() {
        return isImageCode;
    }

    public void setIsImageCode(String isImageCode) {
        this.isImageCode = isImageCode;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }
}
