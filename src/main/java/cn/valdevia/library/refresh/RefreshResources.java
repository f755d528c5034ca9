/*
 * Exposes the library's attribute and id resource values as public constants. It provides a
 * styleable array for RefreshLayout with an index constant for each entry, the three attributes
 * individually, and three ids.
 */
package cn.valdevia.library.refresh;

public final class RefreshResources {
    private RefreshResources() {
    }

    public static final class RefreshLayoutStyleable {

        /**
         * Entry order fixes the index constants below (statusMode 0, viewHeader 1, viewStatus 2),
         * so reordering one side requires changing the other.
         */
        public static final int[] RefreshLayout = new int[]{R.attr.refresh_statusMode, R.attr.refresh_viewHeader, R.attr.refresh_viewStatus};

        public static final int RefreshLayout_refresh_statusMode = 0;

        public static final int RefreshLayout_refresh_viewHeader = 1;

        public static final int RefreshLayout_refresh_viewStatus = 2;

        private RefreshLayoutStyleable() {
        }
    }

    public static final class RefreshAttrs {

        public static final int refresh_statusMode = R.attr.refresh_statusMode;

        public static final int refresh_viewHeader = R.attr.refresh_viewHeader;

        public static final int refresh_viewStatus = R.attr.refresh_viewStatus;

        private RefreshAttrs() {
        }
    }

    public static final class RefreshIds {

        public static final int auto = R.id.auto;

        public static final int hide = R.id.hide;

        public static final int show = R.id.show;

        private RefreshIds() {
        }
    }
}
