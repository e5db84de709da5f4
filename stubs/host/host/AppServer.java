// Stand-in for the app's own backend at AppConfig.URL (not in this repository): answers every path
// the app calls with {"code", "message", "data"}, keeps users, balances, ad sessions and logs in
// memory, and computes each answer from the request. Binds 127.0.0.1 on a port chosen at start.
package host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

public class AppServer {

    public static class Settings {
        public boolean isAd = true, isYsdk = false;
        public String joinQQGroup = "qqgroupkey001";
        public String feed = "feed001", banner = "banner001", interstitial = "inter001", reward = "reward001";
        public int dailyLimit = 5;
        public int startEnergy = 3;
        public int interstitialEvery = 3;   // every 3rd verified reward asks for an interstitial
    }

    static final long GOLD_PER_YUAN = 10000;   // balance = gold / 10000 yuan
    static final long VIDEO_ENERGY = 3;        // energy per verified channel-1 video
    static final Object[][] CONFIGS = {        // id, name, yuan, needs the QQ group
            {1, "0.3元", "0.3", false}, {2, "1元", "1", true}, {3, "5元", "5", false}};
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class User {
        long id, gold, energy;
        int verified;
        String token, device, nickname, avatar, created, alipayId, alipayName;
        boolean qqJoined;
        final Map<String, Integer> counts = new HashMap<>();
        final LinkedList<JsonObject> log = new LinkedList<>();
    }

    static class Session {
        User user;
        boolean claimed;
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final Settings s;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, User> byToken = new HashMap<>(), byDevice = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private long nextId = 10001;
    private HttpServer server;

    public AppServer(Settings s) { this.s = s; }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::exchange);
        server.start();
        return url();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/"; }

    public void stop() { server.stop(0); }

