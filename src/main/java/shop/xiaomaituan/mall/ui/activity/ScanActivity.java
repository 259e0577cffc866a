package shop.xiaomaituan.mall.ui.activity;

import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * 扫描邀请码 (extra zxingConfig, 结果 extra codedContent)
 */
public class ScanActivity extends CaptureActivity {
}
