/*
 * Holds two Taobao ids as Strings, relation_id and special_id, read and written directly.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 淘宝渠道id/会员运营id
 */
public class TaobaoSidAndRidBean extends BaseBean {

    /**
     * The accessor names keep the underscores, so callers use getRelation_id and getSpecial_id.
     */
    private String relation_id;
    private String special_id;

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }
}
