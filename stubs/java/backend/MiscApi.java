// Stand-in for the app's backend: image upload, the real-name fee order and the task wall (API.md §2.9).
package backend;

import static backend.StubServer.E_OBJ;
import static backend.StubServer.arr;
import static backend.StubServer.obj;
import static backend.StubServer.ok;
import static backend.StubServer.refuse;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.format.DateTimeFormatter;
import java.time.Instant;

final class MiscApi {
    private MiscApi() {
    }

    static void register(StubServer s) {
        s.on("v1.media/uploadImg", true, E_OBJ, q -> {
            byte[] img = q.files.get("file0");
            if (img == null && !q.files.isEmpty()) {
                img = q.files.values().iterator().next();
            }
            if (img == null || img.length == 0) {
                throw refuse("请选择图片");
            }
            if (img.length > 5 * 1024 * 1024) {
                throw refuse("图片不能超过5MB");
            }
            String ext = imageType(img);
            if (ext == null) {
                throw refuse("只能上传图片");
            }
            File dir = new File(s.dataDir, "uploads");
            dir.mkdirs();
            String name = s.randomHex(12) + "." + ext;
            Files.write(new File(dir, name).toPath(), img);
            return ok("上传成功", "data", obj("url", q.base + "/uploads/" + name));
        });

        s.on("v1.alipay/pay", true, E_OBJ, q -> {
            if ("0".equals(s.cfg("service_status"))) {
                throw refuse("服务暂不可用");
            }
            Store.Order o = new Store.Order();
            o.id = Store.nextId(s.store.orders);
            o.orderNo = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(s.zone())
                    .format(Instant.ofEpochSecond(StubServer.now())) + s.randomDigits(6);
            o.uid = q.user.id;
            o.type = q.num("type", 1);
            o.amount = s.cfgDec("REALNAME_FEE");
            o.status = "pending";
            o.createTime = StubServer.now();
            s.store.orders.add(o);
            String content = "out_trade_no=" + enc(o.orderNo) + "&total_amount=" + enc(StubServer.money(o.amount))
                    + "&subject=" + enc("实名认证费用");
            return ok("成功", "data", obj("content", content));
        });
    }

    // The task wall answers plain JSON, without the signed envelope.
    static byte[] adWall(StubServer s, String base) {
        synchronized (s.store) {
            return StubServer.GSON.toJson(obj("items", arr(s.store.adWall, a -> obj("adname", a.adname,
                    "intro", a.intro, "playmoney", a.playmoney, "img", StubServer.abs(base, a.img),
                    "clicklink", StubServer.abs(base, a.clicklink))))).getBytes(StandardCharsets.UTF_8);
        }
    }

    static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return "jpg";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "gif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        return null;
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
