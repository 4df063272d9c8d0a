package tech.evrotia.deep.stub;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tech.evrotia.deep.stub.AccountRoutes.string;
import static tech.evrotia.deep.stub.StubServer.error;
import static tech.evrotia.deep.stub.StubServer.ok;

/**
 * The own profile: saving name, city and about, and greetings that a woman the server has checked
 * sends at once to new men, a limited number a day. A greeting is kept on each recipient's account
 * ({@link Account#greetings}), shows in the recipient's activity list and opens a chat with the greeting.
 */
public final class ProfileRoutes {
    /** Greetings a day one woman may send. */
    public static final int DAILY_GREETINGS = 5;
    public static final int NAME_MAX = 100;
    public static final int CITY_MAX = 100;
    public static final int ABOUT_MAX = 1000;

    private ProfileRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "/profile", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            JsonObject body = call.json();
            String name = string(body, "name").trim();
            String city = string(body, "city").trim();
            String about = string(body, "about").trim();
            String problem = checkProfile(name, city, about);
            if (problem != null) return error(400, problem);
            user.name = name;
            user.region = city;
            user.bio = about;
            return ok(AccountRoutes.userReply(user));
        });

        server.route("POST", "/greetings", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            return greet(server, user, string(call.json(), "greeting").trim());
        });
    }

    /** What is wrong with a profile to save, or null when it can be saved. */
    public static String checkProfile(String name, String city, String about) {
        if (name.isEmpty()) return "Укажите имя";
        if (name.length() > NAME_MAX) return "Имя — не длиннее " + NAME_MAX + " символов";
        if (city.isEmpty()) return "Укажите город";
        if (city.length() > CITY_MAX) return "Город — не длиннее " + CITY_MAX + " символов";
        if (about.length() > ABOUT_MAX) return "О себе — не длиннее " + ABOUT_MAX + " символов";
        return null;
    }

    /** Greetings the user may still send today (none for anyone but a checked woman). */
    static int greetingsLeft(Account user) {
        if (!user.realWoman) return 0;
        resetDay(user);
        return Math.max(0, DAILY_GREETINGS - user.greetingsToday);
    }

    /**
     * Sends [text] to every man with a finished profile whom the user has not greeted or turned
     * down yet. A send that reaches someone counts against the day; past the limit nothing is sent.
     */
    static StubServer.Reply greet(StubServer server, Account user, String text) {
        if (!user.realWoman) return error(403, "Приветствия отправляют только проверенные анкеты женщин");
        if (text.isEmpty()) return error(400, "Выберите приветствие");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        if (greetingsLeft(user) == 0) {
            reply.put("sent", 0);
            reply.put("remaining", 0);
            reply.put("limit_reached", true);
            return ok(reply);
        }
        List<Account> men = new ArrayList<>();
        for (Account other : server.accounts.values()) {
            if (other.id == user.id || !other.onboardingComplete || !other.gender.equals("male")) continue;
            if (user.greeted.contains(other.id) || "dislike".equals(user.choices.get(other.id))) continue;
            men.add(other);
        }
        men.sort(Comparator.comparingInt(a -> a.id));
        String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        for (Account man : men) {
            Map<String, Object> greeting = new LinkedHashMap<>();
            greeting.put("from_id", user.id);
            greeting.put("name", user.name);
            greeting.put("avatar", user.avatar);
            greeting.put("text", text);
            greeting.put("time", time);
            man.greetings.add(greeting);
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("type", "greeting");
            event.put("text", "Приветствие от " + user.name + ": " + text);
            event.put("time", time);
            man.events.add(event);
            ChatRoutes.send(user, man, text);
            user.greeted.add(man.id);
        }
        if (!men.isEmpty()) user.greetingsToday++;
        reply.put("sent", men.size());
        reply.put("remaining", greetingsLeft(user));
        reply.put("limit_reached", false);
        return ok(reply);
    }

    private static void resetDay(Account user) {
        if (!LocalDate.now().equals(user.greetingsDay)) {
            user.greetingsDay = LocalDate.now();
            user.greetingsToday = 0;
        }
    }
}
