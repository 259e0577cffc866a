/*
 * Wraps a CacheHelper named "DataCache" so that objects can be saved and read back by key. Every
 * entry uses the fixed group "data", so all keys share one namespace.
 */
package shop.xiaomaituan.mall.cache;

import android.content.Context;

import shop.xiaomaituan.mall.utils.CacheHelper;

/**
 * 首页数据的离线缓存（无网时显示上次的数据），由 CacheHelper 以 json 存在 filesDir/cache_DataCache/ 下
 */
public class DataCache {

    private final CacheHelper store;

    private DataCache(CacheHelper store) {
        this.store = store;
    }

    /**
     * Builds a new wrapper on each call. Instances keep no state but the helper, so callers need
     * not hold on to one.
     */
    public static DataCache get(Context context) {
        return new DataCache(new CacheHelper(context, "DataCache"));
    }

    public void put(String key, Object value) {
        store.saveObject("data", key, value);
    }

    /**
     * Returns Object, so callers cast it to the type they put.
     */
    public Object getAsObject(String key) {
        return store.readObject("data", key);
    }
}
