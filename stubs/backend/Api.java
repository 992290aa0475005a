// Part of the stand-in member API server (see BackendServer): the routes under /mapi/v1/ and what
// each call does to the state. my/* and staff/* calls need "Authorization: Basic base64(username:
// access_token)" with a token from POST login, and get 401 without a valid one.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Api {

    interface Handler {
        Http.Reply handle(Http.Request request, Render render);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) {
                        return null;
                    }
                    params.put(s.substring(1, s.length() - 1), Dispatcher.decode(path[i]));
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9][0-9 \\-]{5,19}$");
    private static final Pattern ZIP = Pattern.compile("^[0-9A-Za-z][0-9A-Za-z \\-]{1,9}$");

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Api(Store store) {
        this.store = store;
        route("POST", "login", false, this::login);
        route("POST", "login/recover_password", false, this::recoverPassword);
        route("GET", "app-configuration", false, (q, r) -> Http.Reply.ok(r.configuration()));
        route("GET", "countries", false, this::countries);
        route("GET", "countries/{cc}/colors", false, this::colors);
        route("GET", "centers", false, (q, r) -> centers(q, r, null));
        route("GET", "centers/byCountry/{cc}", false, (q, r) -> centers(q, r, q.param("cc")));
        route("GET", "activities", false, this::activities);
        route("GET", "activities/possible", false, this::activities);
        route("GET", "media/centers/{id}/{image}", false, this::centerImage);
        route("GET", "pages/{name}", false, this::page);

        route("GET", "my/user", true, (q, r) -> Http.Reply.ok(r.user(q.member)));
        route("PUT", "my/user", true, this::updateUser);
        route("POST", "my/devices/register", true, (q, r) -> device(q, true));
        route("POST", "my/devices/deregister", true, (q, r) -> device(q, false));
        route("GET", "my/messages", true, this::messages);
        route("PUT", "my/messages/{id}", true, this::markMessage);
        route("DELETE", "my/messages/{id}", true, this::deleteMessage);
        route("POST", "my/preferred-centers/{id}", true, (q, r) -> preferredCenter(q, r, true));
        route("DELETE", "my/preferred-centers/{id}", true, (q, r) -> preferredCenter(q, r, false));
        route("GET", "my/class-search", true, this::classSearch);
        route("GET", "my/bookings", true, this::bookings);
        route("POST", "my/bookings/{id}", true, this::createBooking);     // id: a class id
        route("DELETE", "my/bookings/{id}", true, this::deleteBooking);   // id: a booking id
        route("GET", "my/favorite-searches", true, this::favoriteSearches);
        route("POST", "my/favorite-searches", true, this::addFavoriteSearch);
        route("DELETE", "my/favorite-searches/{id}", true, this::deleteFavoriteSearch);
        route("GET", "my/instructors", true, this::instructors);
        route("GET", "my/training", true, (q, r) -> Http.Reply.ok(r.trainingHistory(q.member)));
        route("GET", "my/vending-machines", true, this::vendingMachines);
        route("POST", "my/vending-machines/{id}/sessions", true, this::vendingSession);
        route("POST", "my/tokens/generate", true, this::generateToken);
        route("GET", "staff/members/{id}/picture", true, this::picture);
    }

    private void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    Http.Reply handle(Http.Request request, String authorization) {
        String[] path = request.path.split("/", -1);
        if (path.length > 1 && path[path.length - 1].isEmpty()) {
            String[] trimmed = new String[path.length - 1];
            System.arraycopy(path, 0, trimmed, 0, trimmed.length);
            path = trimmed;
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(path);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.method)) {
                continue;
            }
            request.pathParams.putAll(params);
            synchronized (store) {
                request.member = store.authenticate(authorization);
                if (route.auth && request.member == null) {
                    throw new Http.Error(401, "UNAUTHORIZED", "Missing or invalid credentials.");
                }
                return route.handler.handle(request, new Render(store, request.baseUrl()));
            }
        }
        if (pathKnown) {
            throw new Http.Error(405, "METHOD_NOT_ALLOWED", request.method + " is not allowed on " + request.path);
        }
        throw new Http.Error(404, "NOT_FOUND", "No such endpoint: " + request.path);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject bodyObject(Http.Request q) {
        JsonElement body = q.json();
        if (!body.isJsonObject()) {
            throw new Http.Error(400, "BAD_REQUEST", "A JSON object is expected.");
        }
        return body.getAsJsonObject();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<Integer> intList(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                try {
                    out.add(item.getAsInt());
                } catch (RuntimeException ex) {
                    throw new Http.Error(400, "BAD_REQUEST", "Not a number in " + key + ": " + item);
                }
            }
        }
        return out;
    }

    private static List<String> stringList(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonNull()) {
                    out.add(item.getAsString());
                }
            }
        }
        return out;
    }

    private Store.Center center(int id) {
        Store.Center c = store.centers.get(id);
        if (c == null) {
            throw new Http.Error(404, "CENTER_NOT_FOUND", "No such centre: " + id);
        }
        return c;
    }

    private static LocalTime time(String value, String name) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        try {
            if (v.matches("\\d{1,2}")) {
                return LocalTime.of(Integer.parseInt(v), 0);
            }
            if (v.matches("\\d:\\d{2}.*")) {
                v = "0" + v;
            }
            return LocalTime.parse(v.length() > 8 ? v.substring(0, 8) : v);
        } catch (DateTimeParseException | NumberFormatException e) {
            throw new Http.Error(400, "BAD_REQUEST", "Not a time for " + name + ": " + value);
        }
    }

    // ---------------------------------------------------------------- login

    private Http.Reply login(Http.Request q, Render r) {
        JsonObject body = bodyObject(q);
        String username = string(body, "username");
        String password = string(body, "password");
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new Http.Error(400, "MISSING_CREDENTIALS", "Username and password are required.");
        }
        Store.Member member = store.checkPassword(username, password);
        if (member == null) {
            throw new Http.Error(400, "BAD_CREDENTIALS", "The username or password is wrong.");
        }
        String token = store.newSession(member);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("username", member.def.username);
        String include = q.first("include");
        Set<String> includes = new LinkedHashSet<>();
        if (include != null) {
            for (String part : include.split(",")) {
                includes.add(part.trim());
            }
        }
        o.add("user", includes.contains("user") ? r.user(member) : JsonNull.INSTANCE);
        o.add("configuration", r.configuration());
        return Http.Reply.ok(o);
    }

    private Http.Reply recoverPassword(Http.Request q, Render r) {
        String username = string(bodyObject(q), "username");
        if (username == null || username.trim().isEmpty()) {
            throw new Http.Error(400, "MISSING_USERNAME", "A username is required.");
        }
        // the app's form asks for the e-mail; the username is taken too
        Store.Member member = store.memberByUsernameOrEmail(username);
        if (member == null) {
            throw new Http.Error(404, "USER_NOT_FOUND", "No member has that username or e-mail.");
        }
        String email = member.field("email");
        String masked = email == null ? null : email.charAt(0) + "***" + email.substring(email.indexOf('@'));
        JsonObject o = new JsonObject();
        o.addProperty("username", member.def.username);
        o.addProperty("email", masked);
        o.addProperty("message", "Instructions to reset the password were sent to " + masked + ".");
        return Http.Reply.ok(o);
    }

    // ---------------------------------------------------------------- reference data

    private Http.Reply countries(Http.Request q, Render r) {
        JsonArray a = new JsonArray();
        for (Seed.Country c : store.countries.values()) {
            a.add(r.country(c));
        }
        return Http.Reply.ok(a);
    }

    private Http.Reply colors(Http.Request q, Render r) {
        String cc = q.param("cc");
        Seed.Country country = null;
        for (Seed.Country c : store.countries.values()) {
            if (c.code.equalsIgnoreCase(cc)) {
                country = c;
            }
        }
        if (country == null) {
            throw new Http.Error(404, "COUNTRY_NOT_FOUND", "No such country: " + cc);
        }
        JsonArray a = new JsonArray();
        for (Seed.ColorDef c : store.colors.values()) {
            if (c.countryCodes == null || c.countryCodes.isEmpty() || c.countryCodes.contains(country.code)) {
                a.add(r.color(c));
            }
        }
        return Http.Reply.ok(a);
    }

    private Http.Reply centers(Http.Request q, Render r, String countryCode) {
        JsonArray a = new JsonArray();
        for (Store.Center c : store.centers.values()) {
            if (countryCode == null || c.def.countryCode.equalsIgnoreCase(countryCode)) {
                a.add(r.center(c));
            }
        }
        return Http.Reply.ok(a);
    }

    /** All activities, or (center_id given) those with classes at any of those centres. */
    private Http.Reply activities(Http.Request q, Render r) {
        List<Integer> centerIds = q.ints("center_id");
        for (Integer id : centerIds) {
            center(id);
        }
        String type = q.first("type");
        JsonArray a = new JsonArray();
        for (Seed.ActivityDef activity : store.activities.values()) {
            if (type != null && !activity.type.replace("_", "").equalsIgnoreCase(type.replace("_", ""))) {
                continue;
            }
            if (!centerIds.isEmpty()) {
                boolean offered = false;
                for (Store.Klass k : store.classes.values()) {
                    if (k.activity == activity && centerIds.contains(k.center.def.id)) {
                        offered = true;
                        break;
                    }
                }
                if (!offered) {
                    continue;
                }
            }
            a.add(r.activity(activity));
        }
        return Http.Reply.ok(a);
    }

    private Http.Reply centerImage(Http.Request q, Render r) {
        Store.Center c = center(q.intParam("id"));
        String image = q.param("image");
        String name = image.endsWith(".png") ? image.substring(0, image.length() - 4) : image;
        if (!c.def.images.contains(name)) {
            throw new Http.Error(404, "IMAGE_NOT_FOUND", "No such image: " + image);
        }
        return Http.Reply.bytes(Png.picture(c.def.name + "/" + name, 320, 180), "image/png");
    }

    /** The custom web page of the configuration: a small page built from the state. */
    private Http.Reply page(Http.Request q, Render r) {
        String name = q.param("name");
        boolean configured = false;
        for (Seed.FeatureDef f : store.config.features) {
            if (f.url != null && f.url.split("\\?")[0].equals("pages/" + name)) {
                configured = true;
            }
        }
        if (!configured) {
            throw new Http.Error(404, "PAGE_NOT_FOUND", "No such page: " + name);
        }
        // ?person=<external id> (the app fills in @@personExternalId@@) greets that member
        String person = q.first("person");
        String greeting = "Hello";
        for (Store.Member m : store.members.values()) {
            if (m.def.externalId != null && m.def.externalId.equals(person)) {
                greeting = "Hello " + m.field("first_name");
            }
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(name)).append("</title></head><body><p>").append(escape(greeting))
                .append("</p><h1>News</h1><ul>");
        for (Store.Message m : store.messages) {
            if (m.def.memberId == null) {
                html.append("<li><b>").append(escape(m.def.title)).append("</b> ").append(escape(m.def.text)).append("</li>");
            }
        }
        html.append("</ul></body></html>");
        return Http.Reply.bytes(html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- user

    /**
     * Body: [{"field": key, "value": v}, ...] (also a single such object). Every field must be one of
     * the member's editable fields; mandatory ones may not be empty; e-mail, phone and postal code
     * values must look like one. Nothing changes unless every field passes.
     */
    private Http.Reply updateUser(Http.Request q, Render r) {
        JsonElement body = q.json();
        List<JsonObject> items = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    throw new Http.Error(400, "BAD_REQUEST", "Each item must be {\"field\", \"value\"}.");
                }
                items.add(e.getAsJsonObject());
            }
        } else if (body.isJsonObject()) {
            items.add(body.getAsJsonObject());
        } else {
            throw new Http.Error(400, "BAD_REQUEST", "A list of {\"field\", \"value\"} is expected.");
        }
        if (items.isEmpty()) {
            throw new Http.Error(400, "BAD_REQUEST", "No field to change.");
        }
        Map<String, String> changes = new LinkedHashMap<>();
        for (JsonObject item : items) {
            String key = string(item, "field");
            String value = string(item, "value");
            Seed.UserFieldDef def = null;
            for (Seed.UserFieldDef f : store.userFields) {
                if (f.key.equals(key)) {
                    def = f;
                }
            }
            if (def == null) {
                throw new Http.Error(400, "UNKNOWN_FIELD", "No such user field: " + key);
            }
            if (!def.editable) {
                throw new Http.Error(400, "FIELD_NOT_EDITABLE", def.title + " cannot be changed.");
            }
            value = value == null ? "" : value.trim();
            if (value.isEmpty()) {
                if (def.mandatory) {
                    throw new Http.Error(400, "FIELD_MANDATORY", def.title + " is required.");
                }
            } else if ("email".equals(def.kind) && !EMAIL.matcher(value).matches()) {
                throw new Http.Error(400, "INVALID_EMAIL", def.title + " is not a valid e-mail address.");
            } else if ("phone".equals(def.kind)) {
                if (!PHONE.matcher(value).matches()) {
                    throw new Http.Error(400, "INVALID_PHONE_NUMBER", def.title + " is not a valid phone number.");
                }
                value = value.replace(" ", "").replace("-", "");
            } else if ("zip".equals(def.kind) && !ZIP.matcher(value).matches()) {
                throw new Http.Error(400, "INVALID_ZIP_CODE", def.title + " is not a valid postal code.");
            }
            changes.put(key, value.isEmpty() ? null : value);
        }
        q.member.fields.putAll(changes);
        return Http.Reply.ok(r.user(q.member));
    }

    /** Body DeviceTokenObj {device_token, platform, environment}; answers whether the set changed. */
    private Http.Reply device(Http.Request q, boolean register) {
        String token = string(bodyObject(q), "device_token");
        if (token == null || token.trim().isEmpty()) {
            throw new Http.Error(400, "MISSING_DEVICE_TOKEN", "device_token is required.");
        }
        boolean changed = register ? q.member.devices.add(token) : q.member.devices.remove(token);
        return Http.Reply.ok(new JsonPrimitive(register || changed));
    }

    private Http.Reply preferredCenter(Http.Request q, Render r, boolean add) {
        Store.Center c = center(q.intParam("id"));
        if (add) {
            q.member.preferredCenterIds.add(c.def.id);
        } else if (!q.member.preferredCenterIds.remove(c.def.id)) {
            throw new Http.Error(404, "NOT_PREFERRED", c.def.name + " is not a preferred centre.");
        }
        return Http.Reply.ok(r.user(q.member));
    }

    // ---------------------------------------------------------------- messages

    private Http.Reply messages(Http.Request q, Render r) {
        JsonArray a = new JsonArray();
        for (Store.Message m : store.messagesOf(q.member)) {
            a.add(r.message(m, q.member));
        }
        return Http.Reply.ok(a);
    }

    /** Body MessageRead; {"read": false} marks it unread again, anything else marks it read. */
    private Http.Reply markMessage(Http.Request q, Render r) {
        Store.Message m = store.messageOf(q.member, q.param("id"));
        JsonElement body = q.json();
        boolean read = true;
        if (body.isJsonObject()) {
            JsonElement flag = body.getAsJsonObject().get("read");
            if (flag == null) {
                flag = body.getAsJsonObject().get("is_read");
            }
            if (flag != null && flag.isJsonPrimitive()) {
                read = flag.getAsBoolean();
            }
        }
        if (read) {
            m.readBy.add(q.member.def.id);
        } else {
            m.readBy.remove(q.member.def.id);
        }
        return Http.Reply.ok(r.message(m, q.member));
    }

    private Http.Reply deleteMessage(Http.Request q, Render r) {
        Store.Message m = store.messageOf(q.member, q.param("id"));
        m.deletedBy.add(q.member.def.id);
        return Http.Reply.ok(new JsonPrimitive(true));
    }

    // ---------------------------------------------------------------- classes and bookings

    private Http.Reply classSearch(Http.Request q, Render r) {
        Store.Query query = new Store.Query();
        query.countryCodes = q.all("country_code");
        query.centerIds = q.ints("center_id");
        query.groupIds = q.ints("activity_group_id");
        query.activityIds = q.ints("activity_id");
        query.colorIds = q.ints("color");
        query.days = q.ints("day");
        for (Integer day : query.days) {
            if (day < 0 || day > 7) {
                throw new Http.Error(400, "BAD_REQUEST", "day must be 0 (Sunday) to 6 (Saturday): " + day);
            }
        }
        query.instructorKeys = q.all("instructor_key");
        query.instructorName = q.first("instructor_name");
        query.from = time(q.first("time_from"), "time_from");
        query.to = time(q.first("time_to"), "time_to");
        q.member.searchedFrom = q.first("time_from");
        q.member.searchedTo = q.first("time_to");
        JsonArray a = new JsonArray();
        for (Store.Klass k : store.search(query)) {
            a.add(r.activityClass(k));
        }
        return Http.Reply.ok(a);
    }

    private Http.Reply bookings(Http.Request q, Render r) {
        JsonArray a = new JsonArray();
        for (Store.Booking b : store.currentBookings(q.member)) {
            a.add(r.booking(b));
        }
        return Http.Reply.ok(a);
    }

    private Http.Reply createBooking(Http.Request q, Render r) {
        Store.Klass k = store.classes.get(q.param("id"));
        if (k == null) {
            throw new Http.Error(404, "CLASS_NOT_FOUND", "No such class: " + q.param("id"));
        }
        return Http.Reply.ok(r.booking(store.book(q.member, k)));
    }

    private Http.Reply deleteBooking(Http.Request q, Render r) {
        return Http.Reply.ok(r.booking(store.cancel(q.member, q.param("id"))));
    }

    private Http.Reply favoriteSearches(Http.Request q, Render r) {
        JsonArray a = new JsonArray();
        for (Store.FavoriteSearch s : q.member.favoriteSearches) {
            a.add(r.favoriteSearch(s));
        }
        return Http.Reply.ok(a);
    }

    /** Body FavoriteSearch {center_ids, activity_group_ids, activity_ids, time_interval{to}, days, instructor_name, instructor_keys}. */
    private Http.Reply addFavoriteSearch(Http.Request q, Render r) {
        JsonObject body = bodyObject(q);
        List<Integer> centerIds = intList(body, "center_ids");
        for (Integer id : centerIds) {
            center(id);
        }
        List<Integer> groupIds = intList(body, "activity_group_ids");
        for (Integer id : groupIds) {
            if (!store.activityGroups.containsKey(id)) {
                throw new Http.Error(404, "ACTIVITY_GROUP_NOT_FOUND", "No such activity group: " + id);
            }
        }
        List<Integer> activityIds = intList(body, "activity_ids");
        for (Integer id : activityIds) {
            if (!store.activities.containsKey(id)) {
                throw new Http.Error(404, "ACTIVITY_NOT_FOUND", "No such activity: " + id);
            }
        }
        List<Integer> days = intList(body, "days");
        String to = null;
        JsonElement interval = body.get("time_interval");
        if (interval != null && interval.isJsonObject()) {
            to = string(interval.getAsJsonObject(), "to");
            time(to, "time_interval.to");
        }
        String instructorName = string(body, "instructor_name");
        List<String> instructorKeys = stringList(body, "instructor_keys");
        Store.FavoriteSearch s = store.addFavoriteSearch(q.member, centerIds, groupIds, activityIds, days, to,
                instructorName, instructorKeys);
        // The app stars the search it shows, the last one it ran, but sends only the end of its time of
        // day: the start comes from that search, which ran over the whole day when it sent no time
        if (to != null && q.member.searchedTo == null) {
            s.timeFrom = "00:00";
        } else if (to != null && to.equals(q.member.searchedTo)) {
            s.timeFrom = q.member.searchedFrom;
        }
        return Http.Reply.ok(r.favoriteSearch(s));
    }

    private Http.Reply deleteFavoriteSearch(Http.Request q, Render r) {
        if (!store.removeFavoriteSearch(q.member, q.intParam("id"))) {
            throw new Http.Error(404, "SEARCH_NOT_FOUND", "No such favourite search: " + q.param("id"));
        }
        return Http.Reply.ok(new JsonPrimitive(true));
    }

    private Http.Reply instructors(Http.Request q, Render r) {
        JsonArray a = new JsonArray();
        for (Seed.InstructorDef i : store.findInstructors(q.first("omni"), q.ints("center_id"))) {
            a.add(r.instructor(i));
        }
        return Http.Reply.ok(a);
    }

    // ---------------------------------------------------------------- vending, tokens, staff

    /** The machines at the member's home centre and preferred centres. */
    private List<Seed.VendingMachineDef> machinesOf(Store.Member m) {
        List<Seed.VendingMachineDef> out = new ArrayList<>();
        for (Seed.VendingMachineDef v : store.vendingMachines.values()) {
            if (v.centerId == m.homeCenterId || m.preferredCenterIds.contains(v.centerId)) {
                out.add(v);
            }
        }
        return out;
    }

    private Http.Reply vendingMachines(Http.Request q, Render r) {
        JsonArray a = new JsonArray();
        for (Seed.VendingMachineDef v : machinesOf(q.member)) {
            a.add(r.vendingMachine(v));
        }
        return Http.Reply.ok(a);
    }

    private Http.Reply vendingSession(Http.Request q, Render r) {
        Seed.VendingMachineDef machine = store.vendingMachines.get(q.param("id"));
        if (machine == null) {
            throw new Http.Error(404, "VENDING_MACHINE_NOT_FOUND", "No such vending machine: " + q.param("id"));
        }
        if (!machinesOf(q.member).contains(machine)) {
            throw new Http.Error(403, "VENDING_MACHINE_NOT_ALLOWED", "This machine is not at one of your centres.");
        }
        Store.VendingSession s = store.openVendingSession(q.member, machine);
        return Http.Reply.ok(r.vendingSession(s, store.centers.get(machine.centerId).zone));
    }

    private Http.Reply generateToken(Http.Request q, Render r) {
        return Http.Reply.ok(r.ssoToken(store.newToken(q.member)));
    }

    /** A member may see their own; staff may see anyone's. */
    private Store.Member visibleMember(Http.Request q) {
        Store.Member target = store.members.get(q.param("id"));
        if (target == null) {
            throw new Http.Error(404, "MEMBER_NOT_FOUND", "No such member: " + q.param("id"));
        }
        if (target != q.member && !q.member.def.staff) {
            throw new Http.Error(403, "FORBIDDEN", "Only staff may see other members.");
        }
        return target;
    }

    private Http.Reply picture(Http.Request q, Render r) {
        Store.Member m = visibleMember(q);
        return Http.Reply.bytes(Png.picture(m.def.id + m.field("first_name"), 96, 96), "image/png");
    }
}
