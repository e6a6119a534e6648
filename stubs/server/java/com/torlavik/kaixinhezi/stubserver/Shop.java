// Replacement of the app's backend for runs and tests; not the real server.
package com.torlavik.kaixinhezi.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The in-memory model, seeded from seed.json, and the rules of each call. */
final class Shop {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String PHONE = "^1\\d{10}$";
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final String base;
    private final Seed seed;
    private final Random random = new Random();
    private long nextId = 100001;
    long dayOffset;

    /**
     * These maps and lists are the whole store and nothing is written to disk. Restarting the
     * server drops every user, token, order, message and upload; only what seed.json holds comes
     * back.
     */
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<Win> wins = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    Shop(String base, String seedText) {
        this.base = base;
        seed = gson.fromJson(seedText.replace("{base}", base), Seed.class);
        for (Box b : seed.boxes) b.lotteryList.forEach(l -> l.boxId = b.id);
        for (JsonObject w : seed.wins) {
            Box b = box((int) num(w, "boxId", 0));
            Pool p = b.pool.stream().filter(x -> x.goodId == num(w, "goodId", 0)).findFirst().orElseThrow();
            wins.add(new Win(str(w, "nickName"), good(p.goodId), p.level, b.id));
        }
    }

    // ---------------------------------------------------------------- model

    static class Seed {
        BigDecimal expressFee;
        int newUserCards, cardValidDays;
        int[] signCoins;
        List<Category> categories;
        List<Good> goods;
        List<Box> boxes;
        List<MallGood> mallGoods;
        List<Banner> banners;
        List<PayMethod> payMethods;
        JsonObject version, signPop;
        List<JsonObject> dict, wins;
        List<Packet> newUserPacket;
    }

    static class Category { int id, type, status; String name, icon; }

    static class Good { int id; String name, picture, detailPicture, price, coin; }

    static class Pool { int goodId, level; String chance; }

    static class Lottery { int id, boxId, drawsNum, status = 1; String name, price; }

    static class Box {
        int id, maxBuy = -1, popularGoods, payPopStatus;
        String boxName, boxDesc, classify, homePageImg, nameBigImg, homeActivityIcon, activityContent,
                specialEventsChart = "", realPrice, payPop = "";
        List<String> bubbleImg = new ArrayList<>();
        boolean onShelf = true;
        List<Lottery> lotteryList;
        List<Pool> pool;
    }

    static class MallGood { int id, coin, status = 1; String name, classifyIds, mainPicture, detailPicture; BigDecimal price; }

    static class Banner { int type, bannerType, jumpType; String title = "", imgUrl, jumpUrl = ""; }

    static class PayMethod { int id, type; String method, visibleName; }

    static class Packet { int id, validDays; String rewardName, faceValue, minUsePrice, boxIds, boxName; }

    static class User {
        long snowId;
        String mobile, nickName, avatar = "";
        BigDecimal coin = BigDecimal.ZERO;
        LocalDate lastSign;
        int signDay;
    }

    static class Sms { String code; long sentAt; }

    static class Coupon { long id, user; Packet t; LocalDateTime send, expire, used; }

    static class Card { long id, user; LocalDateTime send, expire, used; }

    /** A backpack item: status 0 held, 1 exchanged for coins, 2 in a delivery order. */
    static class Item { long id, user, orderId; Good good; int level; String chance; int status; }

    /** kind: box (draw), take (delivery of backpack items), mall (cash), coin (mall for coins). */
    static class Order {
        long id, user;
        String kind;
        boolean paid;
        Integer payType;
        int status, source;
        BigDecimal amount = BigDecimal.ZERO, expressFee = BigDecimal.ZERO, realPay = BigDecimal.ZERO;
        Box box;
        Lottery lottery;
        Coupon coupon;
        MallGood mall;
        List<Long> itemIds = new ArrayList<>();
        List<Item> drawn = new ArrayList<>();
        List<JsonObject> lines = new ArrayList<>();
        JsonObject address;
        LocalDateTime create = LocalDateTime.now(), pay, send, finish, afterSales;
    }

    static class Address { int id, isDefault; String name, phone, province, city, area, address; transient long user; }

    static class Message { int id, readStatus; String title, content, createTime; transient long user; }

    static class Win {
        String nickName, goodName, goodImg;
        int level;
        transient int boxId;
        transient Item item;

