/*
 * Holds the inviter shown during registration: head picture, invite code, nickname and phone, each
 * a String read and written directly.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 邀请人信息
 */
public class RegisterInputInviteBean extends BaseBean {

    private String headFace;
    /**
     * inviteCode is stored as given, with no format or length check here.
     */
    private String inviteCode;
    private String nickName;
    private String phone;

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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
}
