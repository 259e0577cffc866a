package shop.xiaomaituan.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.xiaomaituan.backend.MallServer;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;

/** Starts the backend stand-in for each test and points the app at it; helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTestCase {

    protected MallServer server;

    @Before
    public void startServer() {
        // Robolectric keeps static state between tests of one JVM: start each test as a fresh app would
        Utils.init(RuntimeEnvironment.getApplication());
        SealsApplication.clearLoginInfo();
        SealsApplication.updateDialog = null;
        SealsApplication.agreementDialog = null;
        SealsApplication.productDialog = null;
        SealsApplication.searchDialog = null;
        SealsApplication.redDialog = null;
        SealsApplication.searchDialogShowing = false;
        SealsApplication.updateDialogShowing = false;
        SealsApplication.messageRedDot = 0;
        server = MallServer.start();
        System.setProperty("mall.api.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the app's own password login screen (the seeded user of seed.json). */
    protected void login(String phone, String password) {
        Activity screen = start(PasswordLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.et_login_password));
        screen.findViewById(R.id.tv_userlogin_login).performClick();
        idleUntil("login", () -> SealsApplication.isLogin);
    }

    /** Makes the package manager know an app (e.g. "com.tencent.mm" = WeChat), as if it were installed. */
    protected static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper, its clock going on as the wall clock does, until the condition holds (answers arrive on OkHttp's threads), at most 10 s. */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the device's network: offline with null, back with what the last call returned. Returns the network it had. */
    protected static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo had = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        return had;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts, as the system would, the activity that {@code from} asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        assertTrue("started " + next.getComponent() + ", expected " + expected.getName(),
                expected.getName().equals(next.getComponent().getClassName()));
        return start(expected, next);
    }

    /** Texts of every shown TextView (and subclasses) of the activity, one a line. */
    protected static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
