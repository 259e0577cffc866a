package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;

/**
 * 链接
 */
public class UrlBean implements Serializable {

}
