/*
 * Carries two H5 page links, one for the agreement and one for membership. Each has a plain getter
 * and setter, and the URL text is not checked.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class GetSuperH5UrlBean extends BaseBean{

    private String agreementH5Url;
    private String memberH5Url;

    public String getAgreementH5Url() {
        return agreementH5Url;
    }

    public void setAgreementH5Url(String agreementH5Url) {
        this.agreementH5Url = agreementH5Url;
    }

    public String getMemberH5Url() {
        return memberH5Url;
    }

    public void setMemberH5Url(String memberH5Url) {
        this.memberH5Url = memberH5Url;
    }
}
