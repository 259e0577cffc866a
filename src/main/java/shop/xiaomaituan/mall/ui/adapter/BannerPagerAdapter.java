/*
 * Supplies banner pages to a ViewPager, one ImageView per URL, and reports taps to a listener.
 * With two or more URLs the page count is effectively unbounded and each position wraps onto the
 * list by remainder, so swiping never reaches an end. setUrls swaps the list and asks the pager to
 * rebuild its pages.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.utils.ImageLoader;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;
    private BannerClickListener listener;
    private ViewPager viewPager;

    public BannerPagerAdapter(Context context, List<String> urls, ViewPager viewPager, BannerClickListener listener) {
        this.context = context;
        this.urls = urls;
        this.viewPager = viewPager;
        this.listener = listener;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A single URL, or none, gets its true count, so the pager does not wrap and never calls
        // instantiateItem with an empty list, where the remainder would divide by zero.
        if (urls.size() > 1) {
            return Integer.MAX_VALUE;
        } else {
            return urls.size();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_head_vp, null);
        ImageView iv = (ImageView) view.findViewById(R.id.viewpager_item_img);
        // Position 7 with three URLs maps to index 1.
        final int index = position % urls.size();
        ImageLoader.loadImage(this.context, urls.get(index), iv, R.mipmap.lod_banner, R.mipmap.lod_banner);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the banner's list index from the view's tag, not the pager
                // position, which can be far past the list size.
                v.setTag(index);
                listener.onBannerClick(v);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface BannerClickListener {
        void onBannerClick(View v);
    }
}
