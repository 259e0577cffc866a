// Stand-in for the xiaomaituan shop server's database: the in-memory store behind MallServer,
// seeded from seed.json (users, products of Taobao/PDD/JD with coupons, orders, messages ...).
package shop.xiaomaituan.backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 服务端数据: 用户、商品、订单、收益、消息……  所有读写都在 this 上同步。
 * 平台代码同 App: 1 淘宝, 2 拼多多, 3 京东。
 */
public class Store {

    public static final int TAOBAO = 1, PDD = 2, JD = 3;
    /** 验证码有效期 */
    static final long CODE_TTL = 10 * 60 * 1000L;
    static final long DAY = 24 * 3600 * 1000L;

    // ---------------------------------------------------------------- model

    public static class User {
        public int memberId;
        public String phone;
        /** 原始密码, 只出现在 seed.json; 载入后换成 passwordMd5 */
        public String password;
        public String passwordMd5;
        public String nickName;
        public String headFace;
        public String inviteCode;
        public String customizeInviteCode = "";
        public Integer inviterId;
        /** 0 普通会员, 1 超级会员 */
        public int level;
        public String balance = "0";
        public String alipayAccount = "";
        public String alipayName = "";
        public String wechatId = "";
        public String wxOpenId = "";
        public String wxUnionId = "";
        public String wxNickname = "";
        public String pidId = "";
        /** 淘宝渠道授权 (分享) / 会员授权 (购买): "0" 未授权 */
        public String relationId = "0";
        public String specialId = "0";
        public List<String> taobaoNickNames = new ArrayList<>();
        /** 超级会员申请: 0 无, 3 审核中, 4 已通过, 5 被驳回 */
        public int superStatus;
        public String superRejectReason = "";
        public boolean pushOpen = true;
        public String pushAlias = "";
        public boolean deleted;
        public long registerTime;
        public long lastLoginTime;
        public Set<String> collectedProducts = new LinkedHashSet<>();
        public Set<Integer> collectedGoods = new LinkedHashSet<>();

        public BigDecimal balance() {
            return new BigDecimal(balance);
        }
    }

    public static class Product {
        public String id;
        public int platform;
        public String platformProductId;
        public int typeId;
        public String title;
        public String shopName = "";
        /** 0 淘宝, 1 天猫, 2 京东自营, 3 京东联盟, 4 拼多多 */
        public String sourceType;
        public String originalPrice;
        public int couponPrice;
        public int soldCount;
        public int couponCount;
        public int quanReceive;
        /** 佣金比例 (售价的比例) */
        public String commissionRate = "0.1";
        public boolean recommend;
        public boolean brand;
        /** 每日免单商品 */
        public boolean free;
        /** 优惠券已过期 */
        public boolean expired;
        public String activityId = "";
        public String describe = "";
        public int pics = 2;

        public BigDecimal discountPrice() {
            BigDecimal p = new BigDecimal(originalPrice).subtract(new BigDecimal(couponPrice));
            return p.signum() < 0 ? BigDecimal.ZERO : p;
        }

        /** 预估赚 */
        public BigDecimal shareMoney() {
            return discountPrice().multiply(new BigDecimal(commissionRate)).setScale(2, RoundingMode.HALF_UP);
        }

        /** 达标赚: 佣金多两成 */
        public BigDecimal standardMoney() {
            return shareMoney().multiply(new BigDecimal("1.2")).setScale(2, RoundingMode.HALF_UP);
        }

        public String sortId() {
            return String.valueOf(typeId);
        }

        /** 商品在平台上的网址, 剪贴板识别用它 */
        public String itemUrl() {
            if (platform == TAOBAO) {
                return "https://item.taobao.com/item.htm?id=" + platformProductId;
            } else if (platform == PDD) {
                return "https://mobile.yangkeduo.com/goods.html?goods_id=" + platformProductId;
            }
            return "https://item.jd.com/" + platformProductId + ".html";
        }
    }

    public static class Order {
        public String platformOrderId;
        public int platform;
        /** 下单会员; null = 未归属订单 (找回订单) */
        public Integer memberId;
        public String productId;
        public String title;
        public String price;
        /** 下单人自己的预估佣金 */
        public String commission;
        /** 1 已付款, 2 已结算, 3 已失效 */
        public int status;
        /** 1 普通订单, 2 免单 */
        public String orderType = "1";
        public int daysAgo;
        public long createTime;
    }

    public static class BalanceRecord {
        public int memberId;
        public String title;
        /** 带符号: "+12.5" / "-50" */
        public String money;
        public String describe = "";
        public int daysAgo;
        public long time;
    }

