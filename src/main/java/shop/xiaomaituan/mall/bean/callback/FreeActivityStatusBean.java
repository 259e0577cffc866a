/*
 * Carries an activity's start date, end date and page path next to the BaseBean status fields.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 免费活动状态
 */
public class FreeActivityStatusBean extends BaseBean {

    /**
     * The dates stay as the server's strings. Nothing here parses or compares them, so a check
     * such as whether the activity is running has to parse them first.
     */
    private String activityEndDate;
    private String activityH5Path;
    private String activityStartDate;

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityH5Path() {
        return activityH5Path;
    }

    public void setActivityH5Path(String activityH5Path) {
        this.activityH5Path = activityH5Path;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }
}
