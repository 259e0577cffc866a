/*
 * Holds activity data: an address, a picture address, a popup flag kept as a string and an
 * interval kept as a long, with a toString that prints all four.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class TblmActivityDataBean extends BaseBean {

    private String activityUrl;
    private String picUrl;
    private String isPopup;
    private long intervalTime;

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIsPopup() {
        return isPopup;
    }

    public void setIsPopup(String isPopup) {
        this.isPopup = isPopup;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Prints every field in declaration order; null strings appear as null inside quotes, and
     * intervalTime is quoted too, so an unset bean gives activityUrl='null', picUrl='null',
     * isPopup='null', intervalTime='0'.
     */
    @Override
    public String toString() {
        return "TblmActivityDataBean{" +
                "activityUrl='" + activityUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", isPopup='" + isPopup + '\'' +
                ", intervalTime='" + intervalTime + '\'' +
                '}';
    }
}
