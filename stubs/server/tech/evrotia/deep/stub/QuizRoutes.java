package tech.evrotia.deep.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static tech.evrotia.deep.stub.StubServer.error;
import static tech.evrotia.deep.stub.StubServer.ok;

/**
 * The question of the day (one a day, answered once a day, answers shown by the account's city) and
 * polls (one ballot a poll per account). Questions and polls come from a data file; seeded profiles
 * answer and vote as the file says.
 */
public final class QuizRoutes {
    static final String DATA_FILE = "stubs/server/quiz.json";
    /** The longest answer the server keeps. */
    public static final int MAX_ANSWER = 500;

    /** A question, with the answers seeded profiles give on a day it is asked (by profile name). */
    public static final class Question {
        public final String text;
        final Map<String, String> seeded;

        Question(String text, Map<String, String> seeded) {
            this.text = text;
            this.seeded = seeded;
        }
    }

    public static final class Option {
        public final int id;
        public final String text;

        Option(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    /** A poll, with the ballots seeded profiles cast (by profile name). */
    public static final class Poll {
        public final int id;
        public final String question;
        public final List<Option> options;
        final Map<String, List<Integer>> seeded;

        Poll(int id, String question, List<Option> options, Map<String, List<Integer>> seeded) {
            this.id = id;
            this.question = question;
            this.options = options;
            this.seeded = seeded;
        }
    }

    private static List<Question> questions;
    private static List<Poll> polls;

    private QuizRoutes() {}

    static void register(StubServer server) {
        load();
        for (Poll poll : polls) {
            poll.seeded.forEach((name, ids) -> {
                Account seed = seedNamed(server, name);
                if (seed != null) seed.ballots.put(poll.id, ids);
            });
        }

        server.route("GET", "/daily-question", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            return ok(question(server, user, LocalDate.now()));
        });

        server.route("POST", "/daily-question/answer", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            String answer = AccountRoutes.string(call.json(), "answer").trim();
            // Refusals come as {"ok":false,"error":...} in a 200 reply: the app reads the error from the body.
            if (answer.isEmpty()) return error(200, "Напишите ответ");
            if (answer.length() > MAX_ANSWER) return error(200, "Ответ длиннее " + MAX_ANSWER + " символов");
            if (user.dayAnswers.putIfAbsent(LocalDate.now(), answer) != null) {
                return error(200, "Сегодня вы уже ответили на вопрос дня");
            }
            return ok(AccountRoutes.okReply());
        });

        server.route("GET", "/polls/current", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ok", true);
            reply.put("poll", poll(server, pollOf(LocalDate.now())));
            return ok(reply);
        });

        server.route("POST", "/polls/ballot", call -> {
            Account user = server.user(call);
            if (user == null) return error(401, "Войдите в аккаунт");
            JsonElement idsElement = call.json().get("ids");
            List<Integer> ids = new ArrayList<>();
            if (idsElement != null && idsElement.isJsonArray()) {
                for (JsonElement id : idsElement.getAsJsonArray()) ids.add(id.getAsInt());
            }
            if (ids.isEmpty()) return error(400, "Выберите хотя бы один вариант");
            Poll poll = pollWithOption(ids.get(0));
            for (int id : ids) {
                if (poll == null || poll.options.stream().noneMatch(o -> o.id == id)) {
                    return error(400, "Нет такого варианта ответа");
                }
            }
            if (user.ballots.putIfAbsent(poll.id, new ArrayList<>(new LinkedHashSet<>(ids))) != null) {
                return error(409, "Вы уже голосовали в этом опросе");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", "ok");
            reply.put("message", "Спасибо, ваш голос учтён");
            return ok(reply);
        });
    }

    /** The question asked on this day: the questions take turns, one a day. */
    public static Question questionOf(LocalDate day) {
        load();
        return questions.get((int) Math.floorMod(day.toEpochDay(), (long) questions.size()));
    }

    /** The poll open on this day: the polls take turns, one a day. */
    public static Poll pollOf(LocalDate day) {
        load();
        return polls.get((int) Math.floorMod(day.toEpochDay(), (long) polls.size()));
    }

    /** The day's question with the user's answer and the others' answers from the user's city (all, without a city). */
    static Map<String, Object> question(StubServer server, Account user, LocalDate day) {
        Question question = questionOf(day);
        question.seeded.forEach((name, text) -> {
            Account seed = seedNamed(server, name);
            if (seed != null) seed.dayAnswers.putIfAbsent(day, text);
        });
        String city = user.region == null || user.region.isBlank() ? null : user.region.trim();
        List<Account> others = new ArrayList<>(server.accounts.values());
        others.sort(Comparator.comparingInt(a -> a.id));
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Account other : others) {
            String answer = other.dayAnswers.get(day);
            if (other.id == user.id || answer == null) continue;
            if (city != null && (other.region == null || !other.region.trim().equalsIgnoreCase(city))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", other.id);
            row.put("name", other.name);
            row.put("age", other.age > 0 ? other.age : null);
            row.put("profile_picture_url", other.avatar);
            row.put("answer", answer);
            answers.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ok", true);
        reply.put("question", question.text);
        reply.put("question_date", day.toString());
        reply.put("city", city);
        reply.put("my_answer", user.dayAnswers.get(day));
        reply.put("answers", answers);
        return reply;
    }

    /** A poll with the votes each option has from every account. */
    static Map<String, Object> poll(StubServer server, Poll poll) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (Option option : poll.options) {
            int votes = 0;
            for (Account account : server.accounts.values()) {
                List<Integer> ballot = account.ballots.get(poll.id);
                if (ballot != null && ballot.contains(option.id)) votes++;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", option.id);
            row.put("text", option.text);
            row.put("votes", votes);
            options.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", poll.id);
        out.put("question", poll.question);
        out.put("options", options);
        return out;
    }

    private static Poll pollWithOption(int optionId) {
        for (Poll poll : polls) {
            for (Option option : poll.options) if (option.id == optionId) return poll;
        }
        return null;
    }

    /** A seeded profile by its name (seeded accounts cannot be signed in to). */
    private static Account seedNamed(StubServer server, String name) {
        for (Account account : server.accounts.values()) {
            if (account.email.endsWith("@profiles.deep.example") && account.name.equals(name)) return account;
        }
        return null;
    }

    private static synchronized void load() {
        if (questions != null) return;
        JsonObject data = StubServer.readJson(DATA_FILE).getAsJsonObject();
        List<Question> readQuestions = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("questions")) {
            JsonObject q = element.getAsJsonObject();
            Map<String, String> seeded = new LinkedHashMap<>();
            q.getAsJsonObject("answers").entrySet().forEach(e -> seeded.put(e.getKey(), e.getValue().getAsString()));
            readQuestions.add(new Question(q.get("text").getAsString(), seeded));
        }
        List<Poll> readPolls = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("polls")) {
            JsonObject p = element.getAsJsonObject();
            List<Option> options = new ArrayList<>();
            for (JsonElement o : p.getAsJsonArray("options")) {
                options.add(new Option(o.getAsJsonObject().get("id").getAsInt(), o.getAsJsonObject().get("text").getAsString()));
            }
            Map<String, List<Integer>> seeded = new LinkedHashMap<>();
            p.getAsJsonObject("ballots").entrySet().forEach(e -> {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement id : (JsonArray) e.getValue()) ids.add(id.getAsInt());
                seeded.put(e.getKey(), ids);
            });
            readPolls.add(new Poll(p.get("id").getAsInt(), p.get("question").getAsString(), options, seeded));
        }
        polls = readPolls;
        questions = readQuestions;
    }
}
