// Stand-in for the xiaomaituan shop server: the non-JSON things its answers link to (pictures, the
// image captcha, uploaded avatars, the app download, and the H5 pages: help, notices, Taobao authorisation ...).
package shop.xiaomaituan.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import shop.xiaomaituan.backend.MallServer.Req;
import shop.xiaomaituan.backend.MallServer.Resp;
import shop.xiaomaituan.backend.Store.HelpItem;
import shop.xiaomaituan.backend.Store.Notice;
import shop.xiaomaituan.backend.Store.Product;
import shop.xiaomaituan.backend.Store.User;

/**
 * 静态内容与 H5 页面。图片是按路径着色的小 PNG; 图形验证码是画出数字的 PNG。
 */
final class Pages {

    private final Store s;
    private final String base;
    /** 上传的文件: 路径 -> 内容 */
    final Map<String, byte[]> files = new HashMap<>();

    Pages(Store store, String baseUrl) {
        this.s = store;
        this.base = baseUrl;
    }

    /** 不是接口的路径; 不认识的答 null (404) */
    Object serve(Req r) {
        String path = r.path;
        if (path.startsWith("img/code/")) {
            String phone = path.substring("img/code/".length()).replace(".png", "");
            String code = s.lastImageCode(phone);
            return Resp.of("image/png", digits(code == null ? "" : code));
        }
        if (path.startsWith("img/")) {
            boolean poster = path.startsWith("img/poster/");
            return Resp.of("image/png", solid(poster ? 120 : 48, poster ? 200 : 48, path.hashCode()));
        }
        if (files.containsKey(path)) {
            return Resp.of(path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path));
        }
        if (path.startsWith("download/") && path.endsWith(".apk")) {
            return Resp.of("application/vnd.android.package-archive",
                    ("xiaomaituan " + s.version.versionName + " (" + s.version.versionCode + ")\n").getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("h5/")) {
            String html = h5(path.substring(3), r);
            return html == null ? null : Resp.of("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    private String h5(String page, Req r) {
        StringBuilder b = new StringBuilder();
        switch (page) {
            case "help":
                b.append("<ul>");
                for (HelpItem h : s.helpItems) {
                    b.append("<li><a href=\"").append(base).append("h5/help/").append(h.id).append("\">")
                            .append(esc(h.title)).append("</a></li>");
                }
                b.append("</ul>");
                return html("帮助中心", b.toString());
            case "searchHelp":
                return html("搜索帮助", "<p>复制淘宝、拼多多、京东的商品标题或链接, 粘贴到搜索框即可查券。</p>");
            case "tbAuth": {
                User u = s.userById(r.intP("memberId", -1));
                if (u == null) {
                    return html("授权失败", "<p>会员不存在</p>");
                }
                s.authorize(u, r.p("type"));
                // 授权完成回到 App: 跳转到带 code= 的回调地址 (TbAuthH5Act 看到它即返回)
                String back = base + "h5/tbAuth/callback?code=" + ("sid".equals(r.p("type")) ? u.specialId : u.relationId);
                return html("授权成功", "<p id=\"result\">淘宝授权成功</p><a id=\"back\" href=\"" + back + "\">返回小麦团</a>"
                        + "<script>location.href = \"" + back + "\";</script>");
            }
            case "tbAuth/callback":
                return html("授权成功", "<p>淘宝授权成功, 请返回小麦团</p>");
            case "coupon": {
                Product p = s.products.get(r.p("productId"));
                return p == null ? html("领券", "<p>此商品已经下架</p>")
                        : html("领券购买", "<p>" + esc(p.title) + "</p><p>已领取 " + p.couponPrice + " 元优惠券</p>");
            }
            case "pdd/goods":
            case "jd/item": {
                String id = r.p("goods_id", "skuId");
                for (Product p : s.products.values()) {
                    if (p.platformProductId.equals(id)) {
                        return html(p.title, "<img src=\"" + base + "img/p/" + p.id + "_1.png\"/><p>" + esc(p.title)
                                + "</p><p>券后 ¥" + Store.money(p.discountPrice()) + ("1".equals(r.p("free")) ? " (免单)" : "") + "</p>");
                    }
                }
                return html("商品", "<p>商品已下架</p>");
            }
            case "free":
            case "free2":
                b.append("<ul>");
                for (Product p : s.products.values()) {
                    if (p.free) {
                        b.append("<li><a href=\"hbmmfree:").append(p.id).append("\">").append(esc(p.title))
                                .append(" 免单</a></li>");
                    }
                }
                b.append("</ul>");
                return html("每日免单", b.toString());
            case "redPacket":
                return html("领取红包", "<p>每天可领一次拼多多红包</p>");
            case "superMember":
                return html("超级会员", "<p>直属会员满2人即可申请超级会员, 自购佣金更高。</p><a href=\"" + base + "h5/superAgreement\">超级会员协议</a>");
            case "superAgreement":
                return html("超级会员协议", "<p>超级会员权益以平台公布为准。</p>");
            case "memberLevel":
                return html("会员等级", "<p>普通会员: 自购佣金50%; 超级会员: 自购佣金60%。</p>");
            case "findOrder":
                return html("找回订单", "<p>在淘宝“我的订单”里长按订单号复制, 粘贴到下方输入框。</p>");
            case "invite":
                return html("邀请好友", "<p>邀请码: " + esc(r.p("code")) + "</p><a href=\"" + base + "download/xiaomaituan-"
                        + s.version.versionName + ".apk\">下载小麦团</a>");
            case "serviceAgreement.do":
                return html("用户服务协议", "<p>欢迎使用小麦团。</p>");
            case "privacyAgreement.do":
                return html("隐私政策", "<p>我们只收集提供服务所需的信息。</p>");
            default:
        }
        if (page.startsWith("help/")) {
            for (HelpItem h : s.helpItems) {
                if (page.equals("help/" + h.id)) {
                    return html(h.title, "<p>" + esc(h.content) + "</p>");
                }
            }
        } else if (page.startsWith("notice/")) {
            for (Notice n : s.notices) {
                if (page.equals("notice/" + n.id)) {
                    return html(n.title, n.content);
                }
            }
        } else if (page.startsWith("product/")) {
            Product p = s.products.get(page.substring("product/".length()));
            if (p != null) {
                b.append("<p>").append(esc(p.describe)).append("</p>");
                for (int i = 1; i <= p.pics; i++) {
                    b.append("<img src=\"").append(base).append("img/p/").append(p.id).append('_').append(i).append(".png\"/>");
                }
                return html(p.title, b.toString());
            }
        } else if (page.startsWith("activity/")) {
            return html("活动", "<p>活动进行中</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- PNG

    /** 一块按 seed 着色的纯色图 */
    static byte[] solid(int w, int h, int seed) {
        int color = 0x808080 | (seed & 0x7f7f7f);
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, color);
        return png(w, h, px);
    }

    /** 七段数码管样式画出的数字 (图形验证码) */
    static byte[] digits(String text) {
        int cw = 22, ch = 40, pad = 6, stroke = 4;
        int w = Math.max(1, text.length()) * (cw + pad) + pad, h = ch + 2 * pad;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xF4F4F4);
        // 段: a 上, b 右上, c 右下, d 下, e 左下, f 左上, g 中
        int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            int m = segs[c - '0'];
            int x = pad + i * (cw + pad), y = pad, half = ch / 2;
            int color = 0x203080 + i * 0x301000;
            if ((m & 1) != 0) fill(px, w, x, y, cw, stroke, color);
            if ((m & 2) != 0) fill(px, w, x + cw - stroke, y, stroke, half, color);
            if ((m & 4) != 0) fill(px, w, x + cw - stroke, y + half, stroke, half, color);
            if ((m & 8) != 0) fill(px, w, x, y + ch - stroke, cw, stroke, color);
            if ((m & 16) != 0) fill(px, w, x, y + half, stroke, half, color);
            if ((m & 32) != 0) fill(px, w, x, y, stroke, half, color);
            if ((m & 64) != 0) fill(px, w, x, y + half - stroke / 2, cw, stroke, color);
        }
        return png(w, h, px);
    }

    private static void fill(int[] px, int w, int x, int y, int fw, int fh, int color) {
        for (int j = y; j < y + fh; j++) {
            for (int i = x; i < x + fw; i++) {
                px[j * w + i] = color;
            }
        }
    }

    /** RGB 像素 -> PNG 字节 */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write((c >> 16) & 0xff);
                        z.write((c >> 8) & 0xff);
                        z.write(c & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
