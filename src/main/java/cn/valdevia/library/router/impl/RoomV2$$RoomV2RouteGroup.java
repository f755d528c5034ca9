/*
 * Fills a path-keyed route table for the roomV2 group. Each entry stores a route type, the same
 * path string and the class that path leads to. RoomV2$$RouteModule maps the group name "roomV2"
 * to this class, so code holding the group name can get this class, create it and call loadInto to
 * fill its own map.
 */
package cn.valdevia.library.router.impl;

import cn.valdevia.library.router.core.RouteGroup;
import cn.valdevia.library.router.core.RouteMeta;
import cn.valdevia.library.router.core.RouteType;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.room.manager.ManagerInfoActivity;
import cn.alvezo.im.app.room.member.game.GameMemberListActivity;
import cn.alvezo.im.app.room.member.normal.NormalMemberListActivity;
import cn.alvezo.im.app.room.model.RoomProviderImpl;
import cn.alvezo.im.app.room.music.MusicListActivity;
import cn.alvezo.im.app.room.music.ReportMusicActivity;
import cn.alvezo.im.app.room.music.local.LocalMusicActivity;
import cn.alvezo.im.app.room.music.search.SearchMusicActivity;
import cn.alvezo.im.app.room.note.CreateNoteActivity;
import cn.alvezo.im.app.room.note.NoteHistoryListActivity;
import cn.alvezo.im.app.room.operation.room.CreateDialog;
import cn.alvezo.im.app.room.operation.room.EditNameDialog;
import cn.alvezo.im.app.room.operation.room.JoinDialog;
import cn.alvezo.im.app.room.operation.room.PasswordDialog;
import cn.alvezo.im.app.room.packet.CreateRedPacketActivity;
import cn.alvezo.im.app.room.packet.RedPacketHelpActivity;
import cn.alvezo.im.app.room.pk.CreatePKActivity;
import cn.alvezo.im.app.room.pk.PKInfoDialog;
import cn.alvezo.im.app.room.theme.CustomThemeActivity;
import cn.alvezo.im.app.room.theme.ThemeListActivity;

import java.util.Map;

/**
 * Registers every route path of the roomV2 group with its target class.
 */
public class RoomV2$$RoomV2RouteGroup implements RouteGroup {

    /**
     * Writes 21 entries into the caller's map: 20 of type ACTIVITY and one of type PROVIDER. Every
     * path starts with "roomV2/", which matches the group name. Map.put replaces any entry that
     * already has the same key, so calling this twice leaves the same content. Entries are written
     * in alphabetical order of path, but the order has no effect on the map.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each path appears twice, as the map key and inside the RouteMeta. Changing only one of
        // them makes the key differ from the path stored in the entry.
        atlas.put("roomV2/activity/createNote", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/createNote", CreateNoteActivity.class));
        atlas.put("roomV2/activity/createPK", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/createPK", CreatePKActivity.class));
        atlas.put("roomV2/activity/createRedPacket", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/createRedPacket", CreateRedPacketActivity.class));
        // The route type comes from the first argument, not from the class name. CreateDialog
        // here, and EditNameDialog, JoinDialog, PasswordDialog and PKInfoDialog below, are all
        // given ACTIVITY.
        atlas.put("roomV2/activity/createRoom", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/createRoom", CreateDialog.class));
        atlas.put("roomV2/activity/customTheme", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/customTheme", CustomThemeActivity.class));
        atlas.put("roomV2/activity/editRoomInfo", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/editRoomInfo", EditNameDialog.class));
        atlas.put("roomV2/activity/gameMemberList", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/gameMemberList", GameMemberListActivity.class));
        atlas.put("roomV2/activity/localMusic", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/localMusic", LocalMusicActivity.class));
        atlas.put("roomV2/activity/managerInfo", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/managerInfo", ManagerInfoActivity.class));
        // The plain memberList path leads to NormalMemberListActivity, and the game variant has
        // its own path above.
        atlas.put("roomV2/activity/memberList", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/memberList", NormalMemberListActivity.class));
        atlas.put("roomV2/activity/noteHistory", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/noteHistory", NoteHistoryListActivity.class));
        atlas.put("roomV2/activity/pkInfo", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/pkInfo", PKInfoDialog.class));
        // The playlist, reportPlaylist and searchPlaylist paths lead to classes named for music,
        // so look routes up by path rather than by class name.
        atlas.put("roomV2/activity/playlist", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/playlist", MusicListActivity.class));
        atlas.put("roomV2/activity/redPacketHelp", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/redPacketHelp", RedPacketHelpActivity.class));
        atlas.put("roomV2/activity/reportPlaylist", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/reportPlaylist", ReportMusicActivity.class));
        atlas.put("roomV2/activity/roomInfo", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/roomInfo", RoomInfoActivity.class));
        atlas.put("roomV2/activity/roomJoin", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/roomJoin", JoinDialog.class));
        atlas.put("roomV2/activity/roomPassword", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/roomPassword", PasswordDialog.class));
        atlas.put("roomV2/activity/searchPlaylist", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/searchPlaylist", SearchMusicActivity.class));
        atlas.put("roomV2/activity/themeList", RouteMeta.create(RouteType.ACTIVITY, "roomV2/activity/themeList", ThemeListActivity.class));
        // This is the only PROVIDER entry, and its path uses a "provider" segment in place of
        // "activity".
        atlas.put("roomV2/provider/room", RouteMeta.create(RouteType.PROVIDER, "roomV2/provider/room", RoomProviderImpl.class));
    }
}
