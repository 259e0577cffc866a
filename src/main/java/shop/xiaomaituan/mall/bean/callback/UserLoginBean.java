/*
 * Holds the result of a login: status text, member id, nickname, phone, picture, a token and an
 * int leaguer value. Accessors are direct reads and writes.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 登录结果
 */
public class UserLoginBean extends BaseBean {

    /**
     * leaguer is an int, so a missing value reads 0, the same as a real 0.
     */
    private int leaguer;
    private String loginStatus;
    /**
     * memberId is an int here but a String in MemberBean's entries, so ids from the two must be
     * converted before they are compared.
     */
    private int memberId;
    private String nickName;
    private String phone;
    /**
     * token is stored as given; this class neither persists nor checks it.
     */
    private String token;
    private String userPic;

    public int getLeaguer() {
        return leaguer;
    }

    public void setLeaguer(int leaguer) {
        this.leaguer = leaguer;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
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
