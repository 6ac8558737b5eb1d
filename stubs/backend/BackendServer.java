// Stand-in for the app's backend (which can't be had), written from the app's calls: core server, routing, parsing, replies, auth.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * One HTTP server on 127.0.0.1 that answers every path the app calls, whatever host the app's URL named.
 * Routes by path only; repeated slashes are collapsed ("//mobile/x" = "/mobile/x").
 */
public class BackendServer {

    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** One request: its path, all text params (query + form/multipart), file parts. */
    public static class Req {
        public String method, path;
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();

        public String get(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static class Part {
        public String name, filename, type;
        public byte[] data;
    }

    /** A reply that is not JSON (HTML page, image, audio, uploaded file). */
    public static class Raw {
        final String type;
        final byte[] body;
        final int status;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown by any route: answered as {"ret":ret,"msg":msg} with HTTP 200. */
    public static class Fail extends RuntimeException {
        final String ret;

        Fail(String ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public volatile Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final String base;
    private final byte[] wav = wav();
    private final Map<String, byte[]> pngs = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        prefix("/upload/", r -> {
            Store.Upload u = store.uploads.get(r.path.substring("/upload/".length()));
            return u == null ? new Raw(404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8))
                    : new Raw(200, u.type, u.data);
        });
        prefix("/audio/", r -> new Raw(200, "audio/wav", wav));
        prefix("/img/", r -> new Raw(200, "image/png", png(r.path.substring(5).replace(".png", ""))));
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4, t -> {
            Thread th = new Thread(t, "backend-stand-in");
            th.setDaemon(true);
            return th;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops everything stored since the start and loads the seed again (tests start from the same data). */
    public synchronized void reset() {
        store = Store.load(this);
        AccountApi.register(this);
        CoinApi.register(this);
        StudyApi.register(this);
        ForumApi.register(this);
        NoticeApi.register(this);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    public void route(String path, Route r) {
        routes.put(path, r);
    }

    void prefix(String path, Route r) {
        prefixes.put(path, r);
    }

    /** Absolute URL on this server for a stored path such as /upload/x.jpg. */
    public String abs(String path) {
        return path != null && path.startsWith("/") ? base + path : (path == null ? "" : path);
    }

    // ---------------------------------------------------------------- replies

    /** {"ret":"0","status":"200","msg":"success","data":{k:v,...}} */
    public static JsonObject ok(Object... kv) {
        JsonObject data = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            data.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        JsonObject o = envelope("0", "success");
        o.add("data", data);
        return o;
    }

    /** {"ret":"0",...,"data":{"list":[...]}} */
    public static JsonObject list(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            a.add(GSON.toJsonTree(i));
        }
        JsonObject o = ok();
        o.getAsJsonObject("data").add("list", a);
        return o;
    }

    static JsonObject envelope(String ret, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("status", "200");
        o.addProperty("msg", msg);
        o.addProperty("code", ret);
        return o;
    }

    public static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    public static Fail fail(String ret, String msg) {
        return new Fail(ret, msg);
    }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new Raw(200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Page `page` (1-based) of `size` items; size from `pagesize` when sent. */
    public static <T> List<T> page(Req r, List<T> all, int size) {
        size = Math.max(1, r.num("pagesize", size));
        int from = (Math.max(1, r.num("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- auth

    /** The caller's user: the apiToken must be a live one, and `unid` (when sent) its user's id. */
    public Store.User opt(Req r) {
        String token = r.get("apiToken");
        if (token.isEmpty()) {
            return null;
        }
        for (Store.User u : store.users) {
            if (token.equals(u.apiToken)) {
                int unid = r.num("unid", 0);
                return unid == 0 || unid == u.id ? u : null;
            }
        }
        return null;
    }

    /** Like opt, but answers ret "8006" when there is no valid login. */
    public Store.User need(Req r) {
        Store.User u = opt(r);
        if (u == null) {
            throw fail("8006", "登录已失效，请重新登录。");
        }
        return u;
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = parse(ex);
            Route route = routes.get(r.path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                    if (r.path.startsWith(e.getKey())) {
                        route = e.getValue();
                    }
                }
            }
            if (route == null) {
                out = new Raw(404, "application/json; charset=UTF-8",
                        envelope("404", "接口不存在：" + r.path).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (store) {
                    out = route.handle(r);
                }
            }
        } catch (Fail f) {
            out = envelope(f.ret, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "application/json; charset=UTF-8",
                    envelope("500", "服务器错误：" + e).toString().getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        if (path.matches("(?i)^https?://.*")) {
            path = path.replaceFirst("(?i)^https?://[^/]*", "");
        }
        r.path = ("/" + path).replaceAll("/{2,}", "/");
        if (q >= 0) {
            form(target.substring(q + 1), r.p);
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.toLowerCase().startsWith("multipart/form-data") && m.find()) {
            multipart(body, m.group(1), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    static void form(String s, Map<String, String> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int hdrEnd = indexOf(body, gap, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) {
                break;
            }
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (name != null && filename != null) {
                Part part = new Part();
                part.name = name;
                part.filename = filename;
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*([^;\\r\\n]+)").matcher(headers);
                part.type = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                part.data = data;
                if (data.length > 0) {
                    r.files.put(name, part);
                }
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- media made at start

    /** 0.3 s of a quiet 440 Hz tone, 8 kHz 16-bit mono PCM WAV, for word audio. */
    static byte[] wav() {
        int n = 2400;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return b.array();
    }

    /** A 48x48 PNG of one colour (hex RRGGBB), for course icons and pictures the seed names. */
    byte[] png(String hex) {
        return pngs.computeIfAbsent(hex, h -> {
            int rgb;
            try {
                rgb = Integer.parseInt(h, 16);
            } catch (NumberFormatException e) {
                rgb = 0x9E9E9E;
            }
            int w = 48;
            byte[] raw = new byte[w * (1 + w * 3)];
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < w; x++) {
                    int i = y * (1 + w * 3) + 1 + x * 3;
                    raw[i] = (byte) (rgb >> 16);
                    raw[i + 1] = (byte) (rgb >> 8);
                    raw[i + 2] = (byte) rgb;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            byte[] buf = new byte[raw.length + 64];
            byte[] z = Arrays.copyOf(buf, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", z);
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        });
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
