// Replacement backend, its routes: every /Api path the app calls, each a handler working on State.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.KuailvServer.Refuse;
import stubserver.KuailvServer.Req;
import stubserver.KuailvServer.Route;
import stubserver.State.Account;
import stubserver.State.Battery;
import stubserver.State.Card;
import stubserver.State.Category;
import stubserver.State.Coupon;
import stubserver.State.Msg;
import stubserver.State.Order;
import stubserver.State.Pay;
import stubserver.State.Purchase;
import stubserver.State.Replace;

import static stubserver.State.STATUS;
import static stubserver.State.cents;
import static stubserver.State.now;
import static stubserver.State.yuan;

class Api {
    static final String NO_MONEY = "余额不足，请先充值";
    private final State s;

    private Api(State s) {
        this.s = s;
    }

    // ---- answers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", "0000", "msg", msg, "data", data);
    }

    static Map<String, Object> fail(String code, String msg) {
        return m("code", code, "msg", msg);
    }

    static void need(boolean cond, String msg) {
        if (!cond) throw new Refuse("0002", msg);
    }

    static int num(String v, int dflt) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static long amount(String v, String msg) {
        try {
            long c = cents(v);
            need(c > 0, msg);
            return c;
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Refuse("0002", msg);
        }
    }

    /** The requested page of a list, or null when it is empty. */
    static List<?> slice(Req q, List<?> all) {
        int page = Math.max(1, num(q.p("page"), 1)), size = Math.max(1, num(q.p("page_size"), 10));
        int from = (page - 1) * size;
        return from >= all.size() ? null : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> paged(Req q, List<?> all) {
        List<?> page = slice(q, all);
        return page == null ? fail("0001", num(q.p("page"), 1) <= 1 ? "暂无数据" : "没有更多了") : ok("获取成功", page);
    }

    static Map<String, Object> list(List<?> all, String empty) {
        return all.isEmpty() ? fail("0001", empty) : ok("获取成功", all);
    }

    // ---- state helpers ----

    String phone(Account a) {
        return a.merchant ? a.dianpu_dianhua : a.user_tel;
    }

    void checkCode(String tel, String lx, String code) {
        need(!code.isEmpty(), "请填写验证码");
        need(code.equals(s.smsCodes.get(tel + "|" + lx)), "验证码错误");
        s.smsCodes.remove(tel + "|" + lx);
    }

    String codeUrl(Account a) {
        return s.page("share") + "?code=" + a.user_code;
    }

    Map<String, Object> login(Account a) {
        String token = State.hex(32);
        s.tokens.put(token, a);
        return ok("登录成功", m("user_token", token, "user_id", a.id, "user_head", a.user_head, "user_nicheng", a.user_nicheng,
                "user_money", yuan(a.money), "user_xingyu", String.valueOf(a.xingyu), "user_code", a.user_code,
                "user_codeimg", s.qr(codeUrl(a)), "user_codeurl", codeUrl(a), "kefu_tel", s.kefu_tel));
    }

    Account newUser(String tel, String pwd) {
        Account a = new Account();
        a.user_tel = tel;
        a.user_pwd = pwd;
        s.init(a, false);
        s.users.add(a);
        return a;
    }

    List<Order> orders(Predicate<Order> which) {
        List<Order> l = new ArrayList<>();
        for (Order o : s.orders.values()) if (which.test(o)) l.add(o);
        Collections.reverse(l);
        return l;
    }

    /** The user's order with this id; a renewal's id (as xufei_sub answers it) leads back to its order. */
    Order own(Req q) {
        Pay renewal = s.pays.get(q.p("order_id"));
        Order o = s.orders.get(renewal != null && renewal.kind.equals("xufei") ? renewal.orderId : q.p("order_id"));
        need(o != null && o.user == q.a, "订单不存在");
        return o;
    }

    Order bySn(String sn) {
        for (Order o : s.orders.values()) if (o.sn.equals(sn)) return o;
        return null;
    }

    boolean inUse(String code) {
        for (Order o : s.orders.values()) {
            if (o.status == 2) for (String[] c : o.codes) if (c[1].equals(code)) return true;
        }
        return false;
    }

    static String name(Order o) {
        return o.battery.dainchi_title + "租赁";
    }

    static String codes(Order o) {
        StringBuilder b = new StringBuilder();
        for (String[] c : o.codes) b.append(b.length() == 0 ? "" : ",").append(c[1]);
        return b.toString();
    }

    static String couponName(Coupon c) {
        return c == null ? "未使用" : c.youhui_name;
    }

    Map<String, Object> orderItem(Order o) {
        return m("order_id", o.id, "order_name", name(o), "order_sn", o.sn, "createtime", o.createtime,
                "order_statusms", STATUS[o.status], "dianchi_xinghao", o.battery.dianchi_xinghao, "dianchi_bianhao", codes(o),
                "dianchi_yue", o.yue + "个月", "user_tel", o.user.user_tel);
    }

    Map<String, Object> depositItem(Order o) {
        return m("order_id", o.id, "order_name", name(o), "order_status", String.valueOf(o.status),
                "dianchi_xinghao", o.battery.dianchi_xinghao, "dianchi_yue", o.yue + "个月", "yajing_price", yuan(o.yajing),
                "createtime", o.createtime, "tixian_name", o.depositBack ? "已退回" : o.status == 3 ? "可退回" : "冻结中",
                "if_tixian", o.status == 3 && !o.depositBack ? "1" : "0");
    }

    Coupon coupon(Account a, String id, String type) {
        if (id.isEmpty()) return null;
        for (Coupon c : a.coupons) {
            if (c.youhui_id.equals(id) && c.youhui_type.equals(type) && c.usable()) return c;
        }
        throw new Refuse("0002", "该优惠券不可用");
    }

    int month(String yue) {
        int n = num(yue.replaceAll("\\D", ""), 0);
        need(s.months.contains(n), "请选择租赁期限");
        return n;
    }

    /** A rental order priced from the request (dianchi_id, yue, youhui_id, dikou_id), not stored yet. */
    Order quote(Req q) {
        Battery b = s.battery(q.p("dianchi_id"));
        need(b != null, "请选择电池");
        Order o = new Order();
        o.user = q.a;
        o.battery = b;
        o.yue = o.term = month(q.p("yue"));
        o.dayPrice = cents(b.day_price.get(String.valueOf(o.yue)));
        o.rent = o.dayPrice * 30 * o.yue;
        o.yajing = cents(b.yajing_price);
        o.fuwu = cents(b.fuwu_price);
        o.coupon = coupon(q.a, q.p("youhui_id"), "0");
        o.dikou = coupon(q.a, q.p("dikou_id"), "1");
        o.youhui = Math.min(o.rent, (o.coupon == null ? 0 : cents(o.coupon.youhui_price)) + (o.dikou == null ? 0 : cents(o.dikou.youhui_price)));
        o.total = o.yajing + o.rent + o.fuwu - o.youhui;
        return o;
    }

    Pay pay(String kind, Account a, long amount, Order o) {
        Pay p = new Pay();
        p.id = kind.equals("dianchi") ? o.id : s.next();
        p.sn = kind.equals("dianchi") ? o.sn : State.sn();
        p.kind = kind;
        p.user = a;
        p.amount = Math.max(0, amount);
        p.orderId = o == null ? null : o.id;
        return p;
    }

    /** Stores a payment; from the balance it is checked, debited and settled at once, otherwise it waits. */
    Map<String, Object> charge(Req q, Pay p, boolean balance, String what) {
        need(!balance || q.a.money >= p.amount, NO_MONEY);
        s.pays.put(p.id, p);
        if (!balance) return ok("下单成功，请支付", m("order_id", p.id));
        s.record(q.a, -p.amount, what);
        s.settle(p, "余额");
        return ok("支付成功", m("order_id", p.id));
    }

    Pay payOf(Req q, String kind) {
        Pay p = s.pays.get(q.p("order_id"));
        need(p != null && p.kind.equals(kind) && p.user == q.a, "订单不存在");
        need(!p.paid, "订单已支付");
        return p;
    }

    String upload(Req q) {
        String img = q.params.get("img");
        need(img != null && !img.isEmpty(), "请选择图片");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(img.replace("%2B", "+"));
        } catch (IllegalArgumentException e) {
            throw new Refuse("0002", "图片格式错误");
        }
        String name = "upload/" + State.hex(16) + (bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' ? ".png" : ".jpg");
        s.uploads.put(name, bytes);
        return name;
    }

    long price(String dianchiId) {
        return cents(s.battery(dianchiId).dianchi_price);
    }

    /** Value of the batteries a merchant holds: {in stock, in stock + out on its orders}. */
    long[] deposit(Account a) {
        long stock = 0, out = 0;
        for (Map.Entry<String, Integer> e : a.stock.entrySet()) stock += e.getValue() * price(e.getKey());
        for (Order o : s.orders.values()) {
            if (o.merchant == a && o.status == 2) out += o.codes.size() * cents(o.battery.dianchi_price);
        }
        return new long[]{stock, stock + out};
    }

    List<Map<String, Object>> groups(Account a, boolean showStock) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Category c : s.categories) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Category child : c.children) {
                for (Battery b : s.batteries) {
                    if (!b.cid.equals(child.cid)) continue;
                    int n = a.stock.getOrDefault(b.dianchi_id, 0);
                    items.add(m("dianchi_id", b.dianchi_id, "dianchi_xinghao", b.dianchi_xinghao + (showStock ? "（库存" + n + "）" : ""),
                            "dianchi_price", b.dianchi_price, "buy_num", 0));
                }
            }
            l.add(m("cid", c.cid, "class_title", c.class_title, "user_yajingzl", yuan(deposit(a)[1]), "dianchi_list", items));
        }
        return l;
    }

    /** "id-num,id-num" (or dianchi_id + caigou_num) as {battery id, count}, each checked. */
    List<String[]> items(Req q) {
        List<String[]> l = new ArrayList<>();
        String str = q.params.containsKey("dianchi_substr") ? q.p("dianchi_substr") : q.p("dianchi_id") + "-" + q.p("caigou_num");
        for (String it : str.split(",")) {
            String[] p = it.split("-");
            if (p.length != 2 || num(p[1], 0) <= 0) continue;
            need(s.battery(p[0]) != null, "电池不存在");
            l.add(p);
        }
        need(!l.isEmpty(), "请选择数量");
        return l;
    }

    Purchase purchase(Account a, String[] item, boolean back) {
        Purchase p = new Purchase();
        p.order_id = s.next();
        p.order_sn = State.sn();
        p.dianchi_id = item[0];
        p.dianchi_xinghao = s.battery(item[0]).dianchi_xinghao;
        p.caigou_num = String.valueOf(num(item[1], 0));
        p.createtime = now();
        p.order_state = back ? "2" : "1";
        p.order_ztname = back ? "已退还" : "待收货";
        p.owner = a;
        p.back = back;
        s.purchases.add(0, p);
        return p;
    }

    List<Purchase> purchases(Account a, boolean back) {
        List<Purchase> l = new ArrayList<>();
        for (Purchase p : s.purchases) if (p.owner == a && p.back == back) l.add(p);
        return l;
    }

    long income(Account a, LocalDate month) {
        long sum = 0;
        for (State.Rec r : a.moneyRecs) {
            long c = cents(r.add_money);
            if (c > 0 && r.createtime.startsWith(month.toString().substring(0, 7))) sum += c;
        }
        return sum;
    }

    // ---- routes ----

    static void register(Map<String, Route> r, State s) {
        new Api(s).routes(r);
    }

    private void routes(Map<String, Route> r) {
        // Pass: no token
        r.put("/Api/Pass/do_login", q -> {
            need(!q.p("user_tel").isEmpty(), "请填写手机号");
            need(!q.p("user_pwd").isEmpty(), "请填写密码");
            Account a = s.user(q.p("user_tel"));
            need(a != null, "该手机号未注册");
            need(q.p("user_pwd").equals(a.user_pwd), "密码错误");
            return login(a);
        });
        r.put("/Api/Pass/third_login", q -> {
            need(!q.p("openid").isEmpty() && !q.p("oauth").isEmpty(), "授权信息不完整");
            for (Account a : s.users) if (a.identities.contains(q.p("oauth") + ":" + q.p("openid"))) return login(a);
            return fail("1234", "请先绑定手机号");
        });
        r.put("/Api/Pass/third_loginbd", q -> {
            need(!q.p("openid").isEmpty() && !q.p("oauth").isEmpty(), "授权信息不完整");
            String tel = q.p("user_tel");
            need(tel.matches("1\\d{10}"), "请填写正确的手机号");
            checkCode(tel, "login", q.p("send_code"));
            Account a = s.user(tel);
            if (a == null) {
                a = newUser(tel, "");
                if (!q.p("nickname").isEmpty()) a.user_nicheng = q.p("nickname");
            }
            if (a.user_head.isEmpty()) a.user_head = q.p("head_pic");
            a.identities.add(q.p("oauth") + ":" + q.p("openid"));
            return login(a);
        });
        r.put("/Api/Pass/get_telcode", q -> {
            String tel = q.p("user_tel"), lx = q.p("code_lx");
            need(tel.matches("1\\d{10}"), "请填写正确的手机号");
            need(!lx.equals("reg") || s.user(tel) == null, "该手机号已注册");
            need(!lx.equals("back") || s.find(tel) != null, "该手机号未注册");
            need(Arrays.asList("reg", "back", "login").contains(lx), "验证码类型错误");
            String code = State.digits(6);
            s.smsCodes.put(tel + "|" + lx, code);
            // Unlike an SMS gateway, nothing reaches the phone: the six-digit code exists only in
            // smsCodes and this log line, so anyone testing registration, password reset or
            // third-party binding must read the code from the server log.
            s.server.log("SMS to " + tel + ": 您的验证码是 " + code + "，请勿泄露给他人。");
            return ok("验证码已发送", null);
        });
        r.put("/Api/Pass/do_reg", q -> {
            String tel = q.p("user_tel");
            need(tel.matches("1\\d{10}"), "请填写正确的手机号");
            need(s.user(tel) == null, "该手机号已注册");
            checkCode(tel, "reg", q.p("send_code"));
            need(q.p("user_pwd").length() >= 6, "密码不能少于6位");
            return login(newUser(tel, q.p("user_pwd")));
        });
        r.put("/Api/Pass/do_backpwd", q -> {
            Account a = s.user(q.p("user_tel"));
            need(a != null, "该手机号未注册");
            checkCode(a.user_tel, "back", q.p("send_code"));
            need(q.p("user_pwd").length() >= 6, "密码不能少于6位");
            a.user_pwd = q.p("user_pwd");
            return ok("密码已重置，请重新登录", null);
        });
        r.put("/Api/Pass/dp_login", q -> {
            need(!q.p("user_name").isEmpty(), "请填写手机号");
            Account a = null;
            for (Account m : s.merchants) if (q.p("user_name").equals(m.user_name)) a = m;
            need(a != null, "商家账号不存在");
            need(q.p("user_pwd").equals(a.user_pwd), "密码错误");
            String token = State.hex(32);
            s.tokens.put(token, a);
            return ok("登录成功", m("user_token", token, "dianpu_id", a.id, "user_money", yuan(a.money), "user_code", a.user_code,
                    "dianpu_name", a.dianpu_name, "dianpu_dianhua", a.dianpu_dianhua, "dianpu_dress", a.dianpu_dress,
                    "dianpu_lat", a.dianpu_lat, "dianpu_lng", a.dianpu_lng));
        });
        r.put("/Api/pass/version2", q -> ok("获取成功", s.version));

        // User: user token
        r.put("/Api/User/userinfo", q -> {
            Account a = q.a;
            boolean rz = !a.real_name.isEmpty();
            return ok("获取成功", m("user_id", a.id, "user_name", a.real_name, "user_head", a.user_head, "user_nicheng", a.user_nicheng,
                    "user_code", a.user_code, "user_codeimg", s.qr(codeUrl(a)), "user_codeurl", codeUrl(a), "user_money", yuan(a.money),
                    "user_xingyu", String.valueOf(a.xingyu), "card_zimg", a.card_zimg.isEmpty() ? "" : s.pub(a.card_zimg),
                    "card_fimg", a.card_fimg.isEmpty() ? "" : s.pub(a.card_fimg), "card_simg", a.card_simg.isEmpty() ? "" : s.pub(a.card_simg),
                    "province", a.province, "city", a.city, "area", a.area, "user_tel", a.user_tel,
                    "if_rengzheng", rz ? "1" : "0", "if_rzname", rz ? "认证通过" : "未认证", "share_title", s.share_title,
                    "share_info", s.share_info, "if_txpwd", a.txpwd.isEmpty() ? "0" : "1",
                    "if_new", orders(o -> o.user == a && o.status >= 1 && o.status <= 3).isEmpty() ? "1" : "0"));
        });
        r.put("/Api/User/ts_info", q -> {
            List<Map<String, Object>> info = new ArrayList<>();
            for (Order o : orders(o -> o.user == q.a && State.overdue(o) > 0)) {
                long days = State.overdue(o);
                info.add(m("order_id", o.id, "order_sn", o.sn, "dianchi_id", o.battery.dianchi_id, "dianchi_xinghao", o.battery.dianchi_xinghao,
                        "dianchi_yue", o.yue + "个月", "kai_time", o.kai_time, "end_time", o.end.toString(), "cha_day", String.valueOf(days),
                        "day_price", yuan(o.dayPrice), "chao_price", yuan(days * o.dayPrice), "use_price", yuan(o.rent + days * o.dayPrice)));
            }
            boolean unread = false;
            for (Msg m : q.a.msgs) unread |= !m.read;
            return ok("获取成功", m("is_xieyi", q.a.is_xieyi, "xieyi_title", s.xieyi_title, "xieyi_info", s.xieyi_info,
                    "is_read", unread ? 1 : 0, "if_orderyq", info.isEmpty() ? 1 : 0,
                    "tishi_info", info.isEmpty() ? "" : "您的电池租期已超期，请尽快交还或续租", "order_info", info));
        });
        Route logout = q -> {
            s.tokens.remove(q.p("token"));
            return ok("已退出登录", null);
        };
        r.put("/Api/User/login_out", logout);
        r.put("/Api/Dianpu/login_out", logout);
        r.put("/Api/User/youhui_list", q -> {
            for (Coupon c : q.a.coupons) c.leixing = c.used ? "已使用" : c.usable() ? "未使用" : "已过期";
            return list(q.a.coupons, "暂无优惠券");
        });
        r.put("/Api/User/youhui_uselist", q -> {
            List<Coupon> l = new ArrayList<>();
            for (Coupon c : q.a.coupons) {
                c.leixing = c.used ? "已使用" : c.usable() ? "未使用" : "已过期";
                if (c.usable() && c.youhui_type.equals(q.p("type"))) l.add(c);
            }
            return list(l, "暂无可用的优惠券");
        });
        r.put("/Api/User/order_list", q -> {
            String t = q.p("type");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Order o : orders(o -> o.user == q.a && (t.equals("0") || t.isEmpty() || t.equals(String.valueOf(o.status))))) l.add(orderItem(o));
            return paged(q, l);
        });
        r.put("/Api/User/order_xq", q -> {
            Order o = own(q);
            return ok("获取成功", m("order_id", o.id, "order_name", name(o), "order_sn", o.sn, "createtime", o.createtime,
                    "dianchi_xinghao", o.battery.dianchi_xinghao, "dianchi_bianhao", codes(o),
                    "end_time", o.end == null ? "安装后开始计算" : o.end.toString(), "yajing_price", yuan(o.yajing),
                    "dianchi_yue", o.yue + "个月", "total_amount", yuan(o.total), "use_price", yuan(o.rent),
                    "baoxian_state", "未投保", "baoxian_ordersn", "", "order_code", s.qr(o.sn), "fuwu_price", o.battery.huan_price,
                    "youhui_id", o.coupon == null ? "" : o.coupon.youhui_id, "youhui_name", couponName(o.coupon),
                    "youhui_price", yuan(o.youhui), "dikou_id", o.dikou == null ? "" : o.dikou.youhui_id, "dikou_name", couponName(o.dikou),
                    "huan_state", o.status == 2 && !o.huanPaid ? "1" : "0", "order_status", String.valueOf(o.status),
                    "order_statusms", STATUS[o.status]));
        });
        r.put("/Api/User/order_wxq", q -> {
            Order o = own(q);
            return ok("获取成功", m("order_id", o.id, "order_sn", o.sn, "order_name", name(o), "order_code", s.qr(o.sn),
                    "dianchi_xinghao", o.battery.dianchi_xinghao, "dianchi_yue", o.yue + "个月", "yajing_price", yuan(o.yajing),
                    "youhui_id", o.coupon == null ? "" : o.coupon.youhui_id, "youhui_name", couponName(o.coupon),
                    "dikou_id", o.dikou == null ? "" : o.dikou.youhui_id, "dikou_name", couponName(o.dikou)));
        });
        r.put("/Api/User/yueinfo", q -> ok("获取成功", m("user_money", yuan(q.a.money), "weburl", s.page("yue"))));
        r.put("/Api/User/money_jilu", q -> paged(q, q.a.moneyRecs));
        r.put("/Api/User/xinyu_jilu", q -> paged(q, q.a.xinyuRecs));
        Route txinfo = q -> q.a.cards.isEmpty() ? fail("0001", "请先添加银行卡")
                : ok("获取成功", m("user_money", yuan(q.a.money), "bank_list", q.a.cards));
        r.put("/Api/user/user_txinfo", txinfo);
        r.put("/Api/Dianpu/dianpu_txinfo", txinfo);
        Route tixian = q -> {
            Card card = null;
            for (Card c : q.a.cards) if (c.bank_id.equals(q.p("bank_id"))) card = c;
            need(card != null, "请选择银行卡");
            need(!q.a.txpwd.isEmpty(), "请先设置提现密码");
            need(q.a.txpwd.equals(q.p("tixian_pwd")), "提现密码错误");
            long amount = amount(q.p("tixian_price"), "请填写正确的提现金额");
            need(amount <= q.a.money, "余额不足");
            // The withdrawal only debits the balance and adds a record naming the card's bank and
            // last four digits. No transfer to the card is made, and the request is never later
            // approved, rejected or refunded.
            s.record(q.a, -amount, "提现到" + card.bank_khname + "（尾号" + card.cardnum.substring(card.cardnum.length() - 4) + "）");
            return ok("提现申请已提交，预计1-3个工作日到账", null);
        };
        r.put("/Api/User/user_tixian", tixian);
        r.put("/Api/Dianpu/dianpu_tixian", tixian);
        Route banks = q -> list(q.a.cards, "暂无银行卡");
        r.put("/Api/User/bank_list", banks);
        r.put("/Api/Dianpu/bank_list", banks);
        Route bankDel = q -> {
            need(q.a.cards.removeIf(c -> c.bank_id.equals(q.p("bank_id"))), "银行卡不存在");
            return ok("删除成功", null);
        };
        r.put("/Api/User/bank_del", bankDel);
        r.put("/Api/Dianpu/bank_del", bankDel);
        Route bankAdd = q -> {
            String num = q.p("cardnum").replace(" ", "");
            need(!num.isEmpty(), "请填写银行卡号");
            need(num.matches("\\d{12,19}"), "银行卡号格式不正确");
            need(!q.p("bank_khname").isEmpty(), "请填写开户银行");
            need(!q.p("name").isEmpty(), "请填写持卡人姓名");
            need(q.a.merchant || !q.a.real_name.isEmpty(), "请先完成实名认证");
            need(!q.a.merchant || q.a.cards.isEmpty(), "只能添加一张银行卡");
            Card c = new Card();
            c.bank_id = s.next();
            c.bank_img = s.pub("bank.png");
            c.bank_num = q.p("bank_khname") + " **** **** " + num.substring(num.length() - 4);
            c.bank_khname = q.p("bank_khname");
            c.name = q.p("name");
            c.cardnum = num;
            q.a.cards.add(c);
            return ok("添加成功", null);
        };
        r.put("/Api/User/bank_add", bankAdd);
        r.put("/Api/Dianpu/bank_add", bankAdd);
        r.put("/Api/User/yajing_list", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Order o : orders(o -> o.user == q.a && o.status >= 1 && o.status <= 3)) l.add(depositItem(o));
            return paged(q, l);
        });
        r.put("/Api/User/yajing_xq", q -> ok("获取成功", depositItem(own(q))));
        r.put("/Api/User/yajing_tui", q -> {
            Order o = own(q);
            need(o.status == 3 && !o.depositBack, "订单完成后才能退回押金");
            o.depositBack = true;
            s.record(q.a, o.yajing, "押金退回（订单" + o.sn + "）");
            return ok("押金已退回到余额", null);
        });
        r.put("/Api/User/update_userinfo", q -> {
            need(q.p("key").equals("user_nicheng"), "不支持修改该项");
            need(!q.p("value").isEmpty(), "昵称不能为空");
            q.a.user_nicheng = q.p("value");
            return ok("修改成功", null);
        });
        r.put("/Api/user/update_userhead", q -> {
            q.a.user_head = s.pub(upload(q));
            return ok("头像已更新", q.a.user_head);
        });
        r.put("/Api/user/upload_img", q -> {
            String name = upload(q);
            return ok("上传成功", m("baocun_img", name, "zhanshi_img", s.pub(name)));
        });
        r.put("/Api/user/user_rengzheng", q -> {
            need(q.a.real_name.isEmpty(), "您已通过实名认证");
            need(!q.p("name").isEmpty(), "请输入真实姓名");
            need(q.p("cardnum").matches("\\d{17}[\\dXx]|\\d{15}"), "身份证号格式不正确");
            need(!q.p("user_drss").isEmpty(), "请输入家庭地址");
            need(s.uploads.containsKey(q.p("card_zimg")), "请上传身份证正面");
            need(s.uploads.containsKey(q.p("card_fimg")), "请上传身份证反面");
            Account a = q.a;
            a.real_name = q.p("name");
            a.cardnum = q.p("cardnum");
            a.sex = q.p("sex");
            a.drss = q.p("user_drss");
            a.card_zimg = q.p("card_zimg");
            a.card_fimg = q.p("card_fimg");
            a.card_simg = q.p("card_simg");
            return ok("实名认证成功", null);
        });
        r.put("/Api/user/update_usertel", q -> {
            String tel = q.p("user_tel");
            need(tel.matches("1\\d{10}"), "请填写正确的手机号");
            need(s.user(tel) == null, "该手机号已注册");
            checkCode(tel, "reg", q.p("send_code"));
            q.a.user_tel = tel;
            return ok("手机号修改成功", null);
        });
        Route pwd = q -> {
            need(!q.p("user_opwd").isEmpty(), "请输入旧密码");
            need(q.p("user_opwd").equals(q.a.user_pwd), "旧密码错误");
            need(q.p("user_pwd").length() >= 6, "新密码不能少于6位");
            q.a.user_pwd = q.p("user_pwd");
            return ok("密码修改成功", null);
        };
        r.put("/Api/user/update_pwd", pwd);
        r.put("/Api/Dianpu/update_pwd", pwd);
        Route txpwd = q -> {
            need(q.p("user_tel").equals(phone(q.a)), "手机号与账号不符");
            checkCode(q.p("user_tel"), "back", q.p("send_code"));
            need(q.p("user_pwd").matches("\\d{6}"), "提现密码须为6位数字");
            q.a.txpwd = q.p("user_pwd");
            return ok("提现密码设置成功", null);
        };
        r.put("/Api/user/update_txpwd", txpwd);
        r.put("/Api/dianpu/update_txpwd", txpwd);
        Route faq = q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> f : s.faq) l.add(m("a_title", f.get("a_title"), "weburl", s.page(f.get("page"))));
            return ok("获取成功", l);
        };
        r.put("/Api/User/wenti_list", faq);
        r.put("/Api/Dianpu/wenti_list", faq);
        Route msgs = q -> {
            Map<String, Object> answer = paged(q, q.a.msgs);
            if (answer.get("data") != null) for (Object m : (List<?>) answer.get("data")) ((Msg) m).read = true;
            return answer;
        };
        r.put("/Api/User/my_xiaoxi", msgs);
        r.put("/Api/Dianpu/my_xiaoxi", msgs);
        Route msgDel = q -> {
            need(q.a.msgs.removeIf(m -> m.xiaoxi_id.equals(q.p("xiaoxi_id"))), "消息不存在");
            return ok("删除成功", null);
        };
        r.put("/Api/User/del_xiaoxi", msgDel);
        r.put("/Api/Dianpu/del_xiaoxi", msgDel);
        r.put("/Api/user/order_quxiao", q -> {
            Order o = own(q);
            need(o.status <= 1, "该订单" + STATUS[o.status] + "，不能取消");
            if (o.status == 1) {
                s.record(q.a, o.total, "取消订单退款（订单" + o.sn + "）");
                if (o.coupon != null) o.coupon.used = false;
                if (o.dikou != null) o.dikou.used = false;
            }
            o.status = 4;
            return ok("订单已取消", null);
        });
        r.put("/Api/user/dianchi_baodiu", q -> ok("请联系客服处理电池丢失", s.service));

        // dianchi: user token
        r.put("/Api/dianchi/index", q -> {
            double lat, lng;
            try {
                lat = Double.parseDouble(q.p("lat"));
                lng = Double.parseDouble(q.p("lng"));
            } catch (NumberFormatException e) {
                throw new Refuse("0002", "定位失败，请稍后重试");
            }
            List<Object[]> near = new ArrayList<>();
            for (Account m : s.merchants) {
                double d = distance(lat, lng, Double.parseDouble(m.dianpu_lat), Double.parseDouble(m.dianpu_lng));
                if (d <= 20) near.add(new Object[]{d, m});
            }
            near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            List<Map<String, Object>> stations = new ArrayList<>();
            for (Object[] n : near) {
                Account m = (Account) n[1];
                stations.add(m("dianpu_id", m.id, "dianpu_name", m.dianpu_name, "dianpu_dress", m.dianpu_dress,
                        "dianpu_dianhua", m.dianpu_dianhua, "dianpu_lat", m.dianpu_lat, "dianpu_lng", m.dianpu_lng,
                        "juli", String.format("%.1fkm", (Double) n[0])));
            }
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Category c : s.categories) cats.add(m("cid", c.cid, "class_title", c.class_title));
            return ok("获取成功", m("dianpu_list", stations, "cate_list", cats, "is_tanceng", s.is_tanceng,
                    "tanceng_adlist", s.pub(s.tanceng_img)));
        });
        r.put("/Api/dianchi/cate_list", q -> {
            Category cat = null;
            for (Category c : s.categories) if (c.cid.equals(q.p("bid"))) cat = c;
            need(cat != null, "请选择电池分类");
            List<Map<String, Object>> cats = new ArrayList<>(), months = new ArrayList<>();
            for (Category c : cat.children) cats.add(m("cid", c.cid, "class_title", c.class_title));
            for (int n : s.months) months.add(m("value", n + "个月"));
            return ok("获取成功", m("cate_list", cats, "yue_list", months));
        });
        r.put("/Api/dianchi/dainchi_list", q -> {
            String yue = String.valueOf(month(q.p("yue")));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Battery b : s.batteries) {
                if (b.cid.equals(q.p("cid"))) {
                    l.add(m("dianchi_id", b.dianchi_id, "dainchi_title", b.dainchi_title, "dianchi_xinghao", b.dianchi_xinghao,
                            "day_price", b.day_price.get(yue), "yajing_price", b.yajing_price));
                }
            }
            return ok("获取成功", l);
        });
        r.put("/Api/dianchi/order_qrinfo", q -> {
            Order o = quote(q);
            return ok("获取成功", m("dianchi_xinghao", o.battery.dianchi_xinghao, "zuling_yue", o.yue + "个月",
                    "yajing_price", yuan(o.yajing), "user_price", yuan(o.rent), "fuwu_price", yuan(o.fuwu),
                    "youhui_price", yuan(o.youhui), "all_price", yuan(o.total), "fuwu_weburl", s.page("fuwu")));
        });
        r.put("/Api/dianchi/xufei_qrinfo", q -> {
            Order o = own(q);
            need(o.status == 1 || o.status == 2, "该订单" + STATUS[o.status] + "，不能续费");
            Coupon c = coupon(q.a, q.p("youhui_id"), "0");
            long rent = o.dayPrice * 30 * o.term, off = Math.min(rent, c == null ? 0 : cents(c.youhui_price));
            return ok("获取成功", m("order_name", name(o), "zuling_yue", o.term + "个月", "dianchi_xinghao", o.battery.dianchi_xinghao,
                    "user_price", yuan(rent), "youhui_price", yuan(off), "all_price", yuan(rent - off), "fuwu_weburl", s.page("fuwu")));
        });
        r.put("/Api/dianchi/old_dkguize", q -> ok("获取成功", m("user_nicheng", q.a.user_nicheng, "user_tel", q.a.user_tel,
                "dikou_guize", s.dikou_guize)));
        r.put("/Api/dianchi/old_lingqu", q -> {
            need(!q.a.gotDikou, "您已领取过租金抵用券");
            q.a.gotDikou = true;
            q.a.coupons.add(new Coupon(s.next(), "1", "以旧换新租金抵用券", s.dikou_price, 90));
            return ok("租金抵用券已发放到卡券中", null);
        });

        // Orderu (submit) and orderu (pay): user token
        r.put("/Api/Orderu/dianchi_sub", q -> {
            Order o = quote(q);
            boolean balance = q.p("pay_type").equals("1");
            need(!balance || q.a.money >= o.total, NO_MONEY);
            o.id = s.next();
            o.sn = State.sn();
            o.createtime = now();
            o.total = Math.max(0, o.total);
            s.orders.put(o.id, o);
            return charge(q, pay("dianchi", q.a, o.total, o), balance, "租赁电池（订单" + o.sn + "）");
        });
        r.put("/Api/Orderu/xufei_sub", q -> {
            Order o = own(q);
            need(o.status == 1 || o.status == 2, "该订单" + STATUS[o.status] + "，不能续费");
            Coupon c = coupon(q.a, q.p("youhui_id"), "0");
            long rent = o.dayPrice * 30 * o.term;
            Pay p = pay("xufei", q.a, rent - (c == null ? 0 : cents(c.youhui_price)), o);
            p.yue = o.term;
            p.coupon = c;
            return charge(q, p, q.p("pay_type").equals("1"), "续租" + o.term + "个月（订单" + o.sn + "）");
        });
        r.put("/Api/Orderu/chongzhi_sub", q -> charge(q, pay("chongzhi", q.a, amount(q.p("buy_price"), "请填写正确的充值金额"), null),
                false, "充值"));
        r.put("/Api/Orderu/ghinfo_sub", q -> {
            Order o = own(q);
            need(o.status == 2, "订单不在使用中");
            need(!o.huanPaid, "换电费用已支付，请到门店换电");
            return charge(q, pay("ghinfo", q.a, cents(o.battery.huan_price), o), q.p("pay_type").equals("1"), "换电费用（订单" + o.sn + "）");
        });
        r.put("/Api/Orderu/znjinfo_sub", q -> {
            Order o = own(q);
            long days = State.overdue(o);
            need(days > 0, "该订单未超期");
            return charge(q, pay("znjinfo", q.a, days * o.dayPrice, o), q.p("pay_type").equals("1"), "超期费用（订单" + o.sn + "）");
        });
        for (String kind : new String[]{"dianchi", "xufei", "chongzhi", "ghinfo", "znjinfo"}) {
            r.put("/Api/orderu/" + kind + "_zfbpay", q -> {
                Pay p = payOf(q, kind);
                s.server.log("ALIPAY order " + p.sn + " " + yuan(p.amount));
                // Alipay verifies an app-pay order string against an RSA2 signature made with the
                // merchant's private key over the other parameters. Here sign is random hex and
                // nothing is signed, so the Alipay SDK on the device cannot complete a real
                // payment with this string.
                return ok("获取成功", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + enc("{\"out_trade_no\":\"" + p.sn + "\",\"total_amount\":\"" + yuan(p.amount) + "\",\"subject\":\"快驴换电\"}")
                        + "&sign_type=RSA2&timestamp=" + enc(now()) + "&sign=" + State.hex(64));
            });
            r.put("/Api/orderu/" + kind + "_wxpay", q -> {
                Pay p = payOf(q, kind);
                s.server.log("WXPAY order " + p.sn + " " + yuan(p.amount));
                // A WeChat Pay app payment needs a prepayid issued by WeChat Pay's order API and a
                // sign computed over these fields with the merchant key. Here prepayid, noncestr
                // and sign are random hex, so the WeChat SDK cannot finish a real payment, and the
                // Pay stays unpaid unless it is settled some other way.
                return ok("获取成功", m("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + State.hex(28),
                        "noncestr", State.hex(32), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "package", "Sign=WXPay", "sign", State.hex(32).toUpperCase()));
            });
        }

        // Dianpu: merchant token
        r.put("/Api/Dianpu/dianinfo", q -> {
            Account a = q.a;
            long[] dep = deposit(a);
            return ok("获取成功", m("user_token", q.p("token"), "dianpu_id", a.id, "user_money", yuan(a.money), "user_code", a.user_code,
                    "dianpu_name", a.dianpu_name, "dianpu_lxname", a.dianpu_lxname, "dianpu_dianhua", a.dianpu_dianhua,
                    "dianpu_dress", a.dianpu_dress, "dianpu_lat", a.dianpu_lat, "dianpu_lng", a.dianpu_lng,
                    "dianpu_logo", s.pub("logo.png"), "user_zyajing", yuan(dep[1]), "user_yajing", yuan(dep[0]),
                    "if_txpwd", a.txpwd.isEmpty() ? "0" : "1"));
        });
        r.put("/Api/Dianpu/tx_info", q -> {
            boolean unread = false;
            for (Msg m : q.a.msgs) unread |= !m.read;
            int pending = 0;
            for (Purchase p : purchases(q.a, false)) if (p.order_state.equals("1")) pending++;
            return ok("获取成功", m("if_read", unread ? "1" : "0", "if_tishi", pending > 0 ? "2" : "0", "tishi_maxinfo", "",
                    "tishi_mininfo", pending > 0 ? "您有" + pending + "笔采购订单待确认收货" : ""));
        });
        r.put("/Api/Dianpu/order_smxq", q -> {
            Order o = bySn(q.p("order_code"));
            need(o != null, "订单不存在");
            need(o.status == 1, "该订单" + STATUS[o.status]);
            return ok("获取成功", m("order_id", o.id, "order_sn", o.sn, "dianchi_xinghao", o.battery.dianchi_xinghao,
                    "if_oldnew", o.dikou == null ? "0" : "1", "ts_oldnew", o.dikou == null ? "" : "该订单为以旧换新订单，请回收用户的旧电瓶"));
        });
        r.put("/Api/Dianpu/order_bangding", q -> {
            Order o = s.orders.get(q.p("order_id"));
            need(o != null, "订单不存在");
            need(o.status == 1, "该订单" + STATUS[o.status]);
            List<String> codes = new ArrayList<>();
            for (String c : q.p("bianhao_codes").split(",")) if (!c.trim().isEmpty()) codes.add(c.trim());
            need(!codes.isEmpty(), "请添加电池编号");
            for (String c : codes) need(!inUse(c) && codes.indexOf(c) == codes.lastIndexOf(c), "电池" + c + "已在使用中");
            String id = o.battery.dianchi_id;
            need(q.a.stock.getOrDefault(id, 0) >= codes.size(), "库存不足，请先采购" + o.battery.dianchi_xinghao);
            q.a.stock.put(id, q.a.stock.get(id) - codes.size());
            for (String c : codes) o.codes.add(new String[]{s.next(), c});
            o.status = 2;
            o.merchant = q.a;
            o.kai_time = now();
            o.end = LocalDate.now().plusMonths(o.yue);
            s.message(o.user, "电池已安装", "订单" + o.sn + "已由" + q.a.dianpu_name + "安装电池，租期至" + o.end + "。");
            return ok("绑定成功", null);
        });
        r.put("/Api/Dianpu/order_end", q -> {
            Order o = bySn(q.p("order_code"));
            need(o != null, "订单不存在");
            need(o.status == 2, "该订单" + STATUS[o.status]);
            need(State.overdue(o) == 0, "该订单已超期，请用户先支付超期费用");
            o.status = 3;
            q.a.stock.merge(o.battery.dianchi_id, o.codes.size(), Integer::sum);
            s.message(o.user, "订单已完成", "订单" + o.sn + "的电池已归还，押金可在我的押金中申请退回。");
            return ok("订单已结束", null);
        });
        r.put("/Api/Dianpu/order_list", q -> {
            String k = q.p("ktime"), e = q.p("etime"), t = q.p("type");
            List<Order> all = orders(o -> o.merchant == q.a && (k.isEmpty() || o.kai_time.compareTo(k) >= 0)
                    && (e.isEmpty() || o.kai_time.substring(0, 10).compareTo(e) <= 0));
            List<Map<String, Object>> l = new ArrayList<>();
            int use = 0, end = 0;
            for (Order o : all) {
                if (o.status == 2) use++;
                if (o.status == 3) end++;
                if (t.equals("0") || t.isEmpty() || t.equals(String.valueOf(o.status))) l.add(orderItem(o));
            }
            List<?> page = slice(q, l);
            return page == null ? fail("0001", num(q.p("page"), 1) <= 1 ? "暂无数据" : "没有更多了")
                    : ok("获取成功", m("all_num", String.valueOf(all.size()), "use_num", String.valueOf(use), "end_num", String.valueOf(end),
                    "order_list", page));
        });
        r.put("/Api/Dianpu/order_huanlist", q -> {
            List<Replace> l = new ArrayList<>();
            for (Replace x : s.replaces) if (x.merchant == q.a && x.type.equals(q.p("type"))) l.add(x);
            return paged(q, l);
        });
        r.put("/Api/Dianpu/order_sminfo", q -> {
            Order found = bySn(q.p("order_code"));
            for (Order o : s.orders.values()) {
                for (String[] c : o.codes) if (o.status == 2 && c[1].equals(q.p("order_code"))) found = o;
            }
            need(found != null && found.status == 2, "未找到使用中的订单");
            List<Map<String, Object>> l = new ArrayList<>();
            for (String[] c : found.codes) {
                l.add(m("order_id", found.id, "bianhao_id", c[0], "dianchi_bianhao", c[1], "dianchi_xinghao", found.battery.dianchi_xinghao));
            }
            return ok("获取成功", l);
        });
        r.put("/Api/Dianpu/order_huan", q -> {
            Order o = s.orders.get(q.p("order_id"));
            need(o != null && o.status == 2, "订单不在使用中");
            boolean fault = q.p("type").equals("1");
            need(fault || o.huanPaid, "用户尚未支付换电费用");
            String[] ids = q.p("bianhao_ids").split(","), codes = q.p("bianhao_codes").split(",");
            need(ids.length == codes.length, "电池编号有误");
            List<String[]> change = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                String[] old = null;
                for (String[] c : o.codes) if (c[0].equals(ids[i])) old = c;
                need(old != null, "电池编号有误");
                if (old[1].equals(codes[i].trim())) continue;
                need(!inUse(codes[i].trim()), "电池" + codes[i].trim() + "已在使用中");
                change.add(new String[]{old[0], old[1], codes[i].trim()});
            }
            need(!change.isEmpty(), "请扫描新的电池编号");
            String id = o.battery.dianchi_id;
            need(!fault || q.a.stock.getOrDefault(id, 0) >= change.size(), "库存不足，请先采购" + o.battery.dianchi_xinghao);
            if (fault) q.a.stock.put(id, q.a.stock.get(id) - change.size());
            for (String[] ch : change) {
                for (String[] c : o.codes) if (c[0].equals(ch[0])) c[1] = ch[2];
                Replace x = new Replace();
                x.order_name = name(o);
                x.miaoshu = (fault ? "故障更换：" : "正常更换：") + ch[1] + " → " + ch[2];
                x.order_sn = o.sn;
                x.createtime = now();
                x.dianchi_xinghao = o.battery.dianchi_xinghao;
                x.type = fault ? "1" : "0";
                x.merchant = q.a;
                s.replaces.add(0, x);
            }
            o.huanPaid = false;
            s.message(o.user, "电池已更换", "订单" + o.sn + "已更换" + change.size() + "块电池。");
            return ok("更换成功", null);
        });
        r.put("/Api/Dianpu/caigou_list", q -> ok("获取成功", groups(q.a, false)));
        r.put("/Api/Dianpu/caigou_sub", q -> {
            for (String[] it : items(q)) purchase(q.a, it, false);
            return ok("采购订单已提交，请收货后确认", null);
        });
        r.put("/Api/Dianpu/order_cglist", q -> paged(q, purchases(q.a, false)));
        r.put("/Api/Dianpu/order_cgshure", q -> {
            Purchase p = null;
            for (Purchase x : purchases(q.a, false)) if (x.order_id.equals(q.p("order_id"))) p = x;
            need(p != null, "订单不存在");
            need(p.order_state.equals("1"), "该订单已收货");
            p.order_state = "2";
            p.order_ztname = "已收货";
            q.a.stock.merge(p.dianchi_id, num(p.caigou_num, 0), Integer::sum);
            return ok("已确认收货", null);
        });
        r.put("/Api/Dianpu/tuihuan_list", q -> ok("获取成功", groups(q.a, true)));
        r.put("/Api/Dianpu/tuihuan_sub", q -> {
            List<String[]> items = items(q);
            Map<String, Integer> want = new LinkedHashMap<>();
            for (String[] it : items) want.merge(it[0], num(it[1], 0), Integer::sum);
            for (Map.Entry<String, Integer> e : want.entrySet()) {
                need(q.a.stock.getOrDefault(e.getKey(), 0) >= e.getValue(), s.battery(e.getKey()).dianchi_xinghao + "库存不足");
            }
            for (String[] it : items) {
                q.a.stock.merge(it[0], -num(it[1], 0), Integer::sum);
                purchase(q.a, it, true);
            }
            return ok("退还成功", null);
        });
        r.put("/Api/Dianpu/order_thlist", q -> paged(q, purchases(q.a, true)));
        r.put("/Api/Dianpu/money_jilu", q -> {
            List<?> page = slice(q, q.a.moneyRecs);
            if (page == null && num(q.p("page"), 1) > 1) return fail("0001", "没有更多了");
            return ok("获取成功", m("user_money", yuan(q.a.money), "now_money", yuan(income(q.a, LocalDate.now())),
                    "prev_money", yuan(income(q.a, LocalDate.now().minusMonths(1))), "weburl", s.page("tixian"),
                    "jilu_list", page == null ? new ArrayList<>() : page));
        });
    }

    static String enc(String v) {
        try {
            return URLEncoder.encode(v, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
