/*
 * Resolves data-binding lookups for the chat module. Layout tags and binding ids are mapped
 * through static tables, and collectDependencies names the mappers of the library modules this
 * module builds on. Both getDataBinder overloads consult tagRequiredIds only to require that the
 * root view carries a tag, then return null, so no binding object is produced here. The two lookup
 * tables sit in nested holder classes, which the JVM initializes on first access.
 */
package cn.alvezo.im.appchat.model;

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
   * No entries are put into this map, so get falls back to SparseIntArray's default of 0 for every
   * layout id.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = (root).getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
    // A null or empty roots array returns null before roots[0] could be read.
    if(roots == null || roots.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = (roots[0]).getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from idByName both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = NameToIdHolder.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // Returns null for an id outside 0 to 25, the keys filled below.
    return IdToNameHolder.nameById.get(localizedLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each dependency mapper handles the bindings of its own module; the initial capacity of four
    // matches the entries added.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(4);
    mappers.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    mappers.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    mappers.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  private static class NameToIdHolder {
    static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
  }

  private static class IdToNameHolder {
    static final SparseArray<String> nameById = new SparseArray<String>(27);
    static {
      // Id 0 is bound to "_all", and the ids that follow run densely from 1 upward, one per
      // bindable name.
      nameById.put(0, "_all");
      nameById.put(1, "shareWeiboClickListener");
      nameById.put(2, "hideView");
      nameById.put(3, "shareQQFriendClickListener");
      nameById.put(4, "positiveClickListener");
      nameById.put(5, "shareWechatFriendClickListener");
      nameById.put(6, "content");
      nameById.put(7, "negativeText");
      nameById.put(8, "confirmClickListener");
      nameById.put(9, "albumClickListener");
      nameById.put(10, "shareWechatCircleClickListener");
      nameById.put(11, "cancelClickListener");
      nameById.put(12, "positiveText");
      nameById.put(13, "cameraClickListener");
      nameById.put(14, "shareQQZoneClickListener");
      nameById.put(15, "permissionInfo");
      nameById.put(16, "negativeClickListener");
      nameById.put(17, "superPraised");
      nameById.put(18, "formatSuperPraiseCount");
      nameById.put(19, "praised");
      nameById.put(20, "nothing");
      nameById.put(21, "mutualFriend");
      nameById.put(22, "focused");
      nameById.put(23, "formatPraiseCount");
      nameById.put(24, "followed");
      nameById.put(25, "fans");
    }
  }
}
