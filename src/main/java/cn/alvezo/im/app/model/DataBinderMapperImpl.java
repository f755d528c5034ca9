/*
 * Data binding mapper for this module that declares no layouts of its own. Its layout tables are
 * empty, so it resolves no bindings itself and relies on the four mappers it lists as
 * dependencies, while still mapping binding variable ids to their names.
 */
package cn.alvezo.im.app.model;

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
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int mLayoutId) {
    // LAYOUT_ID_MAP is empty, so get returns 0 for every id, the tag check is skipped and null is
    // returned.
    if (LAYOUT_ID_MAP.get(mLayoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int mLayoutId) {
    // A null or empty array gives null before view[0] is read.
    if (view == null || view.length == 0) {
      return null;
    }
    if (LAYOUT_ID_MAP.get(mLayoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any unknown tag give 0, and since LAYOUT_IDS is empty every tag is unknown.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 25 give a name; SparseArray.get returns null for any other id.
    return BindingNameHolder.BINDING_NAMES.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mappers of the three library modules and of the base adapters library, in this
    // order.
    ArrayList<DataBinderMapper> res = new ArrayList<>(4);
    res.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    res.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    res.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    res.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return res;
  }

  /**
   * The JVM initialises these holder classes on first access, so each table is built only when it
   * is first needed.
   */
  private static class BindingNameHolder {
    /**
     * Holds 26 entries, ids 0 to 25, where id 0 is "_all".
     */
    static final SparseArray<String> BINDING_NAMES = new SparseArray<>(27);

    static {
      BINDING_NAMES.put(0, "_all");
      BINDING_NAMES.put(1, "shareWeiboClickListener");
      BINDING_NAMES.put(2, "hideView");
      BINDING_NAMES.put(3, "shareQQFriendClickListener");
      BINDING_NAMES.put(4, "positiveClickListener");
      BINDING_NAMES.put(5, "shareWechatFriendClickListener");
      BINDING_NAMES.put(6, "content");
      BINDING_NAMES.put(7, "negativeText");
      BINDING_NAMES.put(8, "confirmClickListener");
      BINDING_NAMES.put(9, "albumClickListener");
      BINDING_NAMES.put(10, "shareWechatCircleClickListener");
      BINDING_NAMES.put(11, "cancelClickListener");
      BINDING_NAMES.put(12, "positiveText");
      BINDING_NAMES.put(13, "cameraClickListener");
      BINDING_NAMES.put(14, "shareQQZoneClickListener");
      BINDING_NAMES.put(15, "permissionInfo");
      BINDING_NAMES.put(16, "negativeClickListener");
      BINDING_NAMES.put(17, "superPraised");
      BINDING_NAMES.put(18, "formatSuperPraiseCount");
      BINDING_NAMES.put(19, "praised");
      BINDING_NAMES.put(20, "nothing");
      BINDING_NAMES.put(21, "mutualFriend");
      BINDING_NAMES.put(22, "focused");
      BINDING_NAMES.put(23, "formatPraiseCount");
      BINDING_NAMES.put(24, "followed");
      BINDING_NAMES.put(25, "fans");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
  }
}
