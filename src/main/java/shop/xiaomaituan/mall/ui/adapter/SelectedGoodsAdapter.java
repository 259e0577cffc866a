/*
 * Backs a list of selected-goods groups: each row shows a title, a collect icon and a nested
 * picture grid of that group's products, filled by SelectedGoodsPicAdapter. Tapping a grid cell
 * opens ProductDetailActivityPdd for that product. Taps on the share text or collect icon go to
 * onClick, which hands them to the two listeners given to the constructor. Those views carry their
 * row position as their tag, so the listener can read it back and, for collecting, call
 * toggleCollected with it to flip the item's state and the icon in place.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.GoodSelectedBean;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.view.GoodsPicGridView;

public class SelectedGoodsAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<GoodSelectedBean.SelectListBean> items;
    private GoodsViewHolder holder;
    private ShareClickListener shareListener;
    private CollectClickListener collectListener;

    /**
     * The items list is held as given and is not copied, so setItems or toggleCollected change
     * what the list shows.
     */
    public SelectedGoodsAdapter(Context context, List<GoodSelectedBean.SelectListBean> items, ShareClickListener shareListener, CollectClickListener collectListener) {
        this.context = context;
        this.items = items;
        this.shareListener = shareListener;
        this.collectListener = collectListener;
    }

    public void setItems(List<GoodSelectedBean.SelectListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 设置收藏或取消收藏
     */
    public void toggleCollected(int id, ListView lv) {
        int visibleFirstPosi = lv.getFirstVisiblePosition();
        int visibleLastPosi = lv.getLastVisiblePosition();

        GoodSelectedBean.SelectListBean goodsBean = new GoodSelectedBean.SelectListBean();
        goodsBean.setDetail(items.get(id).getDetail());
        goodsBean.setGoodId(items.get(id).getGoodId());
        goodsBean.setProducts(items.get(id).getProducts());

        // Only rows on screen have a child view; for example, with first visible 5 and id 7, the
        // row is child 2. Its icon is updated at once because notifyDataSetChanged is not called.
        if (id >= visibleFirstPosi && id <= visibleLastPosi) {
            View view = lv.getChildAt(id - visibleFirstPosi);
            GoodsViewHolder holder = (GoodsViewHolder) view.getTag();
            if (items.get(id).getIsCollected() == 1) {
                goodsBean.setIsCollected(0);
                holder.collectIcon.setBackgroundResource(R.mipmap.product_collect);
            } else {
                goodsBean.setIsCollected(1);
                holder.collectIcon.setBackgroundResource(R.mipmap.product_collected);
            }
        } else {
            if (items.get(id).getIsCollected() == 1) {
                goodsBean.setIsCollected(0);
            } else {
                goodsBean.setIsCollected(1);
            }

        }
        items.set(id, goodsBean);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any view with another id are ignored.
        switch (view.getId()) {
            case R.id.tv_goods_share:
                shareListener.onShareClick(view);
                break;
            case R.id.iv_goods_collect:
                collectListener.onCollectClick(view);
                break;
        }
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

    /**
     * Recycled rows reuse the holder stored in the view's tag, so every field below is set again
     * on each bind to drop the previous row's state.
     */
    @Override
    public View getView(final int i, View v, ViewGroup viewGroup) {
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_goodslv, null);
            holder = new GoodsViewHolder();
            holder.titleText = (TextView) v.findViewById(R.id.tv_goods_title);
            holder.shareText = (TextView) v.findViewById(R.id.tv_goods_share);
            holder.picGrid = (GoodsPicGridView) v.findViewById(R.id.gv_goods_pic);
            holder.collectIcon = (ImageView) v.findViewById(R.id.iv_goods_collect);
            v.setTag(holder);
        } else {
            holder = (GoodsViewHolder) v.getTag();
        }

        holder.titleText.setText(items.get(i).getDetail());
        if (items.get(i).getIsCollected() == 1) {
            holder.collectIcon.setBackgroundResource(R.mipmap.product_collected);
        } else {
            holder.collectIcon.setBackgroundResource(R.mipmap.product_collect);
        }

        // A new grid adapter is built on every bind. The click handler captures position i, so a
        // tap uses the products of the row this view now shows.
        holder.picGrid.setAdapter(new SelectedGoodsPicAdapter(context, items.get(i).getProducts()));
        holder.picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ProductDetailActivityPdd.class);
                // The same product id goes out twice: as a string under productId and as its own
                // type under platformProductId.
                intent.putExtra("productId", "" + items.get(i).getProducts().get(position).getProductId());
                intent.putExtra("platformProductId", items.get(i).getProducts().get(position).getProductId());
                context.startActivity(intent);
            }
        });

        // Tags hold the row position for the share and collect listeners; they must be reset on
        // each bind because the view may have shown another row before.
        holder.shareText.setOnClickListener(this);
        holder.shareText.setTag(i);
        holder.collectIcon.setOnClickListener(this);
        holder.collectIcon.setTag(i);
        return v;
    }

    public interface ShareClickListener {
        void onShareClick(View view);
    }

    public interface CollectClickListener {
        void onCollectClick(View view);
    }

    static class GoodsViewHolder {
        TextView titleText;
        TextView shareText;
        ImageView collectIcon;
        GoodsPicGridView picGrid;
    }
}