    private void exchange(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/app/"))
                throw new Fail(404, "接口不存在");
            JsonObject in = new JsonObject();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    in.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!body.isEmpty() && !body.equals("null")) {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject())
                    e.getAsJsonObject().entrySet().forEach(m -> in.add(m.getKey(), m.getValue()));
            }
            JsonObject data = handle(path.substring(5), ex.getRequestHeaders().getFirst("token"), in);
            out.addProperty("code", 200);
            out.addProperty("message", "成功");
            out.add("data", data);
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", 500);
            out.addProperty("message", "服务器错误：" + e);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private synchronized JsonObject handle(String path, String token, JsonObject in) {
        JsonObject d = new JsonObject();
        if (path.equals("home/config/get")) {
            JsonObject ch = new JsonObject(), ad = new JsonObject();
            ch.addProperty("isAd", s.isAd);
            ch.addProperty("isYsdk", s.isYsdk);
            ch.addProperty("joinQQGroup", s.joinQQGroup);
            ad.addProperty("feed", s.feed);
            ad.addProperty("banner", s.banner);
            ad.addProperty("interstitial", s.interstitial);
            ad.addProperty("reward", s.reward);
            d.add("appChannel", ch);
            d.add("adConfig", ad);
            return d;
        }
        if (path.equals("user/user/login")) {
            String device = str(in, "deviceId");
            if (device == null || device.isEmpty())
                throw new Fail(500, "缺少设备号");
            User u = byDevice.get(device);
            if (u == null)
                u = newUser(device);
            JsonObject user = new JsonObject();
            user.addProperty("id", u.id);
            user.addProperty("nickname", u.nickname);
            user.addProperty("avatar", u.avatar);
            user.addProperty("createDate", u.created);
            d.add("user", user);
            d.addProperty("token", u.token);
            return d;
        }
        User u = token == null ? null : byToken.get(token);
        if (u == null)
            throw new Fail(401, "请先登录");
        switch (path) {
            case "home/redPacket/get":
                break;
            case "home/redPacket/next":
                d.addProperty("result", u.energy > 0);
                if (u.energy > 0)
                    u.energy--;
                break;
            case "ad/reward/preCheck": {
                int ch = channel(in);
                String key = LocalDate.now() + ":" + ch;
                int n = u.counts.getOrDefault(key, 0);
                if (n >= s.dailyLimit)
                    throw new Fail(500, "今日次数已用完，明天再来吧");
                u.counts.put(key, n + 1);
                d.addProperty("remain", s.dailyLimit - n - 1);
                return d;
            }
            case "ad/reward/get": {
                String sid = UUID.randomUUID().toString().replace("-", "");
                Session se = new Session();
                se.user = u;
                sessions.put(sid, se);
                JsonObject r = new JsonObject();
                r.addProperty("extra", sid);
                d.add("reward", r);
                return d;
            }
            case "ad/reward/click": case "ad/reward/skip": case "ad/reward/event":
                session(u, in);
                return d;
            case "ad/reward/ecpm":
                d.add("reward", reward(u, in));
                break;
            case "ad/trace/add":
                return d;
            case "user/account/get": {
                d.addProperty("balance", yuan(u.gold));
                JsonArray cs = new JsonArray();
                for (Object[] c : CONFIGS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", (Integer) c[0]);
                    o.addProperty("name", (String) c[1]);
                    o.addProperty("amount", new BigDecimal((String) c[2]));
                    cs.add(o);
                }
                d.add("configs", cs);
                JsonObject a = new JsonObject();
                if (u.alipayId != null) {
                    a.addProperty("logonId", u.alipayId);
                    a.addProperty("name", u.alipayName);
                }
                d.add("alipay", a);
                d.addProperty("isBindAlipay", u.alipayId != null);
                break;
            }
            case "user/account/trans":
                trans(u, in);
                break;
            case "user/account/transLog": {
                int no = in.has("pageNo") ? in.get("pageNo").getAsInt() : 0;
                int size = in.has("pageSize") ? in.get("pageSize").getAsInt() : 10;
                JsonArray content = new JsonArray();
                for (int i = no * size; i < Math.min(u.log.size(), (no + 1) * size); i++)
                    content.add(u.log.get(i));
                JsonObject page = new JsonObject();
                page.add("content", content);
                page.addProperty("totalElements", u.log.size());
                page.addProperty("number", no);
                page.addProperty("size", size);
                d.add("page", page);
                return d;
            }
            case "user/account/bindAlipay": {
                String id = str(in, "logonId"), name = str(in, "name");
                if (id == null || id.trim().isEmpty() || name == null || name.trim().isEmpty())
                    throw new Fail(500, "请填写支付宝帐号、真实姓名");
                u.alipayId = id.trim();
                u.alipayName = name.trim();
                return d;
            }
            case "user/user/joinQQGroup":
                u.qqJoined = true;
                return d;
            case "user/user/close":
                byToken.remove(u.token);
                byDevice.remove(u.device);
                sessions.values().removeIf(se -> se.user == u);
                return d;
            case "home/article/article":
                d.add("article", article(in, "提现说明", "<h3>提现说明</h3><p>" + GOLD_PER_YUAN
                        + "金币可兑换1元，提现到绑定的支付宝帐号。</p>", "活动规则", "<h3>活动规则</h3><p>每关消耗1点体力。</p>"));
                return d;
            case "home/article/articleType":
                d.add("articleType", article(in, "隐私政策", "<h3>隐私政策</h3><p>我们只收集设备号用于登录。</p>",
                        "用户协议", "<h3>用户协议</h3><p>使用本应用即表示同意本协议。</p>"));
                return d;
            default:
                throw new Fail(404, "接口不存在");
        }
        d.add("account", account(u));
        return d;
    }

    private User newUser(String device) {
        User u = new User();
        u.id = nextId++;
        u.token = UUID.randomUUID().toString();
        u.device = device;
        u.nickname = "用户" + u.id;
        u.created = LocalDateTime.now().format(FMT);
        u.energy = s.startEnergy;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((u.id * 0.13f) % 1f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++)
                img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", png); } catch (IOException e) { throw new RuntimeException(e); }
        u.avatar = "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        byDevice.put(device, u);
        byToken.put(u.token, u);
        return u;
    }

    private JsonObject reward(User u, JsonObject in) {
        if (!in.has("isVerify") || in.get("isVerify").getAsInt() != 1)
            throw new Fail(500, "未完成观看，无法获得奖励");
        Session se = session(u, in);
        if (se.claimed)
            throw new Fail(500, "奖励已领取");
        int ch = channel(in);
        long amount;
        JsonObject score = null;
        if (ch == 1) {
            amount = VIDEO_ENERGY;
            u.energy += amount;
        } else {
            BigDecimal ecpm;
            try { ecpm = new BigDecimal(str(in, "preEcpm")); } catch (RuntimeException e) { ecpm = BigDecimal.ZERO; }
            amount = Math.max(1, ecpm.divide(BigDecimal.TEN, 0, RoundingMode.DOWN).longValue());
            String crossed = null;
            for (Object[] c : CONFIGS) {
                long need = new BigDecimal((String) c[2]).multiply(BigDecimal.valueOf(GOLD_PER_YUAN)).longValue();
                if (u.gold < need && u.gold + amount >= need)
                    crossed = (String) c[1];
            }
            u.gold += amount;
            if (crossed != null) {
                score = new JsonObject();
                score.addProperty("message", "金币已够提现" + crossed + "，快去提现吧！");
            }
        }
        se.claimed = true;
        u.verified++;
        JsonObject r = new JsonObject();
        r.addProperty("channelId", ch);
        r.addProperty("rewardAmount", amount);
        r.addProperty("createDate", LocalDateTime.now().format(FMT));
        r.addProperty("showInterstitial", u.verified % s.interstitialEvery == 0 ? 1 : 0);
        r.add("userScore", score);
        return r;
    }

    private void trans(User u, JsonObject in) {
        int id = in.has("configId") ? in.get("configId").getAsInt() : 0;
        Object[] c = null;
        for (Object[] x : CONFIGS)
            if ((Integer) x[0] == id)
                c = x;
        if (c == null)
            throw new Fail(500, "请选择提现金额");
        if ((Boolean) c[3] && !u.qqJoined)
            throw new Fail(5055, "加群提示:提现" + c[1] + "需先加入官方QQ群，确定后前往加群");
        if (u.alipayId == null)
            throw new Fail(500, "请先绑定支付宝帐号");
        BigDecimal amount = new BigDecimal((String) c[2]);
        long need = amount.multiply(BigDecimal.valueOf(GOLD_PER_YUAN)).longValue();
        if (u.gold < need)
            throw new Fail(500, "余额不足，还差" + yuan(need - u.gold).stripTrailingZeros().toPlainString() + "元");
        u.gold -= need;
        JsonObject log = new JsonObject();
        log.addProperty("stateText", "提现成功");
        log.addProperty("createDate", LocalDateTime.now().format(FMT));
        log.addProperty("amount", amount);
        u.log.addFirst(log);
    }

    private Session session(User u, JsonObject in) {
        Session se = sessions.get(str(in, "sid"));
        if (se == null || se.user != u)
            throw new Fail(500, "广告会话无效");
        return se;
    }

    private static int channel(JsonObject in) {
        int ch = in.has("channelId") && !in.get("channelId").isJsonNull() ? in.get("channelId").getAsInt() : 0;
        if (ch < 1 || ch > 3)
            throw new Fail(500, "广告位不存在");
        return ch;
    }

    private static JsonObject article(JsonObject in, String t1, String b1, String t2, String b2) {
        String id = str(in, "id");
        if (!"1".equals(id) && !"2".equals(id))
            throw new Fail(500, "文章不存在");
        JsonObject a = new JsonObject();
        a.addProperty("id", Integer.parseInt(id));
        a.addProperty("title", id.equals("1") ? t1 : t2);
        a.addProperty("body", id.equals("1") ? b1 : b2);
        return a;
    }

    private static JsonObject account(User u) {
        JsonObject a = new JsonObject();
        a.addProperty("gold", u.gold);
        a.addProperty("energy", u.energy);
        return a;
    }

    private static BigDecimal yuan(long gold) {
        return BigDecimal.valueOf(gold).divide(BigDecimal.valueOf(GOLD_PER_YUAN), 4, RoundingMode.DOWN);
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
