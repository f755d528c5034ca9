/*
 * Answers the data binding framework's lookups for this module: layout id to binding, view tag to
 * layout id, and property id to name. The layout tables hold no entries, so both getDataBinder
 * overloads return null for every layout and getLayoutId returns 0 for every tag.
 * convertBrIdToString is the only lookup backed by entries. collectDependencies lists four further
 * mappers.
 */
package cn.alvezo.app.eden.model;

import android.databinding.DataBinderMapper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds no entries, so get returns its default 0 for any id and the tag checks below never
     * run.
     */
    private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(0);

    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read.
        if(view == null || view.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 and never reaches the map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The value is unboxed only when found; an absent tag gives 0, not null.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, such as 26 or -1; id 2 gives
        // "hideView".
        String tmpVal = InnerBrLookup.sKeys.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below, and each call builds new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    private static class InnerBrLookup {
        /**
         * Ids run from 0 to 25 with no gaps, so every id in that range resolves to a name.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(27);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "shareWeiboClickListener");
            sKeys.put(2, "hideView");
            sKeys.put(3, "shareQQFriendClickListener");
            sKeys.put(4, "positiveClickListener");
            sKeys.put(5, "shareWechatFriendClickListener");
            sKeys.put(6, "content");
            sKeys.put(7, "negativeText");
            sKeys.put(8, "confirmClickListener");
            sKeys.put(9, "albumClickListener");
            sKeys.put(10, "shareWechatCircleClickListener");
            sKeys.put(11, "cancelClickListener");
            sKeys.put(12, "positiveText");
            sKeys.put(13, "cameraClickListener");
            sKeys.put(14, "shareQQZoneClickListener");
            sKeys.put(15, "permissionInfo");
            sKeys.put(16, "negativeClickListener");
            sKeys.put(17, "superPraised");
            sKeys.put(18, "formatSuperPraiseCount");
            sKeys.put(19, "praised");
            sKeys.put(20, "nothing");
            sKeys.put(21, "mutualFriend");
            sKeys.put(22, "focused");
            sKeys.put(23, "formatPraiseCount");
            sKeys.put(24, "followed");
            sKeys.put(25, "fans");
        }
    }
}
