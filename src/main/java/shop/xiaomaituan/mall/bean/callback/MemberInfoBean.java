/*
 * Holds a member's inviter details: name, code, public-account id and head image address, plus a
 * standard-membership flag and two counts. Every value, including the flag and the counts, is
 * stored and returned as text with no conversion. Each accessor touches only its own field.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class MemberInfoBean extends BaseBean {
    /**
     * inviteName : 邀请人名字
     * inviteCode : 客服微信号
     * wechatId : 公众号id
     * inviteHeadFace : 邀请人头像地址
     * IsOpenStandard：是否开通标准会员
     */
    private String inviteName;
    private String inviteCode;
    private String wechatId;
    private String inviteHeadFace;
    /**
     * isOpenStandard is a String, so compare its text with equals. It is null when never set.
     */
    private String isOpenStandard;
    /**
     * standardCount and orderCount have no note. As Strings they must be parsed before any
     * arithmetic, and null means they were not set.
     */
    private String standardCount;
    private String orderCount;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getInviteHeadFace() {
        return inviteHeadFace;
    }

    public void setInviteHeadFace(String inviteHeadFace) {
        this.inviteHeadFace = inviteHeadFace;
    }

    public String getIsOpenStandard() {
        return isOpenStandard;
    }

    public void setIsOpenStandard(String isOpenStandard) {
        this.isOpenStandard = isOpenStandard;
    }

    public String getStandardCount() {
        return standardCount;
    }

    public void setStandardCount(String standardCount) {
        this.standardCount = standardCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
