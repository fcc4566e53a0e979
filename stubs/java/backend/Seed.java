// Stand-in for the app's backend: the start-up data (API.md §4), loaded when the data dir has no store yet.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

final class Seed {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final String WALLET_PWD = "w1234567";
    private static final String[] WORDS = (
            "apple river stone cloud table garden window silver orange bread candle forest "
            + "button rabbit summer winter autumn spring planet ocean mountain valley desert island "
            + "pencil paper basket bottle carpet castle circle cotton dinner doctor dragon engine "
            + "feather finger flower friend ginger guitar hammer harbor helmet honey hunter jacket "
            + "jungle kettle kitchen ladder lemon letter lizard magnet marble meadow mirror monkey "
            + "needle noodle number office onion orbit palace parrot peanut pepper pillow pirate "
            + "pocket potato puzzle rocket saddle salmon school shadow shovel singer sister spider "
            + "spoon square statue sugar sunset tablet teacher thunder ticket tiger tomato tunnel "
            + "turtle valley velvet violin wallet walnut water wheat whistle wizard yellow zebra "
            + "anchor arrow badge banana barrel beacon blanket bridge bubble cabin camera canyon "
            + "carrot cherry chimney cinema clover coffee comet copper coral cricket crystal dolphin "
            + "domino eagle falcon fiddle garlic glacier goblet grape harvest hazel insect ivory "
            + "jelly kayak kernel lantern lava lotus mango maple melon meteor mitten moss nectar "
            + "nickel oasis olive otter oyster paddle panda pebble pigeon pine plum pony prism "
            + "pumpkin quartz quilt radar raven reef ribbon rice robin saffron sapphire scarf "
            + "seal shell shrimp silk sparrow spice sponge storm straw swan tea thistle timber "
            + "topaz trumpet tulip umbrella vanilla vessel village walrus wave willow wolf wool "
            + "yarn yogurt zinc acorn almond amber apron atlas bamboo beetle berry biscuit blossom "
            + "breeze brick cactus canoe cedar cereal chalk cheese cider cobalt compass cookie "
            + "daisy dune ember fern fig flame fossil frost gazelle geyser hammock heron igloo").split(" ");

    private Seed() {
    }

