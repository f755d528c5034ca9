/*
 * Maps a layout resource id and the tag on that layout's root view to a new binding object for
 * this message part, and maps tags and variable ids back to layout ids and names. getDataBinder
 * turns the resource id into a local index through LAYOUT_ID_MAP, checks the root tag against the
 * one string each index accepts, then builds the matching binding class; anything it does not know
 * yields null. getLayoutId goes the other way through LayoutTagMap, convertBrIdToString reads
 * KeyNameMap, and collectDependencies names four more mappers. LAYOUT_ID_MAP, the switch cases and
 * LayoutTagMap must agree on every layout.
 */
package cn.alvezo.im.app.message;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.message.binding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the message part's layout ids to their binding classes, as the chat part's mapper does
 * for its own. Local indices start at 1, since 0 means "not a layout of this part".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 35 is only the starting size and matches the 35 entries put below; more entries make the
   * array grow. SparseIntArray.get returns 0 for a key it does not hold, which is what the "> 0"
   * test in getDataBinder relies on.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(35);

  static {
    // Each number here must equal a case label in getDataBinder. For example, message_dialog_gift
    // maps to 10, and case 10 accepts only the tag "layout/message_dialog_gift_0" and builds
    // GiftDialogBindingImpl. Two layouts sharing a number would both reach the same case, and the
    // tag check would reject one of them.
    LAYOUT_ID_MAP.put(R.layout.message_activity_audio_call, 1);
    LAYOUT_ID_MAP.put(R.layout.message_activity_fans_list, 2);
    LAYOUT_ID_MAP.put(R.layout.message_activity_focus_list, 3);
    LAYOUT_ID_MAP.put(R.layout.message_activity_friend_list, 4);
    LAYOUT_ID_MAP.put(R.layout.message_activity_official_article, 5);
    LAYOUT_ID_MAP.put(R.layout.message_activity_official_info, 6);
    LAYOUT_ID_MAP.put(R.layout.message_activity_talk_info, 7);
    LAYOUT_ID_MAP.put(R.layout.message_activity_talk_more_action, 8);
    LAYOUT_ID_MAP.put(R.layout.message_activity_talk_record, 9);
    LAYOUT_ID_MAP.put(R.layout.message_dialog_gift, 10);
    LAYOUT_ID_MAP.put(R.layout.message_fragment_friend_list, 11);
    LAYOUT_ID_MAP.put(R.layout.message_fragment_message, 12);
    LAYOUT_ID_MAP.put(R.layout.message_fragment_talk_list, 13);
    LAYOUT_ID_MAP.put(R.layout.message_item_friend_list, 14);
    LAYOUT_ID_MAP.put(R.layout.message_item_gift_gold_list, 15);
    LAYOUT_ID_MAP.put(R.layout.message_item_gift_pager, 16);
    LAYOUT_ID_MAP.put(R.layout.message_item_official_article_list, 17);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_audio_myself_list, 18);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_audio_yourself_list, 19);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_call_myself_list, 20);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_call_yourself_list, 21);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_error_list, 22);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_family_alert_list, 23);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_gift_list, 24);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_gift_myself_list, 25);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_gift_yourself_list, 26);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_list, 27);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_picture_myself_list, 28);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_picture_yourself_list, 29);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_record_list, 30);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_revoke_list, 31);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_text_myself_list, 32);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_text_yourself_list, 33);
    LAYOUT_ID_MAP.put(R.layout.message_item_talk_tip_list, 34);
    LAYOUT_ID_MAP.put(R.layout.message_window_talk_more_action, 35);
  }

  /**
   * Works in three steps: resource id to local index, a null check on the root view's tag, then an
   * exact tag match inside the switch. A known layout with a wrong or missing tag throws instead
   * of returning null. Only an unknown layout returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout id outside this part the lookup gives 0, so the tag is never read and the
    // method ends at the final return null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this part's, so views from
      // other parts need no tag here.
      final Object tag = view.getTag();
      if (tag == null) {
        // A null tag on a known layout is treated as a broken view rather than a miss, so the
        // caller gets an exception and not null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. "...".equals(tag) puts the literal first, so a tag that is
      // not a String simply fails the match. The non-matching path throws IllegalArgumentException
      // naming the layout and the tag received.
      switch (localizedLayoutId) {
      case 1:
        // Only the "_0" form of the tag is accepted for each layout. A tag with any other suffix
        // falls to the throw on the next line.
        if ("layout/message_activity_audio_call_0".equals(tag)) {
          return new ActivityAudioCallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_audio_call is invalid. Received: " + tag);
      case 2:
        if ("layout/message_activity_fans_list_0".equals(tag)) {
          return new ActivityFansListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_fans_list is invalid. Received: " + tag);
      // Class names do not always follow layout names. Here message_activity_focus_list builds
      // FocusListBindingImpl, so match a case by its layout string, not by its class.
      case 3:
        if ("layout/message_activity_focus_list_0".equals(tag)) {
          return new FocusListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_focus_list is invalid. Received: " + tag);
      case 4:
        if ("layout/message_activity_friend_list_0".equals(tag)) {
          return new FriendListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_friend_list is invalid. Received: " + tag);
      case 5:
        if ("layout/message_activity_official_article_0".equals(tag)) {
          return new OfficialArticleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_official_article is invalid. Received: " + tag);
      case 6:
        if ("layout/message_activity_official_info_0".equals(tag)) {
          return new OfficialInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_official_info is invalid. Received: " + tag);
      case 7:
        if ("layout/message_activity_talk_info_0".equals(tag)) {
          return new TalkInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_talk_info is invalid. Received: " + tag);
      case 8:
        if ("layout/message_activity_talk_more_action_0".equals(tag)) {
          return new TalkMoreActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_talk_more_action is invalid. Received: " + tag);
      case 9:
        if ("layout/message_activity_talk_record_0".equals(tag)) {
          return new TalkRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_talk_record is invalid. Received: " + tag);
      // The dialog layout is handled like the activity and item layouts. Only the tag string and
      // the class built differ.
      case 10:
        if ("layout/message_dialog_gift_0".equals(tag)) {
          return new GiftDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_dialog_gift is invalid. Received: " + tag);
      case 11:
        if ("layout/message_fragment_friend_list_0".equals(tag)) {
          return new FriendListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment_friend_list is invalid. Received: " + tag);
      case 12:
        if ("layout/message_fragment_message_0".equals(tag)) {
          return new MessageFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment_message is invalid. Received: " + tag);
      case 13:
        if ("layout/message_fragment_talk_list_0".equals(tag)) {
          return new TalkListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment_talk_list is invalid. Received: " + tag);
      // Cases 14 to 34 cover the item layouts. Each case pairs one tag with one class, so a new
      // item layout needs an entry in both static maps and a case of its own here.
      case 14:
        if ("layout/message_item_friend_list_0".equals(tag)) {
          return new ItemFriendListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_friend_list is invalid. Received: " + tag);
      case 15:
        if ("layout/message_item_gift_gold_list_0".equals(tag)) {
          return new ItemGiftGoldListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_gift_gold_list is invalid. Received: " + tag);
      case 16:
        if ("layout/message_item_gift_pager_0".equals(tag)) {
          return new MessageItemGiftPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_gift_pager is invalid. Received: " + tag);
      case 17:
        if ("layout/message_item_official_article_list_0".equals(tag)) {
          return new MessageItemOfficialArticleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_official_article_list is invalid. Received: " + tag);
      case 18:
        if ("layout/message_item_talk_audio_myself_list_0".equals(tag)) {
          return new MessageItemTalkAudioMyselfListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_audio_myself_list is invalid. Received: " + tag);
      // The myself and yourself variants of a talk item are separate layouts with separate indices
      // and classes. Here 18 and 19 are the audio pair, and 20 and 21 are the call pair.
      case 19:
        if ("layout/message_item_talk_audio_yourself_list_0".equals(tag)) {
          return new AudioYourselfItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_audio_yourself_list is invalid. Received: " + tag);
      case 20:
        if ("layout/message_item_talk_call_myself_list_0".equals(tag)) {
          return new CallMyselfItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_call_myself_list is invalid. Received: " + tag);
      case 21:
        if ("layout/message_item_talk_call_yourself_list_0".equals(tag)) {
          return new CallYourselfItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_call_yourself_list is invalid. Received: " + tag);
      case 22:
        if ("layout/message_item_talk_error_list_0".equals(tag)) {
          return new TalkErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_error_list is invalid. Received: " + tag);
      case 23:
        if ("layout/message_item_talk_family_alert_list_0".equals(tag)) {
          return new TalkFamilyAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_family_alert_list is invalid. Received: " + tag);
      case 24:
        if ("layout/message_item_talk_gift_list_0".equals(tag)) {
          return new TalkGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_gift_list is invalid. Received: " + tag);
      case 25:
        if ("layout/message_item_talk_gift_myself_list_0".equals(tag)) {
          return new TalkGiftMyselfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_gift_myself_list is invalid. Received: " + tag);
      case 26:
        if ("layout/message_item_talk_gift_yourself_list_0".equals(tag)) {
          return new TalkGiftYourselfItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_gift_yourself_list is invalid. Received: " + tag);
      // message_item_talk_list sits at index 27, between the gift and picture groups, because the
      // indices follow the alphabetical order of the layout names.
      case 27:
        if ("layout/message_item_talk_list_0".equals(tag)) {
          return new TalkItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_list is invalid. Received: " + tag);
      case 28:
        if ("layout/message_item_talk_picture_myself_list_0".equals(tag)) {
          return new PictureMyselfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_picture_myself_list is invalid. Received: " + tag);
      case 29:
        if ("layout/message_item_talk_picture_yourself_list_0".equals(tag)) {
          return new PictureYourselfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_picture_yourself_list is invalid. Received: " + tag);
      case 30:
        if ("layout/message_item_talk_record_list_0".equals(tag)) {
          return new TalkRecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_record_list is invalid. Received: " + tag);
      case 31:
        if ("layout/message_item_talk_revoke_list_0".equals(tag)) {
          return new TalkRevokeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_revoke_list is invalid. Received: " + tag);
      case 32:
        if ("layout/message_item_talk_text_myself_list_0".equals(tag)) {
          return new TalkTextMyselfListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_text_myself_list is invalid. Received: " + tag);
      case 33:
        if ("layout/message_item_talk_text_yourself_list_0".equals(tag)) {
          return new ItemTalkTextYourselfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_text_yourself_list is invalid. Received: " + tag);
      case 34:
        if ("layout/message_item_talk_tip_list_0".equals(tag)) {
          return new ItemTalkTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_talk_tip_list is invalid. Received: " + tag);
      // Index 35 is the last one, so LAYOUT_ID_MAP holds no index above 35 and every index from 1
      // to 35 has a case.
      case 35:
        if ("layout/message_window_talk_more_action_0".equals(tag)) {
          return new WindowTalkMoreActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_window_talk_more_action is invalid. Received: " + tag);
      }
    }
    // Reached only when the lookup gave 0. Every index that LAYOUT_ID_MAP can return has a case
    // that either returns or throws.
    return null;
  }

  /**
   * Handles a layout whose root is several views. For this part it never builds a binding: it
   * returns null in every branch and only checks the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is tested, and only for a layout of this part. A tagged first view
    // still ends in return null.
    if (LAYOUT_ID_MAP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Turns a root tag back into a layout resource id. 0 means the tag does not name a layout of
   * this part.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map gives null for an unknown tag. The conditional returns 0 for it, because unboxing a
    // null Integer would throw NullPointerException.
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id it does not hold. For example, 1 to 5 and 7 to 25 have
   * no entry in KeyNameMap, so convertBrIdToString(3) returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return KeyNameMap.ID_TO_KEY_NAME.get(localId);
  }

  /**
   * Each call builds four new mapper objects. The list is sized 4 to match the four adds, and it
   * keeps the order they are added in.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse map in its own class. Its static block runs on first use of
   * TAG_TO_LAYOUT_ID, which is the first getLayoutId call with a non-null tag, not when the outer
   * class loads.
   */
  private static class LayoutTagMap {
    /**
     * HashMap rounds the capacity of 35 up to a table of 64. At the default load factor of 0.75 it
     * resizes only after 48 entries, so all 35 entries fit without a resize.
     */
    static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(35);

    static {
      // Each key is exactly the string that getDataBinder accepts for the same layout, and each
      // value is a key of LAYOUT_ID_MAP. A change to a tag must be made in both places.
      TAG_TO_LAYOUT_ID.put("layout/message_activity_audio_call_0", R.layout.message_activity_audio_call);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_fans_list_0", R.layout.message_activity_fans_list);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_focus_list_0", R.layout.message_activity_focus_list);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_friend_list_0", R.layout.message_activity_friend_list);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_official_article_0", R.layout.message_activity_official_article);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_official_info_0", R.layout.message_activity_official_info);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_talk_info_0", R.layout.message_activity_talk_info);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_talk_more_action_0", R.layout.message_activity_talk_more_action);
      TAG_TO_LAYOUT_ID.put("layout/message_activity_talk_record_0", R.layout.message_activity_talk_record);
      TAG_TO_LAYOUT_ID.put("layout/message_dialog_gift_0", R.layout.message_dialog_gift);
      TAG_TO_LAYOUT_ID.put("layout/message_fragment_friend_list_0", R.layout.message_fragment_friend_list);
      TAG_TO_LAYOUT_ID.put("layout/message_fragment_message_0", R.layout.message_fragment_message);
      TAG_TO_LAYOUT_ID.put("layout/message_fragment_talk_list_0", R.layout.message_fragment_talk_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_friend_list_0", R.layout.message_item_friend_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_gift_gold_list_0", R.layout.message_item_gift_gold_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_gift_pager_0", R.layout.message_item_gift_pager);
      TAG_TO_LAYOUT_ID.put("layout/message_item_official_article_list_0", R.layout.message_item_official_article_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_audio_myself_list_0", R.layout.message_item_talk_audio_myself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_audio_yourself_list_0", R.layout.message_item_talk_audio_yourself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_call_myself_list_0", R.layout.message_item_talk_call_myself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_call_yourself_list_0", R.layout.message_item_talk_call_yourself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_error_list_0", R.layout.message_item_talk_error_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_family_alert_list_0", R.layout.message_item_talk_family_alert_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_gift_list_0", R.layout.message_item_talk_gift_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_gift_myself_list_0", R.layout.message_item_talk_gift_myself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_gift_yourself_list_0", R.layout.message_item_talk_gift_yourself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_list_0", R.layout.message_item_talk_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_picture_myself_list_0", R.layout.message_item_talk_picture_myself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_picture_yourself_list_0", R.layout.message_item_talk_picture_yourself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_record_list_0", R.layout.message_item_talk_record_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_revoke_list_0", R.layout.message_item_talk_revoke_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_text_myself_list_0", R.layout.message_item_talk_text_myself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_text_yourself_list_0", R.layout.message_item_talk_text_yourself_list);
      TAG_TO_LAYOUT_ID.put("layout/message_item_talk_tip_list_0", R.layout.message_item_talk_tip_list);
      // Last of the 35 entries. The count matches LAYOUT_ID_MAP and the switch, one entry per
      // layout.
      TAG_TO_LAYOUT_ID.put("layout/message_window_talk_more_action_0", R.layout.message_window_talk_more_action);
    }
  }

  /**
   * Holds the variable-id-to-name table, loaded on first use just like LayoutTagMap. The names are
   * what convertBrIdToString returns.
   */
  private static class KeyNameMap {
    /**
     * 92 matches the entries below: ids 0 and 6, plus the 90 ids from 26 to 115.
     */
    static final SparseArray<String> ID_TO_KEY_NAME = new SparseArray<String>(92);

    static {
      // Id 0, named "_all", is the whole-object id, so a lookup of 0 returns "_all" and not null.
      ID_TO_KEY_NAME.put(0, "_all");
      // Id 6 stands alone. The ids that follow jump from 6 to 26, and the gaps return null.
      ID_TO_KEY_NAME.put(6, "content");
      // From 26 onward the ids run without gaps up to 115 and the names are in alphabetical order,
      // so a name added in the middle would move the ids after it.
      ID_TO_KEY_NAME.put(26, "actionClickListener");
      ID_TO_KEY_NAME.put(27, "answerListener");
      ID_TO_KEY_NAME.put(28, "audioMode");
      ID_TO_KEY_NAME.put(29, "audioPlayClickListener");
      ID_TO_KEY_NAME.put(30, "author");
      ID_TO_KEY_NAME.put(31, "avatarClickListener");
      ID_TO_KEY_NAME.put(32, "avatarUrl");
      ID_TO_KEY_NAME.put(33, "blacklisted");
      ID_TO_KEY_NAME.put(34, "blocked");
      ID_TO_KEY_NAME.put(35, "clickHandler");
      ID_TO_KEY_NAME.put(36, "clickListener");
      ID_TO_KEY_NAME.put(37, "connected");
      ID_TO_KEY_NAME.put(38, "cover");
      ID_TO_KEY_NAME.put(39, "deleteClick");
      ID_TO_KEY_NAME.put(40, "description");
      ID_TO_KEY_NAME.put(41, "duration");
      ID_TO_KEY_NAME.put(42, "firstClickListener");
      ID_TO_KEY_NAME.put(43, "firstVisible");
      ID_TO_KEY_NAME.put(44, "following");
      ID_TO_KEY_NAME.put(45, "friend");
      ID_TO_KEY_NAME.put(46, "giftItem");
      ID_TO_KEY_NAME.put(47, "giftUrl");
      ID_TO_KEY_NAME.put(48, "goldItem");
      ID_TO_KEY_NAME.put(49, "hangUpListener");
      ID_TO_KEY_NAME.put(50, "imageClickListener");
      ID_TO_KEY_NAME.put(51, "imageUrl");
      ID_TO_KEY_NAME.put(52, "itemClickListener");
      ID_TO_KEY_NAME.put(53, "label");
      ID_TO_KEY_NAME.put(54, "loading");
      ID_TO_KEY_NAME.put(55, "microphoneOn");
      ID_TO_KEY_NAME.put(56, "moreClick");
      ID_TO_KEY_NAME.put(57, "muteClick");
      ID_TO_KEY_NAME.put(58, "muteListener");
      ID_TO_KEY_NAME.put(59, "muted");
      ID_TO_KEY_NAME.put(60, "name");
      ID_TO_KEY_NAME.put(61, "nickname");
      ID_TO_KEY_NAME.put(62, "onActionClick");
      ID_TO_KEY_NAME.put(63, "onAudioClick");
      ID_TO_KEY_NAME.put(64, "onClickFirst");
      ID_TO_KEY_NAME.put(65, "onClickListener");
      ID_TO_KEY_NAME.put(66, "onClickSecond");
      ID_TO_KEY_NAME.put(67, "onEmojiClick");
      ID_TO_KEY_NAME.put(68, "onEmojiSwitchClick");
      ID_TO_KEY_NAME.put(69, "onFileClick");
      ID_TO_KEY_NAME.put(70, "onImageClick");
      ID_TO_KEY_NAME.put(71, "onKeyboardClick");
      ID_TO_KEY_NAME.put(72, "onLocationClick");
      ID_TO_KEY_NAME.put(73, "onMoreClick");
      ID_TO_KEY_NAME.put(74, "onRecordClick");
      ID_TO_KEY_NAME.put(75, "onSendClick");
      ID_TO_KEY_NAME.put(76, "onTabClick");
      ID_TO_KEY_NAME.put(77, "onVideoClick");
      ID_TO_KEY_NAME.put(78, "percent");
      ID_TO_KEY_NAME.put(79, "picture");
      ID_TO_KEY_NAME.put(80, "pictureClickListener");
      ID_TO_KEY_NAME.put(81, "playIconVisible");
      ID_TO_KEY_NAME.put(82, "progress");
      ID_TO_KEY_NAME.put(83, "readClick");
      ID_TO_KEY_NAME.put(84, "retryClickListener");
      ID_TO_KEY_NAME.put(85, "ringing");
      ID_TO_KEY_NAME.put(86, "secondClickListener");
      ID_TO_KEY_NAME.put(87, "selected");
      ID_TO_KEY_NAME.put(88, "self");
      ID_TO_KEY_NAME.put(89, "senderName");
      ID_TO_KEY_NAME.put(90, "showProgress");
      ID_TO_KEY_NAME.put(91, "showRetry");
      ID_TO_KEY_NAME.put(92, "showStatus");
      ID_TO_KEY_NAME.put(93, "showTip");
      ID_TO_KEY_NAME.put(94, "showTitle");
      ID_TO_KEY_NAME.put(95, "shown");
      ID_TO_KEY_NAME.put(96, "speakerListener");
      ID_TO_KEY_NAME.put(97, "speakerOn");
      ID_TO_KEY_NAME.put(98, "subtitle");
      ID_TO_KEY_NAME.put(99, "summary");
      ID_TO_KEY_NAME.put(100, "switchCameraListener");
      ID_TO_KEY_NAME.put(101, "talkMessage");
      ID_TO_KEY_NAME.put(102, "text");
      ID_TO_KEY_NAME.put(103, "textContent");
      ID_TO_KEY_NAME.put(104, "textVisible");
      ID_TO_KEY_NAME.put(105, "thirdClickListener");
      ID_TO_KEY_NAME.put(106, "thirdVisible");
      ID_TO_KEY_NAME.put(107, "time");
      ID_TO_KEY_NAME.put(108, "timeMillis");
      ID_TO_KEY_NAME.put(109, "tipText");
      ID_TO_KEY_NAME.put(110, "title");
      ID_TO_KEY_NAME.put(111, "topClick");
      // The entry for 112 is "userInfo", so convertBrIdToString(112) returns that string.
      ID_TO_KEY_NAME.put(112, "userInfo");
      ID_TO_KEY_NAME.put(113, "videoListener");
      ID_TO_KEY_NAME.put(114, "videoOn");
      // 115 is the highest id in the table. Any larger id returns null.
      ID_TO_KEY_NAME.put(115, "visible");
    }
  }
}
