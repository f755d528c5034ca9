/*
 * Resolves data-binding requests for this module's one layout, eden_fragment_eden, and hands other
 * layouts to the mappers listed by collectDependencies. getDataBinder turns a layout resource id
 * into a local code through layoutIds, checks the root view's tag and builds
 * EdenFragmentBindingImpl. getLayoutId goes the other way, from a tag string back to the resource
 * id. convertBrIdToString turns binding property ids into names. All tables are filled in static
 * initializers and only read afterwards.
 */
package cn.alvezo.app.eden;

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
   * Local code for the eden fragment layout; it must stay above 0 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not this module's layout".
   */
  private static final int EDEN_FRAGMENT_LAYOUT_ID = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);
  static {
    layoutIds.put(R.layout.eden_fragment_eden, EDEN_FRAGMENT_LAYOUT_ID);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id absent from layoutIds gives 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A known layout must come with a tagged root view; a null tag throws before any binding is
      // built.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case EDEN_FRAGMENT_LAYOUT_ID: {
          // Only this exact tag string builds the binding; any other tag on a known layout throws
          // instead of returning null.
          if ("layout/eden_fragment_eden_0".equals(tag)) {
            return new cn.alvezo.app.eden.binding.EdenFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for eden_fragment_eden is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null at once, so views[0] below is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and even when it passes the method
    // still returns null.
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup.
    if(tag == null) {
      return 0;
    }
    // A tag that is not in the table gives 0, the same as a null tag.
    Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 through 26.
    return IdNameLookup.brNameById.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    List<DataBinderMapper> results = new ArrayList<DataBinderMapper>(8);
    results.add(new cn.alvezo.app.eden.model.DataBinderMapperImpl());
    results.add(new cn.alvezo.im.app.account.model.DataBinderMapperImpl());
    results.add(new cn.alvezo.im.app.dynamic.model.DataBinderMapperImpl());
    results.add(new cn.alvezo.im.app.message.model.DataBinderMapperImpl());
    results.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    results.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    results.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    results.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return results;
  }

  /**
   * Kept in a nested holder so the map is built only when getLayoutId first reads it.
   */
  private static class LayoutIdLookup {
    final static HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(1);
    static {
      layoutIdByTag.put("layout/eden_fragment_eden_0", R.layout.eden_fragment_eden);
    }
  }

  /**
   * Holder for property names by id, built on first use by convertBrIdToString.
   */
  private static class IdNameLookup {
    final static SparseArray<String> brNameById = new SparseArray<String>(28);
    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "shareWeiboClickListener");
      brNameById.put(2, "hideView");
      brNameById.put(3, "shareQQFriendClickListener");
      brNameById.put(4, "positiveClickListener");
      brNameById.put(5, "shareWechatFriendClickListener");
      brNameById.put(6, "content");
      brNameById.put(7, "negativeText");
      brNameById.put(8, "confirmClickListener");
      brNameById.put(9, "albumClickListener");
      brNameById.put(10, "shareWechatCircleClickListener");
      brNameById.put(11, "cancelClickListener");
      brNameById.put(12, "positiveText");
      brNameById.put(13, "cameraClickListener");
      brNameById.put(14, "shareQQZoneClickListener");
      brNameById.put(15, "permissionInfo");
      brNameById.put(16, "negativeClickListener");
      brNameById.put(17, "superPraised");
      brNameById.put(18, "formatSuperPraiseCount");
      brNameById.put(19, "praised");
      brNameById.put(20, "nothing");
      brNameById.put(21, "mutualFriend");
      brNameById.put(22, "focused");
      brNameById.put(23, "formatPraiseCount");
      brNameById.put(24, "followed");
      brNameById.put(25, "fans");
      brNameById.put(26, "hideLoading");
    }
  }
}
