/*
 * Stand-in for the app backend's account side (see BackendServer): the endpoints of UserApi,
 * UserRelationService, UserDiscoveryService, SystemApi and AvatarUploadService in
 * cn.alvezo.library.repository.api: sign-up with server-made SMS codes, logins, profiles, relations,
 * blacklist, aliases, regions, wallet, pay orders (left unpaid), withdrawals, tasks, sign-in,
 * discovery, uploads and app settings.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.Tables.Room;
import backend.Tables.User;

import static backend.BackendServer.DENIED;
import static backend.BackendServer.FAILED;
import static backend.BackendServer.WRONG_PASSWORD;
import static backend.BackendServer.fail;
import static backend.Tables.DIAMOND;
import static backend.Tables.GOLD;
import static backend.Tables.m;
import static backend.Tables.now;
import static backend.Tables.page;

/**
 * Registers each account endpoint on the BackendServer as a lambda: those added with open answer
 * without a token, those added with on only for a signed-in user. Each lambda reads the sent
 * fields through Call, changes the shared Tables and either returns the reply fields or throws the
 * Failure made by fail.
 */
final class AccountEndpoints {
    static final int RATE_GOLD = 10, RATE_DIAMOND = 1, WITHDRAW_RATE_GOLD = 100, WITHDRAW_RATE_RMB = 1, WITHDRAW_LEAST_GOLD = 1000,
            OCR_DAILY_TIMES = 5;

    private AccountEndpoints() {
    }

