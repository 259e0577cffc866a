/*
 * Holds the result of a WeChat login. It has UserLoginBean's fields except loginStatus, plus
 * invitationCode and isBunder, all stored and returned without change.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 微信登录结果
 */
public class WechatLoginBean extends BaseBean {

    private String invitationCode;
    /**
     * isBunder is a String, so it is null when unset and its check is a text comparison.
     */
    private String isBunder;
    private int leaguer;
    private int memberId;
    private String nickName;
    private String phone;
    private String token;
    private String userPic;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * The getter for isBunder is named isIsBunder and returns a String. There is no getIsBunder,
     * so callers must use this name.
     */
    public String isIsBunder() {
        return isBunder;
    }

    public void setIsBunder(String isBunder) {
        this.isBunder = isBunder;
    }

    public int getLeaguer() {
        return leaguer;
    }

    public void setLeaguer(int leaguer) {
        this.leaguer = leaguer;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
