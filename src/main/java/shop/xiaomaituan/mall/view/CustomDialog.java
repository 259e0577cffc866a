/*
 * Builds a plain dialog in code with an optional title, an optional message and up to two buttons.
 * The Builder setters only store values. create() assembles a white vertical layout, adds the
 * texts that are non-empty, then a row with the negative button to the left of the positive one,
 * each taking equal width. A click on either button calls its listener, if one was set, with the
 * dialog and the DialogInterface button constant, and then dismisses the dialog.
 */
package shop.xiaomaituan.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题 + 内容 + 两个按钮的对话框，用 Builder 创建
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // 16dp converted to pixels; at density 3.0 this gives 48 px of padding on every side,
            // and the same value separates the button row.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(padding, padding, padding, padding);
            // TextUtils.isEmpty skips both null and empty strings, so an unset title or message
            // adds no view at all.
            if (!TextUtils.isEmpty(title)) {
                layout.addView(text(title, 17, Color.parseColor("#333333")));
            }
            if (!TextUtils.isEmpty(message)) {
                layout.addView(text(message, 15, Color.parseColor("#666666")));
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setPadding(0, padding, 0, 0);
            // Negative is added first, so it sits on the left. A null label leaves that button
            // out, and the remaining button then fills the whole row.
            addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, Color.parseColor("#666666"));
            addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, Color.parseColor("#FF5000"));
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * setTextSize(float) takes sp, so 17 and 15 follow the user's font scale; text is centered
         * in its view.
         */
        private TextView text(String s, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(s);
            view.setTextSize(sp);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        /**
         * A button is left out only when its label is null; an empty label still makes a blank but
         * clickable cell.
         */
        private void addButton(final CustomDialog dialog, LinearLayout buttons, String label,
                               final DialogInterface.OnClickListener listener, final int which, int color) {
            if (label == null) {
                return;
            }
            TextView button = text(label, 15, color);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // Dismissal happens after the listener runs, and also when no listener was
                    // given.
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1 splits the row equally between the buttons present; the height
            // is 44dp in pixels.
            buttons.addView(button, new LinearLayout.LayoutParams(0, (int) (44 * context.getResources().getDisplayMetrics().density), 1));
        }
    }
}
