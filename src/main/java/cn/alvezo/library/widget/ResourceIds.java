package cn.alvezo.library.widget;

/**
 * Resource and attribute identifiers for the widget classes, held as compile-time int constants.
 */
public final class ResourceIds {

    /**
     * Private constructors here and in the nested classes: these are namespaces only, never
     * instantiated.
     */
    private ResourceIds() {
    }

    public static final class Id {
        public static final int scrPlugin = 2131296634;

        private Id() {
        }
    }

    public static final class Layout {
        public static final int view_emoticon_picker = 2131493209;

        private Layout() {
        }
    }

    public static final class Drawable2 {
        public static final int widget_ic_emoji_delete = 2131231489;

        private Drawable2() {
        }
    }

    /**
     * Attribute ids that the Styleable arrays below are built from, so a changed id reaches those
     * arrays too.
     */
    public static final class Attr {
        public static final int badge_backgroundColor = 2130968639;
        public static final int cleanDrawable = 2130968708;
        public static final int grid_col = 2130968828;
        public static final int grid_dividerColor = 2130968829;
        public static final int grid_dividerSize = 2130968830;
        public static final int grid_maxCount = 2130968831;
        public static final int grid_row = 2130968832;
        public static final int indicator_radius = 2130968858;
        public static final int indicator_selectedColor = 2130968859;
        public static final int indicator_space = 2130968860;
        public static final int indicator_unSelectedColor = 2130968861;
        public static final int ios = 2130968864;
        public static final int leftSwipe = 2130968961;
        public static final int percent_height = 2130969025;
        public static final int percent_margin = 2130969026;
        public static final int percent_marginBottom = 2130969027;
        public static final int percent_marginEnd = 2130969028;
        public static final int percent_marginLeft = 2130969029;
        public static final int percent_marginRight = 2130969030;
        public static final int percent_marginStart = 2130969031;
        public static final int percent_marginTop = 2130969032;
        public static final int percent_padding = 2130969033;
        public static final int percent_paddingBottom = 2130969034;
        public static final int percent_paddingEnd = 2130969035;
        public static final int percent_paddingLeft = 2130969036;
        public static final int percent_paddingRight = 2130969037;
        public static final int percent_paddingStart = 2130969038;
        public static final int percent_paddingTop = 2130969039;
        public static final int percent_width = 2130969040;
        public static final int swipeEnable = 2130969173;

        private Attr() {
        }
    }

    /**
     * Each int[] lists the attribute ids of one styleable, and each Name_attr constant is that
     * attribute's position in the array, used to read its value from the TypedArray. Reordering an
     * array means renumbering its index constants.
     */
    public static final class Styleable {
        /**
         * Single-attribute arrays, so the only valid index is 0.
         */
        public static final int[] BadgeView = new int[]{Attr.badge_backgroundColor};
        public static final int BadgeView_badge_backgroundColor = 0;
        public static final int[] CleanEditText = new int[]{Attr.cleanDrawable};
        public static final int CleanEditText_cleanDrawable = 0;
        /**
         * Ids in every array are ascending, the order obtainStyledAttributes expects. Keep that
         * order when adding an attribute and shift the indices after it.
         */
        public static final int[] GridViewPager = new int[]{Attr.grid_col, Attr.grid_dividerColor, Attr.grid_dividerSize, Attr.grid_maxCount, Attr.grid_row};
        public static final int GridViewPager_grid_col = 0;
        public static final int GridViewPager_grid_dividerColor = 1;
        public static final int GridViewPager_grid_dividerSize = 2;
        public static final int GridViewPager_grid_maxCount = 3;
        public static final int GridViewPager_grid_row = 4;
        /**
         * Sixteen entries with indices 0 to 15, in the same order as the array.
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
         * Index order is ios, leftSwipe, swipeEnable, matching the array.
         */
        public static final int[] SwipeMenuLayout = new int[]{Attr.ios, Attr.leftSwipe, Attr.swipeEnable};
        public static final int SwipeMenuLayout_ios = 0;
        public static final int SwipeMenuLayout_leftSwipe = 1;
        public static final int SwipeMenuLayout_swipeEnable = 2;
        public static final int[] ViewPagerIndicator = new int[]{Attr.indicator_radius, Attr.indicator_selectedColor, Attr.indicator_space, Attr.indicator_unSelectedColor};
        public static final int ViewPagerIndicator_indicator_radius = 0;
        public static final int ViewPagerIndicator_indicator_selectedColor = 1;
        public static final int ViewPagerIndicator_indicator_space = 2;
        public static final int ViewPagerIndicator_indicator_unSelectedColor = 3;

        private Styleable() {
        }
    }
}