    public static class CashRequest {
        public int id;
        public int memberId;
        public String money;
        public String account;
        /** App 的代码: 1 申请中, 2 待发放, 3 已驳回, 4 正在发放, 5 已发放 */
        public int state;
        public int daysAgo;
        public long applyTime;
        public long agreeTime;

        public boolean pending() {
            return state == 1 || state == 2 || state == 4;
        }
    }

    public static class Message {
        public int id;
        /** 0 = 发给所有人 */
        public int memberId;
        public String title;
        public String content;
        /** 0 无链接, 1 网页 (url), 2 自定义页面 (mainPara) */
        public int linkType;
        public String url = "";
        public String mainPara = "";
        public int daysAgo;
        public long createTime;
    }

    public static class Notice {
        public int id;
        public String title;
        public String summary;
        public String content;
        public String picUrl = "";
        public int daysAgo;
        public long createTime;
    }

    public static class HelpItem {
        public int id;
        public String title;
        public String content;
    }

    public static class ServiceContact {
        /** 1 QQ, 2 微信 */
        public int kind;
        public String name;
        public String number;
    }

    public static class Category {
        public int typeId;
        public int platform;
        public String typeName;
    }

    public static class Banner {
        public int id;
        /** pdd / taobao / activity */
        public String place;
        public String title;
        public String linkId = "0";
        public int clicks;
    }

    public static class Link {
        public String id;
        /** 1 网页, 2 自定义页面, 4 商品详情, 5 搜索, 6 预设功能, 7 活动链接 */
        public int type;
        public String url = "";
        public String mainPara = "";
        public String productId = "";
        public String keyWords = "";
        public String searchType = "";
        public int systemModuleType;
        public boolean needLogin;
        public boolean needTaobaoAuth;
    }

    public static class Function {
        public String name;
        public String linkId;
    }

    public static class Bulletin {
        public String title;
        public String label;
        public String linkId = "0";
        public String productId = "";
    }

    public static class Good {
        public int goodId;
        public String detail;
        public List<String> productIds = new ArrayList<>();
        public int shares;
        public int clicks;
    }

    public static class CommunityPost {
        public String id;
        /** hot 每日爆款 / marketing 营销素材 */
        public String kind;
        public String userName;
        public String content;
        /** 评论区文案, 可含 {邀请码} {淘口令} */
        public String comment = "";
        public String productId = "";
        public int shareNum;
        public int daysAgo;
        public long releaseTime;
    }

    public static class Version {
        public int versionCode;
        public String versionName;
        /** 低于它的版本必须更新 */
        public int minVersionCode;
        public String content;
    }

    public static class ShareRecord {
        public int memberId;
        public String clientType;
        public String shareType;
        public String what;
        public long time;
    }

    /** 发出的短信 */
    public static class Sms {
        public String phone;
        public String code;
        public String type;
        public long time;
    }

    static class Code {
        String code;
        long time;
        int tries;
    }

    /** 微信身份: memberId null = 尚未绑定手机号 */
    static class Wechat {
        String openId;
        String unionId;
        String nickname;
        String pic;
    }

    static class Seed {
        Version version;
        List<User> users;
        List<Wechat> wechatAwaitingPhone;
        List<Product> products;
        List<Order> orders;
        List<BalanceRecord> balanceRecords;
        List<CashRequest> cashRequests;
        List<Message> messages;
        List<Notice> notices;
        List<HelpItem> helpItems;
        List<ServiceContact> services;
        List<Category> categories;
        List<Banner> banners;
        List<Link> links;
        List<Function> functions;
        List<Bulletin> bulletins;
        List<Good> goods;
        List<CommunityPost> community;
        List<String> hotSearch;
        Map<String, List<String>> collectedProducts;
        Map<String, List<Integer>> collectedGoods;
    }

    // ---------------------------------------------------------------- data

    final Version version;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Wechat> wechatAwaitingPhone = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<BalanceRecord> balanceRecords = new ArrayList<>();
    final List<CashRequest> cashRequests = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<HelpItem> helpItems = new ArrayList<>();
    final List<ServiceContact> services = new ArrayList<>();
    final List<Category> categories = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final Map<String, Link> links = new LinkedHashMap<>();
    final List<Function> functions = new ArrayList<>();
    final List<Bulletin> bulletins = new ArrayList<>();
    final Map<Integer, Good> goods = new LinkedHashMap<>();
    final List<CommunityPost> community = new ArrayList<>();
    final List<String> hotSearch = new ArrayList<>();
    final List<ShareRecord> shareRecords = new ArrayList<>();
    final List<Sms> smsLog = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, String> lastTokens = new HashMap<>();
    /** phone -> 短信验证码 */
    final Map<String, Code> smsCodes = new HashMap<>();
    /** phone -> 图形验证码 */
    final Map<String, Code> imageCodes = new HashMap<>();
    /** 已验证短信验证码、可以注册的手机号 -> 验证时间 */
    final Map<String, Long> verifiedPhones = new HashMap<>();
    /** 点击统计: "interfaceId:pvId" / "activity:index" -> 次数 */
    final Map<String, Integer> clicks = new HashMap<>();
    boolean imageCodeRequired;
    int nextMemberId = 20001;
    int nextCashId = 1;
    int nextInviteNo = 100;
    private final SecureRandom random = new SecureRandom();

