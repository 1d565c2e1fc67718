// Stand-in for the app's backend server (which can't be had here): serves under its base URL the paths the screens call, computing each reply from the request and its own state.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server on 127.0.0.1 at a free port. Replies are the JSON the screens parse with Gson;
 * an error is {"code":0,"msg":"…"}, which the app's RxJavaManager reports through error(msg).
 * State: SMS codes per mobile, users and tokens made at login, sign-in days, account figures.
 */
public class StandInServer {
    static final int PAGE_SIZE = 4;
    private static final Gson GSON = new Gson();

    interface Route {
        Object reply(Map<String, String> p);
    }

    /** A user made at the first login of a mobile. */
    static class User {
        int id, level = 1, notices = 1, days;
        String phone, token, travelstatus = "0", sessionkey = "";
        double balance, upmoney, totalbalance, dbalance, totalupmoney;
        LocalDate lastSign;
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject catalogue;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1001;

    private StandInServer() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("catalogue.json");
        if (in == null) throw new IllegalStateException("catalogue.json not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalogue = GSON.fromJson(r, JsonObject.class);
        }
        addRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server and points the app's base URL (system property app.base.url) at it. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            System.setProperty("app.base.url", s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The requests served so far, each as "path {params}". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Sets a user's level and travel card status (what buying a VIP or travel card would do). */
    public synchronized void setUser(String mobile, int level, String travelstatus) {
        User u = userOf(mobile);
        u.level = level;
        u.travelstatus = travelstatus;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("stand-in backend at " + start().baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    private void addRoutes() {
        routes.put("app/login/send", this::send);
        routes.put("app/login/quick_login", this::quickLogin);
        routes.put("app/main/show", p -> withUser(p, (u, q) -> ok("200", userJson(u))));
        routes.put("app/main/updatetborder", p -> withUser(p, this::updateOrders));
        routes.put("app/main/hk_account_money", p -> withUser(p, this::account));
        routes.put("app/push/is_haveing", p -> withUser(p, (u, q) -> ok("200", String.valueOf(u.notices))));
        routes.put("app/index/sine", p -> withUser(p, this::sign));
        routes.put("app/spendmoney/category", p -> ok(200, catalogue.get("home_types")));
        routes.put("app/newone/di_bu_gun_dong", p -> ok(200, obj("type", 1, "data", catalogue.get("notices"))));
        routes.put("app/index/category", p -> ok("200", catalogue.get("home_grid")));
        routes.put("app/index/hkbanner", p -> obj("code", 200, "msg", "成功", "data", banners(1, 3)));
        routes.put("app/index/allapi", p -> ok("200", obj("bomb", catalogue.get("bomb"), "two", catalogue.get("two"),
                "dijia", catalogue.get("dijia"), "haowu", catalogue.get("haowu"))));
        routes.put("app/index/lastcoupons", this::lastCoupons);
        routes.put("app/index/haodanku_goods", p -> goodsPage(goods(p.get("type"), null, null), p.get("sort"), p, 200));
        // today's picks: best sellers first
        routes.put("app/index/day_price", p -> goodsPage(goods(null, null, null), "4", p, "200"));
        // keyword search: all goods for no keyword, any goods type for none or "0"
        routes.put("app/spendmoney/all_search", p -> goodsPage(goods(null, p.get("keyword"), p.get("goods_type")), p.get("sort"), p, 200));
        // the recommend list, also the url of the home grid's "9块9" and of home banner type 2
        routes.put("app/spendmoney/hdkcategoods/leixing/3/go/1", p -> goodsPage(goods(null, null, null), p.get("sort"), p, 200));
        routes.put("app/index/classthird", p -> ok("200", catalogue.get("tab_cates")));
        routes.put("app/index/secondclass", p -> ok("200", obj("data", where("cate_entries", "catid", p.get("id")))));
        routes.put("app/index/new_boutiques", p -> ok("200", catalogue.get("boutiques")));
        routes.put("app/index/centerad", p -> ok("200", banners(6, 7)));
        routes.put("app/index/recommend", p -> ok("200", catalogue.get("recommend")));
        routes.put("app/article/lists", p -> page(where("articles", "catid", p.get("catid")), p, "200"));
        routes.put("app/newtravel/sceniclist", this::scenicList);
        routes.put("app/newtravel/scenicinfo", this::scenicInfo);
        routes.put("app/newtravel/discount_scenic_info", this::lowScenicInfo);
        routes.put("app/travel/text", p -> ok("200", obj("travel", catalogue.get("travel_hint"))));
    }

    /** Parameters come from the query string and from a form (or JSON) body; paths match in any letter case. */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
        Route route = routes.get(path);
        int status = 200;
        Object reply;
        try {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (!body.startsWith("--")) {
                parseForm(body, p);
            }
            if (route == null) {
                status = 404;
                reply = err("没有这个接口: " + path);
            } else {
                synchronized (this) {
                    requests.add(path + " " + p);
                    reply = route.reply(p);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = err("服务器错误: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim());
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A success reply; code is "200" or 200 as the bean the screen parses declares it. */
    static JsonObject ok(Object code, Object result) {
        return obj("code", code, "msg", "成功", "result", result);
    }

    static JsonObject err(String msg) {
        return obj("code", 0, "msg", msg);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    /** Catalogue entries whose field equals value. */
    private List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(key)) if (str(o, field).equals(value == null ? "" : value)) l.add(o);
        return l;
    }

    private JsonArray banners(int fromType, int toType) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list("banners")) {
            int t = b.get("type").getAsInt();
            if (t >= fromType && t <= toType) a.add(b);
        }
        return a;
    }

    /** One page of the list; "page" / "min_id" name the page to ask for next (the same when empty). */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p, Object code) {
        int page = Math.max(1, toInt(String.valueOf(p.get("page")), 1));
        List<JsonObject> sub = all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
        int next = sub.isEmpty() ? page : page + 1;
        JsonObject r = ok(code, sub);
        r.addProperty("page", next);
        r.addProperty("min_id", next);
        return r;
    }

    // ---------------------------------------------------------------- goods

    /** Goods of a category (one of its cats), with a keyword in the title, of a goods type; null, "" or "0" = any. */
    private List<JsonObject> goods(String cat, String keyword, String goodsType) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : list("goods")) {
            if ((any(cat) || g.getAsJsonArray("cats").contains(new JsonPrimitive(cat)))
                    && (any(keyword) || str(g, "title").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)))
                    && (any(goodsType) || goodsType.equals(str(g, "goods_type")))) l.add(g);
        }
        return l;
    }

    private static boolean any(String s) {
        return s == null || s.isEmpty() || s.equals("0");
    }

    /** Sort codes: "0" catalogue order, "1"/"2" price up/down, "3"/"4" sales up/down. */
    private static List<JsonObject> sorted(List<JsonObject> l, String sort) {
        String key = "1".equals(sort) || "2".equals(sort) ? "price" : "3".equals(sort) || "4".equals(sort) ? "sales" : null;
        if (key != null) {
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> g.get(key).getAsDouble());
            Collections.sort(l, "2".equals(sort) || "4".equals(sort) ? c.reversed() : c);
        }
        return l;
    }

    /** A goods entry under every key name the goods beans read (home list: item*; the others: num_iid, pict_url, ...). */
    private static JsonObject goodsJson(JsonObject g) {
        String id = str(g, "item_id"), title = str(g, "title"), pic = "https://img.example/g" + id + ".jpg";
        JsonElement price = g.get("price"), sales = g.get("sales"), coupon = g.get("coupon"), rebate = g.get("rebate");
        JsonArray pics = new JsonArray();
        pics.add(pic);
        pics.add("https://img.example/g" + id + "b.jpg");
        return obj("itemid", id, "num_iid", id, "goods_type", g.get("goods_type"), "itemtitle", title, "title", title,
                "itemshorttitle", title, "d_title", title, "itempic", pic, "pict_url", pic, "pictures", pics,
                "org_price", g.get("org_price"), "itemendprice", price, "coupon_price", price, "itemsale", sales,
                "month_sales", sales, "couponmoney", coupon, "coupon_money", coupon, "tkmoney", rebate, "fanli_money", rebate);
    }

    private JsonObject goodsPage(List<JsonObject> l, String sort, Map<String, String> p, Object code) {
        JsonObject r = page(sorted(l, sort), p, code);
        JsonArray a = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("result")) a.add(goodsJson(e.getAsJsonObject()));
        r.add("result", a);
        return r;
    }

    /** The home list: {"result":{"page":next,"products":[…]}}. */
    private Object lastCoupons(Map<String, String> p) {
        JsonObject r = goodsPage(goods(null, null, null), "0", p, "200");
        r.add("result", obj("page", r.remove("page"), "products", r.get("result")));
        r.remove("min_id");
        return r;
    }

    // ---------------------------------------------------------------- users

    private synchronized User userOf(String mobile) {
        User u = users.get(mobile);
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.phone = mobile;
            users.put(mobile, u);
        }
        return u;
    }

    private interface UserRoute {
        Object reply(User u, Map<String, String> p);
    }

    private Object withUser(Map<String, String> p, UserRoute r) {
        User u = tokens.get(String.valueOf(p.get("token")));
        return u == null ? err("请先登录") : r.reply(u, p);
    }

    private static JsonObject userJson(User u) {
        return obj("id", u.id, "token", u.token, "phone", u.phone, "level", u.level, "travelstatus", u.travelstatus,
                "nick_name", "", "name", "", "avatar", "", "ali_account", "", "grade_name", u.level == 1 ? "普通会员" : "VIP会员");
    }

    private Object send(Map<String, String> p) {
        String mobile = String.valueOf(p.get("mobile"));
        if (!mobile.matches("1\\d{10}")) return err("手机号不合法");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stand-in backend] SMS code for " + mobile + ": " + code);
        return obj("code", "200", "msg", "发送成功");
    }

    private Object quickLogin(Map<String, String> p) {
        String mobile = String.valueOf(p.get("mobile")), code = p.get("code");
        if (code == null || code.isEmpty() || !code.equals(codes.get(mobile))) return err("验证码错误");
        User u = userOf(mobile);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return ok("200", userJson(u));
    }

    /** Takes the Taobao session key for the user's orders. */
    private Object updateOrders(User u, Map<String, String> p) {
        String key = p.get("sessionkey");
        if (key == null || key.isEmpty()) return err("请先授权淘宝");
        u.sessionkey = key;
        return obj("code", 200, "msg", "订单已更新");
    }

    private Object account(User u, Map<String, String> p) {
        return ok("200", obj("balance", money(u.balance), "upmoney", money(u.upmoney), "totalbalance", money(u.totalbalance),
                "dbalance", money(u.dbalance), "totalupmoney", money(u.totalupmoney)));
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The first sign-in of a day counts the day (a run of days) and pays that day's reward into the balance. */
    private Object sign(User u, Map<String, String> p) {
        LocalDate today = LocalDate.now();
        JsonArray rewards = catalogue.getAsJsonArray("sign_rewards");
        boolean again = today.equals(u.lastSign);
        if (!again) {
            u.days = today.minusDays(1).equals(u.lastSign) ? u.days + 1 : 1;
            u.lastSign = today;
            double reward = Double.parseDouble(rewards.get((u.days - 1) % rewards.size()).getAsString());
            u.balance += reward;
            u.totalbalance += reward;
        }
        JsonArray list = new JsonArray();
        for (JsonElement r : rewards) list.add(obj("nmoney", r.getAsString()));
        return obj("code", again ? "201" : "200", "msg", again ? "今日已签到" : "签到成功", "result", obj("day", u.days, "reward", list));
    }

    // ---------------------------------------------------------------- scenic spots

    private JsonObject spot(String field, String value) {
        List<JsonObject> l = where("scenic", field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private Object scenicList(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : list("scenic")) {
            l.add(obj("scenic_id", s.get("scenic_id"), "sid", s.get("sid"), "name", s.get("name"), "sceinc_type", s.get("sceinc_type"),
                    "address", s.get("address"), "img", s.getAsJsonArray("imgs").get(0)));
        }
        return page(l, p, "200");
    }

    private Object scenicInfo(Map<String, String> p) {
        JsonObject s = spot("scenic_id", p.get("id"));
        if (s == null) return err("景区不存在");
        StringBuilder imgs = new StringBuilder();
        for (JsonElement e : s.getAsJsonArray("imgs")) imgs.append(imgs.length() == 0 ? "" : ",").append(e.getAsString());
        return ok("200", obj("scenic_id", s.get("scenic_id"), "name", s.get("name"), "tel", s.get("tel"), "address", s.get("address"),
                "lat", s.get("lat"), "lng", s.get("lng"), "imgs", imgs.toString(), "ticketList", s.get("tickets"),
                "remark", s.get("remark"), "notes", s.get("notes"), "introduction", s.get("introduction")));
    }

    private Object lowScenicInfo(Map<String, String> p) {
        JsonObject s = spot("sid", p.get("id"));
        if (s == null || s.get("low_price").getAsInt() != 1) return err("景区不存在");
        JsonObject info = obj("scenic_id", s.get("scenic_id"), "sid", s.get("sid"), "name", s.get("name"), "tel", s.get("tel"),
                "address", s.get("address"), "lat", s.get("lat"), "lng", s.get("lng"), "imgs", s.get("imgs"),
                "remark", s.get("remark"), "introduction", s.get("introduction"));
        return ok("200", obj("scenicInfo", info, "vipPriceInfo", s.get("tickets"), "vipInfo", obj("sv_note", s.get("sv_note"))));
    }
}