    static Store create() {
        Store s = new Store();
        long now = StubServer.now();
        LocalDate today = LocalDate.now(ZONE);
        config(s);
        level(s, 1, "普通会员", 0);
        level(s, 2, "一星会员", 5);
        level(s, 3, "二星会员", 20);
        level(s, 4, "三星会员", 50);
        s.words.addAll(new LinkedHashSet<>(Arrays.asList(WORDS)));

        category(s, 1, "推荐", 0);
        category(s, 2, "美食", 1);
        category(s, 3, "健康", 0);
        String[][] titles = {
                {"光盘行动从我做起", "一粒米的旅程", "餐桌上的节约智慧", "按需点餐，拒绝浪费", "剩菜巧利用的五个方法",
                        "食堂里的光盘挑战", "粮食安全与每个人有关", "家庭厨房的减量计划", "外卖时代如何少浪费",
                        "节日聚餐也能光盘", "冰箱收纳延长食材寿命", "孩子的惜食教育", "农民伯伯的一天", "从田间到餐桌"},
                {"剩米饭变身蛋炒饭", "馒头片的三种吃法", "蔬菜边角料做汤", "面包边做布丁", "鸡骨架熬高汤", "水果皮做果酱"},
                {"七分饱的好处", "均衡膳食小贴士", "细嚼慢咽更健康", "少油少盐的烹饪"}};
        int id = 0;
        for (int c = 0; c < titles.length; c++) {
            for (int i = 0; i < titles[c].length; i++) {
                id++;
                int images = c == 1 ? 1 + i % 2 : (c == 0 ? new int[]{0, 1, 3}[i % 3] : i % 2);
                Store.Article a = new Store.Article();
                a.id = id;
                a.categoryId = c + 1;
                a.title = titles[c][i];
                StringBuilder html = new StringBuilder("<p>" + a.title + "。珍惜每一粒粮食，是对劳动的尊重，"
                        + "也是对未来的负责。</p>");
                for (int k = 0; k < images; k++) {
                    html.append("<p><img src=\"/static/article_").append((id + k) % 8 + 1).append(".png\"></p>");
                }
                html.append("<p>从今天开始，吃多少点多少，吃不完打包带走，让光盘成为习惯。</p>");
                a.content = html.toString();
                a.readingTime = id % 5 == 0 ? 0 : 10 + (id * 7) % 21;
                a.clickNum = (id * 37) % 200 + 5;
                a.createTime = now - id * 3 * 3600L;
                s.articles.add(a);
            }
        }
        for (int b = 1; b <= 6; b++) {
            Store.Banner x = new Store.Banner();
            x.id = b;
            x.categoryId = (b + 1) / 2;
            x.file = "/static/banner_" + b + ".png";
            x.sort = b;
            s.banners.add(x);
        }

        page(s, 1, 1, "用户协议", "<p>欢迎使用本应用。注册即表示您同意遵守本协议，文明使用各项服务。</p>", now - 90 * 86400L);
        page(s, 5, 1, "商务合作", "<p>商务合作请发送邮件至 support@example.com，我们会尽快与您联系。</p>", now - 90 * 86400L);
        page(s, 6, 1, "全民光盘服务协议", "<p>本协议说明平台提供的阅读、签到与奖励服务及双方的权利义务。</p>", now - 90 * 86400L);
        page(s, 7, 1, "隐私政策", "<p>我们仅在提供服务所必需的范围内收集和使用您的信息，并妥善保护。</p>", now - 90 * 86400L);
        String[] notices = {"光盘行动月活动开启", "签到奖励规则调整", "系统升级完成"};
        for (int i = 0; i < notices.length; i++) {
            page(s, 100 + i, 8, notices[i], "<p>" + notices[i] + "，详情请关注平台公告。</p>", now - (i + 1) * 86400L);
        }
        for (int i = 0; i < 14; i++) {
            String t = "系统消息第" + (i + 1) + "期";
            page(s, 110 + i, 9, t, "<p>" + t + "：感谢您坚持光盘行动，继续加油！</p>", now - (i + 1) * 43200L);
        }
        String[][] faq = {{"如何领取收益？", "每日签到后，在规定时间内点击领取收益即可。"},
                {"如何兑换任务？", "在商城选择任务，输入交易密码完成兑换。"},
                {"为什么需要实名认证？", "实名认证用于保障账户与资产安全。"}};
        for (int i = 0; i < faq.length; i++) {
            page(s, 200 + i, 7, faq[i][0], "<p>" + faq[i][1] + "</p>", now - (i + 2) * 86400L);
        }
        page(s, 210, 6, "如何获得积分？", "<p>签到和阅读文章都可以获得积分。</p>", now - 5 * 86400L);
        page(s, 211, 6, "积分有什么用？", "<p>积分可以兑换贡献值。</p>", now - 6 * 86400L);
        for (int i = 0; i < 3; i++) {
            page(s, 300 + i, 10, "任务说明" + (i + 1), "<p>按页面提示完成任务即可获得奖励。</p>", now - 86400L);
            Store.AdItem ad = new Store.AdItem();
            ad.id = i + 1;
            ad.adname = new String[]{"每日阅读任务", "分享好友任务", "问卷调查任务"}[i];
            ad.intro = "完成任务获得奖励";
            ad.playmoney = new String[]{"0.50", "1.00", "2.00"}[i];
            ad.img = "/static/task_" + (i + 1) + ".png";
            ad.clicklink = "/h5/v1.h5home/index/id/" + (300 + i) + ".html";
            s.adWall.add(ad);
        }

        question(s, 1, "吃饭时最好的做法是？", "按需点餐|剩菜倒掉|多点多剩|随意浪费", "A");
        question(s, 1, "在食堂打饭应该？", "吃多少打多少|多打一些|挑着吃|吃不完就扔", "A");
        question(s, 1, "外出聚餐吃不完的菜应该？", "留在桌上|打包带走|直接倒掉|随手丢弃", "B");
        question(s, 2, "以下哪些是节约粮食的做法？", "光盘|打包|浪费|适量", "A,B,D");
        question(s, 2, "如何减少家庭食物浪费？", "按计划采购|合理储存|过量囤积|剩菜再利用", "A,B,D");
        question(s, 2, "聚餐时哪些行为值得提倡？", "适量点菜|攀比点菜|主动打包|分餐公筷", "A,C,D");
        question(s, 3, "粮食来之不易，应该珍惜。", "正确|错误", "A");
        question(s, 3, "吃不完的饭菜可以随意倒掉。", "正确|错误", "B");
        question(s, 3, "光盘行动只是口号，不需要落实。", "正确|错误", "B");

        mineType(s, 1, "体验任务", 7, "0.10", 1, 1, "0", "0", false);
        mineType(s, 2, "初级任务", 30, "0.50", 5, 5, "10", "1", true);
        mineType(s, 3, "中级任务", 30, "2.20", 5, 20, "50", "5", true);
        mineType(s, 4, "高级任务", 45, "4.80", 4, 50, "150", "15", true);
        mineType(s, 5, "超级任务", 60, "10", 3, 100, "400", "40", true);
        mineType(s, 6, "精英任务", 60, "22", 3, 200, "900", "90", true);
        mineType(s, 7, "大师任务", 90, "50", 2, 500, "3000", "300", true);
        mineType(s, 8, "王者任务", 90, "110", 2, 1000, "6500", "650", true);
        mineType(s, 9, "至尊任务", 90, "240", 1, 2000, "15000", "1500", true);

        Store.User u1 = user(s, 1, "13800000001", "TD0001", 0, now - 60 * 86400L);
        u1.payPwd = StubServer.hash("pay12345");
        u1.nickName = "演示用户";
        u1.sex = 0;
        u1.birthday = "1990-01-01";
        u1.specialVip = 1;
        u1.certName = "张三";
        u1.certIdNum = "11010519900101123" + MemberApi.idCheckDigit("11010519900101123");
        u1.certCardNo = "6222020000000000001";
        u1.certMobile = "13800000001";
        u1.balance = new BigDecimal("1000.0000");
        u1.freeze = new BigDecimal("50.0000");
        u1.fuel = new BigDecimal("20.0000");
        u1.integral = 300;
        Store.User u2 = user(s, 2, "13800000002", "TD0002", 1, now - 30 * 86400L);
        u2.balance = new BigDecimal("10.0000");
        user(s, 3, "13800000003", "TD0003", 2, now - 10 * 86400L);

        for (int d = 5; d >= 1; d--) {
            long t = today.minusDays(d).atStartOfDay(ZONE).toEpochSecond() + 8 * 3600 + 1800;
            signIn(s, 1, today.minusDays(d), t);
            integral(s, 1, new int[]{10, 15, 20, 25, 30}[5 - d], "签到奖励", t);
        }
        signIn(s, 2, today.minusDays(2), today.minusDays(2).atStartOfDay(ZONE).toEpochSecond() + 9 * 3600);
        long evening = today.minusDays(1).atStartOfDay(ZONE).toEpochSecond() + 20 * 3600;
        for (int a = 1; a <= 2; a++) {
            Store.Read r = new Store.Read();
            r.id = a;
            r.uid = 1;
            r.articleId = a;
            r.day = today.minusDays(1).toString();
            s.reads.add(r);
            integral(s, 1, 5, "阅读奖励", evening + a * 60);
        }
        machine(s, 1, 1, now - 2 * 86400L, 7);
        machine(s, 1, 2, now - 10 * 86400L, 30);
        machine(s, 1, 3, now - 40 * 86400L, 30);

        Object[][] rows = {
                {"cfcc", 1, "0.60", "任务收益"}, {"cfcc", 1, "0.60", "任务收益"}, {"cfcc", 1, "5.00", "收到特殊转账"},
                {"cfcc", 0, "10.00", "兑换初级任务"}, {"cfcc", 0, "50.00", "兑换中级任务"}, {"cfcc", 0, "20.00", "提现到钱包主钱包A"},
                {"fuel", 1, "1.00", "兑换赠送贡献值"}, {"fuel", 1, "5.00", "兑换赠送贡献值"}, {"fuel", 1, "2.00", "积分兑换贡献值"},
                {"fuel", 0, "0.50", "贡献值扣除"}, {"fuel", 0, "0.50", "贡献值扣除"}, {"fuel", 0, "1.00", "贡献值扣除"},
                {"withdraw", 0, "200.00", "积分兑换贡献值"}, {"withdraw", 0, "100.00", "积分兑换贡献值"},
                {"withdraw", 0, "150.00", "积分兑换贡献值"}, {"withdraw", 1, "10.00", "积分返还"},
                {"withdraw", 1, "20.00", "积分返还"}, {"withdraw", 1, "5.00", "积分返还"},
                {"transfer", 1, "20.00", "主钱包A 提现转入"}, {"transfer", 1, "3.00", "主钱包A 收到二号钱包转入"},
                {"transfer", 1, "7.00", "备用钱包B 收到二号钱包转入"}, {"transfer", 0, "5.00", "主钱包A 转出到二号钱包"},
                {"transfer", 0, "2.00", "备用钱包B 转出到二号钱包"}, {"transfer", 0, "1.00", "主钱包A 转出到二号钱包"}};
        for (int i = 0; i < rows.length; i++) {
            Store.Ledger l = new Store.Ledger();
            l.id = i + 1;
            l.kind = (String) rows[i][0];
            l.uid = 1;
            l.type = (Integer) rows[i][1];
            l.value = new BigDecimal((String) rows[i][2]).setScale(4);
            l.remark = (String) rows[i][3];
            l.createTime = now - (rows.length - i) * 6 * 3600L;
            s.ledgers.add(l);
        }

        mark(s.collections, 1, 1, now - 3 * 86400L);
        mark(s.collections, 1, 2, now - 86400L);
        mark(s.likes, 1, 1, now - 86400L);
        String[] says = {"说得好，光盘从我做起！", "我们家也在坚持。", "学到了，支持！"};
        for (int i = 0; i < 3; i++) {
            Store.Comment c = new Store.Comment();
            c.id = i + 1;
            c.uid = i + 1;
            c.articleId = 1;
            c.content = says[i];
            c.createTime = now - (3 - i) * 3600L;
            s.comments.add(c);
        }

        wallet(s, 1, 1, true, "主钱包A", "100.00", now - 20 * 86400L);
        wallet(s, 2, 1, true, "备用钱包B", "0.00", now - 15 * 86400L);
        wallet(s, 3, 1, false, "旧钱包C", "8.00", now - 40 * 86400L);
        wallet(s, 4, 2, true, "二号钱包", "0.00", now - 10 * 86400L);
        return s;
    }