    Store(InputStream seedJson) {
        Seed seed = new Gson().fromJson(new InputStreamReader(seedJson, StandardCharsets.UTF_8), Seed.class);
        long now = now();
        version = seed.version;
        for (User u : seed.users) {
            u.passwordMd5 = u.password == null ? null : md5(u.password);
            u.password = null;
            u.registerTime = now - 90 * DAY;
            u.lastLoginTime = now - (u.memberId % 7) * DAY;
            users.put(u.memberId, u);
            nextMemberId = Math.max(nextMemberId, u.memberId + 1);
        }
        for (Wechat w : seed.wechatAwaitingPhone) {
            wechatAwaitingPhone.put(w.openId, w);
        }
        for (Product p : seed.products) {
            products.put(p.id, p);
        }
        for (Order o : seed.orders) {
            Product p = products.get(o.productId);
            if (o.title == null && p != null) {
                o.title = p.title;
            }
            o.createTime = at(o.daysAgo, now);
            orders.add(o);
        }
        for (BalanceRecord r : seed.balanceRecords) {
            r.time = at(r.daysAgo, now);
            balanceRecords.add(r);
        }
        for (CashRequest c : seed.cashRequests) {
            c.applyTime = at(c.daysAgo, now);
            c.agreeTime = c.state == 3 || c.state == 5 ? c.applyTime + DAY / 2 : 0;
            cashRequests.add(c);
            nextCashId = Math.max(nextCashId, c.id + 1);
        }
        for (Message m : seed.messages) {
            m.createTime = at(m.daysAgo, now);
            messages.add(m);
        }
        for (Notice n : seed.notices) {
            n.createTime = at(n.daysAgo, now);
            notices.add(n);
        }
        helpItems.addAll(seed.helpItems);
        services.addAll(seed.services);
        categories.addAll(seed.categories);
        banners.addAll(seed.banners);
        for (Link l : seed.links) {
            links.put(l.id, l);
        }
        functions.addAll(seed.functions);
        bulletins.addAll(seed.bulletins);
        for (Good g : seed.goods) {
            goods.put(g.goodId, g);
        }
        for (CommunityPost c : seed.community) {
            c.releaseTime = at(c.daysAgo, now);
            community.add(c);
        }
        hotSearch.addAll(seed.hotSearch);
        for (Map.Entry<String, List<String>> e : seed.collectedProducts.entrySet()) {
            user(e.getKey()).collectedProducts.addAll(e.getValue());
        }
        for (Map.Entry<String, List<Integer>> e : seed.collectedGoods.entrySet()) {
            user(e.getKey()).collectedGoods.addAll(e.getValue());
        }
    }

    // ---------------------------------------------------------------- accessors for tests