        Win(String nickName, Good g, int level, int boxId) {
            this.nickName = nickName;
            this.goodName = g.name;
            this.goodImg = g.picture;
            this.level = level;
            this.boxId = boxId;
        }
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonObject call(String route, Map<String, String> form, String token, byte[] file, String fileName) {
        String code = "200", msg = "success";
        JsonElement data;
        try {
            // Calls without parameters send `sign`, or put the constant sign into bizContent.
            String biz = form.getOrDefault("bizContent", "").trim();
            JsonObject b = biz.startsWith("{") ? parse(biz) : new JsonObject();
            User u = token == null ? null : sessions.get(token);
            Object result = route(route, form, b, u, file, fileName);
            if (result instanceof Object[]) {
                msg = (String) ((Object[]) result)[0];
                result = ((Object[]) result)[1];
            }
            data = gson.toJsonTree(result);
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = JsonNull.INSTANCE;
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.addProperty("message", msg);
        env.add("data", data);
        return env;
    }

    private Object route(String r, Map<String, String> form, JsonObject b, User u, byte[] file, String fileName) {
        switch (r) {
            // ---- callable logged out
            case "box/classify/info":
                return seed.categories.stream().filter(c -> c.status == 1).collect(Collectors.toList());
            case "user/activate":
                devices.computeIfAbsent(str(b, "deviceId"), d -> o("activateTime", now())).add("info", b);
                return true;
            case "version/update":
                return seed.version;
            case "dict/data/list":
                return seed.dict.stream().filter(d -> str(b, "dictType").isEmpty() || str(d, "dictType").equals(str(b, "dictType")))
                        .collect(Collectors.toList());
            case "banner/list":
                return banners(x -> x.type == 0);
            case "icon/list":
                return banners(x -> x.type == 2);
            case "first/open/app/pop": {
                int kind = u == null ? 0 : orders.values().stream().anyMatch(o -> o.user == u.snowId && o.kind.equals("box") && o.paid) ? 1 : 2;
                return banners(x -> x.type == 1 && x.bannerType == kind).stream().findFirst()
                        .orElseThrow(() -> new Fail("500", "暂无活动"));
            }
            case "pay/method":
                return seed.payMethods;
            case "box/list": {
                List<Box> list = seed.boxes.stream().filter(x -> x.onShelf)
                        .filter(x -> !b.has("classify") || x.classify.equals(str(b, "classify")))
                        .filter(x -> !b.has("popularGoods") || x.popularGoods == num(b, "popularGoods", 0))
                        .collect(Collectors.toList());
                if (b.has("pageNum")) list = page(list, b, 2);
                return list.stream().map(x -> boxView(x, u)).collect(Collectors.toList());
            }
            case "box/detail/info":
                return detailView(shelfBox(num(b, "id", 0)), u);
            case "box/winning/data":
                return wins.stream().filter(w -> w.level >= 2).limit(20).collect(Collectors.toList());
            case "box/winning/data/rank":
                return page(wins.stream().filter(w -> w.boxId == num(b, "boxId", 0)).collect(Collectors.toList()), b, 20);
            case "mall/good/list":
                return page(seed.mallGoods.stream().filter(g -> g.status == 1)
                        .filter(g -> str(b, "classifyId").isEmpty() || List.of(g.classifyIds.split(",")).contains(str(b, "classifyId")))
                        .collect(Collectors.toList()), b, 10);
            case "new/user/red/packet/info":
                return seed.newUserPacket.stream().map(p -> packetView(p, u)).collect(Collectors.toList());
            case "user/login/send/sms":
                return sendSms(form.getOrDefault("mobile", "").trim());
            case "user/login/sms":
                return login(form);
            case "user/login/mobile/verify":
                // Carrier one-click login always fails here, so an SMS code is the only way to log
                // in. The UMVerifyHelper stub never yields a token either.
                throw new Fail("500", "本机号码一键登录暂不可用，请使用验证码登录");
            default:
                break;
        }
        if (u == null) throw new Fail("200001", "登录已失效，请重新登录");
        switch (r) {
            case "user/lastAccessApp":
                devices.computeIfAbsent(str(b, "deviceId"), d -> new JsonObject()).addProperty("lastAccess", now());
                return true;
            case "user/me/info":
                return userView(u);
            case "user/update/nickname": {
                String name = str(b, "newNickname");
                if (name.isEmpty() || name.length() > 16) throw new Fail("500", "昵称须为1-16个字符");
                u.nickName = name;
                return new Object[] {"修改成功", userView(u)};
            }
            case "message/list":
                return page(mine(messages, m -> m.user == u.snowId, Comparator.comparing((Message m) -> m.id).reversed()), b, 10);
            case "message/read":
                messages.stream().filter(m -> m.user == u.snowId).forEach(m -> m.readStatus = 1);
                return userView(u);
            case "card/list":
                if (!b.has("status")) {
                    return mine(cards, c -> c.user == u.snowId && cardStatus(c) == 0, Comparator.comparing((Card c) -> c.expire))
                            .stream().map(this::cardView).collect(Collectors.toList());
                }
                return page(mine(cards, c -> c.user == u.snowId && cardStatus(c) == num(b, "status", 0),
                        Comparator.comparing((Card c) -> c.id).reversed()), b, 10).stream().map(this::cardView).collect(Collectors.toList());
            case "coupon/list":
                if (b.has("boxId")) {
                    Box box = box((int) num(b, "boxId", 0));
                    // Best first: the app selects the first coupon whose threshold the price meets.
                    return mine(coupons, c -> c.user == u.snowId && couponStatus(c) == 0 && box != null && applies(c, box),
                            Comparator.comparing((Coupon c) -> new BigDecimal(c.t.faceValue)).reversed().thenComparing(c -> c.expire)).stream().map(this::couponView).collect(Collectors.toList());
                }
                return page(mine(coupons, c -> c.user == u.snowId && couponStatus(c) == num(b, "status", 0),
                        Comparator.comparing((Coupon c) -> c.id).reversed()), b, 10).stream().map(this::couponView).collect(Collectors.toList());
            case "new/user/red/packet/receive":
                return receivePackets(u, b);
            case "sign/info":
                return signView(u);
            case "sign":
                return sign(u);
            case "sign/pop/info":
                return seed.signPop;
            case "box/buy":
                return buyBox(u, b);
            case "pay/status": {
                Order o = own(u, num(b, "orderSnowId", 0));
                return o.paid ? new Object[] {"支付成功", 1} : new Object[] {"订单还未支付", 0};
            }
            case "box/buy/result": {
                Order o = own(u, num(b, "orderId", 0));
                if (!o.kind.equals("box")) throw new Fail("500", "订单不存在");
                if (!o.paid) throw new Fail("200010", "订单还未支付");
                return o.drawn.stream().map(i -> goodView(i.good, i.level, i.chance)).collect(Collectors.toList());
            }
            case "box/use/redraw/card":
                return redraw(u, b);
            case "user/good/list":
                return page(mine(items, i -> i.user == u.snowId && i.status == num(b, "status", 0),
                        Comparator.comparing((Item i) -> i.id).reversed()), b, 10).stream().map(this::itemView).collect(Collectors.toList());
            case "user/good/exchange/coin": {
                List<Item> list = held(u, ids(b, "goodSnowIdList"));
                BigDecimal sum = BigDecimal.ZERO;
                for (Item i : list) {
                    i.status = 1;
                    sum = sum.add(new BigDecimal(i.good.coin));
                }
                u.coin = u.coin.add(sum);
                message(u, "置换成功", list.size() + "件商品已置换为" + sum.stripTrailingZeros().toPlainString() + "好运币");
                return o("orderId", 0, "payUrl", "");
            }
            case "user/good/express/amount":
                return seed.expressFee;
            case "user/good/take":
                return take(u, b);
            case "user/good/take/buy":
                return takeBuy(u, b);
            case "mall/good/buy":
                return mallBuy(u, b);
            case "mall/exchange":
                return mallExchange(u, b);
            case "user/order/list": {
                LocalDateTime limit = LocalDateTime.now().minusDays(15);
                orders.values().stream().filter(o -> o.status == 2 && o.send.isBefore(limit)).forEach(o -> {
                    o.status = 4;
                    o.finish = LocalDateTime.now();
                });
                return page(orders.values().stream().filter(o -> o.user == u.snowId && !o.kind.equals("box") && o.status != 0
                                && o.status == num(b, "status", 1)).sorted(Comparator.comparing((Order o) -> o.id).reversed())
                        .collect(Collectors.toList()), b, 10).stream().map(this::orderView).collect(Collectors.toList());
            }
            case "user/order/confirm/order": {
                Order o = ownShipping(u, num(b, "orderId", 0), 2);
                o.status = 4;
                o.finish = LocalDateTime.now();
                return o.id;
            }
            case "user/order/after/sales": {
                Order o = ownShipping(u, num(b, "orderId", 0), 4);
                o.status = 3;
                o.afterSales = LocalDateTime.now();
                return o.id;
            }
            case "user/address/list":
                return mine(addresses, a -> a.user == u.snowId, Comparator.comparing((Address a) -> a.isDefault));
            case "user/address/edit":
                return editAddress(u, b);
            case "complain": {
                if (str(b, "desc").isEmpty()) throw new Fail("500", "请输入描述");
                JsonObject c = o("id", id(), "user", u.snowId, "type", str(b, "type"), "desc", str(b, "desc"), "img", str(b, "img"),
                        "phone", str(b, "phone"), "appVersion", str(b, "appVersion"), "createTime", now());
                complaints.add(c);
                return new Object[] {"反馈已收到，感谢您的支持", userView(u)};
            }
            case "file/upload": {
                if (file == null || file.length == 0) throw new Fail("500", "请选择文件");
                String name = id() + (fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
                uploads.put(name, file);
                return base + "/upload/" + name;
            }
            default:
                throw new Fail("404", "接口不存在: " + r);
        }
    }

    // ---------------------------------------------------------------- login, sign-in, packets

    private Object sendSms(String mobile) {
        if (!mobile.matches(PHONE)) throw new Fail("500", "请输入有效的手机号码");
        Sms last = sms.get(mobile);
        if (last != null && System.currentTimeMillis() - last.sentAt < 60_000) throw new Fail("200006", "操作太频繁，请60秒后再试");
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.sentAt = System.currentTimeMillis();
        sms.put(mobile, s);
        // No SMS leaves the server. The code is only printed to standard output and kept in sms,
        // where BoxServer.lastSmsCode reads it for tests.
        System.out.println("[box-server] SMS to " + mobile + ": " + s.code);
        return new Object[] {"验证码已发送", new JsonObject()};
    }

    private Object login(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "").trim();
        Sms s = sms.get(mobile);
        if (s == null || System.currentTimeMillis() - s.sentAt > 5 * 60_000) throw new Fail("500", "验证码已失效，请重新获取");
        if (!s.code.equals(form.getOrDefault("smsCode", "").trim())) throw new Fail("500", "验证码错误");
        sms.remove(mobile);
        User u = users.get(mobile);
        if (u == null) {
            u = new User();
            u.snowId = id();
            u.mobile = mobile;
            u.nickName = "用户" + mobile.substring(7);
            users.put(mobile, u);
            for (int i = 0; i < seed.newUserCards; i++) grantCard(u);
            message(u, "欢迎来到盲盒", "新人专享：已为您发放" + seed.newUserCards + "张重抽卡，快去开盒吧！");
        }
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return new Object[] {"登录成功", o("token", token, "mobile", u.mobile, "nickName", u.nickName, "snowId", u.snowId, "avatar", u.avatar)};
    }

    /** The sign-in date; only tests move it on, through BoxServer.passDays. */
    private LocalDate today() {
        return LocalDate.now().plusDays(dayOffset);
    }

    private int signDays(User u) {
        LocalDate today = today();
        if (u.lastSign == null) return 0;
        if (u.lastSign.equals(today)) return u.signDay;
        return u.lastSign.equals(today.minusDays(1)) && u.signDay < 7 ? u.signDay : 0;
    }

    private JsonObject signView(User u) {
        return o("signDays", signDays(u), "todaySign", today().equals(u.lastSign));
    }

    private Object sign(User u) {
        if (today().equals(u.lastSign)) throw new Fail("500", "今日已签到");
        int day = signDays(u) + 1;
        u.lastSign = today();
        u.signDay = day;
        int coins = seed.signCoins[day - 1];
        u.coin = u.coin.add(BigDecimal.valueOf(coins));
        String reward = coins + "好运币";
        if (day == 7) {
            grantCard(u);
            reward += "和1张重抽卡";
        }
        message(u, "签到成功", "第" + day + "天签到奖励：" + reward);
        return new Object[] {"签到成功，获得" + reward, signView(u)};
    }

    private JsonObject packetView(Packet p, User u) {
        Coupon c = u == null ? null : coupons.stream().filter(x -> x.user == u.snowId && x.t == p).findFirst().orElse(null);
        return o("id", p.id, "rewardName", p.rewardName, "faceValue", p.faceValue, "minUsePrice", p.minUsePrice,
                "boxName", p.boxName, "boxIds", p.boxIds, "receiveStatus", c == null ? 0 : 1,
                "useTime", c == null || c.used == null ? "" : fmt(c.used),
                "createTime", c == null ? "" : fmt(c.send), "expireTime", c == null ? "" : fmt(c.expire));
    }

    private Object receivePackets(User u, JsonObject b) {
        int n = 0;
        for (long pid : ids(b, "packetIdList")) {
            Packet p = seed.newUserPacket.stream().filter(x -> x.id == pid).findFirst().orElse(null);
            if (p == null || coupons.stream().anyMatch(x -> x.user == u.snowId && x.t == p)) continue;
            Coupon c = new Coupon();
            c.id = id();
            c.user = u.snowId;
            c.t = p;
            c.send = LocalDateTime.now();
            c.expire = c.send.plusDays(p.validDays);
            coupons.add(c);
            n++;
        }
        if (n == 0) throw new Fail("500", "当前无代金券可领取");
        message(u, "新人红包已到账", "已领取" + n + "张代金券，请在有效期内使用");
        return new Object[] {"领取成功", n};
    }

    private void grantCard(User u) {
        Card c = new Card();
        c.id = id();
        c.user = u.snowId;
        c.send = LocalDateTime.now();
        c.expire = c.send.plusDays(seed.cardValidDays);
        cards.add(c);
    }

    // ---------------------------------------------------------------- boxes and draws

    private Object buyBox(User u, JsonObject b) {
        Box box = shelfBox(num(b, "boxId", 0));
        long drawId = num(b, "drawId", 0);
        Lottery l = box.lotteryList.stream().filter(x -> x.id == drawId && x.status == 1).findFirst()
                .orElseThrow(() -> new Fail("200016", "盲盒价格已变动，请重新下单"));
        if (maxBuy(box, u) == 0) throw new Fail("500", "已达到该盲盒的购买上限");
        PayMethod pm = payMethod(b);
        BigDecimal price = new BigDecimal(l.price), expected = price;
        Coupon c = null;
        if (num(b, "couponId", 0) != 0) {
            long cid = num(b, "couponId", 0);
            c = coupons.stream().filter(x -> x.id == cid && x.user == u.snowId).findFirst().orElse(null);
            if (c == null || couponStatus(c) != 0 || !applies(c, box) || new BigDecimal(c.t.minUsePrice).compareTo(price) > 0) {
                throw new Fail("200019", "优惠券不可用");
            }
            expected = price.subtract(new BigDecimal(c.t.faceValue)).max(BigDecimal.ZERO);
        }
        if (dec(b, "payAmount").compareTo(expected) != 0) throw new Fail("200016", "盲盒价格已变动，请重新下单");
        Order o = newOrder(u, "box");
        o.box = box;
        o.lottery = l;
        o.coupon = c;
        o.amount = expected;
        o.payType = pm.type;
        return o("orderId", o.id, "payUrl", base + "/pay/" + o.id);
    }

    private Object redraw(User u, JsonObject b) {
        long cid = num(b, "cardId", 0);
        Card card = cards.stream().filter(x -> x.id == cid && x.user == u.snowId && cardStatus(x) == 0).findFirst()
                .orElseThrow(() -> new Fail("500", "重抽卡不可用"));
        Order o = own(u, num(b, "orderId", 0));
        if (!o.kind.equals("box") || !o.paid) throw new Fail("200010", "订单还未支付");
        if (o.drawn.stream().anyMatch(i -> i.status != 0)) throw new Fail("500", "商品已置换或提货，无法重抽");
        items.removeAll(o.drawn);
        wins.removeIf(w -> o.drawn.contains(w.item));
        card.used = LocalDateTime.now();
        draw(u, o);
        return o.drawn.stream().map(i -> goodView(i.good, i.level, i.chance)).collect(Collectors.toList());
    }

    private void draw(User u, Order o) {
        o.drawn = new ArrayList<>();
        double total = o.box.pool.stream().mapToDouble(p -> Double.parseDouble(p.chance)).sum();
        for (int n = 0; n < o.lottery.drawsNum; n++) {
            double r = random.nextDouble() * total;
            Pool pick = o.box.pool.get(o.box.pool.size() - 1);
            for (Pool p : o.box.pool) {
                r -= Double.parseDouble(p.chance);
                if (r < 0) {
                    pick = p;
                    break;
                }
            }
            Item i = new Item();
            i.id = id();
            i.user = u.snowId;
            i.orderId = o.id;
            i.good = good(pick.goodId);
            i.level = pick.level;
            i.chance = pick.chance;
            items.add(i);
            o.drawn.add(i);
            Win w = new Win(mask(u.nickName), i.good, i.level, o.box.id);
            w.item = i;
            wins.add(0, w);
        }
        if (wins.size() > 200) wins.subList(200, wins.size()).clear();
    }

    private int maxBuy(Box box, User u) {
        if (box.maxBuy < 0) return -1;
        if (u == null) return box.maxBuy;
        long bought = orders.values().stream().filter(o -> o.user == u.snowId && o.box == box && o.paid).count();
        return (int) Math.max(0, box.maxBuy - bought);
    }

    private JsonObject boxView(Box x, User u) {
        JsonObject j = gson.toJsonTree(x).getAsJsonObject();
        j.remove("pool");
        j.remove("onShelf");
        j.remove("lotteryList");
        j.addProperty("maxBuy", maxBuy(x, u));
        return j;
    }

    private JsonObject detailView(Box x, User u) {
        JsonObject j = boxView(x, u);
        j.addProperty("realPrice", new BigDecimal(x.realPrice).intValue());
        j.add("lotteryList", gson.toJsonTree(x.lotteryList.stream().filter(l -> l.status == 1).collect(Collectors.toList())));
        j.add("boxGoodList", gson.toJsonTree(x.pool.stream().sorted(Comparator.comparing((Pool p) -> p.level).reversed())
                .map(p -> goodView(good(p.goodId), p.level, p.chance)).collect(Collectors.toList())));
        return j;
    }

    private JsonObject goodView(Good g, int level, String chance) {
        return o("goodId", g.id, "name", g.name, "mainPicture", "@" + g.picture + "#", "detailPicture", g.detailPicture,
                "level", level, "price", g.price, "coin", g.coin, "chance", chance);
    }

    // ---------------------------------------------------------------- delivery and mall orders

    private Object take(User u, JsonObject b) {
        List<Item> list = held(u, ids(b, "goodSnowIdList"));
        if (list.size() < 3) throw new Fail("500", "满3件包邮，不足3件请支付运费");
        JsonObject addr = address(b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : new JsonObject());
        Order o = newOrder(u, "take");
        o.source = 1;
        o.address = addr;
        o.paid = true;
        o.pay = o.create;
        o.status = 1;
        moveToOrder(o, list);
        return o("orderId", o.id, "payUrl", "");
    }

    private Object takeBuy(User u, JsonObject b) {
        List<Item> list = held(u, ids(b, "goodSnowIdList"));
        if (list.size() >= 3) throw new Fail("500", "满3件包邮，请直接提货");
        JsonObject addr = address(b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : new JsonObject());
        PayMethod pm = payMethod(b);
        if (dec(b, "payAmount").compareTo(seed.expressFee) != 0) throw new Fail("500", "运费已变动，请重新下单");
        Order o = newOrder(u, "take");
        o.source = 1;
        o.address = addr;
        o.amount = seed.expressFee;
        o.payType = pm.type;
        list.forEach(i -> o.itemIds.add(i.id));
        return o("orderId", o.id, "payUrl", base + "/pay/" + o.id);
    }

    private Object mallBuy(User u, JsonObject b) {
        MallGood g = mallGood(num(b, "goodId", 0));
        JsonObject addr = address(b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : new JsonObject());
        PayMethod pm = payMethod(b);
        if (dec(b, "payAmount").compareTo(g.price) != 0) throw new Fail("200017", "商品价格已变动，请重新下单");
        Order o = newOrder(u, "mall");
        o.mall = g;
        o.address = addr;
        o.amount = g.price;
        o.payType = pm.type;
        o.lines.add(line(o, g.id, g.name, g.price, firstPicture(g.mainPicture), 0, BigDecimal.valueOf(g.coin)));
        return o("orderId", o.id, "payUrl", base + "/pay/" + o.id);
    }

    private Object mallExchange(User u, JsonObject b) {
        MallGood g = mallGood(num(b, "goodId", 0));
        JsonObject addr = address(b);
        if (num(b, "coin", -1) != g.coin) throw new Fail("200018", "兑换所需好运币已变动，请重新兑换");
        if (u.coin.compareTo(BigDecimal.valueOf(g.coin)) < 0) throw new Fail("200012", "好运币余额不足");
        u.coin = u.coin.subtract(BigDecimal.valueOf(g.coin));
        Order o = newOrder(u, "coin");
        o.mall = g;
        o.source = 2;
        o.address = addr;
        o.paid = true;
        o.pay = o.create;
        o.payType = 100;
        o.status = 1;
        o.lines.add(line(o, g.id, g.name, g.price, firstPicture(g.mainPicture), 0, BigDecimal.valueOf(g.coin)));
        message(u, "兑换成功", "已使用" + g.coin + "好运币兑换「" + g.name + "」，我们将尽快为您发货");
        return new Object[] {"兑换成功", o("orderId", o.id, "payUrl", "")};
    }

    private void moveToOrder(Order o, List<Item> list) {
        for (Item i : list) {
            i.status = 2;
            o.lines.add(line(o, i.good.id, i.good.name, new BigDecimal(i.good.price), i.good.picture, i.id, new BigDecimal(i.good.coin)));
        }
    }

    private JsonObject line(Order o, int goodId, String name, BigDecimal price, String picture, long itemId, BigDecimal coin) {
        return o("id", id(), "orderId", o.id, "goodId", goodId, "goodName", name, "goodPrice", price.setScale(0, RoundingMode.HALF_UP).intValue(),
                "num", 1, "picture", picture, "userGoodSnowId", itemId, "coin", coin);
    }

    private JsonObject orderView(Order o) {
        JsonObject j = o("orderId", o.id, "status", o.status, "source", o.source, "payType", o.payType, "expressFee", o.expressFee,
                "realPay", o.realPay, "createTime", fmt(o.create), "payTime", fmt(o.pay), "sendTime", fmt(o.send),
                "finishTime", fmt(o.finish), "afterSalesTime", fmt(o.afterSales), "goodList", o.lines);
        o.address.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    private Object editAddress(User u, JsonObject b) {
        JsonObject v = address(b);
        Address a;
        if (str(b, "id").isEmpty()) {
            a = new Address();
            a.id = (int) id();
            a.user = u.snowId;
        } else {
            long aid = num(b, "id", 0);
            a = addresses.stream().filter(x -> x.id == aid && x.user == u.snowId).findFirst()
                    .orElseThrow(() -> new Fail("500", "地址不存在"));
        }
        a.name = str(v, "name");
        a.phone = str(v, "phone");
        a.province = str(v, "province");
        a.city = str(v, "city");
        a.area = str(v, "area");
        a.address = str(v, "address");
        addresses.stream().filter(x -> x.user == u.snowId).forEach(x -> x.isDefault = 0);
        a.isDefault = 1;
        addresses.remove(a);
        addresses.add(a);
        return new Object[] {"保存成功", a};
    }

    private JsonObject address(JsonObject src) {
        JsonObject a = new JsonObject();
        for (String k : new String[] {"name", "phone", "province", "city", "area", "address"}) {
            if (str(src, k).isEmpty()) throw new Fail("500", "请填写完整的收货地址");
            a.addProperty(k, str(src, k));
        }
        if (!str(a, "phone").matches(PHONE)) throw new Fail("500", "请输入有效的手机号码");
        return a;
    }

    // ---------------------------------------------------------------- billing and operator stand-ins

    synchronized void settle(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (o.paid) return;
        User u = users.values().stream().filter(x -> x.snowId == o.user).findFirst().orElseThrow();
        o.paid = true;
        o.pay = LocalDateTime.now();
        if (o.kind.equals("box")) {
            if (o.coupon != null) o.coupon.used = o.pay;
            draw(u, o);
            return;
        }
        o.status = 1;
        o.realPay = o.amount;
        if (o.kind.equals("take")) {
            o.expressFee = o.amount;
            moveToOrder(o, items.stream().filter(i -> o.itemIds.contains(i.id) && i.status == 0).collect(Collectors.toList()));
        }
        message(u, "支付成功", "订单" + o.id + "已支付，我们将尽快为您发货");
    }

    synchronized void version(int updateVersionNo, String type) {
        seed.version.addProperty("updateVersionNo", updateVersionNo);
        seed.version.addProperty("type", type);
    }

    /**
     * No route ships an order. Only BoxServer.ship moves an order from status 1 to 2, and it
     * throws for any order not in status 1.
     */
    synchronized void ship(long orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != 1) throw new IllegalArgumentException("no order to ship: " + orderId);
        o.status = 2;
        o.send = LocalDateTime.now();
        User u = users.values().stream().filter(x -> x.snowId == o.user).findFirst().orElseThrow();
        message(u, "订单已发货", "您的订单" + o.id + "已发货，请注意查收");
    }

    synchronized void addCoins(String phone, int coins) {
        users.get(phone).coin = users.get(phone).coin.add(BigDecimal.valueOf(coins));
    }

    synchronized String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    synchronized String payPage(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + "<h3>订单 " + o.id + "</h3><p>应付金额 ¥" + o.amount.toPlainString() + "</p><p>"
                + (o.paid ? "已支付" : "等待支付结果（测试收银台，由测试代码确认支付）") + "</p></body></html>";
    }

    // ---------------------------------------------------------------- views and lookups

    private JsonObject userView(User u) {
        return o("snowId", u.snowId, "nickName", u.nickName, "coin", u.coin,
                "cardNum", cards.stream().filter(c -> c.user == u.snowId && cardStatus(c) == 0).count(),
                "couponNum", coupons.stream().filter(c -> c.user == u.snowId && couponStatus(c) == 0).count(),
                "userGoodNum", items.stream().filter(i -> i.user == u.snowId && i.status == 0).count(),
                "unReadMessageNum", messages.stream().filter(m -> m.user == u.snowId && m.readStatus == 0).count());
    }

    private JsonObject itemView(Item i) {
        return o("snowId", i.id, "goodId", i.good.id, "goodName", i.good.name, "picture", i.good.picture,
                "price", new BigDecimal(i.good.price), "coin", new BigDecimal(i.good.coin));
    }

    private JsonObject couponView(Coupon c) {
        return o("couponSnowId", c.id, "couponName", c.t.rewardName, "boxName", c.t.boxName, "sendTime", fmt(c.send),
                "expireTime", fmt(c.expire), "faceValue", c.t.faceValue, "minUsePrice", c.t.minUsePrice);
    }

    private JsonObject cardView(Card c) {
        return o("cardSnowId", c.id, "cardType", 0, "status", cardStatus(c), "sendTime", fmt(c.send), "expireTime", fmt(c.expire));
    }

    private static int couponStatus(Coupon c) {
        return c.used != null ? 1 : c.expire.isBefore(LocalDateTime.now()) ? 2 : 0;
    }

    private static int cardStatus(Card c) {
        return c.used != null ? 1 : c.expire.isBefore(LocalDateTime.now()) ? 2 : 0;
    }

    private static boolean applies(Coupon c, Box box) {
        return c.t.boxIds.contains("@" + box.id + "#");
    }

    private List<Banner> banners(Predicate<Banner> p) {
        return seed.banners.stream().filter(p).collect(Collectors.toList());
    }

    private Box box(int id) {
        return seed.boxes.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private Box shelfBox(long id) {
        Box box = box((int) id);
        if (box == null || !box.onShelf) throw new Fail("200015", "盲盒已下架");
        return box;
    }

    private Good good(int id) {
        return seed.goods.stream().filter(g -> g.id == id).findFirst().orElseThrow();
    }

    private MallGood mallGood(long id) {
        return seed.mallGoods.stream().filter(g -> g.id == id && g.status == 1).findFirst()
                .orElseThrow(() -> new Fail("200014", "商品已下架"));
    }

    private PayMethod payMethod(JsonObject b) {
        long id = num(b, "payMethodId", 0);
        return seed.payMethods.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new Fail("500", "请选择支付方式"));
    }

    private Order newOrder(User u, String kind) {
        Order o = new Order();
        o.id = id();
        o.user = u.snowId;
        o.kind = kind;
        orders.put(o.id, o);
        return o;
    }

    private Order own(User u, long orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.user != u.snowId) throw new Fail("500", "订单不存在");
        return o;
    }

