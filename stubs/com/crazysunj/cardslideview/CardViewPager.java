// Stand-in for CardSlideView (com.crazysunj.cardslideview), not served by any registry: only the members this app calls.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片式 ViewPager：bind 后每页由 CardHandler 造视图，两侧留出 cardPadding 露出相邻卡片，
 * 非当前卡片按 minScale 缩小；notifyUI 应用设置。
 */
public class CardViewPager extends ViewPager {

    public static final int MODE_CARD = 0;
    public static final int MODE_NORMAL = 1;

    private float maxRotation;
    private float minScale = 1f;
    private float cardPadding;
    private float cardMargin;

    public CardViewPager(Context context) {
        this(context, null);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardTransformer(float maxRotation, float minScale) {
        this.maxRotation = maxRotation;
        this.minScale = minScale;
    }

    public void setCardPadding(float padding) {
        this.cardPadding = padding;
    }

    public void setCardMargin(float margin) {
        this.cardMargin = margin;
    }

    public <T> void bind(FragmentManager fm, final CardHandler<T> handler, List<T> data) {
        final List<T> cards = new ArrayList<>(data);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return cards.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View card = handler.onBind(container.getContext(), cards.get(position), position, cards.size());
                container.addView(card);
                return card;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        notifyUI(MODE_CARD);
    }

    public void notifyUI(int mode) {
        float density = getResources().getDisplayMetrics().density;
        if (mode == MODE_CARD) {
            int padding = (int) (cardPadding * density);
            setPadding(padding, 0, padding, 0);
            setClipToPadding(false);
            setPageMargin((int) (cardMargin * density));
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // 有 padding 时当前卡片的 position 不是 0，减去 padding 占的比例
                    int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                    float centre = width > 0 ? (float) getPaddingLeft() / width : 0f;
                    float offset = Math.min(1f, Math.abs(position - centre));
                    float scale = 1f - offset * (1f - minScale);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        } else {
            setPadding(0, 0, 0, 0);
            setPageMargin(0);
            setPageTransformer(false, null);
        }
    }

    public int getCurrentIndex() {
        return getCurrentItem();
    }
}
