/*
 * Lets the app update itself. download hands an apk URL to the system download manager, then opens
 * the package installer on the downloaded file. It registers a one-shot receiver on the
 * application context, which matches its own download by id and unregisters itself. offerAgain and
 * installUri are steps shared by the forced-update dialogs. installUri picks a content URI on
 * Android 7 and later, where passing a plain file URI to another app is refused.
 */
package shop.xiaomaituan.mall.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * 非强制升级：交给系统下载管理器下载新版本，下载完成后打开安装；另有强制升级各弹窗共用的两步
 */
public class UpdateManager {

    /** 强制升级的下载或安装失败：收起进度，重新给出更新按钮（可在下载线程调用） */
    public static void offerAgain(final View update, final View progress) {
        // post runs the body on the view's UI thread, which is why a download thread may call
        // this.
        update.post(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                update.setVisibility(View.VISIBLE);
                ToastUtils.showShort("下载失败，请重试");
            }
        });
    }

    /** 交给安装器的 apk 地址：Android 7 起经本应用的 FileProvider */
    public static Uri installUri(Context context, File apk) {
        // The authority has to match the FileProvider the app declares; below Android 7 a plain
        // file URI still works.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "shop.xiaomaituan.mall", apk) : Uri.fromFile(apk);
    }

    public static void download(Activity activity, String url, String content, String appName) {
        final DownloadHelper helper = DownloadHelper.getInstance(activity);
        final long downloadId = helper.enqueueDownload(url, appName, content, appName);
        final Context appContext = activity.getApplicationContext();
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completion is broadcast for every download on the device, so any other id is
                // ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering on the first match keeps the receiver from outliving its one
                // download.
                appContext.unregisterReceiver(this);
                Uri uri = helper.getDownloadedUri(downloadId);
                // A null URI leaves the user with neither an installer nor a message.
                if (uri != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    // NEW_TASK is required because the receiver's context is not an activity; the
                    // read grant lets the installer open a content URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
