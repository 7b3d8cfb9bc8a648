/*
 * Stand-in for the app's backend, which can't be had here. Written for this project: a small HTTP
 * server (JDK HttpServer + Gson) that speaks the app's request form (ServiceApi): POST <base>/<method>
 * with a JSON body and the headers access_token, shop_code and account; 200 with the JSON the caller
 * expects, or another status with {"message": ...}. Its state lives in memory, seeded from
 * backend-data.json; every answer is computed from the request and that state, every action changes it.
 * Tests and the start run it in-process; `java backend.Backend [port]` runs it by itself.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Backend {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: answers a request from the state, or throws Fail. */
    public interface Handler {
        Object handle(Request r);
    }

    /** A refused request: answered with status 400 and {"message": msg}. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** The request as the handlers see it: the JSON body and the app's headers. */
    public static class Request {
        public final String method;
        public final JsonObject body;
        public final String token;
        public final String shop;
        public final String account;
        /** The address the app reached this backend at, e.g. "127.0.0.1:18480". */
        public final String host;

        Request(String method, JsonObject body, String token, String shop, String account, String host) {
            this.method = method;
            this.host = host;
            this.body = body;
            this.token = token;
            this.shop = shop;
            this.account = account;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int integer(String name) {
            String s = str(name);
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        }

        public JsonElement json(String name) {
            JsonElement e = body.get(name);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                String s = e.getAsString().trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    return JsonParser.parseString(s);
                }
            }
            return e == null ? JsonNull.INSTANCE : e;
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final JsonObject state;
    private final List<String> log = new ArrayList<>();

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend-data.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        LoginApi.register(this);
        AccountApi.register(this);
        PickApi.register(this);
        OrderApi.register(this);
        AfterSaleApi.register(this);
        PrintApi.register(this);
        AliApi.register(this);
        StockApi.register(this);
        VirtualApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a backend with fresh state on 127.0.0.1:port. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
    }

    /** The live state (tests read what the app's actions changed). */
    public JsonObject state() {
        return state;
    }

    /** Lines the backend logged (e.g. the SMS codes it "sends"). */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    public synchronized void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public void on(String method, Handler h) {
        handlers.put(method, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        String out;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            Handler h = handlers.get(method);
            if (h == null) {
                throw new Fail("未知接口: " + method);
            }
            Object result;
            synchronized (this) {
                result = h.handle(new Request(method, body, header(ex, "access_token"),
                        header(ex, "shop_code"), header(ex, "account"), header(ex, "Host")));
            }
            if (result instanceof byte[]) {
                send(ex, 200, (byte[]) result, "application/octet-stream");
                return;
            }
            out = GSON.toJson(result);
        } catch (Fail f) {
            status = 400;
            out = message(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = message(String.valueOf(e));
        }
        send(ex, status, out.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static String message(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("message", msg);
        return o.toString();
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // No kept-alive connections: each test starts a new backend on the same port.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- helpers for the handlers ----

    public JsonArray list(String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** The first object of state[key] whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> filter(String key, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The logged-in user behind a request's token; refuses a request without a valid one. */
    public JsonObject user(Request r) {
        JsonObject u = find("users", "access_token", r.token);
        if (r.token.isEmpty() || u == null) {
            throw new Fail("登录已失效，请重新登录");
        }
        return u;
    }

    /** One page of items: {"pageNo","pageSize","total","pageCount","pageData"}. */
    public static JsonObject page(List<JsonObject> items, int pageNo, int pageSize) {
        if (pageNo < 1) {
            pageNo = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < items.size() && i < pageNo * pageSize; i++) {
            data.add(items.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", pageNo);
        p.addProperty("pageSize", pageSize);
        p.addProperty("total", items.size());
        p.addProperty("pageCount", (items.size() + pageSize - 1) / pageSize);
        p.add("pageData", data);
        return p;
    }

    /** {"returncode": code, "data": data} */
    public static JsonObject envelope(String code, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("returncode", code);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18480;
        start(port);
        System.out.println("stand-in backend on http://127.0.0.1:" + port + "/");
    }
}
