/*
 * Working replacement for the app's own backend, which can't be had: a small HTTP server on the
 * loopback address, started in-process (tests and the start command) on a free port. It answers
 * the POST paths of appframe/network/retrofit/ApiService.java under /eHospitalArea/, reading the
 * RequestParams envelope {"requestToken":..,"requestData":{..}} and answering in the MResponse
 * envelope {"status":"SUCCESS"|"FAIL","msg":..,"data":..}. State (users, tokens, SMS codes and
 * what each area keeps) lives in memory for the run; reference data comes from data.json beside
 * this file. Each area of the app (Users, ...) is one class that registers its paths here.
 */
package eleccard.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

public final class Backend {

    /** The path the app's SERVER_URL ends with. */
    public static final String CONTEXT = "/eHospitalArea/";

    public interface Route {
        Object answer(Call call);
    }

    /** A business failure: answered as status FAIL with this message, which the app shows. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /**
     * An answer under another status than "SUCCESS": some creators accept only "success", others
     * check codes of their own (e.g. "reg_exists_in_department").
     */
    public static final class Status {
        final String status;
        final String msg;
        final Object data;

        public Status(String status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One POST: its path, token and requestData. */
    public static final class Call {
        public final String path;
        public final String token;
        public final JsonObject params;
        private final Backend backend;

        Call(Backend backend, String path, String token, JsonObject params) {
            this.backend = backend;
            this.path = path;
            this.token = token;
            this.params = params;
        }

        /** A parameter as text, "" when absent or null. */
        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A required parameter: absent or empty fails with message. */
        public String need(String name, String message) {
            String value = str(name);
            if (value.isEmpty()) {
                throw new Fail(message);
            }
            return value;
        }

        /** The logged-in user of this call's token; fails when the token is unknown. */
        public Users.User user() {
            Users.User user = backend.area(Users.class).byToken(token);
            if (user == null) {
                throw new Fail("登录已失效，请重新登录");
            }
            return user;
        }
    }

    private static Backend running;

    public final String baseUrl;
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String[]> pages = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    private JsonObject data;
    /** The update file served at /update.json (UpdateAgent's format). */
    public JsonObject update;
    /**
     * Called with each POST's path and request, outside the lock, before its answer is sent: a
     * test can hold one answer back until another is out. Null (the default): answers go at once.
     */
    public volatile BiConsumer<String, String> beforeAnswer;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
    }

    /**
     * Starts the replacement once per JVM and points the app's settings at it (they must be set
     * before the app's NetPathConstants loads).
     */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("eleccard.server_url", running.baseUrl + CONTEXT.substring(1));
        System.setProperty("eleccard.update_url", running.baseUrl + "update.json");
        System.setProperty("eleccard.openid_url", running.baseUrl.substring(0, running.baseUrl.length() - 1));
        System.setProperty("essc.base.url", running.baseUrl + "essc");
        System.setProperty("eleccard.web_url", running.baseUrl.substring(0, running.baseUrl.length() - 1));
        System.setProperty("eleccard.satisfaction_url", running.baseUrl + "satisfaction.html");
        return running;
    }

    /** Forgets every state of the run: back to data.json. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        routes.clear();
        pages.clear();
        files.clear();
        areas.clear();
        update = data.getAsJsonObject("update").deepCopy();
        beforeAnswer = null;
        areas.put(Users.class, new Users(this));
        areas.put(Hospitals.class, new Hospitals(this));
        areas.put(Home.class, new Home(this));
        areas.put(Declarations.class, new Declarations(this));
        areas.put(Cards.class, new Cards(this));
        areas.put(Accounts.class, new Accounts(this));
        areas.put(Payments.class, new Payments(this));
        areas.put(Employment.class, new Employment(this));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    /** A section of data.json. */
    JsonObject data(String section) {
        return data.getAsJsonObject(section);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Serves a GET page or file at path (below the server's root). */
    void page(String path, String contentType, String body) {
        pages.put(path, new String[]{contentType, body});
    }

    void file(String path, byte[] body) {
        files.put(path, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        String request = null;
        synchronized (this) {
            if ("POST".equals(exchange.getRequestMethod()) && path.startsWith(CONTEXT)) {
                request = read(exchange.getRequestBody());
                body = answer(path.substring(CONTEXT.length()), request);
            } else if (path.equals("/update.json")) {
                body = gson.toJson(update).getBytes(StandardCharsets.UTF_8);
            } else if (pages.containsKey(path)) {
                type = pages.get(path)[0];
                body = pages.get(path)[1].getBytes(StandardCharsets.UTF_8);
            } else if (files.containsKey(path)) {
                type = "application/octet-stream";
                body = files.get(path);
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        }
        BiConsumer<String, String> hold = beforeAnswer;
        if (hold != null && request != null) {
            hold.accept(path.substring(CONTEXT.length()), request);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] answer(String path, String request) {
        Map<String, Object> response = new LinkedHashMap<>();
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new Fail("服务暂未开通：" + path);
            }
            JsonObject envelope = request.isEmpty() ? new JsonObject() : gson.fromJson(request, JsonObject.class);
            JsonElement params = envelope.get("requestData");
            JsonElement token = envelope.get("requestToken");
            Object data = route.answer(new Call(this, path,
                    token == null || token.isJsonNull() ? "" : token.getAsString(),
                    params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject()));
            response.put("status", "SUCCESS");
            response.put("msg", "成功");
            response.put("data", data);
            if (data instanceof Status) {
                response.put("status", ((Status) data).status);
                response.put("msg", ((Status) data).msg);
                response.put("data", ((Status) data).data);
            }
        } catch (Fail fail) {
            response.put("status", "FAIL");
            response.put("msg", fail.getMessage());
        }
        return gson.toJson(response).getBytes(StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A list of JSON objects as plain maps, in order (for answers built from data.json). */
    static List<Map<String, Object>> rows(com.google.gson.JsonArray array, Gson gson) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : array) {
            rows.add(gson.fromJson(e, LinkedHashMap.class));
        }
        return rows;
    }

    /** A "success" answer, as the hospital and payment creators accept it. */
    static Status ok(Object data) {
        return new Status("success", "成功", data);
    }

    /** An answer whose data holds the rows under "list". */
    static Map<String, Object> list(Object list) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", list);
        return answer;
    }
}