    private static void config(Store s) {
        String[] kv = {"android_version", "1.0.0", "android_status", "1", "system_qq", "support@example.com",
                "service_status", "1", "withdrawal_status", "1", "member_mission_open", "1",
                "member_register_open", "1", "member_open", "1", "member_mission_start", "0", "member_mission_end", "23",
                "API_KEY", "YOUR_API_KEY", "PUBLIC_BASE_URL", "", "TZ", "Asia/Shanghai", "TOKEN_TTL", "604800",
                "TOKEN_REFRESH_WINDOW", "86400", "SMS_CODE_LEN", "6", "SMS_TTL", "600",
                "SIGN_REWARDS", "10,15,20,25,30,35,50", "READ_REWARD", "5", "READ_DAILY_CAP", "10",
                "INTEGRAL_TO_FUEL_RATE", "0.01", "EXCHANGE_MIN", "100", "REALNAME_FEE", "1.00",
                "REGISTER_GIFT_MINE_ID", "1", "QUESTIONS_PER_DAY", "3"};
        for (int i = 0; i < kv.length; i += 2) {
            s.config.put(kv[i], kv[i + 1]);
        }
    }

    private static void level(Store s, int id, String name, int minTeam) {
        Store.Level l = new Store.Level();
        l.id = id;
        l.name = name;
        l.minTeam = minTeam;
        s.levels.add(l);
    }

