package shop.xiaomaituan.mall.update;

import android.os.Environment;

/**
 * 升级配置
 */
public class UpdateConfig {

    /** 新版本 apk 的保存目录 */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath() + "/xiaomaituan/download/";
}
