/*
 * Registers nine message/activity routes, each typed ACTIVITY, into the caller's map, keyed by the
 * same string stored as the route's path; Message$$RouteModule files this class under the group
 * name message.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.message.call.AudioCallActivity;
import cn.alvezo.im.app.message.fans.FansListActivity;
import cn.alvezo.im.app.message.focus.FocusListActivity;
import cn.alvezo.im.app.message.friend.FriendListActivity;
import cn.alvezo.im.app.message.talk.info.TalkInfoActivity;
import cn.alvezo.im.app.message.talk.more.TalkMoreActionActivity;
import cn.alvezo.im.app.message.talk.more.TalkRecordActivity;
import cn.alvezo.im.app.message.talk.official.OfficialArticleActivity;
import cn.alvezo.im.app.message.talk.official.OfficialInfoActivity;

import java.util.Map;

public class Message$$MessageRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        // Each call builds a fresh RouteMeta, so two loadInto calls on different maps share no
        // RouteMeta objects, and a setter called on one map's entry leaves the other's unchanged.
        group.put("message/activity/audioCall", RouteMeta.create(RouteType.ACTIVITY,"message/activity/audioCall", AudioCallActivity.class));
        group.put("message/activity/fansList", RouteMeta.create(RouteType.ACTIVITY,"message/activity/fansList", FansListActivity.class));
        group.put("message/activity/focusList", RouteMeta.create(RouteType.ACTIVITY,"message/activity/focusList", FocusListActivity.class));
        group.put("message/activity/friendList", RouteMeta.create(RouteType.ACTIVITY,"message/activity/friendList", FriendListActivity.class));
        // officialArticle and officialInfo both point into the official package yet stay two
        // distinct routes with different destinations.
        group.put("message/activity/officialArticle", RouteMeta.create(RouteType.ACTIVITY,"message/activity/officialArticle", OfficialArticleActivity.class));
        group.put("message/activity/officialInfo", RouteMeta.create(RouteType.ACTIVITY,"message/activity/officialInfo", OfficialInfoActivity.class));
        // talkInfo, talkMoreAction and talkRecord share the talk prefix but are separate keys; a
        // lookup by the bare prefix message/activity/talk finds nothing.
        group.put("message/activity/talkInfo", RouteMeta.create(RouteType.ACTIVITY,"message/activity/talkInfo", TalkInfoActivity.class));
        group.put("message/activity/talkMoreAction", RouteMeta.create(RouteType.ACTIVITY,"message/activity/talkMoreAction", TalkMoreActionActivity.class));
        group.put("message/activity/talkRecord", RouteMeta.create(RouteType.ACTIVITY,"message/activity/talkRecord", TalkRecordActivity.class));
    }

}
