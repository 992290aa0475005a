// Part of the stand-in member API server (see BackendServer): turns the state into the JSON that
// the app's entities read (dk.dorviren.entities.*; the keys follow their @SerializedName names, or
// the field names where they have none). Dates are ISO-8601 with the centre's offset.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.IsoFields;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Render {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private final Store store;
    /** https://host:port/mapi/v1/ as the client addressed this server */
    private final String base;

    Render(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    static String date(ZonedDateTime t) {
        return ISO.format(t);
    }

    static String date(Instant t, ZoneId zone) {
        return ISO.format(t.atZone(zone));
    }

    /** ServerError {error_code, message} */
    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonArray strings(Collection<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static JsonArray ints(Collection<Integer> values) {
        JsonArray a = new JsonArray();
        for (Integer v : values) {
            a.add(v);
        }
        return a;
    }

    static JsonElement nullable(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    // ---------------------------------------------------------------- reference data

    JsonObject country(Seed.Country c) {
        JsonObject o = new JsonObject();
        o.addProperty("name", c.name);
        o.addProperty("code", c.code);
        return o;
    }

    JsonObject color(Seed.ColorDef c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("hex", c.hex);
        return o;
    }

    JsonObject group(Seed.GroupDef g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        return o;
    }

    JsonObject activity(Seed.ActivityDef a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("type", a.type);
        o.addProperty("name", a.name);
        o.addProperty("description", a.description);
        Seed.ColorDef color = a.colorId == null ? null : store.colors.get(a.colorId);
        o.add("color", color == null ? JsonNull.INSTANCE : color(color));
        Seed.GroupDef group = store.activityGroups.get(a.groupId);
        o.add("group", group == null ? JsonNull.INSTANCE : group(group));
        JsonObject duration = new JsonObject();
        duration.addProperty("unit", a.durationUnit);
        duration.add("durations", ints(a.durations));
        o.add("allowed_duration", duration);
        o.addProperty("headcount_manual_adjustment", a.headcountManualAdjustment);
        o.addProperty("maximum_participants", a.maximumParticipants);
        o.addProperty("maximum_waiting_list_participants", a.maximumWaitingListParticipants);
        o.addProperty("allow_recurring_booking", a.allowRecurringBooking);
        o.addProperty("allow_recurring_participation", a.allowRecurringParticipation);
        return o;
    }

    /** TimeStamp {special_case, from, to} */
    static JsonObject timeStamp(String from, String to) {
        JsonObject o = new JsonObject();
        o.addProperty("special_case", false);
        o.addProperty("from", from);
        o.addProperty("to", to);
        return o;
    }

    /** {"monday": [TimeStamp], ..., "sunday": [...]}; a closed day has an empty list. */
    JsonObject openingHours(Store.Center c) {
        JsonObject days = new JsonObject();
        for (int day = 1; day <= 7; day++) {
            JsonArray periods = new JsonArray();
            for (Seed.OpeningHours h : c.def.openingHours) {
                if (h.days.contains(day)) {
                    periods.add(timeStamp(h.from, h.to));
                }
            }
            days.add(java.time.DayOfWeek.of(day).getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT), periods);
        }
        return days;
    }

    JsonObject center(Store.Center c) {
        Seed.CenterDef d = c.def;
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("external_id", "C-" + d.id);
        o.addProperty("name", d.name);
        o.addProperty("latitude", d.latitude);
        o.addProperty("longitude", d.longitude);
        o.addProperty("short_name", d.shortName);
        o.addProperty("country_code", d.countryCode);
        Seed.GroupDef group = d.groupId == null ? null : store.centerGroups.get(d.groupId);
        o.add("group", group == null ? JsonNull.INSTANCE : group(group));
        o.addProperty("address", d.address);
        o.addProperty("zip_code", d.zipCode);
        o.addProperty("city", d.city);
        o.addProperty("phone", d.phone);
        o.addProperty("email", d.email);
        o.addProperty("manager", d.manager);
        o.addProperty("zone_id", c.zone.getId());
        o.add("opening_hours", openingHours(c));
        // Media: one image carousel with the centre's pictures, served by this server
        JsonArray media = new JsonArray();
        if (!d.images.isEmpty()) {
            JsonObject carousel = new JsonObject();
            carousel.addProperty("id", "carousel");
            carousel.add("panorama_id", JsonNull.INSTANCE);
            JsonArray images = new JsonArray();
            for (String image : d.images) {
                JsonObject m = new JsonObject();
                m.addProperty("url", base + "media/centers/" + d.id + "/" + image + ".png");
                images.add(m);
            }
            carousel.add("images", images);
            media.add(carousel);
        }
        o.add("media", media);
        return o;
    }

    /** StaffDetails {id, first_name, last_name}; the id is what class-search takes as instructor_key. */
    JsonObject instructor(Seed.InstructorDef i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.personId);
        o.addProperty("first_name", i.firstName);
        o.addProperty("last_name", i.lastName);
        return o;
    }

    // ---------------------------------------------------------------- classes and bookings

    JsonObject activityClass(Store.Klass k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("name", k.name());
        o.add("activity", activity(k.activity));
        o.add("center", center(k.center));
        o.addProperty("start", date(k.start));
        o.addProperty("end", date(k.end));
        Seed.ColorDef color = k.activity.colorId == null ? null : store.colors.get(k.activity.colorId);
        o.add("color", color == null ? JsonNull.INSTANCE : color(color));
        o.addProperty("availability_status", k.availability());
        o.addProperty("on_waiting_list", k.waitingCount());
        o.add("instructor_names", strings(k.instructorNames(store)));
        o.addProperty("class_capacity", k.capacity);
        o.addProperty("waiting_list_capacity", k.waitingListCapacity);
        o.addProperty("class_bookings", k.seatsTaken());
        o.addProperty("class_openings", k.openings());
        return o;
    }

    JsonObject booking(Store.Booking b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("type", "STAFFBOOKING".equals(b.klass.activity.type) ? "STAFFBOOKING" : "CLASS");
        o.addProperty("status", b.status);
        JsonObject klass = activityClass(b.klass);
        if ("STAFFBOOKING".equals(b.klass.activity.type)) {
            o.add("class", JsonNull.INSTANCE);
            o.add("staff_booking", klass);
        } else {
            o.add("class", klass);
            o.add("staff_booking", JsonNull.INSTANCE);
        }
        o.add("course_booking", JsonNull.INSTANCE);
        o.addProperty("waiting_list_position", b.klass.waitingPosition(b));
        o.add("resources", new JsonArray());
        o.add("comment", JsonNull.INSTANCE);
        JsonArray assigned = new JsonArray();
        for (String key : b.klass.schedule.instructorKeys) {
            Seed.InstructorDef i = store.instructors.get(key);
            if (i != null) {
                JsonObject a = new JsonObject();
                a.addProperty("person_id", i.personId);
                a.addProperty("instructor_name", i.firstName + " " + i.lastName);
                a.addProperty("available_for_substitution", false);
                a.add("available_for_substitution_time", JsonNull.INSTANCE);
                a.addProperty("staff_usage_id", b.klass.id + "-" + i.key);
                assigned.add(a);
            }
        }
        o.add("assigned_instructors", assigned);
        return o;
    }

    // ---------------------------------------------------------------- member

    JsonArray editableUserFields(Store.Member m) {
        JsonArray a = new JsonArray();
        for (Seed.UserFieldDef f : store.userFields) {
            JsonObject o = new JsonObject();
            o.addProperty("key", f.key);
            o.addProperty("title", f.title);
            o.addProperty("value", m.field(f.key));
            o.addProperty("editable", f.editable);
            o.addProperty("mandatory", f.mandatory);
            a.add(o);
        }
        return a;
    }

    JsonObject user(Store.Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.def.id);
        o.addProperty("externalId", m.def.externalId);
        o.addProperty("first_name", m.field("first_name"));
        o.addProperty("last_name", m.field("last_name"));
        o.addProperty("address", m.field("address"));
        o.addProperty("zip_code", m.field("zip_code"));
        o.addProperty("city", m.field("city"));
        o.addProperty("country_code", m.def.countryCode);
        o.addProperty("phone_number_mobile_formatted", formatPhone(m.field("phone_number_mobile")));
        o.addProperty("email", m.field("email"));
        JsonArray countries = new JsonArray();
        for (Seed.Country c : store.countries.values()) {
            countries.add(country(c));
        }
        o.add("available_countries", countries);
        Store.Center home = store.centers.get(m.homeCenterId);
        o.add("home_center", home == null ? JsonNull.INSTANCE : center(home));
        o.add("preferred_center_ids", ints(m.preferredCenterIds));
        o.add("editable_user_fields", editableUserFields(m));
        o.add("subscriptions", m.def.subscriptions);
        o.add("payment_option", JsonNull.INSTANCE);
        return o;
    }

    static String formatPhone(String phone) {
        if (phone == null || phone.length() < 6 || !phone.startsWith("+")) {
            return phone;
        }
        String country = phone.substring(0, 3);
        String rest = phone.substring(3);
        StringBuilder sb = new StringBuilder(country);
        for (int i = 0; i < rest.length(); i += 2) {
            sb.append(' ').append(rest, i, Math.min(rest.length(), i + 2));
        }
        return sb.toString();
    }

    JsonObject message(Store.Message msg, Store.Member member) {
        JsonObject o = new JsonObject();
        o.addProperty("id", msg.def.id);
        o.addProperty("title", msg.def.title);
        o.addProperty("text", msg.def.text);
        o.addProperty("message_sent_time", date(msg.sent));
        o.addProperty("is_read", msg.readBy.contains(member.def.id));
        o.addProperty("important", msg.def.important);
        return o;
    }

    // ---------------------------------------------------------------- searches

    JsonObject favoriteSearch(Store.FavoriteSearch s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        JsonArray centers = new JsonArray();
        for (Integer id : s.centerIds) {
            Store.Center c = store.centers.get(id);
            if (c != null) {
                centers.add(center(c));
            }
        }
        o.add("centers", centers);
        JsonArray activities = new JsonArray();
        for (Integer id : s.activityIds) {
            Seed.ActivityDef a = store.activities.get(id);
            if (a != null) {
                activities.add(activity(a));
            }
        }
        o.add("activities", activities);
        o.add("days", ints(s.days));
        o.add("activity_group_ids", ints(s.activityGroupIds));
        JsonArray groups = new JsonArray();
        for (Integer id : s.activityGroupIds) {
            Seed.GroupDef g = store.activityGroups.get(id);
            if (g != null) {
                groups.add(group(g));
            }
        }
        o.add("activity_groups", groups);
        o.add("time_interval", nullable(s.timeFrom != null ? timeStamp(s.timeFrom, s.timeTo) : interval(s.timeTo)));
        o.add("colors", new JsonArray());
        JsonArray instructors = new JsonArray();
        for (String key : s.instructorKeys) {
            Seed.InstructorDef i = store.instructors.get(key);
            if (i != null) {
                JsonObject p = new JsonObject();
                p.addProperty("id", i.key);
                p.addProperty("first_name", i.firstName);
                p.addProperty("last_name", i.lastName);
                instructors.add(p);
            }
        }
        o.add("instructors", instructors);
        o.addProperty("instructor_name", s.instructorName == null ? "" : s.instructorName);
        o.addProperty("duration", -1);
        return o;
    }

    /** The first configured time-of-day interval whose end is "to", for a favourite whose start is not known. */
    JsonObject interval(String to) {
        if (to == null) {
            return null;
        }
        for (Seed.FeatureDef f : store.config.features) {
            for (Seed.SearchParameterDef p : f.searchParameters) {
                if (p.intervals == null) {
                    continue;
                }
                for (Map.Entry<String, List<String>> e : p.intervals.entrySet()) {
                    if (to.equals(e.getValue().get(1))) {
                        return timeStamp(e.getValue().get(0), e.getValue().get(1));
                    }
                }
            }
        }
        return timeStamp("00:00", to);
    }

    // ---------------------------------------------------------------- configuration

    JsonObject configuration() {
        JsonObject o = new JsonObject();
        JsonArray features = new JsonArray();
        for (Seed.FeatureDef f : store.config.features) {
            JsonObject feature = new JsonObject();
            feature.addProperty("type", f.type);
            feature.addProperty("name", f.name);
            feature.addProperty("url", f.url == null ? null : (f.url.startsWith("http") || "APP_SWITCHER_MEMBER".equals(f.type) ? f.url : base + f.url));
            feature.add("url_icon", JsonNull.INSTANCE);
            feature.addProperty("picture_visibility", f.pictureVisibility);
            JsonArray params = new JsonArray();
            for (Seed.SearchParameterDef p : f.searchParameters) {
                JsonObject param = new JsonObject();
                param.addProperty("type", p.type);
                param.addProperty("name", p.name);
                param.addProperty("single_choice", p.singleChoice);
                if (p.intervals != null) {
                    JsonObject intervals = new JsonObject();
                    for (Map.Entry<String, List<String>> e : p.intervals.entrySet()) {
                        intervals.add(e.getKey(), timeStamp(e.getValue().get(0), e.getValue().get(1)));
                    }
                    param.add("intervals", intervals);
                }
                params.add(param);
            }
            feature.add("search_parameters", params);
            features.add(feature);
        }
        o.add("features", features);
        o.add("forgot_password_url", JsonNull.INSTANCE);
        return o;
    }

    // ---------------------------------------------------------------- training

    static JsonObject count(int year, int month, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("year", year);
        o.addProperty("month", month);
        o.addProperty("count", count);
        return o;
    }

    JsonObject trainingHistory(Store.Member m) {
        List<Store.Booking> past = store.pastBookings(m);
        JsonArray sessions = new JsonArray();
        Map<String, Integer> popularity = new HashMap<>();
        Map<String, int[]> weeks = new HashMap<>();
        for (Store.Booking b : past) {
            JsonObject s = new JsonObject();
            s.addProperty("date", date(b.klass.start));
            boolean showUp = Boolean.TRUE.equals(b.showUp) || "PARTICIPATION".equals(b.status);
            s.addProperty("show_up", showUp);
            s.add("center", center(b.klass.center));
            s.addProperty("name", b.klass.name());
            sessions.add(s);
            if (showUp) {
                popularity.merge(b.klass.name(), 1, Integer::sum);
                LocalDate day = b.klass.start.toLocalDate();
                String week = day.get(IsoFields.WEEK_BASED_YEAR) + "-" + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
                int[] w = weeks.computeIfAbsent(week, k -> new int[]{day.getYear(), day.getMonthValue(), 0});
                w[2]++;
            }
        }
        JsonObject summary = new JsonObject();
        List<Store.Count> monthly = store.monthlyCounts(m);
        Store.Count bestMonth = null;
        JsonArray monthlyCounts = new JsonArray();
        for (Store.Count c : monthly) {
            monthlyCounts.add(count(c.year, c.month, c.count));
            if (bestMonth == null || c.count > bestMonth.count) {
                bestMonth = c;
            }
        }
        summary.add("most_active_month", bestMonth == null ? JsonNull.INSTANCE : count(bestMonth.year, bestMonth.month, bestMonth.count));
        int[] bestWeek = null;
        for (int[] w : weeks.values()) {
            if (bestWeek == null || w[2] > bestWeek[2]) {
                bestWeek = w;
            }
        }
        summary.add("most_active_week", bestWeek == null ? JsonNull.INSTANCE : count(bestWeek[0], bestWeek[1], bestWeek[2]));
        String popular = null;
        for (Map.Entry<String, Integer> e : popularity.entrySet()) {
            if (popular == null || e.getValue() > popularity.get(popular)
                    || (e.getValue().equals(popularity.get(popular)) && e.getKey().compareTo(popular) < 0)) {
                popular = e.getKey();
            }
        }
        summary.addProperty("most_popular_session", popular);
        summary.add("monthly_counts", monthlyCounts);
        JsonObject o = new JsonObject();
        o.add("summary", summary);
        o.add("sessions", sessions);
        return o;
    }

    // ---------------------------------------------------------------- vending, tokens

    /** VendingMachine {id, name} */
    JsonObject vendingMachine(Seed.VendingMachineDef v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("name", v.name);
        return o;
    }

    JsonObject vendingSession(Store.VendingSession s, ZoneId zone) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("machine_id", s.machineId);
        o.addProperty("started", date(s.started, zone));
        o.addProperty("expires", date(s.expires, zone));
        o.addProperty("expires_in", Math.max(0, s.expires.getEpochSecond() - Instant.now().getEpochSecond()));
        return o;
    }

    JsonObject ssoToken(Store.Token t) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.accessToken);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", t.expiresIn);
        o.addProperty("expires_when", t.issued.toEpochMilli() + t.expiresIn * 1000L);
        o.add("feature", JsonNull.INSTANCE);
        return o;
    }
}
