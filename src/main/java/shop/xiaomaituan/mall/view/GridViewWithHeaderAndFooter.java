/*
 * Lets a GridView show full-width header rows above the items of the caller's adapter. setAdapter
 * wraps that adapter in HeaderAdapter, which reports headers.size() × columns extra leading cells.
 * The first cell of each header row returns the header's FullWidthLayout container, sized to the
 * grid's inner width; the other cells in the row return invisible Placeholder views of the same
 * height. Click positions are shifted back past the header cells before they reach the caller's
 * listener, and clicks on header cells are dropped. The wrapper caches the column count and
 * refreshes it after measuring, because the number of header cells depends on it.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部的 GridView：每个头部占一整行，点击回调的 position 是去掉头部后的商品位置。
 * 放在 ScrollView 里（高度不受限）时量出全部行的高度。
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * One container per added header, kept in the order they were added; each header takes a whole
     * row.
     */
    private final List<FrameLayout> headers = new ArrayList<>();
    private ListAdapter rawAdapter;
    private HeaderAdapter headerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Headers may be added before or after setAdapter; when added afterwards, the wrapper
     * refreshes so the grid picks up the extra cells.
     */
    public void addHeaderView(View view) {
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        headers.add(container);
        if (headerAdapter != null) {
            headerAdapter.notifyChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        rawAdapter = adapter;
        // A null adapter also clears the wrapper. Otherwise the grid only ever sees the wrapper,
        // and rawAdapter keeps the caller's item count for click checks.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: 2 headers in 3 columns make 6 header cells, so grid position 7 becomes
                // item 1, while positions 0–5 reach no listener.
                int itemPosition = position - headerCellCount();
                if (itemPosition >= 0 && rawAdapter != null && itemPosition < rawAdapter.getCount()) {
                    // The id is passed through unchanged; for item cells it comes from the inner
                    // adapter's getItemId.
                    listener.onItemClick(parent, view, itemPosition, id);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED height, as inside a ScrollView, is replaced by a very large AT_MOST limit
        // so GridView measures every row instead of one.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is only settled by measuring, for example with auto_fit. If it differs
        // from the count the wrapper last used, the header cell count is stale, so the wrapper
        // refreshes and the grid measures again.
        if (headerAdapter != null && headerAdapter.columns != columns()) {
            headerAdapter.notifyChanged();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int columns() {
        // Clamped to at least 1 so header cell counts and the position / columns division in
        // getView never use zero or a negative count.
        return Math.max(1, getNumColumns());
    }

    private int headerCellCount() {
        return headers.size() * columns();
    }

    /** 头部容器：宽度撑满整行 */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The header gets the grid's last measured width minus its horizontal padding, not the
            // single column width GridView gives a cell.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** 头部行里除第一格外的占位格，高度同头部 */
    private static class Placeholder extends View {
        /**
         * The header container this cell copies its height from; the height read is whatever the
         * header last measured to.
         */
        private final View header;

        Placeholder(Context context, View header) {
            super(context);
            this.header = header;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    private class HeaderAdapter extends DataSetObserver implements ListAdapter {
        private final ListAdapter adapter;
        private final List<DataSetObserver> observers = new ArrayList<>();
        /**
         * Column count the cell arithmetic uses; it changes only in notifyChanged, so getCount and
         * getView agree between refreshes.
         */
        int columns = columns();

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Observing the caller's adapter routes its data changes into onChanged and from there
            // on to the grid.
            adapter.registerDataSetObserver(this);
        }

        void notifyChanged() {
            columns = columns();
            // Loops over a copy so an observer that unregisters during its callback doesn't break
            // the iteration.
            for (DataSetObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        @Override public void onChanged() { notifyChanged(); }
        @Override public void onInvalidated() {
            for (DataSetObserver observer : new ArrayList<>(observers)) {
                observer.onInvalidated();
            }
        }

        @Override public void registerDataSetObserver(DataSetObserver observer) { observers.add(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { observers.remove(observer); }
        /**
         * Example: 1 header, 2 columns and 5 items give 7 cells.
         */
        @Override public int getCount() { return headers.size() * columns + adapter.getCount(); }
        /**
         * Header cells are disabled, so any header makes this false.
         */
        @Override public boolean areAllItemsEnabled() { return headers.isEmpty() && adapter.areAllItemsEnabled(); }
        @Override public boolean hasStableIds() { return adapter.hasStableIds(); }
        @Override public boolean isEmpty() { return getCount() == 0; }
        /**
         * Header and placeholder cells use ITEM_VIEW_TYPE_IGNORE, which keeps them out of
         * recycling without needing an extra view type.
         */
        @Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }

        @Override
        public boolean isEnabled(int position) {
            // Header and placeholder cells are never enabled, which also suppresses their click
            // and selection feedback.
            int p = position - headers.size() * columns;
            return p >= 0 && adapter.isEnabled(p);
        }

        @Override
        public Object getItem(int position) {
            int p = position - headers.size() * columns;
            return p >= 0 ? adapter.getItem(p) : null;
        }

        @Override
        public long getItemId(int position) {
            int p = position - headers.size() * columns;
            return p >= 0 ? adapter.getItemId(p) : -1;
        }

        @Override
        public int getItemViewType(int position) {
            int p = position - headers.size() * columns;
            return p >= 0 ? adapter.getItemViewType(p) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headerCells = headers.size() * columns;
            if (position >= headerCells) {
                return adapter.getView(position - headerCells, convertView, parent);
            }
            // position / columns picks the header row; with 3 columns, position 4 is row 1, second
            // cell, so it gets a placeholder.
            FrameLayout header = headers.get(position / columns);
            if (position % columns == 0) {
                // The header view is detached from any other parent before being returned, because
                // a view can have only one parent.
                if (header.getParent() != null && header.getParent() != parent) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return header;
            }
            // Placeholders are created fresh on every call and kept invisible, so only the header
            // in the row's first cell is visible.
            Placeholder placeholder = new Placeholder(parent.getContext(), header);
            placeholder.setVisibility(INVISIBLE);
            return placeholder;
        }
    }
}
