/*
 * Checks that a Taobao item link placed on the clipboard before start-up makes the app show a
 * product dialog with the product's title. It also checks that the dialog's detail button starts
 * ProductDetailActivityTb with the server's product id, and that the detail screen shows the same
 * title.
 */
package shop.xiaomaituan.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;

/** Job 1: a product link copied elsewhere is recognised when the app comes up, and its dialog opens the detail. */
public class ClipboardTest extends MallTestCase {

    @Test
    public void aCopiedTaobaoLinkOpensTheProductDialogThenItsDetail() {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", "看看这个 https://item.taobao.com/item.htm?id=600100000001"));
        // Puts agreement = "1" in SPUtils before MainActivity starts, so the app already sees it
        // set when it comes up.
        SPUtils.getInstance().put("agreement", "1");
        MainActivity main = start(MainActivity.class);
        // Lets 600 ms of looper time pass, then waits for the product dialog, which depends on the
        // server's answer from another thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idleUntil("product dialog", () -> SealsApplication.productDialog != null);
        // If the update dialog came up as well, it is closed through its close button before the
        // product dialog is checked.
        if (SealsApplication.updateDialog != null && SealsApplication.updateDialog.isShowing()) {
            SealsApplication.updateDialog.findViewById(R.id.tv_updata_close).performClick();
        }
        AlertDialog dialog = SealsApplication.productDialog;
        idleUntil("product dialog shown", dialog::isShowing);
        assertEquals("春秋新款宽松针织开衫女", ((TextView) dialog.findViewById(R.id.tv_updata_title)).getText().toString());

        dialog.findViewById(R.id.iv_checkdetail).performClick();
        // getNextStartedActivity also takes the intent off the shadow's queue; start then launches
        // it as the system would.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivityTb.class.getName(), next.getComponent().getClassName());
        // The extra is not the link's id 600100000001 but the server's product id 1001.
        assertEquals("1001", next.getStringExtra("productId"));
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class, next);
        idleUntil("detail", () -> screenText(detail).contains("春秋新款宽松针织开衫女"));
    }
}
