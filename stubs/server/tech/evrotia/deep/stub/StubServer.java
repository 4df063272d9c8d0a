package tech.evrotia.deep.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server (the real one can't be had): a small in-memory HTTP server on
 * loopback that answers the routes of the app's WireApi for real. Tests and the run command start
 * it on a free port and point the app's server_url setting at it.
 */
public final class StubServer {
    /** What a handler answers: an HTTP status and a JSON body (or raw text when body is a String). */
    public static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request as the handlers see it. */
    public final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        public final String contentType;
        public final Integer userId;
        final HttpExchange exchange;

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseQuery(exchange.getRequestURI());
            this.body = body;
            this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String token = cookie(exchange, SESSION_COOKIE);
            this.userId = token == null ? null : sessions.get(token);
        }

        public JsonObject json() {
            JsonObject o = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }

        /** Starts a session for the user: the reply sets the session cookie. */
        public void signIn(int id) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, id);
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; Max-Age=31536000");
        }

        public void signOut() {
            String token = cookie(exchange, SESSION_COOKIE);
            if (token != null) sessions.remove(token);
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
        }
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final String SESSION_COOKIE = "sid";

    final Gson gson = new Gson();
    final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final int port;
    private HttpServer http;

    /** Server setting: the mode the setup file names ("pay" or "view"). */
    public volatile String mode = "pay";
    /** Server setting: the analytics key the setup file names, or null for none. */
    public volatile String appmetricaKey;
    /** Server setting: whether the setup file names the outside web login (this server's stand-in page). */
    public volatile boolean webLogin = true;
    /** Server setting: the largest photo upload it takes, in bytes. */
    public volatile int photoLimit = 5 * 1024 * 1024;
    /** Server settings: the push service's ids ("project_id", "app_id", "api_key", "sender_id") and topics
     * ("all", "pay", "women", "men_free", "men_paid") the setup file names; empty names none. */
    public final Map<String, String> firebase = new ConcurrentHashMap<>();
    public final Map<String, String> topics = new ConcurrentHashMap<>();

    final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    /** One-time keys of the web login, to the account they sign in. */
    final Map<String, Integer> loginKeys = new ConcurrentHashMap<>();
    private int nextId = 1;
    /** Every stamp the app sent, as its JSON body. */
    public final List<JsonObject> stamps = Collections.synchronizedList(new ArrayList<>());

    public StubServer(int port) {
        this.port = port;
        route("GET", "/setup/mode", call -> {
            Map<String, Object> setup = new LinkedHashMap<>();
            setup.put("mode", mode);
            if (appmetricaKey != null) setup.put("appmetrica_key", appmetricaKey);
            if (!firebase.isEmpty()) setup.put("firebase", firebase);
            if (!topics.isEmpty()) setup.put("topics", topics);
            if (webLogin) setup.put("ya_auth_url", baseUrl() + "ya/authorize?redirect_uri=tech.evrotia.deep://enter");
            return ok(setup);
        });
        route("POST", "/stamp", call -> {
            stamps.add(call.json());
            return ok(new JsonObject());
        });
        AccountRoutes.register(this);
        ViewerRoutes.register(this);
        OnboardingRoutes.register(this);
        FeedRoutes.register(this);
        ChatRoutes.register(this);
        QuizRoutes.register(this);
        ProfileRoutes.register(this);
        BillingRoutes.register(this);
    }

    /** Creates an account (a test's own call, or registration). */
    public synchronized Account addAccount(String email, String password, String name) {
        Account account = new Account(nextId++, email, password, name);
        accounts.put(account.id, account);
        return account;
    }

    public Account accountByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email.equalsIgnoreCase(email.trim())) return account;
        }
        return null;
    }

    /** How many sessions the account with this email has open. */
    public int sessionsOf(String email) {
        Account account = accountByEmail(email);
        return account == null ? 0 : (int) sessions.values().stream().filter(id -> id == account.id).count();
    }

    /** Sets the account's plan paid, with a payment record (a test's own call: no HTTP route pays). */
    public void setPaid(Account account, String plan, double amount, String currency) {
        BillingRoutes.pay(account, plan, amount, currency);
    }

    /** Account actions other than deletion; later areas of the server add theirs. */
    Reply accountAction(Account account, String action) {
        if (action.equals("unsubscribe")) return BillingRoutes.unsubscribe(account);
        return error(400, "Неизвестное действие: " + action);
    }

    /** The account signed in for [call], or null. */
    Account user(Call call) {
        return call.userId == null ? null : accounts.get(call.userId);
    }

    /** [value] as a whole number, or [fallback] when it is missing or not one. */
    static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The JSON of a data file, named from the project's root (the working directory of tests and the run command). */
    static JsonElement readJson(String file) {
        try {
            return JsonParser.parseString(Files.readString(Path.of(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("no data file " + file, e);
        }
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /** An HTML page. */
    static Reply page(String html) {
        return new Reply(200, html);
    }

    static Reply redirect(String location) {
        return new Reply(302, new Redirect(location));
    }

    /** A file's bytes as they are, with their content type. */
    static Reply bytes(byte[] data, String contentType) {
        return new Reply(200, new Raw(data, contentType));
    }

    private static final class Raw {
        final byte[] data;
        final String contentType;

        Raw(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private static final class Redirect {
        final String location;

        Redirect(String location) {
            this.location = location;
        }
    }

    public static Reply error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ok", false);
        body.put("error", message);
        return new Reply(status, body);
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int port() {
        return http != null ? http.getAddress().getPort() : port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            Call call = new Call(exchange, in.readAllBytes());
            Handler handler = routes.get(call.method + " " + call.path);
            reply = handler == null ? error(404, "Нет такого адреса: " + call.path) : handler.handle(call);
        } catch (Exception e) {
            reply = error(500, "Ошибка сервера: " + e.getMessage());
        }
        if (reply.body instanceof Redirect) {
            exchange.getResponseHeaders().set("Location", ((Redirect) reply.body).location);
            exchange.sendResponseHeaders(reply.status, -1);
            exchange.close();
            return;
        }
        if (reply.body instanceof Raw) {
            Raw raw = (Raw) reply.body;
            exchange.getResponseHeaders().set("Content-Type", raw.contentType);
            exchange.sendResponseHeaders(reply.status, raw.data.length == 0 ? -1 : raw.data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.data);
            }
            return;
        }
        byte[] bytes = (reply.body instanceof String ? (String) reply.body : gson.toJson(reply.body))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.body instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String cookie(HttpExchange exchange, String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    static Map<String, String> parseForm(byte[] body) {
        return parse(new String(body, StandardCharsets.UTF_8));
    }

    static Map<String, String> parseQuery(URI uri) {
        return parse(uri.getRawQuery());
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }
}
