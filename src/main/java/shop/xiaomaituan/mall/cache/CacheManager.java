/*
 * Measures and clears the app's caches. getTotalCacheSize walks cacheDir recursively and formats
 * the byte total. clearMemoryCache empties Glide's memory cache. clearDiskCache empties Glide's
 * disk cache and then deletes everything under cacheDir. The class keeps no state, so one shared
 * instance serves every caller.
 */
package shop.xiaomaituan.mall.cache;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 设置页的"清除缓存"：图片(Glide)缓存和 cacheDir 的大小与清除
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** 缓存大小，如 "1.25MB" */
    public String getTotalCacheSize(Context context) {
        return ConvertUtils.byte2FitMemorySize(sizeOf(context.getCacheDir()));
    }

    /** 清除内存缓存（主线程） */
    public void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /** 清除磁盘缓存（子线程） */
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
        // This deletes every child of cacheDir but not cacheDir itself. listFiles returns null
        // when the directory cannot be listed, and in that case nothing is deleted.
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * Sums file lengths depth first. For example, a directory holding files of 1000 and 2000 bytes
     * and a subdirectory with one 500-byte file gives 3500. A missing path is neither a file nor
     * listable, so it counts as 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Empties each directory before deleting it, because File.delete fails on a non-empty
     * directory. Results of delete are ignored, so failures go unreported.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
