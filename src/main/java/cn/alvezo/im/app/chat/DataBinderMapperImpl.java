/*
 * Resolves data-binding layouts for the chat package. getLayoutId turns a root view's tag string
 * into a layout id through LayoutTagMap. getDataBinder then turns that id, via LAYOUT_ID_MAP, into
 * a small case number and, after checking the view's tag, into the matching binding class.
 * convertBrIdToString maps numeric binding-variable ids to their names through KeyNameMap, and
 * collectDependencies returns the mappers of the other modules this one is built with. The three
 * static tables are filled once when their class is initialized and only read afterward, so every
 * instance shares them with no further setup.
 */
package cn.alvezo.im.app.chat;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.chat.binding.RoomBannerPicturePagerBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomBannerReceiveRankingPagerBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomBannerSendRankingPagerBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomHotItemBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomHotListBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomInfoListBindingImpl;
import cn.alvezo.im.app.chat.binding.SearchHistoryItemBindingImpl;
import cn.alvezo.im.app.chat.binding.SearchHotItemBindingImpl;
import cn.alvezo.im.app.chat.binding.SearchKeyWordItemBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomItemBindingImpl;
import cn.alvezo.im.app.chat.binding.UserItemBindingImpl;
import cn.alvezo.im.app.chat.binding.ChatFragmentHotBindingImpl;
import cn.alvezo.im.app.chat.binding.ChatFragmentRoomListBindingImpl;
import cn.alvezo.im.app.chat.binding.ChatFragmentSearchRoomBindingImpl;
import cn.alvezo.im.app.chat.binding.ChatFragmentSearchUserBindingImpl;
import cn.alvezo.im.app.chat.binding.ChatItemFollowListBindingImpl;
import cn.alvezo.im.app.chat.binding.HotUserListBindingImpl;
import cn.alvezo.im.app.chat.binding.NearbyListBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomActionListBindingImpl;
import cn.alvezo.im.app.chat.binding.RoomBannerListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers for the switch in getDataBinder, one per layout of this package, running 1
   * through 24 in the same order as the LAYOUT_ID_MAP entries below.
   */
  private static final int LAYOUT_CHATACTIVITYSEARCH = 1;

  private static final int LAYOUT_CHATFRAGMENTCHAT = 2;

  private static final int LAYOUT_CHATFRAGMENTFOLLOW = 3;

  private static final int LAYOUT_CHATFRAGMENTHOT = 4;

  private static final int LAYOUT_CHATFRAGMENTNEARBY = 5;

  private static final int LAYOUT_CHATFRAGMENTROOMLIST = 6;

  private static final int LAYOUT_CHATFRAGMENTSEARCHROOM = 7;

  private static final int LAYOUT_CHATFRAGMENTSEARCHUSER = 8;

  private static final int LAYOUT_CHATITEMFOLLOWLIST = 9;

  private static final int LAYOUT_CHATITEMHOTUSERLIST = 10;

  private static final int LAYOUT_CHATITEMNEARBYLIST = 11;

  private static final int LAYOUT_CHATITEMROOMACTIONLIST = 12;

  private static final int LAYOUT_CHATITEMROOMBANNERLIST = 13;

  private static final int LAYOUT_CHATITEMROOMBANNERPICTUREPAGER = 14;

  private static final int LAYOUT_CHATITEMROOMBANNERRECEIVERANKINGPAGER = 15;

  private static final int LAYOUT_CHATITEMROOMBANNERSENDRANKINGPAGER = 16;

  private static final int LAYOUT_CHATITEMROOMHOTITEMLIST = 17;

  private static final int LAYOUT_CHATITEMROOMHOTLIST = 18;

  private static final int LAYOUT_CHATITEMROOMINFOLIST = 19;

  private static final int LAYOUT_CHATITEMSEARCHHISTORYLIST = 20;

  private static final int LAYOUT_CHATITEMSEARCHHOTLIST = 21;

  private static final int LAYOUT_CHATITEMSEARCHKEYWORDFLEX = 22;

  private static final int LAYOUT_CHATITEMSEARCHROOMLIST = 23;

  private static final int LAYOUT_CHATITEMSEARCHUSERLIST = 24;

  /**
   * Maps each R2.LayoutIds value of this package to one of the case numbers above and is sized for
   * its 24 entries; a SparseIntArray keys on primitive ints, so the lookup in getDataBinder does
   * not box the layout id.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(24);

  static {
    // Each pair must agree with its constant and with the tag string checked in getDataBinder; a
    // layout left out here is never turned into a binding by this mapper, because its lookup
    // yields 0.
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_activity_search, LAYOUT_CHATACTIVITYSEARCH);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_fragment_chat, LAYOUT_CHATFRAGMENTCHAT);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_fragment_follow, LAYOUT_CHATFRAGMENTFOLLOW);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_fragment_hot, LAYOUT_CHATFRAGMENTHOT);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_fragment_nearby, LAYOUT_CHATFRAGMENTNEARBY);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_fragment_room_list, LAYOUT_CHATFRAGMENTROOMLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_fragment_search_room, LAYOUT_CHATFRAGMENTSEARCHROOM);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_fragment_search_user, LAYOUT_CHATFRAGMENTSEARCHUSER);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_follow_list, LAYOUT_CHATITEMFOLLOWLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_hot_user_list, LAYOUT_CHATITEMHOTUSERLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_nearby_list, LAYOUT_CHATITEMNEARBYLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_action_list, LAYOUT_CHATITEMROOMACTIONLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_banner_list, LAYOUT_CHATITEMROOMBANNERLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_banner_picture_pager, LAYOUT_CHATITEMROOMBANNERPICTUREPAGER);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_banner_receive_ranking_pager, LAYOUT_CHATITEMROOMBANNERRECEIVERANKINGPAGER);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_banner_send_ranking_pager, LAYOUT_CHATITEMROOMBANNERSENDRANKINGPAGER);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_hot_item_list, LAYOUT_CHATITEMROOMHOTITEMLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_hot_list, LAYOUT_CHATITEMROOMHOTLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_room_info_list, LAYOUT_CHATITEMROOMINFOLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_search_history_list, LAYOUT_CHATITEMSEARCHHISTORYLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_search_hot_list, LAYOUT_CHATITEMSEARCHHOTLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_search_key_word_flex, LAYOUT_CHATITEMSEARCHKEYWORDFLEX);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_search_room_list, LAYOUT_CHATITEMSEARCHROOMLIST);
    LAYOUT_ID_MAP.put(R2.LayoutIds.chat_item_search_user_list, LAYOUT_CHATITEMSEARCHUSERLIST);
  }

  /**
   * Builds the binding for a single root view. Ids from other packages fall through to null, so a
   * caller can try another mapper; for a known id the view's tag must equal the exact
   * "layout/<name>_0" string, and only then is the binding class constructed over the view.
   * Example: getLayoutId("layout/chat_item_nearby_list_0") gives
   * R2.LayoutIds.chat_item_nearby_list, which maps to 11 here, selects LAYOUT_CHATITEMNEARBYLIST
   * and returns a new NearbyListBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, which is why the case numbers start at 1
    // and the test below is > 0.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so this method never
      // requires a tag on views of other packages.
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error rather than a null result, because null would
      // read as a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class whose name need not follow the layout
      // name, e.g. chat_item_search_room_list builds RoomItemBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_CHATACTIVITYSEARCH: {
          // equals is called on the constant string, so a tag that is not a String simply fails
          // the comparison and reaches the throw below instead of raising a ClassCastException.
          if("layout/chat_activity_search_0".equals(tag)) {
            return new cn.alvezo.im.app.chat.binding.ChatSearchBindingImpl(bindingComponent, view);
          }
          // A tag naming another layout, or another variant of this one that does not end in _0,
          // lands here, and the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for chat_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTCHAT: {
          if("layout/chat_fragment_chat_0".equals(tag)) {
            return new cn.alvezo.im.app.chat.binding.ChatFragmentChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTFOLLOW: {
          if("layout/chat_fragment_follow_0".equals(tag)) {
            return new cn.alvezo.im.app.chat.binding.ChatFragmentFollowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTHOT: {
          if("layout/chat_fragment_hot_0".equals(tag)) {
            return new ChatFragmentHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTNEARBY: {
          if("layout/chat_fragment_nearby_0".equals(tag)) {
            return new cn.alvezo.im.app.chat.binding.ChatFragmentNearbyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTROOMLIST: {
          if("layout/chat_fragment_room_list_0".equals(tag)) {
            return new ChatFragmentRoomListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTSEARCHROOM: {
          if("layout/chat_fragment_search_room_0".equals(tag)) {
            return new ChatFragmentSearchRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_search_room is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTSEARCHUSER: {
          if("layout/chat_fragment_search_user_0".equals(tag)) {
            return new ChatFragmentSearchUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMFOLLOWLIST: {
          if("layout/chat_item_follow_list_0".equals(tag)) {
            return new ChatItemFollowListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMHOTUSERLIST: {
          if("layout/chat_item_hot_user_list_0".equals(tag)) {
            return new HotUserListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_hot_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMNEARBYLIST: {
          if("layout/chat_item_nearby_list_0".equals(tag)) {
            return new NearbyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_nearby_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMACTIONLIST: {
          if("layout/chat_item_room_action_list_0".equals(tag)) {
            return new RoomActionListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_action_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMBANNERLIST: {
          if("layout/chat_item_room_banner_list_0".equals(tag)) {
            return new RoomBannerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_banner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMBANNERPICTUREPAGER: {
          if("layout/chat_item_room_banner_picture_pager_0".equals(tag)) {
            return new RoomBannerPicturePagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_banner_picture_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMBANNERRECEIVERANKINGPAGER: {
          if("layout/chat_item_room_banner_receive_ranking_pager_0".equals(tag)) {
            return new RoomBannerReceiveRankingPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_banner_receive_ranking_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMBANNERSENDRANKINGPAGER: {
          if("layout/chat_item_room_banner_send_ranking_pager_0".equals(tag)) {
            return new RoomBannerSendRankingPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_banner_send_ranking_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMHOTITEMLIST: {
          if("layout/chat_item_room_hot_item_list_0".equals(tag)) {
            return new RoomHotItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_hot_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMHOTLIST: {
          if("layout/chat_item_room_hot_list_0".equals(tag)) {
            return new RoomHotListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROOMINFOLIST: {
          if("layout/chat_item_room_info_list_0".equals(tag)) {
            return new RoomInfoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_room_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMSEARCHHISTORYLIST: {
          if("layout/chat_item_search_history_list_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_search_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMSEARCHHOTLIST: {
          if("layout/chat_item_search_hot_list_0".equals(tag)) {
            return new SearchHotItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_search_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMSEARCHKEYWORDFLEX: {
          if("layout/chat_item_search_key_word_flex_0".equals(tag)) {
            return new SearchKeyWordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_search_key_word_flex is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMSEARCHROOMLIST: {
          if("layout/chat_item_search_room_list_0".equals(tag)) {
            return new RoomItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_search_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMSEARCHUSERLIST: {
          if("layout/chat_item_search_user_list_0".equals(tag)) {
            return new UserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_search_user_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from LAYOUT_ID_MAP, since every case in the switch either
    // returns or throws.
    return null;
  }

  /**
   * Multi-root form. A null or empty array gives null at once; otherwise only views[0] is
   * inspected, and a known layout whose first view has no tag throws. No path here constructs a
   * binding, so every other outcome is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view form, only a known layout requires a tag, and views after index 0
      // are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root view's tag back to its layout id; a null tag and an unknown tag both give 0
   * rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer, so a miss comes back as null and has to be checked before unboxing,
    // which would otherwise throw NullPointerException.
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, or null when the id is not in KeyNameMap, since
   * SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = KeyNameMap.ID_TO_KEY_NAME.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules this one is built with, so that layouts and binding ids
   * outside this package can be resolved by them. Every call builds a fresh list of fresh mapper
   * instances; the initial capacity of 9 matches the nine adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new cn.alvezo.im.app.account.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.dynamic.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.message.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.room.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.appchat.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-layout table. A nested class is initialized, and its static block
   * run, only on first access, which here is in getLayoutId, so callers that never ask for a
   * layout id never build the map.
   */
  private static class LayoutTagMap {
    /**
     * Keys are the full tag strings that getDataBinder compares against, each ending in _0; the
     * values are the same R2.LayoutIds values used as keys in LAYOUT_ID_MAP, so a tag found here
     * always leads to a case in the switch.
     */
    static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(24);

    static {
      TAG_TO_LAYOUT_ID.put("layout/chat_activity_search_0", R2.LayoutIds.chat_activity_search);
      TAG_TO_LAYOUT_ID.put("layout/chat_fragment_chat_0", R2.LayoutIds.chat_fragment_chat);
      TAG_TO_LAYOUT_ID.put("layout/chat_fragment_follow_0", R2.LayoutIds.chat_fragment_follow);
      TAG_TO_LAYOUT_ID.put("layout/chat_fragment_hot_0", R2.LayoutIds.chat_fragment_hot);
      TAG_TO_LAYOUT_ID.put("layout/chat_fragment_nearby_0", R2.LayoutIds.chat_fragment_nearby);
      TAG_TO_LAYOUT_ID.put("layout/chat_fragment_room_list_0", R2.LayoutIds.chat_fragment_room_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_fragment_search_room_0", R2.LayoutIds.chat_fragment_search_room);
      TAG_TO_LAYOUT_ID.put("layout/chat_fragment_search_user_0", R2.LayoutIds.chat_fragment_search_user);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_follow_list_0", R2.LayoutIds.chat_item_follow_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_hot_user_list_0", R2.LayoutIds.chat_item_hot_user_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_nearby_list_0", R2.LayoutIds.chat_item_nearby_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_action_list_0", R2.LayoutIds.chat_item_room_action_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_banner_list_0", R2.LayoutIds.chat_item_room_banner_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_banner_picture_pager_0", R2.LayoutIds.chat_item_room_banner_picture_pager);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_banner_receive_ranking_pager_0", R2.LayoutIds.chat_item_room_banner_receive_ranking_pager);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_banner_send_ranking_pager_0", R2.LayoutIds.chat_item_room_banner_send_ranking_pager);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_hot_item_list_0", R2.LayoutIds.chat_item_room_hot_item_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_hot_list_0", R2.LayoutIds.chat_item_room_hot_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_room_info_list_0", R2.LayoutIds.chat_item_room_info_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_search_history_list_0", R2.LayoutIds.chat_item_search_history_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_search_hot_list_0", R2.LayoutIds.chat_item_search_hot_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_search_key_word_flex_0", R2.LayoutIds.chat_item_search_key_word_flex);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_search_room_list_0", R2.LayoutIds.chat_item_search_room_list);
      TAG_TO_LAYOUT_ID.put("layout/chat_item_search_user_list_0", R2.LayoutIds.chat_item_search_user_list);
    }
  }

  /**
   * Holder for the binding-id-to-name table, built lazily on first use in convertBrIdToString, in
   * the same way as LayoutTagMap.
   */
  private static class KeyNameMap {
    /**
     * Indexed by binding-variable id: entry 0 is "_all" and ids 1 to 50 each name one variable, so
     * a lookup of any other id returns null.
     */
    static final SparseArray<String> ID_TO_KEY_NAME = new SparseArray<String>(52);

    static {
      ID_TO_KEY_NAME.put(0, "_all");
      ID_TO_KEY_NAME.put(1, "shareWeiboClickListener");
      ID_TO_KEY_NAME.put(2, "hideView");
      ID_TO_KEY_NAME.put(3, "shareQQFriendClickListener");
      ID_TO_KEY_NAME.put(4, "positiveClickListener");
      ID_TO_KEY_NAME.put(5, "shareWechatFriendClickListener");
      ID_TO_KEY_NAME.put(6, "content");
      ID_TO_KEY_NAME.put(7, "negativeText");
      ID_TO_KEY_NAME.put(8, "confirmClickListener");
      ID_TO_KEY_NAME.put(9, "albumClickListener");
      ID_TO_KEY_NAME.put(10, "shareWechatCircleClickListener");
      ID_TO_KEY_NAME.put(11, "cancelClickListener");
      ID_TO_KEY_NAME.put(12, "positiveText");
      ID_TO_KEY_NAME.put(13, "cameraClickListener");
      ID_TO_KEY_NAME.put(14, "shareQQZoneClickListener");
      ID_TO_KEY_NAME.put(15, "permissionInfo");
      ID_TO_KEY_NAME.put(16, "negativeClickListener");
      ID_TO_KEY_NAME.put(17, "superPraised");
      ID_TO_KEY_NAME.put(18, "formatSuperPraiseCount");
      ID_TO_KEY_NAME.put(19, "praised");
      ID_TO_KEY_NAME.put(20, "nothing");
      ID_TO_KEY_NAME.put(21, "mutualFriend");
      ID_TO_KEY_NAME.put(22, "focused");
      ID_TO_KEY_NAME.put(23, "formatPraiseCount");
      ID_TO_KEY_NAME.put(24, "followed");
      ID_TO_KEY_NAME.put(25, "fans");
      ID_TO_KEY_NAME.put(26, "friendClickListener");
      ID_TO_KEY_NAME.put(27, "showSearchKeyWord");
      ID_TO_KEY_NAME.put(28, "backClickListener");
      ID_TO_KEY_NAME.put(29, "roomId");
      ID_TO_KEY_NAME.put(30, "deleteClickListener");
      ID_TO_KEY_NAME.put(31, "searchClickListener");
      ID_TO_KEY_NAME.put(32, "roomInfoBean");
      ID_TO_KEY_NAME.put(33, "plateInfoBean");
      ID_TO_KEY_NAME.put(34, "enterRoomClickListener");
      ID_TO_KEY_NAME.put(35, "joinRoomClickListener");
      ID_TO_KEY_NAME.put(36, "roomClickListener");
      ID_TO_KEY_NAME.put(37, "hotInfoBean");
      ID_TO_KEY_NAME.put(38, "viewRoomClickListener");
      ID_TO_KEY_NAME.put(39, "showResult");
      ID_TO_KEY_NAME.put(40, "rankingPosition");
      ID_TO_KEY_NAME.put(41, "userInfoBean");
      ID_TO_KEY_NAME.put(42, "pictureUrl");
      ID_TO_KEY_NAME.put(43, "exchangeClickListener");
      ID_TO_KEY_NAME.put(44, "viewInfoClickListener");
      ID_TO_KEY_NAME.put(45, "showSearchHistory");
      ID_TO_KEY_NAME.put(46, "myRoomClickListener");
      ID_TO_KEY_NAME.put(47, "rankingNo2");
      ID_TO_KEY_NAME.put(48, "rankingNo1");
      ID_TO_KEY_NAME.put(49, "rankingNo3");
      ID_TO_KEY_NAME.put(50, "rankingType");
    }
  }
}
