// Stand-in for the app's backend: home tabs, article lists, banners, notices and article detail (API.md §2.2).
package backend;

import static backend.StubServer.E_LIST;
import static backend.StubServer.E_OBJ;
import static backend.StubServer.E_PAGE;
import static backend.StubServer.E_WRAP;
import static backend.StubServer.arr;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        s.on("v1.articlecategory/list", false, E_LIST, q -> {
            List<Store.Category> list = new ArrayList<>(s.store.categories);
            list.sort(Comparator.comparingInt((Store.Category c) -> c.sort).thenComparingInt(c -> c.id));
            return ok("成功", "data", arr(list, c -> obj("id", c.id, "name", c.name, "style", c.style)));
        });

        s.on("v1.article/list", false, E_PAGE, q -> {
            String search = q.str("searchTitle").trim().toLowerCase();
            int category = q.num("categoryId", 0);
            List<Store.Article> list = new ArrayList<>();
            for (Store.Article a : s.store.articles) {
                if (search.isEmpty() ? a.categoryId == category : a.title.toLowerCase().contains(search)) {
                    list.add(a);
                }
            }
            list.sort(Comparator.comparingLong((Store.Article a) -> -a.createTime).thenComparingInt(a -> -a.id));
            return ok("成功", "data", page(q, list,
                    a -> obj("id", a.id, "title", a.title, "content", StubServer.absHtml(q.base, a.content))));
        });

        s.on("v1.media/focusImg", false, E_WRAP, q -> {
            int category = q.num("categoryId", 0);
            List<Store.Banner> list = new ArrayList<>();
            for (Store.Banner b : s.store.banners) {
                if (b.categoryId == category || b.categoryId == 0) {
                    list.add(b);
                }
            }
            list.sort(Comparator.comparingInt((Store.Banner b) -> b.sort).thenComparingInt(b -> b.id));
            return ok("成功", "data", obj("data", arr(list, b -> obj("id", b.id, "file", StubServer.abs(q.base, b.file)))));
        });

        s.on("v1.home/message", false, E_PAGE, q -> {
            List<Store.Page> list = pages(s, q.num("categoryId", 0));
            return ok("成功", "data", page(q, list, p -> obj("id", p.id, "title", p.title,
                    "create_time", p.createTime, "update_time", p.updateTime)));
        });

        s.on("v1.article/detail", false, E_OBJ, q -> {
            Store.Article a = s.article(q.num("articleId", 0));
            a.clickNum++;
            int uid = q.user == null ? 0 : q.user.id;
            int likes = 0;
            for (Store.Mark m : s.store.likes) {
                likes += m.articleId == a.id ? 1 : 0;
            }
            int reading = a.readingTime;
            for (Store.Read r : s.store.reads) {
                if (r.uid == uid && r.articleId == a.id && r.day.equals(s.today())) {
                    reading = 0;
                }
            }
            return ok("成功", "data", obj("reading_time", reading,
                    "isCollection", marked(s.store.collections, uid, a.id) ? 1 : 0,
                    "isLike", marked(s.store.likes, uid, a.id) ? 1 : 0, "likeCount", likes));
        });

        s.on("v1.article/hotSearchList", false, E_LIST, q -> {
            List<Store.Article> list = new ArrayList<>(s.store.articles);
            list.sort(Comparator.comparingInt((Store.Article a) -> -a.clickNum).thenComparingInt(a -> a.id));
            return ok("成功", "data", arr(list.subList(0, Math.min(10, list.size())),
                    a -> obj("id", a.id, "title", a.title, "click_num", a.clickNum)));
        });
    }

    static List<Store.Page> pages(StubServer s, int category) {
        List<Store.Page> list = new ArrayList<>();
        for (Store.Page p : s.store.pages) {
            if (p.categoryId == category) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingLong((Store.Page p) -> -p.updateTime).thenComparingInt(p -> -p.id));
        return list;
    }

    static boolean marked(List<Store.Mark> marks, int uid, int articleId) {
        for (Store.Mark m : marks) {
            if (m.uid == uid && m.articleId == articleId) {
                return true;
            }
        }
        return false;
    }
}
