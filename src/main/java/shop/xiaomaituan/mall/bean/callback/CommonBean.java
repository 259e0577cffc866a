package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * Title: CommonBean
 * Description: 通用bean
 */

public class CommonBean extends BaseBean {

}
