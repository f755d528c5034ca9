/*
 * Maps this module's data-binding lookups. It binds no layouts itself and knows no layout tags,
 * but it passes the work on to two dependency mappers and turns binding-resource ids into property
 * names. Both getDataBinder overloads return null. They would throw only for a layout listed in
 * layoutsNeedingTag whose view lacks a tag, and that table is empty.
 */
package cn.alvezo.library.repository;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for missing keys. The table is empty, so the check above
        // never passes and the method always returns null.
        int localizeLayoutId = layoutsNeedingTag.get(layoutId);
        if (localizeLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutsNeedingTag.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }


    private static final SparseIntArray layoutsNeedingTag = new SparseIntArray(0);
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
        // Data binding asks these mappers for the actual layouts, since this class binds none
        // itself.
        mappers.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
        mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0. layoutIds is empty, so every other tag maps to 0 as well.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = DataBinderMapperImpl.LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids 0 to 9 give property names, for example 3 gives "praised". Any other id gives null
        // from SparseArray.get.
        return IdNameMap.idNames.get(id);
    }

    private static class LayoutIdMap {

        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
    private static class IdNameMap {
        /**
         * The initial capacity is 11, and the block below fills ten entries.
         */
        static final SparseArray<String> idNames = new SparseArray<String>(11);
        static {
            idNames.put(0, "_all");
            idNames.put(1, "superPraised");
            idNames.put(2, "formatSuperPraiseCount");
            idNames.put(3, "praised");
            idNames.put(4, "nothing");
            idNames.put(5, "mutualFriend");
            idNames.put(6, "focused");
            idNames.put(7, "formatPraiseCount");
            idNames.put(8, "followed");
            idNames.put(9, "fans");
        }
    }
}
