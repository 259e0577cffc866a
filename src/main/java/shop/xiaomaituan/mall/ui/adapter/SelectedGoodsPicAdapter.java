/*
 * Fills a product picture grid: each cell loads the product's picture through ImageLoader, using
 * select_picture in both image slots, and shows its coupon value after the prefix 领券¥. Cell views
 * are reused through a holder stored in each view's tag.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.GoodSelectedBean;
import shop.xiaomaituan.mall.utils.ImageLoader;

public class SelectedGoodsPicAdapter extends BaseAdapter{

    private Context context;
    private List<GoodSelectedBean.SelectListBean.ProductsBean> items;
    private PicViewHolder holder;


    /**
     * The list is held as given, so later changes to it show up on the next layout.
     */
    public SelectedGoodsPicAdapter(Context context, List<GoodSelectedBean.SelectListBean.ProductsBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_goodspicgv, null);
            holder = new PicViewHolder();
            holder.image = (ImageView) v.findViewById(R.id.iv_goods_gv_item);
            holder.couponText = (TextView) v.findViewById(R.id.tv_goods_gv_item);

            v.setTag(holder);
        } else {
            holder = (PicViewHolder) v.getTag();
        }

        ImageLoader.loadImage(context,items.get(i).getPicUrl(), holder.image,R.mipmap.select_picture,R.mipmap.select_picture);
        // The coupon value is joined as text after the prefix, so a coupon of 5 shows as 领券¥5.
        holder.couponText.setText("领券¥"+items.get(i).getCoupon());

        return v;
    }

    static class PicViewHolder{
        ImageView image;
        TextView couponText;
    }
}
