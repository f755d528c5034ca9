/*
 * Serves as the data-binding mapper for this module. It answers binding, layout-id and
 * binding-resource-name lookups, and lists the mappers of the modules it depends on. Binding
 * requests go through getDataBinder, which only checks view tags here. Tag strings go through
 * getLayoutId, and ids map back to names through convertBrIdToString. Both lookup tables sit in
 * nested holder classes, so each table is built when it is first read.
 */
package cn.alvezo.im.app.dynamic.model;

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
     * Layout ids that need a tagged root view; an id with no entry reads as 0 and skips the tag
     * check.
     */
    private static final SparseIntArray requiresTag = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (requiresTag.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        if (requiresTag.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = NameToIdHolder.nameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localizedCode) {
        return IdToNameHolder.idToName.get(localizedCode);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new cn.alvezo.im.app.account.model.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
        result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class NameToIdHolder {
        static final HashMap<String, Integer> nameToId = new HashMap<>(0);
    }

    /**
     * Binding-resource names keyed by id: id 0 is "_all" and ids 1 to 25 are the bindable property
     * names.
     */
    private static class IdToNameHolder {
        static final SparseArray<String> idToName = new SparseArray<>(27);
        static {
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
}