    private static void category(Store s, int id, String name, int style) {
        Store.Category c = new Store.Category();
        c.id = id;
        c.name = name;
        c.style = style;
        c.sort = id;
        s.categories.add(c);
    }

    private static void page(Store s, int id, int category, String title, String body, long time) {
        Store.Page p = new Store.Page();
        p.id = id;
        p.categoryId = category;
        p.title = title;
        p.body = body;
        p.createTime = time;
        p.updateTime = time;
        s.pages.add(p);
    }

    private static void question(Store s, int type, String title, String answers, String answer) {
        Store.Question q = new Store.Question();
        q.id = s.questions.size() + 1;
        q.type = type;
        q.title = title;
        q.answerList = answers;
        q.answer = answer;
        s.questions.add(q);
    }

    private static void mineType(Store s, int id, String name, int cycle, String daily, int max, int power,
                                 String price, String fuel, boolean onSale) {
        Store.MineType t = new Store.MineType();
        t.id = id;
        t.name = name;
        t.cycle = cycle;
        t.dailyOutput = new BigDecimal(daily).setScale(4);
        t.maxNum = max;
        t.computingPower = power;
        t.conversionPrice = new BigDecimal(price).setScale(4);
        t.giveFuel = new BigDecimal(fuel).setScale(4);
        t.onSale = onSale;
        s.mineTypes.add(t);
    }

