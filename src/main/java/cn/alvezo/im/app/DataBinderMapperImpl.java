/*
 * Routes Android data-binding requests for this module's eight layouts to their binding classes,
 * and supplies the lookup tables the binding library asks for. A layout resource id is first
 * turned into a small local index through layoutIds. The root view's tag is then checked against
 * the one tag string expected for that layout before the matching binding implementation is
 * constructed. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString
 * turns a binding-variable id into its name. collectDependencies lists the mappers of other
 * modules so their layouts can be resolved too, and every table is filled once in a static
 * initializer.
 */
package cn.alvezo.im.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.binding.ActivityGuideBindingImpl;
import cn.alvezo.im.app.binding.ActivityHomeBindingImpl;
import cn.alvezo.im.app.binding.ActivitySplashBindingImpl;
import cn.alvezo.im.app.binding.GuideOnePagerBindingImpl;
import cn.alvezo.im.app.binding.GuideThreePagerBindingImpl;
import cn.alvezo.im.app.binding.GuideTwoPagerBindingImpl;
import cn.alvezo.im.app.binding.HomeTabBindingImpl;
import cn.alvezo.im.app.binding.ActivityUpdateVersionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the binding library's mapper so that, for this module's layouts, it answers which
 * binding class fits an inflated view; every table here is static, so all instances share the same
 * data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, so 0
   * stays free to mean that a layout id does not belong to this module. Each index matches exactly
   * one switch case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYGUIDE = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYUPDATEVERSION = 4;

  private static final int LAYOUT_ITEMGUIDE1PAGER = 5;

  private static final int LAYOUT_ITEMGUIDE2PAGER = 6;

  private static final int LAYOUT_ITEMGUIDE3PAGER = 7;

  /**
   * Highest local index. Adding a layout needs a new constant, a put in the static block below, a
   * switch case and a tag entry in InnerLayoutIdLookup; without all of them, lookups for that
   * layout fall through to null or 0.
   */
  private static final int LAYOUT_ITEMHOMETAB = 8;

  // Maps resource layout ids to the local layout indices above
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    // Filled once when the class is initialised. The keys are R.layout resource ids and the values
    // are the compact indices the switch uses, so this table is the only bridge between them; for
    // example R.layout.app_activity_home is stored with value 2.
    layoutIds.put(R.layout.app_activity_guide, LAYOUT_ACTIVITYGUIDE);
    layoutIds.put(R.layout.app_activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.app_activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.app_activity_update_version, LAYOUT_ACTIVITYUPDATEVERSION);
    layoutIds.put(R.layout.app_item_guide_1_pager, LAYOUT_ITEMGUIDE1PAGER);
    layoutIds.put(R.layout.app_item_guide_2_pager, LAYOUT_ITEMGUIDE2PAGER);
    layoutIds.put(R.layout.app_item_guide_3_pager, LAYOUT_ITEMGUIDE3PAGER);
    layoutIds.put(R.layout.app_item_home_tab, LAYOUT_ITEMHOMETAB);
  }

  /**
   * Builds the binding for a single root view in three steps: translate layoutId to a local index,
   * require a non-null tag on the view, then accept only the exact tag string expected for that
   * layout. Example: R.layout.app_item_home_tab gives index 8, and a view tagged
   * "layout/app_item_home_tab_0" yields a new HomeTabBindingImpl wrapping that view and
   * bindingComponent.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any id not stored in layoutIds comes back as 0, which the next check treats as a layout this
    // mapper does not own.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices are handled; for a foreign layout the tag is never read and the method
    // drops straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after ownership is known, so views from other modules' layouts are
      // never rejected here for lacking one.
      final Object tag = view.getTag();
      // A null tag on one of this module's layouts is an error rather than a miss: the method
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, and layoutIds only holds the values 1 to 8,
      // each of which has a case, so no index from the table leaves the switch without an outcome.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUIDE: {
          // equals is called on the literal, so a tag of any type can be passed safely; a
          // different string, such as the tag of another layout, or a non-String tag fails the
          // test and reaches the throw below.
          if ("layout/app_activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(bindingComponent, view);
          }
          // A wrong tag is treated as a hard error, not as an unknown layout, and the message
          // carries the received tag so the mismatched view can be traced.
          throw new IllegalArgumentException("The tag for app_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/app_activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/app_activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEVERSION: {
          if ("layout/app_activity_update_version_0".equals(tag)) {
            return new ActivityUpdateVersionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDE1PAGER: {
          // The three guide pager layouts follow the same pattern; their binding classes are named
          // One, Two and Three, while the layouts and tags use 1, 2 and 3.
          if ("layout/app_item_guide_1_pager_0".equals(tag)) {
            return new GuideOnePagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_item_guide_1_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDE2PAGER: {
          if ("layout/app_item_guide_2_pager_0".equals(tag)) {
            return new GuideTwoPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_item_guide_2_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDE3PAGER: {
          if ("layout/app_item_guide_3_pager_0".equals(tag)) {
            return new GuideThreePagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_item_guide_3_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETAB: {
          if ("layout/app_item_home_tab_0".equals(tag)) {
            return new HomeTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_item_home_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds; null tells the caller that this mapper has
    // no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout given as several root views. Null or empty input returns null at once.
   * For this module's layouts it only checks that the first view carries a tag, throwing when it
   * does not, and then returns null, since none of the eight layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking first keeps views[0] below from throwing a NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout belongs to this module.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a tag string into a layout resource id.
   * Example: "layout/app_activity_splash_0" gives R.layout.app_activity_splash, which layoutIds
   * then maps to index 3.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, and 0 is also the answer for an unknown tag,
    // so callers see a single not-found value.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers InnerLayoutIdLookup's static initializer on first use, so the tag map
    // is built only when this method first runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the null test has to come
    // before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id, so 0 gives "_all" and 461 gives "isForceUpdate";
   * an id outside the table comes back as null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access loads InnerBrLookup, which fills its whole table at once; later calls are
    // binary-search lookups in the SparseArray's sorted keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules and libraries so their layouts and variable ids can be
   * resolved alongside this module's; a new list with fresh mapper instances is built on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of add calls below, so the list never needs to grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    // Each entry is written with its full package because every module's mapper shares the simple
    // name DataBinderMapperImpl, which one import could not tell apart.
    result.add(new cn.alvezo.app.eden.DataBinderMapperImpl());
    result.add(new cn.alvezo.app.eden.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.account.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.account.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.chat.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.dynamic.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.dynamic.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.message.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.message.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.room.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.app.room.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.im.appchat.model.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.basic.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.picture.preview.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.repository.DataBinderMapperImpl());
    result.add(new cn.alvezo.library.resource.DataBinderMapperImpl());
    // The last entry comes from the data binding library's own baseAdapters package rather than
    // from one of the app's modules.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Binding-variable ids to their names
  private static class InnerBrLookup {
    /**
     * Keys run contiguously from 0 to 461 and are all put in ascending order; the 463 passed to
     * the constructor is only an initial capacity, not a limit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(463);

    static {
      // Entry 0 is "_all"; each later id maps to exactly one name, and convertBrIdToString returns
      // these strings unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "friendClickListener");
      sKeys.put(2, "showSearchKeyWord");
      sKeys.put(3, "backClickListener");
      sKeys.put(4, "content");
      sKeys.put(5, "roomId");
      sKeys.put(6, "deleteClickListener");
      sKeys.put(7, "searchClickListener");
      sKeys.put(8, "roomInfoBean");
      sKeys.put(9, "plateInfoBean");
      sKeys.put(10, "enterRoomClickListener");
      sKeys.put(11, "joinRoomClickListener");
      sKeys.put(12, "roomClickListener");
      sKeys.put(13, "hotInfoBean");
      sKeys.put(14, "viewRoomClickListener");
      sKeys.put(15, "showResult");
      sKeys.put(16, "rankingPosition");
      sKeys.put(17, "userInfoBean");
      sKeys.put(18, "pictureUrl");
      sKeys.put(19, "exchangeClickListener");
      sKeys.put(20, "viewInfoClickListener");
      sKeys.put(21, "showSearchHistory");
      sKeys.put(22, "myRoomClickListener");
      sKeys.put(23, "rankingNo2");
      sKeys.put(24, "rankingNo1");
      sKeys.put(25, "rankingNo3");
      sKeys.put(26, "rankingType");
      sKeys.put(27, "kickOffVoiceClickListener");
      sKeys.put(28, "userInfo");
      sKeys.put(29, "quitClickListener");
      sKeys.put(30, "selectClickListener");
      sKeys.put(31, "browEnabled");
      sKeys.put(32, "switchFilterTypeClickListener");
      sKeys.put(33, "resumeMusicClickListener");
      sKeys.put(34, "showSearchClickListener");
      sKeys.put(35, "showOperation");
      sKeys.put(36, "pauseClickListener");
      sKeys.put(37, "countDownTime");
      sKeys.put(38, "playMode");
      sKeys.put(39, "isLockChat");
      sKeys.put(40, "showBrow");
      sKeys.put(41, "kickOutRoomClickListener");
      sKeys.put(42, "changeThemeClickListener");
      sKeys.put(43, "isDownloading");
      sKeys.put(44, "clearKeywordClickListener");
      sKeys.put(45, "lockPasswordClickListener");
      sKeys.put(46, "showKickOutRoom");
      sKeys.put(47, "showNone");
      sKeys.put(48, "setTime");
      sKeys.put(49, "drawable");
      sKeys.put(50, "showAddManager");
      sKeys.put(51, "previousMusicClickListener");
      sKeys.put(52, "roomV2InfoBean");
      sKeys.put(53, "historyClickListener");
      sKeys.put(54, "chatContent");
      sKeys.put(55, "unlockChatClickListener");
      sKeys.put(56, "isLockPassword");
      sKeys.put(57, "isEnabled");
      sKeys.put(58, "showMore");
      sKeys.put(59, "roleName");
      sKeys.put(60, "stopDownloadClickListener");
      sKeys.put(61, "showVoice");
      sKeys.put(62, "hostTypeClickListener");
      sKeys.put(63, "startDownloadClickListener");
      sKeys.put(64, "showShare");
      sKeys.put(65, "voiceInfo");
      sKeys.put(66, "removeManagerClickListener");
      sKeys.put(67, "turnOnMicClickListener");
      sKeys.put(68, "roomUserInfoBean");
      sKeys.put(69, "turnOffMicClickListener");
      sKeys.put(70, "publishClickListener");
      sKeys.put(71, "textLimitTip");
      sKeys.put(72, "showKickOut");
      sKeys.put(73, "nextMusicClickListener");
      sKeys.put(74, "pullToVoiceClickListener");
      sKeys.put(75, "ownerVoiceClickListener");
      sKeys.put(76, "roomGiftItemBean");
      sKeys.put(77, "roomRedPacketItemBean");
      sKeys.put(78, "toggleRemoteMuteClickListener");
      sKeys.put(79, "enabled");
      sKeys.put(80, "playlistItemBean");
      sKeys.put(81, "volumeClickListener");
      sKeys.put(82, "editRoomInfoClickListener");
      sKeys.put(83, "joinClickListener");
      sKeys.put(84, "showGuestTag");
      sKeys.put(85, "blueRoleClickListener");
      sKeys.put(86, "sendClickListener");
      sKeys.put(87, "timeClickListener");
      sKeys.put(88, "popularPlaylistClickListener");
      sKeys.put(89, "isSelected");
      sKeys.put(90, "playMusicClickListener");
      sKeys.put(91, "viewRedUserClickListener");
      sKeys.put(92, "uploadClickListener");
      sKeys.put(93, "sending");
      sKeys.put(94, "viewBlueUserClickListener");
      sKeys.put(95, "browClickListener");
      sKeys.put(96, "isSelectedAll");
      sKeys.put(97, "quitRoomClickListener");
      sKeys.put(98, "chargeClickListener");
      sKeys.put(99, "selectedIndex");
      sKeys.put(100, "hideAvatar");
      sKeys.put(101, "toggleLocalMuteClickListener");
      sKeys.put(102, "selectOwnerClickListener");
      sKeys.put(103, "userGoldItemBean");
      sKeys.put(104, "guestClickListener");
      sKeys.put(105, "musicPause");
      sKeys.put(106, "showEditManager");
      sKeys.put(107, "musicInfoBean");
      sKeys.put(108, "playClickListener");
      sKeys.put(109, "earEnabled");
      sKeys.put(110, "addClickListener");
      sKeys.put(111, "showCancel");
      sKeys.put(112, "showChangeTheme");
      sKeys.put(113, "closeMusicClickListener");
      sKeys.put(114, "showHostTag");
      sKeys.put(115, "limitTip");
      sKeys.put(116, "roomInfo");
      sKeys.put(117, "offMicClickListener");
      sKeys.put(118, "isRemoteMuted");
      sKeys.put(119, "confirmClickListener");
      sKeys.put(120, "quitMusicClickListener");
      sKeys.put(121, "blueUserInfo");
      sKeys.put(122, "isOwner");
      sKeys.put(123, "roomVoiceInfoBean");
      sKeys.put(124, "shareClickListener");
      sKeys.put(125, "goldAmount");
      sKeys.put(126, "showReset");
      sKeys.put(127, "followClickListener");
      sKeys.put(128, "selected");
      sKeys.put(129, "isPlaying");
      sKeys.put(130, "sendGiftClickListener");
      sKeys.put(131, "clearClickListener");
      sKeys.put(132, "showSearchResult");
      sKeys.put(133, "isLocalMuted");
      sKeys.put(134, "isPause");
      sKeys.put(135, "noteRoomContent");
      sKeys.put(136, "canContinueSend");
      sKeys.put(137, "closeVoiceClickListener");
      sKeys.put(138, "redUserInfo");
      sKeys.put(139, "showReport");
      sKeys.put(140, "soundEffectClickListener");
      sKeys.put(141, "filterType");
      sKeys.put(142, "voiceIndex");
      sKeys.put(143, "localClickListener");
      sKeys.put(144, "closeClickListener");
      sKeys.put(145, "openVoiceClickListener");
      sKeys.put(146, "playModeClickListener");
      sKeys.put(147, "addManagerClickListener");
      sKeys.put(148, "openMusicClickListener");
      sKeys.put(149, "myPlaylistClickListener");
      sKeys.put(150, "giftCount");
      sKeys.put(151, "kickOutClickListener");
      sKeys.put(152, "title");
      sKeys.put(153, "hostVoiceInfo");
      sKeys.put(154, "showHave");
      sKeys.put(155, "isMyself");
      sKeys.put(156, "guestTypeClickListener");
      sKeys.put(157, "helpClickListener");
      sKeys.put(158, "cancelClickListener");
      sKeys.put(159, "redPacketSendTimeItemBean");
      sKeys.put(160, "showSearch");
      sKeys.put(161, "redRoleClickListener");
      sKeys.put(162, "switchPlayClickListener");
      sKeys.put(163, "sendContentClickListener");
      sKeys.put(164, "onBackClickListener");
      sKeys.put(165, "reportClickListener");
      sKeys.put(166, "pickVoiceInfo");
      sKeys.put(167, "otherClickListener");
      sKeys.put(168, "earSwitchClickListener");
      sKeys.put(169, "editable");
      sKeys.put(170, "custom");
      sKeys.put(171, "hostClickListener");
      sKeys.put(172, "showPullToVoice");
      sKeys.put(173, "dismissClickListener");
      sKeys.put(174, "moreClickListener");
      sKeys.put(175, "unlockPasswordClickListener");
      sKeys.put(176, "pauseMusicClickListener");
      sKeys.put(177, "createClickListener");
      sKeys.put(178, "lockChatClickListener");
      sKeys.put(179, "musicListClickListener");
      sKeys.put(180, "titleClickListener");
      sKeys.put(181, "resetClickListener");
      sKeys.put(182, "volumePercent");
      sKeys.put(183, "showBrowLayer");
      sKeys.put(184, "shareWeiboClickListener");
      sKeys.put(185, "hideView");
      sKeys.put(186, "shareQQFriendClickListener");
      sKeys.put(187, "positiveClickListener");
      sKeys.put(188, "shareWechatFriendClickListener");
      sKeys.put(189, "negativeText");
      sKeys.put(190, "albumClickListener");
      sKeys.put(191, "shareWechatCircleClickListener");
      sKeys.put(192, "positiveText");
      sKeys.put(193, "cameraClickListener");
      sKeys.put(194, "shareQQZoneClickListener");
      sKeys.put(195, "permissionInfo");
      sKeys.put(196, "negativeClickListener");
      sKeys.put(197, "copyClickListener");
      sKeys.put(198, "dynamicCommentItemBean");
      sKeys.put(199, "saveClickListener");
      sKeys.put(200, "collapseClickListener");
      sKeys.put(201, "toastSelected");
      sKeys.put(202, "isUnRead");
      sKeys.put(203, "remindTextLength");
      sKeys.put(204, "replyCommentItemBean");
      sKeys.put(205, "topicClickListener");
      sKeys.put(206, "isEmojiShow");
      sKeys.put(207, "unReadCount");
      sKeys.put(208, "cleanClickListener");
      sKeys.put(209, "emojiClickListener");
      sKeys.put(210, "noticeClickListener");
      sKeys.put(211, "praiseClickListener");
      sKeys.put(212, "superPraiseClickListener");
      sKeys.put(213, "audioRecordClickListener");
      sKeys.put(214, "selectIndex");
      sKeys.put(215, "isFullText");
      sKeys.put(216, "remarkClickListener");
      sKeys.put(217, "dynamicNoticeItemBean");
      sKeys.put(218, "allClickListener");
      // Names are stored as plain strings with no further structure, so listeners, flags and data
      // beans share the same table and differ only in their text.
      sKeys.put(219, "talkClickListener");
      sKeys.put(220, "popularClickListener");
      sKeys.put(221, "showDelete");
      sKeys.put(222, "showTitle");
      sKeys.put(223, "atFriendClickListener");
      sKeys.put(224, "viewUserInfoClickListener");
      sKeys.put(225, "setReadClickListener");
      sKeys.put(226, "replyClickListener");
      sKeys.put(227, "isAudioRecordShow");
      sKeys.put(228, "addFollowClickListener");
      sKeys.put(229, "toastClickListener");
      sKeys.put(230, "avatarClickListener");
      sKeys.put(231, "showUnReadCount");
      sKeys.put(232, "showCopy");
      sKeys.put(233, "removeBlacklistClickListener");
      sKeys.put(234, "rankingListClickListener");
      sKeys.put(235, "visibleRangeCode");
      sKeys.put(236, "isInBlacklist");
      sKeys.put(237, "viewTopicClickListener");
      sKeys.put(238, "viewDynamicClickListener");
      sKeys.put(239, "dynamicItemBean");
      sKeys.put(240, "commentHint");
      sKeys.put(241, "expandClickListener");
      sKeys.put(242, "showTab");
      sKeys.put(243, "commentClickListener");
      sKeys.put(244, "showBar");
      sKeys.put(245, "dynamicIndexBean");
      sKeys.put(246, "dynamicTopicItemBean");
      sKeys.put(247, "showTag");
      sKeys.put(248, "showTopicInfo");
      sKeys.put(249, "addBlacklistClickListener");
      sKeys.put(250, "showComment");
      sKeys.put(251, "editClickListener");
      sKeys.put(252, "switchVisibleRangeClickListener");
      sKeys.put(253, "showTextToggle");
      sKeys.put(254, "isFollow");
      sKeys.put(255, "toggleFullClickListener");
      sKeys.put(256, "visibleRangeClickListener");
      sKeys.put(257, "dynamicMediaInfoBean");
      sKeys.put(258, "removeFollowClickListener");
      sKeys.put(259, "mobileClickListener");
      sKeys.put(260, "orderType");
      sKeys.put(261, "alipayInfo");
      sKeys.put(262, "birthdayTimeMillis");
      sKeys.put(263, "diamondsAmount");
      sKeys.put(264, "fansListClickListener");
      sKeys.put(265, "giftRankingClickListener");
      sKeys.put(266, "goldRankingItemBean");
      sKeys.put(267, "rankingClickListener");
      sKeys.put(268, "rechargeItemBean");
      sKeys.put(269, "showNovice");
      sKeys.put(270, "showDaily");
      sKeys.put(271, "balance");
      sKeys.put(272, "silverRankingItemBean");
      sKeys.put(273, "withdrawRecordItemBean");
      sKeys.put(274, "weekClickListener");
      sKeys.put(275, "forgetPasswordClickListener");
      sKeys.put(276, "loginClickListener");
      sKeys.put(277, "avatarUrl");
      sKeys.put(278, "toggleNotificationClickListener");
      sKeys.put(279, "isNotify");
      sKeys.put(280, "levelClickListener");
      sKeys.put(281, "exchangeItemBean");
      sKeys.put(282, "authInfo");
      sKeys.put(283, "goldClickListener");
      sKeys.put(284, "singInfoBean");
      sKeys.put(285, "exchangeRecordClickListener");
      sKeys.put(286, "selectedPosition");
      sKeys.put(287, "goodsInfoBean");
      sKeys.put(288, "motto");
      sKeys.put(289, "authClickListener");
      sKeys.put(290, "walletClickListener");
      sKeys.put(291, "loginByWechatClickListener");
      sKeys.put(292, "registerClickListener");
      sKeys.put(293, "wechatPaySelected");
      sKeys.put(294, "alipaySelected");
      sKeys.put(295, "levelSourceItemBean");
      sKeys.put(296, "idCardPositiveClickListener");
      sKeys.put(297, "signClickListener");
      sKeys.put(298, "femaleClickListener");
      sKeys.put(299, "rewardClickListener");
      sKeys.put(300, "nextStepClickListener");
      sKeys.put(301, "privacyClickListener");
      sKeys.put(302, "logoutClickListener");
      sKeys.put(303, "sortByComprehensiveClickListener");
      sKeys.put(304, "giftListClickListener");
      sKeys.put(305, "completeClickListener");
      sKeys.put(306, "cityClickListener");
      sKeys.put(307, "selectDistrict");
      sKeys.put(308, "uploadAvatarInfoBean");
      sKeys.put(309, "nickname");
      sKeys.put(310, "viewClickListener");
      sKeys.put(311, "recordClickListener");
      sKeys.put(312, "blacklistItemBean");
      sKeys.put(313, "rechargeLevelInfoBean");
      sKeys.put(314, "showAgreement");
      sKeys.put(315, "orderItemBean");
      sKeys.put(316, "diamondsClickListener");
      sKeys.put(317, "focusListClickListener");
      sKeys.put(318, "receiveClickListener");
      sKeys.put(319, "hideCode");
      sKeys.put(320, "mallClickListener");
      sKeys.put(321, "showDistance");
      sKeys.put(322, "showGrowUp");
      sKeys.put(323, "addressItemBean");
      sKeys.put(324, "alipayClickListener");
      sKeys.put(325, "maleClickListener");
      sKeys.put(326, "cityInfoBean");
      sKeys.put(327, "idCardReverseUrl");
      sKeys.put(328, "giftRankingItemBean");
      sKeys.put(329, "rateInfo");
      sKeys.put(330, "rankingItemBean");
      sKeys.put(331, "checkUpdateClickListener");
      sKeys.put(332, "redPacketRecordItemBean");
      sKeys.put(333, "isDefaultAddress");
      sKeys.put(334, "crownCode");
      sKeys.put(335, "versionName");
      sKeys.put(336, "goodsItemBean");
      sKeys.put(337, "toggleDistanceClickListener");
      sKeys.put(338, "genderClickListener");
      sKeys.put(339, "settingClickListener");
      sKeys.put(340, "districtInfoBean");
      sKeys.put(341, "crownCodeClickListener");
      sKeys.put(342, "loginByQQClickListener");
      sKeys.put(343, "idCardPositiveUrl");
      sKeys.put(344, "tip");
      sKeys.put(345, "loginByWeiboClickListener");
      sKeys.put(346, "editAccountClickListener");
      sKeys.put(347, "cacheSize");
      sKeys.put(348, "agreementClickListener");
      sKeys.put(349, "typePosition");
      sKeys.put(350, "blacklistClickListener");
      sKeys.put(351, "addressClickListener");
      sKeys.put(352, "selectProvince");
      sKeys.put(353, "rechargeClickListener");
      sKeys.put(354, "ageClickListener");
      sKeys.put(355, "genderCode");
      sKeys.put(356, "idCardNumber");
      sKeys.put(357, "position");
      sKeys.put(358, "rewardTaskItemBean");
      sKeys.put(359, "selectCity");
      sKeys.put(360, "getCodeClickListener");
      sKeys.put(361, "provinceInfoBean");
      sKeys.put(362, "sortByPopularClickListener");
      sKeys.put(363, "nicknameClickListener");
      sKeys.put(364, "totalClickListener");
      sKeys.put(365, "accountSecurityClickListener");
      sKeys.put(366, "remarkNicknameClickListener");
      sKeys.put(367, "bronzeRankingItemBean");
      sKeys.put(368, "userGoldInfoBean");
      sKeys.put(369, "withdrawClickListener");
      sKeys.put(370, "exchangeDiamondsClickListener");
      sKeys.put(371, "updateMobileClickListener");
      sKeys.put(372, "giftRecordItemBean");
      sKeys.put(373, "sortByPriceClickListener");
      sKeys.put(374, "districtClickListener");
      sKeys.put(375, "serviceClickListener");
      sKeys.put(376, "balanceDiamonds");
      sKeys.put(377, "mottoLength");
      sKeys.put(378, "mottoClickListener");
      sKeys.put(379, "submitClickListener");
      sKeys.put(380, "indexClickListener");
      sKeys.put(381, "mobileInfo");
      sKeys.put(382, "amount");
      sKeys.put(383, "regionClickListener");
      sKeys.put(384, "wechatPayClickListener");
      sKeys.put(385, "mobile");
      sKeys.put(386, "gotoClickListener");
      sKeys.put(387, "realName");
      sKeys.put(388, "setDefaultClickListener");
      sKeys.put(389, "sortType");
      sKeys.put(390, "clearCacheClickListener");
      sKeys.put(391, "regionInfoBean");
      sKeys.put(392, "provinceClickListener");
      sKeys.put(393, "removeClickListener");
      sKeys.put(394, "idCardReverseClickListener");
      sKeys.put(395, "hideLoading");
      sKeys.put(396, "superPraised");
      sKeys.put(397, "formatSuperPraiseCount");
      sKeys.put(398, "praised");
      sKeys.put(399, "nothing");
      sKeys.put(400, "mutualFriend");
      sKeys.put(401, "focused");
      sKeys.put(402, "formatPraiseCount");
      sKeys.put(403, "followed");
      sKeys.put(404, "fans");
      sKeys.put(405, "editAliasNameClickListener");
      sKeys.put(406, "speakerClickListener");
      sKeys.put(407, "giftPictureUrl");
      sKeys.put(408, "isEnable");
      sKeys.put(409, "talkItemBean");
      sKeys.put(410, "showError");
      sKeys.put(411, "otherShowName");
      sKeys.put(412, "hangUpClickListener");
      sKeys.put(413, "setStickClickListener");
      sKeys.put(414, "showTime");
      sKeys.put(415, "revokeClickListener");
      sKeys.put(416, "timeInMillis");
      sKeys.put(417, "moreActionClickListener");
      sKeys.put(418, "showInCall");
      sKeys.put(419, "resendClickListener");
      sKeys.put(420, "minimizeClickListener");
      sKeys.put(421, "selectTalkTab");
      sKeys.put(422, "giftClickListener");
      sKeys.put(423, "showAnswer");
      sKeys.put(424, "targetShowName");
      sKeys.put(425, "showCall");
      sKeys.put(426, "cancelStickClickListener");
      sKeys.put(427, "showRevoke");
      sKeys.put(428, "giftName");
      sKeys.put(429, "hideFocus");
      sKeys.put(430, "showDial");
      sKeys.put(431, "voiceCallClickListener");
      sKeys.put(432, "isSpeaker");
      sKeys.put(433, "percent");
      sKeys.put(434, "muteClickListener");
      sKeys.put(435, "cleanRecordClickListener");
      sKeys.put(436, "giftValue");
      sKeys.put(437, "searchRecordClickListener");
      sKeys.put(438, "selectFriendTab");
      sKeys.put(439, "acceptClickListener");
      sKeys.put(440, "showName");
      sKeys.put(441, "pictureClickListener");
      sKeys.put(442, "toggleFriendClickListener");
      sKeys.put(443, "callTip");
      sKeys.put(444, "isFollowed");
      sKeys.put(445, "time");
      sKeys.put(446, "isMuted");
      sKeys.put(447, "showTip");
      sKeys.put(448, "icon");
      sKeys.put(449, "showEdenTip");
      sKeys.put(450, "edenClickListener");
      sKeys.put(451, "downloadClickListener");
      sKeys.put(452, "showDynamicUnReadCount");
      sKeys.put(453, "dynamicClickListener");
      sKeys.put(454, "versionInfoBean");
      sKeys.put(455, "messageClickListener");
      sKeys.put(456, "chatClickListener");
      sKeys.put(457, "mineClickListener");
      sKeys.put(458, "isFullScreen");
      sKeys.put(459, "dynamicUnReadCount");
      sKeys.put(460, "clickListener");
      // Last entry: any id above 461, or any negative id, is absent, and convertBrIdToString
      // returns null for it.
      sKeys.put(461, "isForceUpdate");
    }
  }

  // Layout tags to resource layout ids
  private static class InnerLayoutIdLookup {
    /**
     * Holds exactly the eight tags that getDataBinder compares against, each pointing to the same
     * R.layout id that layoutIds uses as a key; a tag added in one place but not the other makes
     * getLayoutId and getDataBinder disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Keys have to be spelled exactly like the literals in getDataBinder, because both the
      // HashMap lookup and the equals calls there compare whole strings.
      sKeys.put("layout/app_activity_guide_0", R.layout.app_activity_guide);
      sKeys.put("layout/app_activity_home_0", R.layout.app_activity_home);
      sKeys.put("layout/app_activity_splash_0", R.layout.app_activity_splash);
      sKeys.put("layout/app_activity_update_version_0", R.layout.app_activity_update_version);
      sKeys.put("layout/app_item_guide_1_pager_0", R.layout.app_item_guide_1_pager);
      sKeys.put("layout/app_item_guide_2_pager_0", R.layout.app_item_guide_2_pager);
      sKeys.put("layout/app_item_guide_3_pager_0", R.layout.app_item_guide_3_pager);
      // Last of the eight pairs; together with layoutIds this completes the chain from tag to
      // R.layout id to a local index between 1 and 8.
      sKeys.put("layout/app_item_home_tab_0", R.layout.app_item_home_tab);
    }
  }
}
