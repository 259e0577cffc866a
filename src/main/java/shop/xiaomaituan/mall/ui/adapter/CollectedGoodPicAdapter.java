/*
 * Feeds the picture grid inside each collected-entry row, with one cell per product showing its
 * image and coupon text. The product list is fixed at construction, and CollectedGoodAdapter
 * builds a new instance each time it binds a row.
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
import shop.xiaomaituan.mall.bean.callback.MyCollectedGoodBean;
import shop.xiaomaituan.mall.utils.ImageLoader;

/**
 * 描述：选品中的商品图片网格
 */
public class CollectedGoodPicAdapter extends BaseAdapter {
    private Context context;
    private List<MyCollectedGoodBean.SelectListBean.ProductsBean> productList;
    private PicViewHolder holder;

    public CollectedGoodPicAdapter(Context context, List<MyCollectedGoodBean.SelectListBean.ProductsBean> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // New cells are inflated and their views cached in a holder kept as the tag; recycled
        // cells reuse that holder.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goodspicgv,null);
            holder = new PicViewHolder();
            holder.picture = (ImageView)convertView.findViewById(R.id.iv_goods_gv_item);
            holder.couponText = (TextView)convertView.findViewById(R.id.tv_goods_gv_item);
            convertView.setTag(holder);
        }else{
            holder = (PicViewHolder) convertView.getTag();
        }

        // Loads the product picture through the app's ImageLoader, passing the select_picture
        // mipmap in both trailing drawable arguments.
        ImageLoader.loadImage(context,productList.get(position).getPicUrl(),holder.picture,R.mipmap.select_picture,R.mipmap.select_picture);
        // The coupon value is appended after a fixed prefix, so a coupon of 5 shows 领券¥5.
        holder.couponText.setText("领券¥"+productList.get(position).getCoupon());
        return convertView;
    }

    static class PicViewHolder{
        ImageView picture;//商品小图
        TextView couponText;
    }
}
