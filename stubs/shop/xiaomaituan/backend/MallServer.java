// Stand-in for the xiaomaituan shop server (the backend that MallApi, Retrofit, talks to; the real one
// can't be had): a small HTTP server on 127.0.0.1 answering the MallApi endpoints from an in-memory
// Store seeded from seed.json; it also serves the pictures, H5 pages and the app download it links to.
package shop.xiaomaituan.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 商城服务端替身。用法:
 * <pre>
 *   MallServer server = MallServer.start();
 *   System.setProperty("mall.api.baseUrl", server.baseUrl());
 *   ... server.store().lastCode("13800000001") ...
 *   server.stop();
 * </pre>
 */
public class MallServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private final String baseUrl;

    private MallServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.api = new Api(store, baseUrl);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** 在 127.0.0.1 的空闲端口上启动, 数据来自 seed.json */
    public static MallServer start() {
        try (InputStream seed = MallServer.class.getResourceAsStream("seed.json")) {
            if (seed == null) {
                throw new IllegalStateException("seed.json not found next to " + MallServer.class.getName());
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            MallServer server = new MallServer(http, new Store(seed));
            // 在守护线程里启动: HttpServer 的分发线程随之成为守护线程, 忘了 stop() 也不拦着 JVM 退出
            Thread starter = new Thread(http::start, "mall-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start the mall server", e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        MallServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    /** 一次请求: 路径 (不带开头的 /), 参数 (查询串 + 表单), 请求头里的 token, multipart 上传的文件 */
    static class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token;

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** 第一个非空的参数 */
        String p(String... keys) {
            for (String k : keys) {
                if (!p(k).isEmpty()) {
                    return p(k);
                }
            }
            return "";
        }

        int intP(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** 应答: JSON (body 为 Map) 或原始字节 */
    static class Resp {
        int status = 200;
        String contentType;
        byte[] bytes;

        static Resp of(String contentType, byte[] bytes) {
            Resp r = new Resp();
            r.contentType = contentType;
            r.bytes = bytes;
            return r;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = parse(ex);
            Object out;
            synchronized (store) {
                out = api.handle(req);
            }
            if (out instanceof Resp) {
                resp = (Resp) out;
            } else if (out == null) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("retFlag", "0");
                body.put("retMsg", "接口不存在");
                resp = Resp.of("application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                resp.status = 404;
            } else {
                resp = Resp.of("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("retFlag", "0");
            body.put("retMsg", "服务器错误: " + e);
            resp = Resp.of("application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            resp.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.sendResponseHeaders(resp.status, resp.bytes.length == 0 ? -1 : resp.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.bytes);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        req.path = decode(path);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        req.token = ex.getRequestHeaders().getFirst("token");
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: 文本字段进 params, 带 filename 的进 files */
    private static void parseMultipart(byte[] body, String type, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, data);
                    req.fileNames.put(name, fileName);
                } else {
                    req.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String k = " " + key + "=\"";
        int i = headers.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = headers.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int s = i + k.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
