/*
 * Robolectric tests for the About screen's update check. Most tests set a version in the server's
 * store, open About from the settings screen and tap the check, then follow the dialog that
 * appears through a download. device() runs before each test. It mounts storage, installs and
 * enables the downloads package in the shadow PackageManager, and resets the static
 * SealsApplication.updateDialogShowing, which would otherwise carry over between tests in the same
 * JVM. checkForUpdate is the shared step that waits for a new dialog and drains the permission
 * request it starts. Required updates download inside the dialog and end in an install intent;
 * optional ones are handed to DownloadManager, whose completion broadcast the test sends itself.
 */
package shop.xiaomaituan.mall.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.AboutActivity;
import shop.xiaomaituan.mall.ui.activity.MineSettingActivity;
import shop.xiaomaituan.mall.update.UpdateConfig;
import shop.xiaomaituan.mall.utils.MallUtils;

/** Job: About shows the version, checks the stand-in for an update, and the update downloads the file the stand-in serves. */
public class AboutUpdateTest extends SettingsCase {

    /**
     * Package the tests install and enable here, disable in one test, and expect in the "package:"
     * data of the app-details settings intent.
     */
    static final String DOWNLOADS = "com.android.providers.downloads";

    /** The device: storage mounted, the system's download manager installed and enabled. */
    @Before
    public void device() {
        // The update flow runs with external storage reported as mounted, and the downloaded APK
        // is read back from disk later.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The PackageInfo needs an ApplicationInfo with enabled set, so that the downloads package
        // is seen as installed and usable once installPackage registers it.
        PackageInfo info = new PackageInfo();
        info.packageName = DOWNLOADS;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = DOWNLOADS;
        info.applicationInfo.enabled = true;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        // Each test starts from the enabled state;
        // aDisabledDownloadManagerIsOpenedInTheSystemSettings switches it to DISABLED_USER after
        // this setup.
        pm.setApplicationEnabledSetting(DOWNLOADS, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        SealsApplication.updateDialogShowing = false;
    }

    /**
     * Reaches About the way a user does: the personal centre for PHONE, then its settings screen,
     * then the About row; follow returns the About activity that settings started.
     */
    private AboutActivity about() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        click(settings, R.id.ll_minesetting_about);
        return follow(settings, AboutActivity.class);
    }

    /** 检查更新 -> the dialog About opens (not one the home tabs opened before) */
    private AlertDialog checkForUpdate(AboutActivity about) {
        // getLatestAlertDialog is shared by the whole test, so the dialog seen before the tap is
        // kept and compared by identity.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(about, R.id.tv_about_check);
        // Both conditions are needed: a dialog object that is new, and one that is actually
        // showing.
        idleUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Android 6+: it asks for the storage permissions (so did the home tab's update check): the user answers
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(about).getNextStartedActivity().getAction());
        // Discards any further started activities so that the tests' next getNextStartedActivity
        // returns the install or settings intent and not a leftover from the check.
        while (shadowOf(about).getNextStartedActivity() != null) {
            continue;
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheVersionAndDownloadsTheRequiredUpdate() throws Exception {
        server.store().setVersion(200, "2.0.0", 100, "1. 新增京东频道\\n2. 提现到账更快");
        AboutActivity about = about();
        // "v 1.0.0" is the installed version name, shown before any check.
        assertShows(about, "v 1.0.0");

        // the stand-in's 2.0.0 must be installed below version 100 (this app is 1)
        AlertDialog dialog = checkForUpdate(about);
        // The static flag is set while the update dialog is up; anOptionalUpdateCanBeClosed checks
        // that closing the dialog clears it.
        assertTrue(SealsApplication.updateDialogShowing);
        String content = ((TextView) dialog.findViewById(R.id.tv_updata_title)).getText().toString();
        assertTrue(content, content.contains("1. 新增京东频道\n2. 提现到账更快"));
        // A required update hides the close button, so the dialog cannot be dismissed.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_updata_close).getVisibility());

        dialog.findViewById(R.id.tv_updata_updata).performClick();

        // The progress row shows at once on the tap, before any idling.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_updata_pb).getVisibility());
        // peek leaves the intent in place so that the next line can take it.
        idleUntil("install", () -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Android 7+: the installer reads the file the app downloaded through the app's FileProvider
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Expected download target: UpdateConfig.DOWNLOAD_PATH + app_name + ".apk".
        File apk = new File(UpdateConfig.DOWNLOAD_PATH + about.getString(R.string.app_name) + ".apk");
        // FileProvider builds the content URI from authority "shop.xiaomaituan.mall" and this
        // file, so equality proves the app used the same file and authority.
        assertEquals(FileProvider.getUriForFile(about, "shop.xiaomaituan.mall", apk), install.getData());
        // The server serves this exact body for version 200, so a match shows the whole file was
        // written.
        assertEquals("xiaomaituan 2.0.0 (200)\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The progress text may still lag after the install intent is started; one more idle lets
        // it reach "100%".
        idle();
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_updata_loading)).getText().toString());
    }

    @Test
    public void aBrokenOffRequiredDownloadOffersTheUpdateAgain() {
        server.store().setVersion(200, "2.0.0", 100, "1. 新增京东频道");
        AboutActivity about = about();
        AlertDialog dialog = checkForUpdate(about);
        // The server is stopped only after the dialog is up, so the check succeeds and the
        // download that follows fails.
        server.stop();

        dialog.findViewById(R.id.tv_updata_updata).performClick();

        View update = dialog.findViewById(R.id.tv_updata_updata);
        idleUntil("update offered again", () -> update.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_updata_pb).getVisibility());
        assertEquals("下载失败，请重试", toast().trim());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aFailedCheckDropsTheProgressAndSaysSo() {
        AboutActivity about = about();
        // Stopping the server before the tap makes the check itself fail.
        server.stop();

        click(about, R.id.tv_about_check);

        idleUntil("told", () -> "网络连接超时".equals(toast().trim()));
        // The loading dialog shown for the check must be dismissed on this failure path too.
        assertFalse(MallUtils.loadingDialog.isShowing());
    }

    @Test
    public void anOptionalUpdateGoesToTheDownloadManagerAndInstallsWhenDone() {
        server.store().setVersion(201, "2.0.1", 0, "修复已知问题");
        AboutActivity about = about();
        AlertDialog dialog = checkForUpdate(about);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_updata_close).getVisibility());

