package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 天猫活动
 */
public class TmallActBean extends BaseBean {

}
