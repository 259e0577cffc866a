/*
 * Binds a list of collected selection entries to list rows. Each row shows a detail text, a
 * collect icon, a share text and a nested picture grid filled by CollectedGoodPicAdapter. Clicks
 * on the share text and the collect icon go through this adapter's onClick to the two listeners
 * passed to the constructor, with the row position stored as the clicked view's tag so the
 * listener can read it back. Tapping a grid picture opens ProductDetailActivityPdd for that
 * product. toggleCollected flips an entry's collected flag by replacing the entry with a new bean,
 * and updates its icon directly when the row is on screen.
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
import shop.xiaomaituan.mall.bean.callback.MyCollectedGoodBean;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.view.GoodsPicGridView;

/**
 * 描述：我的-选品的adapter
 */
public class CollectedGoodAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Reassigned on every getView call, so it only holds the holder of the row being bound at that
     * moment.
     */
    private GoodViewHolder holder;

    private List<MyCollectedGoodBean.SelectListBean> collectedList;
    private ShareClickListener shareListener;
    private CollectClickListener collectListener;

    @Override
    public void onClick(View v) {
        // Dispatches by view id and ignores any other id; the position tag set in getView travels
        // with the view to the listener.
        switch (v.getId()){
            case R.id.tv_goods_share:
                shareListener.onShareClick(v);
                break;
            case R.id.iv_goods_collect:
                collectListener.onCollectClick(v);
                break;
        }
    }

    /**
     * 分享按钮点击接口
     */
    public interface ShareClickListener {
        void onShareClick(View v);
    }

    /**
     * 收藏按钮点击接口
     */
    public interface CollectClickListener {
        void onCollectClick(View v);
    }

    public CollectedGoodAdapter(Context context, List<MyCollectedGoodBean.SelectListBean> collectedList,ShareClickListener shareListener,CollectClickListener collectListener ) {
        this.context = context;
        this.collectedList = collectedList;
        this.shareListener = shareListener;
        this.collectListener = collectListener;
    }

    /**
     * 刷新数据
     * @param collectedList
     */
    public void setCollectedList(List<MyCollectedGoodBean.SelectListBean> collectedList) {
        // Swaps the whole backing list reference, then asks the ListView to rebind its visible
        // rows.
        this.collectedList = collectedList;
        notifyDataSetChanged();
    }

    /**
     * 切换单个item的收藏状态
     * @param position
     * @param listView
     */
    public void toggleCollected(int position,ListView listView) {
        // The ListView only has child views for rows between the first and last visible positions,
        // so the child index is the position minus the first visible one; for example, first
        // visible 3 and position 5 gives child 2.
        int visiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // Builds a replacement bean from the old entry's detail, good id and product list; the
        // flipped flag is set on it below.
        MyCollectedGoodBean.SelectListBean selectListBean = new MyCollectedGoodBean.SelectListBean();
        selectListBean.setDetail(collectedList.get(position).getDetail());
        selectListBean.setGoodId(collectedList.get(position).getGoodId());
        selectListBean.setProducts(collectedList.get(position).getProducts());
        if(position>=visiblePosition&&position<=lastVisiblePosition){
            View view = listView.getChildAt(position - visiblePosition);
            GoodViewHolder itemHolder = (GoodViewHolder) view.getTag();
            if(collectedList.get(position).getIsCollected() == 1){
                //已收藏
                selectListBean.setIsCollected(0);
                // Changing the icon here shows the new state at once without notifyDataSetChanged;
                // flag 0 gets the same icon getView uses for an uncollected entry.
                itemHolder.collectIcon.setBackgroundResource(R.mipmap.product_collect);//取消收藏
            }else {
                //未收藏
                selectListBean.setIsCollected(1);
                itemHolder.collectIcon.setBackgroundResource(R.mipmap.product_collected);//收藏
            }
        }else{
            // Off-screen rows only need the data change, because getView draws the matching icon
            // when the row scrolls back into view.
            if(collectedList.get(position).getIsCollected() == 1){
                //已收藏
                selectListBean.setIsCollected(0);
            }else {
                //未收藏
                selectListBean.setIsCollected(1);
            }
        }
        // Replacing at the same index keeps the positions stored in view tags pointing at this
        // entry.
        collectedList.set(position,selectListBean );
    }

    @Override
    public int getCount() {
        return collectedList.size();
    }

    @Override
    public Object getItem(int position) {
        return collectedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the list index, so ids change when entries are added or removed.
        return position;
    }

    //Item样式
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated and has its views looked up; a recycled row reuses the holder
        // kept in its tag.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goodslv, null);
            holder = new GoodViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_goods_title);
            holder.shareText = (TextView) convertView.findViewById(R.id.tv_goods_share);
            holder.picGrid = (GoodsPicGridView) convertView.findViewById(R.id.gv_goods_pic);
            holder.collectIcon = (ImageView) convertView.findViewById(R.id.iv_goods_collect);
            convertView.setTag(holder);
        }else{
            holder = (GoodViewHolder) convertView.getTag();
        }

        holder.titleText.setText(collectedList.get(position).getDetail());

        // A flag of 1 means collected, and any other value shows the uncollected icon.
        if(collectedList.get(position).getIsCollected() == 1){
            holder.collectIcon.setBackgroundResource(R.mipmap.product_collected);//已收藏
        }else {
            holder.collectIcon.setBackgroundResource(R.mipmap.product_collect);//未收藏
        }
        // A new picture adapter is created on every bind, so a recycled row always shows this
        // entry's products.
        holder.picGrid.setAdapter(new CollectedGoodPicAdapter(context,collectedList.get(position).getProducts()));
        //点击跳转到商品详情页
        holder.picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                Intent intentDetail = new Intent(context, ProductDetailActivityPdd.class);
                // The outer position picks the entry and position2 picks the product in the grid;
                // the id goes in as a String under productId and in its own type under
                // platformProductId.
                intentDetail.putExtra("productId",""+collectedList.get(position).getProducts().get(position2).getId());
                intentDetail.putExtra("platformProductId",collectedList.get(position).getProducts().get(position2).getId());
                context.startActivity(intentDetail);
            }
        });
        holder.shareText.setOnClickListener(this);
        // Tags are reset on each bind so that recycled views report their current position to
        // onClick.
        holder.shareText.setTag(position);
        holder.collectIcon.setOnClickListener(this);
        holder.collectIcon.setTag(position);
        return convertView;
    }

    static class GoodViewHolder{
        TextView titleText;
        TextView shareText;
        GoodsPicGridView picGrid;
        ImageView collectIcon;


    }
}
