/*
 * Stand-in for the app backend's voice rooms and gifts (see BackendServer): the endpoints of
 * ChatRoomService, RoomV2Service and GiftService in cn.alvezo.library.repository.api: create, join
 * (password checked), quit, room info and edits, themes, lists and search, banners, system notices,
 * seats and mic requests, managers, members, kicks, gifts paid from the balance with their records
 * and rankings, PK, red packets, share rewards and the room playlist.
 */
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.BackendServer.Call;
import backend.Tables.Gift;
import backend.Tables.GiftRecord;
import backend.Tables.Packet;
import backend.Tables.Pk;
import backend.Tables.Room;
import backend.Tables.Seat;
import backend.Tables.Song;
import backend.Tables.User;

import static backend.BackendServer.DENIED;
import static backend.BackendServer.FAILED;
import static backend.BackendServer.ROOM_PASSWORD;
import static backend.BackendServer.fail;
import static backend.Tables.DIAMOND;
import static backend.Tables.GOLD;
import static backend.Tables.m;
import static backend.Tables.now;
import static backend.Tables.page;

final class RoomEndpoints {
    static final int SHARE_REWARD = 5;
    static final int[] PACKET_DELAYS = {0, 60, 180};

    private RoomEndpoints() {
    }

    static void register(BackendServer s, Tables t) {
        // ---- create, join, quit and room info
        s.on("team/create", c -> {
            Room room = create(t, c);
            room.announcement = c.s("announcement") == null ? "" : c.s("announcement");
            room.password = c.s("password") == null ? "" : c.s("password");
            room.vip = c.i("isVIP");
            room.type = c.i("roomType");
            return roomJson(t, room, c.me());
        });
        s.on("room/create", c -> {
            Room room = create(t, c);
            room.type = c.i("type");
            room.tag = c.s("tag") == null ? "" : c.s("tag");
            return m("self_room_id", room.id);
        });
        s.on("user/get_my_room_id", c -> m("self_room_id", c.me().ownRoom));
        s.on("team/join", c -> join(t, c));
        s.on("room/join", c -> join(t, c));
        s.on("room/quit", c -> {
            leave(t, c.me(), c.s("tid") == null ? current(t, c) : room(t, c.s("tid")));
            return null;
        });
        s.on("room/getRoomInfo", c -> m("room", roomJson(t, room(t, c.need("tid")), c.me())));
        s.on("room/getRoomOnlineNum", c -> m("onlineNum", room(t, c.need("tid")).members.size()));
        s.on("heartbeat/ping", c -> m("roomId", c.me().roomId == null ? "0" : c.me().roomId));
        s.on("room/updateRoomInfo", c -> {
            Room room = managed(t, c);
            if (c.s("roomName") != null) room.name = c.need("roomName");
            if (c.s("announcement") != null) room.announcement = c.s("announcement");
            if (c.s("password") != null) room.password = c.s("password").trim();
            if (c.s("bgImg") != null) room.bgImage = c.s("bgImg");
            // bgImgSave "true" keeps the background just set as the room's custom one.
            if ("true".equals(c.s("bgImgSave"))) room.savedBgImage = room.bgImage;
            return null;
        });
        s.on("room/muteAll", c -> {
            managed(t, c).mute = "true".equals(c.s("mute")) || "1".equals(c.s("mute"));
            return null;
        });
        s.on("room/get_room_bgimg_info", c -> {
            Room room = t.rooms.get(c.me().roomId != null ? c.me().roomId : String.valueOf(c.me().ownRoom));
            return m("custom", room == null ? null : room.savedBgImage, "tb", t.themes);
        });

        // ---- lists and search
        s.on("room/getHotRoomList", c -> rooms(t, c, null, Comparator.comparingInt((Room r) -> -r.members.size())));
        s.on("room/getRecommendedRoomList", c -> rooms(t, c, null, Comparator.comparingLong((Room r) -> -r.created)));
        s.on("room/searchRoom", c -> rooms(t, c, r -> r.id.equals(c.s("key")) || Tables.matches(r.name, c.s("key")),
                Comparator.comparingInt((Room r) -> -r.members.size())));
        s.on("room/searchRoomByTag", c -> rooms(t, c, r -> Tables.matches(r.tag, c.need("key")), Comparator.comparingInt((Room r) -> -r.members.size())));
        s.on("room/getHotWords", c -> {
            Map<String, Integer> tags = new LinkedHashMap<>();
            for (Room room : t.rooms.values()) if (!room.tag.isEmpty()) tags.merge(room.tag, room.members.size() + 1, Integer::sum);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String tag : sortedKeys(tags)) rows.add(m("searchType", 1, "searchName", tag));
            return m("list", rows);
        });
        s.on("room/getSearchWords", c -> {
            List<Room> list = new ArrayList<>(t.rooms.values());
            list.sort(Comparator.comparingInt((Room r) -> -r.members.size()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Room room : list.subList(0, Math.min(5, list.size()))) rows.add(m("searchType", 2, "searchName", room.name));
            return m("list", rows);
        });
        s.on("user/banner_info", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            // the two gift rankings' banners, which the app fills with each ranking's top three
            rows.add(m("type", 1, "activityid", "receive"));
            rows.add(m("type", 2, "activityid", "send"));
            for (Map<String, Object> topic : t.topics.values()) rows.add(m("img", topic.get("cover"), "type", 4, "activityid", topic.get("id")));
            return m("banner", rows);
        });
        s.on("notice/systemNotice", c -> {
            List<String> lines = new ArrayList<>();
            for (int i = t.giftRecords.size() - 1; i >= 0 && lines.size() < 10; i--) {
                GiftRecord r = t.giftRecords.get(i);
                lines.add(t.users.get(r.from).name + " 送给 " + t.users.get(r.to).name + " " + r.giftName + "×" + r.count);
            }
            return m("list", lines);
        });
        s.on("room/getMemberList", c -> page(t.usersJson(users(t, current(t, c).members), c.me()), c.page()));
        s.on("room/searchRoomMember", c -> {
            List<User> list = users(t, current(t, c).members);
            list.removeIf(u -> !u.guid.equals(c.s("key")) && !Tables.matches(u.name, c.s("key")));
            return page(t.usersJson(list, c.me()), 1);
        });
        s.on("room/RequestHostList", c -> m("result", page(t.usersJson(users(t, current(t, c).hostRequests), c.me()), c.page())));
        s.on("room/RequestGuestList", c -> m("result", page(t.usersJson(users(t, current(t, c).guestRequests), c.me()), c.page())));
        s.on("room/RequestAudienceList", c -> {
            Room room = current(t, c);
            List<User> list = users(t, room.members);
            list.removeIf(u -> room.seatOf(u.guid) >= 0);
            return m("result", page(t.usersJson(list, c.me()), c.page()));
        });

