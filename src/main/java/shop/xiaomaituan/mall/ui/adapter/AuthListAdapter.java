/*
 * Lists authorized accounts, one row per entry showing only the nickname. The adapter keeps the
 * list reference it was given, so changes to that list appear after a refresh.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.TaobaoAuthBean;

/**
 * 已授权的淘宝账号
 */
public class AuthListAdapter extends BaseAdapter {
    private Context context;
    private List<TaobaoAuthBean.PurchaseAuthListBean> auths;

    public AuthListAdapter(Context context, List<TaobaoAuthBean.PurchaseAuthListBean> auths) {
        this.context = context;
        this.auths = auths;
    }

    @Override
    public int getCount() {
        // auths must not be null, because no check is made.
        return auths.size();
    }

    @Override
    public Object getItem(int position) {
        return auths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated once and reused through convertView. Inflating with a null parent
            // drops any layout params set on the row root in XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_authlist, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_auth_nickname_item)).setText(auths.get(position).getTaobaoNickName());
        return convertView;
    }
}
