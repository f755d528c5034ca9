/*
 * Collects the resource module's generated R ids into nested classes by kind, so callers find
 * layouts, strings, pictures, styles and view ids in one place. Each field takes the R value of
 * the same name, so renaming or removing a resource stops this file from compiling.
 */
package cn.alvezo.library.resource;

/**
 * Resource ids of the resource module, by kind; each points at R.
 */
public final class ResourceIds {
    /**
     * Only static constants live here, so no instance is ever made.
     */
    private ResourceIds() {
    }

    /**
     * This class and id both hold view ids from R.id; which class a view id sits in does not
     * change its value.
     */
    public static final class IdResources {
        public static final int ivStatus = R.id.ivStatus;
        public static final int tvStatus = R.id.tvStatus;
        public static final int tvCheck = R.id.tvCheck;
    }

    public static final class id {
        public static final int recyclerViewPermission = R.id.recyclerViewPermission;
        public static final int tvTip = R.id.tvTip;
    }

    /**
     * Pictures are split by folder: these come from mipmap, and those in DrawableResources come
     * from drawable.
     */
    public static final class ImageResources {
        public static final int img_data_empty = R.mipmap.img_data_empty;
        public static final int img_data_error = R.mipmap.img_data_error;
        public static final int img_network_error = R.mipmap.img_network_error;
        public static final int img_refresh_status = R.mipmap.img_refresh_status;
    }

    public static final class DrawableResources {
        public static final int img_permission_denied = R.drawable.img_permission_denied;
        public static final int img_permission_granted = R.drawable.img_permission_granted;
    }

    public static final class LayoutResources {
        public static final int dialog_alert = R.layout.dialog_alert;
        public static final int dialog_loading = R.layout.dialog_loading;
        public static final int dialog_permission_alert = R.layout.dialog_permission_alert;
        public static final int dialog_share = R.layout.dialog_share;
        public static final int dialog_take_picture = R.layout.dialog_take_picture;
        public static final int item_loading_basic_list = R.layout.item_loading_basic_list;
        public static final int item_permission_alert_info_list = R.layout.item_permission_alert_info_list;
        public static final int item_refresh_basic_list = R.layout.item_refresh_basic_list;
        public static final int item_refresh_wrap_basic_list = R.layout.item_refresh_wrap_basic_list;
    }

    /**
     * These ids point at the module's string resources, so the texts follow the device's language
     * resources.
     */
    public static final class StringResources {
        public static final int data_empty = R.string.data_empty;
        public static final int load_complete = R.string.load_complete;
        public static final int loading_dot = R.string.loading_dot;
        public static final int network_request_error = R.string.network_request_error;
    }

    public static final class StyleResources {
        public static final int DialogLoadingTheme = R.style.DialogLoadingTheme;
    }
}