    private static Store.User user(Store s, int id, String phone, String code, int inviter, long time) {
        Store.User u = new Store.User();
        u.id = id;
        u.phone = phone;
        u.pwd = StubServer.hash("abc12345");
        u.inviteCode = code;
        u.inviter = inviter;
        u.createTime = time;
        u.country = "中国";
        s.users.add(u);
        return u;
    }

    static void signIn(Store s, int uid, LocalDate day, long time) {
        Store.SignIn x = new Store.SignIn();
        x.id = Store.nextId(s.signins);
        x.uid = uid;
        x.day = day.toString();
        x.createTime = time;
        s.signins.add(x);
    }

    private static void integral(Store s, int uid, int value, String remarks, long time) {
        Store.IntegralLog l = new Store.IntegralLog();
        l.id = Store.nextId(s.integralLog);
        l.uid = uid;
        l.integral = value;
        l.remarks = remarks;
        l.createTime = time;
        s.integralLog.add(l);
    }

    private static void machine(Store s, int uid, int mineId, long valid, int days) {
        Store.Machine m = new Store.Machine();
        m.id = Store.nextId(s.machines);
        m.uid = uid;
        m.mineId = mineId;
        m.validTime = valid;
        m.endTime = valid + days * 86400L;
        m.createTime = valid;
        s.machines.add(m);
    }

    private static void mark(List<Store.Mark> list, int uid, int articleId, long time) {
        Store.Mark m = new Store.Mark();
        m.id = Store.nextId(list);
        m.uid = uid;
        m.articleId = articleId;
        m.createTime = time;
        list.add(m);
    }

    private static void wallet(Store s, int id, int owner, boolean attached, String name, String balance, long time) {
        Store.Wallet w = new Store.Wallet();
        w.id = id;
        w.owner = owner;
        w.attached = attached;
        w.name = name;
        w.number = String.format("62000000000000%02d", id);
        w.pwd = StubServer.hash(WALLET_PWD);
        w.words = new ArrayList<>(s.words.subList((id - 1) * 12, id * 12));
        w.balance = new BigDecimal(balance).setScale(4);
        w.createTime = time;
        s.wallets.add(w);
    }
}