    /** 该手机号的会员 (已注销的不算), 没有则 null */
    public synchronized User user(String phone) {
        for (User u : users.values()) {
            if (!u.deleted && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userById(int memberId) {
        User u = users.get(memberId);
        return u == null || u.deleted ? null : u;
    }

    /** 最后一次发给该手机号的短信验证码, 没有则 null */
    public synchronized String lastCode(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            if (smsLog.get(i).phone.equals(phone)) {
                return smsLog.get(i).code;
            }
        }
        return null;
    }

    /** 最后一次为该手机号生成的图形验证码 */
    public synchronized String lastImageCode(String phone) {
        Code c = imageCodes.get(phone);
        return c == null ? null : c.code;
    }

    public synchronized List<Sms> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /** true: 获取短信验证码前必须先输入图形验证码 */
    public synchronized void setImageCodeRequired(boolean required) {
        imageCodeRequired = required;
    }

    /** 余额, 如 "128.5" */
    public synchronized String balance(String phone) {
        return money(user(phone).balance());
    }

    public synchronized void setBalance(String phone, String balance) {
        user(phone).balance = balance;
    }

    /** 该会员最后一次登录拿到的 token, 已失效或没有则 null */
    public synchronized String tokenOf(String phone) {
        User u = user(phone);
        String t = u == null ? null : lastTokens.get(u.memberId);
        return t != null && tokens.containsKey(t) ? t : null;
    }

    /** 直接为会员发一个 token (测试用它代替走登录界面) */
    public synchronized String login(String phone) {
        return issueToken(user(phone));
    }

    public synchronized boolean passwordMatches(String phone, String plainPassword) {
        User u = user(phone);
        return u != null && md5(plainPassword).equals(u.passwordMd5);
    }

    public synchronized Product product(String productId) {
        return products.get(productId);
    }

    public synchronized List<Product> products(int platform) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.platform == platform) {
                list.add(p);
            }
        }
        return list;
    }

    /** 该会员 (下单人) 的订单, 含找回归属的 */
    public synchronized List<Order> orders(String phone) {
        List<Order> list = new ArrayList<>();
        User u = user(phone);
        for (Order o : orders) {
            if (u != null && o.memberId != null && o.memberId == u.memberId) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized Order order(String platformOrderId) {
        for (Order o : orders) {
            if (o.platformOrderId.equals(platformOrderId)) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<CashRequest> cashRequests(String phone) {
        List<CashRequest> list = new ArrayList<>();
        User u = user(phone);
        for (CashRequest c : cashRequests) {
            if (u != null && c.memberId == u.memberId) {
                list.add(c);
            }
        }
        return list;
    }

    /** 后台处理提现申请: 发放 (state 5) 或驳回 (state 3, 退回余额) */
    public synchronized void settleCash(String phone, boolean approve) {
        for (CashRequest c : cashRequests(phone)) {
            if (c.pending()) {
                c.state = approve ? 5 : 3;
                c.agreeTime = now();
                if (!approve) {
                    User u = user(phone);
                    u.balance = money(u.balance().add(new BigDecimal(c.money)));
                    addBalanceRecord(u, "提现驳回", "+" + c.money, "提现申请被驳回, 金额退回余额");
                }
            }
        }
    }

    public synchronized List<BalanceRecord> balanceRecords(String phone) {
        List<BalanceRecord> list = new ArrayList<>();
        User u = user(phone);
        for (BalanceRecord r : balanceRecords) {
            if (u != null && r.memberId == u.memberId) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized List<ShareRecord> shareRecords(String phone) {
        List<ShareRecord> list = new ArrayList<>();
        User u = user(phone);
        for (ShareRecord r : shareRecords) {
            if (u != null && r.memberId == u.memberId) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    /** 后台推送一条消息给该会员 (phone null = 所有人) */
    public synchronized void addMessage(String phone, String title, String content) {
        Message m = new Message();
        m.id = messages.size() + 1;
        m.memberId = phone == null ? 0 : user(phone).memberId;
        m.title = title;
        m.content = content;
        m.createTime = now();
        messages.add(0, m);
    }

    public synchronized List<Notice> notices() {
        return new ArrayList<>(notices);
    }

    public synchronized Version version() {
        return version;
    }

    /** 发布新版本 */
    public synchronized void setVersion(int versionCode, String versionName, int minVersionCode, String content) {
        version.versionCode = versionCode;
        version.versionName = versionName;
        version.minVersionCode = minVersionCode;
        version.content = content;
    }

    /** 点击次数: interfaceId 1 拼多多首页轮播, 2 好货, 3 淘宝首页轮播; id = pvId */
    public synchronized int clickCount(String interfaceId, String id) {
        Integer n = clicks.get(interfaceId + ":" + id);
        return n == null ? 0 : n;
    }

    /** 完成淘宝授权 (与打开授权网页相同) */
    public synchronized void authorizeTaobao(String phone) {
        authorize(user(phone), "rid");
        authorize(user(phone), "sid");
    }

    public synchronized CommunityPost communityPost(String id) {
        for (CommunityPost c : community) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public synchronized Good good(int goodId) {
        return goods.get(goodId);
    }

    // ---------------------------------------------------------------- operations used by the endpoints

    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    User userByInvite(String codeOrPhone) {
        for (User u : users.values()) {
            if (!u.deleted && (codeOrPhone.equalsIgnoreCase(u.inviteCode)
                    || (!u.customizeInviteCode.isEmpty() && codeOrPhone.equalsIgnoreCase(u.customizeInviteCode))
                    || codeOrPhone.equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    User userByWechat(String openId, String unionId) {
        for (User u : users.values()) {
            if (!u.deleted && !u.wxOpenId.isEmpty()
                    && (u.wxOpenId.equals(openId) || (unionId != null && !unionId.isEmpty() && u.wxUnionId.equals(unionId)))) {
                return u;
            }
        }
        return null;
    }

    String issueToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String token = sb.toString();
        // 每次登录发一个新 token; 旧的 (别的设备) 仍有效, 直到退出登录/改密码/注销
        tokens.put(token, u.memberId);
        lastTokens.put(u.memberId, token);
        u.lastLoginTime = now();
        return token;
    }

    void dropTokens(User u) {
        tokens.values().removeIf(id -> id == u.memberId);
    }

    String newDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** 发短信验证码 */
    String sendSms(String phone, String type) {
        Code c = new Code();
        c.code = newDigits(6);
        c.time = now();
        smsCodes.put(phone, c);
        Sms s = new Sms();
        s.phone = phone;
        s.code = c.code;
        s.type = type;
        s.time = c.time;
        smsLog.add(s);
        return c.code;
    }

    /** 最近十分钟给该号码发过几条 */
    int recentSmsCount(String phone) {
        int n = 0;
        long since = now() - CODE_TTL;
        for (Sms s : smsLog) {
            if (s.phone.equals(phone) && s.time > since) {
                n++;
            }
        }
        return n;
    }

    /** 校验短信验证码; 对了就作废 (一次有效), 错五次也作废 */
    boolean checkSms(String phone, String code) {
        Code c = smsCodes.get(phone);
        if (c == null || code == null || now() - c.time > CODE_TTL) {
            return false;
        }
        if (c.code.equals(code.trim())) {
            smsCodes.remove(phone);
            return true;
        }
        if (++c.tries >= 5) {
            smsCodes.remove(phone);
        }
        return false;
    }

    String newImageCode(String phone) {
        Code c = new Code();
        c.code = newDigits(4);
        c.time = now();
        imageCodes.put(phone, c);
        return c.code;
    }

    boolean checkImageCode(String phone, String code) {
        Code c = imageCodes.remove(phone);
        return c != null && c.code.equals(code.trim()) && now() - c.time <= CODE_TTL;
    }

    User register(String phone, User inviter) {
        User u = new User();
        u.memberId = nextMemberId++;
        u.phone = phone;
        u.nickName = "麦友" + phone.substring(phone.length() - 4);
        u.headFace = "img/head/default.png";
        u.inviteCode = "XM" + (nextInviteNo++) + newDigits(2);
        u.inviterId = inviter == null ? null : inviter.memberId;
        u.pidId = "p_" + u.memberId;
        u.level = 1;
        u.registerTime = now();
        users.put(u.memberId, u);
        return u;
    }

    void authorize(User u, String kind) {
        if ("sid".equals(kind)) {
            u.specialId = String.valueOf(2000000000L + u.memberId);
        } else {
            u.relationId = String.valueOf(3000000000L + u.memberId);
        }
        String nick = "tb_" + u.phone.substring(u.phone.length() - 4);
        if (!u.taobaoNickNames.contains(nick)) {
            u.taobaoNickNames.add(nick);
        }
    }

    void addBalanceRecord(User u, String title, String money, String describe) {
        BalanceRecord r = new BalanceRecord();
        r.memberId = u.memberId;
        r.title = title;
        r.money = money;
        r.describe = describe;
        r.time = now();
        balanceRecords.add(r);
    }

    List<User> directMembers(User u) {
        List<User> list = new ArrayList<>();
        for (User m : users.values()) {
            if (!m.deleted && m.inviterId != null && m.inviterId == u.memberId) {
                list.add(m);
            }
        }
        return list;
    }

    List<User> secondMembers(User u) {
        List<User> list = new ArrayList<>();
        for (User d : directMembers(u)) {
            list.addAll(directMembers(d));
        }
        return list;
    }

    List<Category> categories(int platform) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.platform == platform) {
                list.add(c);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * 现在的时间。用 Date 而不直接调 System.currentTimeMillis(): 在 Robolectric 里被加载时, 后者会被换成
     * 模拟时钟, 而 Calendar 等 JDK 代码仍用真实时间, 两者不能混。
     */
    static long now() {
        return new java.util.Date().getTime();
    }

    /** 种子数据的时间: daysAgo 天前的那一天里, 与现在同样处于当天的前半段 (今天的总在现在之前) */
    static long at(int daysAgo, long now) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        long todayStart = c.getTimeInMillis();
        c.add(java.util.Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis() + (now - todayStart) / 2;
    }

    BigDecimal balanceOf(User u) {
        return u.balance();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 金额文本: 去掉末尾的 0, 0 写作 "0" */
    static String money(BigDecimal m) {
        if (m.signum() == 0) {
            return "0";
        }
        String s = m.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return s;
    }
}
