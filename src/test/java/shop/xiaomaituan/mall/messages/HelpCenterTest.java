/*
 * Drives the help centre from the personal centre tab and checks it from both sides. The help
 * screen's WebView must load the server's help page. That page, fetched directly over HTTP, must
 * contain a known question and exactly four links. Handing the second link to the WebView's client
 * must open an AgreeServiceActivity that loads the same URL. fetch exists because Robolectric's
 * WebView shadow only records which URL was loaded and renders nothing, so the page text has to be
 * read separately.
 */
package shop.xiaomaituan.mall.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.AgreeServiceActivity;
import shop.xiaomaituan.mall.ui.activity.HelperCenterActivity;

/** Job: the help centre, from the personal centre: its page lists the help items, a tapped item opens its page. */
public class HelpCenterTest extends MessagesCase {

    /** What the WebView gets for the url: the page's text. */
    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; each pass appends up
            // to 4096 bytes.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever the response headers say, so the Chinese
            // texts compare equal to the Java literals.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theHelpPageListsTheItemsAndATappedItemOpensItsPage() throws Exception {
        MainActivity main = mine();
        // tv_mine_help_top is tried before tv_mine_help; the first one visible is tapped, and if
        // neither is visible the test fails.
        clickShown(main.getWindow().getDecorView(), R.id.tv_mine_help_top, R.id.tv_mine_help);
        HelperCenterActivity screen = follow(main, HelperCenterActivity.class);
        WebView web = screen.findViewById(R.id.wv_helpcenter);
        // The page loads asynchronously, so the test waits until any URL has been recorded.
        idleUntil("the help page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(screenText(screen).contains("帮助中心"));
        String helpUrl = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/help", helpUrl);

        String page = fetch(helpUrl);
        assertTrue(page, page.contains("佣金什么时候到账?"));
        List<String> links = new ArrayList<>();
        // Only double-quoted href values are captured; single-quoted or unquoted ones would not be
        // counted toward the four below.
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        while (m.find()) {
            links.add(m.group(1));
        }
        assertEquals(4, links.size());

        // the user taps the second item: the WebView asks its client before following the link
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.get(1)));
        AgreeServiceActivity item = follow(screen, AgreeServiceActivity.class);
        WebView itemWeb = item.findViewById(R.id.wv_h5);
        assertEquals(links.get(1), shadowOf(itemWeb).getLastLoadedUrl());
        // The item page itself must carry the settlement answer, fetched the same way as the list
        // page.
        assertTrue(fetch(links.get(1)).contains("次月25日结算到余额"));
    }
}
