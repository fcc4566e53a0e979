// Stand-in for the app's backend: a small HTTP server that speaks the app's signed JSON protocol (shared API.md)
// and keeps its data in a data dir. This core holds routing, the envelope, tokens, SMS codes and helpers; the
// endpoint handlers live in one file per API section.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String E_OBJ = "{\"data\":{}}";
    static final String E_LIST = "{\"data\":[]}";
    static final String E_WRAP = "{\"data\":{\"data\":[]}}";
    static final String E_PAGE = "{\"data\":{\"total\":0,\"page\":1,\"listRows\":10,\"data\":[]}}";
    static final String WO_WAN = "/controller/wall_adlist_custor.ashx";
    private static final String SYSTEM_CONFIG = "v1.systemconfig/list";

    interface Handler {
        JsonObject handle(Req q) throws IOException;
    }

    static final class Route {
        final boolean login;
        final String empty;
        final Handler handler;

        Route(boolean login, String empty, Handler handler) {
            this.login = login;
            this.empty = empty;
            this.handler = handler;
        }
    }

    static final class Req {
        JsonObject d;
        Store.User user;
        String token;
        String base;
        Map<String, byte[]> files;

        String str(String key) {
            JsonElement e = d.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int num(String key, int def) {
            try {
                return d.has(key) ? d.get(key).getAsInt() : def;
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final File dataDir;
    final Store store;
    private final File storeFile;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        storeFile = new File(dataDir, "store.json");
        if (storeFile.exists()) {
            store = Store.load(storeFile);
        } else {
            store = Seed.create();
            store.save(storeFile);
        }
        AuthApi.register(this);
        HomeApi.register(this);
        CommentApi.register(this);
        SignApi.register(this);
        MemberApi.register(this);
        MineApi.register(this);
        LedgerApi.register(this);
        WalletApi.register(this);
        MiscApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stub-data");
        StubServer server = start(port, dir);
        System.out.println("StubServer on http://127.0.0.1:" + server.port() + "/ data " + dir.getAbsolutePath());
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        StubServer server = new StubServer(dataDir);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void on(String path, boolean login, String empty, Handler handler) {
        routes.put(path.toLowerCase(), new Route(login, empty, handler));
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8")
                    .replaceAll("\\s+$", "");
            String base = base(ex);
            if (path.equalsIgnoreCase(WO_WAN)) {
                send(ex, 200, "application/json; charset=utf-8", MiscApi.adWall(this, base));
            } else if ("POST".equals(ex.getRequestMethod()) && !path.startsWith("/h5/")) {
                String key = path.toLowerCase().replaceAll("^/+", "");
                if (key.startsWith("api/")) {
                    key = key.substring(4);
                }
                JsonObject d = api(ex, key, base);
                String ds = GSON.toJson(d);
                JsonObject env = new JsonObject();
                env.addProperty("sign", md5(cfg("API_KEY") + ds));
                env.addProperty("data", ds);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else {
                H5Pages.get(this, ex, path, base);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(HttpExchange ex, String key, String base) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (ctype != null && ctype.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, ctype, fields, files);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        synchronized (store) {
            Route route = routes.get(key);
            if (route == null) {
                return fail(1, "接口不存在", E_OBJ);
            }
            String data = fields.get("data");
            String sign = fields.get("sign");
            JsonObject req = null;
            if (data != null && sign != null && sign.equalsIgnoreCase(md5(cfg("API_KEY") + data))) {
                try {
                    JsonElement e = JsonParser.parseString(data);
                    req = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (JsonParseException e) {
                    req = null;
                }
            }
            if (req == null) {
                return fail(-1, "签名错误", route.empty);
            }
            if ("0".equals(cfg("android_status")) && !key.equals(SYSTEM_CONFIG)) {
                return fail(-2, "系统维护中", route.empty);
            }
            Req q = new Req();
            q.d = req;
            q.base = base;
            q.files = files;
            q.token = q.str("token");
            q.user = userByToken(q.token);
            if (route.login && q.user == null) {
                return fail(-99, "请先登录", route.empty);
            }
            try {
                return route.handler.handle(q);
            } catch (Refuse r) {
                return fail(r.code, r.getMessage(), route.empty);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return fail(1, "请求有误", route.empty);
            } finally {
                store.save(storeFile);
            }
        }
    }

    private static JsonObject fail(int code, String msg, String empty) {
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        d.addProperty("msg", msg);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(empty).getAsJsonObject().entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    private String base(HttpExchange ex) {
        String pub = cfg("PUBLIC_BASE_URL");
        if (!pub.isEmpty()) {
            return pub.replaceAll("/+$", "");
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port());
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // The app may set "multipart/form-data" without a boundary; then it is taken from the first body line.
    private static void parseMultipart(byte[] body, String ctype, Map<String, String> fields, Map<String, byte[]> files) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        String boundary;
        if (m.find()) {
            boundary = m.group(1);
        } else {
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (eol < 3 || body[0] != '-' || body[1] != '-') {
                return;
            }
            boundary = new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
        }
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return;
        }
        int start = pos + first.length;
        Pattern name = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
        while (start + 1 < body.length && !(body[start] == '-' && body[start + 1] == '-')) {
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher nm = name.matcher(headers);
            if (nm.find()) {
                if (headers.toLowerCase().contains("filename=")) {
                    files.put(nm.group(1), content);
                } else {
                    fields.put(nm.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next + delim.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement tree(Object v) {
        if (v == null) {
            return GSON.toJsonTree("");
        }
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonObject ok(String msg, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static Refuse refuse(String msg) {
        return new Refuse(1, msg);
    }

    static <T> JsonArray arr(List<T> items, Function<T, JsonElement> row) {
        JsonArray a = new JsonArray();
        for (T t : items) {
            a.add(row.apply(t));
        }
        return a;
    }

    static <T> JsonObject page(Req q, List<T> all, Function<T, JsonElement> row) {
        int page = Math.max(1, q.num("page", 1));
        int rows = q.num("listRows", 10);
        rows = rows < 1 ? 10 : Math.min(rows, 100);
        int from = Math.min(all.size(), (page - 1) * rows);
        int to = Math.min(all.size(), from + rows);
        return obj("total", all.size(), "page", page, "listRows", rows, "data", arr(all.subList(from, to), row));
    }

    // ---------------------------------------------------------------- config, time, money

    String cfg(String key) {
        String v = store.config.get(key);
        return v == null ? "" : v;
    }

    int cfgInt(String key) {
        return Integer.parseInt(cfg(key).trim());
    }

    BigDecimal cfgDec(String key) {
        return new BigDecimal(cfg(key).trim());
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    ZoneId zone() {
        return ZoneId.of(cfg("TZ"));
    }

    String fmt(long epochS) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(zone()).format(Instant.ofEpochSecond(epochS));
    }

    LocalDate date(long epochS) {
        return Instant.ofEpochSecond(epochS).atZone(zone()).toLocalDate();
    }

    String today() {
        return date(now()).toString();
    }

    long dayStart(LocalDate day) {
        return day.atStartOfDay(zone()).toEpochSecond();
    }

    int hour() {
        return Instant.ofEpochSecond(now()).atZone(zone()).getHour();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal num2(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal amount(String s) {
        BigDecimal v;
        try {
            v = new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw refuse("请输入正确的数量");
        }
        if (v.signum() <= 0 || v.stripTrailingZeros().scale() > 2) {
            throw refuse("请输入正确的数量");
        }
        return v.setScale(4, RoundingMode.UNNECESSARY);
    }

    static BigDecimal available(Store.User u) {
        return u.balance.subtract(u.freeze);
    }

    // ---------------------------------------------------------------- hashes, passwords, random

    static String md5(String s) {
        return hex("MD5", s);
    }

    private static String hex(String algorithm, String s) {
        try {
            byte[] b = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    static String hash(String pw) {
        String salt = Long.toHexString(new SecureRandom().nextLong());
        return salt + "$" + hex("SHA-256", salt + pw);
    }

    static boolean pwMatch(String stored, String pw) {
        int i = stored == null ? -1 : stored.indexOf('$');
        return i > 0 && stored.substring(i + 1).equals(hex("SHA-256", stored.substring(0, i) + pw));
    }

    static void pwRule(String pw) {
        if (pw.length() < 8 || pw.matches("\\d+")) {
            throw refuse("密码至少8位，且不能全是数字");
        }
    }

    void checkPayPwd(Store.User u, String pw) {
        if (u.payPwd.isEmpty()) {
            throw refuse("请先设置交易密码");
        }
        if (!pwMatch(u.payPwd, pw)) {
            throw refuse("交易密码错误");
        }
    }

    // ---------------------------------------------------------------- users, tokens, phones

    static String phone11(String raw) {
        String p = raw == null ? "" : raw.replaceAll("\\D", "");
        if (p.length() == 13 && p.startsWith("86")) {
            p = p.substring(2);
        }
        if (!p.matches("1\\d{10}")) {
            throw refuse("手机号格式错误");
        }
        return p;
    }

    static String phoneOut(Store.User u) {
        return "+86-" + u.phone;
    }

    Store.User user(int id) {
        for (Store.User u : store.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    Store.User userByPhone(String p11) {
        for (Store.User u : store.users) {
            if (u.phone.equals(p11)) {
                return u;
            }
        }
        return null;
    }

    private Store.User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        long now = now();
        for (Store.Token t : store.tokens) {
            if (t.token.equals(token) && !t.revoked && t.expires > now) {
                return user(t.uid);
            }
        }
        return null;
    }

    JsonObject issueToken(Store.User u, String msg) {
        Store.Token t = new Store.Token();
        t.id = Store.nextId(store.tokens);
        t.token = randomHex(16);
        t.uid = u.id;
        t.expires = now() + cfgInt("TOKEN_TTL");
        store.tokens.removeIf(x -> x.expires <= now());
        store.tokens.add(t);
        return ok(msg, "token", t.token, "tokenExpires", t.expires, "tokenRefresh", cfgInt("TOKEN_REFRESH_WINDOW"));
    }

    boolean online(int uid) {
        long now = now();
        for (Store.Token t : store.tokens) {
            if (t.uid == uid && !t.revoked && t.expires > now) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- SMS codes

    void sendSms(String phone, int remark) throws IOException {
        store.sms.removeIf(x -> x.phone.equals(phone) && x.remark == remark || x.expires <= now());
        Store.Sms s = new Store.Sms();
        s.id = Store.nextId(store.sms);
        s.phone = phone;
        s.remark = remark;
        s.code = randomDigits(cfgInt("SMS_CODE_LEN"));
        s.expires = now() + cfgInt("SMS_TTL");
        store.sms.add(s);
        System.out.println("SMS phone=" + phone + " remark=" + remark + " code=" + s.code);
        try (Writer w = new FileWriter(new File(dataDir, "sms_outbox.jsonl"), StandardCharsets.UTF_8, true)) {
            w.write(GSON.toJson(obj("phone", phone, "remark", remark, "code", s.code, "time", now())) + "\n");
        }
    }

    // Checks a code; the caller consumes it with useSms once the request succeeds.
    void checkSms(String phone, int remark, String code) {
        for (Store.Sms s : store.sms) {
            if (s.phone.equals(phone) && s.remark == remark && s.expires > now() && s.code.equals(code.trim())) {
                return;
            }
        }
        throw refuse("验证码错误");
    }

    void useSms(String phone, int remark) {
        store.sms.removeIf(x -> x.phone.equals(phone) && x.remark == remark);
    }

    // ---------------------------------------------------------------- records

    void ledger(String kind, int uid, int type, BigDecimal value, String remark) {
        Store.Ledger l = new Store.Ledger();
        l.id = Store.nextId(store.ledgers);
        l.kind = kind;
        l.uid = uid;
        l.type = type;
        l.value = value;
        l.remark = remark;
        l.createTime = now();
        store.ledgers.add(l);
    }

    void integralLog(int uid, int integral, String remarks) {
        Store.IntegralLog l = new Store.IntegralLog();
        l.id = Store.nextId(store.integralLog);
        l.uid = uid;
        l.integral = integral;
        l.remarks = remarks;
        l.createTime = now();
        store.integralLog.add(l);
    }

    Store.Article article(int id) {
        for (Store.Article a : store.articles) {
            if (a.id == id) {
                return a;
            }
        }
        throw refuse("文章不存在");
    }

    Store.MineType mineType(int id) {
        for (Store.MineType t : store.mineTypes) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    // Consecutive sign-in days up to today, or up to yesterday when today is still open.
    int streak(int uid) {
        Set<String> days = new HashSet<>();
        for (Store.SignIn s : store.signins) {
            if (s.uid == uid) {
                days.add(s.day);
            }
        }
        LocalDate d = date(now());
        if (!days.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    int signReward(int streakDay) {
        String[] r = cfg("SIGN_REWARDS").replaceAll("[\\[\\] ]", "").split(",");
        return Integer.parseInt(r[(streakDay - 1 + r.length) % r.length]);
    }

    boolean machineActive(Store.Machine m, long t) {
        return m.validTime <= t && m.endTime > t;
    }

    // ---------------------------------------------------------------- URLs

    static String abs(String base, String url) {
        return url != null && url.startsWith("/") ? base + url : (url == null ? "" : url);
    }

    static String absHtml(String base, String html) {
        return html.replace("src=\"/", "src=\"" + base + "/").replace("href=\"/", "href=\"" + base + "/");
    }

    static String rel(String base, String url) {
        return url.startsWith(base + "/") ? url.substring(base.length()) : url;
    }

    static List<String> splitWords(String joined) {
        List<String> out = new ArrayList<>();
        for (String w : joined.split(",")) {
            if (!w.trim().isEmpty()) {
                out.add(w.trim());
            }
        }
        return out;
    }
}
