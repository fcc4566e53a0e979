// Stand-in for the app's backend: CFCC account, mining tasks, shop, special transfer and withdrawal to a wallet
// (API.md §2.6).
package backend;

import static backend.StubServer.E_OBJ;
import static backend.StubServer.E_PAGE;
import static backend.StubServer.money;
import static backend.StubServer.num2;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.refuse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        s.on("v1.membermine/myInfo", true, E_OBJ, q -> {
            Store.User u = q.user;
            long start = s.dayStart(s.date(StubServer.now()).minusDays(1));
            long end = start + 86400;
            BigDecimal yesterday = BigDecimal.ZERO;
            for (Store.Machine m : s.store.machines) {
                Store.MineType t = s.mineType(m.mineId);
                if (m.uid == u.id && t != null && m.validTime < end && m.endTime > start) {
                    yesterday = yesterday.add(t.dailyOutput);
                }
            }
            Store.Wallet w = WalletApi.defaultWallet(s, u.id);
            return ok("成功", "data", obj("balance", money(u.balance), "dailyOutput", num2(yesterday),
                    "freeze", num2(u.freeze), "realName", !u.certIdNum.isEmpty(),
                    "defaultWalletName", w == null ? "" : w.name, "fuelValue", money(u.fuel)));
        });

        s.on("v1.membermine/receiveTodayIncome", true, E_OBJ, q -> {
            Store.User u = q.user;
            missionOpen(s);
            int hour = s.hour();
            if (hour < s.cfgInt("member_mission_start") || hour >= s.cfgInt("member_mission_end")) {
                throw refuse("请在规定时间（" + s.cfg("member_mission_start") + ":00~" + s.cfg("member_mission_end")
                        + ":00)内领取收益");
            }
            String today = s.today();
            boolean signed = false;
            for (Store.SignIn x : s.store.signins) {
                signed |= x.uid == u.id && x.day.equals(today);
            }
            if (!signed) {
                throw refuse("请先完成今日签到");
            }
            for (Store.Claim c : s.store.claims) {
                if (c.uid == u.id && c.day.equals(today)) {
                    throw refuse("今日已领取");
                }
            }
            BigDecimal amount = BigDecimal.ZERO;
            for (Store.Machine m : s.store.machines) {
                Store.MineType t = s.mineType(m.mineId);
                if (m.uid == u.id && t != null && s.machineActive(m, StubServer.now())) {
                    amount = amount.add(t.dailyOutput);
                }
            }
            if (amount.signum() <= 0) {
                throw refuse("暂无可领取收益");
            }
            Store.Claim c = new Store.Claim();
            c.id = Store.nextId(s.store.claims);
            c.uid = u.id;
            c.day = today;
            c.amount = amount;
            s.store.claims.add(c);
            u.balance = u.balance.add(amount);
            s.ledger("cfcc", u.id, 1, amount, "任务收益");
            return ok("领取成功，获得" + money(amount), "data", obj());
        });

        s.on("v1.cfccmine/list", true, E_PAGE, q -> {
            List<Store.MineType> list = new ArrayList<>();
            for (Store.MineType t : s.store.mineTypes) {
                if (t.onSale) {
                    list.add(t);
                }
            }
            list.sort(Comparator.comparingInt(t -> t.id));
            return ok("成功", "data", page(q, list, t -> obj("id", t.id, "name", t.name, "cycle", t.cycle,
                    "daily_output", money(t.dailyOutput), "myCount", count(s, q.user.id, t.id), "max_num", t.maxNum,
                    "computing_power", String.valueOf(t.computingPower), "conversion_price", money(t.conversionPrice),
                    "total_revenue", money(t.dailyOutput.multiply(new BigDecimal(t.cycle))),
                    "giveFuel", money(t.giveFuel))));
        });

        s.on("v1.cfccmine/exchange", true, E_OBJ, q -> {
            Store.User u = q.user;
            missionOpen(s);
            Store.MineType t = s.mineType(q.num("mineId", 0));
            if (t == null || !t.onSale) {
                throw refuse("任务不存在");
            }
            s.checkPayPwd(u, q.str("pay_pw"));
            if (count(s, u.id, t.id) >= t.maxNum) {
                throw refuse("已达到该任务的最大持有数量");
            }
            if (StubServer.available(u).compareTo(t.conversionPrice) < 0) {
                throw refuse("可用余额不足");
            }
            u.balance = u.balance.subtract(t.conversionPrice);
            s.ledger("cfcc", u.id, 0, t.conversionPrice, "兑换" + t.name);
            addMachine(s, u, t);
            if (t.giveFuel.signum() > 0) {
                u.fuel = u.fuel.add(t.giveFuel);
                s.ledger("fuel", u.id, 1, t.giveFuel, "兑换" + t.name + "赠送贡献值");
            }
            return ok("兑换成功", "data", obj());
        });

        s.on("v1.membermine/getList", true, E_PAGE, q -> {
            boolean running = q.num("status", 1) == 1;
            long now = StubServer.now();
            List<Store.Machine> list = new ArrayList<>();
            for (Store.Machine m : s.store.machines) {
                if (m.uid == q.user.id && (m.endTime > now) == running) {
                    list.add(m);
                }
            }
            list.sort(Comparator.comparingLong((Store.Machine m) -> -m.createTime).thenComparingInt(m -> -m.id));
            return ok("成功", "data", page(q, list, m -> obj("id", m.id, "mine_id", m.mineId,
                    "valid_time", m.validTime, "end_time", m.endTime, "create_time", s.fmt(m.createTime))));
        });

        s.on("v1.Memberwallet/cfccToCfcc", true, E_OBJ, q -> {
            Store.User u = q.user;
            if (u.specialVip != 1) {
                throw refuse("无特殊转账权限");
            }
            s.checkPayPwd(u, q.str("password"));
            Store.User target = s.userByPhone(StubServer.phone11(q.str("targetPhone")));
            if (target == null) {
                throw refuse("对方账号不存在");
            }
            if (target.id == u.id) {
                throw refuse("不能转给自己");
            }
            BigDecimal price = StubServer.amount(q.str("price"));
            if (StubServer.available(u).compareTo(price) < 0) {
                throw refuse("可用余额不足");
            }
            u.balance = u.balance.subtract(price);
            target.balance = target.balance.add(price);
            s.ledger("cfcc", u.id, 0, price, "特殊转账给" + target.phone.substring(0, 3) + "****"
                    + target.phone.substring(7));
            s.ledger("cfcc", target.id, 1, price, "收到特殊转账");
            return ok("转账成功", "data", obj());
        });

        s.on("v1.memberwallet/withdrawalToCard", true, E_OBJ, q -> {
            Store.User u = q.user;
            if ("0".equals(s.cfg("withdrawal_status"))) {
                throw refuse("提现暂未开放");
            }
            s.checkPayPwd(u, q.str("password"));
            Store.Wallet w = WalletApi.attached(s, q.str("name"), u.id);
            BigDecimal num = StubServer.amount(q.str("num"));
            if (StubServer.available(u).compareTo(num) < 0) {
                throw refuse("可用余额不足");
            }
            u.balance = u.balance.subtract(num);
            w.balance = w.balance.add(num);
            s.ledger("cfcc", u.id, 0, num, "提现到钱包" + w.name);
            s.ledger("transfer", u.id, 1, num, w.name + " 提现转入");
            return ok("提现成功", "data", obj());
        });
    }

    static void addMachine(StubServer s, Store.User u, Store.MineType t) {
        Store.Machine m = new Store.Machine();
        m.id = Store.nextId(s.store.machines);
        m.uid = u.id;
        m.mineId = t.id;
        m.validTime = StubServer.now();
        m.endTime = m.validTime + t.cycle * 86400L;
        m.createTime = m.validTime;
        s.store.machines.add(m);
    }

    private static void missionOpen(StubServer s) {
        if ("0".equals(s.cfg("member_mission_open"))) {
            throw refuse("任务暂未开放");
        }
    }

    private static int count(StubServer s, int uid, int mineId) {
        int n = 0;
        for (Store.Machine m : s.store.machines) {
            n += m.uid == uid && m.mineId == mineId && s.machineActive(m, StubServer.now()) ? 1 : 0;
        }
        return n;
    }
}
