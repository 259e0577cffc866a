/*
 * Checks that SealsApplication.onCreate restores login state from the CacheHelper "Login" store,
 * and that logging out leaves nothing to restore. loginAs saves a UserLoginBean there and sets
 * isLogin and token. restartApp blanks the statics and reruns onCreate. Each test logs in, may log
 * out, restarts, and then reads the statics.
 */
package shop.xiaomaituan.mall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.utils.CacheHelper;

/** Login state across a restart of the app, and logout. */
@RunWith(RobolectricTestRunner.class)
public class SealsApplicationTest {

    /** A new process: static state gone, files kept, Application.onCreate runs again. */
    private static void restartApp() {
        // Every static the restore should fill is blanked first, so the assertions after a restart
        // can pass only if onCreate reloads them.
        SealsApplication.isLogin = false;
        SealsApplication.token = "";
        SealsApplication.memberId = "";
        SealsApplication.phone = "";
        ((SealsApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    private static void loginAs(String token) {
        // The bean is saved under key and name UserLoginBean. memberId is set as the int 42, and
        // the restore must turn it into the string "42".
        UserLoginBean bean = new UserLoginBean();
        bean.setToken(token);
        bean.setMemberId(42);
        bean.setPhone("13800000000");
        new CacheHelper(SealsApplication.getAppContext(), "Login").saveObject("UserLoginBean", "UserLoginBean", bean);
        // Only isLogin and token are set by hand. memberId and phone are left to the restore,
        // which the first test checks.
        SealsApplication.isLogin = true;
        SealsApplication.token = token;
    }

    @Test
    public void loggedInUserStaysLoggedInAfterRestart() {
        loginAs("tok-123");
        restartApp();
        assertTrue(SealsApplication.isLogin);
        assertEquals("tok-123", SealsApplication.token);
        assertEquals("42", SealsApplication.memberId);
        assertEquals("13800000000", SealsApplication.phone);
    }

    @Test
    public void logoutStaysLoggedOutAfterRestart() {
        loginAs("tok-123");
        // MineSettingFragment's logout: clearLoginInfo() and clear the "Login" store
        SealsApplication.clearLoginInfo();
        // Clearing the store matters as much as clearLoginInfo: the saved bean would otherwise log
        // the user back in on restart.
        new CacheHelper(SealsApplication.getAppContext(), "Login").clear();
        assertFalse(SealsApplication.isLogin);
        assertEquals("", SealsApplication.token);
        // clearLoginInfo must also write false into the separate "isLogin" store. The default of
        // true passed to get makes this fail if nothing was written.
        assertFalse(new CacheHelper(SealsApplication.getAppContext(), "isLogin").get("isLogin", true));
        restartApp();
        assertFalse(SealsApplication.isLogin);
        assertEquals("", SealsApplication.token);
        // readObject must return null for the bean once the store is cleared.
        assertNull(new CacheHelper(SealsApplication.getAppContext(), "Login").readObject("UserLoginBean", "UserLoginBean"));
    }
}
