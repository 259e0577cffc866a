package shop.xiaomaituan.mall.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.account.AccountCase;
import shop.xiaomaituan.mall.ui.activity.MineSettingActivity;

/** Steps of the personal-centre and settings tests: log in, open "我的", open 设置. */
public abstract class SettingsCase extends AccountCase {

    /**
     * Phone of the seeded user the settings tests log in as.
     */
    static final String PHONE = "13800000001";

    /** Logs in (password login screen) and opens the personal centre tab once it shows the user from the stand-in. */
    MainActivity mine(String phone, String password) {
        login(phone, password);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        // The nickname comes from the server store, so the wait follows the seeded data.
        String nick = server.store().user(phone).nickName;
        idleUntil("personal centre", () -> screenText(main).contains(nick));
        return main;
    }

    /** The request the personal centre made for the settings screen (to hand its result back). */
    Intent settingsRequest;

    /** From the personal centre, 设置 -> the settings screen, once it shows the stand-in's settings. */
    MineSettingActivity settings(MainActivity main) {
        click(main, R.id.ll_mine_setting_svip);
        // Peeked so follow() still sees it. Every call overwrites the field, so it holds the
        // latest settings screen's request.
        settingsRequest = shadowOf(main).peekNextStartedActivityForResult().intent;
        MineSettingActivity settings = follow(main, MineSettingActivity.class);
        // 注销账号 shows once the stand-in answered getSetting (isShowLogoff "1")
        idleUntil("settings", () -> screenText(settings).contains("注销账号"));
        return settings;
    }

    static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * On failure the message carries the whole screen text.
     */
    static void assertShows(Activity screen, String text) {
        assertTrue("'" + text + "' not in:\n" + screenText(screen), screenText(screen).contains(text));
    }
}
