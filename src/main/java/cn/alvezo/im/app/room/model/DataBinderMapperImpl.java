/*
 * Maps data binding layout and variable ids for this module. It binds no layouts of its own:
 * tagRequiredIds and nameToId hold no entries, so both getDataBinder overloads return null and
 * getLayoutId returns 0. collectDependencies hands back the mappers of four other modules, which
 * the data binding library consults for the layouts this one does not cover. Only
 * convertBrIdToString gives real answers, from a fixed table built the first time it is called.
 */
package cn.alvezo.im.app.room.model;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids whose root view must carry a tag. With no entries, get returns 0 for every
     * layout, so the tag checks below never throw.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // A new instance of each dependency mapper is created per call and returned in a new list.
        result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutRes) {
        if(tagRequiredIds.get(layoutRes) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutRes) {
        // A null or empty array has no root view to inspect, so this returns before view[0] is
        // read.
        if(view == null || view.length == 0) {
            return null;
        }
        // Only the first view of a multi-view layout is checked for the tag.
        if(tagRequiredIds.get(layoutRes) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as any tag not found in nameToId.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = NameToIdHolder.nameToId.get(tag);
        // A missing tag gives null from the map, which becomes 0 here instead of being unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 25, since SparseArray.get yields null for absent
        // keys.
        return IdToNameHolder.idToName.get(localId);
    }
    /**
     * Holder class whose static block runs only when convertBrIdToString first touches idToName,
     * so the table is built on first use.
     */
    private static class IdToNameHolder {
        static final SparseArray<String> idToName = new SparseArray<String>(27);
        static {
            // Id 0 is the data binding entry for a change to every property; ids 1 to 25 each name
            // one bindable variable.
            idToName.put(0, "_all");
            idToName.put(1, "shareWeiboClickListener");
            idToName.put(2, "hideView");
            idToName.put(3, "shareQQFriendClickListener");
            idToName.put(4, "positiveClickListener");
            idToName.put(5, "shareWechatFriendClickListener");
            idToName.put(6, "content");
            idToName.put(7, "negativeText");
            idToName.put(8, "confirmClickListener");
            idToName.put(9, "albumClickListener");
            idToName.put(10, "shareWechatCircleClickListener");
            idToName.put(11, "cancelClickListener");
            idToName.put(12, "positiveText");
            idToName.put(13, "cameraClickListener");
            idToName.put(14, "shareQQZoneClickListener");
            idToName.put(15, "permissionInfo");
            idToName.put(16, "negativeClickListener");
            idToName.put(17, "superPraised");
            idToName.put(18, "formatSuperPraiseCount");
            idToName.put(19, "praised");
            idToName.put(20, "nothing");
            idToName.put(21, "mutualFriend");
            idToName.put(22, "focused");
            idToName.put(23, "formatPraiseCount");
            idToName.put(24, "followed");
            idToName.put(25, "fans");
        }
    }
    private static class NameToIdHolder {
        /**
         * Empty and never filled, so getLayoutId finds no tag here.
         */
        static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
    }
}
