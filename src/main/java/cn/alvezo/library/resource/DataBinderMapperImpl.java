/*
 * Builds view bindings for five layouts of this module. A layout resource id is first mapped to a
 * local constant, then the root view's tag is checked against the tag expected for that layout,
 * and finally the matching binding class is created. getLayoutId maps a tag string back to its
 * layout id, convertBrIdToString turns a binding variable id into its name, and
 * collectDependencies returns the mappers of three other modules. The static tables are filled
 * once, when the class and its nested holders are loaded, and are only read after that.
 */
package cn.alvezo.library.resource;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.library.resource.dialog.DialogAlertBindingImpl;
import cn.alvezo.library.resource.dialog.DialogPermissionAlertBindingImpl;
import cn.alvezo.library.resource.dialog.DialogShareBindingImpl;
import cn.alvezo.library.resource.dialog.PermissionAlertInfoBindingImpl;
import cn.alvezo.library.resource.dialog.DialogTakePictureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so in
     * getDataBinder a 0 means the layout does not belong to this module.
     */
    private static final int ID_DIALOG_ALERT = 1;
    private static final int ID_DIALOG_PERMISSION_ALERT = 2;
    private static final int ID_DIALOG_SHARE = 3;
    private static final int ID_DIALOG_TAKE_PICTURE = 4;
    private static final int ID_ITEM_PERMISSION_ALERT_INFO_LIST = 5;

    /**
     * This table is filled once in the static block below, and its capacity of 5 matches the five
     * layouts.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(R.layout.dialog_alert, ID_DIALOG_ALERT);
        layoutIdMap.put(R.layout.dialog_permission_alert, ID_DIALOG_PERMISSION_ALERT);
        layoutIdMap.put(R.layout.dialog_share, ID_DIALOG_SHARE);
        layoutIdMap.put(R.layout.dialog_take_picture, ID_DIALOG_TAKE_PICTURE);
        layoutIdMap.put(R.layout.item_permission_alert_info_list, ID_ITEM_PERMISSION_ALERT_INFO_LIST);
    }

    /**
     * As a nested holder class, this table is built only the first time convertBrIdToString reads
     * it.
     */
    private static class VariableNameMap {
        /**
         * Id 0 maps to "_all" and ids 1 to 25 each map to one variable name, so any id outside 0
         * to 25 gives null.
         */
        final static SparseArray<String> idToName = new SparseArray(27);

        static {
            idToName.put(0, "_all");
            idToName.put(1, "superPraised");
            idToName.put(2, "formatSuperPraiseCount");
            idToName.put(3, "praised");
            idToName.put(4, "nothing");
            idToName.put(5, "mutualFriend");
            idToName.put(6, "focused");
            idToName.put(7, "formatPraiseCount");
            idToName.put(8, "followed");
            idToName.put(9, "fans");
            idToName.put(10, "shareWeiboClickListener");
            idToName.put(11, "hideView");
            idToName.put(12, "shareQQFriendClickListener");
            idToName.put(13, "positiveClickListener");
            idToName.put(14, "shareWechatFriendClickListener");
            idToName.put(15, "content");
            idToName.put(16, "negativeText");
            idToName.put(17, "confirmClickListener");
            idToName.put(18, "albumClickListener");
            idToName.put(19, "shareWechatCircleClickListener");
            idToName.put(20, "cancelClickListener");
            idToName.put(21, "positiveText");
            idToName.put(22, "cameraClickListener");
            idToName.put(23, "shareQQZoneClickListener");
            idToName.put(24, "permissionInfo");
            idToName.put(25, "negativeClickListener");
        }
    }

    /**
     * This is also a holder class that loads on first use; its keys are the tags a layout root
     * carries, in the form layout/name_0.
     */
    private static class LayoutTagMap {
        final static HashMap<String, Integer> tagToId = new HashMap(5);

        static {
            tagToId.put("layout/dialog_alert_0", R.layout.dialog_alert);
            tagToId.put("layout/dialog_permission_alert_0", R.layout.dialog_permission_alert);
            tagToId.put("layout/dialog_share_0", R.layout.dialog_share);
            tagToId.put("layout/dialog_take_picture_0", R.layout.dialog_take_picture);
            tagToId.put("layout/item_permission_alert_info_list_0", R.layout.item_permission_alert_info_list);
        }
    }

    /**
     * Returns null when layoutId is not one of the five; otherwise the root must carry the tag for
     * that layout, and a missing tag throws RuntimeException while a different tag throws
     * IllegalArgumentException that names the value received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.dialog_share gives 3 and leads to DialogShareBindingImpl, while an
        // unknown id gives 0 and skips the tag check entirely.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case ID_DIALOG_ALERT: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // to match and reaches the exception below.
                    if ("layout/dialog_alert_0".equals(tag)) {
                        return new DialogAlertBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
                }
                case ID_DIALOG_PERMISSION_ALERT: {
                    if ("layout/dialog_permission_alert_0".equals(tag)) {
                        return new DialogPermissionAlertBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission_alert is invalid. Received: " + tag);
                }
                case ID_DIALOG_SHARE: {
                    if ("layout/dialog_share_0".equals(tag)) {
                        return new DialogShareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
                }
                case ID_DIALOG_TAKE_PICTURE: {
                    if ("layout/dialog_take_picture_0".equals(tag)) {
                        return new DialogTakePictureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_take_picture is invalid. Received: " + tag);
                }
                // The item layout is bound by PermissionAlertInfoBindingImpl, whose name does not
                // follow the layout name.
                case ID_ITEM_PERMISSION_ALERT_INFO_LIST: {
                    if ("layout/item_permission_alert_info_list_0".equals(tag)) {
                        return new PermissionAlertInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_permission_alert_info_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An unknown id returns null, because SparseArray.get has no default value here.
        return VariableNameMap.idToName.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
