/*
 * Answers the data binding runtime's lookups for this module. No layouts are registered, so
 * getDataBinder returns null and getLayoutId returns 0, while convertBrIdToString resolves
 * variable ids 0 through 25 to their names. collectDependencies returns the mappers of four other
 * modules, so the runtime can search those for layouts this one does not know. Each lookup table
 * sits in a nested holder class and is built only when its method first touches it.
 */
package cn.alvezo.im.app.message.model;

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
   * Nothing is ever put here, so get returns its default of 0 for every layoutId and the tag
   * checks below never throw.
   */
  private static final SparseIntArray tagIdMap = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(tagIdMap.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read; otherwise only the first view's tag
    // is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagIdMap.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // The map is empty, so every lookup yields null and the method returns 0; testing for null
    // first avoids unboxing a null Integer.
    Integer id = NameIdHolder.nameToIdMap.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put below, e.g. 26 or -1.
    return IdNameHolder.idToNameMap.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added.
    ArrayList<DataBinderMapper> binderMappers = new ArrayList<DataBinderMapper>(4);
      binderMappers.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
      binderMappers.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
      binderMappers.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
      binderMappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return binderMappers;
  }

  /**
   * Holder class: the JVM initialises it, and so its map, only on first access from getLayoutId.
   */
  private static class NameIdHolder {
    static final HashMap<String, Integer> nameToIdMap = new HashMap<String, Integer>(0);
  }

  private static class IdNameHolder {
    static final SparseArray<String> idToNameMap = new SparseArray<String>(27);
    static {
        idToNameMap.put(0, "_all");
        idToNameMap.put(1, "shareWeiboClickListener");
        idToNameMap.put(2, "hideView");
        idToNameMap.put(3, "shareQQFriendClickListener");
        idToNameMap.put(4, "positiveClickListener");
        idToNameMap.put(5, "shareWechatFriendClickListener");
        idToNameMap.put(6, "content");
        idToNameMap.put(7, "negativeText");
        idToNameMap.put(8, "confirmClickListener");
        idToNameMap.put(9, "albumClickListener");
        idToNameMap.put(10, "shareWechatCircleClickListener");
        idToNameMap.put(11, "cancelClickListener");
        idToNameMap.put(12, "positiveText");
        idToNameMap.put(13, "cameraClickListener");
        idToNameMap.put(14, "shareQQZoneClickListener");
        idToNameMap.put(15, "permissionInfo");
        idToNameMap.put(16, "negativeClickListener");
        idToNameMap.put(17, "superPraised");
        idToNameMap.put(18, "formatSuperPraiseCount");
        idToNameMap.put(19, "praised");
        idToNameMap.put(20, "nothing");
        idToNameMap.put(21, "mutualFriend");
        idToNameMap.put(22, "focused");
        idToNameMap.put(23, "formatPraiseCount");
        idToNameMap.put(24, "followed");
        idToNameMap.put(25, "fans");
    }
  }
}