        // ---- seats, requests, managers and kicks
        s.on("room/joinMic", c -> {
            Room room = current(t, c);
            if (c.i("seq") == 0 && !manages(room, c.me())) throw fail(DENIED, "主持麦位只能由房主或管理员使用");
            seat(room, c.me().guid, c.i("seq"));
            return null;
        });
        s.on("room/quitMic", c -> {
            Room room = current(t, c);
            if (room.seatOf(c.me().guid) < 0) throw fail(FAILED, "你不在麦上");
            room.seats[room.seatOf(c.me().guid)].guid = null;
            return null;
        });
        s.on("room/pickOffMic", c -> {
            Room room = managed(t, c);
            int seq = room.seatOf(c.need("guid"));
            if (seq < 0) throw fail(FAILED, "该用户不在麦上");
            room.seats[seq].guid = null;
            return null;
        });
        s.on("room/pickOnMic", c -> pick(t, c, c.need("guid"), c.s("seq")));
        s.on("room/AcceptPick", c -> pick(t, c, c.need("tid"), c.s("seq")));
        s.on("room/AcceptPickGuest", c -> pick(t, c, c.need("tid"), c.s("seq")));
        s.on("room/AcceptRequestGuest", c -> pick(t, c, c.need("guid"), c.s("seq")));
        s.on("room/AcceptRequestHost", c -> pick(t, c, c.need("guid"), "1")); // the stage's host seat
        s.on("room/AcceptPickHost", c -> pick(t, c, c.need("tid"), "1"));
        s.on("room/RequestHostVoice", c -> {
            current(t, c).hostRequests.add(c.me().guid);
            return null;
        });
        s.on("room/RequestGuestVoice", c -> {
            current(t, c).guestRequests.add(c.me().guid);
            return null;
        });
        s.on("room/CancelRequestHostVoice", c -> cancelRequest(t, c, current(t, c).hostRequests));
        s.on("room/CancelRequestGuestVoice", c -> cancelRequest(t, c, current(t, c).guestRequests));
        s.on("room/check_in_player_register", c -> m("ret", current(t, c).hostRequests.contains(c.me().guid)));
        s.on("room/check_in_guest_register", c -> m("ret", current(t, c).guestRequests.contains(c.me().guid)));
        s.on("room/editMic", c -> {
            Room room = managed(t, c);
            Seat seat = seatAt(room, c.i("seq"));
            seat.available = c.i("available") == 0 ? 0 : 1;
            seat.say = c.i("say") == 0 ? 0 : 1;
            if (c.s("music") != null) seat.music = c.i("music") == 0 ? 0 : 1;
            if (seat.available == 0) seat.guid = null;
            return null;
        });
        s.on("room/SetMicExtInfo", c -> {
            Room room = current(t, c);
            if (room.seatOf(c.me().guid) < 0) throw fail(FAILED, "你不在麦上");
            room.seats[room.seatOf(c.me().guid)].ext = c.s("ext");
            return null;
        });
        s.on("room/kickOut", c -> {
            Room room = managed(t, c);
            User user = t.user(c.need("guid"));
            if (user.guid.equals(room.owner) || user == c.me()) throw fail(DENIED, "不能移出该用户");
            if (!room.members.contains(user.guid)) throw fail(FAILED, "该用户不在房间中");
            leave(t, user, room);
            room.kicked.add(user.guid);
            return null;
        });
        s.on("room/manager_set", c -> {
            Room room = owned(t, c);
            User user = t.user(c.need("target"));
            // the app reads this answer's status from its manager
            if (user.guid.equals(room.owner)) throw new BackendServer.Failure(FAILED, "房主不能设为管理员",
                    m("manager", m("status", m("code", FAILED, "msg", "房主不能设为管理员"))));
            room.manager = user.guid;
            return m("manager", t.userJson(user, c.me()));
        });
        s.on("room/manager_clear", c -> {
            Room room = owned(t, c);
            User before = room.manager == null ? null : t.users.get(room.manager);
            room.manager = null;
            return m("manager", before == null ? null : t.userJson(before, c.me()));
        });

