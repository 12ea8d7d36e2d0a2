// Stand-in shop server (tests and the start only): the core (server, store, routes, pages).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers for the shop's servers (www.shop.example, www.medmall.example, …). It listens on 127.0.0.1, keeps an
 * in-memory store loaded from a JSON data file (stubs/server/shop.json) and answers each URL that the app calls from
 * that store and the request, in the envelope the app reads: {"code":200,"message":"…","content":…}. "${server}"
 * in the data file stands for its own base URL. A request it does not know gets 404.
 */
public class ShopServer {
    /** Answers one request; what it returns becomes the envelope's content. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request's method, path and parameters (query, form and JSON body merged). */
    public static class Request {
        public final String method, path;
        public final JsonObject params = new JsonObject();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String name, int otherwise) {
            String s = str(name);
            try {
                return s.isEmpty() ? otherwise : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** An answer with a code other than 200 (or a raw body, when bytes is set). */
    public static class Reply extends RuntimeException {
        final int code;
        final byte[] bytes;
        final String type;

        public Reply(int code, String message) {
            super(message);
            this.code = code;
            this.bytes = null;
            this.type = null;
        }

        public Reply(byte[] bytes, String type) {
            super("ok");
            this.code = 200;
            this.bytes = bytes;
            this.type = type;
        }
    }

    public static final Gson GSON = new Gson();
    private static final Map<String, Handler> routes = new LinkedHashMap<>();
    private static HttpServer server;
    private static JsonObject store;
    /** Every request served, "METHOD path", for the tests. */
    public static final List<String> log = new CopyOnWriteArrayList<>();

    /** Loads dataFile into the store, listens on a free 127.0.0.1 port and returns the base URL. */
    public static String start(String dataFile) {
        stop();
        synchronized (ShopServer.class) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                String base = "http://127.0.0.1:" + server.getAddress().getPort();
                String data = Files.readString(Path.of(dataFile), StandardCharsets.UTF_8).replace("${server}", base);
                store = JsonParser.parseString(data).getAsJsonObject();
                routes.clear();
                log.clear();
                Routes.register();
                server.createContext("/", ShopServer::serve);
                server.start();
                return base;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Stops the server; a request in flight may still finish, since the lock is not held while it waits. */
    public static void stop() {
        HttpServer s;
        synchronized (ShopServer.class) {
            s = server;
            server = null;
        }
        if (s != null) s.stop(0);
    }

    /** The store: the data file's top-level object, changed by the writes. */
    public static JsonObject store() {
        return store;
    }

    /** Registers a handler for a path; a path ending in '*' matches every path that starts with the rest. */
    public static synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A page of list as the app's page beans read it (data/list, current_page, per_page, total, pageNumber, totalPage). */
    public static JsonObject page(List<JsonElement> list, int page, int size) {
        JsonObject out = new JsonObject();
        int from = Math.max(0, (Math.max(page, 1) - 1) * size), to = Math.min(list.size(), from + size);
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (int i = from; i < to; i++) rows.add(list.get(i));
        out.add("data", rows);
        out.add("list", rows);
        out.addProperty("current_page", Math.max(page, 1));
        out.addProperty("per_page", size);
        out.addProperty("total", list.size());
        out.addProperty("pageNumber", Math.max(page, 1));
        out.addProperty("totalPage", Math.max(1, (list.size() + size - 1) / size));
        return out;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Request request = new Request(ex.getRequestMethod(), path);
        readParams(ex.getRequestURI().getRawQuery(), request.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isBlank()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> request.params.add(e.getKey(), e.getValue()));
            else request.params.add("body", json);
        } else {
            readParams(body, request.params);
        }
        Handler handler;
        synchronized (ShopServer.class) {
            log.add(request.method + " " + path);
            handler = routes.get(path);
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String p = e.getKey();
                if (handler == null && p.endsWith("*") && path.startsWith(p.substring(0, p.length() - 1))) handler = e.getValue();
            }
        }
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        if (handler == null) {
            status = 404;
            out = "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject root = new JsonObject();
            try {
                Object content;
                synchronized (ShopServer.class) {
                    content = handler.handle(request);
                }
                root.addProperty("code", 200);
                root.addProperty("message", "success");
                root.add("content", GSON.toJsonTree(content));
            } catch (Reply r) {
                if (r.bytes != null) {
                    out = r.bytes;
                    contentType = r.type;
                    send(ex, 200, contentType, out);
                    return;
                }
                root.addProperty("code", r.code);
                root.addProperty("message", r.getMessage());
            } catch (Exception e) {
                status = 500;
                root.addProperty("code", 500);
                root.addProperty("message", String.valueOf(e));
            }
            out = GSON.toJson(root).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, contentType, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void readParams(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.addProperty(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
