/*
 * Shows a list of item views as a ViewPager of grid pages, each page holding up to rows × cols
 * cells filled row by row. The pager stores grid size, item cap, divider style and click listener,
 * and pushes them into a GridPagerAdapter when the adapter is attached and again whenever a setter
 * runs afterwards. The adapter turns its item count into pages and builds a GridPage for each page
 * it instantiates. The page asks the adapter for its cells, gives them equal widths and the
 * tallest cell's height, and paints dividers in the gaps, while the pager sets its own height from
 * its first child page.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 网格ViewPager。
 * 可分页显示适用于分页显示的多列（条目），也可只显示一页。每列的高度根据实际调整（{@link GridPage#onMeasure(int, int)}）。如果同一页内最高和最低的列（条目）高度不等，则可能显示不佳。
 *
 */
public class GridViewPager extends ViewPager {

    // 网格一屏显示的最大行数
    private int gridRows;
    // 网格一屏显示的最大列数
    private int gridCols;
    // 最大条目数
    private int maxCount;
    // 内部格子分隔照宽、高
    private int dividerSize;
    // 内部格子分隔线颜色
    private int dividerColor;
    // 条目点击事件
    private OnGridItemClickListener itemClickListener;
    // ViewPgaerAdapter
    private GridPagerAdapter gridAdapter;

