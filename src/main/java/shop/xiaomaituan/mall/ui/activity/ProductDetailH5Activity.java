/*
 * Shows a product H5 page with an extra visible button that closes the page with result code 6005
 * for the caller to handle.
 */
package shop.xiaomaituan.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import shop.xiaomaituan.mall.R;

/**
 * 拼多多商品详情H5, "立即领券" 返回 6005 (ProductDetailFragmentPdd 领券)
 */
public class ProductDetailH5Activity extends PublicH5Activity {

    @Override
    public void initViews() {
        // super.initViews must run first because it sets up the layout and the web view.
        super.initViews();
        TextView tvButton = (TextView) findViewById(R.id.tv_h5_button);
        tvButton.setText("立即领券");
        tvButton.setVisibility(View.VISIBLE);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(6005);
                finish();
            }
        });
    }
}
