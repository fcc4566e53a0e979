// Stand-in for the app's backend: its data, kept in memory and persisted as JSON (store.json) in the data dir.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    Map<String, String> config = new LinkedHashMap<>();
    List<Level> levels = new ArrayList<>();
    List<String> words = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Token> tokens = new ArrayList<>();
    List<Sms> sms = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Page> pages = new ArrayList<>();
    List<Mark> likes = new ArrayList<>();
    List<Mark> collections = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Read> reads = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
    List<SignIn> signins = new ArrayList<>();
    List<IntegralLog> integralLog = new ArrayList<>();
    List<MineType> mineTypes = new ArrayList<>();
    List<Machine> machines = new ArrayList<>();
    List<Claim> claims = new ArrayList<>();
    List<Wallet> wallets = new ArrayList<>();
    Map<String, List<String>> pendingWords = new LinkedHashMap<>();
    List<Ledger> ledgers = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<AdItem> adWall = new ArrayList<>();

    static class Rec {
        int id;
    }

    static final class Level extends Rec {
        String name;
        int minTeam;
    }

    static final class User extends Rec {
        String phone;
        String pwd;
        String payPwd = "";
        String nickName = "";
        String avatar = "";
        int sex = 2;
        String birthday = "";
        String inviteCode;
        int inviter;
        int specialVip;
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal freeze = BigDecimal.ZERO;
        BigDecimal fuel = BigDecimal.ZERO;
        int integral;
        String certName = "";
        String certIdNum = "";
        String certCardNo = "";
        String certMobile = "";
        String country = "";
        String province = "";
        String city = "";
        String town = "";
        String street = "";
        double longitude;
        double latitude;
        String deviceId = "";
        long createTime;
    }

    static final class Token extends Rec {
        String token;
        int uid;
        long expires;
        boolean revoked;
    }

    static final class Sms extends Rec {
        String phone;
        int remark;
        String code;
        long expires;
    }

    static final class Category extends Rec {
        String name;
        int style;
        int sort;
    }

    static final class Article extends Rec {
        int categoryId;
        String title;
        String content;
        int readingTime;
        int clickNum;
        long createTime;
    }

    static final class Banner extends Rec {
        int categoryId;
        String file;
        int sort;
    }

    static final class Page extends Rec {
        int categoryId;
        String title;
        String body;
        long createTime;
        long updateTime;
    }

    static final class Mark extends Rec {
        int uid;
        int articleId;
        long createTime;
    }

    static final class Comment extends Rec {
        int uid;
        int articleId;
        String content;
        long createTime;
    }

    static final class Read extends Rec {
        int uid;
        int articleId;
        String day;
    }

    static final class Question extends Rec {
        int type;
        String title;
        String answerList;
        String answer;
    }

    static final class SignIn extends Rec {
        int uid;
        String day;
        long createTime;
    }

    static final class IntegralLog extends Rec {
        int uid;
        int integral;
        String remarks;
        long createTime;
    }

    static final class MineType extends Rec {
        String name;
        int cycle;
        BigDecimal dailyOutput;
        int maxNum;
        int computingPower;
        BigDecimal conversionPrice;
        BigDecimal giveFuel;
        boolean onSale;
    }

    static final class Machine extends Rec {
        int uid;
        int mineId;
        long validTime;
        long endTime;
        long createTime;
    }

    static final class Claim extends Rec {
        int uid;
        String day;
        BigDecimal amount;
    }

    static final class Wallet extends Rec {
        int owner;
        boolean attached;
        String name;
        String number;
        String pwd;
        List<String> words;
        BigDecimal balance = BigDecimal.ZERO;
        long createTime;
    }

    static final class Ledger extends Rec {
        String kind;
        int uid;
        int type;
        BigDecimal value;
        String remark;
        long createTime;
    }

    static final class Order extends Rec {
        String orderNo;
        int uid;
        int type;
        BigDecimal amount;
        String status;
        long createTime;
    }

    static final class AdItem extends Rec {
        String adname;
        String intro;
        String playmoney;
        String img;
        String clicklink;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    static int nextId(List<? extends Rec> list) {
        int max = 0;
        for (Rec r : list) {
            max = Math.max(max, r.id);
        }
        return max + 1;
    }

    static Store load(File file) throws IOException {
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return GSON.fromJson(json, Store.class);
    }

    void save(File file) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        Files.write(tmp.toPath(), GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