    /**
     * Leaves grid rows and columns at 0, and setAdapter passes them on as they are; getCount
     * divides by rows × cols, so setGridSize has to give a real size before the adapter counts
     * pages.
     */
    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the styled attributes with defaults of 1 row, 4 columns, no item cap, no divider
        // and a transparent divider colour, then recycles the TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.GridViewPager);
        gridRows = a.getInteger(ResourceIds.Styleable.GridViewPager_grid_row, 1);
        gridCols = a.getInteger(ResourceIds.Styleable.GridViewPager_grid_col, 4);
        maxCount = a.getInteger(ResourceIds.Styleable.GridViewPager_grid_maxCount, 0);
        dividerSize = a.getDimensionPixelSize(ResourceIds.Styleable.GridViewPager_grid_dividerSize, 0);
        dividerColor = a.getColor(ResourceIds.Styleable.GridViewPager_grid_dividerColor, Color.TRANSPARENT);
        a.recycle();
    }

    /**
     * 设置网格大小，行数为<code>rows</code>，列数为<code>cols</code>，一屏显示的条目数为<code>rows*cols</code>。
     *
     * @param rows 设置一屏显示的条目行数
     * @param cols 设置一屏显示的条目列数
     */
    public void setGridSize(int rows, int cols) {
        this.gridRows = rows;
        this.gridCols = cols;
        // Before an adapter is attached the values are only stored, and setAdapter hands them over
        // later.
        if (gridAdapter != null) {
            gridAdapter.setGridSize(this.gridRows, this.gridCols);
        }
    }

    /**
     * 设置最大的条目个数，多于此数则隐藏。
     * <p>
     * 默认为0，表示最大条目数不受限制。
     * <p>
     *
     * @param maxCount 最大条目数
     * @see #setAdapter(PagerAdapter)
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        if (gridAdapter != null) {
            gridAdapter.setMaxCount2(this.maxCount);
        }
    }

    /**
     * 设置条目点击监听器。
     *
     * @param listener 多条目点击监听器。
     */
    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.itemClickListener = listener;
        // Cells that already exist use the new listener too, because their click handlers read the
        // adapter's field at click time.
        if (gridAdapter != null) {
            gridAdapter.setOnItemClickListener2(this.itemClickListener);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Configuration is pushed before super.setAdapter, so the adapter's first getCount and its
        // first pages already see the grid size, cap and divider style.
        if (adapter instanceof GridPagerAdapter) {
            gridAdapter = (GridPagerAdapter) adapter;
            gridAdapter.setGridSize(gridRows, gridCols);
            gridAdapter.setMaxCount2(maxCount);
            gridAdapter.setDividerStyle(dividerSize, dividerColor);
            gridAdapter.setOnItemClickListener2(itemClickListener);
            // The offscreen limit is computed once here from the current page count, which keeps
            // every page instantiated at that moment.
            setOffscreenPageLimit(gridAdapter.getCount());
        } else {
            // Any other adapter is passed through unchanged, and the grid setters then only store
            // their values.
            gridAdapter = null;
        }
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager create and attach its pages, so that a child exists to be
        // measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childHeight = 0;
        int childCount = getChildCount();
        if (childCount > 0) {
            View child = getChildAt(0);
            // The first page is measured with unbounded height so its own onMeasure reports the
            // natural grid height, and the pager is then measured again with that height plus its
            // padding as an exact size; e.g. a 212 px page with 8 px padding top and bottom gives
            // 228. With no child, only the padding remains.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childHeight = child.getMeasuredHeight();
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Base adapter that subclasses fill through getDataCount and createItemView; it maps flat item
     * positions onto pages of rowCount × colCount cells. Its grid size, cap, divider style and
     * listener are set only through the package-level setters that GridViewPager calls.
     */
    public static abstract class GridPagerAdapter extends PagerAdapter {
        // 每页的行数
        private int rowCount;
        // 每行包含的列数
        private int colCount;
        // 每页包含的条目数
        private int pageSize;
        /**
         * Item cap from setMaxCount2; 0 or less means no cap.
         */
        private int countOverride;
        private int innerDividerSize;
        private int innerDividerColor;
        private OnGridItemClickListener itemClickListener;

        /**
         * pageSize is derived here, so it stays 0 until this runs; the notify then rebuilds
         * existing pages because getItemPosition returns POSITION_NONE.
         */
        void setGridSize(int rows, int cols) {
            this.rowCount = rows;
            this.colCount = cols;
            this.pageSize = rows * cols;
            notifyDataSetChanged();
        }

        void setMaxCount2(int maxCount) {
            this.countOverride = maxCount;
            notifyDataSetChanged();
        }

        /**
         * No notify follows, so only pages instantiated after this call use the new divider style.
         */
        void setDividerStyle(int dividerSize, int dividerColor) {
            this.innerDividerSize = dividerSize;
            this.innerDividerColor = dividerColor;
        }

        void setOnItemClickListener2(OnGridItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * Rounds up: 10 items with 8 cells per page give 1 full page plus 2 left over, so 2 pages;
         * 0 items give 0 pages.
         */
        @Override
        public final int getCount() {
            int count = getItemCount();
            int pageCount = count / pageSize;
            if (count % pageSize != 0) {
                pageCount++;
            }
            return pageCount;
        }

        @Override
        @NonNull
        public final Object instantiateItem(ViewGroup container, int position) {
            // A new GridPage is built on every call, and the page object itself is the key that
            // isViewFromObject compares by identity.
            GridPage page = new GridPage(container.getContext());
            page.setDividerStyle(innerDividerSize, innerDividerColor);
            page.bind(this, position);
            container.addView(page);
            return page;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * 获取指定网格页当前需要显示子条目的个数
         */
        int getPageItemCount(int position) {
            // Items left after the pages before this one, capped at a full page: with 10 items and
            // 8 per page, page 0 gets 8 and page 1 gets 10 − 8 = 2.
            int count = getItemCount();
            count = count - position * pageSize;
            return count < pageSize ? count : pageSize;
        }

        /**
         * 获取网格上一格需要显示的View
         *
         * @param page    格子所在的页
         * @param index   格子所在的页索引<code>[0, rowCount*colCount-1]</code>
         * @param parent  父容器
         * @return UI对象
         */
        View createCell(int page, int index, ViewGroup parent) {
            // Turns page and in-page index back into the flat position used by createItemView and
            // the listener; e.g. page 1, index 1 with 8 per page is position 9.
            int position = page * pageSize + index;
            View view = createItemView(position, parent);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            return view;
        }

        /**
         * A positive override caps the count; it never exceeds getDataCount().
         */
        int getItemCount() {
            return countOverride <= 0 ? getDataCount() : Math.min(countOverride, getDataCount());
        }

        public abstract int getDataCount();

        public abstract View createItemView(int position, ViewGroup parent);

        /**
         * POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged,
         * which is how a new grid size or cap reaches pages already shown.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * One grid page: it holds up to rowCount × colCount cells from the bound adapter, lays them
     * out as equal-width columns and paints the divider colour into the gaps.
     */
    private static class GridPage extends ViewGroup {

        private Paint dividerPaint;
        private int dividerSize;
        private int dividerColor;
        private GridPagerAdapter adapter;
        private int cellHeight;
        private int cellWidth;

        GridPage(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; clearing the flag lets the dividers be painted.
            setWillNotDraw(false);
            dividerPaint = new Paint();
        }

        void setDividerStyle(int dividerSize, int dividerColor) {
            this.dividerSize = dividerSize;
            this.dividerColor = dividerColor;
            dividerPaint.setColor(this.dividerColor);
            // Divider size changes both the cell width and the measured height, so a new layout is
            // requested.
            requestLayout();
        }

        /**
         * Rebuilds the cells row by row. The break only leaves the inner loop, but every later
         * index in the outer loop is also past itemCount, so no further cells are added. This has
         * to run before measuring, because onMeasure and onLayout read the adapter's rowCount and
         * colCount.
         */
        void bind(GridPagerAdapter adapter, int position) {
            this.adapter = adapter;
            int itemCount = adapter.getPageItemCount(position);
            removeAllViews();
            for (int i = 0; i < adapter.rowCount; i++) {
                for (int j = 0; j < adapter.colCount; j++) {
                    int colIndex = adapter.colCount * i + j;
                    if (colIndex >= itemCount) {
                        break;
                    }
                    View view = adapter.createCell(position, colIndex, this);
                    addView(view);
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int itemHeight = 0;
            int itemCount = getChildCount();
            // Cells share the width that is left after colCount − 1 dividers, rounded down: 400 px
            // wide, 4 columns and 4 px dividers give (400 − 12) / 4 = 97.
            cellWidth = (widthSize - (adapter.colCount - 1) * dividerSize) / adapter.colCount;
            for (int i = 0; i < itemCount; i++) {
                View child = getChildAt(i);
                // Each cell gets the exact cell width and an unbounded height, and the tallest
                // result becomes the height of every row.
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int measuredHeight = child.getMeasuredHeight();
                if (itemHeight < measuredHeight) {
                    itemHeight = measuredHeight;
                }
            }
            cellHeight = itemHeight;
            // Height counts all rowCount rows even when the last page has fewer cells, plus a
            // divider above, between and below the rows: 2 rows of 100 px with 4 px dividers give
            // 200 + 12 = 212 before padding.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((cellHeight * adapter.rowCount) + (dividerSize * (adapter.rowCount + 1)) + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Children are placed in row-major order from the left padding, starting one divider
            // below the top padding.
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop() + dividerSize;
            int childCount = getChildCount();
            int maxBottom = 0;
            for (int index = 0; index < childCount; index++) {
                View child = getChildAt(index);
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int childRight = childLeft + width;
                int childBottom = childTop + height;
                child.layout(childLeft, childTop, childRight, childBottom);
                if (maxBottom < childBottom) {
                    maxBottom = childBottom;
                }
                // After the last column, the next row starts one divider below the tallest cell of
                // the row just placed; otherwise the next cell moves right by its width plus a
                // divider, giving lefts 0, 101, 202 and 303 for 97 px cells and 4 px dividers.
                if (index % adapter.colCount == adapter.colCount - 1) {
                    childTop = maxBottom + dividerSize;
                    maxBottom = 0;
                    childLeft = getPaddingLeft();
                } else {
                    childLeft += width + dividerSize;
                }
            }
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is painted until bind has supplied an adapter.
            if (adapter == null) {
                return;
            }
            // 画水平分隔线
            for (int i = adapter.rowCount; i >= 0; i--) {
                // Horizontal bars sit at multiples of cellHeight + dividerSize; with 2 rows of 100
                // px and 4 px dividers they cover 0–4, 104–108 and 208–212.
                int top = i * (cellHeight + dividerSize);
                canvas.drawRect(0, top, getWidth(), top + dividerSize, dividerPaint);
            }

            // 画垂直分隔线
            for (int i = adapter.colCount - 1; i > 0; i--) {
                // Vertical bars fill the gap before column i: with 97 px cells and 4 px dividers
                // they start at 97, 198 and 299, each ending where the cell lefts 101, 202 and 303
                // begin.
                int left = i * cellWidth + (i - 1) * (dividerSize);
                canvas.drawRect(left, 0, left + dividerSize, getHeight(), dividerPaint);
            }
        }
    }

    /**
     * 网格多条目点击监听器。
     */
    public interface OnGridItemClickListener {
        /**
         * 条目被点击
         *
         * @param position 条目的索引
         */
        void onItemClick(int position);
    }

}
