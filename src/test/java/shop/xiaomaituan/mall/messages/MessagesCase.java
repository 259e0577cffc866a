package shop.xiaomaituan.mall.messages;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.MallTestCase;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;

/** Steps shared by the message, announcement, help-centre, online-service and push tests (a tall screen: all rows laid out). */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class MessagesCase extends MallTestCase {

    /**
     * Every test starts logged out, and tests that need a member log in themselves.
     */
    @Before
    public void loggedOut() {
        SealsApplication.clearLoginInfo();
    }

    /** The app as started, on its personal centre tab ("我的"). */
    protected static MainActivity mine() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        idle();
        return main;
    }

    /** Clicks the one of the views (an entry the page shows in two places) that is on the screen. */
    protected static void clickShown(View screen, int... ids) {
        for (int id : ids) {
            View v = screen.findViewById(id);
            // isShown() also requires every ancestor to be visible, so an entry inside a hidden
            // container is skipped.
            if (v != null && v.isShown()) {
                v.performClick();
                return;
            }
        }
        // Neither of the two places shows the entry, so the screen layout differs from what the
        // tests expect.
        throw new AssertionError("none of the entries is shown");
    }

    /** Texts shown under a view, one a line. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with all of its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no blank line. EditText and Button are TextViews, so their text is
        // collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown row of a list that shows the text. */
    protected static View row(AdapterView<?> list, String text) {
        // getChildCount() counts the rows that are laid out, not the adapter's items. The
        // tall-screen qualifier keeps every row of these lists laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + textOf(list));
    }

    /** Taps the row of a list that shows the text. */
    protected static void tapRow(AdapterView<?> list, String text) {
        View row = row(list, text);
        // The adapter position comes from the view, because a child's index differs from its
        // position once the list scrolls.
        int position = list.getPositionForView(row);
        // performItemClick returns false when no item-click listener is set, so a row that ignores
        // taps fails here.
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
    }

    /** Text of the last toast (utilcode's ToastUtils shows it in its own view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // With no toast yet this returns "", so contains/startsWith checks inside idleUntil keep
        // waiting instead of throwing.
        if (t == null) {
            return "";
        }
        // A toast with its own view is read from that view's texts, and a plain toast from its
        // text.
        return t.getView() != null ? textOf(t.getView()) : ShadowToast.getTextOfLatestToast();
    }
}
