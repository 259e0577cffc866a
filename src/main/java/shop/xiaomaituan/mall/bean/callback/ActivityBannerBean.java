package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 活动banner
 */
public class ActivityBannerBean extends BaseBean {

}
