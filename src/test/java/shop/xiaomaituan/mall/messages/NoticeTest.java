/*
 * Opens the official-announcement list from the personal centre and checks its rows, order, dates
 * and detail page against the server's stored notices. notices() is the shared path: it shows the
 * mine tab, taps the announcement entry and follows the started NoticeActivity. The last two tests
 * start NoticeActivity directly to check failure handling, once with the server stopped and once
 * with no network. Each expects the retry view and the same toast.
 */
package shop.xiaomaituan.mall.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.NoticeActivity;
import shop.xiaomaituan.mall.ui.activity.NoticeDetailActivity;
import shop.xiaomaituan.mall.utils.MallUtils;

/** Job: the official announcements, from the personal centre. */
public class NoticeTest extends MessagesCase {

    private NoticeActivity notices() {
        MainActivity main = mine();
        clickShown(main.getWindow().getDecorView(), R.id.tv_mine_notice_top, R.id.tv_mine_notice);
        return follow(main, NoticeActivity.class);
    }

    @Test
    public void announcementsShowAndOneOpensItsPage() {
        NoticeActivity screen = notices();
        ListView list = screen.findViewById(R.id.lv_notice);
        // All three titles are awaited, so the order check below sees the full list.
        idleUntil("announcements", () -> textOf(list).contains("京东频道上线") && textOf(list).contains("提现规则调整公告")
                && textOf(list).contains("双十一活动预告"));
        String text = screenText(screen);
        assertTrue(text, text.contains("官方公告"));
        assertTrue(text, text.contains("提现规则调整公告"));
        assertTrue(text, text.contains("提现最低金额调整为1元, 每次仅可有一笔提现在处理"));
        assertTrue(text, text.contains("双十一活动预告"));
        // newest first
        assertTrue(text, text.indexOf("提现规则调整公告") < text.indexOf("京东频道上线"));

        tapRow(list, "双十一活动预告");
        NoticeDetailActivity page = follow(screen, NoticeDetailActivity.class);
        WebView web = page.findViewById(R.id.wv_h5);
        // The detail screen loads the notice's page in its WebView; this title maps to id 2 in the
        // stored data.
        assertEquals(server.baseUrl() + "h5/notice/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anAnnouncementShowsItsDate() {
        NoticeActivity screen = notices();
        ListView list = screen.findViewById(R.id.lv_notice);
        idleUntil("announcements", () -> textOf(list).contains("提现规则调整公告"));
        // The first stored notice is checked. SimpleDateFormat uses the JVM default time zone, so
        // this matches the row only if both are formatted in that zone.
        long created = server.store().notices().get(0).createTime;
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created));
        String row = textOf(row(list, server.store().notices().get(0).title));
        assertTrue(row, row.contains(date));
    }

    @Test
    public void aFailedLoadDropsTheLoadingDialogAndOffersTheRetry() {
        // Stopping the server before start makes the load fail on the connection while the network
        // still looks available.
        server.stop();
        NoticeActivity screen = start(NoticeActivity.class);
        idleUntil("retry offered", () -> screen.findViewById(R.id.tv_wifi).isShown());
        // The loading dialog is held in a static on MallUtils and must be dismissed after the
        // failure.
        assertFalse(MallUtils.alertDialog.isShowing());
        assertEquals("网络连接超时", toast().trim());
    }

    @Test
    public void withoutANetworkTheScreenOffersARetryThatLoadsOnceItIsBack() {
        // setNetwork returns the previous network, which is kept so it can be restored below.
        NetworkInfo online = setNetwork(null);
        NoticeActivity screen = start(NoticeActivity.class);
        ListView list = screen.findViewById(R.id.lv_notice);
        View retry = screen.findViewById(R.id.tv_wifi);
        // Checked without idling, since the missing network is detected before any request is
        // made.
        assertTrue(retry.isShown());
        assertEquals(View.GONE, list.getVisibility());

        retry.performClick();
        // A retry while still offline shows the same toast and leaves the retry view in place.
        assertEquals("网络连接超时", toast().trim());
        assertTrue(retry.isShown());

        setNetwork(online);
        retry.performClick();
        idleUntil("announcements", () -> textOf(list).contains("提现规则调整公告"));
        // The offline panel ll_wifi must be gone once the announcements load.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_wifi).getVisibility());
    }
}
