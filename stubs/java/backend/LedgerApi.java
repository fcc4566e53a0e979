// Stand-in for the app's backend: the four ledgers (API.md §2.7). Request type -1 lists all rows, 0 (收入) the
// rows of type 1, 1 (支出) the rows of type 0.
package backend;

import static backend.StubServer.E_PAGE;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LedgerApi {
    private LedgerApi() {
    }

    static void register(StubServer s) {
        list(s, "v1.log/myListCfcc", "cfcc");
        list(s, "v1.log/myListFuel", "fuel");
        list(s, "v1.log/myListWithdraw", "withdraw");
        list(s, "v1.log/mylistTransfer", "transfer");
    }

    private static void list(StubServer s, String path, String kind) {
        s.on(path, true, E_PAGE, q -> {
            int type = q.num("type", -1);
            List<Store.Ledger> list = new ArrayList<>();
            for (Store.Ledger l : s.store.ledgers) {
                if (l.uid == q.user.id && l.kind.equals(kind) && (type == -1 || l.type == 1 - type)) {
                    list.add(l);
                }
            }
            list.sort(Comparator.comparingLong((Store.Ledger l) -> -l.createTime).thenComparingInt(l -> -l.id));
            return ok("成功", "data", page(q, list, l -> obj("id", l.id, "remark", l.remark,
                    "create_time", s.fmt(l.createTime), "type", l.type,
                    "value", kind.equals("fuel") ? StubServer.num2(l.value) : StubServer.money(l.value))));
        });
    }
}
