// Stand-in for JD Kepler (com.kepler.jd), not served by any registry: only the members this app calls; the JD app is never installed here.
package com.kepler.jd.sdk.bean;

/**
 * 拉起京东时附带的参数。
 */
public class KeplerAttachParameter {
}
