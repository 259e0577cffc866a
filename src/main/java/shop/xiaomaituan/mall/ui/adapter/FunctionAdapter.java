/*
 * Fills a grid of function entries, each an image from picUrl above a name. All cells share one
 * pixel size and one text colour; setTextColor can change the colour later and redraws the visible
 * cells.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.FirstPageBean;
import shop.xiaomaituan.mall.utils.ImageLoader;

/**
 * 描述：淘宝首页功能入口（九宫格）
 */
public class FunctionAdapter extends BaseAdapter {
    private Context context;
    private List<FirstPageBean.FunctionListBean> functions;
    /**
     * width and height are pixel values passed to AbsListView.LayoutParams.
     */
    private int width;
    private int height;
    private int textColor;

    public FunctionAdapter(Context context, List<FirstPageBean.FunctionListBean> functions, int width, int height, int textColor) {
        this.context = context;
        this.functions = functions;
        this.width = width;
        this.height = height;
        this.textColor = textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // notifyDataSetChanged makes the grid call getView again, so existing cells pick up the
        // new colour.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // functions must not be null, because no check is made.
        return functions.size();
    }

    @Override
    public Object getItem(int position) {
        return functions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sealstypegv, parent, false);
            // The size is applied only when a cell is first inflated, and reused cells keep it.
            // For example, with 180 and 200 every cell is 180 x 200 px, whatever the XML says.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
        }
        ImageView picture = (ImageView) convertView.findViewById(R.id.iv_sealstype_item);
        TextView name = (TextView) convertView.findViewById(R.id.tv_sealstype_item);
        // The same small_picture resource is shown while the image loads and also if loading
        // fails.
        ImageLoader.loadImage(context, functions.get(position).getPicUrl(), picture, R.mipmap.small_picture, R.mipmap.small_picture);
        name.setText(functions.get(position).getName());
        name.setTextColor(textColor);
        return convertView;
    }
}