    private Order ownShipping(User u, long orderId, int status) {
        Order o = own(u, orderId);
        if (o.kind.equals("box") || o.status != status) throw new Fail("500", "订单状态已变更，请刷新");
        return o;
    }

    /** The caller's status-0 items with these ids; any other id fails the whole call. */
    private List<Item> held(User u, List<Long> ids) {
        if (ids.isEmpty()) throw new Fail("500", "请选择商品");
        List<Item> list = new ArrayList<>();
        for (long id : ids) {
            list.add(items.stream().filter(i -> i.id == id && i.user == u.snowId && i.status == 0).findFirst()
                    .orElseThrow(() -> new Fail("500", "商品已置换或提货")));
        }
        return list;
    }

    private void message(User u, String title, String content) {
        Message m = new Message();
        m.id = (int) id();
        m.user = u.snowId;
        m.title = title;
        m.content = content;
        m.createTime = now();
        messages.add(m);
    }

    private <T> List<T> mine(List<T> all, Predicate<T> p, Comparator<T> order) {
        return all.stream().filter(p).sorted(order).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> all, JsonObject b, int size) {
        int n = (int) Math.max(1, num(b, "pageNum", 1));
        int s = (int) num(b, "pageSize", size);
        if (s < 1) s = size;
        int from = (int) Math.min(all.size(), (long) (n - 1) * s);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    private long id() {
        return nextId++;
    }

    private static String mask(String name) {
        return name.length() <= 1 ? name + "**" : name.charAt(0) + "**" + name.charAt(name.length() - 1);
    }

    private static String firstPicture(String list) {
        return list.replaceAll("^@([^#]*)#.*$", "$1");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String fmt(LocalDateTime t) {
        return t == null ? null : t.format(TIME);
    }

    private JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return j;
    }

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("500", "参数错误");
        }
    }

    private static String str(JsonObject b, String k) {
        JsonElement e = b.get(k);
        if (e == null || e.isJsonNull()) return "";
        return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
    }

    private static long num(JsonObject b, String k, long def) {
        String s = str(b, k);
        if (s.isEmpty()) return def;
        try {
            return new BigDecimal(s).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail("500", "参数错误: " + k);
        }
    }

    private static BigDecimal dec(JsonObject b, String k) {
        try {
            return new BigDecimal(str(b, k));
        } catch (NumberFormatException e) {
            throw new Fail("500", "参数错误: " + k);
        }
    }

    private static List<Long> ids(JsonObject b, String k) {
        List<Long> list = new ArrayList<>();
        if (b.has(k) && b.get(k).isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray(k)) list.add(new BigDecimal(e.getAsString()).longValue());
        }
        return list;
    }
}
