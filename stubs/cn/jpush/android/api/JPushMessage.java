// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls; no push service runs here.
package cn.jpush.android.api;

/**
 * 标签/别名操作的结果。
 */
public class JPushMessage {

    private String alias;

    public String getAlias() {
        return alias;
    }
}
