// Stand-in for the app's backend: wallets, mnemonic words and wallet transfers (API.md §2.8).
package backend;

import static backend.StubServer.E_LIST;
import static backend.StubServer.E_OBJ;
import static backend.StubServer.E_PAGE;
import static backend.StubServer.arr;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.refuse;

import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers handlers on the StubServer that read and change the shared s.store wallet list,
 * matched by owner id. The v1.memberwallet/add1 handler needs the words that an earlier
 * v1.cfccmine/getMnemonicWords call stored in store.pendingWords for the same user, and removes
 * them once the wallet is added. The v1.memberwalletsub/del1 handler only clears attached, so
 * v1.memberwallet/inwallet can set it again when the name, password and words match. Handlers
 * reject a request by throwing what refuse(...) returns, and the attached, owned and attachedOf
 * helpers skip detached wallets. A transfer checks the SMS code first but consumes it with useSms
 * only after every check has passed; it then moves the amount and writes two ledger entries.
 */
final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer s) {
        s.on("v1.memberwallet/getList", true, E_PAGE, q -> ok("成功", "data", page(q, attachedOf(s, q.user.id),
                w -> obj("id", w.id, "cart_name", w.name, "cart_number", w.number,
                        "cart_total", StubServer.money(w.balance)))));

        s.on("v1.memberwalletsub/del1", true, E_OBJ, q -> {
            owned(s, q.num("walletSubId", 0), q.user.id).attached = false;
            return ok("删除成功", "data", obj());
        });

        s.on("v1.cfccmine/getMnemonicWords", true, E_LIST, q -> {
            int count = q.num("count", 12);
            if (count < 1 || count > 24) {
                throw refuse("助记词数量有误");
            }
            List<String> pool = new ArrayList<>(s.store.words);
            List<String> words = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                words.add(pool.remove(s.randomInt(pool.size())));
            }
            s.store.pendingWords.put(String.valueOf(q.user.id), words);
            return ok("成功", "data", arr(words, JsonPrimitive::new));
        });

        s.on("v1.memberwallet/add1", true, E_OBJ, q -> {
            List<String> pending = s.store.pendingWords.get(String.valueOf(q.user.id));
            if (pending == null) {
                throw refuse("请先获取助记词");
            }
            if (!pending.equals(StubServer.splitWords(q.str("cartKeyWord")))) {
                throw refuse("助记词顺序错误");
            }
            String name = q.str("name").trim();
            if (name.length() < 4 || name.length() > 20) {
                throw refuse("钱包名称须为4到20个字");
            }
            for (Store.Wallet w : s.store.wallets) {
                if (w.name.equals(name)) {
                    throw refuse("钱包名称已存在");
                }
            }
            String password = q.str("password");
            if (password.isEmpty()) {
                throw refuse("请输入钱包密码");
            }
            Store.Wallet w = new Store.Wallet();
            w.id = Store.nextId(s.store.wallets);
            w.owner = q.user.id;
            w.attached = true;
            w.name = name;
            w.number = number(s);
            w.pwd = StubServer.hash(password);
            w.words = pending;
            w.createTime = StubServer.now();
            s.store.wallets.add(w);
            s.store.pendingWords.remove(String.valueOf(q.user.id));
            return ok("创建成功", "data", obj());
        });

        s.on("v1.cfccmine/getMyMnemonicWords", true, E_LIST, q -> {
            s.checkSms(q.user.phone, 7, q.str("smsCode"));
            Store.Wallet w = null;
            for (Store.Wallet x : s.store.wallets) {
                if (x.owner == q.user.id && x.name.equals(q.str("name").trim())) {
                    w = x;
                }
            }
            if (w == null) {
                throw refuse("钱包不存在");
            }
            checkPwd(w, q.str("password"));
            s.useSms(q.user.phone, 7);
            return ok("成功", "data", arr(w.words, JsonPrimitive::new));
        });

        s.on("v1.memberwallet/inwallet", true, E_OBJ, q -> {
            Store.Wallet w = null;
            for (Store.Wallet x : s.store.wallets) {
                if (x.owner == q.user.id && x.name.equals(q.str("cartName").trim())) {
                    w = x;
                }
            }
            if (w == null) {
                throw refuse("钱包不存在");
            }
            checkPwd(w, q.str("cartKey"));
            if (!w.words.equals(StubServer.splitWords(q.str("cartKeyWord")))) {
                throw refuse("助记词错误");
            }
            if (w.attached) {
                throw refuse("钱包已存在");
            }
            w.attached = true;
            return ok("导入成功", "data", obj());
        });

        s.on("v1.memberwalletsub/exportMnemonicWords", true, E_OBJ, q -> {
            Store.Wallet w = owned(s, q.num("id", 0), q.user.id);
            checkPwd(w, q.str("password"));
            s.checkSms(q.user.phone, 1, q.str("smsCode"));
            s.useSms(q.user.phone, 1);
            return ok("成功", "data", obj("words", String.join(",", w.words)));
        });

        s.on("v1.memberwalletsub/changePassword", true, E_OBJ, q -> {
            Store.Wallet w = owned(s, q.num("id", 0), q.user.id);
            String password = q.str("password");
            if (password.isEmpty()) {
                throw refuse("请输入钱包密码");
            }
            w.pwd = StubServer.hash(password);
            return ok("修改成功", "data", obj());
        });

        s.on("v1.memberwalletsub/cardToCard", true, E_OBJ, q -> {
            s.checkSms(q.user.phone, 6, q.str("smsCode"));
            Store.Wallet source = attached(s, q.str("sourceName"), q.user.id);
            checkPwd(source, q.str("password"));
            Store.Wallet target = attached(s, q.str("targetName"), 0);
            if (target.id == source.id) {
                throw refuse("不能转给同一个钱包");
            }
            BigDecimal num = StubServer.amount(q.str("num"));
            if (source.balance.compareTo(num) < 0) {
                throw refuse("钱包余额不足");
            }
            s.useSms(q.user.phone, 6);
            source.balance = source.balance.subtract(num);
            target.balance = target.balance.add(num);
            s.ledger("transfer", source.owner, 0, num, source.name + " 转出到" + target.name);
            s.ledger("transfer", target.owner, 1, num, target.name + " 收到" + source.name + "转入");
            return ok("转账成功", "data", obj());
        });
    }

    static Store.Wallet defaultWallet(StubServer s, int uid) {
        List<Store.Wallet> list = attachedOf(s, uid);
        return list.isEmpty() ? null : list.get(0);
    }

    // An attached wallet by name or number; owner 0 accepts any owner.
    static Store.Wallet attached(StubServer s, String nameOrNumber, int owner) {
        String key = nameOrNumber.trim();
        for (Store.Wallet w : s.store.wallets) {
            if (w.attached && (owner == 0 || w.owner == owner) && (w.name.equals(key) || w.number.equals(key))) {
                return w;
            }
        }
        throw refuse("钱包不存在");
    }

    private static List<Store.Wallet> attachedOf(StubServer s, int uid) {
        List<Store.Wallet> list = new ArrayList<>();
        for (Store.Wallet w : s.store.wallets) {
            if (w.owner == uid && w.attached) {
                list.add(w);
            }
        }
        list.sort(Comparator.comparingLong((Store.Wallet w) -> w.createTime).thenComparingInt(w -> w.id));
        return list;
    }

    private static Store.Wallet owned(StubServer s, int id, int uid) {
        for (Store.Wallet w : s.store.wallets) {
            if (w.id == id && w.owner == uid && w.attached) {
                return w;
            }
        }
        throw refuse("钱包不存在");
    }

    private static void checkPwd(Store.Wallet w, String password) {
        if (!StubServer.pwMatch(w.pwd, password)) {
            throw refuse("钱包密码错误");
        }
    }

    private static String number(StubServer s) {
        while (true) {
            String n = "62" + s.randomDigits(14);
            boolean used = false;
            for (Store.Wallet w : s.store.wallets) {
                used |= w.number.equals(n);
            }
            if (!used) {
                return n;
            }
        }
    }
}