    static void register(BackendServer s, Tables t) {
        // ---- sign-up and logins
        s.open("auth/sms_code_login", c -> {
            t.sendSms("login", c.need("mobile"));
            return null;
        });
        s.open("auth/sign_up", c -> {
            String mobile = c.need("username");
            t.checkSms("login", mobile, c.s("code"), true);
            if (t.byMobile(mobile) != null) throw fail(FAILED, "该手机号已注册");
            User user = new User(t.newId());
            user.mobile = mobile;
            user.password = c.need("password");
            t.users.put(user.guid, user);
            return t.login(user, true);
        });
        s.open("auth/perfect_information", c -> {
            User user = t.user(c.need("guid"));
            if (user.complete && c.me() != user) throw fail(DENIED, "资料已完善");
            user.name = c.need("name");
            applyProfile(user, c);
            boolean first = !user.complete;
            user.complete = true;
            return t.login(user, first);
        });
        s.open("auth/login", c -> {
            String name = c.need("username");
            User user = t.byMobile(name) != null ? t.byMobile(name) : t.users.get(name);
            if (user == null || user.password == null || !user.password.equals(c.s("password"))) {
                throw fail(WRONG_PASSWORD, "账号或密码错误");
            }
            return t.login(user, false);
        });
        for (String platform : new String[]{"weibo", "weixin", "qqopen"}) {
            s.open(platform + "/login", c -> {
                // The platform's own id for the person: the openid where the app sends one, else its token.
                String key = platform + ":" + (c.s("openid") != null ? c.s("openid") : c.need("token"));
                for (User user : t.users.values()) if (key.equals(user.platformKey)) return t.login(user, false);
                User user = new User(t.newId());
                user.platformKey = key;
                t.users.put(user.guid, user);
                return t.login(user, true);
            });
        }
        s.open("auth/sms_code_forget", c -> {
            if (t.byMobile(c.need("mobile")) == null) throw fail(FAILED, "该手机号未注册");
            t.sendSms("forget", c.need("mobile"));
            return null;
        });
        s.open("auth/verify_get_back", c -> {
            t.checkSms("forget", c.need("username"), c.s("code"), false);
            return null;
        });
        s.open("auth/get_back", c -> {
            User user = t.byMobile(c.need("username"));
            t.checkSms("forget", c.need("username"), c.s("code"), true);
            if (user == null) throw fail(FAILED, "该手机号未注册");
            user.password = c.need("password");
            return null;
        });
        s.on("user/sms_code_contact_phone", c -> {
            if (t.byMobile(c.need("contact_phone")) != null) throw fail(FAILED, "该手机号已被使用");
            t.sendSms("contact", c.need("contact_phone"));
            return null;
        });
        s.on("user/change_contact_phone", c -> {
            t.checkSms("contact", c.need("contact_phone"), c.s("code"), true);
            c.me().mobile = c.need("contact_phone");
            return null;
        });

        // ---- profiles, blacklist and aliases
        s.on("user/updateInfo", c -> {
            if (c.s("guid") != null && !c.s("guid").equals(c.me().guid)) throw fail(DENIED, "只能修改自己的资料");
            if (c.s("name") != null) c.me().name = c.need("name");
            applyProfile(c.me(), c);
            return null;
        });
        s.on("user/getUserInfo", c -> m("user", t.userJson(t.user(c.s("guid") == null ? c.me().guid : c.s("guid")), c.me())));
        s.on("user/getUserInfoByAccId", c -> m("user", t.userJson(t.user(c.need("accid")), c.me())));
        s.on("user/change_invisible", c -> {
            c.me().invisible = c.i("invisible") == 1 ? 1 : 0;
            return null;
        });
        s.on("user/get_block_list", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String guid : c.me().blocks) {
                User user = t.users.get(guid);
                rows.add(m("block_guid", guid, "name", user.name, "aliasname", c.me().aliases.get(guid), "avatar", user.avatar,
                        "gender", user.gender, "birth", user.birth, "sign", user.sign, "invisible", user.invisible, "blocked", 1));
            }
            Collections.reverse(rows);
            return page(rows, c.page());
        });
        s.on("user/add_block", c -> {
            User user = t.user(c.need("block_guid"));
            if (user == c.me()) throw fail(FAILED, "不能拉黑自己");
            c.me().blocks.add(user.guid);
            c.me().follows.remove(user.guid);
            user.follows.remove(c.me().guid);
            return null;
        });
        s.on("user/remove_block", c -> {
            if (!c.me().blocks.remove(c.need("block_guid"))) throw fail(FAILED, "该用户不在黑名单中");
            return null;
        });
        s.on("relation/setAliasname", c -> {
            User user = t.user(c.need("target"));
            String name = c.s("name") == null ? "" : c.s("name").trim();
            if (name.isEmpty()) c.me().aliases.remove(user.guid);
            else c.me().aliases.put(user.guid, name);
            return null;
        });
        s.on("relation/get_all_alias", c -> m("hash", c.me().aliases));
        s.open("auth/area_province", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, String>> e : t.regions.entrySet()) rows.add(m("id", e.getKey(), "province", e.getValue().get(e.getKey())));
            return m("list", rows);
        });
        s.open("auth/area_city", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, String>> e : t.regions.entrySet()) {
                if (!e.getKey().equals(c.s("province")) && !e.getValue().get(e.getKey()).equals(c.s("province"))) continue;
                for (Map.Entry<String, String> city : e.getValue().entrySet()) {
                    if (!city.getKey().equals(e.getKey())) rows.add(m("id", city.getKey(), "city", city.getValue()));
                }
            }
            if (rows.isEmpty()) throw fail(FAILED, "未知省份");
            return m("list", rows);
        });
        s.open("auth/area_province_id", c -> {
            String name = c.need("province_name");
            for (Map.Entry<String, Map<String, String>> e : t.regions.entrySet()) {
                for (String region : e.getValue().values()) if (name.contains(region) || region.contains(name)) return m("province", e.getKey());
            }
            throw fail(FAILED, "未知地区");
        });

        // ---- relations and discovery
        s.on("relation/follow", c -> follow(t, c, true));
        s.on("relation/cancelFollow", c -> follow(t, c, false));
        s.on("relation/paradise_follow", c -> follow(t, c, true));
        s.on("relation/paradise_cancel_follow", c -> follow(t, c, false));
        s.on("relation/followList", c -> {
            List<User> list = new ArrayList<>();
            for (String guid : c.me().follows) list.add(t.users.get(guid));
            return newestFirst(t, list, c);
        });
        s.on("relation/followMeList", c -> newestFirst(t, t.followers(c.me()), c));
        s.on("relation/friendList", c -> {
            List<User> list = new ArrayList<>();
            for (User user : t.followers(c.me())) if (c.me().follows.contains(user.guid)) list.add(user);
            return newestFirst(t, list, c);
        });
        s.on("user/searchUser", c -> {
            List<User> list = new ArrayList<>();
            for (User user : t.users.values()) {
                boolean byId = user.guid.equals(c.need("key"));
                if (user.complete && (byId || !"1".equals(c.s("only_id")) && Tables.matches(user.name, c.s("key")))) list.add(user);
            }
            return page(t.usersJson(list, c.me()), c.page());
        });
        s.on("user/getHotUserList", c -> {
            List<User> list = others(t, c.me());
            list.sort(Comparator.comparingInt((User u) -> -t.followers(u).size()));
            return page(t.usersJson(list, c.me()), 1);
        });
        s.on("user/getRecommendedUserList", c -> {
            locate(c.me(), c);
            List<User> list = others(t, c.me());
            list.removeIf(u -> u.latitude == null);
            list.sort(Comparator.comparingInt(u -> Tables.distance(c.me(), u)));
            return page(t.usersJson(list, c.me()), c.page());
        });
        s.on("farm/get_user_chart_info_list", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            // The app sends the ids of its conversations' users, e.g. ["100032"].
            List<String> asked = new Gson().fromJson(c.need("list_str"), new TypeToken<List<String>>() {
            }.getType());
            for (String guid : asked) {
                User user = t.users.get(guid);
                if (user == null) continue;
                rows.add(m("guid", user.guid, "accid", user.guid, "avatar", user.avatar, "name", user.name,
                        "anony", "神秘人" + user.guid.substring(user.guid.length() - 3), "gender", user.gender,
                        "related", t.userJson(user, c.me()).get("isfriend"), "para_id", user.guid));
            }
            return m("ret", rows);
        });
        s.on("quest/find_online_stranger", c -> {
            List<User> list = others(t, c.me());
            list.removeIf(u -> c.me().follows.contains(u.guid));
            if (list.isEmpty()) throw fail(FAILED, "暂时没有在线的陌生人");
            list.sort(Comparator.comparingLong((User u) -> -u.lastSeen));
            return m("guid", list.get(0).guid, "accid", list.get(0).guid);
        });
        s.on("room/get_room_for_new_player", c -> {
            Room best = null;
            for (Room room : t.rooms.values()) {
                if (room.password.isEmpty() && (best == null || room.members.size() > best.members.size())) best = room;
            }
            if (best == null) throw fail(FAILED, "暂无推荐房间");
            return m("tid", best.id);
        });
        s.on("user/enter_chat", c -> {
            t.progress(c.me(), 8, 1);
            return null;
        });
        s.on("user/enter_friend", c -> null);
        s.on("user/replyToOfficialMsg", c -> {
            t.reports.add(m("kind", "officialReply", "guid", c.me().guid, "oper_type", c.need("oper_type"),
                    "oper_param", c.s("oper_param"), "oper_option_id", c.s("oper_option_id"), "time", now()));
            return null;
        });

        // ---- wallet, recharge and withdrawal
        s.on("user/tb_resource", c -> m("tb_resource", t.resources));
        s.on("user/resources", c -> m("resources", new String[]{String.valueOf(c.me().wallet[DIAMOND]), String.valueOf(c.me().wallet[GOLD])},
                "rate_gold", RATE_GOLD, "rate_diamond", RATE_DIAMOND, "withdraw_rate_gold", WITHDRAW_RATE_GOLD,
                "withdraw_rate_rmb", WITHDRAW_RATE_RMB, "withdraw_least_gold", WITHDRAW_LEAST_GOLD));
        s.on("user/exchangeShop", c -> m("list", t.exchangeShop));
        s.on("user/exchangeResource", c -> {
            Map<String, Object> item = null;
            for (Map<String, Object> row : t.exchangeShop) if (row.get("id").equals(c.s("id"))) item = row;
            if (item == null) throw fail(FAILED, "兑换项不存在");
            if (c.i("num") < 1) throw fail(FAILED, "兑换数量不正确");
            String[] cost = (String[]) item.get("cost"), gain = (String[]) item.get("resource");
            Tables.pay(c.me(), Tables.resourceIndex(cost[0]), Long.parseLong(cost[1]) * c.i("num"));
            Tables.credit(c.me(), new String[][]{gain}, c.i("num"));
            return null;
        });
        s.on("user/exchange_diamond", c -> {
            long gold = c.l("num");
            if (gold < RATE_GOLD) throw fail(FAILED, "兑换数量不正确");
            Tables.pay(c.me(), GOLD, gold);
            c.me().wallet[DIAMOND] += gold * RATE_DIAMOND / RATE_GOLD;
            return null;
        });
        s.on("user/rechargeShop", c -> m("list", t.rechargeShop));
        s.on("user/tb_vip", c -> m("tb_vip", t.vipLevels));
        s.open("user/get_exp_source", c -> m("tb", List.of(m("title", "充值", "content", "每充值1元增加1点等级经验"),
                m("title", "等级", "content", "经验达到各等级所需数值即可升级"))));
        s.on("pay/alipay_app_order", c -> payOrder(t, c, "alipay"));
        s.on("pay/weixin_order", c -> payOrder(t, c, "weixin"));
        s.on("pay/order_query", c -> {
            Map<String, Object> order = t.payOrders.get(c.need("out_trade_no"));
            if (order == null || !order.get("guid").equals(c.me().guid)) throw fail(FAILED, "订单不存在");
            if (!Boolean.TRUE.equals(order.get("paid"))) throw fail(FAILED, "订单未支付");
            return null;
        });
        s.on("user/sms_code_bind_withdraw", c -> {
            t.sendSms("bindWithdraw", c.me().mobile);
            return null;
        });
        s.on("pay/sms_code_withdraw", c -> {
            t.sendSms("withdraw", c.me().mobile);
            return null;
        });
        s.on("user/get_idcard_times", c -> m("daily_times", OCR_DAILY_TIMES, "used_times", ocrUsedToday(c.me())));
        s.on("user/get_idcard_info", c -> {
            c.need("idcard_data");
            if (ocrUsedToday(c.me()) >= OCR_DAILY_TIMES) throw fail(FAILED, "今日识别次数已用完");
            c.me().ocrUsed = ocrUsedToday(c.me()) + 1;
            c.me().ocrDay = LocalDate.now().toEpochDay();
            // No card reader here: the card is read from the QR code on its picture; a picture without one is read
            // as no name and number, which the app takes for a blurry photo.
            Map<String, String> card = t.cardOf(Base64.getMimeDecoder().decode(c.need("idcard_data")));
            if (card == null) return m("info", m());
            return m("info", m("name", card.get("name"), "num", card.get("num")));
        });
        s.on("user/bind_withdraw_info", c -> {
            t.checkSms("bindWithdraw", c.me().mobile, c.s("code"), true);
            if (!c.need("idcard_id").matches("\\d{17}[\\dXx]")) throw fail(FAILED, "身份证号格式不正确");
            // The reviewer's part: a binding with both card pictures is approved at once (state 1, which the
            // wallet reads as ready to withdraw); one without them stays pending (0).
            boolean complete = c.s("idcard_face") != null && !c.s("idcard_face").isEmpty()
                    && c.s("idcard_back") != null && !c.s("idcard_back").isEmpty();
            c.me().withdrawInfo = m("id", c.me().guid, "name", c.need("name"), "alipay_id", c.need("alipay_id"),
                    "idcard_id", c.need("idcard_id"), "idcard_face", c.s("idcard_face"), "idcard_back", c.s("idcard_back"),
                    "state", complete ? 1 : 0);
            return null;
        });
        s.on("user/get_bind_withdraw_info", c -> m("info", c.me().withdrawInfo));
        s.on("pay/alipay_withdrawal", c -> {
            if (c.me().withdrawInfo == null) throw fail(FAILED, "请先绑定提现信息");
            t.checkSms("withdraw", c.me().mobile, c.s("code"), true);
            long gold = c.l("sum");
            if (gold < WITHDRAW_LEAST_GOLD) throw fail(FAILED, "未达到最低提现金额");
            Tables.pay(c.me(), GOLD, gold);
            c.me().withdrawals.add(m("check_state", 0, "time", now(), "sum", String.valueOf(gold / WITHDRAW_RATE_GOLD * WITHDRAW_RATE_RMB), "state", 0));
            return null;
        });
        s.on("pay/withdraw_history", c -> {
            long total = 0;
            for (Map<String, Object> row : c.me().withdrawals) total += Long.parseLong((String) row.get("sum"));
            List<Map<String, Object>> rows = new ArrayList<>(c.me().withdrawals);
            Collections.reverse(rows);
            Map<String, Object> answer = page(rows, c.page());
            answer.put("total", String.valueOf(total));
            return answer;
        });
        s.on("user/hongbao_history", c -> {
            List<Map<String, Object>> rows = new ArrayList<>(c.me().packetRecords);
            Collections.reverse(rows);
            return page(rows, c.page());
        });

        // ---- tasks and sign-in
        s.on("quest/getList", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> task : t.tasks) {
                if (c.me().claimed.contains((String) task.get("id"))) continue; // a claimed task leaves the list
                Map<String, Object> row = m();
                row.putAll(task);
                row.put("state", taskState(c.me(), task));
                rows.add(row);
            }
            return m("list", rows);
        });
        s.on("quest/updateProcess", c -> {
            t.progress(c.me(), c.i("target_type"), Math.max(0, c.i("value")));
            return null;
        });
        s.on("quest/pickReward", c -> {
            for (Map<String, Object> task : t.tasks) {
                if (!task.get("id").equals(c.s("id"))) continue;
                int state = taskState(c.me(), task);
                if (state != 1) throw fail(FAILED, state == 2 ? "奖励已领取" : "任务未完成");
                c.me().claimed.add((String) task.get("id"));
                Tables.credit(c.me(), (String[][]) task.get("reward"), 1);
                return null;
            }
            throw fail(FAILED, "任务不存在");
        });
        s.on("quest/getCheckinInfo", c -> checkinInfo(t, c.me()));
        s.on("quest/checkin", c -> {
            User me = c.me();
            long today = LocalDate.now().toEpochDay();
            if (me.checkinDay == today) throw fail(FAILED, "今天已经签到过了");
            me.checkinCount = me.checkinDay == today - 1 && me.checkinCount < t.checkinRewards.size() ? me.checkinCount + 1 : 1;
            me.checkinDay = today;
            Tables.credit(me, t.checkinRewards.get(me.checkinCount - 1), 1);
            return checkinInfo(t, me);
        });

        // ---- app settings and uploads
        s.open("user/get_sessitive_words", c -> m("result", m("time", t.sensitiveWordsTime, "list", t.sensitiveWords)));
        s.open("version/latest_version", c -> t.releases.get(t.releases.size() - 1));
        s.on("user/updateGeo", c -> {
            if (!locate(c.me(), c)) throw fail(FAILED, "位置不正确");
            return null;
        });
        for (String path : new String[]{"upload/avatar", "upload/idcard"}) {
            s.open(path, c -> {
                if (c.uploads.isEmpty()) throw fail(FAILED, "没有上传文件");
                BackendServer.Upload upload = c.uploads.values().iterator().next();
                String url = t.storeFile(upload.filename == null ? "file" : upload.filename, upload.type, upload.bytes);
                return m("filename", url);
            });
        }
        s.open("upload/remoteAvatar", c -> {
            // A remote picture can't be fetched from here; its address is kept as the avatar as it is.
            String url = c.need("remoteFilename");
            if (c.me() != null) c.me().avatar = url;
            return m("filename", url);
        });
    }

    private static void applyProfile(User user, Call c) {
        if (c.s("avatar") != null) user.avatar = c.s("avatar");
        if (c.s("area") != null) user.area = c.s("area");
        if (c.s("birth") != null) user.birth = c.s("birth");
        if (c.s("sign") != null) user.sign = c.s("sign");
        if (c.i("gender") == 1 || c.i("gender") == 2) user.gender = c.i("gender");
    }

    private static Map<String, Object> follow(Tables t, Call c, boolean on) {
        User user = t.user(c.need("target"));
        if (user == c.me()) throw fail(FAILED, "不能关注自己");
        if (on && user.blocks.contains(c.me().guid)) throw fail(DENIED, "对方已将你拉黑");
        if (on && c.me().follows.add(user.guid)) t.progress(c.me(), 1, 1);
        if (!on) c.me().follows.remove(user.guid);
        return m("id", user.guid, "related", String.valueOf(t.userJson(user, c.me()).get("isfriend")));
    }

    private static Map<String, Object> newestFirst(Tables t, List<User> list, Call c) {
        List<User> rows = new ArrayList<>(list);
        Collections.reverse(rows);
        return page(t.usersJson(rows, c.me()), c.page());
    }

    /** Other users with a finished profile who don't hide themselves. */
    private static List<User> others(Tables t, User me) {
        List<User> list = new ArrayList<>();
        for (User user : t.users.values()) if (user != me && user.complete && user.invisible == 0) list.add(user);
        return list;
    }

    private static boolean locate(User user, Call c) {
        try {
            double longitude = Double.parseDouble(c.s("longitude")), latitude = Double.parseDouble(c.s("latitude"));
            if (Math.abs(longitude) > 180 || Math.abs(latitude) > 90) return false;
            user.longitude = longitude;
            user.latitude = latitude;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static Map<String, Object> payOrder(Tables t, Call c, String channel) {
        Map<String, Object> product = null;
        for (Map<String, Object> row : t.rechargeShop) if (row.get("id").equals(c.s("goodsid"))) product = row;
        if (product == null) throw fail(FAILED, "充值项不存在");
        String orderNo = channel.toUpperCase() + t.newId();
        t.payOrders.put(orderNo, m("guid", c.me().guid, "product", product, "paid", false));
        String data = "out_trade_no=" + orderNo + "&subject=" + product.get("name") + "&total_amount="
                + String.format("%.2f", Long.parseLong((String) product.get("price")) / 100.0); // the price is in fen
        // prepayid, noncestr and sign are made here from the order number and String.hashCode with
        // no merchant key, so they would pass no check by WeChat Pay or Alipay. Their app SDKs
        // expect a prepay id issued by their own servers and a signature made with a key.
        return m("pay_data", m("timestamp", (int) now(), "noncestr", Integer.toHexString(orderNo.hashCode()), "package", "Sign=WXPay",
                "prepayid", "prepay" + orderNo, "out_trade_no", orderNo, "sign", Integer.toHexString(data.hashCode()), "data", data));
    }

    private static int ocrUsedToday(User user) {
        return user.ocrDay == LocalDate.now().toEpochDay() ? user.ocrUsed : 0;
    }

    /** 0 in progress, 1 done and claimable, 2 claimed. */
    private static int taskState(User user, Map<String, Object> task) {
        if (user.claimed.contains((String) task.get("id"))) return 2;
        return user.progress.getOrDefault((Integer) task.get("target_type"), 0) >= (Integer) task.get("target_value") ? 1 : 0;
    }

    private static Map<String, Object> checkinInfo(Tables t, User user) {
        long today = LocalDate.now().toEpochDay();
        boolean streak = user.checkinDay >= today - 1 && !(user.checkinDay < today && user.checkinCount == t.checkinRewards.size());
        List<Map<String, Object>> days = new ArrayList<>();
        for (String[][] reward : t.checkinRewards) days.add(m("reward", reward));
        return m("isCheckin", user.checkinDay == today ? 1 : 0, "checkinCount", streak ? user.checkinCount : 0, "list", days);
    }
}
