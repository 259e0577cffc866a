package shop.xiaomaituan.mall.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import shop.xiaomaituan.mall.MallTestCase;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;

/** Steps shared by the account, personal-centre and message tests. */
public abstract class AccountCase extends MallTestCase {

    @Before
    public void loggedOut() {
        SealsApplication.clearLoginInfo();
    }

    /** Types into a field as a user does (the field gets the focus first; Robolectric tracks the activity's focus itself). */
    protected static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Text of the last toast (utilcode's ToastUtils shows it in its own view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        return t.getView() != null ? textOf(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** Texts shown under a view, one a line. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Hands the screen that asked for it the result another screen finished with, as the system does. */
    protected static void returnResult(Activity from, Intent request, Activity finished) {
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The fragment an activity hosts in its container. */
    protected static Fragment hosted(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** WeChat counts as installed (MallUtils.isWeChatInstalled looks for its package). */
    protected static void installWechat(Activity screen) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(wechat);
    }

    /**
     * The WeChat profile reaching the screen's Umeng auth listener (its field {@code fieldName}), as Umeng hands it over
     * after the user agreed in WeChat; the share stand-in itself can only answer "not installed".
     */
    protected static void wechatAgrees(Object screenFragment, String fieldName, String openId, String unionId, String name) {
        try {
            Field f = screenFragment.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            Map<String, String> profile = new HashMap<>();
            profile.put("openid", openId);
            profile.put("unionid", unionId);
            profile.put("iconurl", "http://127.0.0.1/img/head/default.png");
            profile.put("name", name);
            ((UMAuthListener) f.get(screenFragment)).onComplete(SHARE_MEDIA.WEIXIN, UMAuthListener.ACTION_GET_PROFILE, profile);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
