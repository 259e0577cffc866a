/*
 * Wraps the system DownloadManager as a process-wide single instance: enqueueDownload starts a
 * Wi-Fi-only APK download into the app's external Downloads directory and returns its id, and the
 * other methods look up the local Uri or status of that id. The instance keeps the application
 * context rather than the caller's, so the first caller's Activity is not retained.
 */
package shop.xiaomaituan.mall.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {
    private static DownloadHelper instance;
    private DownloadManager downloadManager;
    private Context appContext;

    private DownloadHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        appContext = context.getApplicationContext();
    }

    public static DownloadHelper getInstance(Context context) {
        //null只有在第一次调用的时候，后面不再为null了
        if (instance == null) {
            // Only the first call's context is used; later contexts are ignored.
            instance = new DownloadHelper(context);
        }
        return instance;
    }


    /**
     * 执行下载
     * @param url apk下载地址
     * @param title 标题
     * @param description 描述
     * @param fileName apk名称
     * @return downloadId
     */
    public long enqueueDownload(String url, String title, String description, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //限制只允许在WiFi模式下下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        //设置状态栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //获取私有下载目录
        request.setDestinationInExternalFilesDir( appContext, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");

        //设置标题
        request.setTitle(title);
        //设置描述
        request.setDescription(description);
        //开始下载，并获取downloadId
        long downId = downloadManager.enqueue(request);
        return downId;
    }

    /**
     * 获取下载的Uri
     * @param downloadId 下载id
     * @return 本地文件Uri字符串，查不到时为null
     */
    public String getLocalUri(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                // Only the first row is read; a null cursor or no row yields null. The finally
                // closes the cursor even when returning from inside the try.
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                    // absent rather than returning -1.
                    String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    return localUri;
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }



    /**
     * 获取下载的Uri
     * @param downloadId 下载id
     * @return 已下载文件的Uri
     */
    public Uri getDownloadedUri(long downloadId) {
        // Delegates to the DownloadManager, which gives a content Uri for a completed download.
        return downloadManager.getUriForDownloadedFile(downloadId);
    }


    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * 获取当前下载状态
     * @param downloadId 下载id
     * @return 状态码int
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int downloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    return downloadStatus;
                }
            } finally {
                cursor.close();
            }
        }
        // DownloadManager status codes are positive, so -1 marks an unknown id or a failed query.
        return -1;
    }
}
