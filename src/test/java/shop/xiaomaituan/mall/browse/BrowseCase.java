package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.xiaomaituan.mall.MallTestCase;

/** Steps shared by the browsing and search tests: a tall screen so that list rows under the home headers are laid out. */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class BrowseCase extends MallTestCase {

    /** The view of MainActivity's tab fragment (tag "tab" + index). */
    protected static View tab(FragmentActivity main, int index) {
        // Fails with the tab index if the fragment or its view is missing, instead of throwing a
        // NullPointerException later.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
        assertTrue("tab " + index + " not created", f != null && f.getView() != null);
        return f.getView();
    }

    /** Texts shown under a view, one a line. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden and gone subtrees are skipped, so text on inactive pages or collapsed panels
        // never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView adds no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the row of a ListView/GridView that shows the text. */
    protected static void tapRow(AdapterView<?> list, String text) {
        // Only rows that are currently laid out as children are searched. A row scrolled off
        // screen is not found, which is why the screen is tall.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textOf(row).contains(text)) {
                // The adapter position can differ from the child index once the list has scrolled
                // or has header rows.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + textOf(list));
    }

    /** Taps the item of a RecyclerView that shows the text. */
    protected static void tapItem(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                // The click goes to the item view itself, so the listener set on that view fires.
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item shows " + text + " in\n" + textOf(list));
    }

    /** Text of the last toast (utilcode's ToastUtils shows it in its own view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        // A toast with its own view has no plain text, so its text is read from the view.
        return t.getView() != null ? textOf(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** The shown view with the id under root (tabs and pages reuse ids). */
    protected static View visible(View root, int id) {
        // Collects every match because tabs and pages reuse ids. The first match that is on screen
        // wins.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        find(root, id, found);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + id);
    }

    private static void find(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                find(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Waits until the activity has started the expected screen (other intents, e.g. permission requests, are skipped). */
    protected static Intent awaitStarted(android.app.Activity from, Class<?> expected) {
        final Intent[] found = new Intent[1];
        // Each poll drains the queue of started intents. Intents for other activities are consumed
        // and dropped.
        idleUntil(expected.getSimpleName() + " started", () -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // found is an array so the lambda can set it.
        return found[0];
    }
}