        dialog.findViewById(R.id.tv_updata_updata).performClick();

        // Unlike the required path, the dialog is dismissed as soon as the download is handed off.
        assertFalse(dialog.isShowing());
        DownloadManager manager = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        // The request id is not assumed: ids 0 to 4 are scanned and the first with a request is
        // kept. For example, if the request sits under id 1, i=0 finds nothing, i=1 sets id and
        // the loop ends.
        long id = -1;
        for (long i = 0; i < 5 && id < 0; i++) {
            if (downloads.getRequest(i) != null) {
                id = i;
            }
        }
        // The download URL is the server base plus "download/xiaomaituan-" + version name +
        // ".apk".
        assertEquals(server.baseUrl() + "download/xiaomaituan-2.0.1.apk",
                shadowOf(downloads.getRequest(id)).getUri().toString());

        // the system finishes the download and says so
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        about.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anOptionalUpdateCanBeClosed() {
        server.store().setVersion(201, "2.0.1", 0, "修复已知问题");
        AlertDialog dialog = checkForUpdate(about());

        dialog.findViewById(R.id.tv_updata_close).performClick();

        // Closing dismisses the dialog and also clears the static flag.
        assertFalse(dialog.isShowing());
        assertFalse(SealsApplication.updateDialogShowing);
    }

    @Test
    public void theLatestVersionOffersNoUpdate() {
        // Version 1 equals the app's own version, so the check finds nothing newer.
        server.store().setVersion(1, "1.0.0", 0, "");
        AboutActivity about = about();
        TextView latest = about.findViewById(R.id.tv_about_new);
        // The "latest" label starts grey (0xFF999999) and turns white once the check confirms the
        // app is up to date.
        assertEquals(0xFF999999, latest.getCurrentTextColor());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

        click(about, R.id.tv_about_check);

        idleUntil("marked up to date", () -> latest.getCurrentTextColor() == Color.WHITE);
        // An unchanged dialog identity shows that no update dialog was opened.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == before);
        assertFalse(SealsApplication.updateDialogShowing);
    }

    @Test
    public void aDisabledDownloadManagerIsOpenedInTheSystemSettings() {
        AboutActivity about = about();
        // Disabled after about(), because device() enabled it before each test.
        about.getPackageManager().setApplicationEnabledSetting(DOWNLOADS, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        // Registers a settings activity for the app-details intent of the downloads package, so
        // that the intent resolves in the shadow package manager.
        Intent appDetails = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOADS));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "InstalledAppDetails";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(appDetails, settingsApp);
        AlertDialog dialog = checkForUpdate(about);

        dialog.findViewById(R.id.tv_updata_updata).performClick();

        // checkForUpdate drained the permission requests, so the next started activity is the one
        // the update tap launched.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + DOWNLOADS, next.getDataString());
        // The dialog stays open with no progress, so the update can be started again once the
        // download manager is enabled.
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_updata_pb).getVisibility());
    }
}
