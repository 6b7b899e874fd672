// Replacement backend, its in-memory state: accounts, stations, batteries, orders, payments and records,
// seeded from stubs/data/seed.json (on the class path as /stubs/seed.json). Money is kept in cents.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class State {
    static final String[] STATUS = {"待支付", "待安装", "使用中", "已完成", "已取消"};
    static final Random RND = new Random();

    // from seed.json
    /** Version number /Api/pass/version2 answers; the app forces an update when it is above its own. */
    public int version;
    /** "1": /Api/dianchi/index asks the map to show the ad popup (tanceng_img). */
    public String is_tanceng;
    String kefu_tel, share_title, share_info, xieyi_title, xieyi_info, dikou_guize, dikou_price, tanceng_img;
    Map<String, String> service;
    Map<String, Map<String, String>> pages;
    List<Map<String, String>> faq;
    /** Battery categories; the merchant purchase and return lists are grouped by them. A test may empty it. */
    public List<Category> categories;
    /** Lease terms in months that /Api/dianchi/cate_list offers (yue_list). */
    public List<Integer> months;
    List<Battery> batteries;
    List<Account> users = new ArrayList<>();
    List<Account> merchants = new ArrayList<>();
    List<Map<String, String>> messages;

    // runtime
    transient String url;
    transient KuailvServer server;
    transient int seq = 1000;
    transient Map<String, Account> tokens = new HashMap<>();
    transient Map<String, String> smsCodes = new HashMap<>();
    transient Map<String, Order> orders = new LinkedHashMap<>();
    transient Map<String, Pay> pays = new HashMap<>();
    transient List<Purchase> purchases = new ArrayList<>();
    transient List<Replace> replaces = new ArrayList<>();
    transient Map<String, byte[]> uploads = new HashMap<>();

    static State load(KuailvServer server, String url) {
        State s = new Gson().fromJson(new InputStreamReader(State.class.getResourceAsStream("/stubs/seed.json"),
                StandardCharsets.UTF_8), State.class);
        s.server = server;
        s.url = url;
        for (Account a : s.users) s.init(a, false);
        for (Account a : s.merchants) s.init(a, true);
        for (Map<String, String> m : s.messages) s.message(s.find(m.get("to")), m.get("title"), m.get("content"));
        return s;
    }

    void init(Account a, boolean merchant) {
        a.merchant = merchant;
        a.id = next();
        if (a.user_code == null) a.user_code = (merchant ? "DP" : "KL") + digits(6);
        if (!merchant && a.user_nicheng == null) a.user_nicheng = "用户" + a.user_tel.substring(7);
    }

    // ---- setup methods for tests ----

    /** Credits the wallet of the user or merchant with this phone (yuan, e.g. "100"), recorded as 后台充值. */
    public synchronized void addBalance(String phone, String amount) {
        record(find(phone), cents(amount), "后台充值");
    }

    /** The account (user phone, merchant login or merchant phone); its public fields may be changed. */
    public synchronized Account account(String phone) {
        return find(phone);
    }

    /** The rental order with this id or order number; its public fields may be changed (e.g. end). */
    public synchronized Order order(String idOrSn) {
        for (Order o : orders.values()) {
            if (o.id.equals(idOrSn) || o.sn.equals(idOrSn)) return o;
        }
        return null;
    }

    /** Adds a paid rental order of the user, installed by the first merchant, in use until end (a past end: overdue). */
    public synchronized Order addOrder(String phone, String dianchiId, int months, LocalDate end) {
        Order o = new Order();
        o.id = next();
        o.sn = sn();
        o.createtime = o.kai_time = now();
        o.user = find(phone);
        o.merchant = merchants.get(0);
        o.battery = battery(dianchiId);
        o.yue = o.term = months;
        o.dayPrice = cents(o.battery.day_price.get(String.valueOf(months)));
        o.rent = o.dayPrice * 30 * months;
        o.yajing = cents(o.battery.yajing_price);
        o.fuwu = cents(o.battery.fuwu_price);
        o.total = o.yajing + o.rent + o.fuwu;
        o.status = 2;
        o.end = end;
        o.codes.add(new String[]{next(), "BT" + digits(8)});
        orders.put(o.id, o);
        return o;
    }

    // ---- helpers ----

    Account find(String phone) {
        for (Account a : users) if (phone.equals(a.user_tel)) return a;
        for (Account a : merchants) if (phone.equals(a.user_name) || phone.equals(a.dianpu_dianhua)) return a;
        return null;
    }

    Account user(String tel) {
        for (Account a : users) if (tel.equals(a.user_tel)) return a;
        return null;
    }

    String next() {
        return String.valueOf(++seq);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Integer.toHexString(RND.nextInt(16)));
        return b.toString();
    }

    static String sn() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + digits(8);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static long cents(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    String pub(String name) {
        return url + "/Public/" + name;
    }

    String qr(String text) {
        try {
            return pub("qr.png?t=" + java.net.URLEncoder.encode(text, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    String page(String name) {
        return pub("page/" + name + ".html");
    }

    Battery battery(String id) {
        for (Battery b : batteries) if (b.dianchi_id.equals(id)) return b;
        return null;
    }

    void record(Account a, long cents, String miaoshu) {
        a.money += cents;
        a.moneyRecs.add(0, new Rec((cents >= 0 ? "+" : "") + yuan(cents), yuan(a.money), miaoshu));
    }

    void message(Account a, String title, String content) {
        Msg m = new Msg();
        m.xiaoxi_id = next();
        m.title = title;
        m.content = content;
        m.createtime = now();
        m.touxiang = pub("logo.png");
        a.msgs.add(0, m);
    }

    /** Days an order in use is past its end date (0 when not). */
    static long overdue(Order o) {
        return o.status == 2 && o.end != null && o.end.isBefore(LocalDate.now())
                ? java.time.temporal.ChronoUnit.DAYS.between(o.end, LocalDate.now()) : 0;
    }

    /** A payment completed (from the balance or reported by a provider): applies what it pays for. */
    void settle(Pay p, String way) {
        if (p.paid) return;
        p.paid = true;
        Order o = orders.get(p.orderId);
        switch (p.kind) {
            case "dianchi":
                o.status = 1;
                if (o.coupon != null) o.coupon.used = true;
                if (o.dikou != null) o.dikou.used = true;
                message(p.user, "下单成功", "订单" + o.sn + "已支付，请到附近门店出示订单二维码安装电池。");
                break;
            case "xufei":
                o.yue += p.yue;
                o.rent += p.amount;
                o.total += p.amount;
                if (o.end != null) o.end = o.end.plusMonths(p.yue);
                if (p.coupon != null) p.coupon.used = true;
                message(p.user, "续费成功", "订单" + o.sn + "已续租" + p.yue + "个月。");
                break;
            case "chongzhi":
                record(p.user, p.amount, "充值（" + way + "）");
                break;
            case "ghinfo":
                o.huanPaid = true;
                break;
            case "znjinfo":
                o.end = LocalDate.now();
                o.total += p.amount;
                p.user.xingyu -= 5;
                p.user.xinyuRecs.add(0, new Rec("-5", String.valueOf(p.user.xingyu), "订单" + o.sn + "超期使用"));
                break;
        }
        server.log("PAID " + p.kind + " " + p.sn + " " + yuan(p.amount) + " by " + way);
    }

    // ---- records ----

    public static class Account {
        public boolean merchant;
        public String id, user_tel, user_name, user_pwd, user_code, user_nicheng, user_head = "", txpwd = "";
        public String real_name = "", cardnum = "", sex = "", drss = "", card_zimg = "", card_fimg = "", card_simg = "";
        public String province = "", city = "", area = "", is_xieyi = "1";
        public int xingyu = 100;
        public long money;
        public boolean gotDikou;
        public String dianpu_name, dianpu_lxname, dianpu_dianhua, dianpu_dress, dianpu_lat, dianpu_lng;
        public Set<String> identities = new HashSet<>();
        public Map<String, Integer> stock = new HashMap<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
        public List<Rec> moneyRecs = new ArrayList<>();
        public List<Rec> xinyuRecs = new ArrayList<>();
        public List<Msg> msgs = new ArrayList<>();
    }

    public static class Order {
        public String id, sn, createtime, kai_time = "";
        /** 0 待支付, 1 待安装, 2 使用中, 3 已完成, 4 已取消 */
        public int status;
        public LocalDate end;
        public Account user, merchant;
        public Battery battery;
        /** months rented so far; term = months of one (re)newal */
        public int yue, term;
        public long dayPrice, yajing, rent, fuwu, youhui, total;
        public Coupon coupon, dikou;
        public List<String[]> codes = new ArrayList<>();
        public boolean huanPaid, depositBack;
    }

    static class Pay {
        String id, sn, kind, orderId;
        Account user;
        long amount;
        int yue;
        Coupon coupon;
        boolean paid;
    }

    static class Category {
        String cid, class_title;
        List<Category> children;
    }

    static class Battery {
        String dianchi_id, cid, dainchi_title, dianchi_xinghao, yajing_price, fuwu_price, huan_price, dianchi_price;
        Map<String, String> day_price;
    }

    /** A coupon (youhui_type "0", off the rent) or a rent voucher ("1", 抵用券), valid for some days. */
    public static class Coupon {
        String youhui_id, youhui_type, youhui_name, youhui_price, miaoshu, youxiaoqi, leixing, kai_time, end_time;
        transient boolean used;
        transient LocalDate end;

        public Coupon(String id, String type, String name, String price, int days) {
            youhui_id = id;
            youhui_type = type;
            youhui_name = name;
            youhui_price = price;
            end = LocalDate.now().plusDays(days);
            kai_time = LocalDate.now().toString();
            end_time = end.toString();
            miaoshu = (type.equals("1") ? "抵扣租金" : "租金立减") + price + "元";
            youxiaoqi = "有效期至" + end;
            leixing = "未使用";
        }

        boolean usable() {
            return !used && !end.isBefore(LocalDate.now());
        }
    }

    static class Card {
        String bank_id, bank_img, bank_num, bank_khname, name;
        transient String cardnum;
    }

    static class Rec {
        String add_money, old_money, miaoshu, createtime = now();

        Rec(String add, String after, String miaoshu) {
            add_money = add;
            old_money = after;
            this.miaoshu = miaoshu;
        }
    }

    static class Msg {
        String xiaoxi_id, title, content, createtime, touxiang;
        transient boolean read;
    }

    static class Purchase {
        String order_id, order_sn, dianchi_id, dianchi_xinghao, caigou_num, createtime, order_state, order_ztname;
        transient Account owner;
        transient boolean back;
    }

    static class Replace {
        String order_name, miaoshu, order_sn, createtime, dianchi_xinghao;
        transient String type;
        transient Account merchant;
    }
}
