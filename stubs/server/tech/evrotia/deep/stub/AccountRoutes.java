package tech.evrotia.deep.stub;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static tech.evrotia.deep.stub.StubServer.error;
import static tech.evrotia.deep.stub.StubServer.ok;

/** Accounts and sessions: sign-in, registration, web login by one-time key, sign-out, deletion, legal page. */
final class AccountRoutes {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private AccountRoutes() {}

    static void register(StubServer server) {
        server.route("GET", "/session", call -> call.userId == null || server.accounts.get(call.userId) == null
                ? error(401, "Войдите в аккаунт")
                : ok(userReply(server.accounts.get(call.userId))));

        server.route("POST", "/session/login", call -> {
            JsonObject body = call.json();
            Account account = server.accountByEmail(string(body, "email"));
            if (account == null || !account.passwordMatches(string(body, "password"))) {
                return error(401, "Неверная почта или пароль");
            }
            call.signIn(account.id);
            return ok(userReply(account));
        });

        server.route("POST", "/session/register", call -> {
            JsonObject body = call.json();
            String name = string(body, "name").trim();
            String email = string(body, "email").trim();
            String password = string(body, "password");
            if (!body.has("consent") || !body.get("consent").getAsBoolean()) {
                return error(400, "Нужно согласие с политикой конфиденциальности и условиями");
            }
            if (name.isEmpty()) return error(400, "Укажите имя");
            if (!EMAIL.matcher(email).matches()) return error(400, "Некорректный адрес электронной почты");
            if (password.length() < 6) return error(400, "Пароль слишком короткий");
            if (server.accountByEmail(email) != null) return error(409, "Этот адрес уже зарегистрирован");
            Account account = server.addAccount(email, password, name);
            call.signIn(account.id);
            return ok(userReply(account));
        });

        server.route("POST", "/session/key", call -> {
            Integer id = server.loginKeys.remove(call.query.getOrDefault("key", ""));
            Account account = id == null ? null : server.accounts.get(id);
            if (account == null) return error(401, "Ссылка для входа недействительна");
            call.signIn(account.id);
            return ok(userReply(account));
        });

        server.route("POST", "/session/logout", call -> {
            call.signOut();
            return ok(new JsonObject());
        });

        server.route("POST", "/account/close", call -> {
            Account account = server.user(call);
            if (account == null) return error(401, "Войдите в аккаунт");
            String action = string(call.json(), "action");
            if (action.equals("delete_account")) {
                server.accounts.remove(account.id);
                server.sessions.values().removeIf(id -> id == account.id);
                call.signOut();
                return ok(okReply());
            }
            return server.accountAction(account, action);
        });

        server.route("GET", "/legal/privacy", call -> StubServer.page(PRIVACY_HTML));

        // Stand-in for the outside web login: a form that hands out a one-time key for an existing account.
        server.route("GET", "/ya/authorize", call -> StubServer.page(loginPage(call.query.getOrDefault("redirect_uri", ""), null)));
        server.route("POST", "/ya/authorize", call -> {
            Map<String, String> form = StubServer.parseForm(call.body);
            String redirect = form.getOrDefault("redirect_uri", "");
            Account account = server.accountByEmail(form.getOrDefault("email", ""));
            if (account == null || !account.passwordMatches(form.get("password"))) {
                return new StubServer.Reply(401, loginPage(redirect, "Неверная почта или пароль"));
            }
            String key = UUID.randomUUID().toString();
            server.loginKeys.put(key, account.id);
            return StubServer.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "key=" + key);
        });
    }

    static Map<String, Object> userReply(Account account) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("user", account.seeker());
        return reply;
    }

    static Map<String, Object> okReply() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        return reply;
    }

    static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static String loginPage(String redirect, String problem) {
        return "<html><body><h1>Вход</h1>" + (problem == null ? "" : "<p>" + problem + "</p>")
                + "<form method=\"post\"><input type=\"hidden\" name=\"redirect_uri\" value=\""
                + URLEncoder.encode(redirect, StandardCharsets.UTF_8).replace("\"", "") + "\">"
                + "<input name=\"email\"><input name=\"password\" type=\"password\"><button>Войти</button></form></body></html>";
    }

    private static final String PRIVACY_HTML = "<html><body><nav>Главная · Помощь</nav><main>"
            + "<h1>Политика конфиденциальности</h1>"
            + "<p>Дата актуальной редакции: 1 марта</p>"
            + "<h2>3. Какие данные мы храним</h2><p>Имя, адрес электронной почты, анкету и фотографии, которые вы добавили.</p>"
            + "<h2>Зачем они нужны</h2><ul><li>чтобы показывать анкету другим людям;</li><li>чтобы вы могли переписываться.</li></ul>"
            + "<h2>Как удалить данные</h2><p>Удалите анкету в настройках &mdash; данные будут стёрты &laquo;сразу&raquo;&#33;</p>"
            + "<script>track()</script></main><footer>&copy;</footer></body></html>";
}
