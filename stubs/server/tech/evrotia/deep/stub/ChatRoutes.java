package tech.evrotia.deep.stub;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonObject;

import static tech.evrotia.deep.stub.StubServer.error;
import static tech.evrotia.deep.stub.StubServer.ok;

/**
 * Chats: one conversation per match, its messages kept in memory in the order they were sent, a
 * chat's messages after a given one, sending a text, a photo in a chat, the partner's typing and
 * online flags and a look at the partner's profile. A chat is named by the partner's id, as each
 * side sees it. Reading a chat's messages marks them read; the chat list counts the unread ones.
 */
public final class ChatRoutes {
    /** The longest text a message may have. */
    public static final int MAX_TEXT = 1000;
    /** Message ids grow with every message sent, in every chat. */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private ChatRoutes() {}

    static void register(StubServer server) {
        server.route("GET", "/chats/messages", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            Account partner = partner(server, user, call.query.get("chat_id"));
            if (partner == null) return error(404, "Чат не найден");
            int after = StubServer.parseInt(call.query.get("after_id"), 0);
            List<Map<String, Object>> lines = new ArrayList<>();
            List<Map<String, Object>> all = conversation(user, partner);
            synchronized (all) {
                for (Map<String, Object> line : all) if ((int) line.get("id") > after) lines.add(line);
                if (!all.isEmpty()) user.lastRead.put(partner.id, (int) all.get(all.size() - 1).get("id"));
            }
            Map<String, Object> counterpart = new LinkedHashMap<>();
            counterpart.put("name", partner.name);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ok", true);
            reply.put("messages", lines);
            reply.put("counterpart", counterpart);
            return ok(reply);
        });

        server.route("POST", "/chats/messages", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            JsonObject body = call.json();
            Account partner = partner(server, user, body.has("chat_id") ? body.get("chat_id").getAsString() : null);
            if (partner == null) return error(404, "Чат не найден");
            return send(user, partner, AccountRoutes.string(body, "text"));
        });

        server.route("POST", "/chats/photo", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            byte[] chatId = OnboardingRoutes.part(call, "chat_id");
            Account partner = partner(server, user, chatId == null ? null : new String(chatId, StandardCharsets.UTF_8));
            if (partner == null) return error(404, "Чат не найден");
            byte[] photo = OnboardingRoutes.part(call, "photo");
            if (photo == null || photo.length == 0) return error(400, "Фото не получено");
            String type = OnboardingRoutes.imageType(photo);
            if (type == null) return error(415, "Это не изображение: пришлите фото в JPEG или PNG");
            if (photo.length > server.photoLimit) return error(413, "Фото слишком большое");
            String file = "chat-" + UUID.randomUUID() + (type.equals("image/png") ? ".png" : ".jpg");
            server.route("GET", "/uploads/" + file, get -> StubServer.bytes(photo, type));
            String url = server.baseUrl() + "uploads/" + file;
            // The photo goes into the chat as a message of its own.
            StubServer.Reply sent = send(user, partner, "[IMG," + url + "]");
            if (sent.status != 200) return sent;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ok", true);
            reply.put("url", url);
            return ok(reply);
        });

        server.route("GET", "/chats/state", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            Account partner = partner(server, user, call.query.get("chat_id"));
            if (partner == null) return error(404, "Чат не найден");
            Long typingUntil = partner.typingUntil.get(user.id);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("is_typing", typingUntil != null && typingUntil > System.currentTimeMillis());
            reply.put("partner_online", online(partner));
            return ok(reply);
        });

        server.route("GET", "/profiles/peek", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            Account other = server.accounts.get(StubServer.parseInt(call.query.get("id"), 0));
            Map<String, Object> reply = new LinkedHashMap<>();
            if (other == null || other.id == user.id || !other.onboardingComplete) {
                reply.put("status", "error");
                reply.put("error", "Анкета не найдена");
                return new StubServer.Reply(404, reply);
            }
            reply.put("status", "ok");
            reply.put("name", other.name);
            reply.put("bio", other.bio);
            reply.put("avatar", other.avatar);
            reply.put("age", other.age > 0 ? other.age : null);
            return ok(reply);
        });
    }

    /** Adds a message from [from] to the chat with [to]; the text is trimmed and must not be empty. */
    static StubServer.Reply send(Account from, Account to, String text) {
        String content = text == null ? "" : text.trim();
        if (content.isEmpty()) return error(400, "Пустое сообщение");
        if (content.length() > MAX_TEXT) return error(400, "Сообщение длиннее " + MAX_TEXT + " символов");
        Map<String, Object> line = new LinkedHashMap<>();
        List<Map<String, Object>> all = conversation(from, to);
        synchronized (all) {
            line.put("id", NEXT_ID.getAndIncrement());
            line.put("sender_id", from.id);
            line.put("content", content);
            line.put("sent_at", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            all.add(line);
            from.lastRead.put(to.id, (int) line.get("id"));
        }
        // Whoever writes has stopped typing.
        from.typingUntil.remove(to.id);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        reply.put("message", line);
        return ok(reply);
    }

    /** The chat list's extras for one chat: its newest message and how many of the partner's are unread. */
    static void summary(Account user, Account partner, Map<String, Object> chat) {
        List<Map<String, Object>> all = conversation(user, partner);
        synchronized (all) {
            int read = user.lastRead.getOrDefault(partner.id, 0);
            int unread = 0;
            for (Map<String, Object> line : all) {
                if ((int) line.get("id") > read && (int) line.get("sender_id") == partner.id) unread++;
            }
            Map<String, Object> last = all.isEmpty() ? null : all.get(all.size() - 1);
            chat.put("last_message", last == null ? null : last.get("content"));
            chat.put("last_id", last == null ? 0 : last.get("id"));
            chat.put("unread", unread);
        }
    }

    /** Unread messages over all of the user's chats. */
    static int unreadTotal(StubServer server, Account user) {
        int total = 0;
        for (int partnerId : user.chats.keySet()) {
            Account partner = server.accounts.get(partnerId);
            if (partner == null) continue;
            Map<String, Object> chat = new LinkedHashMap<>();
            summary(user, partner, chat);
            total += (int) chat.get("unread");
        }
        return total;
    }

    /** The messages of the two accounts' chat, oldest first: one list, kept on both sides. */
    static List<Map<String, Object>> conversation(Account a, Account b) {
        synchronized (ChatRoutes.class) {
            List<Map<String, Object>> lines = a.chats.get(b.id);
            if (lines == null) {
                lines = new ArrayList<>();
                a.chats.put(b.id, lines);
                b.chats.put(a.id, lines);
            }
            return lines;
        }
    }

    /** The partner of the user's chat named by [chatId], or null when they have no match and no greeting chat. */
    private static Account partner(StubServer server, Account user, String chatId) {
        Account partner = server.accounts.get(StubServer.parseInt(chatId, 0));
        return partner != null && (user.matches.contains(partner.id) || user.chats.containsKey(partner.id)) ? partner : null;
    }

    private static boolean online(Account account) {
        return account.online || System.currentTimeMillis() - account.lastSeen < FeedRoutes.ONLINE_MILLIS;
    }

}