        // ---- gifts, records and rankings
        s.on("room/giftShop", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Gift gift : t.gifts.values()) {
                rows.add(m("id", gift.id, "name", gift.name, "pic", gift.pic, "effect", gift.effect, "width", 0, "height", 0, "chain", gift.chain,
                        "money", new String[]{Tables.RESOURCE_IDS[DIAMOND], String.valueOf(gift.price)},
                        "resource", new String[]{Tables.RESOURCE_IDS[GOLD], String.valueOf(gift.price)}));
            }
            return m("version", t.gifts.size(), "list", rows);
        });
        s.on("room/sendGift", c -> give(t, c, Arrays.asList(c.need("guids").split(","))));
        s.on("user/send_gift_single", c -> give(t, c, List.of(c.need("target"))));
        s.on("user/giftSendList", c -> records(t, c, r -> r.from.equals(c.me().guid)));
        s.on("user/giftReceiveList", c -> records(t, c, r -> r.to.equals(c.me().guid)));
        s.on("user/giftSendRankList", c -> ranking(t, c.i("type"), r -> r.from));
        s.on("user/giftReceiveRankList", c -> ranking(t, c.i("type"), r -> r.to));
        s.on("user/giftRankList", c -> contributors(t, c.need("target"), c.i("type"), c.page(), Tables.PAGE_SIZE));
        // the top givers of this week (type 2), as the app's weekly ranking row asks for them
        s.on("user/giftRankListTop", c -> contributors(t, c.need("target"), 2, 1, Math.max(1, c.i("num"))));

        // ---- PK
        s.on("room/pk", c -> {
            Room room = managed(t, c);
            if (room.pk != null && room.pk.end > now()) throw fail(FAILED, "PK正在进行中");
            String guid1 = c.need("guid1"), guid2 = c.need("guid2");
            if (guid1.equals(guid2) || room.seatOf(guid1) < 0 || room.seatOf(guid2) < 0) throw fail(FAILED, "请选择两位麦上用户");
            if (c.l("last") < 30 || c.l("last") > 3600) throw fail(FAILED, "PK时长需在30秒到60分钟之间");
            room.pk = new Pk();
            room.pk.guid1 = guid1;
            room.pk.guid2 = guid2;
            room.pk.end = now() + c.l("last");
            return null;
        });
        s.on("room/get_pk_info", c -> {
            Room room = current(t, c);
            if (room.pk == null) throw fail(FAILED, "暂无PK");
            return m("pkInfo", pkJson(t, room.pk));
        });

        // ---- red packets
        s.on("room/hongbao_delay", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int delay : PACKET_DELAYS) {
                rows.add(m("id", String.valueOf(rows.size() + 1), "name", delay == 0 ? "立即开抢" : delay / 60 + "分钟后开抢", "delay", String.valueOf(delay)));
            }
            return m("list", rows);
        });
        s.on("room/send_hongbao", c -> {
            Room room = current(t, c);
            long cost = c.l("cost");
            int number = c.i("number");
            if (number < 1 || number > 100 || cost < number) throw fail(FAILED, "红包金额或个数不正确");
            if (Arrays.stream(PACKET_DELAYS).noneMatch(d -> d == c.l("delay"))) throw fail(FAILED, "开抢时间不正确");
            Tables.pay(c.me(), GOLD, cost);
            Packet packet = new Packet(t.newId(), room.id, c.me().guid, cost, number, now() + c.l("delay"));
            t.packets.put(packet.id, packet);
            c.me().packetRecords.add(m("guid", c.me().guid, "gold", "-" + cost, "diamond", String.valueOf(cost), "type", 1, "time", now(), "name", room.name));
            return m("id", packet.id);
        });
        s.on("room/hongbao_list", c -> {
            Room room = current(t, c);
            Map<String, Object> map = m();
            for (Packet p : t.packets.values()) {
                if (!p.roomId.equals(room.id) || p.grabbed.size() >= p.number) continue;
                User sender = t.users.get(p.guid);
                map.put(p.id, m("id", p.id, "guid", p.guid, "name", sender.name, "avatar", sender.avatar, "vip_level", t.vipLevel(sender),
                        "start_time", p.start, "user", p.grabbed));
            }
            return m("hongbao", map);
        });
        s.on("user/broadcast_list", c -> {
            Map<String, Object> map = m();
            for (Packet p : t.packets.values()) {
                if (p.grabbed.size() >= p.number) continue;
                User sender = t.users.get(p.guid);
                map.put(p.id, m("id", p.id, "hongbao_id", p.id, "tid", p.roomId, "room_name", t.rooms.get(p.roomId).name, "avatar", sender.avatar,
                        "name", sender.name, "start_time", p.start, "delay", p.start - p.created));
            }
            return m("hongbao", map);
        });
        s.on("room/receive_hongbao", c -> {
            Packet p = t.packets.get(c.need("id"));
            if (p == null) throw fail(FAILED, "红包不存在");
            if (now() < p.start) throw fail(FAILED, "红包还没开始");
            // Nothing for this user, who took a share before or came after the last: the app shows the packet opened.
            if (p.grabbed.contains(c.me().guid) || p.grabbed.size() >= p.number) return m("gold", 0, "id", p.id);
            long share = p.grabbed.size() == p.number - 1 ? p.cost - (p.number - 1) * (p.cost / p.number) : p.cost / p.number;
            p.grabbed.add(c.me().guid);
            c.me().wallet[GOLD] += share;
            c.me().packetRecords.add(m("guid", p.guid, "gold", String.valueOf(share), "diamond", "0", "type", 2, "time", now(),
                    "name", t.users.get(p.guid).name));
            return m("gold", (int) share, "id", p.id);
        });

        // ---- share rewards
        s.on("share/is_share_reward_open", c -> m("info", m("id", "1", "desc", "每天首次分享可获得" + SHARE_REWARD + Tables.RESOURCE_NAMES[DIAMOND])));
        s.on("share/check_add", c -> {
            long today = LocalDate.now().toEpochDay();
            boolean rewarded = c.me().shareDay != today;
            if (rewarded) c.me().wallet[DIAMOND] += SHARE_REWARD;
            c.me().shareDay = today;
            return m("content", c.s("content"), "official", m("nickname", "官方消息", "msgTitle", "分享成功",
                    "msgContent", rewarded ? "获得分享奖励" + SHARE_REWARD + Tables.RESOURCE_NAMES[DIAMOND] : "今天的分享奖励已领取"));
        });

        // ---- music
        s.on("upload/get_upload_by_condition", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Song song : t.songs.values()) if (Tables.matches(song.name, c.s("song_name"))) rows.add(songJson(song));
            Map<String, Object> answer = page(rows, c.page());
            answer.put("total", rows.size());
            return answer;
        });
        s.on("playlist/get_list", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Song song : current(t, c).playlist) rows.add(songJson(song));
            return m("list", rows, "total", rows.size(), "maxIndex", 1);
        });
        s.on("playlist/add_audio", c -> {
            Song song = t.songs.get(c.need("audio_id"));
            if (song == null) throw fail(FAILED, "歌曲不存在");
            Room room = current(t, c);
            if (room.playlist.contains(song)) throw fail(FAILED, "歌曲已在播放列表中");
            room.playlist.add(song);
            return m("info", songJson(song));
        });
        s.on("playlist/del_audio", c -> {
            // a song of the device only (a local file the user added) is in no list here: nothing to remove
            current(t, c).playlist.remove(t.songs.get(c.need("id")));
            return null;
        });
        s.on("report/badSong", c -> {
            t.reports.add(m("kind", "song", "id", c.need("id"), "tip", c.s("tip"), "msg", c.s("msg"), "guid", c.me().guid, "time", now()));
            return null;
        });
    }

    private static Room create(Tables t, Call c) {
        if (c.me().ownRoom != null) throw fail(FAILED, "你已经创建过房间");
        Room room = new Room(String.valueOf(t.nextRoomId++), c.me().guid);
        room.name = c.need("name");
        t.rooms.put(room.id, room);
        c.me().ownRoom = room.id;
        return room;
    }

    private static Map<String, Object> join(Tables t, Call c) {
        Room room = room(t, c.need("tid"));
        User me = c.me();
        boolean owner = me.guid.equals(room.owner);
        if (!owner && room.kicked.contains(me.guid)) throw fail(DENIED, "你已被移出该房间");
        if (!owner && !room.password.isEmpty() && !room.members.contains(me.guid) && !room.password.equals(c.s("password"))) {
            throw fail(ROOM_PASSWORD, "房间密码错误");
        }
        if (me.roomId != null && !me.roomId.equals(room.id)) leave(t, me, t.rooms.get(me.roomId));
        if (!room.members.contains(me.guid)) room.members.add(me.guid);
        me.roomId = room.id;
        return m("room", roomJson(t, room, me));
    }

    private static void leave(Tables t, User user, Room room) {
        room.members.remove(user.guid);
        room.hostRequests.remove(user.guid);
        room.guestRequests.remove(user.guid);
        if (room.seatOf(user.guid) >= 0) room.seats[room.seatOf(user.guid)].guid = null;
        if (room.id.equals(user.roomId)) user.roomId = null;
    }

    private static Room room(Tables t, String id) {
        Room room = t.rooms.get(id);
        if (room == null) throw fail(FAILED, "房间不存在");
        return room;
    }

    /** The room the caller is in. */
    private static Room current(Tables t, Call c) {
        Room room = c.me().roomId == null ? null : t.rooms.get(c.me().roomId);
        if (room == null) throw fail(FAILED, "你不在房间中");
        return room;
    }

    private static boolean manages(Room room, User user) {
        return user.guid.equals(room.owner) || user.guid.equals(room.manager);
    }

    private static Room managed(Tables t, Call c) {
        Room room = c.me().roomId != null ? current(t, c) : room(t, String.valueOf(c.me().ownRoom));
        if (!manages(room, c.me())) throw fail(DENIED, "只有房主或管理员可以操作");
        return room;
    }

    private static Room owned(Tables t, Call c) {
        Room room = room(t, String.valueOf(c.me().ownRoom));
        if (!room.owner.equals(c.me().guid)) throw fail(DENIED, "只有房主可以操作");
        return room;
    }

    private static Seat seatAt(Room room, int seq) {
        if (seq < 0 || seq >= room.seats.length) throw fail(FAILED, "麦位不存在");
        return room.seats[seq];
    }

    private static void seat(Room room, String guid, int seq) {
        Seat seat = seatAt(room, seq);
        if (seat.available == 0) throw fail(FAILED, "该麦位已锁定");
        if (seat.guid != null && !seat.guid.equals(guid)) throw fail(FAILED, "该麦位已有人");
        if (room.seatOf(guid) >= 0) room.seats[room.seatOf(guid)].guid = null;
        seat.guid = guid;
        room.hostRequests.remove(guid);
        room.guestRequests.remove(guid);
    }

    /** Puts a member on a seat: the managers do it, or the member accepts an invitation. A null seq takes the first free mic. */
    private static Map<String, Object> pick(Tables t, Call c, String guid, String seq) {
        Room room = current(t, c);
        User user = t.user(guid);
        if (!manages(room, c.me()) && user != c.me()) throw fail(DENIED, "只有房主或管理员可以操作");
        if (!room.members.contains(user.guid)) throw fail(FAILED, "该用户不在房间中");
        int index = -1;
        for (int i = 1; seq == null && i < room.seats.length && index < 0; i++) if (room.seats[i].guid == null && room.seats[i].available == 1) index = i;
        seat(room, user.guid, seq == null ? index : Integer.parseInt(seq.trim()));
        return null;
    }

    private static Map<String, Object> cancelRequest(Tables t, Call c, Set<String> requests) {
        String guid = c.s("target_guid") == null ? c.me().guid : c.s("target_guid");
        if (!guid.equals(c.me().guid) && !manages(current(t, c), c.me())) throw fail(DENIED, "只有房主或管理员可以操作");
        if (!requests.remove(guid)) throw fail(FAILED, "没有该申请");
        return null;
    }

    private static List<User> users(Tables t, Collection<String> guids) {
        List<User> list = new ArrayList<>();
        for (String guid : guids) list.add(t.users.get(guid));
        return list;
    }

    private static Map<String, Object> rooms(Tables t, Call c, Predicate<Room> filter, Comparator<Room> order) {
        List<Room> list = new ArrayList<>(t.rooms.values());
        if (filter != null) list.removeIf(filter.negate());
        list.sort(order);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Room room : list) {
            // List rows show onlineNum less one while the host seat is empty: the count they read includes that seat.
            Map<String, Object> row = roomJson(t, room, c.me());
            if (room.seats[0].guid == null) row.put("onlineNum", room.members.size() + 1);
            rows.add(row);
        }
        return page(rows, c.page());
    }

    /** One shape for both room beans (RoomInfoBean and RoomV2InfoBean read the same keys). */
    static Map<String, Object> roomJson(Tables t, Room room, User viewer) {
        List<Map<String, Object>> seats = new ArrayList<>();
        for (Seat seat : room.seats) {
            seats.add(m("user", seat.guid == null ? null : t.userJson(t.users.get(seat.guid), viewer), "available", seat.available,
                    "say", seat.say, "music", seat.music, "pick", 0, "ext", seat.ext));
        }
        int openPackets = 0;
        for (Packet p : t.packets.values()) if (p.roomId.equals(room.id) && p.grabbed.size() < p.number) openPackets++;
        return m("id", room.id, "roomVedioId", room.id, "type", room.type, "roomName", room.name, "announcement", room.announcement,
                "onlineNum", room.members.size(), "createTime", room.created, "mute", room.mute, "hasPassword", room.password.isEmpty() ? 0 : 1,
                "bgImg", room.bgImage, "owner", t.userJson(t.users.get(room.owner), viewer), "memberList", seats,
                "pkInfo", room.pk == null ? null : pkJson(t, room.pk), "manager_id", room.manager,
                "manager", room.manager == null ? null : t.userJson(t.users.get(room.manager), viewer), "hongbao", openPackets,
                "tag", room.tag, "isVIP", room.vip);
    }

    private static Map<String, Object> pkJson(Tables t, Pk pk) {
        User host = t.users.get(pk.guid1), guest = t.users.get(pk.guid2);
        boolean ended = pk.end <= now();
        return m("guid1", host.guid, "avatar1", host.avatar, "nickname1", host.name, "vip_level1", t.vipLevel(host), "score1", pk.score1,
                "guid2", guest.guid, "avatar2", guest.avatar, "nickname2", guest.name, "vip_level2", t.vipLevel(guest), "score2", pk.score2,
                "pk_last", ended ? pk.score1 == pk.score2 ? 0 : pk.score1 > pk.score2 ? 1 : 2 : 0,
                "endTime", pk.end, "countdown", Math.max(0, pk.end - now()), "terminal", ended ? "1" : "0");
    }

    private static Map<String, Object> songJson(Song song) {
        return m("audio_id", song.id, "id", song.id, "player", song.player, "song_name", song.name, "url", song.url,
                "duration", song.duration, "file_size", song.size, "uploader", song.uploader);
    }

    /** Sends one gift to each receiver, paid in diamonds; each receiver gets its worth in gold. */
    private static Map<String, Object> give(Tables t, Call c, List<String> guids) {
        Gift gift = t.gifts.get(c.need("id"));
        if (gift == null) throw fail(FAILED, "礼物不存在");
        List<User> receivers = new ArrayList<>();
        for (String guid : guids) if (!guid.trim().isEmpty()) receivers.add(t.user(guid));
        if (receivers.isEmpty()) throw fail(FAILED, "请选择收礼人");
        Tables.pay(c.me(), DIAMOND, gift.price * receivers.size());
        Room room = c.me().roomId == null ? null : t.rooms.get(c.me().roomId);
        for (User receiver : receivers) {
            receiver.wallet[GOLD] += gift.price;
            GiftRecord record = new GiftRecord();
            record.from = c.me().guid;
            record.to = receiver.guid;
            record.roomId = c.me().roomId;
            record.giftName = gift.name;
            record.count = 1;
            record.value = gift.price;
            record.at = now();
            t.giftRecords.add(record);
            if (room != null && room.pk != null && room.pk.end > now()) {
                if (receiver.guid.equals(room.pk.guid1)) room.pk.score1 += gift.price;
                if (receiver.guid.equals(room.pk.guid2)) room.pk.score2 += gift.price;
            }
        }
        t.progress(c.me(), 6, 1);
        return null;
    }

    private static Map<String, Object> records(Tables t, Call c, Predicate<GiftRecord> mine) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (GiftRecord r : t.giftRecords) {
            if (!mine.test(r)) continue;
            User from = t.users.get(r.from), to = t.users.get(r.to);
            rows.add(m("guid", from.guid, "name", from.name, "avatar", from.avatar, "target", to.guid, "target_name", to.name,
                    "target_avatar", to.avatar, "vip_level", t.vipLevel(from), "time", r.at, "gift_name", r.giftName,
                    "gift_num", String.valueOf(r.count), "value", String.valueOf(r.value)));
        }
        Collections.reverse(rows);
        return page(rows, c.page());
    }

    /** Type 1 today, 2 this week, 3 this month, else all time: {start, end} in seconds. */
    private static long[] period(int type) {
        LocalDate today = LocalDate.now();
        LocalDate start = type == 1 ? today : type == 2 ? today.with(DayOfWeek.MONDAY) : type == 3 ? today.withDayOfMonth(1) : null;
        if (start == null) return new long[]{0, 0};
        LocalDate end = type == 1 ? start.plusDays(1) : type == 2 ? start.plusWeeks(1) : start.plusMonths(1);
        ZoneId zone = ZoneId.systemDefault();
        return new long[]{start.atStartOfDay(zone).toEpochSecond(), end.atStartOfDay(zone).toEpochSecond()};
    }

    private static Map<String, Long> totals(Tables t, int type, Predicate<GiftRecord> filter, Function<GiftRecord, String> key) {
        long[] period = period(type);
        Map<String, Long> totals = new LinkedHashMap<>();
        for (GiftRecord r : t.giftRecords) {
            if (r.at >= period[0] && (period[1] == 0 || r.at < period[1]) && filter.test(r)) totals.merge(key.apply(r), r.value, Long::sum);
        }
        return totals;
    }

    private static <N extends Number & Comparable<N>> List<String> sortedKeys(Map<String, N> totals) {
        List<String> keys = new ArrayList<>(totals.keySet());
        keys.sort(Comparator.comparing((String k) -> totals.get(k)).reversed());
        return keys;
    }

    private static List<Map<String, Object>> rankRows(Tables t, Map<String, Long> totals) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String guid : sortedKeys(totals)) {
            User user = t.users.get(guid);
            rows.add(m("rank", String.valueOf(rows.size() + 1), "guid", guid, "name", user.name, "avatar", user.avatar, "gender", user.gender,
                    "vip_level", t.vipLevel(user), "total", String.valueOf(totals.get(guid))));
        }
        return rows;
    }

    private static Map<String, Object> ranking(Tables t, int type, Function<GiftRecord, String> key) {
        return m("end_time", period(type)[1], "list", rankRows(t, totals(t, type, r -> true, key)));
    }

    /** Who gave the most to a user (or in a room, when target is a room id). */
    private static Map<String, Object> contributors(Tables t, String target, int type, int page, int size) {
        Map<String, Long> totals = totals(t, type, r -> target.equals(r.to) || target.equals(r.roomId), r -> r.from);
        long sum = 0;
        for (long value : totals.values()) sum += value;
        List<Map<String, Object>> rows = rankRows(t, totals);
        int from = Math.min(rows.size(), (page - 1) * size);
        return m("list", rows.subList(from, Math.min(rows.size(), from + size)), "maxIndex", (rows.size() + size - 1) / size,
                "total_receive", String.valueOf(sum));
    }
}
