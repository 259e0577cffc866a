// Stand-in for JD Kepler (com.kepler.jd), not served by any registry: only the members this app calls; the JD app is never installed here.
package com.kepler.jd.sdk.bean;

/**
 * 一次拉起京东的任务。
 */
public class KelperTask {
}
