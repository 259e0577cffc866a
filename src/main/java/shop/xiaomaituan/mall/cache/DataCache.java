package shop.xiaomaituan.mall.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * 首页数据的离线缓存（无网时显示上次的数据），json 存在 filesDir/DataCache/ 下
 */
public class DataCache {

    private static final Gson GSON = new Gson();
    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
    }

    public static DataCache get(Context context) {
        return new DataCache(new File(context.getFilesDir(), "DataCache"));
    }

    public void put(String key, Object value) {
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, key)), "UTF-8")) {
            writer.write(value.getClass().getName() + "\n" + GSON.toJson(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = reader.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            int nl = sb.indexOf("\n");
            return GSON.fromJson(sb.substring(nl + 1), Class.forName(sb.substring(0, nl)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
