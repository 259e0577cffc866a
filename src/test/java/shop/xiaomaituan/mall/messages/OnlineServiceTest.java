/*
 * Checks the online customer service screen reached from the personal centre. service() opens it
 * and waits for both seeded contacts. The tests then check the shown names, account and number,
 * and that tapping a contact puts its number on the clipboard with a confirming toast. They also
 * check that each contact row shows the icon for its contact type.
 */
package shop.xiaomaituan.mall.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.OnlineServiceActivity;

/** Job: online customer service, from the personal centre: the contacts, a tapped one's number copied. */
public class OnlineServiceTest extends MessagesCase {

    private OnlineServiceActivity service() {
        MainActivity main = mine();
        // The service entry exists under two ids; whichever is visible is tapped.
        clickShown(main.getWindow().getDecorView(), R.id.tv_mine_service_top, R.id.tv_mine_service);
        OnlineServiceActivity screen = follow(main, OnlineServiceActivity.class);
        ListView list = screen.findViewById(R.id.lv_onlineservice);
        // Waits for both contacts so every test starts with the full list.
        idleUntil("contacts", () -> textOf(list).contains("售后客服") && textOf(list).contains("客服小麦"));
        return screen;
    }

    @Test
    public void theContactsShowAndATappedOnesNumberIsCopied() {
        OnlineServiceActivity screen = service();
        String text = screenText(screen);
        assertTrue(text, text.contains("在线客服"));
        assertTrue(text, text.contains("客服小麦"));
        assertTrue(text, text.contains("xiaomai_kf01"));
        assertTrue(text, text.contains("800012345"));

        // tapRow clicks through the list's item listener, which must copy that contact's number.
        tapRow(screen.findViewById(R.id.lv_onlineservice), "售后客服");
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the number shown in the after-sales row,
        // with no label or spaces.
        assertEquals("800012345", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast().trim());
    }

    @Test
    public void aQqContactShowsTheQqIconAndAWechatOneTheWechatIcon() {
        OnlineServiceActivity screen = service();
        ListView list = screen.findViewById(R.id.lv_onlineservice);
        ImageView qq = row(list, "售后客服").findViewById(R.id.item_online_iv);
        ImageView wechat = row(list, "客服小麦").findViewById(R.id.item_online_iv);
        // getCreatedFromResId from Robolectric's drawable shadow gives the resource each icon was
        // loaded from, so the check does not depend on how the icon renders.
        assertEquals(R.mipmap.qq_small, shadowOf(qq.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.wc_small, shadowOf(wechat.getDrawable()).getCreatedFromResId());
    }
}
