/*
 * Starts a download through DownloadHelper, waits for the system's download-complete broadcast for
 * that download id, and then opens the downloaded package for installation.
 */
package shop.xiaomaituan.mall.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * 非强制升级：交给系统下载管理器下载新版本，下载完成后打开安装
 */
public class UpdateManager {

    public static void download(Activity activity, String url, String content, String appName) {
        final DownloadHelper helper = DownloadHelper.getInstance(activity);
        final long downloadId = helper.enqueueDownload(url, appName, content, appName);
        final Context appContext = activity.getApplicationContext();
        // The receiver is registered on the application context so that it can outlive the
        // activity, and it unregisters itself on the first broadcast that matches. Completions of
        // other downloads are ignored, and a missing extra reads as -1.
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                appContext.unregisterReceiver(this);
                Uri uri = helper.getDownloadedUri(downloadId);
                if (uri != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    // NEW_TASK is needed to start an activity from a receiver context, and the
                    // read grant lets the installer open a content URI. When the URI is null,
                    // nothing is shown.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
