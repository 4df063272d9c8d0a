package tech.evrotia.deep.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** One account of the server stand-in; the password is kept only as a salted hash. */
public final class Account {
    public final int id;
    public String email;
    public String name;
    public String gender = "other";
    public String region;
    public String plan = "free";
    public boolean realWoman;
    public boolean onboardingComplete;
    public String avatar;
    /** The onboarding survey's answers: ISO birth date and the partner age range. */
    public String birthDate;
    public int ageFrom;
    public int ageTo;
    /** The last photo the account uploaded, as stored. */
    public byte[] photo;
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
