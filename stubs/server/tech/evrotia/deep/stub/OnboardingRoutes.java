package tech.evrotia.deep.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static tech.evrotia.deep.stub.AccountRoutes.string;
import static tech.evrotia.deep.stub.StubServer.error;
import static tech.evrotia.deep.stub.StubServer.ok;

/**
 * Onboarding survey and profile photo: the survey's answers become the account's profile and
 * complete its onboarding; an uploaded photo is stored and served back at its avatar address.
 */
final class OnboardingRoutes {
    private OnboardingRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "/account/onboarding", call -> {
            Account account = server.user(call);
            if (account == null) return error(401, "Войдите в аккаунт");
            JsonObject body = call.json();
            String name = string(body, "name").trim();
            String region = string(body, "region").trim();
            String gender = string(body, "gender").trim();
            String birthDate = string(body, "birthDate").trim();
            int ageFrom = body.has("ageFrom") ? body.get("ageFrom").getAsInt() : 0;
            int ageTo = body.has("ageTo") ? body.get("ageTo").getAsInt() : 0;
            if (name.isEmpty()) return error(400, "Укажите имя");
            if (region.isEmpty()) return error(400, "Укажите регион");
            if (!gender.equals("female") && !gender.equals("male")) return error(400, "Укажите пол");
            LocalDate born;
            try {
                born = LocalDate.parse(birthDate);
            } catch (DateTimeParseException e) {
                return error(400, "Некорректная дата рождения");
            }
            if (born.isAfter(LocalDate.now()) || Period.between(born, LocalDate.now()).getYears() < 18) {
                return error(400, "Анкета доступна только с 18 лет");
            }
            if (ageFrom < 18 || ageTo > 80 || ageFrom > ageTo) return error(400, "Возраст партнёра — от 18 до 80 лет");
            account.name = name;
            account.region = region;
            account.gender = gender;
            account.birthDate = born.toString();
            account.age = Period.between(born, LocalDate.now()).getYears();
            account.ageFrom = ageFrom;
            account.ageTo = ageTo;
            account.onboardingComplete = true;
            return ok(AccountRoutes.userReply(account));
        });

        server.route("POST", "/profile/photo", call -> {
            Account account = server.user(call);
            if (account == null) return error(401, "Войдите в аккаунт");
            byte[] photo = part(call, "photo");
            if (photo == null || photo.length == 0) return error(400, "Фото не получено");
            String type = imageType(photo);
            if (type == null) return error(415, "Это не изображение: пришлите фото в JPEG или PNG");
            if (photo.length > server.photoLimit) {
                return error(413, "Фото слишком большое: не больше " + size(server.photoLimit));
            }
            String file = UUID.randomUUID() + (type.equals("image/png") ? ".png" : ".jpg");
            server.route("GET", "/uploads/" + file, get -> StubServer.bytes(photo, type));
            account.photo = photo;
            account.avatar = server.baseUrl() + "uploads/" + file;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ok", true);
            reply.put("avatar", account.avatar);
            return ok(reply);
        });
    }

    /** The bytes of the multipart form field with this name, or null when the request has none. */
    static byte[] part(StubServer.Call call, String name) {
        String type = call.contentType;
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] body = call.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern named = Pattern.compile("content-disposition:[^\\r\\n]*\\bname=\"" + Pattern.quote(name) + "\"",
                Pattern.CASE_INSENSITIVE);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0 && start + delimiter.length + 2 <= body.length && body[start + delimiter.length] != '-') {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, blankLine, headersStart);
            if (headersEnd < 0) return null;
            int end = indexOf(body, nextDelimiter, headersEnd + blankLine.length);
            if (end < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (named.matcher(headers).find()) return Arrays.copyOfRange(body, headersEnd + blankLine.length, end);
            start = end + 2;
        }
        return null;
    }

    /** The image type the bytes start with (JPEG or PNG), or null when they are no such image. */
    static String imageType(byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 && (data[2] & 0xff) == 0xff) {
            return "image/jpeg";
        }
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        return data.length > png.length && Arrays.equals(Arrays.copyOf(data, png.length), png) ? "image/png" : null;
    }

    private static String size(int bytes) {
        if (bytes >= 1024 * 1024) return bytes / (1024 * 1024) + " МБ";
        return bytes >= 1024 ? bytes / 1024 + " КБ" : bytes + " байт";
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
