/*
 * Resolves this module's layout resources to their data-binding classes, and answers the reverse
 * lookups that a data-binding mapper must support. A static table turns each layout resource id
 * into a local code from 1 to 30. getDataBinder switches on that code, checks that the root view's
 * tag names the same layout, and constructs the matching binding. getLayoutId goes the other way,
 * from a tag string to a resource id, through a lazily filled map whose keys are exactly the tags
 * the switch compares. convertBrIdToString turns numeric property ids into names, and
 * collectDependencies returns the mappers of nine other modules and libraries.
 */
package cn.alvezo.im.app.dynamic;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.dynamic.binding.AudioCommentItemBindingImpl;
import cn.alvezo.im.app.dynamic.binding.AudioRecordDialogBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicCommentReplyItemBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoBindingImpl;
import cn.alvezo.im.app.dynamic.binding.CommentItemBindingImpl;
import cn.alvezo.im.app.dynamic.binding.CommentMoreActionBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicCommentItemBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicFragmentBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoDynamicListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoTitleListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicItemUserBindingImpl;
import cn.alvezo.im.app.dynamic.binding.SuperPraiseDialogBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicListItemBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicNoticeItemBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicRecommendTopicListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicTopicInfoBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicRecommendTopicItemBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicTopicListActivityBindingImpl;
import cn.alvezo.im.app.dynamic.binding.DynamicTopicListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.UserDynamicInfoListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.MoreActionDialogBindingImpl;
import cn.alvezo.im.app.dynamic.binding.NoticeListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.NoticeMoreActionDialogBindingImpl;
import cn.alvezo.im.app.dynamic.binding.PublishDynamicBindingImpl;
import cn.alvezo.im.app.dynamic.binding.ReportDialogBindingImpl;
import cn.alvezo.im.app.dynamic.binding.SwitchVisibleRangeBindingImpl;
import cn.alvezo.im.app.dynamic.binding.TopicInfoListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.TopicInfoTabListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.UserDynamicListBindingImpl;
import cn.alvezo.im.app.dynamic.binding.UserMoreActionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup table is static and filled once, so all instances behave
 * alike and the methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 upward with no gaps. 0 is left free because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder treats 0 as "not one of this module's layouts". Adding
   * a layout means a new code here, a put in layoutCodes, a case in the switch and a key in
   * InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_ACTIVITYDYNAMICINFO = 1;

  private static final int LAYOUT_ACTIVITYDYNAMICTOPICINFO = 2;

  private static final int LAYOUT_ACTIVITYDYNAMICTOPICLIST = 3;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 4;

  private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 5;

  private static final int LAYOUT_ACTIVITYUSERDYNAMICLIST = 6;

  private static final int LAYOUT_DIALOGAUDIORECORD = 7;

  private static final int LAYOUT_DIALOGMOREACTION = 8;

  private static final int LAYOUT_DIALOGNOTICEMOREACTION = 9;

  private static final int LAYOUT_DIALOGREPORT = 10;

  private static final int LAYOUT_DIALOGSUPERPRAISE = 11;

  private static final int LAYOUT_DIALOGSWITCHVISIBLERANGE = 12;

  private static final int LAYOUT_DIALOGUSERMOREACTION = 13;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 14;

  private static final int LAYOUT_ITEMDYNAMICCOMMENTLIST = 15;

  private static final int LAYOUT_ITEMDYNAMICCOMMENTREPLYLIST = 16;

  private static final int LAYOUT_ITEMDYNAMICINFOAUDIOCOMMENTLIST = 17;

  private static final int LAYOUT_ITEMDYNAMICINFOCOMMENTLIST = 18;

  private static final int LAYOUT_ITEMDYNAMICINFODYNAMICLIST = 19;

  private static final int LAYOUT_ITEMDYNAMICINFOTITLELIST = 20;

  private static final int LAYOUT_ITEMDYNAMICLIST = 21;

  private static final int LAYOUT_ITEMDYNAMICNOTICELIST = 22;

  private static final int LAYOUT_ITEMDYNAMICRECOMMENDTOPICLIST = 23;

  private static final int LAYOUT_ITEMDYNAMICRECOMMENDTOPICLISTLIST = 24;

  private static final int LAYOUT_ITEMDYNAMICTOPICLIST = 25;

  private static final int LAYOUT_ITEMTOPICINFOINFOLIST = 26;

  private static final int LAYOUT_ITEMTOPICINFOTABLIST = 27;

  private static final int LAYOUT_ITEMUSERDYNAMICINFOLIST = 28;

  private static final int LAYOUT_ITEMUSERDYNAMICLIST = 29;

  private static final int LAYOUT_WINDOWCOMMENTMOREACTION = 30;

  /**
   * Maps R.layout resource ids to the local codes above and is sized for its 30 entries. Resource
   * ids are the keys because callers pass them in, while the small constant codes serve as the
   * case labels in getDataBinder.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(30);

  static {
    // The unqualified R resolves to the class in this package, so only this module's layouts are
    // registered. If the same id were put twice, the later code would overwrite the earlier one
    // and that layout would resolve to the later case.
    layoutCodes.put(R.layout.dynamic_activity_dynamic_info, LAYOUT_ACTIVITYDYNAMICINFO);
    layoutCodes.put(R.layout.dynamic_activity_dynamic_topic_info, LAYOUT_ACTIVITYDYNAMICTOPICINFO);
    layoutCodes.put(R.layout.dynamic_activity_dynamic_topic_list, LAYOUT_ACTIVITYDYNAMICTOPICLIST);
    layoutCodes.put(R.layout.dynamic_activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    layoutCodes.put(R.layout.dynamic_activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    layoutCodes.put(R.layout.dynamic_activity_user_dynamic_list, LAYOUT_ACTIVITYUSERDYNAMICLIST);
    layoutCodes.put(R.layout.dynamic_dialog_audio_record, LAYOUT_DIALOGAUDIORECORD);
    layoutCodes.put(R.layout.dynamic_dialog_more_action, LAYOUT_DIALOGMOREACTION);
    layoutCodes.put(R.layout.dynamic_dialog_notice_more_action, LAYOUT_DIALOGNOTICEMOREACTION);
    layoutCodes.put(R.layout.dynamic_dialog_report, LAYOUT_DIALOGREPORT);
    layoutCodes.put(R.layout.dynamic_dialog_super_praise, LAYOUT_DIALOGSUPERPRAISE);
    layoutCodes.put(R.layout.dynamic_dialog_switch_visible_range, LAYOUT_DIALOGSWITCHVISIBLERANGE);
    layoutCodes.put(R.layout.dynamic_dialog_user_more_action, LAYOUT_DIALOGUSERMOREACTION);
    layoutCodes.put(R.layout.dynamic_fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    layoutCodes.put(R.layout.dynamic_item_dynamic_comment_list, LAYOUT_ITEMDYNAMICCOMMENTLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_comment_reply_list, LAYOUT_ITEMDYNAMICCOMMENTREPLYLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_info_audio_comment_list, LAYOUT_ITEMDYNAMICINFOAUDIOCOMMENTLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_info_comment_list, LAYOUT_ITEMDYNAMICINFOCOMMENTLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_info_dynamic_list, LAYOUT_ITEMDYNAMICINFODYNAMICLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_info_title_list, LAYOUT_ITEMDYNAMICINFOTITLELIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_list, LAYOUT_ITEMDYNAMICLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_notice_list, LAYOUT_ITEMDYNAMICNOTICELIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_recommend_topic_list, LAYOUT_ITEMDYNAMICRECOMMENDTOPICLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_recommend_topic_list_list, LAYOUT_ITEMDYNAMICRECOMMENDTOPICLISTLIST);
    layoutCodes.put(R.layout.dynamic_item_dynamic_topic_list, LAYOUT_ITEMDYNAMICTOPICLIST);
    layoutCodes.put(R.layout.dynamic_item_topic_info_info_list, LAYOUT_ITEMTOPICINFOINFOLIST);
    layoutCodes.put(R.layout.dynamic_item_topic_info_tab_list, LAYOUT_ITEMTOPICINFOTABLIST);
    layoutCodes.put(R.layout.dynamic_item_user_dynamic_info_list, LAYOUT_ITEMUSERDYNAMICINFOLIST);
    layoutCodes.put(R.layout.dynamic_item_user_dynamic_list, LAYOUT_ITEMUSERDYNAMICLIST);
    layoutCodes.put(R.layout.dynamic_window_comment_more_action, LAYOUT_WINDOWCOMMENTMOREACTION);
  }

  /**
   * Builds the binding for a layout with a single root view. Trace: layoutId is
   * R.layout.dynamic_dialog_report, layoutCodes gives 10, the view's tag must equal
   * "layout/dynamic_dialog_report_0", and a ReportDialogBindingImpl wrapping the view is returned.
   * A layout id that is not in layoutCodes yields null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A miss returns 0, so an unknown id skips the whole block and reaches the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so untagged views from foreign
      // layouts still get null instead of an exception.
      Object tag = view.getTag();
      // For a known layout whose root has no tag, this throws RuntimeException before any case
      // runs, instead of building a binding around an unprepared view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 30 has a case, and each case either returns or throws. No case falls
      // through, and the final null return is reached only for code 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDYNAMICINFO: {
          // The constant string is on the left of equals, so a tag that is not a String, or that
          // names a different layout, is simply unequal. It then leads to the
          // IllegalArgumentException below rather than a ClassCastException.
          if("layout/dynamic_activity_dynamic_info_0".equals(tag)) {
            return new DynamicInfoBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was received, which shows which layout the view
          // actually came from.
          throw new IllegalArgumentException("The tag for dynamic_activity_dynamic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICTOPICINFO: {
          if("layout/dynamic_activity_dynamic_topic_info_0".equals(tag)) {
            return new DynamicTopicInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_dynamic_topic_info is invalid. Received: " + tag);
        }
        // The activity topic list layout builds DynamicTopicListActivityBindingImpl, while the
        // item topic list layout further down builds DynamicTopicListBindingImpl; the two class
        // names differ only by the Activity part.
        case  LAYOUT_ACTIVITYDYNAMICTOPICLIST: {
          if("layout/dynamic_activity_dynamic_topic_list_0".equals(tag)) {
            return new DynamicTopicListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_dynamic_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICELIST: {
          if("layout/dynamic_activity_notice_list_0".equals(tag)) {
            return new NoticeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
          if("layout/dynamic_activity_publish_dynamic_0".equals(tag)) {
            return new PublishDynamicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_publish_dynamic is invalid. Received: " + tag);
        }
        // The activity-level user dynamic list maps to UserDynamicListBindingImpl, not to the
        // item-level class built for dynamic_item_user_dynamic_list.
        case  LAYOUT_ACTIVITYUSERDYNAMICLIST: {
          if("layout/dynamic_activity_user_dynamic_list_0".equals(tag)) {
            return new UserDynamicListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_user_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIORECORD: {
          if("layout/dynamic_dialog_audio_record_0".equals(tag)) {
            return new AudioRecordDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_audio_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOREACTION: {
          if("layout/dynamic_dialog_more_action_0".equals(tag)) {
            return new MoreActionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_more_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICEMOREACTION: {
          if("layout/dynamic_dialog_notice_more_action_0".equals(tag)) {
            return new NoticeMoreActionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_notice_more_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if("layout/dynamic_dialog_report_0".equals(tag)) {
            return new ReportDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_report is invalid. Received: " + tag);
        }
        // This case and dynamic_item_user_dynamic_list build SuperPraiseDialogBindingImpl and
        // DynamicItemUserBindingImpl, two separate classes. Keep them apart when editing either one.
        case  LAYOUT_DIALOGSUPERPRAISE: {
          if("layout/dynamic_dialog_super_praise_0".equals(tag)) {
            return new SuperPraiseDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_super_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCHVISIBLERANGE: {
          if("layout/dynamic_dialog_switch_visible_range_0".equals(tag)) {
            return new SwitchVisibleRangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_switch_visible_range is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERMOREACTION: {
          if("layout/dynamic_dialog_user_more_action_0".equals(tag)) {
            return new UserMoreActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_dialog_user_more_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMIC: {
          if("layout/dynamic_fragment_dynamic_0".equals(tag)) {
            return new DynamicFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_fragment_dynamic is invalid. Received: " + tag);
        }
        // dynamic_item_dynamic_comment_list builds DynamicCommentItemBindingImpl, while
        // dynamic_item_dynamic_info_comment_list builds the separate CommentItemBindingImpl; here
        // the class names do not follow the layout names.
        case  LAYOUT_ITEMDYNAMICCOMMENTLIST: {
          if("layout/dynamic_item_dynamic_comment_list_0".equals(tag)) {
            return new DynamicCommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCOMMENTREPLYLIST: {
          if("layout/dynamic_item_dynamic_comment_reply_list_0".equals(tag)) {
            return new DynamicCommentReplyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_comment_reply_list is invalid. Received: " + tag);
        }
        // The audio comment item layout maps to AudioCommentItemBindingImpl, whose name leaves out
        // the dynamic_info part of the layout name.
        case  LAYOUT_ITEMDYNAMICINFOAUDIOCOMMENTLIST: {
          if("layout/dynamic_item_dynamic_info_audio_comment_list_0".equals(tag)) {
            return new AudioCommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_info_audio_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICINFOCOMMENTLIST: {
          if("layout/dynamic_item_dynamic_info_comment_list_0".equals(tag)) {
            return new CommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_info_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICINFODYNAMICLIST: {
          if("layout/dynamic_item_dynamic_info_dynamic_list_0".equals(tag)) {
            return new DynamicInfoDynamicListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_info_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICINFOTITLELIST: {
          if("layout/dynamic_item_dynamic_info_title_list_0".equals(tag)) {
            return new DynamicInfoTitleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_info_title_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICLIST: {
          if("layout/dynamic_item_dynamic_list_0".equals(tag)) {
            return new DynamicListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICNOTICELIST: {
          if("layout/dynamic_item_dynamic_notice_list_0".equals(tag)) {
            return new DynamicNoticeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_notice_list is invalid. Received: " + tag);
        }
        // The recommend topic list layout builds DynamicRecommendTopicListBindingImpl, and the
        // layout with the doubled list_list suffix builds DynamicRecommendTopicItemBindingImpl.
        // Swapping them would give each view the other's binding class.
        case  LAYOUT_ITEMDYNAMICRECOMMENDTOPICLIST: {
          if("layout/dynamic_item_dynamic_recommend_topic_list_0".equals(tag)) {
            return new DynamicRecommendTopicListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_recommend_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICRECOMMENDTOPICLISTLIST: {
          if("layout/dynamic_item_dynamic_recommend_topic_list_list_0".equals(tag)) {
            return new DynamicRecommendTopicItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_recommend_topic_list_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICTOPICLIST: {
          if("layout/dynamic_item_dynamic_topic_list_0".equals(tag)) {
            return new DynamicTopicListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_dynamic_topic_list is invalid. Received: " + tag);
        }
        // The layout name repeats info, but the class built is TopicInfoListBindingImpl.
        case  LAYOUT_ITEMTOPICINFOINFOLIST: {
          if("layout/dynamic_item_topic_info_info_list_0".equals(tag)) {
            return new TopicInfoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_topic_info_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICINFOTABLIST: {
          if("layout/dynamic_item_topic_info_tab_list_0".equals(tag)) {
            return new TopicInfoTabListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_topic_info_tab_list is invalid. Received: " + tag);
        }
        // The info variant of the user dynamic list maps to UserDynamicInfoListBindingImpl, a
        // class distinct from both of the other user dynamic list classes.
        case  LAYOUT_ITEMUSERDYNAMICINFOLIST: {
          if("layout/dynamic_item_user_dynamic_info_list_0".equals(tag)) {
            return new UserDynamicInfoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_user_dynamic_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERDYNAMICLIST: {
          if("layout/dynamic_item_user_dynamic_list_0".equals(tag)) {
            return new DynamicItemUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_item_user_dynamic_list is invalid. Received: " + tag);
        }
        // This is the only layout under the window prefix, and its class,
        // CommentMoreActionBindingImpl, has no Window in its name.
        case  LAYOUT_WINDOWCOMMENTMOREACTION: {
          if("layout/dynamic_window_comment_more_action_0".equals(tag)) {
            return new CommentMoreActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_window_comment_more_action is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a layout of this module, it
   * only checks that the first view has a tag and throws if it does not. After that check it
   * returns null for every layout, so none of the 30 layouts gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The emptiness check comes first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id. For example,
   * "layout/dynamic_dialog_report_0" gives R.layout.dynamic_dialog_report, which layoutCodes maps
   * to 10, so the result can be passed back into getDataBinder. A null tag and an unknown tag both
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that a null tag answers 0 like any other unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup, so the map is filled on the first
    // call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing keeps an unknown tag from causing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name: 81 gives "dynamicItemBean" and 0 gives "_all".
   * SparseArray.get returns null for an id outside 0 to 102, so callers get null rather than an
   * exception. The first call initializes InnerPropertyNameLookup.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerPropertyNameLookup.sPropertyNames.get(id);
  }

  /**
   * Returns a new list holding nine new mapper instances on every call, sized exactly for them, in
   * the order of the add calls. Layouts of the other modules are resolved through these mappers,
   * not through the tables in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new cn.alvezo.im.app.account.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.dynamic.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.message.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.room.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.picture.preview.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    // This last mapper comes from the data-binding library's own package rather than from this
    // program's modules.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-id map that only getLayoutId reads; keeping it in a nested class delays
   * filling the map until first use. Each of its 30 keys must match, character for character, the
   * string compared in the corresponding case of getDataBinder. Otherwise a tag that getDataBinder
   * accepts would look up as 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // The values are the same R.layout ids that layoutCodes uses as keys, so the path from tag
      // to id to local code closes the loop. A layout added to one table but not the other breaks
      // that round trip.
      sKeys.put("layout/dynamic_activity_dynamic_info_0", R.layout.dynamic_activity_dynamic_info);
      sKeys.put("layout/dynamic_activity_dynamic_topic_info_0", R.layout.dynamic_activity_dynamic_topic_info);
      sKeys.put("layout/dynamic_activity_dynamic_topic_list_0", R.layout.dynamic_activity_dynamic_topic_list);
      sKeys.put("layout/dynamic_activity_notice_list_0", R.layout.dynamic_activity_notice_list);
      sKeys.put("layout/dynamic_activity_publish_dynamic_0", R.layout.dynamic_activity_publish_dynamic);
      sKeys.put("layout/dynamic_activity_user_dynamic_list_0", R.layout.dynamic_activity_user_dynamic_list);
      sKeys.put("layout/dynamic_dialog_audio_record_0", R.layout.dynamic_dialog_audio_record);
      sKeys.put("layout/dynamic_dialog_more_action_0", R.layout.dynamic_dialog_more_action);
      sKeys.put("layout/dynamic_dialog_notice_more_action_0", R.layout.dynamic_dialog_notice_more_action);
      sKeys.put("layout/dynamic_dialog_report_0", R.layout.dynamic_dialog_report);
      sKeys.put("layout/dynamic_dialog_super_praise_0", R.layout.dynamic_dialog_super_praise);
      sKeys.put("layout/dynamic_dialog_switch_visible_range_0", R.layout.dynamic_dialog_switch_visible_range);
      sKeys.put("layout/dynamic_dialog_user_more_action_0", R.layout.dynamic_dialog_user_more_action);
      sKeys.put("layout/dynamic_fragment_dynamic_0", R.layout.dynamic_fragment_dynamic);
      sKeys.put("layout/dynamic_item_dynamic_comment_list_0", R.layout.dynamic_item_dynamic_comment_list);
      sKeys.put("layout/dynamic_item_dynamic_comment_reply_list_0", R.layout.dynamic_item_dynamic_comment_reply_list);
      sKeys.put("layout/dynamic_item_dynamic_info_audio_comment_list_0", R.layout.dynamic_item_dynamic_info_audio_comment_list);
      sKeys.put("layout/dynamic_item_dynamic_info_comment_list_0", R.layout.dynamic_item_dynamic_info_comment_list);
      sKeys.put("layout/dynamic_item_dynamic_info_dynamic_list_0", R.layout.dynamic_item_dynamic_info_dynamic_list);
      sKeys.put("layout/dynamic_item_dynamic_info_title_list_0", R.layout.dynamic_item_dynamic_info_title_list);
      sKeys.put("layout/dynamic_item_dynamic_list_0", R.layout.dynamic_item_dynamic_list);
      sKeys.put("layout/dynamic_item_dynamic_notice_list_0", R.layout.dynamic_item_dynamic_notice_list);
      sKeys.put("layout/dynamic_item_dynamic_recommend_topic_list_0", R.layout.dynamic_item_dynamic_recommend_topic_list);
      sKeys.put("layout/dynamic_item_dynamic_recommend_topic_list_list_0", R.layout.dynamic_item_dynamic_recommend_topic_list_list);
      sKeys.put("layout/dynamic_item_dynamic_topic_list_0", R.layout.dynamic_item_dynamic_topic_list);
      sKeys.put("layout/dynamic_item_topic_info_info_list_0", R.layout.dynamic_item_topic_info_info_list);
      sKeys.put("layout/dynamic_item_topic_info_tab_list_0", R.layout.dynamic_item_topic_info_tab_list);
      sKeys.put("layout/dynamic_item_user_dynamic_info_list_0", R.layout.dynamic_item_user_dynamic_info_list);
      sKeys.put("layout/dynamic_item_user_dynamic_list_0", R.layout.dynamic_item_user_dynamic_list);
      sKeys.put("layout/dynamic_window_comment_more_action_0", R.layout.dynamic_window_comment_more_action);
    }
  }

  /**
   * Holds the property names returned by convertBrIdToString and is filled only when that method
   * first reads it.
   */
  private static class InnerPropertyNameLookup {
    /**
     * Ids run without gaps from 0 to 102. The constructor argument only sets the initial size and
     * does not limit which ids can be stored.
     */
    static final SparseArray<String> sPropertyNames = new SparseArray<String>(104);

    static {
      // Id 0 maps to "_all" and the others follow from 1. Lookups match by number only, so
      // reordering these puts changes nothing, but renumbering one changes what
      // convertBrIdToString returns for that id.
      sPropertyNames.put(0, "_all");
      sPropertyNames.put(1, "shareWeiboClickListener");
      sPropertyNames.put(2, "hideView");
      sPropertyNames.put(3, "shareQQFriendClickListener");
      sPropertyNames.put(4, "positiveClickListener");
      sPropertyNames.put(5, "shareWechatFriendClickListener");
      sPropertyNames.put(6, "content");
      sPropertyNames.put(7, "negativeText");
      sPropertyNames.put(8, "confirmClickListener");
      sPropertyNames.put(9, "albumClickListener");
      sPropertyNames.put(10, "shareWechatCircleClickListener");
      sPropertyNames.put(11, "cancelClickListener");
      sPropertyNames.put(12, "positiveText");
      sPropertyNames.put(13, "cameraClickListener");
      sPropertyNames.put(14, "shareQQZoneClickListener");
      sPropertyNames.put(15, "permissionInfo");
      sPropertyNames.put(16, "negativeClickListener");
      sPropertyNames.put(17, "superPraised");
      sPropertyNames.put(18, "formatSuperPraiseCount");
      sPropertyNames.put(19, "praised");
      sPropertyNames.put(20, "nothing");
      sPropertyNames.put(21, "mutualFriend");
      sPropertyNames.put(22, "focused");
      sPropertyNames.put(23, "formatPraiseCount");
      sPropertyNames.put(24, "followed");
      sPropertyNames.put(25, "fans");
      sPropertyNames.put(26, "copyClickListener");
      sPropertyNames.put(27, "dynamicCommentItemBean");
      sPropertyNames.put(28, "saveClickListener");
      sPropertyNames.put(29, "collapseClickListener");
      sPropertyNames.put(30, "toastSelected");
      sPropertyNames.put(31, "deleteClickListener");
      sPropertyNames.put(32, "isUnRead");
      sPropertyNames.put(33, "remindTextLength");
      sPropertyNames.put(34, "replyCommentItemBean");
      sPropertyNames.put(35, "searchClickListener");
      sPropertyNames.put(36, "isOwner");
      sPropertyNames.put(37, "enterRoomClickListener");
      sPropertyNames.put(38, "topicClickListener");
      sPropertyNames.put(39, "isEmojiShow");
      sPropertyNames.put(40, "shareClickListener");
      sPropertyNames.put(41, "unReadCount");
      sPropertyNames.put(42, "followClickListener");
      sPropertyNames.put(43, "cleanClickListener");
      sPropertyNames.put(44, "emojiClickListener");
      sPropertyNames.put(45, "userInfoBean");
      sPropertyNames.put(46, "noticeClickListener");
      sPropertyNames.put(47, "praiseClickListener");
      sPropertyNames.put(48, "superPraiseClickListener");
      sPropertyNames.put(49, "audioRecordClickListener");
      sPropertyNames.put(50, "selectIndex");
      sPropertyNames.put(51, "isFullText");
      sPropertyNames.put(52, "remarkClickListener");
      sPropertyNames.put(53, "dynamicNoticeItemBean");
      sPropertyNames.put(54, "allClickListener");
      sPropertyNames.put(55, "talkClickListener");
      sPropertyNames.put(56, "popularClickListener");
      sPropertyNames.put(57, "showDelete");
      sPropertyNames.put(58, "showTitle");
      sPropertyNames.put(59, "atFriendClickListener");
      sPropertyNames.put(60, "showMore");
      sPropertyNames.put(61, "viewUserInfoClickListener");
      sPropertyNames.put(62, "setReadClickListener");
      sPropertyNames.put(63, "replyClickListener");
      sPropertyNames.put(64, "closeClickListener");
      sPropertyNames.put(65, "publishClickListener");
      sPropertyNames.put(66, "isAudioRecordShow");
      sPropertyNames.put(67, "addFollowClickListener");
      sPropertyNames.put(68, "title");
      sPropertyNames.put(69, "toastClickListener");
      sPropertyNames.put(70, "backClickListener");
      sPropertyNames.put(71, "avatarClickListener");
      sPropertyNames.put(72, "showUnReadCount");
      sPropertyNames.put(73, "showCopy");
      sPropertyNames.put(74, "removeBlacklistClickListener");
      sPropertyNames.put(75, "rankingListClickListener");
      sPropertyNames.put(76, "visibleRangeCode");
      sPropertyNames.put(77, "isInBlacklist");
      sPropertyNames.put(78, "viewTopicClickListener");
      sPropertyNames.put(79, "reportClickListener");
      sPropertyNames.put(80, "viewDynamicClickListener");
      sPropertyNames.put(81, "dynamicItemBean");
      sPropertyNames.put(82, "commentHint");
      sPropertyNames.put(83, "expandClickListener");
      sPropertyNames.put(84, "showTab");
      sPropertyNames.put(85, "commentClickListener");
      sPropertyNames.put(86, "showBar");
      sPropertyNames.put(87, "dynamicIndexBean");
      sPropertyNames.put(88, "dynamicTopicItemBean");
      sPropertyNames.put(89, "showTag");
      sPropertyNames.put(90, "showTopicInfo");
      sPropertyNames.put(91, "viewInfoClickListener");
      sPropertyNames.put(92, "addBlacklistClickListener");
      sPropertyNames.put(93, "showComment");
      sPropertyNames.put(94, "moreClickListener");
      sPropertyNames.put(95, "editClickListener");
      sPropertyNames.put(96, "switchVisibleRangeClickListener");
      sPropertyNames.put(97, "showTextToggle");
      sPropertyNames.put(98, "isFollow");
      sPropertyNames.put(99, "toggleFullClickListener");
      sPropertyNames.put(100, "visibleRangeClickListener");
      sPropertyNames.put(101, "dynamicMediaInfoBean");
      sPropertyNames.put(102, "removeFollowClickListener");
    }
  }
}
