/*
 * Carries one String, replaceContent. It is null until set, and no replacement happens in this
 * class.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 替换后的文案
 */
public class ReplaceContentBean extends BaseBean {

    private String replaceContent;

    public String getReplaceContent() {
        return replaceContent;
    }

    public void setReplaceContent(String replaceContent) {
        this.replaceContent = replaceContent;
    }
}
