// Stand-in for zxinglibrary (com.yzq.zxinglibrary), not served by any registry: only the members this app calls.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 扫码页的替身：没有相机解码，启动 Intent 带着 "codedContent" 时直接把它作为扫描结果返回；
 * 否则显示一个输入框，手动输入的内容按 "codedContent" 以 RESULT_OK 返回。
 */
public class CaptureActivity extends Activity {

    private static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra(CODED_CONTENT);
        if (scanned != null) {
            returnResult(scanned);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(this);
        tip.setText("无法使用相机扫码，请输入二维码内容");
        final EditText input = new EditText(this);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult(input.getText().toString().trim());
            }
        });
        root.addView(tip);
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }

    private void returnResult(String content) {
        Intent data = new Intent();
        data.putExtra(CODED_CONTENT, content);
        // Returns RESULT_OK even for empty typed input. The library returns only after a code has
        // been decoded.
        setResult(RESULT_OK, data);
        finish();
    }
}
