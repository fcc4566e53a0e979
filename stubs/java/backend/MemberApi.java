// Stand-in for the app's backend: member info, profile, real-name verification, team and share poster
// (API.md §2.5).
package backend;

import static backend.StubServer.E_LIST;
import static backend.StubServer.E_OBJ;
import static backend.StubServer.E_PAGE;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MemberApi {
    private MemberApi() {
    }

    static void register(StubServer s) {
        s.on("v1.member/info", true, E_OBJ, q -> {
            Store.User u = q.user;
            int streak = s.streak(u.id);
            boolean paid = false;
            for (Store.Order o : s.store.orders) {
                paid |= o.uid == u.id && o.type == 1 && "paid".equals(o.status);
            }
            String id = u.certIdNum;
            String masked = id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
            return ok("成功", "data", obj("nick_name", u.nickName, "phone", StubServer.phoneOut(u),
                    "avatar", StubServer.abs(q.base, u.avatar), "sex", u.sex, "special_vip", u.specialVip,
                    "birthday", u.birthday, "is_pay", paid ? 1 : 0, "continuousSignInDays", streak,
                    "tomorrowSignIn", s.signReward(streak + 1), "level_name", level(s, u).name,
                    "my_invite_code", u.inviteCode, "id", u.id,
                    "certification", obj("name", u.certName, "id_num", masked)));
        });

        s.on("v1.member/edit1", true, E_OBJ, q -> {
            String nick = q.str("nick_name").trim();
            int sex = q.num("sex", -1);
            String birthday = q.str("birthday").trim();
            String avatar = q.str("avatar").trim();
            if (nick.length() > 20) {
                throw refuse("昵称不能超过20个字");
            }
            if (sex < 0 || sex > 2) {
                throw refuse("性别有误");
            }
            if (!birthday.isEmpty()) {
                try {
                    LocalDate.parse(birthday, DateTimeFormatter.ofPattern("uuuu-MM-dd")
                            .withResolverStyle(ResolverStyle.STRICT));
                } catch (RuntimeException e) {
                    throw refuse("生日格式有误");
                }
            }
            if (!avatar.isEmpty() && !avatar.matches("(?i)(https?://|/).*")) {
                throw refuse("头像地址有误");
            }
            Store.User u = q.user;
            u.nickName = nick;
            u.sex = sex;
            u.birthday = birthday;
            u.avatar = StubServer.rel(q.base, avatar);
            return ok("修改成功", "data", obj());
        });

        s.on("v1.tool/realName", true, E_OBJ, q -> {
            Store.User u = q.user;
            if ("0".equals(s.cfg("service_status"))) {
                throw refuse("服务暂不可用");
            }
            if (!u.certIdNum.isEmpty()) {
                throw refuse("已完成实名认证");
            }
            String name = q.str("name").trim();
            String idNum = q.str("idNum").trim().toUpperCase();
            String cardNo = q.str("cardNo").trim();
            String mobile = q.str("mobile").trim();
            if (name.isEmpty() || name.length() > 20) {
                throw refuse("请输入真实姓名");
            }
            if (!idNum.matches("\\d{17}[\\dX]") || idCheckDigit(idNum.substring(0, 17)) != idNum.charAt(17)) {
                throw refuse("身份证号格式错误");
            }
            for (Store.User x : s.store.users) {
                if (x.certIdNum.equalsIgnoreCase(idNum)) {
                    throw refuse("该身份证号已被认证");
                }
            }
            if (!cardNo.matches("\\d{15,20}")) {
                throw refuse("银行卡号格式错误");
            }
            if (mobile.isEmpty()) {
                throw refuse("请输入支付宝账号");
            }
            String payPw = q.str("pay_pw");
            StubServer.pwRule(payPw);
            u.certName = name;
            u.certIdNum = idNum;
            u.certCardNo = cardNo;
            u.certMobile = mobile;
            u.payPwd = StubServer.hash(payPw);
            return ok("认证成功", "data", obj());
        });

        s.on("v1.member/myTeam", true, E_OBJ, q -> {
            Store.User u = q.user;
            List<Store.User> direct = direct(s, u.id);
            List<Store.User> team = team(s, u.id);
            int realName = 0;
            int active = 0;
            for (Store.User x : direct) {
                realName += x.certIdNum.isEmpty() ? 0 : 1;
                active += active(s, x.id) ? 1 : 0;
            }
            JsonObject data = obj("myPower", power(s, u.id), "teamPower", power(s, team), "teamCount", team.size(),
                    "directTeamCount", direct.size(), "directTeamCountRealName", realName,
                    "directTeamCountActive", active);
            Store.User up = s.user(u.inviter);
            if (up != null) {
                data.add("superior", obj("create_time", s.fmt(up.createTime), "phone", StubServer.phoneOut(up),
                        "personal_computing_power", String.valueOf(power(s, up.id)),
                        "line_text", s.online(up.id) ? 1 : 0, "is_true_name", up.certIdNum.isEmpty() ? 0 : 1,
                        "vip_id", level(s, up).id));
            }
            return ok("成功", "data", data);
        });

        s.on("v1.member/myRecommend", true, E_PAGE, q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User x : direct(s, q.user.id)) {
                List<Store.User> team = team(s, x.id);
                int active = 0;
                for (Store.User t : team) {
                    active += active(s, t.id) ? 1 : 0;
                }
                rows.add(obj("phone", StubServer.phoneOut(x), "create_time", x.createTime,
                        "vipName", level(s, x).name, "team_num", team.size(),
                        "team_computing_power", String.valueOf(power(s, team)), "activeCount", active,
                        "personal_computing_power", String.valueOf(power(s, x.id)),
                        "ztCount", direct(s, x.id).size(), "line_text", s.online(x.id) ? 1 : 0,
                        "is_true_name", x.certIdNum.isEmpty() ? 0 : 1));
            }
            int sort = q.num("sort", 41);
            String key = new String[]{"create_time", "create_time", "personal_computing_power", "team_num",
                    "team_computing_power"}[Math.max(0, Math.min(4, sort / 10))];
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.get(key).getAsDouble());
            rows.sort(sort % 10 == 1 ? by.reversed() : by);
            return ok("成功", "data", page(q, rows, o -> o));
        });

        s.on("v1.Member/myShare", true, E_LIST, q -> {
            JsonArray list = new JsonArray();
            list.add(obj("file", q.base + "/share/" + q.user.inviteCode + ".png"));
            return ok("成功", "data", list);
        });
    }

    static char idCheckDigit(String first17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11);
    }

    static Store.Level level(StubServer s, Store.User u) {
        int team = team(s, u.id).size();
        Store.Level best = s.store.levels.get(0);
        for (Store.Level l : s.store.levels) {
            if (team >= l.minTeam && l.minTeam >= best.minTeam) {
                best = l;
            }
        }
        return best;
    }

    private static List<Store.User> direct(StubServer s, int uid) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User x : s.store.users) {
            if (x.inviter == uid && x.id != uid) {
                list.add(x);
            }
        }
        return list;
    }

    private static List<Store.User> team(StubServer s, int uid) {
        List<Store.User> all = new ArrayList<>(direct(s, uid));
        for (int i = 0; i < all.size(); i++) {
            for (Store.User x : direct(s, all.get(i).id)) {
                if (!all.contains(x) && x.id != uid) {
                    all.add(x);
                }
            }
        }
        return all;
    }

    private static boolean active(StubServer s, int uid) {
        for (Store.SignIn x : s.store.signins) {
            if (x.uid == uid && x.createTime >= StubServer.now() - 7 * 86400L) {
                return true;
            }
        }
        return false;
    }

    private static int power(StubServer s, int uid) {
        int sum = 0;
        for (Store.Machine m : s.store.machines) {
            Store.MineType t = s.mineType(m.mineId);
            if (m.uid == uid && t != null && s.machineActive(m, StubServer.now())) {
                sum += t.computingPower;
            }
        }
        return sum;
    }

    private static int power(StubServer s, List<Store.User> users) {
        int sum = 0;
        for (Store.User x : users) {
            sum += power(s, x.id);
        }
        return sum;
    }
}
