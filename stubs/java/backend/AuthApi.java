// Stand-in for the app's backend: system config and account endpoints (API.md §2.1).
package backend;

import com.google.gson.JsonObject;

import static backend.StubServer.E_OBJ;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.refuse;

final class AuthApi {
    private AuthApi() {
    }

    static void register(StubServer s) {
        s.on("v1.systemconfig/list", false, E_OBJ, q -> ok("成功", "data", obj(
                "android", obj("android_version", s.cfg("android_version"), "android_status", s.cfg("android_status")),
                "system_qq", s.cfg("system_qq"),
                "service_status", s.cfg("service_status"),
                "withdrawal", obj("withdrawal_status", s.cfg("withdrawal_status")),
                "member", obj("member_mission_open", s.cfg("member_mission_open"),
                        "member_register_open", s.cfg("member_register_open"),
                        "member_open", s.cfg("member_open"),
                        "member_mission_start", s.cfg("member_mission_start"),
                        "member_mission_end", s.cfg("member_mission_end")))));

        s.on("v1.sms/send", false, E_OBJ, q -> {
            String phone = StubServer.phone11(q.str("phone"));
            int remark = q.num("remark", 0);
            if (remark == 4 && s.userByPhone(phone) == null) {
                throw refuse("该手机号未注册");
            }
            s.sendSms(phone, remark);
            return ok("发送成功", "data", obj());
        });

        s.on("v1.login/register", false, E_OBJ, q -> {
            if ("0".equals(s.cfg("member_register_open"))) {
                throw refuse("暂未开放注册");
            }
            String phone = StubServer.phone11(q.str("phone"));
            if (s.userByPhone(phone) != null) {
                throw refuse("该手机号已注册");
            }
            String password = q.str("password");
            StubServer.pwRule(password);
            String code = q.str("invite_code").trim();
            if (code.isEmpty()) {
                throw refuse("请输入邀请码");
            }
            Store.User inviter = null;
            for (Store.User u : s.store.users) {
                if (u.inviteCode.equalsIgnoreCase(code)) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw refuse("邀请码不存在");
            }
            s.checkSms(phone, 1, q.str("sms_code"));
            s.useSms(phone, 1);
            Store.User u = new Store.User();
            u.id = Store.nextId(s.store.users);
            u.phone = phone;
            u.pwd = StubServer.hash(password);
            u.inviteCode = inviteCode(s, u.id);
            u.inviter = inviter.id;
            u.createTime = StubServer.now();
            location(u, q);
            s.store.users.add(u);
            Store.MineType gift = s.mineType(s.cfgInt("REGISTER_GIFT_MINE_ID"));
            if (gift != null) {
                MineApi.addMachine(s, u, gift);
            }
            return ok("注册成功", "data", obj());
        });

        s.on("v1.login/login", false, E_OBJ, q -> {
            if ("0".equals(s.cfg("member_open"))) {
                throw refuse("暂停登录");
            }
            Store.User u = s.userByPhone(StubServer.phone11(q.str("phone")));
            if (u == null || !StubServer.pwMatch(u.pwd, q.str("password"))) {
                throw refuse("手机号或密码错误");
            }
            location(u, q);
            long last = 0;
            for (Store.SignIn x : s.store.signins) {
                if (x.uid == u.id) {
                    last = Math.max(last, x.createTime);
                }
            }
            JsonObject d = s.issueToken(u, "登录成功");
            d.add("data", obj("uid", u.id, "last_sign_time", last));
            return d;
        });

        s.on("v1.member/refreshtoken", true, E_OBJ, q -> {
            JsonObject d = s.issueToken(q.user, "刷新成功");
            d.add("data", obj());
            return d;
        });

        s.on("v1.login/loginOut", false, E_OBJ, q -> {
            for (Store.Token t : s.store.tokens) {
                if (t.token.equals(q.token)) {
                    t.revoked = true;
                }
            }
            return ok("退出成功", "data", obj());
        });

        s.on("v1.login/forgetpassword", false, E_OBJ, q -> {
            String phone = StubServer.phone11(q.str("phone"));
            Store.User u = s.userByPhone(phone);
            if (u == null) {
                throw refuse("该手机号未注册");
            }
            s.checkSms(phone, 4, q.str("smsCode"));
            String password = q.str("password");
            StubServer.pwRule(password);
            s.useSms(phone, 4);
            if (q.num("way", 0) == 1) {
                u.payPwd = StubServer.hash(password);
            } else {
                u.pwd = StubServer.hash(password);
            }
            return ok("修改成功", "data", obj());
        });

        s.on("v1.member/updatePassword", true, E_OBJ, q -> {
            Store.User u = q.user;
            boolean login = q.num("type", 0) == 1;
            if (!StubServer.pwMatch(login ? u.pwd : u.payPwd, q.str("oldPassword"))) {
                throw refuse("原密码错误");
            }
            String password = q.str("newPassword");
            StubServer.pwRule(password);
            if (login) {
                u.pwd = StubServer.hash(password);
                for (Store.Token t : s.store.tokens) {
                    if (t.uid == u.id) {
                        t.revoked = true;
                    }
                }
            } else {
                u.payPwd = StubServer.hash(password);
            }
            return ok("修改成功", "data", obj());
        });
    }

    private static String inviteCode(StubServer s, int id) {
        String code = String.format("TD%04d", id);
        while (true) {
            boolean used = false;
            for (Store.User u : s.store.users) {
                used |= u.inviteCode.equalsIgnoreCase(code);
            }
            if (!used) {
                return code;
            }
            code = "TD" + s.randomDigits(6);
        }
    }

    private static void location(Store.User u, StubServer.Req q) {
        u.country = q.str("country");
        u.province = q.str("province");
        u.city = q.str("city");
        u.town = q.str("town");
        u.street = q.str("street");
        u.longitude = q.d.has("longitude") ? q.d.get("longitude").getAsDouble() : 0;
        u.latitude = q.d.has("latitude") ? q.d.get("latitude").getAsDouble() : 0;
        u.deviceId = q.str("deviceId");
    }
}
