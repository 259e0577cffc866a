package shop.xiaomaituan.mall.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.MallTestCase;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;

/** Steps shared by the team, invitation and community tests (a tall screen so that list rows are laid out). */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class TeamCase extends MallTestCase {

    static final String PHONE = "13800000001";

    @Before
    public void loggedOut() {
        // Login state lives in SealsApplication; each test starts logged out.
        SealsApplication.clearLoginInfo();
    }

    /** Logs in (the app's password login, focus in the form as typing leaves it) and opens the personal centre tab. */
    protected MainActivity mine(String phone, String password) {
        Activity screen = start(PasswordLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.et_login_password));
        screen.findViewById(R.id.tv_userlogin_login).performClick();
        // The login click returns at once; the app only marks the login after the server's answer.
        idleUntil("login", () -> SealsApplication.isLogin);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        String nickName = server.store().user(phone).nickName;
        // The nickname from the server's store shows once the profile has loaded.
        idleUntil("personal centre", () -> screenText(main).contains(nickName));
        return main;
    }

    /** Waits until {@code from} starts {@code expected} (after the stand-in answered) and starts it as the system would. */
    protected static <T extends Activity> T await(Activity from, Class<T> expected) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil("start of " + expected.getSimpleName(), () -> {
            Intent i;
            // Started activities that do not match are consumed and lost, so a later await cannot
            // find them.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                // Implicit intents have no component and are skipped.
                if (i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Started with the captured intent, so its extras reach the new activity.
        return start(expected, next[0]);
    }

    /** Texts shown under a view, one a line. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // GONE and INVISIBLE views are skipped with their whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so they add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Text of the last toast (utilcode's ToastUtils shows it in its own view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            // No toast shown yet gives an empty string.
            return "";
        }
        // Each text ends in '\n', which is why callers trim the toast.
        return t.getView() != null ? textOf(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    protected static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // No clip gives an empty string; a clip item without text gives "null".
        return clip.hasPrimaryClip() ? String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()) : "";
    }
}
