/*
 * Bundles three strings on a BaseBean subclass, each read and written through a matching getter
 * and setter with no checks.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * Title: ActiveUrlResultBean
 * Description: 活动url结果bean
 */
public class ActiveUrlResultBean extends BaseBean {

    /**
     * All three fields start null and nothing links them, so changing one through its setter
     * leaves the other two as they were.
     */
    private String activitySchemaUrl;
    private String activityUrl;
    private String taobaoShibboleth;

    public String getActivitySchemaUrl() {
        return activitySchemaUrl;
    }

    public void setActivitySchemaUrl(String activitySchemaUrl) {
        this.activitySchemaUrl = activitySchemaUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getTaobaoShibboleth() {
        return taobaoShibboleth;
    }

    public void setTaobaoShibboleth(String taobaoShibboleth) {
        this.taobaoShibboleth = taobaoShibboleth;
    }
}
