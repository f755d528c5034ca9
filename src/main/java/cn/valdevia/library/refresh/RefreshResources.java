package cn.valdevia.library.refresh;

public final class RefreshResources {
    private RefreshResources() {
    }

    public static final class RefreshLayoutStyleable {

        /**
         * Each RefreshLayout_* index below must match the position of its attribute id in this
         * array.
         */
        public static final int[] RefreshLayout = new int[]{2130969102, 2130969103, 2130969104};

        public static final int RefreshLayout_refresh_statusMode = 0;

        public static final int RefreshLayout_refresh_viewHeader = 1;

        public static final int RefreshLayout_refresh_viewStatus = 2;

        private RefreshLayoutStyleable() {
        }
    }

    public static final class RefreshAttrs {

        /**
         * These ids must equal the RefreshLayout array entries, in the same order.
         */
        public static final int refresh_statusMode = 2130969102;

        public static final int refresh_viewHeader = 2130969103;

        public static final int refresh_viewStatus = 2130969104;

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
