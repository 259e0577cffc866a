/*
 * Checks the invite-friends screen: each poster in its pager must show the member's invite code
 * and a QR code that decodes to the invite URL on the test server, and the rule web view must load
 * that same URL. Copying puts the bracketed code on the clipboard, and sharing through the dialog
 * records a share in the backend store. decodeQr reads a poster's bitmap back through the zxing QR
 * reader, and poster() waits for the pager to fill before returning its first attached page.
 * Further cases cover an ordinary member's own code, a share without the app installed, and a
 * visitor sent to login.
 */
package shop.xiaomaituan.mall.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shop.xiaomaituan.backend.Store;
import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.InvitationFriendActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Job: invite friends — my invite code on posters with a QR code, copy the invitation, share a poster. */
public class InvitationTest extends TeamCase {

    /** What the QR code of a poster carries (decoded with zxing core). */
    static String decodeQr(ImageView code) {
        // The cast expects a BitmapDrawable; any other drawable fails here with
        // ClassCastException, not with the assertion below.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // getPixels fills ARGB ints row by row with stride w, the layout RGBLuminanceSource reads;
        // a 300 by 300 code gives 90000 entries.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // TRY_HARDER makes zxing spend more time looking for the code, which helps with a
            // small or scaled poster image.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Any decode exception becomes an assertion failure that keeps the cause.
            throw new AssertionError("no QR code on the poster", e);
        }
    }

    /** The poster on screen once the stand-in answered. */
    static View poster(Activity invitation) {
        ViewPager posters = invitation.findViewById(R.id.vp_invitation);
        // Both conditions are checked, so the returned child exists and the adapter can be queried
        // for its count.
        idleUntil("posters", () -> posters.getChildCount() > 0 && posters.getAdapter() != null);
        // Child 0 is the first attached page, which is not necessarily adapter position 0 once the
        // pager has moved.
        return posters.getChildAt(0);
    }

    @Test
    public void invitationShowsMyCodeWithItsQrCodeAndRecordsTheShare() {
        MainActivity main = mine(PHONE, "123456");
        main.findViewById(R.id.tv_svip_invad).performClick();
        InvitationFriendActivity invitation = await(main, InvitationFriendActivity.class);
        View poster = poster(invitation);
        // The QR code and the rule page must both carry this URL, built from the test server's
        // base address and the member's code.
        String inviteUrl = server.baseUrl() + "h5/invite?code=XIAOMAI";

        // Three posters are expected in the pager.
        assertEquals(3, ((ViewPager) invitation.findViewById(R.id.vp_invitation)).getAdapter().getCount());
        assertEquals("XIAOMAI", ((TextView) poster.findViewById(R.id.item_invi_tv_code)).getText().toString());
        assertEquals(inviteUrl, decodeQr(poster.findViewById(R.id.item_invi_code)));
        assertEquals(inviteUrl, shadowOf((WebView) invitation.findViewById(R.id.wv_invitation_rule)).getLastLoadedUrl());

        invitation.findViewById(R.id.tv_invitation_copy).performClick();
        assertTrue(clipboard(), clipboard().contains("【XIAOMAI】"));
        assertEquals("复制成功", toast().trim());

        installApp("com.tencent.mm");
        invitation.findViewById(R.id.tv_invitation_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.iv_sharewechat_dialog).performClick();
        // Sharing is recorded asynchronously, so the test waits until the store holds a record for
        // the member.
        idleUntil("share recorded", () -> !server.store().shareRecords(PHONE).isEmpty());
        Store.ShareRecord record = server.store().shareRecords(PHONE).get(0);
        // Both fields are compared as strings, the way the store keeps them.
        assertEquals("2", record.clientType);
        assertEquals("1", record.shareType);
    }

    @Test
    public void anOrdinaryMembersPosterCarriesHisOwnCode() {
        // The result of mine() is unused; it logs the ordinary member in, and the screen is then
        // started directly.
        mine("13800000002", "654321");
        InvitationFriendActivity invitation = start(InvitationFriendActivity.class);
        View poster = poster(invitation);
        assertEquals("XM0002", ((TextView) poster.findViewById(R.id.item_invi_tv_code)).getText().toString());
        assertEquals(server.baseUrl() + "h5/invite?code=XM0002", decodeQr(poster.findViewById(R.id.item_invi_code)));
    }

    @Test
    public void sharingWithoutWeChatRecordsNothing() {
        login(PHONE, "123456");
        InvitationFriendActivity invitation = start(InvitationFriendActivity.class);
        poster(invitation);
        invitation.findViewById(R.id.tv_invitation_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_sharewechat_dialog).performClick();
        idle();
        // Without the package installed, this toast must appear and the store must hold no share
        // record.
        assertEquals("您还没有安装微信", toast().trim());
        assertTrue(server.store().shareRecords(PHONE).isEmpty());
    }

    @Test
    public void aVisitorIsSentToLogin() {
        MainActivity main = start(MainActivity.class);
        // A visitor reaches the invite button through the mine tab; idle() lets the tab finish
        // switching before the button is clicked.
        main.findViewById(R.id.tab_mine).performClick();
        idle();
        main.findViewById(R.id.tv_svip_invad_top).performClick();
        await(main, UserLoginActivity.class);
    }
}
