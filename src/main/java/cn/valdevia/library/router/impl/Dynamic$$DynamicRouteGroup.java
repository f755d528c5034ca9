/*
 * Registers nine dynamic/activity routes, all typed ACTIVITY, into the caller's map;
 * Dynamic$$RouteModule files the class under the group name dynamic. Entries follow alphabetical
 * path order, and each key repeats the path stored in its RouteMeta.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.dynamic.ReportDialog;
import cn.alvezo.im.app.dynamic.SwitchVisibleRangeDialog;
import cn.alvezo.im.app.dynamic.info.DynamicInfoActivity;
import cn.alvezo.im.app.dynamic.notice.NoticeListActivity;
import cn.alvezo.im.app.dynamic.publish.PublishDynamicActivity;
import cn.alvezo.im.app.dynamic.topic.DynamicTopicListActivity;
import cn.alvezo.im.app.dynamic.topic.info.DynamicTopicInfoActivity;
import cn.alvezo.im.app.dynamic.user.UserDynamicListActivity;
import cn.alvezo.im.app.dynamic.widget.AudioRecordDialog;

import java.util.Map;

public class Dynamic$$DynamicRouteGroup implements RouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> group) {
        // AudioRecordDialog, ReportDialog and SwitchVisibleRangeDialog carry Dialog in their names
        // yet share the ACTIVITY type, so getType does not separate them from the other six.
        group.put("dynamic/activity/audioRecordDialog", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/audioRecordDialog", AudioRecordDialog.class));
        group.put("dynamic/activity/dynamicInfo", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/dynamicInfo", DynamicInfoActivity.class));
        group.put("dynamic/activity/dynamicTopicInfo", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/dynamicTopicInfo", DynamicTopicInfoActivity.class));
        group.put("dynamic/activity/dynamicTopicList", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/dynamicTopicList", DynamicTopicListActivity.class));
        group.put("dynamic/activity/noticeList", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/noticeList", NoticeListActivity.class));
        group.put("dynamic/activity/publishDynamic", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/publishDynamic", PublishDynamicActivity.class));
        // The path names the action, reportDynamic, while the class is ReportDialog; lookups must
        // use the path, and a later put with this key would replace this entry.
        group.put("dynamic/activity/reportDynamic", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/reportDynamic", ReportDialog.class));
        group.put("dynamic/activity/switchVisibleRange", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/switchVisibleRange", SwitchVisibleRangeDialog.class));
        // userDynamicList and dynamicTopicList both end in List but are distinct keys; a map
        // lookup needs the exact string, including case.
        group.put("dynamic/activity/userDynamicList", RouteMeta.create(RouteType.ACTIVITY,"dynamic/activity/userDynamicList", UserDynamicListActivity.class));
    }

}
