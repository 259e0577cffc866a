/*
 * Robolectric tests of the settings screen, reached from the personal centre while logged in as
 * PHONE. Each action is driven through the views. The result is then checked on screen, in toasts
 * and in the server's store, and where relevant in SealsApplication statics, shared preferences or
 * the "Login" cache. Screens that return a result are opened with follow. The request intent is
 * peeked first so that returnResult can answer it once the child finishes. Confirmation dialogs
 * are taken from ShadowDialog.getLatestDialog, and result codes 3004 (password changed) and 3009
 * (logged out) are what the parent screen receives.
 */
package shop.xiaomaituan.mall.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.AgreeMentActivity;
import shop.xiaomaituan.mall.ui.activity.ChangePasswordActivity;
import shop.xiaomaituan.mall.ui.activity.MineSettingActivity;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;
import shop.xiaomaituan.mall.ui.activity.SetNicknameActivity;
import shop.xiaomaituan.mall.utils.CacheHelper;

/** Jobs: settings — WeChat ID, change password, push switch, clear cache, log out, delete account, agreements, WeChat binding. */
public class SettingsTest extends SettingsCase {

    @Test
    public void showsTheAccountFromTheStandIn() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));

        // Nickname and WeChat ID as held for PHONE in the server's store.
        assertEquals("小麦", text(settings, R.id.tv_minesetting_nichen));
        assertEquals("xiaomai_wx", text(settings, R.id.tv_minesetting_setwechatid));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_minesetting_present).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_minesetting_alipay).getVisibility());
        // Neither the withdrawal row nor the WeChat state shows "立即绑定", so both accounts count as
        // bound.
        assertNotEquals("立即绑定", text(settings, R.id.tv_minesetting_present));
        assertNotEquals("立即绑定", text(settings, R.id.tv_minesetting_state));
    }

    @Test
    public void changesTheWechatId() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));

        click(settings, R.id.ll_minesetting_setwechatid);
        // Peeked, not taken, so follow can still open the edit screen and returnResult can answer
        // this same request.
        Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
        SetNicknameActivity edit = follow(settings, SetNicknameActivity.class);
        assertEquals("xiaomai_wx", ((EditText) edit.findViewById(R.id.et_setnickname_nick)).getText().toString());
        // A hyphen and digits are accepted, while "@" is refused in aWechatIdTakesNoOtherSigns.
        type(edit, R.id.et_setnickname_nick, "maimai-2024");
        click(edit, R.id.tv_right_include);

        // The store is checked as soon as the edit screen finishes, before its result reaches
        // settings.
        idleUntil("saved", edit::isFinishing);
        assertEquals("maimai-2024", server.store().user(PHONE).wechatId);
        // Settings shows the new ID only after the result is handed back.
        returnResult(settings, request, edit);
        assertEquals("maimai-2024", text(settings, R.id.tv_minesetting_setwechatid));
        assertTrue(toast(), toast().contains("设置成功"));
    }

    @Test
    public void anEmptyWechatIdIsNotSent() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        click(settings, R.id.ll_minesetting_setwechatid);
        SetNicknameActivity edit = follow(settings, SetNicknameActivity.class);

        click(edit, R.id.iv_setnickname_clear);
        click(edit, R.id.tv_right_include);

        // The empty field is caught before sending: the toast is there without idling, the screen
        // stays open and the store keeps the old ID.
        assertEquals("请输入微信号", toast().trim());
        assertFalse(edit.isFinishing());
        assertEquals("xiaomai_wx", server.store().user(PHONE).wechatId);
    }

    @Test
    public void aWechatIdTakesNoOtherSigns() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        click(settings, R.id.ll_minesetting_setwechatid);
        SetNicknameActivity edit = follow(settings, SetNicknameActivity.class);
        EditText field = edit.findViewById(R.id.et_setnickname_nick);

        // The "@" is filtered as it is typed, so the text stays unchanged and the toast appears at
        // once.
        field.append("@");

        assertEquals("xiaomai_wx", field.getText().toString());
        assertEquals("请输入正确的微信号~", toast().trim());
    }

    @Test
    public void changesThePasswordAndTheOldOneNoLongerLogsIn() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));

        click(settings, R.id.ll_minesetting_password);
        Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        type(change, R.id.et_changeword_old, "123456");
        type(change, R.id.et_changeword_new, "maimai88");
        type(change, R.id.et_changeword_again, "maimai88");
        click(change, R.id.et_changeword_commit);

        idleUntil("password changed", change::isFinishing);
        // The change screen finishes with result code 3004.
        assertEquals(3004, shadowOf(change).getResultCode());
        returnResult(settings, request, change);
        assertTrue(toast(), toast().contains("设置成功"));
        assertTrue(server.store().passwordMatches(PHONE, "maimai88"));

        // A fresh login screen proves the change on the server: the old password is refused, then
        // the new one logs in and the app's token equals the store's token.
        PasswordLoginActivity login = start(PasswordLoginActivity.class);
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.tv_userlogin_login);
        idleUntil("refusal", () -> toast().contains("账号或密码错误"));
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_password, "maimai88");
        click(login, R.id.tv_userlogin_login);
        idleUntil("login with the new password", login::isFinishing);
        assertEquals(server.store().tokenOf(PHONE), SealsApplication.token);
    }

    @Test
    public void aWrongOldPasswordGetsTheStandInsMessage() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        click(settings, R.id.ll_minesetting_password);
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        type(change, R.id.et_changeword_old, "000000");
        type(change, R.id.et_changeword_new, "maimai88");
        type(change, R.id.et_changeword_again, "maimai88");
        click(change, R.id.et_changeword_commit);

        // The old password is checked by the server, and its message is shown.
        idleUntil("refusal", () -> toast().contains("原密码错误"));
        assertFalse(change.isFinishing());
        assertTrue(server.store().passwordMatches(PHONE, "123456"));
    }

    @Test
    public void newPasswordsMustMatchAndHave6To18Signs() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        click(settings, R.id.ll_minesetting_password);
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        type(change, R.id.et_changeword_old, "123456");

        // Each submission makes one field wrong: first the two new passwords differ.
        type(change, R.id.et_changeword_new, "maimai88");
        type(change, R.id.et_changeword_again, "maimai89");
        click(change, R.id.et_changeword_commit);
        assertEquals("两次密码不一致", toast().trim());

        // "abc12" has 5 characters, one below the 6 to 18 range.
        type(change, R.id.et_changeword_new, "abc12");
        type(change, R.id.et_changeword_again, "abc12");
        click(change, R.id.et_changeword_commit);
        assertEquals("密码长度不对", toast().trim());

        // An empty old password is reported even when both new passwords are valid.
        type(change, R.id.et_changeword_old, "");
        type(change, R.id.et_changeword_new, "maimai88");
        type(change, R.id.et_changeword_again, "maimai88");
        click(change, R.id.et_changeword_commit);
        assertEquals("密码不能为空", toast().trim());

        // After idling, the screen is still open and the stored password is unchanged, so none of
        // the three attempts was sent.
        idle();
        assertFalse(change.isFinishing());
        assertTrue(server.store().passwordMatches(PHONE, "123456"));
    }

    @Test
    public void thePushSwitchIsRemembered() {
        // The same main activity is kept so that settings can be opened a second time from it.
        MainActivity main = mine(PHONE, "123456");
        MineSettingActivity settings = settings(main);
        CheckBox push = settings.findViewById(R.id.cb_minesetting_notice);
        assertTrue(push.isChecked());

        push.performClick();

        assertEquals("关闭", toast().trim());
        assertFalse(settings.getSharedPreferences("JPush", Context.MODE_PRIVATE).getBoolean("isPush", true));
        // A second settings screen reads the stored value, which shows the choice survives
        // reopening.
        MineSettingActivity again = settings(main);
        assertFalse(((CheckBox) again.findViewById(R.id.cb_minesetting_notice)).isChecked());

        ((CheckBox) again.findViewById(R.id.cb_minesetting_notice)).performClick();
        assertEquals("开启", toast().trim());
        assertTrue(settings.getSharedPreferences("JPush", Context.MODE_PRIVATE).getBoolean("isPush", false));
    }

    @Test
    public void clearsTheCache() throws IOException {
        MainActivity main = mine(PHONE, "123456");
        // 4096 bytes in the cache directory make the shown cache size non-zero before clearing.
        File cached = new File(main.getCacheDir(), "pictures/p1.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MineSettingActivity settings = settings(main);
        String before = text(settings, R.id.tv_minesetting_cache);

        click(settings, R.id.ll_minesetting_clear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_set_clear_sure_dialog).performClick();

        idleUntil("cache cleared", () -> toast().contains("缓存清除成功"));
        assertFalse(cached.exists());
        assertNotEquals(before, text(settings, R.id.tv_minesetting_cache));
        // After clearing, the label is exactly utilcode's format of 0 bytes.
        assertEquals(com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(0), text(settings, R.id.tv_minesetting_cache));
        // Clearing the cache leaves the login in place.
        assertTrue(SealsApplication.isLogin);
    }

    @Test
    public void leavingWhileTheCacheClearsStillClearsIt() throws IOException {
        MainActivity main = mine(PHONE, "123456");
        File cached = new File(main.getCacheDir(), "pictures/p1.png");
        cached.getParentFile().mkdirs();
        // An empty file is enough here, because only its removal is checked.
        new FileOutputStream(cached).close();
        click(main, R.id.ll_mine_setting_svip);
        // The settings screen is built by hand from the intent main started, so that the test can
        // pause, stop and destroy it right after confirming.
        ActivityController<MineSettingActivity> screen =
                Robolectric.buildActivity(MineSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idleUntil("settings", () -> screenText(screen.get()).contains("注销账号"));
        click(screen.get(), R.id.ll_minesetting_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_set_clear_sure_dialog).performClick();
        // Tearing the screen down before idling makes the clearing finish after the activity is
        // gone.
        screen.pause().stop().destroy();

        idleUntil("cache cleared", () -> toast().contains("缓存清除成功"));
        assertFalse(cached.exists());
    }

    @Test
    public void logsOutAndThePersonalCentreShowsNoUser() {
        MainActivity main = mine(PHONE, "123456");
        MineSettingActivity settings = settings(main);

        click(settings, R.id.tv_minesetting_loginout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((android.widget.TextView) dialog.findViewById(R.id.tv_set_clear_sure_dialog)).getText().toString());
        dialog.findViewById(R.id.tv_set_clear_sure_dialog).performClick();

        // The cache read returns null, the static token becomes "", and the server no longer holds
        // a token for PHONE, so the logout clears the session both locally and on the server.
        idleUntil("logged out", settings::isFinishing);
        assertFalse(SealsApplication.isLogin);
        assertEquals("", SealsApplication.token);
        assertNull(new CacheHelper(settings, "Login").readObject("UserLoginBean", "UserLoginBean"));
        assertNull(server.store().tokenOf(PHONE));
        assertEquals(3009, shadowOf(settings).getResultCode());

        // Result 3009 reaches main through the settings request, and the personal centre then
        // shows the header and the login prompt.
        returnResult(main, settingsRequest, settings);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_mine_hander).getVisibility());
        assertShows(main, "登录/注册");
    }

    @Test
    public void cancellingTheLogoutKeepsTheLogin() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        click(settings, R.id.tv_minesetting_loginout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_set_clear_dis_dialog is the dialog's dismiss button.
        dialog.findViewById(R.id.tv_set_clear_dis_dialog).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertFalse(settings.isFinishing());
        assertTrue(SealsApplication.isLogin);
        assertTrue(server.store().tokenOf(PHONE) != null);
    }

    @Test
    public void deletesTheAccountOnlyOnceTheUserConfirmed() {
        MainActivity main = mine(PHONE, "123456");
        MineSettingActivity settings = settings(main);

        click(settings, R.id.ll_minesetting_logoffaccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming before the acknowledgement box is ticked only toasts, and the user still
        // exists after idling.
        dialog.findViewById(R.id.tv_btn_cancel).performClick();
        assertEquals("请确认已知晓账号注销后数据清空且无法恢复。", toast().trim());
        idle();
        assertTrue(server.store().user(PHONE) != null);

        // Ticking tv_check_dialog and then pressing tv_btn_cancel again deletes the account; in
        // this dialog tv_btn_cancel is the confirm action.
        dialog.findViewById(R.id.tv_check_dialog).performClick();
        dialog.findViewById(R.id.tv_btn_cancel).performClick();

        idleUntil("account deleted", settings::isFinishing);
        assertNull(server.store().user(PHONE));
        assertFalse(SealsApplication.isLogin);
        assertNull(new CacheHelper(settings, "Login").readObject("UserLoginBean", "UserLoginBean"));
        assertTrue(toast(), toast().contains("账号注销成功"));
        returnResult(main, settingsRequest, settings);
        assertShows(main, "登录/注册");
    }

    @Test
    public void opensTheAgreements() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        // Each row pairs a settings row id with the title its agreement page must show.
        Object[][] rows = {{R.id.ll_minesetting_agreement, "用户协议"}, {R.id.ll_minesetting_privacy, "隐私政策"}};
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            AgreeMentActivity page = follow(settings, AgreeMentActivity.class);
            assertShows(page, (String) row[1]);
            String url = page.getIntent().getStringExtra("url");
            // Both pages get an URL ending in "Agreement.do" through the intent extra "url", and
            // the WebView loads exactly that URL.
            assertTrue(url, url.endsWith("Agreement.do"));
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_h5)).getLastLoadedUrl());
        }
    }

    @Test
    public void unbindsWechatAndBindsAnother() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));

        // With WeChat bound, the row opens a dialog whose tv_btn_cancel unbinds.
        click(settings, R.id.ll_minesetting_bindwc);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_btn_cancel).performClick();

        idleUntil("unbound", () -> "立即绑定".equals(text(settings, R.id.tv_minesetting_state)));
        assertEquals("解绑成功", toast().trim());
        // An unbound openid may be stored as null or as empty, so both are accepted.
        assertTrue(server.store().user(PHONE).wxOpenId == null || server.store().user(PHONE).wxOpenId.isEmpty());

        // binding goes through the WeChat app, signed in to the account to bind
        signedInToWechat("wx-openid-other", "wx-unionid-other", "麦子的微信");
        // With WeChat unbound, the row goes straight to the WeChat sign-in without a dialog, and
        // the state label then shows the WeChat nickname.
        click(settings, R.id.ll_minesetting_bindwc);
        idleUntil("bound", () -> "麦子的微信".equals(text(settings, R.id.tv_minesetting_state)));
        assertEquals("绑定成功", toast().trim());
        assertEquals("wx-openid-other", server.store().user(PHONE).wxOpenId);
    }

    @Test
    public void syncsTheProfileOfTheBoundWechatOnly() {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));

        // The two attempts differ only in the signed-in WeChat account: an openid other than the
        // bound one is refused and leaves the nickname unchanged.
        signedInToWechat("wx-openid-other", "wx-unionid-other", "别人的微信");
        click(settings, R.id.rel_sync_wechat);
        idleUntil("refusal", () -> "微信账号与绑定的不一致".equals(toast().trim()));
        assertEquals("小麦", server.store().user(PHONE).nickName);

        signedInToWechat("wx-openid-10001", "wx-unionid-10001", "小麦的新微信名");
        click(settings, R.id.rel_sync_wechat);
        idleUntil("synced", () -> "微信资料同步成功".equals(toast().trim()));
        assertEquals("小麦的新微信名", server.store().user(PHONE).nickName);
    }

    @Test
    public void uploadsTheAvatarPickedFromTheAlbum() throws IOException {
        MineSettingActivity settings = settings(mine(PHONE, "123456"));
        // The settings content is a fragment in fl_container; its onActivityResult is called
        // directly to play the album's answer.
        Fragment fragment = settings.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        // the album answers with the picked picture (MineSettingFragment.CODE_ALBUM); the app asks to crop it
        Uri picked = Uri.parse("content://media/external/images/media/7");
        fragment.onActivityResult(0x001, Activity.RESULT_OK, new Intent().setData(picked));
        // The crop request is started for a result, and its data is the picked picture.
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());

        // the crop screen writes the square picture where the app asked and answers
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop screen is played by writing a 300x300 PNG with desktop ImageIO to the path the
        // app put in EXTRA_OUTPUT.
        BufferedImage square = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        File file = new File(output.getPath());
        file.getParentFile().mkdirs();
        ImageIO.write(square, "png", file);
        // The empty result intent shows the app reads the cropped picture from its output file,
        // not from the answer.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent());

        idleUntil("uploaded", () -> toast().contains("头像修改成功"));
        String head = server.store().user(PHONE).headFace;
        // The stored avatar path starts with "files/head/" followed by the user id 10001 and a
        // hyphen.
        assertTrue(head, head.startsWith("files/head/10001-"));

        // picked again, but the crop screen is left without cropping: the old picture is not shown nor sent
        fragment.onActivityResult(0x001, Activity.RESULT_OK, new Intent().setData(picked));
        crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        ImageView avatar = settings.findViewById(R.id.iv_minesetting_headimage);
        Drawable shown = avatar.getDrawable();
        shadowOf(settings).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // The same Drawable object is still shown after the cancelled crop, and after idling the
        // stored avatar path is unchanged.
        assertTrue(shown == avatar.getDrawable());
        idle();
        assertEquals(head, server.store().user(PHONE).headFace);
    }
}
