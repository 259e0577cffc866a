/*
 * Binds community posts to RecyclerView cards, choosing one of two layouts per item. An item with
 * neither a discount price nor a share amount is shown as a picture post; otherwise it is shown as
 * a product post with shop, price and earning rows. onCreateViewHolder and onBindViewHolder only
 * delegate to inflateViewHolder and bindItem. Taps on the card's buttons and images go to an
 * ItemActionListener set through setItemClickListener, each call carrying the position captured at
 * bind time. setItems swaps the backing list and refreshes every row.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.CommunityDetailBean;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.RoundImageView;
import shop.xiaomaituan.mall.view.ScaleImageView;

public class CommunityDetailAdapter extends RecyclerView.Adapter<CommunityDetailAdapter.CommunityViewHolder> {
    /**
     * Stays null until setItemClickListener is called; the click handlers call it without a check,
     * so it must be set before a bound row can be tapped.
     */
    private ItemActionListener listener = null;

    private Context context;
    private List<CommunityDetailBean> items;

    public void setItemClickListener(ItemActionListener listener){
        this.listener = listener;
    }

    public CommunityDetailAdapter(Context context, List<CommunityDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public CommunityViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_detail, parent, false);
        return new CommunityViewHolder(view);
    }

    /**
     * Fills the shared texts and images first, then picks the layout. Holders are recycled, so
     * each branch sets the visibility of both layouts' views explicitly and a row never keeps the
     * state of the item it showed before.
     */
    public void bindItem(@NonNull final CommunityViewHolder holder, final int position) {

        holder.contentText.setText(items.get(position).getContent());
        holder.nameText.setText(items.get(position).getUserName());
        // Whatever type getReleaseTime returns is turned into its string form before formatting.
        holder.timeText.setText(MallUtils.formatTimestamp(""+items.get(position).getReleaseTime()));
        holder.earnText.setText("预估赚"+"\u00a5"+items.get(position).getShareMoney());
        holder.priceText.setText("\u00a5"+items.get(position).getDiscountPrice());
        // Concatenating with an empty string turns the share count into text; passing a bare int
        // to setText would be read as a string resource id.
        holder.shareCountText.setText(""+items.get(position).getShareNum());
        holder.replyText.setText(items.get(position).getComment());
        ImageLoader.loadImage(context, items.get(position).getHeadPortrait(), holder.headImage, R.mipmap.small_picture, R.mipmap.small_picture);

        // The same picture URL feeds both the picture-post image and the product image; only one
        // of them stays visible after the branch below.
        ImageLoader.loadImage(context, items.get(position).getPicUrl(), holder.contentImage, R.color.bg_type_view0, R.color.bg_type_view0);

        ImageLoader.loadImage(context, items.get(position).getPicUrl(), holder.productImage, R.color.bg_type_view0, R.color.bg_type_view0);
        // The reply bubble and its pointer triangle appear together, and only when the item has a
        // comment.
        if (MallUtils.isEmptyOrNullString(items.get(position).getComment())) {
            holder.replyLayout.setVisibility(View.GONE);
            holder.triangleImage.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.triangleImage.setVisibility(View.VISIBLE);
        }

        // Both amounts empty marks a picture post; if either one is present, the item is shown as
        // a product.
        if (MallUtils.isEmptyOrNullString(items.get(position).getDiscountPrice()) && MallUtils.isEmptyOrNullString(items.get(position).getShareMoney())){
            holder.imageLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.copyText.setVisibility(View.VISIBLE);

            holder.contentImage.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.VISIBLE);

            // Sets a 120dp square before the bitmap arrives, so a recycled row does not keep the
            // previous item's size while the image loads.
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ConvertUtils.dp2px(120),ConvertUtils.dp2px(120));
            holder.contentImage.setLayoutParams(linearParams);
            // Size the views to the loaded bitmap, 120dp wide and at most 213dp high
            Glide.with(context).load(items.get(position).getPicUrl())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                            int pictureWidth = bitmap.getWidth();//获取宽
                            int pictureHeight = bitmap.getHeight();//获取高
                            // The raw bitmap height in pixels is compared with 213dp converted to
                            // pixels. At a density of 3 the limit is 639px and the width is 360px:
                            // a 400x300 bitmap gives a box 360*300/400 = 270px high, while a
                            // 600x900 bitmap exceeds the limit and the box is capped at 639px.
                            if (pictureHeight > ConvertUtils.dp2px(213)) {
                                pictureHeight = ConvertUtils.dp2px(213);
                            } else {
                                // Multiplying before dividing keeps integer precision; the result
                                // keeps the bitmap's aspect ratio at the 120dp width.
                                pictureHeight = ConvertUtils.dp2px(120) * pictureHeight / pictureWidth;
                            }
                            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ConvertUtils.dp2px(120), pictureHeight);
                            holder.contentInnerLayout.setLayoutParams(linearParams);
                            int pictureHeight2 = bitmap.getHeight();//获取高
                            // The image follows the same test: a tall bitmap wraps its content
                            // with its width held to 120dp inside the capped box, and a short one
                            // gets the exact scaled height.
                            if (pictureHeight2 > ConvertUtils.dp2px(213)) {
                                pictureHeight2 = LinearLayout.LayoutParams.WRAP_CONTENT;
                                LinearLayout.LayoutParams linearParams2 =new LinearLayout.LayoutParams(ConvertUtils.dp2px(120), pictureHeight2);
                                holder.contentImage.setLayoutParams(linearParams2);
                                holder.contentImage.setMaxWidth(ConvertUtils.dp2px(120));
                            } else {
                                pictureHeight2 = ConvertUtils.dp2px(120) * pictureHeight2 / pictureWidth;
                                LinearLayout.LayoutParams linearParams2 =new LinearLayout.LayoutParams(ConvertUtils.dp2px(120), pictureHeight2);
                                holder.contentImage.setLayoutParams(linearParams2);
                            }
                        }
                    });
            holder.contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, not read again when the tap
                    // happens.
                    listener.onPictureClick(v, position);
                }
            });
            // In a picture post the share count reports onShareCountClick; the product branch
            // rebinds the same view to onDetailClick.
            holder.shareCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareCountClick(v, position);
                }
            });
            holder.shopDetailLayout.setVisibility(View.GONE);
        }else {
            holder.shopDetailLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.copyText.setVisibility(View.VISIBLE);


            holder.contentImage.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            // The product image gets its click handler only in this branch, where it is visible.
            holder.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProductImageClick(v, position);
                }
            });
            holder.shareCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetailClick(v, position);
                }
            });
            holder.shopNameText.setText(items.get(position).getShopName());
            // The source type code picks one of five shop icons: codes "0" to "3" each have their
            // own, and any other value, including null, falls through to the last icon.
            if ("0".equals(items.get(position).getSourceType())){
                holder.shopTypeImage.setImageResource(R.mipmap.icon_tmall);
            }else if ("1".equals(items.get(position).getSourceType())){
                holder.shopTypeImage.setImageResource(R.mipmap.icon_tb_small);
            }else if ("2".equals(items.get(position).getSourceType())){
                holder.shopTypeImage.setImageResource(R.mipmap.icon_jdself);
            }else if ("3".equals(items.get(position).getSourceType())){
                holder.shopTypeImage.setImageResource(R.mipmap.icon_jd_small);
            }else {
                holder.shopTypeImage.setImageResource(R.mipmap.icon_pdd_small);
            }

        }
        // The copy actions apply to both layouts, so their handlers are set after the branch.
        holder.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopyClick(v, position);
            }
        });
        holder.copyReplyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopyReplyClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the count is read straight from it.
        return items.size();
    }

    public void setItems(List<CommunityDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the view lookups for item_community_detail so that binding does not search the view
     * tree on every bind.
     */
    static class CommunityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText,timeText,shareCountText,copyText,contentText,replyText,copyReplyText,priceText,earnText,shopNameText;
        RoundImageView headImage;
        ImageView productImage,triangleImage,shopTypeImage;
        View picBackground;
        RelativeLayout shareLayout,imageLayout;
        LinearLayout replyLayout,priceLayout,contentLayout,contentInnerLayout,shopDetailLayout;
        ScaleImageView contentImage;


        public CommunityViewHolder(View view) {
            super(view);
            headImage = (RoundImageView) view.findViewById(R.id.item_community_iv_head);
            nameText = (TextView) view.findViewById(R.id.item_community_tv_name);
            timeText = (TextView) view.findViewById(R.id.item_community_tv_time);
            shareCountText = (TextView) view.findViewById(R.id.item_community_tv_sharecount);
            shareLayout = (RelativeLayout) view.findViewById(R.id.item_community_ll_share);
            copyText = (TextView) view.findViewById(R.id.item_community_tv_copy);
            contentText = (TextView) view.findViewById(R.id.item_community_tv_content);
            replyText = (TextView) view.findViewById(R.id.item_community_tv_reply);
            replyLayout = (LinearLayout) view.findViewById(R.id.item_community_ll_reply);
            copyReplyText = (TextView) view.findViewById(R.id.item_community_tv_copyreply);
            priceText = (TextView) view.findViewById(R.id.item_community_tv_price);
            earnText = (TextView) view.findViewById(R.id.item_community_tv_earn);
            productImage = (ImageView) view.findViewById(R.id.item_community_iv_product);
            triangleImage = (ImageView) view.findViewById(R.id.iv_triangle);
            picBackground = (View) view.findViewById(R.id.item_community_pic_bg);
            priceLayout = (LinearLayout) view.findViewById(R.id.item_community_ll_price);
            imageLayout = (RelativeLayout) view.findViewById(R.id.rel_iv);
            contentImage = (ScaleImageView) view.findViewById(R.id.iv_content_lenth);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content_lenth);
            contentInnerLayout = (LinearLayout) view.findViewById(R.id.ll_content_lenth_inside);
            shopDetailLayout = (LinearLayout) view.findViewById(R.id.ll_shopdetail);
            shopNameText = (TextView) view.findViewById(R.id.tv_shopname);
            shopTypeImage = (ImageView) view.findViewById(R.id.iv_shoptype);
        }
    }

    /**
     * Callbacks for the card's tap targets; each one receives the tapped view and the row's
     * bind-time position.
     */
    public interface ItemActionListener {
        public void onShareCountClick(View view, int position);

        public void onCopyClick(View view, int position);

        public void onCopyReplyClick(View view, int position);

        public void onProductImageClick(View view, int position);

        public void onPictureClick(View view, int position);

        public void onDetailClick(View view, int position);
    }
}
