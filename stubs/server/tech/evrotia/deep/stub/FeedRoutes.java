package tech.evrotia.deep.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static tech.evrotia.deep.stub.StubServer.error;
import static tech.evrotia.deep.stub.StubServer.ok;

/**
 * The home feed: seeded profiles, the search in pages, the profile of the day, likes and dislikes
 * with mutual likes becoming matches, counters, activity, the own profile, billing and the heartbeat.
 */
public final class FeedRoutes {
    /** Profiles per page of the search. */
    public static final int PAGE_SIZE = 4;
    /** Likes a day on the free plan (real women are not limited). */
    public static final int FREE_DAILY_LIKES = 10;
    /** A heartbeat keeps an account online this long. */
    static final long ONLINE_MILLIS = 5 * 60_000L;
    static final String SEED_FILE = "stubs/server/profiles.json";

    private FeedRoutes() {}

    static void register(StubServer server) {
        seed(server);

        server.route("GET", "/showcase", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            String mode = call.query.getOrDefault("mode", "search");
            int page = StubServer.parseInt(call.query.get("page"), 1);
            return ok(showcase(server, user, mode, page));
        });

        server.route("POST", "/choices", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            JsonObject body = call.json();
            int target = body.has("seeker_id") ? body.get("seeker_id").getAsInt() : 0;
            return choose(server, user, target, AccountRoutes.string(body, "choice"));
        });

        server.route("GET", "/panorama", call -> {
            Account user = server.user(call);
            return user == null ? error(401, "Войдите в аккаунт") : ok(panorama(server, user));
        });

        server.route("GET", "/chats", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            List<Map<String, Object>> chats = new ArrayList<>();
            for (Account partner : others(server, user)) {
                if (!user.matches.contains(partner.id) && !user.chats.containsKey(partner.id)) continue;
                Map<String, Object> chat = new LinkedHashMap<>();
                chat.put("partner_id", partner.id);
                chat.put("name", partner.name);
                chat.put("avatar", partner.avatar);
                ChatRoutes.summary(user, partner, chat);
                chats.add(chat);
            }
            // The chat with the newest message first; chats without messages keep the match order.
            chats.sort(Comparator.comparingInt(chat -> -(int) chat.get("last_id")));
            return ok(Map.of("chats", chats));
        });

        server.route("GET", "/likes", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            List<Map<String, Object>> likes = new ArrayList<>();
            for (Account liker : likers(server, user)) {
                // Only those the user has not answered yet: a like back is a match, a dislike hides them.
                if (user.choices.containsKey(liker.id)) continue;
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("id", liker.id);
                like.put("name", liker.name);
                like.put("avatar", liker.avatar);
                likes.add(like);
            }
            return ok(Map.of("likes", likes));
        });

        server.route("GET", "/profile", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("user_id", user.id);
            profile.put("name", user.name);
            profile.put("city", user.region == null ? "" : user.region);
            profile.put("about", user.bio == null ? "" : user.bio);
            profile.put("avatar", user.avatar);
            profile.put("email", user.email);
            profile.put("gender", user.gender);
            profile.put("region", user.region);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("profile", profile);
            return ok(reply);
        });

        server.route("GET", "/activity", call -> {
            Account user = server.user(call);
            return user == null ? error(401, "Войдите в аккаунт") : ok(activity(server, user));
        });

        server.route("POST", "/session/heartbeat", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            user.lastSeen = System.currentTimeMillis();
            return ok(AccountRoutes.okReply());
        });
    }

    /** Seeds the sample profiles as accounts that can be liked but not signed in to. */
    static void seed(StubServer server) {
        JsonArray profiles = StubServer.readJson(SEED_FILE).getAsJsonArray();
        int n = 0;
        for (JsonElement element : profiles) {
            JsonObject p = element.getAsJsonObject();
            n++;
            Account account = server.addAccount("seed" + n + "@profiles.deep.example", UUID.randomUUID().toString(),
                    p.get("name").getAsString());
            account.gender = p.get("gender").getAsString();
            account.age = p.get("age").getAsInt();
            account.region = p.get("region").getAsString();
            account.bio = p.get("bio").getAsString();
            account.online = p.get("online").getAsBoolean();
            account.likesEveryone = p.get("likes_new").getAsBoolean();
            account.onboardingComplete = true;
        }
    }

    /** Search pages ("search"), the batch of first choices ("app") or the profile of the day ("dashboard"). */
    static Map<String, Object> showcase(StubServer server, Account user, String mode, int page) {
        List<Account> open = candidates(server, user);
        List<Account> shown;
        int replyPage = 1;
        if (mode.equals("dashboard")) {
            shown = open.isEmpty() ? List.of() : List.of(open.get(0));
            if (!open.isEmpty()) view(open.get(0), user);
        } else if (mode.equals("app")) {
            shown = open.subList(0, Math.min(PAGE_SIZE, open.size()));
        } else {
            // The profile of the day is not repeated in the search. Pages below 1 are page 1;
            // past the last page the list is empty.
            List<Account> rest = open.isEmpty() ? open : open.subList(1, open.size());
            replyPage = Math.max(1, page);
            int from = (replyPage - 1) * PAGE_SIZE;
            shown = from >= rest.size() ? List.of() : rest.subList(from, Math.min(from + PAGE_SIZE, rest.size()));
        }
        List<Map<String, Object>> figures = new ArrayList<>();
        for (Account account : shown) figures.add(figure(account));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        reply.put("profiles", figures);
        reply.put("page", replyPage);
        reply.put("error", null);
        return reply;
    }

    /** Records a like or dislike; a like of someone who liked the user makes a match. */
    static StubServer.Reply choose(StubServer server, Account user, int targetId, String choice) {
        Account target = server.accounts.get(targetId);
        if (target == null || target.id == user.id) return error(404, "Анкета не найдена");
        if (!choice.equals("like") && !choice.equals("dislike")) return error(400, "Неизвестный выбор: " + choice);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        reply.put("error", null);
        if (choice.equals("like") && !user.choices.containsKey(target.id)) {
            resetDay(user);
            if (limited(user) && user.likesToday >= FREE_DAILY_LIKES) {
                // Not recorded: the free plan's likes for today are used up.
                reply.put("blocked", true);
                reply.put("redirect", BillingRoutes.checkoutUrl(server, user));
                reply.put("finished", candidates(server, user).isEmpty());
                return ok(reply);
            }
            user.likesToday++;
        }
        user.choices.put(target.id, choice);
        if (choice.equals("like")) {
            event(target, "like", "Вам симпатизирует " + user.name);
            if (likes(target, user) && user.matches.add(target.id)) {
                target.matches.add(user.id);
                event(user, "match", "Взаимная симпатия: " + target.name);
                event(target, "match", "Взаимная симпатия: " + user.name);
            }
        }
        reply.put("blocked", false);
        reply.put("finished", candidates(server, user).isEmpty());
        return ok(reply);
    }

    static Map<String, Object> panorama(StubServer server, Account user) {
        resetDay(user);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        reply.put("plan", user.plan);
        reply.put("remaining", limited(user) ? Math.max(0, FREE_DAILY_LIKES - user.likesToday) : 0);
        reply.put("likes", likers(server, user).size());
        reply.put("matches", user.matches.size());
        reply.put("advice", advice(user));
        reply.put("is_real_woman", user.realWoman);
        reply.put("swipes_today", user.likesToday);
        reply.put("swipes_finished", limited(user) && user.likesToday >= FREE_DAILY_LIKES);
        reply.put("flirt_remaining", ProfileRoutes.greetingsLeft(user));
        return reply;
    }

    static Map<String, Object> activity(StubServer server, Account user) {
        if (!LocalDate.now().equals(user.viewsDay)) user.viewers.clear();
        int liked = 0;
        int disliked = 0;
        for (Account other : others(server, user)) {
            String choice = other.choices.get(user.id);
            if ("like".equals(choice)) liked++;
            else if ("dislike".equals(choice)) disliked++;
        }
        List<Map<String, Object>> items;
        boolean fresh;
        synchronized (user.events) {
            items = new ArrayList<>(user.events);
            fresh = user.events.size() > user.eventsSeen;
            user.eventsSeen = user.events.size();
        }
        java.util.Collections.reverse(items);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "ok");
        reply.put("views_today", user.viewers.size());
        reply.put("rating", liked + disliked == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", 5.0 * liked / (liked + disliked)));
        reply.put("matches", user.matches.size());
        reply.put("likes", likers(server, user).size());
        reply.put("activities", items.subList(0, Math.min(20, items.size())));
        reply.put("has_new", fresh);
        reply.put("unread_total", ChatRoutes.unreadTotal(server, user));
        return reply;
    }

    /** Who the user may meet: others with a finished profile, of the other gender, not answered yet. */
    static List<Account> candidates(StubServer server, Account user) {
        List<Account> out = new ArrayList<>();
        for (Account other : others(server, user)) {
            if (!other.onboardingComplete || user.choices.containsKey(other.id) || user.matches.contains(other.id)) continue;
            if (user.gender.equals("male") && !other.gender.equals("female")) continue;
            if (user.gender.equals("female") && !other.gender.equals("male")) continue;
            out.add(other);
        }
        return out;
    }

    /** Everyone who liked the user (seeded profiles that like every account included). */
    static List<Account> likers(StubServer server, Account user) {
        List<Account> out = new ArrayList<>();
        for (Account other : others(server, user)) if (likes(other, user)) out.add(other);
        return out;
    }

    static boolean likes(Account from, Account to) {
        return "like".equals(from.choices.get(to.id)) || (from.likesEveryone && !"dislike".equals(from.choices.get(to.id)));
    }

    private static List<Account> others(StubServer server, Account user) {
        List<Account> out = new ArrayList<>();
        for (Account account : server.accounts.values()) if (account.id != user.id) out.add(account);
        out.sort(Comparator.comparingInt(a -> a.id));
        return out;
    }

    private static Map<String, Object> figure(Account account) {
        Map<String, Object> figure = new LinkedHashMap<>();
        figure.put("id", account.id);
        figure.put("name", account.name);
        figure.put("age", account.age);
        figure.put("region", account.region);
        figure.put("bio", account.bio);
        figure.put("avatar", account.avatar);
        figure.put("is_online", account.online || System.currentTimeMillis() - account.lastSeen < ONLINE_MILLIS);
        return figure;
    }

    private static void view(Account shown, Account viewer) {
        if (!LocalDate.now().equals(shown.viewsDay)) {
            shown.viewers.clear();
            shown.viewsDay = LocalDate.now();
        }
        shown.viewers.add(viewer.id);
    }

    /** The free plan limits likes, except for real women. */
    private static boolean limited(Account user) {
        return user.plan.equals("free") && !user.realWoman;
    }

    private static void resetDay(Account user) {
        if (!LocalDate.now().equals(user.likesDay)) {
            user.likesDay = LocalDate.now();
            user.likesToday = 0;
        }
    }

    private static String advice(Account user) {
        if (user.bio == null || user.bio.isBlank()) return "Расскажите о себе в анкете — так вас найдут быстрее";
        if (user.avatar == null) return "Добавьте фото в анкету — на анкеты с фото отвечают чаще";
        return null;
    }

    private static void event(Account account, String type, String text) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", type);
        event.put("text", text);
        event.put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        account.events.add(event);
    }
}
