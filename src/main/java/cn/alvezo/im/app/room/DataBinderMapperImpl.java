/*
 * Maps each room layout id to the binding class that wraps an inflated view of that layout, and
 * answers the reverse lookups a data binding mapper must offer. A layout id is first turned into a
 * dense index from 1 to 73 through layoutIndexes, the root view's tag is checked, and the index
 * picks one of two switch methods that build the binding. getLayoutId turns a tag string back into
 * a layout id, and convertBrIdToString turns a numeric property id into its name. All lookups read
 * static tables and hold no per-instance state, and collectDependencies adds seven further
 * mappers.
 */
package cn.alvezo.im.app.room;

import android.databinding.DataBindingComponent;
import android.databinding.DataBinderMapper;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.room.binding.CustomThemeBindingImpl;
import cn.alvezo.im.app.room.binding.CreateRoomBindingImpl;
import cn.alvezo.im.app.room.binding.CreateRoomTagBindingImpl;
import cn.alvezo.im.app.room.binding.CreateRedPacketBindingImpl;
import cn.alvezo.im.app.room.binding.CreateNoteBindingImpl;
import cn.alvezo.im.app.room.binding.CreatePkActivityBindingImpl;
import cn.alvezo.im.app.room.binding.GameMemberListBindingImpl;
import cn.alvezo.im.app.room.binding.LocalMusicBindingImpl;
import cn.alvezo.im.app.room.binding.RoomManagerInfoBindingImpl;
import cn.alvezo.im.app.room.binding.RoomMusicListBindingImpl;
import cn.alvezo.im.app.room.binding.MuteCountDownBindingImpl;
import cn.alvezo.im.app.room.binding.NormalMemberListBindingImpl;
import cn.alvezo.im.app.room.binding.NoteHistoryListActivityBindingImpl;
import cn.alvezo.im.app.room.binding.RedPacketHelpBindingImpl;
import cn.alvezo.im.app.room.binding.ReportMusicBindingImpl;
import cn.alvezo.im.app.room.binding.RoomInfoBindingImpl;
import cn.alvezo.im.app.room.binding.SearchMusicBindingImpl;
import cn.alvezo.im.app.room.binding.ThemeListBindingImpl;
import cn.alvezo.im.app.room.binding.RoomAnnouncementBindingImpl;
import cn.alvezo.im.app.room.binding.RoomAudienceBindingImpl;
import cn.alvezo.im.app.room.binding.RoomChatBindingImpl;
import cn.alvezo.im.app.room.binding.GameOwnerRoomPickBindingImpl;
import cn.alvezo.im.app.room.binding.GameRoomPickBindingImpl;
import cn.alvezo.im.app.room.binding.GameStageMemberFilterBindingImpl;
import cn.alvezo.im.app.room.binding.GameStageVoiceTypeBindingImpl;
import cn.alvezo.im.app.room.binding.GiftDialogBindingImpl;
import cn.alvezo.im.app.room.binding.DialogManagerVoiceBinding;
import cn.alvezo.im.app.room.binding.OtherVoiceDialogBindingImpl;
import cn.alvezo.im.app.room.binding.OwnerVoiceDialogBindingImpl;
import cn.alvezo.im.app.room.binding.PasswordDialogBindingImpl;
import cn.alvezo.im.app.room.binding.PkInfoDialogBindingImpl;
import cn.alvezo.im.app.room.binding.PkUserInfoBindingImpl;
import cn.alvezo.im.app.room.binding.QuitDialogBindingImpl;
import cn.alvezo.im.app.room.binding.ReceiveRedPacketTimeBindingImpl;
import cn.alvezo.im.app.room.binding.RedPacketInfoBindingImpl;
import cn.alvezo.im.app.room.binding.RoomInfoDialogBindingImpl;
import cn.alvezo.im.app.room.binding.ShareResultBindingImpl;
import cn.alvezo.im.app.room.binding.SoundEffectDialogBindingImpl;
import cn.alvezo.im.app.room.binding.TimeDialogBindingImpl;
import cn.alvezo.im.app.room.binding.UploadTipDialogBindingImpl;
import cn.alvezo.im.app.room.binding.FragmentMusicListBindingImpl;
import cn.alvezo.im.app.room.binding.ItemBottomOperationBindingImpl;
import cn.alvezo.im.app.room.binding.ItemBrowBindingImpl;
import cn.alvezo.im.app.room.binding.ItemChatBrowBindingImpl;
import cn.alvezo.im.app.room.binding.ItemChatBindingImpl;
import cn.alvezo.im.app.room.binding.GameRoomPickListBindingImpl;
import cn.alvezo.im.app.room.binding.GameStageMemberListBindingImpl;
import cn.alvezo.im.app.room.binding.GiftBalanceItemBindingImpl;
import cn.alvezo.im.app.room.binding.GiftVoiceItemBindingImpl;
import cn.alvezo.im.app.room.binding.LocalMusicItemBindingImpl;
import cn.alvezo.im.app.room.binding.MusicCountItemBindingImpl;
import cn.alvezo.im.app.room.binding.MusicKeywordItemBindingImpl;
import cn.alvezo.im.app.room.binding.RoomMusicListItemBindingImpl;
import cn.alvezo.im.app.room.binding.MemberListItemBindingImpl;
import cn.alvezo.im.app.room.binding.StageThemeListItemBindingImpl;
import cn.alvezo.im.app.room.binding.NormalStageVoiceListBindingImpl;
import cn.alvezo.im.app.room.binding.NoteHistoryListBindingImpl;
import cn.alvezo.im.app.room.binding.NoteVoiceListBindingImpl;
import cn.alvezo.im.app.room.binding.RoomPkVoiceItemBindingImpl;
import cn.alvezo.im.app.room.binding.RoomGiftItemBindingImpl;
import cn.alvezo.im.app.room.binding.RoomGiftPacketItemBindingImpl;
import cn.alvezo.im.app.room.binding.RoomLoadLocalMusicStatusBindingImpl;
import cn.alvezo.im.app.room.binding.RoomRefreshLocalMusicStatusBindingImpl;
import cn.alvezo.im.app.room.binding.RoomBottomOperationBindingImpl;
import cn.alvezo.im.app.room.binding.RoomViewFloatMuteTipBindingImpl;
import cn.alvezo.im.app.room.binding.GameStageAnnouncementBindingImpl;
import cn.alvezo.im.app.room.binding.GameStageOwnerBindingImpl;
import cn.alvezo.im.app.room.binding.GameStageVoiceInfoBindingImpl;
import cn.alvezo.im.app.room.binding.GiftTipBindingImpl;
import cn.alvezo.im.app.room.binding.NormalStageViewBindingImpl;
import cn.alvezo.im.app.room.binding.RoomViewNoteFloatBindingImpl;
import cn.alvezo.im.app.room.binding.MusicMoreBindingImpl;
import cn.alvezo.im.app.room.binding.MusicVolumeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances behave the same and can be used from any
 * thread once the static tables are built. The work is split across three static tables:
 * layoutIndexes, built when this class loads; idsByTag and sKeys, each in a nested holder class. A
 * layout is only supported if it appears in all three places that name it: the index constant and
 * layoutIndexes entry, a case in one of the two group methods, and an idsByTag entry for its tag
 * string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The index constants form a dense run from 1 to 73 with no gaps or repeats. They start at 1,
   * not 0, because getDataBinder reads a result of 0 from layoutIndexes as "layout unknown". The
   * value also decides which group method handles the layout: 1 to 50 go to group one and 51 to 73
   * to group two.
   */
  private static final int LAYOUT_ROOM_ACTIVITY_CREATE_NOTE = 1;

  private static final int LAYOUT_ROOM_ACTIVITY_CREATE_PK = 2;

  private static final int LAYOUT_ROOM_ACTIVITY_CREATE_RED_PACKET = 3;

  private static final int LAYOUT_ROOM_ACTIVITY_CREATE_ROOM = 4;

  private static final int LAYOUT_ROOM_ACTIVITY_CUSTOM_THEME = 5;

  private static final int LAYOUT_ROOM_ACTIVITY_GAME_MEMBER_LIST = 6;

  private static final int LAYOUT_ROOM_ACTIVITY_LOCAL_MUSIC = 7;

  private static final int LAYOUT_ROOM_ACTIVITY_MANAGER_INFO = 8;

  private static final int LAYOUT_ROOM_ACTIVITY_MUSIC_LIST = 9;

  private static final int LAYOUT_ROOM_ACTIVITY_MUTE_COUNT_DOWN = 10;

  private static final int LAYOUT_ROOM_ACTIVITY_NORMAL_MEMBER_LIST = 11;

  private static final int LAYOUT_ROOM_ACTIVITY_NOTE_HISTORY_LIST = 12;

  private static final int LAYOUT_ROOM_ACTIVITY_RED_PACKET_HELP = 13;

  private static final int LAYOUT_ROOM_ACTIVITY_REPORT_MUSIC = 14;

  private static final int LAYOUT_ROOM_ACTIVITY_ROOM_INFO = 15;

  private static final int LAYOUT_ROOM_ACTIVITY_SEARCH_MUSIC = 16;

  private static final int LAYOUT_ROOM_ACTIVITY_THEME_LIST = 17;

  private static final int LAYOUT_ROOM_DIALOG_ANNOUNCEMENT = 18;

  private static final int LAYOUT_ROOM_DIALOG_AUDIENCE = 19;

  private static final int LAYOUT_ROOM_DIALOG_CHAT = 20;

  private static final int LAYOUT_ROOM_DIALOG_GAME_OWNER_ROOM_PICK = 21;

  private static final int LAYOUT_ROOM_DIALOG_GAME_ROOM_PICK = 22;

  private static final int LAYOUT_ROOM_DIALOG_GAME_STAGE_MEMBER_FILTER_TYPE = 23;

  private static final int LAYOUT_ROOM_DIALOG_GAME_STAGE_VOICE_TYPE = 24;

  private static final int LAYOUT_ROOM_DIALOG_GIFT = 25;

  private static final int LAYOUT_ROOM_DIALOG_MANAGER_VOICE = 26;

  private static final int LAYOUT_ROOM_DIALOG_OTHER_VOICE = 27;

  private static final int LAYOUT_ROOM_DIALOG_OWNER_VOICE = 28;

  private static final int LAYOUT_ROOM_DIALOG_PASSWORD = 29;

  private static final int LAYOUT_ROOM_DIALOG_PK_INFO = 30;

  private static final int LAYOUT_ROOM_DIALOG_PK_USER_INFO = 31;

  private static final int LAYOUT_ROOM_DIALOG_QUIT = 32;

  private static final int LAYOUT_ROOM_DIALOG_RECEIVE_RED_PACKET_TIME = 33;

  private static final int LAYOUT_ROOM_DIALOG_RED_PACKET_INFO = 34;

  private static final int LAYOUT_ROOM_DIALOG_ROOM_INFO = 35;

  private static final int LAYOUT_ROOM_DIALOG_SHARE_RESULT = 36;

  private static final int LAYOUT_ROOM_DIALOG_SOUND_EFFECT = 37;

  private static final int LAYOUT_ROOM_DIALOG_TIME = 38;

  private static final int LAYOUT_ROOM_DIALOG_UPLOAD_TIP = 39;

  /**
   * Index 40 belongs to the first group, like every index up to 50, because (40 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_ROOM_FRAGMENT_MUSIC_LIST = 40;

  /**
   * From here the names use the item prefix, but grouping depends only on the number: 41 through
   * 50 still fall in group one.
   */
  private static final int LAYOUT_ROOM_ITEM_BOTTOM_OPERATION_LIST = 41;

  private static final int LAYOUT_ROOM_ITEM_BROW_LIST = 42;

  private static final int LAYOUT_ROOM_ITEM_CHAT_BROW_LIST = 43;

  private static final int LAYOUT_ROOM_ITEM_CHAT_LIST = 44;

  private static final int LAYOUT_ROOM_ITEM_CREATE_ROOM_TAG = 45;

  private static final int LAYOUT_ROOM_ITEM_GAME_ROOM_PICK_LIST = 46;

  private static final int LAYOUT_ROOM_ITEM_GAME_STAGE_MEMBER_LIST = 47;

  private static final int LAYOUT_ROOM_ITEM_GIFT_BALANCE_LIST = 48;

  private static final int LAYOUT_ROOM_ITEM_GIFT_VOICE_LIST = 49;

  /**
   * Index 50 is the last one that group one handles: (50 - 1) / 50 = 49 / 50 = 0. Its case must
   * stay in createLayoutBindingGroupOne.
   */
  private static final int LAYOUT_ROOM_ITEM_LOCAL_MUSIC_LIST = 50;

  /**
   * Index 51 is the first one for group two: (51 - 1) / 50 = 1. If these numbers are renumbered,
   * the case must move with its index, or the matching group method falls through to return null.
   */
  private static final int LAYOUT_ROOM_ITEM_MUSIC_COUNT_LIST = 51;

  private static final int LAYOUT_ROOM_ITEM_MUSIC_KEYWORD_LIST = 52;

  private static final int LAYOUT_ROOM_ITEM_MUSIC_LIST = 53;

  private static final int LAYOUT_ROOM_ITEM_NORMAL_MEMBER_LIST = 54;

  private static final int LAYOUT_ROOM_ITEM_NORMAL_STAGE_THEME_LIST = 55;

  private static final int LAYOUT_ROOM_ITEM_NORMAL_STAGE_VOICE_LIST = 56;

  private static final int LAYOUT_ROOM_ITEM_NOTE_HISTORY_LIST = 57;

  private static final int LAYOUT_ROOM_ITEM_NOTE_VOICE_LIST = 58;

  private static final int LAYOUT_ROOM_ITEM_PK_VOICE_LIST = 59;

  private static final int LAYOUT_ROOM_ITEM_ROOM_GIFT_LIST = 60;

  private static final int LAYOUT_ROOM_ITEM_ROOM_GIFT_PACKET_LIST = 61;

  private static final int LAYOUT_ROOM_LOAD_LOCAL_MUSIC_STATUS = 62;

  private static final int LAYOUT_ROOM_REFRESH_LOCAL_MUSIC_STATUS = 63;

  private static final int LAYOUT_ROOM_VIEW_BOTTOM_OPERATION = 64;

  private static final int LAYOUT_ROOM_VIEW_FLOAT_MUTE_TIP = 65;

  private static final int LAYOUT_ROOM_VIEW_GAME_STAGE_ANNOUNCEMENT = 66;

  private static final int LAYOUT_ROOM_VIEW_GAME_STAGE_OWNER = 67;

  private static final int LAYOUT_ROOM_VIEW_GAME_STAGE_VOICE_INFO = 68;

  private static final int LAYOUT_ROOM_VIEW_GIFT_TIP = 69;

  private static final int LAYOUT_ROOM_VIEW_NORMAL_STAGE_VIEW = 70;

  private static final int LAYOUT_ROOM_VIEW_NOTE_FLOAT = 71;

  private static final int LAYOUT_ROOM_WINDOW_MUSIC_MORE = 72;

  /**
   * Index 73 is the highest one, and 73 is also the capacity given to layoutIndexes and idsByTag
   * below; (73 - 1) / 50 = 1 keeps it in group two.
   */
  private static final int LAYOUT_ROOM_WINDOW_MUSIC_VOLUME = 73;

  /**
   * Sparse map from a layout id to its dense index. SparseIntArray.get returns 0 for a key that is
   * absent, and getDataBinder depends on that: any id not entered here yields 0 and the method
   * returns null. The initial capacity of 73 matches the number of entries, so the array does not
   * grow while the static block fills it.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(73);

  static {
    // Filled once when the class is initialised, and never changed afterwards. The insertion order
    // has no effect on lookups, because SparseIntArray keeps its keys sorted. If two layout ids
    // were equal, the later put would overwrite the earlier index.
    layoutIndexes.put(R2.layout.room_activity_create_note, LAYOUT_ROOM_ACTIVITY_CREATE_NOTE);
    layoutIndexes.put(R2.layout.room_activity_create_pk, LAYOUT_ROOM_ACTIVITY_CREATE_PK);
    layoutIndexes.put(R2.layout.room_activity_create_red_packet, LAYOUT_ROOM_ACTIVITY_CREATE_RED_PACKET);
    layoutIndexes.put(R2.layout.room_activity_create_room, LAYOUT_ROOM_ACTIVITY_CREATE_ROOM);
    layoutIndexes.put(R2.layout.room_activity_custom_theme, LAYOUT_ROOM_ACTIVITY_CUSTOM_THEME);
    layoutIndexes.put(R2.layout.room_activity_game_member_list, LAYOUT_ROOM_ACTIVITY_GAME_MEMBER_LIST);
    layoutIndexes.put(R2.layout.room_activity_local_music, LAYOUT_ROOM_ACTIVITY_LOCAL_MUSIC);
    layoutIndexes.put(R2.layout.room_activity_manager_info, LAYOUT_ROOM_ACTIVITY_MANAGER_INFO);
    layoutIndexes.put(R2.layout.room_activity_music_list, LAYOUT_ROOM_ACTIVITY_MUSIC_LIST);
    layoutIndexes.put(R2.layout.room_activity_mute_count_down, LAYOUT_ROOM_ACTIVITY_MUTE_COUNT_DOWN);
    layoutIndexes.put(R2.layout.room_activity_normal_member_list, LAYOUT_ROOM_ACTIVITY_NORMAL_MEMBER_LIST);
    layoutIndexes.put(R2.layout.room_activity_note_history_list, LAYOUT_ROOM_ACTIVITY_NOTE_HISTORY_LIST);
    layoutIndexes.put(R2.layout.room_activity_red_packet_help, LAYOUT_ROOM_ACTIVITY_RED_PACKET_HELP);
    layoutIndexes.put(R2.layout.room_activity_report_music, LAYOUT_ROOM_ACTIVITY_REPORT_MUSIC);
    layoutIndexes.put(R2.layout.room_activity_room_info, LAYOUT_ROOM_ACTIVITY_ROOM_INFO);
    layoutIndexes.put(R2.layout.room_activity_search_music, LAYOUT_ROOM_ACTIVITY_SEARCH_MUSIC);
    layoutIndexes.put(R2.layout.room_activity_theme_list, LAYOUT_ROOM_ACTIVITY_THEME_LIST);
    layoutIndexes.put(R2.layout.room_dialog_announcement, LAYOUT_ROOM_DIALOG_ANNOUNCEMENT);
    layoutIndexes.put(R2.layout.room_dialog_audience, LAYOUT_ROOM_DIALOG_AUDIENCE);
    layoutIndexes.put(R2.layout.room_dialog_chat, LAYOUT_ROOM_DIALOG_CHAT);
    layoutIndexes.put(R2.layout.room_dialog_game_owner_room_pick, LAYOUT_ROOM_DIALOG_GAME_OWNER_ROOM_PICK);
    layoutIndexes.put(R2.layout.room_dialog_game_room_pick, LAYOUT_ROOM_DIALOG_GAME_ROOM_PICK);
    layoutIndexes.put(R2.layout.room_dialog_game_stage_member_filter_type, LAYOUT_ROOM_DIALOG_GAME_STAGE_MEMBER_FILTER_TYPE);
    layoutIndexes.put(R2.layout.room_dialog_game_stage_voice_type, LAYOUT_ROOM_DIALOG_GAME_STAGE_VOICE_TYPE);
    layoutIndexes.put(R2.layout.room_dialog_gift, LAYOUT_ROOM_DIALOG_GIFT);
    layoutIndexes.put(R2.layout.room_dialog_manager_voice, LAYOUT_ROOM_DIALOG_MANAGER_VOICE);
    layoutIndexes.put(R2.layout.room_dialog_other_voice, LAYOUT_ROOM_DIALOG_OTHER_VOICE);
    layoutIndexes.put(R2.layout.room_dialog_owner_voice, LAYOUT_ROOM_DIALOG_OWNER_VOICE);
    layoutIndexes.put(R2.layout.room_dialog_password, LAYOUT_ROOM_DIALOG_PASSWORD);
    layoutIndexes.put(R2.layout.room_dialog_pk_info, LAYOUT_ROOM_DIALOG_PK_INFO);
    layoutIndexes.put(R2.layout.room_dialog_pk_user_info, LAYOUT_ROOM_DIALOG_PK_USER_INFO);
    layoutIndexes.put(R2.layout.room_dialog_quit, LAYOUT_ROOM_DIALOG_QUIT);
    layoutIndexes.put(R2.layout.room_dialog_receive_red_packet_time, LAYOUT_ROOM_DIALOG_RECEIVE_RED_PACKET_TIME);
    layoutIndexes.put(R2.layout.room_dialog_red_packet_info, LAYOUT_ROOM_DIALOG_RED_PACKET_INFO);
    layoutIndexes.put(R2.layout.room_dialog_room_info, LAYOUT_ROOM_DIALOG_ROOM_INFO);
    layoutIndexes.put(R2.layout.room_dialog_share_result, LAYOUT_ROOM_DIALOG_SHARE_RESULT);
    layoutIndexes.put(R2.layout.room_dialog_sound_effect, LAYOUT_ROOM_DIALOG_SOUND_EFFECT);
    layoutIndexes.put(R2.layout.room_dialog_time, LAYOUT_ROOM_DIALOG_TIME);
    layoutIndexes.put(R2.layout.room_dialog_upload_tip, LAYOUT_ROOM_DIALOG_UPLOAD_TIP);
    layoutIndexes.put(R2.layout.room_fragment_music_list, LAYOUT_ROOM_FRAGMENT_MUSIC_LIST);
    layoutIndexes.put(R2.layout.room_item_bottom_operation_list, LAYOUT_ROOM_ITEM_BOTTOM_OPERATION_LIST);
    layoutIndexes.put(R2.layout.room_item_brow_list, LAYOUT_ROOM_ITEM_BROW_LIST);
    layoutIndexes.put(R2.layout.room_item_chat_brow_list, LAYOUT_ROOM_ITEM_CHAT_BROW_LIST);
    layoutIndexes.put(R2.layout.room_item_chat_list, LAYOUT_ROOM_ITEM_CHAT_LIST);
    layoutIndexes.put(R2.layout.room_item_create_room_tag, LAYOUT_ROOM_ITEM_CREATE_ROOM_TAG);
    layoutIndexes.put(R2.layout.room_item_game_room_pick_list, LAYOUT_ROOM_ITEM_GAME_ROOM_PICK_LIST);
    layoutIndexes.put(R2.layout.room_item_game_stage_member_list, LAYOUT_ROOM_ITEM_GAME_STAGE_MEMBER_LIST);
    layoutIndexes.put(R2.layout.room_item_gift_balance_list, LAYOUT_ROOM_ITEM_GIFT_BALANCE_LIST);
    layoutIndexes.put(R2.layout.room_item_gift_voice_list, LAYOUT_ROOM_ITEM_GIFT_VOICE_LIST);
    layoutIndexes.put(R2.layout.room_item_local_music_list, LAYOUT_ROOM_ITEM_LOCAL_MUSIC_LIST);
    layoutIndexes.put(R2.layout.room_item_music_count_list, LAYOUT_ROOM_ITEM_MUSIC_COUNT_LIST);
    layoutIndexes.put(R2.layout.room_item_music_keyword_list, LAYOUT_ROOM_ITEM_MUSIC_KEYWORD_LIST);
    layoutIndexes.put(R2.layout.room_item_music_list, LAYOUT_ROOM_ITEM_MUSIC_LIST);
    layoutIndexes.put(R2.layout.room_item_normal_member_list, LAYOUT_ROOM_ITEM_NORMAL_MEMBER_LIST);
    layoutIndexes.put(R2.layout.room_item_normal_stage_theme_list, LAYOUT_ROOM_ITEM_NORMAL_STAGE_THEME_LIST);
    layoutIndexes.put(R2.layout.room_item_normal_stage_voice_list, LAYOUT_ROOM_ITEM_NORMAL_STAGE_VOICE_LIST);
    layoutIndexes.put(R2.layout.room_item_note_history_list, LAYOUT_ROOM_ITEM_NOTE_HISTORY_LIST);
    layoutIndexes.put(R2.layout.room_item_note_voice_list, LAYOUT_ROOM_ITEM_NOTE_VOICE_LIST);
    layoutIndexes.put(R2.layout.room_item_pk_voice_list, LAYOUT_ROOM_ITEM_PK_VOICE_LIST);
    layoutIndexes.put(R2.layout.room_item_room_gift_list, LAYOUT_ROOM_ITEM_ROOM_GIFT_LIST);
    layoutIndexes.put(R2.layout.room_item_room_gift_packet_list, LAYOUT_ROOM_ITEM_ROOM_GIFT_PACKET_LIST);
    layoutIndexes.put(R2.layout.room_load_local_music_status, LAYOUT_ROOM_LOAD_LOCAL_MUSIC_STATUS);
    layoutIndexes.put(R2.layout.room_refresh_local_music_status, LAYOUT_ROOM_REFRESH_LOCAL_MUSIC_STATUS);
    layoutIndexes.put(R2.layout.room_view_bottom_operation, LAYOUT_ROOM_VIEW_BOTTOM_OPERATION);
    layoutIndexes.put(R2.layout.room_view_float_mute_tip, LAYOUT_ROOM_VIEW_FLOAT_MUTE_TIP);
    layoutIndexes.put(R2.layout.room_view_game_stage_announcement, LAYOUT_ROOM_VIEW_GAME_STAGE_ANNOUNCEMENT);
    layoutIndexes.put(R2.layout.room_view_game_stage_owner, LAYOUT_ROOM_VIEW_GAME_STAGE_OWNER);
    layoutIndexes.put(R2.layout.room_view_game_stage_voice_info, LAYOUT_ROOM_VIEW_GAME_STAGE_VOICE_INFO);
    layoutIndexes.put(R2.layout.room_view_gift_tip, LAYOUT_ROOM_VIEW_GIFT_TIP);
    layoutIndexes.put(R2.layout.room_view_normal_stage_view, LAYOUT_ROOM_VIEW_NORMAL_STAGE_VIEW);
    layoutIndexes.put(R2.layout.room_view_note_float, LAYOUT_ROOM_VIEW_NOTE_FLOAT);
    layoutIndexes.put(R2.layout.room_window_music_more, LAYOUT_ROOM_WINDOW_MUSIC_MORE);
    // Last of 73 entries, one for every index constant. A new layout needs its own line here, or
    // getDataBinder will not recognise its id.
    layoutIndexes.put(R2.layout.room_window_music_volume, LAYOUT_ROOM_WINDOW_MUSIC_VOLUME);
  }

  /**
   * Builds the binding for indexes 1 to 50. Despite its name, the mLocalFieldId parameter carries
   * the dense layout index that getDataBinder read from layoutIndexes, and tagObj is the root
   * view's tag, already checked to be non-null. Each matching case constructs a new binding object
   * on every call, so no binding is cached or shared between views.
   */
  private final ViewDataBinding createLayoutBindingGroupOne(DataBindingComponent component,
      View view, int mLocalFieldId, Object tagObj) {
    // Every case in this switch either returns a new binding or throws; none falls through to the
    // next case.
    switch(mLocalFieldId) {
      case  LAYOUT_ROOM_ACTIVITY_CREATE_NOTE: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply fails the comparison and reaches the throw instead of causing a cast
        // error. The tag must match the whole string, including the "layout/" prefix and the "_0"
        // suffix.
        if ("layout/room_activity_create_note_0".equals(tagObj)) {
          return new CreateNoteBindingImpl(component, view);
        }
        // Reached when the view was inflated with a tag other than the one expected for this
        // layout id. The message gives the layout name and the tag received, so the id and the
        // view that do not match can be traced.
        throw new IllegalArgumentException("The tag for room_activity_create_note is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_CREATE_PK: {
        if ("layout/room_activity_create_pk_0".equals(tagObj)) {
          return new CreatePkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_create_pk is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_CREATE_RED_PACKET: {
        if ("layout/room_activity_create_red_packet_0".equals(tagObj)) {
          return new CreateRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_create_red_packet is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_CREATE_ROOM: {
        if ("layout/room_activity_create_room_0".equals(tagObj)) {
          // A view whose tag names this layout is wrapped in CreateRoomBindingImpl. The binding
          // class for index 45, CreateRoomTagBindingImpl, is a separate type even though its name
          // is similar.
          return new CreateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_create_room is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_CUSTOM_THEME: {
        if ("layout/room_activity_custom_theme_0".equals(tagObj)) {
          return new CustomThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_custom_theme is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_GAME_MEMBER_LIST: {
        if ("layout/room_activity_game_member_list_0".equals(tagObj)) {
          return new GameMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_game_member_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_LOCAL_MUSIC: {
        if ("layout/room_activity_local_music_0".equals(tagObj)) {
          return new LocalMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_local_music is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_MANAGER_INFO: {
        if ("layout/room_activity_manager_info_0".equals(tagObj)) {
          return new RoomManagerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_manager_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_MUSIC_LIST: {
        if ("layout/room_activity_music_list_0".equals(tagObj)) {
          return new RoomMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_music_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_MUTE_COUNT_DOWN: {
        if ("layout/room_activity_mute_count_down_0".equals(tagObj)) {
          return new MuteCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_mute_count_down is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_NORMAL_MEMBER_LIST: {
        if ("layout/room_activity_normal_member_list_0".equals(tagObj)) {
          return new NormalMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_normal_member_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_NOTE_HISTORY_LIST: {
        if ("layout/room_activity_note_history_list_0".equals(tagObj)) {
          return new NoteHistoryListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_note_history_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_RED_PACKET_HELP: {
        if ("layout/room_activity_red_packet_help_0".equals(tagObj)) {
          return new RedPacketHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_red_packet_help is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_REPORT_MUSIC: {
        if ("layout/room_activity_report_music_0".equals(tagObj)) {
          return new ReportMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_report_music is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_ROOM_INFO: {
        if ("layout/room_activity_room_info_0".equals(tagObj)) {
          return new RoomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_room_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_SEARCH_MUSIC: {
        if ("layout/room_activity_search_music_0".equals(tagObj)) {
          return new SearchMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_search_music is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ACTIVITY_THEME_LIST: {
        if ("layout/room_activity_theme_list_0".equals(tagObj)) {
          return new ThemeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_theme_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_ANNOUNCEMENT: {
        if ("layout/room_dialog_announcement_0".equals(tagObj)) {
          return new RoomAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_announcement is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_AUDIENCE: {
        if ("layout/room_dialog_audience_0".equals(tagObj)) {
          return new RoomAudienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_audience is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_CHAT: {
        if ("layout/room_dialog_chat_0".equals(tagObj)) {
          return new RoomChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_chat is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_GAME_OWNER_ROOM_PICK: {
        if ("layout/room_dialog_game_owner_room_pick_0".equals(tagObj)) {
          return new GameOwnerRoomPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_game_owner_room_pick is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_GAME_ROOM_PICK: {
        if ("layout/room_dialog_game_room_pick_0".equals(tagObj)) {
          return new GameRoomPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_game_room_pick is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_GAME_STAGE_MEMBER_FILTER_TYPE: {
        if ("layout/room_dialog_game_stage_member_filter_type_0".equals(tagObj)) {
          return new GameStageMemberFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_game_stage_member_filter_type is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_GAME_STAGE_VOICE_TYPE: {
        if ("layout/room_dialog_game_stage_voice_type_0".equals(tagObj)) {
          return new GameStageVoiceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_game_stage_voice_type is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_GIFT: {
        if ("layout/room_dialog_gift_0".equals(tagObj)) {
          return new GiftDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_gift is invalid. Received: " + tagObj);
      }
      // As in every other case, the tag is checked before the constructor runs, so
      // DialogManagerVoiceBinding is only built for a view whose tag names this dialog layout.
      case  LAYOUT_ROOM_DIALOG_MANAGER_VOICE: {
        if ("layout/room_dialog_manager_voice_0".equals(tagObj)) {
          return new DialogManagerVoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_manager_voice is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_OTHER_VOICE: {
        if ("layout/room_dialog_other_voice_0".equals(tagObj)) {
          return new OtherVoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_other_voice is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_OWNER_VOICE: {
        if ("layout/room_dialog_owner_voice_0".equals(tagObj)) {
          return new OwnerVoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_owner_voice is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_PASSWORD: {
        if ("layout/room_dialog_password_0".equals(tagObj)) {
          return new PasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_password is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_PK_INFO: {
        if ("layout/room_dialog_pk_info_0".equals(tagObj)) {
          return new PkInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_pk_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_PK_USER_INFO: {
        if ("layout/room_dialog_pk_user_info_0".equals(tagObj)) {
          return new PkUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_pk_user_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_QUIT: {
        if ("layout/room_dialog_quit_0".equals(tagObj)) {
          return new QuitDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_quit is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_RECEIVE_RED_PACKET_TIME: {
        if ("layout/room_dialog_receive_red_packet_time_0".equals(tagObj)) {
          return new ReceiveRedPacketTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_receive_red_packet_time is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_RED_PACKET_INFO: {
        if ("layout/room_dialog_red_packet_info_0".equals(tagObj)) {
          return new RedPacketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_red_packet_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_ROOM_INFO: {
        if ("layout/room_dialog_room_info_0".equals(tagObj)) {
          return new RoomInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_room_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_SHARE_RESULT: {
        if ("layout/room_dialog_share_result_0".equals(tagObj)) {
          return new ShareResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_share_result is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_SOUND_EFFECT: {
        if ("layout/room_dialog_sound_effect_0".equals(tagObj)) {
          return new SoundEffectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_sound_effect is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_TIME: {
        if ("layout/room_dialog_time_0".equals(tagObj)) {
          return new TimeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_time is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_DIALOG_UPLOAD_TIP: {
        if ("layout/room_dialog_upload_tip_0".equals(tagObj)) {
          return new UploadTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_upload_tip is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_FRAGMENT_MUSIC_LIST: {
        if ("layout/room_fragment_music_list_0".equals(tagObj)) {
          return new FragmentMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_music_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_BOTTOM_OPERATION_LIST: {
        if ("layout/room_item_bottom_operation_list_0".equals(tagObj)) {
          return new ItemBottomOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_bottom_operation_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_BROW_LIST: {
        if ("layout/room_item_brow_list_0".equals(tagObj)) {
          return new ItemBrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_brow_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_CHAT_BROW_LIST: {
        if ("layout/room_item_chat_brow_list_0".equals(tagObj)) {
          return new ItemChatBrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_chat_brow_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_CHAT_LIST: {
        if ("layout/room_item_chat_list_0".equals(tagObj)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_chat_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_CREATE_ROOM_TAG: {
        if ("layout/room_item_create_room_tag_0".equals(tagObj)) {
          // Index 45 sits between the chat items and the game items. Its binding class is chosen
          // by the index alone, not by where the case appears in the switch.
          return new CreateRoomTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_create_room_tag is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_GAME_ROOM_PICK_LIST: {
        if ("layout/room_item_game_room_pick_list_0".equals(tagObj)) {
          return new GameRoomPickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_game_room_pick_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_GAME_STAGE_MEMBER_LIST: {
        if ("layout/room_item_game_stage_member_list_0".equals(tagObj)) {
          return new GameStageMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_game_stage_member_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_GIFT_BALANCE_LIST: {
        if ("layout/room_item_gift_balance_list_0".equals(tagObj)) {
          return new GiftBalanceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_gift_balance_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_GIFT_VOICE_LIST: {
        if ("layout/room_item_gift_voice_list_0".equals(tagObj)) {
          return new GiftVoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_gift_voice_list is invalid. Received: " + tagObj);
      }
      // Index 50 is the last case this method handles. A layout given index 51 or higher must have
      // its case in createLayoutBindingGroupTwo, because getDataBinder never sends such an index
      // here.
      case  LAYOUT_ROOM_ITEM_LOCAL_MUSIC_LIST: {
        if ("layout/room_item_local_music_list_0".equals(tagObj)) {
          return new LocalMusicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_local_music_list is invalid. Received: " + tagObj);
      }
    }
    // Reached only for an index with no case in this switch, for example an index that is 50 or
    // lower but is listed only in group two. The caller then returns null instead of a binding.
    return null;
  }

  /**
   * Builds the binding for indexes 51 to 73. It works like group one: match the index, compare the
   * tag with the exact expected string, and either construct a new binding or throw
   * IllegalArgumentException.
   */
  private final ViewDataBinding createLayoutBindingGroupTwo(DataBindingComponent component,
      View view, int mLocalFieldId, Object tagObj) {
    switch(mLocalFieldId) {
      // First case of this group. getDataBinder calls this method for index 51 because (51 - 1) /
      // 50 = 1.
      case  LAYOUT_ROOM_ITEM_MUSIC_COUNT_LIST: {
        if ("layout/room_item_music_count_list_0".equals(tagObj)) {
          return new MusicCountItemBindingImpl(component, view);
        }
        // Same failure mode as in group one: the index is known, but the view carries another
        // layout's tag or a tag that is not a String.
        throw new IllegalArgumentException("The tag for room_item_music_count_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_MUSIC_KEYWORD_LIST: {
        if ("layout/room_item_music_keyword_list_0".equals(tagObj)) {
          return new MusicKeywordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_music_keyword_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_MUSIC_LIST: {
        if ("layout/room_item_music_list_0".equals(tagObj)) {
          return new RoomMusicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_music_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_NORMAL_MEMBER_LIST: {
        if ("layout/room_item_normal_member_list_0".equals(tagObj)) {
          return new MemberListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_normal_member_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_NORMAL_STAGE_THEME_LIST: {
        if ("layout/room_item_normal_stage_theme_list_0".equals(tagObj)) {
          return new StageThemeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_normal_stage_theme_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_NORMAL_STAGE_VOICE_LIST: {
        if ("layout/room_item_normal_stage_voice_list_0".equals(tagObj)) {
          return new NormalStageVoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_normal_stage_voice_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_NOTE_HISTORY_LIST: {
        if ("layout/room_item_note_history_list_0".equals(tagObj)) {
          return new NoteHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_note_history_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_NOTE_VOICE_LIST: {
        if ("layout/room_item_note_voice_list_0".equals(tagObj)) {
          return new NoteVoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_note_voice_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_PK_VOICE_LIST: {
        if ("layout/room_item_pk_voice_list_0".equals(tagObj)) {
          return new RoomPkVoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_pk_voice_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_ROOM_GIFT_LIST: {
        if ("layout/room_item_room_gift_list_0".equals(tagObj)) {
          return new RoomGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_room_gift_list is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_ITEM_ROOM_GIFT_PACKET_LIST: {
        if ("layout/room_item_room_gift_packet_list_0".equals(tagObj)) {
          return new RoomGiftPacketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_room_gift_packet_list is invalid. Received: " + tagObj);
      }
      // Indexes 62 and 63 are separate layouts. Each tag must name its own layout, so a view
      // inflated from the refresh layout cannot be bound through the load layout's id.
      case  LAYOUT_ROOM_LOAD_LOCAL_MUSIC_STATUS: {
        if ("layout/room_load_local_music_status_0".equals(tagObj)) {
          return new RoomLoadLocalMusicStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_load_local_music_status is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_REFRESH_LOCAL_MUSIC_STATUS: {
        if ("layout/room_refresh_local_music_status_0".equals(tagObj)) {
          return new RoomRefreshLocalMusicStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_refresh_local_music_status is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_BOTTOM_OPERATION: {
        if ("layout/room_view_bottom_operation_0".equals(tagObj)) {
          return new RoomBottomOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_bottom_operation is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_FLOAT_MUTE_TIP: {
        if ("layout/room_view_float_mute_tip_0".equals(tagObj)) {
          return new RoomViewFloatMuteTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_float_mute_tip is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_GAME_STAGE_ANNOUNCEMENT: {
        if ("layout/room_view_game_stage_announcement_0".equals(tagObj)) {
          return new GameStageAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_game_stage_announcement is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_GAME_STAGE_OWNER: {
        if ("layout/room_view_game_stage_owner_0".equals(tagObj)) {
          return new GameStageOwnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_game_stage_owner is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_GAME_STAGE_VOICE_INFO: {
        if ("layout/room_view_game_stage_voice_info_0".equals(tagObj)) {
          return new GameStageVoiceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_game_stage_voice_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_GIFT_TIP: {
        if ("layout/room_view_gift_tip_0".equals(tagObj)) {
          return new GiftTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_gift_tip is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_NORMAL_STAGE_VIEW: {
        if ("layout/room_view_normal_stage_view_0".equals(tagObj)) {
          return new NormalStageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_normal_stage_view is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_VIEW_NOTE_FLOAT: {
        if ("layout/room_view_note_float_0".equals(tagObj)) {
          return new RoomViewNoteFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_view_note_float is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ROOM_WINDOW_MUSIC_MORE: {
        if ("layout/room_window_music_more_0".equals(tagObj)) {
          return new MusicMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_window_music_more is invalid. Received: " + tagObj);
      }
      // Index 73 is the highest one handled. A seventy-fourth layout would still give (74 - 1) /
      // 50 = 1 and could be added as a case here, while index 101 would need a third group.
      case  LAYOUT_ROOM_WINDOW_MUSIC_VOLUME: {
        if ("layout/room_window_music_volume_0".equals(tagObj)) {
          return new MusicVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_window_music_volume is invalid. Received: " + tagObj);
      }
    }
    // Returned for an index with no case in this group. getDataBinder passes that null on to its
    // caller unchanged.
    return null;
  }

  /**
   * Resolves a binding for a single root view in three steps: translate the layout id to its dense
   * index, check the view's tag, then send the index to one of the two group methods. An unknown
   * layout id returns null without reading the tag at all. A known id with a missing tag throws
   * RuntimeException, and a known id with a wrong tag throws IllegalArgumentException from the
   * group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put into layoutIndexes comes back as 0, which is why no index
    // constant uses the value 0.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Guards the rest of the method. For an unknown id, neither view.getTag() nor any constructor
    // is called.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group methods compare the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id on a view with no tag is treated as a programming error rather than
        // returning null. The null check has to come first, because the group methods would
        // otherwise report a null tag as a mismatch.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the indexes into blocks of 50. For example, index 1 gives 0 / 50 =
      // 0 and goes to group one; index 50 gives 49 / 50 = 0, still group one; index 51 gives 50 /
      // 50 = 1 and index 73 gives 72 / 50 = 1, so both go to group two. The subtraction of 1 keeps
      // index 50 in the first block.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createLayoutBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createLayoutBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or when the chosen group method has no case for the index
    // and returns null.
    return null;
  }

  /**
   * Variant for a layout whose inflated result is several root views. It looks up the layout index
   * and checks the tag of the first view in the same way as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout id in this mapper the method ends with null
      // once the tag check passes. A known id with a null first tag still throws above.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Returned for unknown ids, for a null or empty array, and after the empty switch for known
    // ids.
    return null;
  }

  /**
   * Turns a view tag string back into a layout id, the reverse of the tag check in the group
   * methods. The keys of idsByTag are the same strings the switch cases compare against, so an id
   * found here leads getDataBinder to the case that accepts that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before any map access, so InnerLayoutIdLookup is not loaded by this
    // call.
    if (tag == null) {
      return 0;
    }
    // The first call to this line loads InnerLayoutIdLookup, which builds idsByTag in its static
    // block; later calls reuse the same map. The lookup needs the exact tag string, so
    // "layout/room_dialog_quit" without the "_0" suffix is not found.
    Integer tmpVal = InnerLayoutIdLookup.idsByTag.get(tag);
    // An unknown tag gives 0, the same value as a null tag, so callers cannot tell the two cases
    // apart. Unboxing happens only after the null check, so a missing key never causes a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a numeric id. An id with no entry, such as any negative
   * value or 188 and above, gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills sKeys. Every call after that reads the same
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the seven further mappers whose layouts and ids this one does not cover. Each call
   * builds a new list holding new mapper instances, so callers may change the list without
   * affecting later calls. The list keeps the order in which the entries are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 7 equals the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The names are written out in full because they are the same simple name as this class,
    // DataBinderMapperImpl, only in other packages; an import would clash with this class's own
    // name.
    result.add(new cn.alvezo.im.app.account.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.dynamic.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.room.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    // The last entry comes from the library's own package rather than from the application's
    // modules.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class so that Java initialises it only on first access,
   * which happens in convertBrIdToString. Code that only builds bindings never pays the cost of
   * filling it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 189 is one more than the 188 entries put below, ids 0 through 187. Any id
     * outside that range has no entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(189);

    static {
      // Id 0 maps to "_all". The names that follow are stored as plain strings, so this table and
      // the ids used in the binding classes must change together.
      sKeys.put(0, "_all");
      sKeys.put(1, "shareWeiboClickListener");
      sKeys.put(2, "hideView");
      sKeys.put(3, "shareQQFriendClickListener");
      sKeys.put(4, "positiveClickListener");
      sKeys.put(5, "shareWechatFriendClickListener");
      sKeys.put(6, "content");
      sKeys.put(7, "negativeText");
      sKeys.put(8, "confirmClickListener");
      sKeys.put(9, "albumClickListener");
      sKeys.put(10, "shareWechatCircleClickListener");
      sKeys.put(11, "cancelClickListener");
      sKeys.put(12, "positiveText");
      sKeys.put(13, "cameraClickListener");
      sKeys.put(14, "shareQQZoneClickListener");
      sKeys.put(15, "permissionInfo");
      sKeys.put(16, "negativeClickListener");
      sKeys.put(17, "superPraised");
      sKeys.put(18, "formatSuperPraiseCount");
      sKeys.put(19, "praised");
      sKeys.put(20, "nothing");
      sKeys.put(21, "mutualFriend");
      sKeys.put(22, "focused");
      sKeys.put(23, "formatPraiseCount");
      sKeys.put(24, "followed");
      sKeys.put(25, "fans");
      sKeys.put(26, "kickOffVoiceClickListener");
      sKeys.put(27, "userInfo");
      sKeys.put(28, "quitClickListener");
      sKeys.put(29, "selectClickListener");
      sKeys.put(30, "browEnabled");
      sKeys.put(31, "switchFilterTypeClickListener");
      sKeys.put(32, "resumeMusicClickListener");
      sKeys.put(33, "showSearchClickListener");
      sKeys.put(34, "showOperation");
      sKeys.put(35, "pauseClickListener");
      sKeys.put(36, "countDownTime");
      sKeys.put(37, "playMode");
      sKeys.put(38, "deleteClickListener");
      sKeys.put(39, "isLockChat");
      sKeys.put(40, "showBrow");
      sKeys.put(41, "kickOutRoomClickListener");
      sKeys.put(42, "searchClickListener");
      sKeys.put(43, "changeThemeClickListener");
      sKeys.put(44, "isDownloading");
      sKeys.put(45, "clearKeywordClickListener");
      sKeys.put(46, "lockPasswordClickListener");
      sKeys.put(47, "showKickOutRoom");
      sKeys.put(48, "showNone");
      sKeys.put(49, "setTime");
      // The ids are consecutive from 0, so id 50 holds the fifty-first name. Inserting a name in
      // the middle would change the name returned for every id after it.
      sKeys.put(50, "drawable");
      sKeys.put(51, "showAddManager");
      sKeys.put(52, "previousMusicClickListener");
      sKeys.put(53, "roomV2InfoBean");
      sKeys.put(54, "historyClickListener");
      sKeys.put(55, "pictureUrl");
      sKeys.put(56, "chatContent");
      sKeys.put(57, "unlockChatClickListener");
      sKeys.put(58, "isLockPassword");
      sKeys.put(59, "isEnabled");
      sKeys.put(60, "showMore");
      sKeys.put(61, "roleName");
      sKeys.put(62, "stopDownloadClickListener");
      sKeys.put(63, "showVoice");
      sKeys.put(64, "hostTypeClickListener");
      sKeys.put(65, "startDownloadClickListener");
      sKeys.put(66, "showShare");
      sKeys.put(67, "voiceInfo");
      sKeys.put(68, "removeManagerClickListener");
      sKeys.put(69, "turnOnMicClickListener");
      sKeys.put(70, "roomUserInfoBean");
      sKeys.put(71, "turnOffMicClickListener");
      sKeys.put(72, "publishClickListener");
      sKeys.put(73, "textLimitTip");
      sKeys.put(74, "showKickOut");
      sKeys.put(75, "nextMusicClickListener");
      sKeys.put(76, "pullToVoiceClickListener");
      sKeys.put(77, "ownerVoiceClickListener");
      sKeys.put(78, "roomGiftItemBean");
      sKeys.put(79, "roomRedPacketItemBean");
      sKeys.put(80, "backClickListener");
      sKeys.put(81, "toggleRemoteMuteClickListener");
      sKeys.put(82, "enabled");
      sKeys.put(83, "playlistItemBean");
      sKeys.put(84, "volumeClickListener");
      sKeys.put(85, "editRoomInfoClickListener");
      sKeys.put(86, "joinClickListener");
      sKeys.put(87, "showGuestTag");
      sKeys.put(88, "blueRoleClickListener");
      sKeys.put(89, "sendClickListener");
      sKeys.put(90, "timeClickListener");
      sKeys.put(91, "popularPlaylistClickListener");
      sKeys.put(92, "isSelected");
      sKeys.put(93, "playMusicClickListener");
      sKeys.put(94, "viewRedUserClickListener");
      sKeys.put(95, "uploadClickListener");
      sKeys.put(96, "sending");
      sKeys.put(97, "viewBlueUserClickListener");
      sKeys.put(98, "browClickListener");
      sKeys.put(99, "isSelectedAll");
      sKeys.put(100, "quitRoomClickListener");
      sKeys.put(101, "chargeClickListener");
      sKeys.put(102, "selectedIndex");
      sKeys.put(103, "hideAvatar");
      sKeys.put(104, "toggleLocalMuteClickListener");
      sKeys.put(105, "selectOwnerClickListener");
      sKeys.put(106, "userGoldItemBean");
      sKeys.put(107, "guestClickListener");
      sKeys.put(108, "musicPause");
      sKeys.put(109, "showEditManager");
      sKeys.put(110, "musicInfoBean");
      sKeys.put(111, "playClickListener");
      sKeys.put(112, "earEnabled");
      sKeys.put(113, "addClickListener");
      sKeys.put(114, "showCancel");
      sKeys.put(115, "showChangeTheme");
      sKeys.put(116, "closeMusicClickListener");
      sKeys.put(117, "showHostTag");
      sKeys.put(118, "limitTip");
      // Similar names such as roomInfo here and roomInfoBean at 161 are separate entries with
      // their own ids. A lookup returns only the name stored under that exact id.
      sKeys.put(119, "roomInfo");
      sKeys.put(120, "offMicClickListener");
      sKeys.put(121, "isRemoteMuted");
      sKeys.put(122, "quitMusicClickListener");
      sKeys.put(123, "blueUserInfo");
      sKeys.put(124, "isOwner");
      sKeys.put(125, "roomVoiceInfoBean");
      sKeys.put(126, "shareClickListener");
      sKeys.put(127, "goldAmount");
      sKeys.put(128, "showReset");
      sKeys.put(129, "followClickListener");
      sKeys.put(130, "selected");
      sKeys.put(131, "isPlaying");
      sKeys.put(132, "userInfoBean");
      sKeys.put(133, "sendGiftClickListener");
      sKeys.put(134, "clearClickListener");
      sKeys.put(135, "showSearchResult");
      sKeys.put(136, "isLocalMuted");
      sKeys.put(137, "isPause");
      sKeys.put(138, "noteRoomContent");
      sKeys.put(139, "canContinueSend");
      sKeys.put(140, "closeVoiceClickListener");
      sKeys.put(141, "redUserInfo");
      sKeys.put(142, "showReport");
      sKeys.put(143, "soundEffectClickListener");
      sKeys.put(144, "filterType");
      sKeys.put(145, "voiceIndex");
      sKeys.put(146, "localClickListener");
      sKeys.put(147, "closeClickListener");
      sKeys.put(148, "openVoiceClickListener");
      sKeys.put(149, "playModeClickListener");
      sKeys.put(150, "addManagerClickListener");
      sKeys.put(151, "openMusicClickListener");
      sKeys.put(152, "myPlaylistClickListener");
      sKeys.put(153, "giftCount");
      sKeys.put(154, "kickOutClickListener");
      sKeys.put(155, "title");
      sKeys.put(156, "hostVoiceInfo");
      sKeys.put(157, "showHave");
      sKeys.put(158, "isMyself");
      sKeys.put(159, "guestTypeClickListener");
      sKeys.put(160, "helpClickListener");
      sKeys.put(161, "roomInfoBean");
      sKeys.put(162, "redPacketSendTimeItemBean");
      sKeys.put(163, "showSearch");
      sKeys.put(164, "redRoleClickListener");
      sKeys.put(165, "switchPlayClickListener");
      sKeys.put(166, "sendContentClickListener");
      sKeys.put(167, "onBackClickListener");
      sKeys.put(168, "reportClickListener");
      sKeys.put(169, "pickVoiceInfo");
      sKeys.put(170, "otherClickListener");
      sKeys.put(171, "earSwitchClickListener");
      sKeys.put(172, "editable");
      sKeys.put(173, "custom");
      sKeys.put(174, "hostClickListener");
      sKeys.put(175, "viewInfoClickListener");
      sKeys.put(176, "showPullToVoice");
      sKeys.put(177, "dismissClickListener");
      sKeys.put(178, "moreClickListener");
      sKeys.put(179, "unlockPasswordClickListener");
      sKeys.put(180, "pauseMusicClickListener");
      sKeys.put(181, "createClickListener");
      sKeys.put(182, "lockChatClickListener");
      sKeys.put(183, "musicListClickListener");
      sKeys.put(184, "titleClickListener");
      sKeys.put(185, "resetClickListener");
      sKeys.put(186, "volumePercent");
      // Id 187 is the highest one stored. convertBrIdToString(188) and anything above it returns
      // null.
      sKeys.put(187, "showBrowLayer");
    }
  }

  /**
   * Tag-to-layout-id table, placed in its own nested class so that it is built only when
   * getLayoutId first reaches a non-null tag. Class initialisation runs once and is thread-safe
   * under Java's rules, so concurrent first calls see a fully filled map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 73 entries, one per index constant. With the given capacity of 73 and HashMap's
     * default load factor of 0.75, the map still resizes once while it is being filled.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(73);

    static {
      // Each key is the tag string that the matching switch case accepts, and each value is the
      // layout id used as a key in layoutIndexes. As a result, getLayoutId followed by
      // getDataBinder on a view with that tag gets back to the same case.
      idsByTag.put("layout/room_activity_create_note_0", R2.layout.room_activity_create_note);
      idsByTag.put("layout/room_activity_create_pk_0", R2.layout.room_activity_create_pk);
      idsByTag.put("layout/room_activity_create_red_packet_0", R2.layout.room_activity_create_red_packet);
      idsByTag.put("layout/room_activity_create_room_0", R2.layout.room_activity_create_room);
      idsByTag.put("layout/room_activity_custom_theme_0", R2.layout.room_activity_custom_theme);
      idsByTag.put("layout/room_activity_game_member_list_0", R2.layout.room_activity_game_member_list);
      idsByTag.put("layout/room_activity_local_music_0", R2.layout.room_activity_local_music);
      idsByTag.put("layout/room_activity_manager_info_0", R2.layout.room_activity_manager_info);
      idsByTag.put("layout/room_activity_music_list_0", R2.layout.room_activity_music_list);
      idsByTag.put("layout/room_activity_mute_count_down_0", R2.layout.room_activity_mute_count_down);
      idsByTag.put("layout/room_activity_normal_member_list_0", R2.layout.room_activity_normal_member_list);
      idsByTag.put("layout/room_activity_note_history_list_0", R2.layout.room_activity_note_history_list);
      idsByTag.put("layout/room_activity_red_packet_help_0", R2.layout.room_activity_red_packet_help);
      idsByTag.put("layout/room_activity_report_music_0", R2.layout.room_activity_report_music);
      idsByTag.put("layout/room_activity_room_info_0", R2.layout.room_activity_room_info);
      idsByTag.put("layout/room_activity_search_music_0", R2.layout.room_activity_search_music);
      idsByTag.put("layout/room_activity_theme_list_0", R2.layout.room_activity_theme_list);
      idsByTag.put("layout/room_dialog_announcement_0", R2.layout.room_dialog_announcement);
      idsByTag.put("layout/room_dialog_audience_0", R2.layout.room_dialog_audience);
      idsByTag.put("layout/room_dialog_chat_0", R2.layout.room_dialog_chat);
      idsByTag.put("layout/room_dialog_game_owner_room_pick_0", R2.layout.room_dialog_game_owner_room_pick);
      idsByTag.put("layout/room_dialog_game_room_pick_0", R2.layout.room_dialog_game_room_pick);
      idsByTag.put("layout/room_dialog_game_stage_member_filter_type_0", R2.layout.room_dialog_game_stage_member_filter_type);
      idsByTag.put("layout/room_dialog_game_stage_voice_type_0", R2.layout.room_dialog_game_stage_voice_type);
      idsByTag.put("layout/room_dialog_gift_0", R2.layout.room_dialog_gift);
      idsByTag.put("layout/room_dialog_manager_voice_0", R2.layout.room_dialog_manager_voice);
      idsByTag.put("layout/room_dialog_other_voice_0", R2.layout.room_dialog_other_voice);
      idsByTag.put("layout/room_dialog_owner_voice_0", R2.layout.room_dialog_owner_voice);
      idsByTag.put("layout/room_dialog_password_0", R2.layout.room_dialog_password);
      idsByTag.put("layout/room_dialog_pk_info_0", R2.layout.room_dialog_pk_info);
      idsByTag.put("layout/room_dialog_pk_user_info_0", R2.layout.room_dialog_pk_user_info);
      idsByTag.put("layout/room_dialog_quit_0", R2.layout.room_dialog_quit);
      idsByTag.put("layout/room_dialog_receive_red_packet_time_0", R2.layout.room_dialog_receive_red_packet_time);
      idsByTag.put("layout/room_dialog_red_packet_info_0", R2.layout.room_dialog_red_packet_info);
      idsByTag.put("layout/room_dialog_room_info_0", R2.layout.room_dialog_room_info);
      idsByTag.put("layout/room_dialog_share_result_0", R2.layout.room_dialog_share_result);
      idsByTag.put("layout/room_dialog_sound_effect_0", R2.layout.room_dialog_sound_effect);
      idsByTag.put("layout/room_dialog_time_0", R2.layout.room_dialog_time);
      idsByTag.put("layout/room_dialog_upload_tip_0", R2.layout.room_dialog_upload_tip);
      idsByTag.put("layout/room_fragment_music_list_0", R2.layout.room_fragment_music_list);
      idsByTag.put("layout/room_item_bottom_operation_list_0", R2.layout.room_item_bottom_operation_list);
      idsByTag.put("layout/room_item_brow_list_0", R2.layout.room_item_brow_list);
      idsByTag.put("layout/room_item_chat_brow_list_0", R2.layout.room_item_chat_brow_list);
      idsByTag.put("layout/room_item_chat_list_0", R2.layout.room_item_chat_list);
      idsByTag.put("layout/room_item_create_room_tag_0", R2.layout.room_item_create_room_tag);
      idsByTag.put("layout/room_item_game_room_pick_list_0", R2.layout.room_item_game_room_pick_list);
      idsByTag.put("layout/room_item_game_stage_member_list_0", R2.layout.room_item_game_stage_member_list);
      idsByTag.put("layout/room_item_gift_balance_list_0", R2.layout.room_item_gift_balance_list);
      idsByTag.put("layout/room_item_gift_voice_list_0", R2.layout.room_item_gift_voice_list);
      idsByTag.put("layout/room_item_local_music_list_0", R2.layout.room_item_local_music_list);
      idsByTag.put("layout/room_item_music_count_list_0", R2.layout.room_item_music_count_list);
      idsByTag.put("layout/room_item_music_keyword_list_0", R2.layout.room_item_music_keyword_list);
      idsByTag.put("layout/room_item_music_list_0", R2.layout.room_item_music_list);
      idsByTag.put("layout/room_item_normal_member_list_0", R2.layout.room_item_normal_member_list);
      idsByTag.put("layout/room_item_normal_stage_theme_list_0", R2.layout.room_item_normal_stage_theme_list);
      idsByTag.put("layout/room_item_normal_stage_voice_list_0", R2.layout.room_item_normal_stage_voice_list);
      idsByTag.put("layout/room_item_note_history_list_0", R2.layout.room_item_note_history_list);
      idsByTag.put("layout/room_item_note_voice_list_0", R2.layout.room_item_note_voice_list);
      idsByTag.put("layout/room_item_pk_voice_list_0", R2.layout.room_item_pk_voice_list);
      idsByTag.put("layout/room_item_room_gift_list_0", R2.layout.room_item_room_gift_list);
      idsByTag.put("layout/room_item_room_gift_packet_list_0", R2.layout.room_item_room_gift_packet_list);
      idsByTag.put("layout/room_load_local_music_status_0", R2.layout.room_load_local_music_status);
      idsByTag.put("layout/room_refresh_local_music_status_0", R2.layout.room_refresh_local_music_status);
      idsByTag.put("layout/room_view_bottom_operation_0", R2.layout.room_view_bottom_operation);
      idsByTag.put("layout/room_view_float_mute_tip_0", R2.layout.room_view_float_mute_tip);
      idsByTag.put("layout/room_view_game_stage_announcement_0", R2.layout.room_view_game_stage_announcement);
      idsByTag.put("layout/room_view_game_stage_owner_0", R2.layout.room_view_game_stage_owner);
      idsByTag.put("layout/room_view_game_stage_voice_info_0", R2.layout.room_view_game_stage_voice_info);
      idsByTag.put("layout/room_view_gift_tip_0", R2.layout.room_view_gift_tip);
      idsByTag.put("layout/room_view_normal_stage_view_0", R2.layout.room_view_normal_stage_view);
      idsByTag.put("layout/room_view_note_float_0", R2.layout.room_view_note_float);
      idsByTag.put("layout/room_window_music_more_0", R2.layout.room_window_music_more);
      // Last entry. A duplicate key would silently replace an earlier layout id, so each tag
      // string must stay unique.
      idsByTag.put("layout/room_window_music_volume_0", R2.layout.room_window_music_volume);
    }
  }
}
