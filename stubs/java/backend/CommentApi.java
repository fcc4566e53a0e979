// Stand-in for the app's backend: comments, likes and collections (API.md §2.3).
package backend;

import static backend.StubServer.E_OBJ;
import static backend.StubServer.E_PAGE;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.refuse;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommentApi {
    private CommentApi() {
    }

    static void register(StubServer s) {
        s.on("v1.articlecomments/list", false, E_PAGE, q -> {
            int articleId = q.num("articleId", 0);
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment c : s.store.comments) {
                if (c.articleId == articleId) {
                    list.add(c);
                }
            }
            return ok("成功", "data", page(q, newest(list), c -> row(s, q, c)));
        });

        s.on("v1.message/listlikeComments", true, E_PAGE, q -> {
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment c : s.store.comments) {
                if (c.uid == q.user.id) {
                    list.add(c);
                }
            }
            return ok("成功", "data", page(q, newest(list), c -> row(s, q, c)));
        });

        s.on("v1.articlecomments/say", true, E_OBJ, q -> {
            Store.Article a = s.article(q.num("article_id", 0));
            String content = q.str("content").trim();
            if (content.isEmpty() || content.length() > 500) {
                throw refuse("评论内容须为1到500个字");
            }
            Store.Comment c = new Store.Comment();
            c.id = Store.nextId(s.store.comments);
            c.uid = q.user.id;
            c.articleId = a.id;
            c.content = content;
            c.createTime = StubServer.now();
            s.store.comments.add(c);
            return ok("评论成功", "data", obj());
        });

        s.on("v1.articlelike/like", true, E_OBJ, q ->
                toggle(s, s.store.likes, q.user.id, q.num("article_id", 0), q.num("like", 0) == 1,
                        "已点赞", "尚未点赞", "点赞成功", "已取消点赞"));

        s.on("v1.articlecollection/edit1", true, E_OBJ, q ->
                toggle(s, s.store.collections, q.user.id, q.num("articleId", 0), q.num("collection", 0) == 1,
                        "已收藏", "尚未收藏", "收藏成功", "已取消收藏"));

        s.on("v1.articlecollection/list", true, E_PAGE, q -> {
            List<Store.Mark> list = new ArrayList<>();
            for (Store.Mark m : s.store.collections) {
                if (m.uid == q.user.id) {
                    list.add(m);
                }
            }
            list.sort(Comparator.comparingLong((Store.Mark m) -> -m.createTime).thenComparingInt(m -> -m.id));
            return ok("成功", "data", page(q, list, m -> {
                Store.Article a = s.article(m.articleId);
                return obj("article_id", a.id, "title", a.title, "content", StubServer.absHtml(q.base, a.content));
            }));
        });
    }

    private static List<Store.Comment> newest(List<Store.Comment> list) {
        list.sort(Comparator.comparingLong((Store.Comment c) -> -c.createTime).thenComparingInt(c -> -c.id));
        return list;
    }

    private static JsonObject row(StubServer s, StubServer.Req q, Store.Comment c) {
        Store.User u = s.user(c.uid);
        return obj("id", c.id, "phone", StubServer.phoneOut(u), "content", c.content,
                "avatar", StubServer.abs(q.base, u.avatar), "nick_name", u.nickName,
                "create_time", s.fmt(c.createTime), "article_id", c.articleId, "title", s.article(c.articleId).title);
    }

    private static JsonObject toggle(StubServer s, List<Store.Mark> marks, int uid, int articleId, boolean on,
                                     String already, String notYet, String done, String undone) {
        Store.Article a = s.article(articleId);
        boolean has = HomeApi.marked(marks, uid, a.id);
        if (on == has) {
            throw refuse(on ? already : notYet);
        }
        if (on) {
            Store.Mark m = new Store.Mark();
            m.id = Store.nextId(marks);
            m.uid = uid;
            m.articleId = a.id;
            m.createTime = StubServer.now();
            marks.add(m);
        } else {
            marks.removeIf(m -> m.uid == uid && m.articleId == a.id);
        }
        return ok(on ? done : undone, "data", obj());
    }
}
