package tech.evrotia.deep.stub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The viewer's deck (VIEW mode, no account): pages of sample profiles from
 * stubs/server/viewer-profiles.json, in the file's order.
 */
final class ViewerRoutes {
    /** Profiles per page of the deck. */
    static final int PAGE_SIZE = 12;
    static final String SEED = "stubs/server/viewer-profiles.json";

    private ViewerRoutes() {}

    static void register(StubServer server) {
        List<JsonElement> profiles = new ArrayList<>();
        StubServer.readJson(SEED).getAsJsonArray().forEach(profiles::add);
        server.route("GET", "/vitrine", call -> {
            int page;
            try {
                page = Integer.parseInt(call.query.getOrDefault("page", "1"));
            } catch (NumberFormatException e) {
                return StubServer.error(400, "Неверный номер страницы");
            }
            if (page < 1) return StubServer.error(400, "Неверный номер страницы");
            int from = Math.min((page - 1) * PAGE_SIZE, profiles.size());
            int to = Math.min(from + PAGE_SIZE, profiles.size());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("ok", true);
            body.put("profiles", new ArrayList<>(profiles.subList(from, to)));
            body.put("page", page);
            return StubServer.ok(body);
        });
    }
}
