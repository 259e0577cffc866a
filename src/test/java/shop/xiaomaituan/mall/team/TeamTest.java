package shop.xiaomaituan.mall.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.product.MemberTestCase;
import shop.xiaomaituan.mall.ui.activity.GaroupDetailActivity;
import shop.xiaomaituan.mall.ui.activity.InvitationFriendActivity;
import shop.xiaomaituan.mall.ui.activity.MemberActivity;

/** Jobs: my team and a member's contribution, invite friends (issue 14). */
public class TeamTest extends MemberTestCase {

    @Test
    public void myTeamAndAMembersContribution() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.tv_svip_number).performClick();
        MemberActivity team = follow(main, MemberActivity.class);
        ListView list = team.findViewById(R.id.lv_member);
        idleUntil("direct members", () -> rows(list).contains("小丽") && rows(list).contains("阿强"));
        assertTrue(screenText(team), screenText(team).contains("直属团队:2     团队会员:1"));
        assertFalse(rows(list), rows(list).contains("阿美"));

        // a direct member's contribution
        int position = -1;
        for (int i = 1; i < list.getAdapter().getCount() && position < 0; i++) {
            if (collectText(list.getAdapter().getView(i, null, list)).contains("小丽")) {
                position = i;
            }
        }
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        GaroupDetailActivity member = follow(team, GaroupDetailActivity.class);
        assertEquals("10002", member.getIntent().getStringExtra("memberId"));
        ListView orders = member.findViewById(R.id.lv_list);
        idleUntil("member's orders", () -> rows(orders).contains("TB20240001011"));
        assertTrue(screenText(member), screenText(member).contains("小丽") && screenText(member).contains("团队收入"));

        // the second-level members
        team.findViewById(R.id.tv_member_second).performClick();
        idleUntil("team members", () -> rows(list).contains("阿美") && !rows(list).contains("阿强"));
    }

    @Test
    public void inviteFriendsShowsTheCodeAndARealQrCode() throws Exception {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.tv_svip_invad).performClick();
        InvitationFriendActivity invite = follow(main, InvitationFriendActivity.class);
        View pager = invite.findViewById(R.id.vp_invitation);
        idleUntil("poster with the code", () -> pager.findViewById(R.id.item_invi_code) != null
                && ((ImageView) pager.findViewById(R.id.item_invi_code)).getDrawable() != null);
        assertTrue(screenText(invite), screenText(invite).contains("XIAOMAI"));

        Bitmap qr = ((BitmapDrawable) ((ImageView) pager.findViewById(R.id.item_invi_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(server.baseUrl() + "h5/invite?code=XIAOMAI", content);

        // copy the invitation text
        invite.findViewById(R.id.tv_invitation_copy).performClick();
        assertTrue(clipboard(), clipboard().contains("【XIAOMAI】"));

        // share the poster to WeChat: the share is recorded
        installApp("com.tencent.mm");
        invite.findViewById(R.id.tv_invitation_share).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_sharewechat_dialog).performClick();
        idleUntil("share recorded", () -> server.store().shareRecords(PHONE).size() == 1);
    }
}
