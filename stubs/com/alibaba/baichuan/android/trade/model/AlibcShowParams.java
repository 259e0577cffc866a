// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; no Taobao account, so nobody is signed in.
package com.alibaba.baichuan.android.trade.model;

/**
 * 打开方式与返回地址。
 */
public class AlibcShowParams {

    private OpenType openType;
    private String backUrl;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
