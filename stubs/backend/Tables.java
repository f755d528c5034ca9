/*
 * Stand-in for the app backend's storage (see BackendServer): the shared in-memory tables of users,
 * tokens, relations, wallets, posts, rooms, goods and files, the server's own catalogues (resources,
 * gifts, goods, topics, regions, levels, songs) and the helpers that every endpoint group uses.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import static backend.BackendServer.fail;

/**
 * Keeps every table in plain maps and lists in memory and seeds its catalogues in the constructor.
 * Each picture, gift effect and built-in song is generated there and kept in the files map, behind
 * a URL under baseUrl. Stored file names and song ids take their numbers from the one newId
 * counter. Tokens map to a guid, and user rows are looked up by that guid. Lookups that must find
 * a row throw the backend's failure with a code and a Chinese message. SMS codes are printed to
 * standard output rather than sent.
 */
final class Tables {
    static final int PAGE_SIZE = 20;
    /** Indexes into a wallet; resource ids "1" and "2" as user/tb_resource lists them. */
    static final int DIAMOND = 0, GOLD = 1;
    static final String[] RESOURCE_IDS = {"1", "2"};
    static final String[] RESOURCE_NAMES = {"钻石", "金币"};

    final String baseUrl;
    private final Random random = new Random();
    private long lastId = 100000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), imTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Packet> packets = new LinkedHashMap<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, Song> songs = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> payOrders = new LinkedHashMap<>();
    final List<Map<String, Object>> releases = new ArrayList<>();

    final List<Map<String, Object>> resources = new ArrayList<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> topics = new LinkedHashMap<>();
    final Map<String, Map<String, String>> regions = new LinkedHashMap<>();
    final List<Map<String, Object>> vipLevels = new ArrayList<>();
    final List<Map<String, Object>> rechargeShop = new ArrayList<>(), exchangeShop = new ArrayList<>();
    final List<Map<String, Object>> tasks = new ArrayList<>();
    final List<String[][]> checkinRewards = new ArrayList<>();
    final List<String> themes = new ArrayList<>();
    final List<String> sensitiveWords = new ArrayList<>();
    final long sensitiveWordsTime = now();

    static final class User {
        final String guid;
        String mobile, password, name, avatar, birth, sign, area, platformKey, ownRoom, roomId;
        int gender, invisible, totalRecharge, checkinCount, ocrUsed;
        long checkinDay = -1, ocrDay = -1, shareDay = -1, lastSeen;
        boolean complete;
        Double longitude, latitude;
        final long[] wallet = new long[2];
        final Set<String> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>(), claimed = new HashSet<>();
        final Map<String, String> aliases = new LinkedHashMap<>();
        final Map<Integer, Integer> progress = new HashMap<>();
        final List<Map<String, Object>> notices = new ArrayList<>(), packetRecords = new ArrayList<>(),
                withdrawals = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>();
        Map<String, Object> withdrawInfo;
        String defaultAddress;

        User(String guid) {
            this.guid = guid;
        }
    }

    static final class Post {
        final String id, guid;
        final long time = now();
        String content, media, topicId, relate;
        int invisible, mediaType;
        final Set<String> likes = new LinkedHashSet<>(), superLikes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();

        Post(String id, String guid) {
            this.id = id;
            this.guid = guid;
        }
    }

    static final class Comment {
        final String id, postId, guid;
        final long time = now();
        String content, media, replyTo;
        final Set<String> likes = new LinkedHashSet<>();

        Comment(String id, String postId, String guid) {
            this.id = id;
            this.postId = postId;
            this.guid = guid;
        }
    }

    static final class Room {
        final String id, owner;
        final long created = now();
        String name, announcement = "", password = "", tag = "", bgImage, savedBgImage, manager;
        int type, vip;
        boolean mute;
        final List<String> members = new ArrayList<>();
        final Seat[] seats = new Seat[9];
        final Set<String> kicked = new HashSet<>(), hostRequests = new LinkedHashSet<>(), guestRequests = new LinkedHashSet<>();
        final List<Song> playlist = new ArrayList<>();
        Pk pk;

        Room(String id, String owner) {
            this.id = id;
            this.owner = owner;
            for (int i = 0; i < seats.length; i++) seats[i] = new Seat();
        }

        int seatOf(String guid) {
            for (int i = 0; i < seats.length; i++) if (guid.equals(seats[i].guid)) return i;
            return -1;
        }
    }

    static final class Seat {
        String guid, ext;
        int available = 1, say = 1, music = 1;
    }

    static final class Pk {
        String guid1, guid2;
        long end;
        long score1, score2;
    }

    static final class Packet {
        final String id, roomId, guid;
        final long cost, created = now();
        long start;
        final int number;
        final List<String> grabbed = new ArrayList<>();

        Packet(String id, String roomId, String guid, long cost, int number, long start) {
            this.id = id;
            this.roomId = roomId;
            this.guid = guid;
            this.cost = cost;
            this.number = number;
            this.start = start;
        }
    }

    static final class Gift {
        String id, name, pic, effect;
        long price;
        int chain; // 1: a combo gift, sent again by 连送
    }

    static final class GiftRecord {
        String from, to, roomId, giftName;
        int count;
        long value, at;
    }

    static final class Goods {
        String id, name, pic, content;
        long goldPrice, marketPrice;
        int stock;
        boolean limited;
    }

    static final class Song {
        String id, name, player, url, uploader;
        long duration, size;
    }

    static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    Tables(String baseUrl) {
        this.baseUrl = baseUrl;
        resources.add(m("id", "1", "name", RESOURCE_NAMES[DIAMOND], "pic_url", art("diamond", 0x3A8DDE)));
        resources.add(m("id", "2", "name", RESOURCE_NAMES[GOLD], "pic_url", art("gold", 0xE8B326)));
        Object[][] giftList = {{"玫瑰", 1L, 0xD8344A, 1}, {"棒棒糖", 10L, 0xE77FC0, 1}, {"跑车", 520L, 0x2F4FA8, 0}, {"城堡", 1314L, 0x7A4FB5, 0}};
        for (Object[] row : giftList) {
            Gift gift = new Gift();
            gift.id = String.valueOf(gifts.size() + 1);
            gift.name = (String) row[0];
            gift.price = (Long) row[1];
            gift.pic = art("gift" + gift.id, (Integer) row[2]);
            gift.chain = (Integer) row[3];
            if (gift.price >= 500) gift.effect = effect("gift" + gift.id); // the costly gifts play a full-screen effect
            gifts.put(gift.id, gift);
        }
        Object[][] goodsList = {{"定制抱枕", 800L, 1200L, 20, false, 0xF0A050}, {"蓝牙耳机", 5000L, 6800L, 5, false, 0x404850},
                {"限量徽章", 300L, 500L, 100, true, 0xC03030}, {"保温杯", 1500L, 1800L, 0, false, 0x50A080},
                {"表情贴纸", 10L, 20L, 1000, false, 0x30B0B0}};
        for (Object[] row : goodsList) {
            Goods item = new Goods();
            item.id = String.valueOf(goods.size() + 1);
            item.name = (String) row[0];
            item.goldPrice = (Long) row[1];
            item.marketPrice = (Long) row[2];
            item.stock = (Integer) row[3];
            item.limited = (Boolean) row[4];
            item.pic = art("goods" + item.id, (Integer) row[5]);
            item.content = item.name + "，金币兑换，包邮到家";
            goods.put(item.id, item);
        }
        String[][] topicList = {{"今日份快乐", "分享让你开心的小事"}, {"深夜歌房", "唱给懂的人听"}, {"晒晒我的猫", "猫主子的日常"}};
        for (String[] row : topicList) {
            String id = String.valueOf(topics.size() + 1);
            // One cover for the list, the feed's topic row (cover2) and the topic's own page (cover3).
            String cover = art("topic" + id, 0x60A0D0 + 0x202000 * topics.size());
            topics.put(id, m("id", id, "title", row[0], "summary", row[1], "content", row[1],
                    "cover", cover, "cover2", cover, "cover3", cover, "update_time", now()));
        }
        String[][] regionList = {{"11", "北京", "东城区", "西城区", "朝阳区", "海淀区"}, {"31", "上海", "黄浦区", "徐汇区", "浦东新区"},
                {"44", "广东", "广州", "深圳", "珠海"}, {"33", "浙江", "杭州", "宁波", "温州"}, {"51", "四川", "成都", "绵阳"}};
        for (String[] row : regionList) {
            Map<String, String> cities = new LinkedHashMap<>();
            cities.put(row[0], row[1]);
            for (int i = 2; i < row.length; i++) cities.put(row[0] + String.format("%02d", i - 1), row[i]);
            regions.put(row[0], cities);
        }
        int[] levelExp = {0, 6, 30, 98, 298, 648};
        for (int i = 0; i < levelExp.length; i++) vipLevels.add(m("id", i, "title", i == 0 ? "普通用户" : "VIP" + i, "exp", levelExp[i]));
        int[][] rechargeList = {{60, 600, 0}, {300, 3000, 30}, {980, 9800, 120}}; // diamonds, price in fen, bonus
        for (int[] row : rechargeList) {
            rechargeShop.add(m("id", "r" + (rechargeShop.size() + 1), "name", row[0] + RESOURCE_NAMES[DIAMOND], "resource_id", "1",
                    "count", String.valueOf(row[0]), "price", String.valueOf(row[1]), "extra", row[2], "base", String.valueOf(row[0])));
        }
        exchangeShop.add(m("id", "e1", "resource", new String[]{"1", "10"}, "cost", new String[]{"2", "100"}));
        exchangeShop.add(m("id", "e2", "resource", new String[]{"1", "100"}, "cost", new String[]{"2", "1000"}));
        // target types as the app routes its 去完成: 1 the feed tab, 2 publishing, 6 a recommended room, 8 an online user's chat
        Object[][] taskList = {{1, "发布一条动态", 2, 1, "1", "5"}, {1, "送出一个礼物", 6, 1, "1", "5"},
                {2, "关注3位用户", 1, 3, "1", "10"}, {3, "和好友聊天", 8, 1, "2", "10"}};
        for (Object[] row : taskList) {
            tasks.add(m("id", String.valueOf(tasks.size() + 1), "type", row[0], "info", row[1], "target_type", row[2],
                    "target_value", row[3], "reward", new String[][]{{(String) row[4], (String) row[5]}}));
        }
        for (int day = 1; day <= 7; day++) {
            checkinRewards.add(new String[][]{{"1", String.valueOf(day < 7 ? 5 * day : 50)}, {"2", String.valueOf(day < 7 ? 10 * day : 100)}});
        }
        for (int i = 1; i <= 3; i++) themes.add(art("theme" + i, 0x203060 + 0x301000 * i));
        String[][] songList = {{"晨光练习曲", "小琴"}, {"晚风", "阿木"}};
        for (String[] row : songList) addSong(row[0], row[1], "系统", storeFile("song" + (songs.size() + 1) + ".wav", "audio/wav", silence(2)), 2);
        releases.add(m("version_code", 1, "version_name", "1.0.0", "force_update_version_code", 0, "update_content", "首个版本"));
        sensitiveWords.add("赌博");
        sensitiveWords.add("诈骗");
        sensitiveWords.add("代开发票");
    }

    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Room ids have 10 digits, as the app's search by room id expects. */
    long nextRoomId = 1000000000L;

    String newId() {
        return String.valueOf(++lastId);
    }

    // ---- users, tokens and SMS codes

    User userForToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    User user(String guid) {
        User user = guid == null ? null : users.get(guid.trim());
        if (user == null) throw fail(BackendServer.FAILED, "用户不存在");
        return user;
    }

    User byMobile(String mobile) {
        for (User user : users.values()) if (mobile != null && mobile.equals(user.mobile)) return user;
        return null;
    }

    /** The login answer: fresh API and IM tokens, or 10001 with the guid while the profile is incomplete. */
    Map<String, Object> login(User user, boolean first) {
        if (!user.complete) {
            throw new BackendServer.Failure(BackendServer.PROFILE_INCOMPLETE, "请完善个人资料", m("guid", user.guid, "accid", user.guid, "isFirst", first));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String imToken = "im" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.guid);
        imTokens.put(imToken, user.guid);
        return m("guid", user.guid, "token", token, "accid", user.guid, "isFirst", first, "rim_token", imToken, "user", userJson(user, user));
    }

    void sendSms(String purpose, String mobile) {
        if (mobile == null || !mobile.trim().matches("1\\d{10}")) throw fail(BackendServer.FAILED, "手机号格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(purpose + ":" + mobile.trim(), code);
        lastSms.put(mobile.trim(), code);
        System.out.println("[backend] SMS code for " + mobile.trim() + " (" + purpose + "): " + code);
    }

    void checkSms(String purpose, String mobile, String code, boolean consume) {
        String key = purpose + ":" + (mobile == null ? "" : mobile.trim());
        if (code == null || !code.trim().equals(smsCodes.get(key))) throw fail(BackendServer.WRONG_CODE, "验证码错误");
        if (consume) smsCodes.remove(key);
    }

    Map<String, Object> userJson(User user, User viewer) {
        boolean following = viewer != null && viewer.follows.contains(user.guid);
        boolean followsMe = viewer != null && user.follows.contains(viewer.guid);
        boolean blocked = viewer != null && viewer.blocks.contains(user.guid);
        boolean blockedMe = viewer != null && user.blocks.contains(viewer.guid);
        Room room = user.roomId == null ? null : rooms.get(user.roomId);
        int likes = 0;
        for (Post post : posts.values()) if (post.guid.equals(user.guid)) likes += post.likes.size();
        return m("guid", user.guid, "accid", user.guid, "name", user.name, "aliasname", viewer == null ? null : viewer.aliases.get(user.guid),
                "avatar", user.avatar, "gender", user.gender, "mobile", user == viewer ? user.mobile : null, "birth", user.birth,
                "sign", user.sign, "self_room_id", user.ownRoom, "roomId", user.roomId, "videoSeq", room == null ? -1 : room.seatOf(user.guid),
                "dist", distance(viewer, user), "area", user.area, "areaname", regionName(user.area), "likeCount", likes,
                "followCount", user.follows.size(), "followMeCount", followers(user).size(), "followMe", followsMe ? 1 : 0,
                "follow", following ? 1 : 0, "invisible", user.invisible, "blocked", blocked ? (blockedMe ? 3 : 1) : blockedMe ? 2 : 0, "state", 1, "forbid", 0,
                "level", vipLevel(user), "a", user.totalRecharge, "b", nextLevelExp(user), "pretty_sign", user.guid,
                "isfriend", following && followsMe ? 1 : following ? 2 : followsMe ? 3 : 0,
                "totalrecharge", user.totalRecharge, "vip_level", vipLevel(user), "gm_level", 0);
    }

    List<Map<String, Object>> usersJson(Collection<User> list, User viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User user : list) rows.add(userJson(user, viewer));
        return rows;
    }

    List<User> followers(User user) {
        List<User> list = new ArrayList<>();
        for (User other : users.values()) if (other.follows.contains(user.guid)) list.add(other);
        return list;
    }

    int vipLevel(User user) {
        int level = 0;
        for (Map<String, Object> row : vipLevels) if (user.totalRecharge >= (Integer) row.get("exp")) level = (Integer) row.get("id");
        return level;
    }

    /** The experience the next level needs, or 0 at the top level. */
    int nextLevelExp(User user) {
        int level = vipLevel(user);
        return level + 1 < vipLevels.size() ? (Integer) vipLevels.get(level + 1).get("exp") : 0;
    }

    static int distance(User a, User b) {
        if (a == null || b == null || a.latitude == null || b.latitude == null) return 0;
        double dLat = Math.toRadians(b.latitude - a.latitude), dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    String regionName(String id) {
        for (Map<String, String> cities : regions.values()) if (id != null && cities.containsKey(id)) return cities.get(id);
        return id;
    }

    /** Adds to a user's progress on the tasks of one target type (quest/getList). */
    void progress(User user, int targetType, int value) {
        user.progress.merge(targetType, value, Integer::sum);
    }

    // ---- wallets

    static int resourceIndex(String resourceId) {
        for (int i = 0; i < RESOURCE_IDS.length; i++) if (RESOURCE_IDS[i].equals(resourceId)) return i;
        throw fail(BackendServer.FAILED, "未知资源" + resourceId);
    }

    static void pay(User user, int resource, long amount) {
        if (amount < 0) throw fail(BackendServer.FAILED, "数量不正确");
        if (user.wallet[resource] < amount) throw fail(BackendServer.NO_BALANCE, RESOURCE_NAMES[resource] + "余额不足");
        user.wallet[resource] -= amount;
    }

    /** Credits [resourceId, amount] pairs, times a count. */
    static void credit(User user, String[][] pairs, long times) {
        for (String[] pair : pairs) user.wallet[resourceIndex(pair[0])] += Long.parseLong(pair[1]) * times;
    }

    // ---- lists

    static Map<String, Object> page(List<?> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return m("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))),
                "maxIndex", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    static boolean matches(String text, String key) {
        return key == null || key.trim().isEmpty() || (text != null && text.contains(key.trim()));
    }

    // ---- files

    String storeFile(String name, String type, byte[] bytes) {
        String stored = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, new StoredFile(type, bytes));
        return baseUrl + "files/" + stored;
    }

    /** A gift's effect: an SVGA 2 movie (zlib-packed protobuf) of 20 empty frames at 20 fps, served from this server. */
    String effect(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream zip = new java.util.zip.DeflaterOutputStream(out)) {
            zip.write(new byte[]{0x0A, 3, '2', '.', '0', 0x12, 4, 0x18, 20, 0x20, 20}); // version "2.0", params {fps, frames}
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return storeFile(name + ".svga", "application/octet-stream", out.toByteArray());
    }

    /**
     * The card's entries from the QR code that this picture shows, its text being the lines "name=…" and "num=…"
     * (UTF-8), or null for a picture without one. The code survives re-encoding and scaling as a card's print does.
     */
    Map<String, String> cardOf(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            if (image == null) return null;
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            Result code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(),
                    image.getHeight(), pixels))), Map.of(DecodeHintType.TRY_HARDER, true, DecodeHintType.CHARACTER_SET, "UTF-8"));
            Map<String, String> card = new HashMap<>();
            for (String line : code.getText().split("\n")) {
                String[] entry = line.split("=", 2);
                if (entry.length == 2) card.put(entry[0].trim(), entry[1].trim());
            }
            return card.containsKey("name") && card.containsKey("num") ? card : null;
        } catch (IOException | ReaderException e) {
            return null;
        }
    }

    /** The server's own art: a small solid PNG served from this server. */
    String art(String name, int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return storeFile(name + ".png", "image/png", out.toByteArray());
    }

    /** A silent 8 kHz mono WAV file of the given seconds, for the built-in songs. */
    static byte[] silence(int seconds) {
        int samples = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) wav.put((byte) 128);
        return wav.array();
    }

    Song addSong(String name, String player, String uploader, String url, long duration) {
        Song song = new Song();
        song.id = newId();
        song.name = name;
        song.player = player;
        song.uploader = uploader;
        song.url = url;
        song.duration = duration;
        song.size = files.get(url.substring(url.lastIndexOf('/') + 1)).bytes.length;
        songs.put(song.id, song);
        return song;
    }

    /** The page a share link opens: share/<type>/<id>. */
    StoredFile sharePage(String path) {
        String[] parts = path.split("/");
        if (parts.length != 2) return null;
        Map<String, Object> info;
        try {
            info = shareInfo(Integer.parseInt(parts[0]), parts[1], null);
        } catch (RuntimeException e) {
            return null;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + info.get("title") + "</title></head><body><h1>"
                + info.get("title") + "</h1><p>" + info.get("description") + "</p><img src=\"" + info.get("image") + "\"></body></html>";
        return new StoredFile("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** share/app: type 1 a user, 2 a room, 3 a trend. */
    Map<String, Object> shareInfo(int type, String id, User viewer) {
        String title, description, image;
        if (type == 2) {
            Room room = rooms.get(id);
            if (room == null) throw fail(BackendServer.FAILED, "房间不存在");
            title = room.name;
            description = room.announcement.isEmpty() ? users.get(room.owner).name + "的房间" : room.announcement;
            image = users.get(room.owner).avatar;
        } else if (type == 3) {
            Post post = posts.get(id);
            if (post == null) throw fail(BackendServer.TREND_GONE, "该动态已被删除");
            title = users.get(post.guid).name + "的动态";
            description = post.content;
            image = users.get(post.guid).avatar;
        } else {
            User user = user(id == null && viewer != null ? viewer.guid : id);
            title = user.name;
            description = user.sign;
            image = user.avatar;
        }
        return m("url", baseUrl + "share/" + type + "/" + id, "title", title, "description", description, "image", image);
    }
}
