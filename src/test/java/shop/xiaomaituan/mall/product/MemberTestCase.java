package shop.xiaomaituan.mall.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.Predicate;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.MallTestCase;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;

/** A few steps the product, money and team tests share: sign in, the personal centre, toasts, dialogs, list rows. */
public abstract class MemberTestCase extends MallTestCase {

    /** The seeded member with a bound Alipay account, team members and orders. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    /**
     * Clears the stored login before every test, so a session from an earlier test cannot reach
     * one that expects a logged-out user.
     */
    @Before
    public void loggedOut() {
        SealsApplication.clearLoginInfo();
    }

    /** Logs in and opens the personal centre tab (MainActivity "我的"). */
    protected MainActivity mine(String phone, String password) {
        signIn(phone, password);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        // The nickname is read from the store, so the wait follows the seeded data and is not
        // written out here.
        String nickName = server.store().user(phone).nickName;
        try {
            idleUntil("personal centre", () -> screenText(main).contains(nickName));
        } catch (AssertionError e) {
            // Rethrows with the whole screen text so a failure shows what was on screen; the
            // original error is kept as the cause.
            throw new AssertionError("personal centre of " + nickName + " not shown:\n" + screenText(main), e);
        }
        return main;
    }

    /** Waits until {@code from} starts {@code expected} (after the stand-in answered) and starts it as the system would. */
    protected static <T extends Activity> T await(Activity from, Class<T> expected) {
        // Matches only intents with an explicit component of that class. Implicit intents, such as
        // one aimed at another app's package, are skipped.
        return start(expected, awaitStarted(from, "start of " + expected.getSimpleName(),
                i -> i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())));
    }

    /** Waits until {@code from} starts an activity with an intent the test wants (other starts are passed over) and returns that intent. */
    protected static Intent awaitStarted(Activity from, String what, Predicate<Intent> wanted) {
        // One-element array because the lambda can capture only effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil(what, () -> {
            Intent i;
            // Drains the started-activity queue. Unwanted intents are consumed and cannot be seen
            // by a later call; after a match, later intents stay queued.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (wanted.test(i)) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** The view {@code id} of the dialog that shows it (waits for the stand-in's answer that opens it). */
    protected static View dialogButton(int id) {
        View[] found = new View[1];
        idleUntil("dialog with its button", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Only a dialog still showing counts. A dismissed earlier dialog may remain the latest
            // one until the next is built.
            found[0] = d != null && d.isShowing() ? d.findViewById(id) : null;
            return found[0] != null;
        });
        return found[0];
    }

    /** Texts of all rows of a list (not only the rows on screen). */
    protected static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView inflates every row, including those never laid out.
            // Each row's text ends with a newline.
            out.append(collectText(adapter.getView(i, null, (ViewGroup) list))).append('\n');
        }
        return out.toString();
    }

    /** MallTestCase.login, with the focus in the form as a user's typing leaves it. */
    protected static void signIn(String phone, String password) {
        Activity screen = start(PasswordLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        // Robolectric reports no current focus unless one is set. Without this the login screen
        // sees no focused field, unlike after real typing.
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.et_login_password));
        screen.findViewById(R.id.tv_userlogin_login).performClick();
        // Waits on the global login flag, not on a screen change, so callers may start any screen
        // next.
        idleUntil("login", () -> SealsApplication.isLogin);
    }

    /**
     * Returns "" when no toast was shown, so callers can compare with equals without a null check.
     */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        // Toasts built with a custom view carry no text in ShadowToast. Their message TextView is
        // read instead, then all visible text of the view; a null view gives "".
        View v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : collectText(toast.getView());
    }

    /**
     * Visible text of a view tree, one line per TextView in child order. Only the TextView's own
     * visibility is checked, so one inside a hidden group is still collected. Null and other leaf
     * views give "".
     */
    protected static String collectText(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(collectText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }


    /** The text on the clipboard. */
    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Gives "" when nothing was copied; otherwise only the first item. String.valueOf turns a
        // null item text into "null".
        return cm.getPrimaryClip() == null ? "" : String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }
}
