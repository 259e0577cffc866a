/*
 * Stores two independent URL strings on a BaseBean subclass; both begin null and the setters
 * overwrite them unchecked.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * Title: ActivityStatusBean
 * Description: 活动状态返回bean
 */
public class ActivityStatusBean extends BaseBean {

    /**
     * Neither field is derived from the other, so each must be set on its own.
     */
    private String noSingleUrl;
    private String redPacketUrl;

    public String getNoSingleUrl() {
        return noSingleUrl;
    }

    public void setNoSingleUrl(String noSingleUrl) {
        this.noSingleUrl = noSingleUrl;
    }

    public String getRedPacketUrl() {
        return redPacketUrl;
    }

    public void setRedPacketUrl(String redPacketUrl) {
        this.redPacketUrl = redPacketUrl;
    }
}
