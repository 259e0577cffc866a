/*
 * A loading dialog built in code: a centered vertical panel of translucent black holding an icon
 * above a white message. Callers set the icon and text after construction. The window background
 * is made transparent so only the panel shows.
 */
package shop.xiaomaituan.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载中对话框：图标 + 文字
 */
public class LoadingDialog extends Dialog {

    private final ImageView iconView;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // An alpha of 0xCC is 204 of 255, about 80% opaque black.
        layout.setBackgroundColor(0xCC000000);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // Half the panel padding separates the text from the icon above it.
        messageView.setPadding(0, padding / 2, 0, 0);
        layout.addView(iconView);
        layout.addView(messageView);
        setContentView(layout);
        // getWindow() may return null, hence the check before changing the background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
