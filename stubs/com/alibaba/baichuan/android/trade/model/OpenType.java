// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), not served by any registry: only the members this app calls; no Taobao account, so nobody is signed in.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto
}
