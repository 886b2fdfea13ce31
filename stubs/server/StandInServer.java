/*
 * Stand-in for the app's backend (the service behind api/API.kt, "@Backend"): a small HTTP server on
 * loopback that answers the app's form, multipart and JSON posts from state it keeps in memory
 * (Db), and serves the jersey, avatar and banner images that the replies name. Point the app at
 * it with -Dfantasyspin.backend.url=<url()>. Replies follow the app's response classes: result 1
 * is success, 0 a failure with message/reason, and "invalid" = "chip"/"token"/"ticket" marks a
 * balance too small for the fee or cost asked. Run alone: java -cp <classes>:<gson>
 * server.StandInServer 8099; seeded members log in with <name>@example.com / "password" (demo, casey, jordan, riley, morgan).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class StandInServer {
    interface Route {
        JsonElement handle(Req r);
    }

    static final Gson GSON = new Gson();
    final Map<String, Route> routes = new HashMap<>();
    final Db db = new Db();
    /** The app version init names as the newest; a test may raise it to ask for an update. */
    volatile String androidVersion = UserApi.VERSION;
    private final HttpServer http;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // One thread a connection: a client that stalls (e.g. one speaking TLS to this plain server)
        // holds only its own thread; the routes still run one at a time (synchronized on db).
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        UserApi.register(this);
        PlayApi.register(this);
        SocialApi.register(this);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void setAndroidVersion(String version) {
        androidVersion = version;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stand-in server at " + s.url());
        Thread.currentThread().join();
    }

    void on(String path, Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/") || path.startsWith("/team/")) {
                reply(ex, 200, "image/png", image(path));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(ex, 404, "application/json", fail("No such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(path, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            JsonElement out;
            synchronized (db) {
                out = route.handle(req);
            }
            reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json", fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private final Map<String, byte[]> images = new HashMap<>();

    /**
     * A solid 64x64 PNG for any /images/ path (and the team logos under /team/): a file name
     * starting "rrggbb_rrggbb_" gives the fill and a stripe colour (jerseys, banners), any other
     * name a colour drawn from the path (avatars, logos).
     */
    private byte[] image(String path) throws IOException {
        byte[] cached = images.get(path);
        if (cached != null) return cached;
        String name = path.substring(path.lastIndexOf('/') + 1);
        String[] parts = name.replace(".png", "").split("_");
        Color fill = parts.length > 0 && parts[0].matches("[0-9a-fA-F]{6}") ? Color.decode("#" + parts[0])
                : Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, 64, 64);
        if (parts.length > 1 && parts[1].matches("[0-9a-fA-F]{6}")) {
            g.setColor(Color.decode("#" + parts[1]));
            g.fillRect(0, 40, 64, 10);
        }
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        images.put(path, bos.toByteArray());
        return images.get(path);
    }

    // ---- JSON helpers ----

    /** An object from key/value pairs; null values are left out, so the app's defaults stay. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), j(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("result", 1);
        return o;
    }

    static JsonObject fail(String message, Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("result", 0);
        o.addProperty("message", message);
        o.addProperty("reason", message);
        return o;
    }

    /** A balance too small: result 0 and "invalid" naming the currency, as the presenters test. */
    static JsonObject lacking(String currency, Db.User u) {
        return fail("Not enough " + currency + "s.", "invalid", currency, "balance", u == null ? null : u.balance());
    }

    /** One request: its form fields, multipart parts or JSON body. */
    static class Req {
        final String path;
        final Map<String, String> f = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;

        Req(String path, String type, byte[] body) {
            this.path = path;
            String text = new String(body, StandardCharsets.UTF_8);
            if (type == null) type = "";
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String kv : text.split("&")) {
                    if (kv.isEmpty()) continue;
                    int eq = kv.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                    f.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            } else if (type.startsWith("multipart/")) {
                multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), body);
            } else if (!text.isBlank()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                        if (en.getValue().isJsonPrimitive()) f.put(en.getKey(), en.getValue().getAsString());
                    }
                } else if (e.isJsonPrimitive()) {
                    f.put("body", e.getAsString());
                }
            }
        }

        private void multipart(String boundary, byte[] body) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String data = part.substring(head + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = attr(headers, "name");
                if (name == null) continue;
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (attr(headers, "filename") != null) files.put(name, bytes);
                else f.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static String attr(String headers, String key) {
            int i = headers.indexOf(" " + key + "=\"");
            if (i < 0) i = headers.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int start = i + key.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        /** The field, or null when absent or blank. */
        String s(String k) {
            String v = f.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        boolean b(String k, boolean def) {
            String v = s(k);
            return v == null ? def : "true".equalsIgnoreCase(v) || "1".equals(v);
        }
    }
}
