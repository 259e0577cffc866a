/*
 * Holds a user's settings: a public-account id, the isOpenMessage and isBindingWX switches, the
 * bound wechatNickname, a withdrawal account, and a flag for showing account logoff. Each accessor
 * only reads or writes its own field.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class GetSettingBean extends BaseBean {

    /**
     * wechatId : 公众号id
     * isOpenMessage : 是否开启推送：1-是，2-否
     * isBindingWX : 是否绑定微信：1-是，2-否
     * wechatNickname : 绑定微信的昵称,
     * presentAccoun : 提现账号
     *
     * isShowLogoff : 是否显示注销账号，1-否，2-是
     *
     */

    private String isShowLogoff;
    private String wechatId;
    /**
     * isOpenMessage and isBindingWX are ints where 1 means yes and 2 means no. An unset field
     * reads 0, which matches neither.
     */
    private int isOpenMessage;
    private int isBindingWX;
    private String wechatNickname;
    private String presentAccoun;

    /**
     * isShowLogoff is text, not an int like the two switches, and its codes run the other way: 1
     * means no and 2 means yes. Compare it as a string.
     */
    public String getIsShowLogoff() {
        return isShowLogoff;
    }

    public void setIsShowLogoff(String isShowLogoff) {
        this.isShowLogoff = isShowLogoff;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public int getIsOpenMessage() {
        return isOpenMessage;
    }

    public void setIsOpenMessage(int isOpenMessage) {
        this.isOpenMessage = isOpenMessage;
    }

    public int getIsBindingWX() {
        return isBindingWX;
    }

    public void setIsBindingWX(int isBindingWX) {
        this.isBindingWX = isBindingWX;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public String getPresentAccoun() {
        return presentAccoun;
    }

    public void setPresentAccoun(String presentAccoun) {
        this.presentAccoun = presentAccoun;
    }
}
