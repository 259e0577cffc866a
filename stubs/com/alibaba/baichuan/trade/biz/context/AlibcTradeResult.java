// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; the Taobao app, where installed, opens the trade page.
package com.alibaba.baichuan.trade.biz.context;

/**
 * 交易结果（替身交给手机淘宝打开后即成功，不带内容）。
 */
public class AlibcTradeResult {
}
