/*
 * Stand-in for the app backend's feed (see BackendServer): the endpoints of TrendsApi in
 * cn.alvezo.library.repository.api and the topic queries of UserRelationService: topics, publishing
 * with sensitive words masked, the all/hot/by-user lists, comments, likes, super likes, visibility,
 * deletion, reports, share info and the notices that comments and likes make.
 */
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.Tables.Comment;
import backend.Tables.Post;
import backend.Tables.User;

import static backend.BackendServer.DENIED;
import static backend.BackendServer.FAILED;
import static backend.BackendServer.TREND_GONE;
import static backend.BackendServer.fail;
import static backend.Tables.m;
import static backend.Tables.now;
import static backend.Tables.page;

final class FeedEndpoints {
    /** Notice categories, as TrendBean reads them. */
    static final int NOTICE_COMMENT = 1, NOTICE_LIKE = 2, NOTICE_SUPER_LIKE = 3, NOTICE_MENTION = 5;

    private static final Gson GSON = new Gson();

    private FeedEndpoints() {
    }

    static void register(BackendServer s, Tables t) {
        s.on("trends/new", c -> {
            if (c.s("content") == null && c.s("media") == null) throw fail(FAILED, "内容不能为空");
            if (c.s("topic_id") != null && !t.topics.containsKey(c.s("topic_id"))) throw fail(FAILED, "话题不存在");
            Post post = new Post(t.newId(), c.me().guid);
            post.content = mask(t, c.s("content"));
            post.media = c.s("media");
            post.topicId = c.s("topic_id");
            post.relate = c.s("relate_list");
            post.invisible = Math.max(0, Math.min(2, c.i("invisible")));
            post.mediaType = c.i("media_type");
            t.posts.put(post.id, post);
            if (post.topicId != null) t.topics.get(post.topicId).put("update_time", post.time);
            t.progress(c.me(), 2, 1);
            for (String guid : mentioned(post)) if (t.users.containsKey(guid) && visible(t, post, t.users.get(guid))) notify(t, t.users.get(guid), c.me(), post, NOTICE_MENTION, null);
            return postJson(t, post, c.me());
        });
        s.on("trends/listAll", c -> feed(t, c, null, Comparator.comparingLong((Post p) -> -p.time)));
        s.on("trends/query_hot_trends", c -> feed(t, c, null,
                Comparator.comparingInt((Post p) -> -(p.likes.size() + p.comments.size() + 3 * p.superLikes.size())).thenComparingLong(p -> -p.time)));
        s.on("trends/listByGuid", c -> feed(t, c, t.user(c.need("guid")).guid, Comparator.comparingLong((Post p) -> -p.time)));
        s.on("trends/getComment", c -> {
            Post post = visiblePost(t, c);
            List<Comment> top = new ArrayList<>();
            for (Comment comment : post.comments) if (!comment.likes.isEmpty()) top.add(comment);
            top.sort(Comparator.comparingInt((Comment k) -> -k.likes.size()));
            Map<String, Object> answer = page(commentsJson(t, post.comments, c.me()), c.page());
            answer.put("top_list", c.page() == 1 ? commentsJson(t, top.subList(0, Math.min(3, top.size())), c.me()) : List.of());
            answer.put("trend", postJson(t, post, c.me()));
            return answer;
        });
        s.on("trends/addComment", c -> {
            Post post = visiblePost(t, c);
            if (c.s("content") == null && c.s("media") == null) throw fail(FAILED, "评论不能为空");
            User replyTo = c.s("replyto") == null ? null : t.user(c.s("replyto"));
            Comment comment = new Comment(t.newId(), post.id, c.me().guid);
            comment.content = mask(t, c.s("content"));
            comment.media = c.s("media");
            comment.replyTo = replyTo == null ? null : replyTo.guid;
            post.comments.add(0, comment); // newest first, as the app adds a new comment at the top
            t.comments.put(comment.id, comment);
            notify(t, t.users.get(post.guid), c.me(), post, NOTICE_COMMENT, comment);
            if (replyTo != null && !replyTo.guid.equals(post.guid)) notify(t, replyTo, c.me(), post, NOTICE_COMMENT, comment);
            return commentJson(t, comment, c.me());
        });
        s.on("trends/del_comment", c -> {
            Comment comment = t.comments.get(c.need("id"));
            if (comment == null) throw fail(FAILED, "评论不存在");
            Post post = t.posts.get(comment.postId);
            if (!comment.guid.equals(c.me().guid) && (post == null || !post.guid.equals(c.me().guid))) throw fail(DENIED, "不能删除别人的评论");
            t.comments.remove(comment.id);
            if (post != null) post.comments.remove(comment);
            return null;
        });
        s.on("trends/like_comment", c -> likeComment(t, c, true));
        s.on("trends/cancel_like_comment", c -> likeComment(t, c, false));
        s.on("trends/like", c -> {
            Post post = visiblePost(t, c);
            if (post.likes.add(c.me().guid)) notify(t, t.users.get(post.guid), c.me(), post, NOTICE_LIKE, null);
            return null;
        });
        s.on("trends/cancelLike", c -> {
            visiblePost(t, c).likes.remove(c.me().guid);
            return null;
        });
        s.on("trends/super_like", c -> {
            Post post = visiblePost(t, c);
            if (post.guid.equals(c.me().guid)) throw fail(FAILED, "不能超级喜欢自己的动态");
            if (!post.superLikes.add(c.me().guid)) throw fail(FAILED, "已经超级喜欢过了");
            notify(t, t.users.get(post.guid), c.me(), post, NOTICE_SUPER_LIKE, null);
            return null;
        });
        s.on("trends/del", c -> {
            Post post = ownPost(t, c);
            t.posts.remove(post.id);
            for (Comment comment : post.comments) t.comments.remove(comment.id);
            return null;
        });
        s.on("trends/update", c -> {
            Post post = ownPost(t, c);
            if (c.i("invisible") < 0 || c.i("invisible") > 2) throw fail(FAILED, "可见范围不正确");
            post.invisible = c.i("invisible");
            return postJson(t, post, c.me());
        });
        s.on("trends/enter_trends", c -> null);
        s.on("user/scan_text", c -> {
            Map<String, Object> found = m();
            for (String word : t.sensitiveWords) if (c.s("text") != null && c.s("text").contains(word)) found.put(word, "*".repeat(word.length()));
            return m("list", found);
        });
        s.on("report/badTrends", c -> {
            visiblePost(t, c);
            return report(t, c, "trend");
        });
        s.on("report/badUser", c -> {
            t.user(c.need("id"));
            return report(t, c, "user");
        });
        s.on("share/app", c -> m("info", t.shareInfo(c.i("type"), c.s("id"), c.me())));

        // ---- topics
        s.on("user/query_topics_by_name", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> topic : t.topics.values()) if (Tables.matches((String) topic.get("title"), c.s("name"))) rows.add(topic);
            return page(rows, c.page());
        });
        s.on("user/query_newest_topic", c -> {
            List<Map<String, Object>> rows = new ArrayList<>(t.topics.values());
            rows.sort(Comparator.comparingLong((Map<String, Object> r) -> -(Long) r.get("update_time")));
            return page(rows, 1);
        });
        s.on("user/query_recommend_topic", c -> {
            List<Map<String, Object>> rows = new ArrayList<>(t.topics.values());
            rows.sort(Comparator.comparingInt((Map<String, Object> r) -> -postsInTopic(t, (String) r.get("id"))));
            return page(rows, 1);
        });

        // ---- notices
        s.on("user/get_notification_count", c -> {
            int unread = 0;
            for (Map<String, Object> notice : c.me().notices) if ((Integer) notice.get("read") == 0) unread++;
            return m("count", unread);
        });
        s.on("user/get_notification_list", c -> page(c.me().notices, c.page()));
        s.on("user/set_notification_read", c -> {
            for (Map<String, Object> notice : c.me().notices) {
                if (notice.get("id").equals(c.s("id"))) {
                    notice.put("read", 1);
                    return null;
                }
            }
            throw fail(FAILED, "通知不存在");
        });
        s.on("user/set_all_read", c -> {
            for (Map<String, Object> notice : c.me().notices) notice.put("read", 1);
            return null;
        });
        s.on("user/clear_notification", c -> {
            c.me().notices.clear();
            return null;
        });
    }

    static String mask(Tables t, String text) {
        if (text == null) return null;
        for (String word : t.sensitiveWords) text = text.replace(word, "*".repeat(word.length()));
        return text;
    }

    /** Public posts, friends' posts shown to friends (1), own posts; nothing between users who block each other. */
    static boolean visible(Tables t, Post post, User viewer) {
        User author = t.users.get(post.guid);
        if (author == viewer) return true;
        if (author.blocks.contains(viewer.guid) || viewer.blocks.contains(author.guid)) return false;
        return post.invisible == 0 || post.invisible == 1 && author.follows.contains(viewer.guid) && viewer.follows.contains(author.guid);
    }

    private static Post visiblePost(Tables t, Call c) {
        Post post = t.posts.get(c.need("id"));
        if (post == null || !visible(t, post, c.me())) throw fail(TREND_GONE, "该动态已被删除");
        return post;
    }

    private static Post ownPost(Tables t, Call c) {
        Post post = visiblePost(t, c);
        if (!post.guid.equals(c.me().guid)) throw fail(DENIED, "只能操作自己的动态");
        return post;
    }

    private static Map<String, Object> feed(Tables t, Call c, String author, Comparator<Post> order) {
        List<Post> list = new ArrayList<>();
        for (Post post : t.posts.values()) {
            if ((author == null || post.guid.equals(author)) && (c.s("topic_id") == null || c.s("topic_id").equals(post.topicId))
                    && visible(t, post, c.me())) list.add(0, post);
        }
        list.sort(order); // stable: of posts of the same second, the newer first
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : list) rows.add(postJson(t, post, c.me()));
        Map<String, Object> answer = page(rows, c.page());
        if (c.s("topic_id") != null) answer.put("topic_info", t.topics.get(c.s("topic_id")));
        return answer;
    }

    static Map<String, Object> postJson(Tables t, Post post, User viewer) {
        User author = t.users.get(post.guid);
        return m("id", post.id, "topic_id", post.topicId, "guid", post.guid, "avatar", author.avatar, "name", author.name,
                "gender", author.gender, "content", post.content, "media", post.media, "invisible", post.invisible,
                "relate_list", post.relate, "relate_count", viewer.follows.contains(post.guid) ? 1 : 0, "issuperlike", post.superLikes.contains(viewer.guid) ? 1 : 0,
                "super_like_count", post.superLikes.size(), "islike", post.likes.contains(viewer.guid) ? 1 : 0,
                "like_count", post.likes.size(), "comment_count", post.comments.size(), "vip_level", t.vipLevel(author), "time", post.time,
                "media_type", post.mediaType, "commentList", commentsJson(t, voiceComments(post), viewer));
    }

    /** The first three of a post's voice comments, which its row in a list plays; text comments show in the detail alone. */
    private static List<Comment> voiceComments(Post post) {
        List<Comment> voice = new ArrayList<>();
        for (Comment comment : post.comments) if (comment.media != null && voice.size() < 3) voice.add(comment);
        return voice;
    }

    private static List<Map<String, Object>> commentsJson(Tables t, List<Comment> list, User viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : list) rows.add(commentJson(t, comment, viewer));
        return rows;
    }

    private static Map<String, Object> commentJson(Tables t, Comment comment, User viewer) {
        User author = t.users.get(comment.guid);
        return m("id", comment.id, "guid", comment.guid, "avatar", author.avatar, "name", author.name, "content", comment.content,
                "islike", comment.likes.contains(viewer.guid) ? 1 : 0, "like_count", comment.likes.size(), "vip_level", t.vipLevel(author),
                "time", comment.time, "replyName", comment.replyTo == null ? null : t.users.get(comment.replyTo).name, "media", comment.media);
    }

    private static Map<String, Object> likeComment(Tables t, Call c, boolean on) {
        Comment comment = t.comments.get(c.need("id"));
        if (comment == null) throw fail(FAILED, "评论不存在");
        if (on) comment.likes.add(c.me().guid);
        else comment.likes.remove(c.me().guid);
        return null;
    }

    /** The guids of relate_list, which the app sends as "[u1,u2]". */
    private static List<String> mentioned(Post post) {
        List<String> guids = new ArrayList<>();
        if (post.relate == null) return guids;
        for (String part : post.relate.replaceAll("[\\[\\]\"]", "").split(",")) if (!part.trim().isEmpty()) guids.add(part.trim());
        return guids;
    }

    private static int postsInTopic(Tables t, String topicId) {
        int count = 0;
        for (Post post : t.posts.values()) if (topicId.equals(post.topicId)) count++;
        return count;
    }

    /** A notice for a user: desc holds the TrendBean JSON the app parses; a comment's notice reads as its comment row. */
    private static void notify(Tables t, User to, User actor, Post post, int category, Comment comment) {
        if (to == actor) return;
        String image = null;
        try {
            List<?> pictures = (List<?>) GSON.fromJson(post.media, Map.class).get("picture_url_list");
            image = pictures == null || pictures.isEmpty() ? null : String.valueOf(pictures.get(0));
        } catch (RuntimeException e) {
            // no media, or no pictures in it
        }
        Map<String, Object> trend = m("guid", actor.guid, "name", actor.name, "avatar", actor.avatar, "trendId", post.id, "image", image,
                "content", comment == null ? post.content : comment.content, "category", category, "time", now(),
                "replyName", comment == null || comment.replyTo == null ? null : t.users.get(comment.replyTo).name,
                "media", comment == null ? post.media : comment.media);
        to.notices.add(0, m("id", t.newId(), "desc", GSON.toJson(trend), "read", 0));
    }

    private static Map<String, Object> report(Tables t, Call c, String kind) {
        t.reports.add(m("kind", kind, "id", c.need("id"), "tip", c.need("tip"), "msg", c.s("msg"), "guid", c.me().guid, "time", now()));
        return null;
    }
}
