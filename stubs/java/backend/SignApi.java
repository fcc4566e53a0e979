// Stand-in for the app's backend: sign-in quiz, sign-in, points and reading reward (API.md §2.4).
package backend;

import static backend.StubServer.E_LIST;
import static backend.StubServer.E_OBJ;
import static backend.StubServer.E_PAGE;
import static backend.StubServer.arr;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.refuse;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

final class SignApi {
    private static final String[] TYPE_TEXT = {"", "单选题", "多选题", "判断题"};

    private SignApi() {
    }

    static void register(StubServer s) {
        s.on("v1.questions/getList", true, E_LIST, q -> {
            Random random = new Random(q.user.id * 1000003L + s.date(StubServer.now()).toEpochDay());
            List<Store.Question> picked = new ArrayList<>();
            for (int i = 0; i < s.cfgInt("QUESTIONS_PER_DAY"); i++) {
                List<Store.Question> bank = new ArrayList<>();
                for (Store.Question x : s.store.questions) {
                    if (x.type == i % 3 + 1 && !picked.contains(x)) {
                        bank.add(x);
                    }
                }
                if (!bank.isEmpty()) {
                    picked.add(bank.get(random.nextInt(bank.size())));
                }
            }
            return ok("成功", "data", arr(picked, x -> obj("type", x.type, "title", x.title,
                    "type_text", TYPE_TEXT[x.type], "answer_bool_text", x.answer, "answer_list", x.answerList)));
        });

        s.on("v1.signin/sign", true, E_OBJ, q -> {
            Store.User u = q.user;
            String today = s.today();
            for (Store.SignIn x : s.store.signins) {
                if (x.uid == u.id && x.day.equals(today)) {
                    throw refuse("今日已签到");
                }
            }
            Store.SignIn x = new Store.SignIn();
            x.id = Store.nextId(s.store.signins);
            x.uid = u.id;
            x.day = today;
            x.createTime = StubServer.now();
            s.store.signins.add(x);
            int reward = s.signReward(s.streak(u.id));
            u.integral += reward;
            s.integralLog(u.id, reward, "签到奖励");
            JsonObject d = ok("签到成功，获得" + reward + "积分", "data", obj());
            d.addProperty("timestamp", x.createTime);
            return d;
        });

        s.on("v1.signin/list", true, E_PAGE, q -> {
            LocalDate today = s.date(StubServer.now());
            List<Store.SignIn> list = new ArrayList<>();
            for (Store.SignIn x : s.store.signins) {
                LocalDate d = LocalDate.parse(x.day);
                if (x.uid == q.user.id && d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) {
                    list.add(x);
                }
            }
            list.sort(Comparator.comparingLong((Store.SignIn x) -> -x.createTime));
            return ok("成功", "data", page(q, list, x -> obj("create_time", s.fmt(x.createTime))));
        });

        s.on("v1.log/getListSignReadByDay", true, "{\"data\":[],\"ext\":{}}", q -> {
            long from = StubServer.now() - 30 * 86400L;
            long todayStart = s.dayStart(s.date(StubServer.now()));
            int today = 0;
            List<Store.IntegralLog> list = new ArrayList<>();
            for (Store.IntegralLog l : s.store.integralLog) {
                if (l.uid == q.user.id && l.createTime >= from) {
                    list.add(l);
                    today += l.createTime >= todayStart ? l.integral : 0;
                }
            }
            list.sort(Comparator.comparingLong((Store.IntegralLog l) -> -l.createTime).thenComparingInt(l -> -l.id));
            return ok("成功", "ext", obj("integral", q.user.integral, "today", today),
                    "data", arr(list, l -> obj("create_time", s.fmt(l.createTime), "remarks", l.remarks,
                            "integral", l.integral)));
        });

        s.on("v1.integral/readarticle", true, E_OBJ, q -> {
            Store.Article a = s.article(q.num("articleId", 0));
            String today = s.today();
            int count = 0;
            for (Store.Read r : s.store.reads) {
                if (r.uid == q.user.id && r.day.equals(today)) {
                    if (r.articleId == a.id) {
                        throw refuse("今日已领取该文章的阅读奖励");
                    }
                    count++;
                }
            }
            if (count >= s.cfgInt("READ_DAILY_CAP")) {
                throw refuse("今日阅读奖励已达上限");
            }
            Store.Read r = new Store.Read();
            r.id = Store.nextId(s.store.reads);
            r.uid = q.user.id;
            r.articleId = a.id;
            r.day = today;
            s.store.reads.add(r);
            int reward = s.cfgInt("READ_REWARD");
            q.user.integral += reward;
            s.integralLog(q.user.id, reward, "阅读奖励");
            return ok("阅读奖励" + reward + "积分", "data", obj());
        });

        s.on("v1.member/integralInfo", true, E_OBJ, q -> ok("成功", "data",
                obj("fuel", StubServer.money(fuelOf(s, q.user.integral)), "integral", q.user.integral)));

        s.on("v1.integral/exchangeContribution", true, E_OBJ, q -> {
            Store.User u = q.user;
            if (u.integral < s.cfgInt("EXCHANGE_MIN")) {
                throw refuse("积分满" + s.cfgInt("EXCHANGE_MIN") + "才能兑换");
            }
            BigDecimal fuel = fuelOf(s, u.integral);
            s.ledger("withdraw", u.id, 0, new BigDecimal(u.integral).setScale(4), "积分兑换贡献值");
            s.ledger("fuel", u.id, 1, fuel, "积分兑换贡献值");
            u.fuel = u.fuel.add(fuel);
            u.integral = 0;
            return ok("兑换成功，获得" + StubServer.money(fuel) + "贡献值", "data", obj());
        });
    }

    private static BigDecimal fuelOf(StubServer s, int integral) {
        return new BigDecimal(integral).multiply(s.cfgDec("INTEGRAL_TO_FUEL_RATE")).setScale(4, RoundingMode.DOWN);
    }
}
