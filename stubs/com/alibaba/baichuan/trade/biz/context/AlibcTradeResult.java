// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; no Taobao account, so nobody is signed in.
package com.alibaba.baichuan.trade.biz.context;

/**
 * 交易结果（替身从不产生成功的交易）。
 */
public class AlibcTradeResult {
}
