/*
 * Collects resource identifiers as constants grouped by kind. Ids, layouts and drawables are fixed
 * integer literals, and attributes are copied from R.attr. The Styleable arrays come paired with
 * index constants: each int[] lists attributes in a fixed order, and each companion constant is
 * one attribute's position in that array. That is the form a TypedArray from
 * obtainStyledAttributes is read with.
 */
package cn.alvezo.library.widget;

public final class ResourceIds {

    /**
     * Private constructor: the class only groups constants and cannot be instantiated; each nested
     * class does the same.
     */
    private ResourceIds() {
    }

    public static final class Id {
        /**
         * Unlike the Attr entries, this and the other Id, Layout and Drawable values are written
         * as literals rather than read from R, so they keep exactly the value written here.
         */
        public static final int scrPlugin = 2131296634;

        private Id() {
        }
    }

    public static final class Layout {
        public static final int view_emoticon_picker = 2131493209;

        private Layout() {
        }
    }

    public static final class Drawable {
        public static final int widget_ic_emoji_delete = 2131231489;

        private Drawable() {
        }
    }

    /**
     * Each attribute constant takes its value from R.attr at compile time, so the Styleable arrays
     * below hold whatever ids R assigns.
     */
    public static final class Attr {
        public static final int badge_backgroundColor = R.attr.badge_backgroundColor;
        public static final int cleanDrawable = R.attr.cleanDrawable;
        public static final int grid_col = R.attr.grid_col;
        public static final int grid_dividerColor = R.attr.grid_dividerColor;
        public static final int grid_dividerSize = R.attr.grid_dividerSize;
        public static final int grid_maxCount = R.attr.grid_maxCount;
        public static final int grid_row = R.attr.grid_row;
        public static final int indicator_radius = R.attr.indicator_radius;
        public static final int indicator_selectedColor = R.attr.indicator_selectedColor;
        public static final int indicator_space = R.attr.indicator_space;
        public static final int indicator_unSelectedColor = R.attr.indicator_unSelectedColor;
        public static final int ios = R.attr.ios;
        public static final int leftSwipe = R.attr.leftSwipe;
        public static final int percent_height = R.attr.percent_height;
        public static final int percent_margin = R.attr.percent_margin;
        public static final int percent_marginBottom = R.attr.percent_marginBottom;
        public static final int percent_marginEnd = R.attr.percent_marginEnd;
        public static final int percent_marginLeft = R.attr.percent_marginLeft;
        public static final int percent_marginRight = R.attr.percent_marginRight;
        public static final int percent_marginStart = R.attr.percent_marginStart;
        public static final int percent_marginTop = R.attr.percent_marginTop;
        public static final int percent_padding = R.attr.percent_padding;
        public static final int percent_paddingBottom = R.attr.percent_paddingBottom;
        public static final int percent_paddingEnd = R.attr.percent_paddingEnd;
        public static final int percent_paddingLeft = R.attr.percent_paddingLeft;
        public static final int percent_paddingRight = R.attr.percent_paddingRight;
        public static final int percent_paddingStart = R.attr.percent_paddingStart;
        public static final int percent_paddingTop = R.attr.percent_paddingTop;
        public static final int percent_width = R.attr.percent_width;
        public static final int swipeEnable = R.attr.swipeEnable;

        private Attr() {
        }
    }

    public static final class Styleable {
        /**
         * One-attribute array; its only entry sits at index 0, which the companion constant
         * records.
         */
        public static final int[] BadgeView = new int[]{Attr.badge_backgroundColor};
        public static final int BadgeView_badge_backgroundColor = 0;
        /**
         * Same single-entry pattern as BadgeView: the drawable attribute is read at index 0.
         */
        public static final int[] CleanEditText = new int[]{Attr.cleanDrawable};
        public static final int CleanEditText_cleanDrawable = 0;
        /**
         * The index constants that follow mirror this order: grid_col is 0 and grid_row is 4.
         * Reordering the array without renumbering them would make a lookup by
         * GridViewPager_grid_row read a different attribute.
         */
        public static final int[] GridViewPager = new int[]{Attr.grid_col, Attr.grid_dividerColor, Attr.grid_dividerSize, Attr.grid_maxCount, Attr.grid_row};
        public static final int GridViewPager_grid_col = 0;
        public static final int GridViewPager_grid_dividerColor = 1;
        public static final int GridViewPager_grid_dividerSize = 2;
        public static final int GridViewPager_grid_maxCount = 3;
        public static final int GridViewPager_grid_row = 4;
        /**
         * Sixteen attributes in alphabetical order, so the indices run from 0 for percent_height
         * to 15 for percent_width, with the margins at 1–7 and the paddings at 8–14.
         */
        public static final int[] PercentLayout = new int[]{Attr.percent_height, Attr.percent_margin, Attr.percent_marginBottom, Attr.percent_marginEnd, Attr.percent_marginLeft, Attr.percent_marginRight, Attr.percent_marginStart, Attr.percent_marginTop, Attr.percent_padding, Attr.percent_paddingBottom, Attr.percent_paddingEnd, Attr.percent_paddingLeft, Attr.percent_paddingRight, Attr.percent_paddingStart, Attr.percent_paddingTop, Attr.percent_width};
        public static final int PercentLayout_percent_height = 0;
        public static final int PercentLayout_percent_margin = 1;
        public static final int PercentLayout_percent_marginBottom = 2;
        public static final int PercentLayout_percent_marginEnd = 3;
        public static final int PercentLayout_percent_marginLeft = 4;
        public static final int PercentLayout_percent_marginRight = 5;
        public static final int PercentLayout_percent_marginStart = 6;
        public static final int PercentLayout_percent_marginTop = 7;
        public static final int PercentLayout_percent_padding = 8;
        public static final int PercentLayout_percent_paddingBottom = 9;
        public static final int PercentLayout_percent_paddingEnd = 10;
        public static final int PercentLayout_percent_paddingLeft = 11;
        public static final int PercentLayout_percent_paddingRight = 12;
        public static final int PercentLayout_percent_paddingStart = 13;
        public static final int PercentLayout_percent_paddingTop = 14;
        public static final int PercentLayout_percent_width = 15;
        /**
         * Three attributes: ios at 0, leftSwipe at 1 and swipeEnable at 2, matching the constants
         * below.
         */
        public static final int[] SwipeMenuLayout = new int[]{Attr.ios, Attr.leftSwipe, Attr.swipeEnable};
        public static final int SwipeMenuLayout_ios = 0;
        public static final int SwipeMenuLayout_leftSwipe = 1;
        public static final int SwipeMenuLayout_swipeEnable = 2;
        /**
         * Four attributes in the order radius, selectedColor, space, unSelectedColor, numbered 0
         * to 3 below.
         */
        public static final int[] ViewPagerIndicator = new int[]{Attr.indicator_radius, Attr.indicator_selectedColor, Attr.indicator_space, Attr.indicator_unSelectedColor};
        public static final int ViewPagerIndicator_indicator_radius = 0;
        public static final int ViewPagerIndicator_indicator_selectedColor = 1;
        public static final int ViewPagerIndicator_indicator_space = 2;
        public static final int ViewPagerIndicator_indicator_unSelectedColor = 3;

        private Styleable() {
        }
    }
}
