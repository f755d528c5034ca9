/*
 * Data binding mapper for this module. It maps no layouts of its own, lists four dependency
 * mappers, and translates binding-variable ids to names. Layout lookups go to layoutIdMap and
 * nameToId, which are both created empty here. As a result, getDataBinder returns null and
 * getLayoutId returns 0 for any input. The two name tables sit in nested holder classes, so they
 * are built only when first accessed.
 */
package cn.alvezo.im.app.account.model;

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
  private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A positive entry for the layout would require a tagged root view. Every path returns null.
    if (layoutIdMap.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutIdMap.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key and an unknown key both give 0. Unboxing happens only after the null check on the
    // looked-up value.
    if (key == null) {
      return 0;
    }
    Integer tmpVal = NameToIdHolder.nameToId.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 25 are absent from the table, so SparseArray.get returns null for them; for
    // example, 26 gives null.
    return IdToNameHolder.idToName.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      // Returns the three library modules' mappers and the base-adapters mapper, in this order.
      // The list is freshly built on every call.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
      result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
      result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
      result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class NameToIdHolder {
    static final HashMap<String, Integer> nameToId = new HashMap<>(0);
  }

  private static class IdToNameHolder {
    /**
     * Capacity is 27 while 26 entries, ids 0 to 25, are filled below.
     */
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
