package tech.evrotia.deep.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** One account of the server stand-in; the password is kept only as a salted hash. */
public final class Account {
    public final int id;
    public String email;
    public String name;
    public String gender = "other";
    public String region;
    public String plan = "free";
    /** The subscription's end date (ISO, null while it runs without one) and its id (null on the free plan). */
    public String subscriptionEnd;
    public String subscriptionId;
    /** Payments, oldest first: id, status, amount, currency, created_at. */
    public final List<Map<String, Object>> payments = Collections.synchronizedList(new ArrayList<>());
    public boolean realWoman;
    public boolean onboardingComplete;
    public String avatar;
    /** The onboarding survey's answers: ISO birth date and the partner age range. */
    public String birthDate;
    public int ageFrom;
    public int ageTo;
    /** The last photo the account uploaded, as stored. */
    public byte[] photo;
    public int age;
    public String bio;
    /** Seeded profiles are shown online or not by this flag; others by their last heartbeat. */
    public boolean online;
    public volatile long lastSeen;
    /** A seeded profile that has liked every account already. */
    public boolean likesEveryone;
    /** This account's likes and dislikes, by the other account's id. */
    public final Map<Integer, String> choices = new ConcurrentHashMap<>();
    /** Accounts with a mutual like. */
    public final Set<Integer> matches = ConcurrentHashMap.newKeySet();
    /** Likes given today (the day is {@link #likesDay}). */
    public int likesToday;
    public LocalDate likesDay;
    /** Who saw this profile as their profile of the day, today ({@link #viewsDay}). */
    public final Set<Integer> viewers = ConcurrentHashMap.newKeySet();
    public LocalDate viewsDay;
    /** Events for the activity list, newest last; {@link #eventsSeen} of them were already fetched. */
    public final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());
    int eventsSeen;
    /** Chats by partner id: each conversation's messages, oldest first (one list, kept on both sides). */
    public final Map<Integer, List<Map<String, Object>>> chats = new ConcurrentHashMap<>();
    /** The newest message this account has read in each chat, by partner id. */
    public final Map<Integer, Integer> lastRead = new ConcurrentHashMap<>();
    /** Until when (epoch millis) this account shows as typing in its chat with a partner, by partner id. */
    public final Map<Integer, Long> typingUntil = new ConcurrentHashMap<>();
    /** Answers to the question of the day, one a day, by the day. */
    public final Map<LocalDate, String> dayAnswers = new ConcurrentHashMap<>();
    /** Votes in polls, one a poll: the chosen option ids by poll id. */
    public final Map<Integer, List<Integer>> ballots = new ConcurrentHashMap<>();
    /** Greetings sent today (the day is {@link #greetingsDay}), and everyone this account greeted. */
    public int greetingsToday;
    public LocalDate greetingsDay;
    public final Set<Integer> greeted = ConcurrentHashMap.newKeySet();
    /** Greetings this account received, oldest first: from_id, name, avatar, text, time. */
    public final List<Map<String, Object>> greetings = Collections.synchronizedList(new ArrayList<>());
    private final String salt;
    private final String passwordHash;

    Account(int id, String email, String password, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        this.salt = Base64.getEncoder().encodeToString(bytes);
        this.passwordHash = hash(salt, password);
    }

    boolean passwordMatches(String password) {
        return password != null && MessageDigest.isEqual(
                passwordHash.getBytes(StandardCharsets.UTF_8), hash(salt, password).getBytes(StandardCharsets.UTF_8));
    }

    /** The user as the app's SeekerDto reads it. */
    Map<String, Object> seeker() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("name", name);
        out.put("avatar", avatar);
        out.put("plan", plan);
        out.put("gender", gender);
        out.put("is_real_woman", realWoman);
        out.put("region", region);
        out.put("onboarding_complete", onboardingComplete);
        return out;
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
