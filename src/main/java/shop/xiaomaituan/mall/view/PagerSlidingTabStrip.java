/*
 * Shows one text tab per ViewPager page in a horizontally scrolling strip. setViewPager registers
 * a data observer on the pager's adapter and a page listener on the pager, then builds the tabs
 * from the page titles. Tapping a tab sets the pager's current item. The page listener then
 * records the selected page, restyles every tab, centers the selected tab and forwards the events
 * to an optional delegate. onDraw paints a short bar under the selected tab, either from a set
 * drawable or in the selected text color. setViewPager must be called before notifyDataSetChanged,
 * because that method reads the pager.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：显示各页标题，点击切页，选中的标签换色、放大并在下方画一条线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Optional listener that receives every page event after the strip has handled it.
     */
    private ViewPager.OnPageChangeListener delegateListener;
    /**
     * Index of the selected tab; it drives both the tab styling and where the underline is drawn.
     */
    private int currentPosition;
    private int textColor = Color.parseColor("#666666");
    private int textColorSelected = Color.parseColor("#FF5000");
    /**
     * Sizes are in pixels. Both start at the same 14sp value, so a selected tab only gets larger
     * text after setTextSizeSelected.
     */
    private int textSize;
    private int textSizeSelected;
    private int tabPadding;
    /**
     * When null, the underline is drawn as a rectangle with linePaint.
     */
    private Drawable bottomLine;
    /**
     * The underline size is fixed at construction as 20dp by 3dp in pixels.
     */
    private final int lineWidth;
    private final int lineHeight;

    /**
     * Rebuilds the tabs whenever the pager's adapter reports a data change.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the strip's full width when the tabs together are narrower.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; this turns drawing back on so the underline appears.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // 14sp converted with scaledDensity so it follows the user's font scale; scaledDensity 3.0
        // gives 42 px.
        textSize = (int) (14 * context.getResources().getDisplayMetrics().scaledDensity);
        textSizeSelected = textSize;
        tabPadding = (int) (12 * density);
        lineWidth = (int) (20 * density);
        lineHeight = (int) (3 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only a page selection moves currentPosition. onPageScrolled just forwards the event,
            // so the underline jumps instead of following the swipe.
            currentPosition = position;
            updateTabStyles();
            scrollToTab(position);
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    };

    public void setViewPager(ViewPager pager) {
        // The previous pager is detached first so it no longer drives this strip. The try covers
        // that pager having a null adapter, or an adapter this observer was never registered with,
        // where unregistering throws.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
            try {
                this.pager.getAdapter().unregisterDataSetObserver(dataObserver);
            } catch (Exception ignored) {
            }
        }
        this.pager = pager;
        // An adapter must already be set on the pager; it supplies the tab count and titles.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        adapter.registerDataSetObserver(dataObserver);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }

    /** 按适配器的标题重建标签 */
    public void notifyDataSetChanged() {
        // All tabs are recreated, so any styling applied outside updateTabStyles is lost.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each click listener captures its own index as position.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab that still has its padding and stays clickable.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Takes the pager's current page so the styling and underline match it after a rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            // Padding is reapplied on every restyle, which is how setTabPaddingLeftRight reaches
            // tabs that already exist.
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextColor(selected ? textColorSelected : textColor);
            // COMPLEX_UNIT_PX because the stored sizes are already in pixels.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSizeSelected : textSize);
        }
        // invalidate redraws the underline at the new currentPosition.
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centers the tab in the strip: a tab at left 600 and width 200 in a strip 1000 wide
            // scrolls to 600 − 400 = 200. HorizontalScrollView clamps targets that fall outside
            // its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, for example before any tabs exist,
        // and then nothing is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // Centers the bar under the tab: a tab at left 100 and width 160, with a 60 px bar, puts
        // the bar's left edge at 150.
        int left = tab.getLeft() + (tab.getWidth() - lineWidth) / 2;
        // The bar sits on the strip's bottom edge and is lineHeight pixels tall.
        int top = getHeight() - lineHeight;
        if (bottomLine != null) {
            bottomLine.setBounds(left, top, left + lineWidth, getHeight());
            bottomLine.draw(canvas);
        } else {
            linePaint.setColor(textColorSelected);
            canvas.drawRect(left, top, left + lineWidth, getHeight(), linePaint);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabStyles();
    }

    /** @param px 字号（像素） */
    public void setTextSize(int px) {
        textSize = px;
        updateTabStyles();
    }

    /** @param px 选中标签的字号（像素） */
    public void setTextSizeSelected(int px) {
        textSizeSelected = px;
        updateTabStyles();
    }

    /** @param px 标签左右内边距（像素） */
    public void setTabPaddingLeftRight(int px) {
        tabPadding = px;
        updateTabStyles();
    }

    /** 选中标签下方的线用这张图 */
    public void setBottomLineResource(int resId) {
        // Once set, the drawable replaces the painted rectangle on every later draw.
        bottomLine = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }
}
