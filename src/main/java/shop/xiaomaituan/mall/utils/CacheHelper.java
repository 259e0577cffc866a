/*
 * Pairs a SharedPreferences file and a directory, both keyed by name, for boolean flags and
 * JSON-serialized objects. Each object is stored in its own file named fileName_key, together with
 * the class name needed to rebuild it.
 */
package shop.xiaomaituan.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * 本地缓存：标志位存 SharedPreferences，对象以 json 存在 filesDir/cache_<name>/ 下，重启后仍在
 */
public class CacheHelper {

    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;
    private final File dir;

    public CacheHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The directory is created only by the first saveObject call.
        dir = new File(context.getFilesDir(), "cache_" + name);
    }

    public void put(String key, boolean value) {
        // commit writes synchronously and blocks until the write finishes.
        prefs.edit().putBoolean(key, value).commit();
    }

    public boolean get(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /** 保存对象：第一行类名，第二行 json */
    public void saveObject(String fileName, String key, Object object) {
        // Saving null deletes the file, so a later readObject returns null. Example: fileName
        // "user" and key "42" give the file user_42.
        File file = new File(dir, fileName + "_" + key);
        if (object == null) {
            file.delete();
            return;
        }
        dir.mkdirs();
        // Write errors are printed and swallowed, and the caller is not told.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(object.getClass().getName() + "\n" + GSON.toJson(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object readObject(String fileName, String key) {
        File file = new File(dir, fileName + "_" + key);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            // Reads the whole file in 4096-char chunks until read returns -1.
            for (int n; (n = reader.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            int nl = sb.indexOf("\n");
            // The first line names the class Gson rebuilds. A file without a newline makes nl -1,
            // so the substring throws and null is returned; a class that cannot be found or bad
            // JSON also returns null.
            return GSON.fromJson(sb.substring(nl + 1), Class.forName(sb.substring(0, nl)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 清除此缓存的全部标志位和对象 */
    public void clear() {
        prefs.edit().clear().commit();
        // listFiles returns null when the directory was never created, and the directory itself is
        // kept.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
