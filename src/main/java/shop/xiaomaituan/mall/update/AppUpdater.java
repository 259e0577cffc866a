/*
 * Checks a server-reported version against the installed one and, when the server's is newer,
 * shows an update dialog that the back key cannot dismiss. Its button either opens the settings
 * page of the system download provider, when that provider is disabled, or starts an update.
 * Forced updates download the APK on a background thread into a fixed file, post percent progress
 * through a static Handler to the static bar and label, then launch the package installer.
 * Optional updates hand off to UpdateManager.download and close the dialog. The static views are
 * reassigned whenever a dialog is built, so progress goes to the latest dialog.
 */
package shop.xiaomaituan.mall.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class AppUpdater {
    /**
     * Set in checkForUpdate, together with progressBar, before any download can post progress;
     * handleMessage relies on both being assigned.
     */
    static TextView loadingText;
    @SuppressLint("HandlerLeak")
    static Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressBar.setProgress(msg.arg1);
                loadingText.setText(msg.arg1 + "%");

            }
        }
    };
    static ProgressBar progressBar;

    private static void openDownloadSettings(Activity mainActivity) {
        //跳转到Android的系统设置中打开指定应用详情页面：
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets the details page of the system download provider, where the user can re-enable
        // it.
        i.setData(Uri.parse("package:" + "com.android.providers.downloads"));
        // Starting an intent that no activity can handle would throw, so the page opens only when
        // one resolves; otherwise the click does nothing.
        if (canResolveIntent(i, mainActivity)) {
            mainActivity.startActivity(i);
        }
    }


    /**
     * 是否有可以处理该Intent的activity
     */
    private static boolean canResolveIntent(Intent intent, Activity mainActivity) {
        // MATCH_DEFAULT_ONLY keeps only activities accepting the default category, which is what
        // startActivity needs.
        List<ResolveInfo> resolveInfoList = mainActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfoList.size() > 0;
    }

    /**
     * 判断下载管理器是否可用
     * @return false禁用,true可用
     */
    private static boolean isDownloadManagerEnabled(Activity mainActivity) {
        try {
            int state = mainActivity.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            // This flag is true when the provider is in one of the three disabled states, and the
            // method returns its negation, so default or enabled states count as usable.
            boolean downloadManagerEnabled = state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
            return !downloadManagerEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws, for example if the package is absent; the provider
        // then counts as unusable and the click goes to the settings path.
        return false;
    }

    public static void checkForUpdate(AboutBean aboutBean, Activity mainActivity) {

        //在Android 6.0(API23)以上需要进行动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests storage access with request code 123 but does not wait for the answer; the
            // version check below runs immediately either way.
            ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 123);
        }

        // Nothing is shown when the installed version code is equal to or higher than the
        // server's.
        if (MallUtils.getVersionCode(mainActivity) < aboutBean.getVersionCode()) {
            // Only the close button resets this flag here; the optional-update path leaves it
            // true.
            SealsApplication.updateDialogShowing = true;
            final String downloadUrl = aboutBean.getVerUrl();
            final String updataInfo = aboutBean.getVerUpdateContent();
            boolean isForced = aboutBean.getIsForced().equals("1");
            LinearLayout layout = (LinearLayout) mainActivity.getLayoutInflater().inflate(R.layout.dia_updata, null);
            TextView updat_info = (TextView) layout.findViewById(R.id.tv_updata_title);
            final TextView updat_updata = (TextView) layout.findViewById(R.id.tv_updata_updata);
            final ImageView updat_close = (ImageView) layout.findViewById(R.id.tv_updata_close);
            final LinearLayout updataPb = (LinearLayout) layout.findViewById(R.id.ll_updata_pb);
            progressBar = (ProgressBar) layout.findViewById(R.id.pb_updata);
            loadingText = (TextView) layout.findViewById(R.id.tv_updata_loading);
            updat_info.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Turns literal backslash-n sequences in the server text into real line breaks.
            updat_info.setText(updataInfo.replace("\\n", "\n"));
            updat_info.setLineSpacing(ConvertUtils.dp2px(5), 1);
            // With setCancelable(false), hiding the close icon leaves the update button as the
            // only way forward.
            if (isForced) {
                //强制更新
                updat_close.setVisibility(View.GONE);
            } else {
                //非强制更新
                updat_close.setVisibility(View.VISIBLE);

            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setView(layout);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            //让对话框背景为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            updat_updata.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Checked on every click, so a user returning from settings after re-enabling
                    // the provider can try again.
                    boolean downloadManagerEnabled = isDownloadManagerEnabled(mainActivity);
                    if (!downloadManagerEnabled) {//跳转到系统设置里面的应用管理设置
                        openDownloadSettings(mainActivity);
                    } else {//可用，走正常的集成下载流程
                        if (isForced) {
                            // Swaps the button for the progress row so a second click cannot start
                            // another download.
                            updataPb.setVisibility(View.VISIBLE);
                            updat_updata.setVisibility(View.GONE);
                            progressBar.setMax(100);
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        File file = downloadApk(downloadUrl,mainActivity.getString(R.string.app_name)+"");
                                        // Short pause after the last progress message before the
                                        // installer opens.
                                        Thread.sleep(1000);
                                        installApk(mainActivity, file);
                                    } catch (Exception e) {
                                        // Any failure in download or install, including unmounted
                                        // storage, calls UpdateManager.offerAgain with the button
                                        // and progress row.
                                        UpdateManager.offerAgain(updat_updata, updataPb);
                                    }
                                }
                            }.start();
                        } else {
                            UpdateManager.download(mainActivity, downloadUrl, updataInfo, mainActivity.getString(R.string.app_name)+"");
                            dialog.cancel();
                        }
                    }

                }
            });
            updat_close.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    SealsApplication.updateDialogShowing = false;
                }
            });
        }

    }

    private static File downloadApk(String url, String fileName) throws Exception {
        // Throws unless external storage is mounted, since the file is written under
        // UpdateConfig.DOWNLOAD_PATH.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            throw new IOException("未发现有SD卡");
        } else {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // 50 * 100 gives a 5000 ms connect timeout; no read timeout is set.
            conn.setConnectTimeout(50 * 100);
            InputStream is = conn.getInputStream();
            // The name is the app label plus ".apk", so each download replaces the previous file
            // at that path.
            String filePath = UpdateConfig.DOWNLOAD_PATH + fileName + ".apk";
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //计算下载进度百分比
                int progress = (int) (total * 100L / conn.getContentLength());
                Message msg = progressHandler.obtainMessage();
                msg.arg1 = progress;
                msg.what = 0;
                progressHandler.sendMessage(msg);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        }
    }


    /**
     * 安装apk
     */
    private static void installApk(Context context, File file) {
        // The read-grant flag below lets the installer open this Uri when it is a content URI.
        Uri uri = UpdateManager.installUri(context, file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets startActivity work from any Context, since the parameter is typed Context
        // rather than Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
