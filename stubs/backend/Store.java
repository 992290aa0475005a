// Part of the stand-in member API server (see BackendServer): the state in memory, built from the
// seed, and every change the calls make to it (sessions, bookings, waiting lists, messages,
// favourites, user fields, devices, vending sessions, tokens). All methods run under the store's lock.
package backend;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Store {

    /** Classes are made for the days from today - PAST_DAYS to today + FUTURE_DAYS - 1. */
    static final int PAST_DAYS = 63;
    static final int FUTURE_DAYS = 14;

    final ZoneId defaultZone;
    final Map<String, Seed.Country> countries = new LinkedHashMap<>();
    final Map<Integer, Seed.ColorDef> colors = new LinkedHashMap<>();
    final Map<Integer, Seed.GroupDef> activityGroups = new LinkedHashMap<>();
    final Map<Integer, Seed.GroupDef> centerGroups = new LinkedHashMap<>();
    final Map<Integer, Seed.ActivityDef> activities = new LinkedHashMap<>();
    final Map<String, Seed.InstructorDef> instructors = new LinkedHashMap<>();
    final Map<Integer, Center> centers = new LinkedHashMap<>();
    final Map<String, Klass> classes = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Seed.VendingMachineDef> vendingMachines = new LinkedHashMap<>();
    final List<Seed.UserFieldDef> userFields;
    final Seed.ConfigDef config;

    private final Map<String, Member> sessions = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextBookingId = 1;
    private int nextSearchId = 1;
    private int nextVendingSessionId = 1;

    static final class Center {
        final Seed.CenterDef def;
        final ZoneId zone;

        Center(Seed.CenterDef def, ZoneId zone) {
            this.def = def;
            this.zone = zone;
        }
    }

    /** One class on one day. */
    static final class Klass {
        final String id;
        final Seed.ScheduleDef schedule;
        final Center center;
        final Seed.ActivityDef activity;
        final ZonedDateTime start;
        final ZonedDateTime end;
        final Integer capacity;
        final Integer waitingListCapacity;
        int takenByOthers;
        int waitingOthers;
        /** the members' active bookings (seat or waiting list), in booking order */
        final List<Booking> bookings = new ArrayList<>();

        Klass(String id, Seed.ScheduleDef schedule, Center center, Seed.ActivityDef activity, ZonedDateTime start,
              Integer capacity, Integer waitingListCapacity) {
            this.id = id;
            this.schedule = schedule;
            this.center = center;
            this.activity = activity;
            this.start = start;
            this.end = start.plusMinutes(schedule.minutes);
            this.capacity = capacity;
            this.waitingListCapacity = waitingListCapacity;
        }

        String name() {
            return schedule.name != null ? schedule.name : activity.name;
        }

        int seatsTaken() {
            int n = takenByOthers;
            for (Booking b : bookings) {
                if (!b.waiting) {
                    n++;
                }
            }
            return n;
        }

        int waitingCount() {
            int n = waitingOthers;
            for (Booking b : bookings) {
                if (b.waiting) {
                    n++;
                }
            }
            return n;
        }

        int openings() {
            return capacity == null ? 0 : Math.max(0, capacity - seatsTaken());
        }

        boolean waitingListOpen() {
            return waitingListCapacity != null && waitingCount() < waitingListCapacity;
        }

        /** NONE_BOOKED, PARTLY_BOOKED, OVER_BOOKED (full, waiting list open), FULLY_BOOKED, UNKNOWN */
        String availability() {
            if (capacity == null) {
                return "UNKNOWN";
            }
            int taken = seatsTaken();
            if (taken < capacity) {
                return taken == 0 ? "NONE_BOOKED" : "PARTLY_BOOKED";
            }
            return waitingListOpen() ? "OVER_BOOKED" : "FULLY_BOOKED";
        }

        /** 1-based place of a waiting booking: the non-member waiters come first. */
        int waitingPosition(Booking booking) {
            if (!booking.waiting) {
                return 0;
            }
            int position = waitingOthers;
            for (Booking b : bookings) {
                if (b.waiting) {
                    position++;
                }
                if (b == booking) {
                    return position;
                }
            }
            return 0;
        }

        List<String> instructorNames(Store store) {
            List<String> names = new ArrayList<>();
            for (String key : schedule.instructorKeys) {
                Seed.InstructorDef instructor = store.instructors.get(key);
                if (instructor != null) {
                    names.add(instructor.firstName + " " + instructor.lastName);
                }
            }
            return names;
        }
    }

    static final class Booking {
        final String id;
        final Member member;
        final Klass klass;
        boolean waiting;
        /** BOOKED, PARTICIPATION or CANCELLED */
        String status = "BOOKED";
        Boolean showUp;

        Booking(String id, Member member, Klass klass) {
            this.id = id;
            this.member = member;
            this.klass = klass;
        }
    }

    static final class FavoriteSearch {
        final int id;
        final List<Integer> centerIds;
        final List<Integer> activityGroupIds;
        final List<Integer> activityIds;
        final List<Integer> days;
        final String timeTo;
        /** The start of the starred time of day, when known (the app sends only the end). */
        String timeFrom;
        final String instructorName;
        final List<String> instructorKeys;

        FavoriteSearch(int id, List<Integer> centerIds, List<Integer> activityGroupIds, List<Integer> activityIds,
                       List<Integer> days, String timeTo, String instructorName, List<String> instructorKeys) {
            this.id = id;
            this.centerIds = centerIds;
            this.activityGroupIds = activityGroupIds;
            this.activityIds = activityIds;
            this.days = days;
            this.timeTo = timeTo;
            this.instructorName = instructorName;
            this.instructorKeys = instructorKeys;
        }
    }

    static final class VendingSession {
        final String id;
        final String machineId;
        final Instant started;
        final Instant expires;

        VendingSession(String id, String machineId, Instant started, Instant expires) {
            this.id = id;
            this.machineId = machineId;
            this.started = started;
            this.expires = expires;
        }
    }

    static final class Token {
        final String accessToken;
        final Instant issued;
        final int expiresIn;

        Token(String accessToken, Instant issued, int expiresIn) {
            this.accessToken = accessToken;
            this.issued = issued;
            this.expiresIn = expiresIn;
        }
    }

    static final class Member {
        final Seed.MemberDef def;
        /** user field key -> value (first_name, last_name, email, phone_number_mobile, ...) */
        final Map<String, String> fields = new LinkedHashMap<>();
        int homeCenterId;
        final Set<Integer> preferredCenterIds = new LinkedHashSet<>();
        final List<Booking> bookings = new ArrayList<>();
        final List<FavoriteSearch> favoriteSearches = new ArrayList<>();
        final Set<String> devices = new LinkedHashSet<>();
        final List<VendingSession> vendingSessions = new ArrayList<>();
        final List<Token> tokens = new ArrayList<>();
        /** The time of day of the member's last class search, "from" and "to" as sent. */
        String searchedFrom;
        String searchedTo;

        Member(Seed.MemberDef def) {
            this.def = def;
        }

        String field(String key) {
            return fields.get(key);
        }
    }

    static final class Message {
        final Seed.MessageDef def;
        final ZonedDateTime sent;
        final Set<String> readBy = new LinkedHashSet<>();
        final Set<String> deletedBy = new LinkedHashSet<>();

        Message(Seed.MessageDef def, ZonedDateTime sent) {
            this.def = def;
            this.sent = sent;
        }

        boolean visibleTo(Member member) {
            return (def.memberId == null || def.memberId.equals(member.def.id)) && !deletedBy.contains(member.def.id);
        }
    }

    private Store(Seed seed) {
        defaultZone = ZoneId.of(seed.timeZone != null ? seed.timeZone : "Europe/Copenhagen");
        for (Seed.Country c : seed.countries) {
            countries.put(c.code, c);
        }
        for (Seed.ColorDef c : seed.colors) {
            colors.put(c.id, c);
        }
        for (Seed.GroupDef g : seed.activityGroups) {
            activityGroups.put(g.id, g);
        }
        for (Seed.GroupDef g : seed.centerGroups) {
            centerGroups.put(g.id, g);
        }
        for (Seed.ActivityDef a : seed.activities) {
            activities.put(a.id, a);
        }
        for (Seed.InstructorDef i : seed.instructors) {
            instructors.put(i.key, i);
        }
        for (Seed.CenterDef c : seed.centers) {
            centers.put(c.id, new Center(c, c.timeZone != null ? ZoneId.of(c.timeZone) : defaultZone));
        }
        for (Seed.VendingMachineDef v : seed.vendingMachines) {
            vendingMachines.put(v.id, v);
        }
        userFields = seed.userFields;
        config = seed.configuration != null ? seed.configuration : new Seed.ConfigDef();
        makeClasses(seed.schedule);
        for (Seed.MemberDef def : seed.members) {
            members.put(def.id, seedMember(def));
        }
        for (Seed.MessageDef def : seed.messages) {
            LocalDate day = LocalDate.now(defaultZone).minusDays(def.sentDaysAgo);
            Message message = new Message(def, ZonedDateTime.of(day, LocalTime.parse(def.sentTime), defaultZone));
            message.readBy.addAll(def.readBy);
            messages.add(message);
        }
        messages.sort(Comparator.comparing((Message m) -> m.sent).reversed());
    }

    static Store load(Seed seed) {
        return new Store(seed);
    }

    /** The weekly schedule laid out over the days around today, in each centre's own time zone. */
    private void makeClasses(List<Seed.ScheduleDef> schedule) {
        List<Klass> made = new ArrayList<>();
        for (Seed.ScheduleDef s : schedule) {
            Center center = centers.get(s.centerId);
            Seed.ActivityDef activity = activities.get(s.activityId);
            if (center == null || activity == null) {
                throw new IllegalStateException("seed: schedule " + s.id + " names an unknown centre or activity");
            }
            LocalDate today = LocalDate.now(center.zone);
            for (int d = -PAST_DAYS; d < FUTURE_DAYS; d++) {
                LocalDate day = today.plusDays(d);
                if (day.getDayOfWeek() != DayOfWeek.of(s.weekday)) {
                    continue;
                }
                ZonedDateTime start = ZonedDateTime.of(day, LocalTime.parse(s.start), center.zone);
                Integer capacity = s.capacity != null ? s.capacity : activity.maximumParticipants;
                Integer waiting = s.waitingListCapacity != null ? s.waitingListCapacity : activity.maximumWaitingListParticipants;
                String id = s.id + "-" + day.toString().replace("-", "");
                Klass k = new Klass(id, s, center, activity, start, capacity, waiting);
                k.takenByOthers = capacity == null ? s.takenByOthers : Math.min(s.takenByOthers, capacity);
                k.waitingOthers = waiting == null ? 0 : Math.min(s.waitingOthers, waiting);
                made.add(k);
            }
        }
        made.sort(Comparator.comparing((Klass k) -> k.start.toInstant()).thenComparing(k -> k.id));
        for (Klass k : made) {
            classes.put(k.id, k);
        }
    }

    private Member seedMember(Seed.MemberDef def) {
        Member m = new Member(def);
        m.fields.put("first_name", def.firstName);
        m.fields.put("last_name", def.lastName);
        m.fields.put("email", def.email);
        m.fields.put("phone_number_mobile", def.phoneNumberMobile);
        m.fields.put("phone_number_home", def.phoneNumberHome);
        m.fields.put("address", def.address);
        m.fields.put("zip_code", def.zipCode);
        m.fields.put("city", def.city);
        m.homeCenterId = def.homeCenterId;
        m.preferredCenterIds.addAll(def.preferredCenterIds);
        Instant now = Instant.now();
        for (Seed.BookingDef b : def.bookings) {
            Klass k = nthClass(b.scheduleId, now, b.weeksAhead, true);
            if (k != null) {
                book(m, k);
            }
        }
        for (Seed.BookingDef b : def.pastBookings) {
            Klass k = nthClass(b.scheduleId, now, b.weeksAgo - 1, false);
            if (k != null) {
                Booking booking = new Booking(newBookingId(), m, k);
                booking.showUp = b.showUp;
                booking.status = b.showUp ? "PARTICIPATION" : "BOOKED";
                k.bookings.add(booking);
                m.bookings.add(booking);
            }
        }
        for (Seed.SearchDef s : def.favoriteSearches) {
            nextSearchId = Math.max(nextSearchId, s.id + 1);
            m.favoriteSearches.add(new FavoriteSearch(s.id, s.centerIds, s.activityGroupIds, s.activityIds, s.days,
                    s.timeTo, s.instructorName, s.instructorKeys));
        }
        return m;
    }

    /** The n-th (0-based) class of a schedule that starts after now (future) or ended before now. */
    private Klass nthClass(String scheduleId, Instant now, int n, boolean future) {
        List<Klass> matches = new ArrayList<>();
        for (Klass k : classes.values()) {
            if (k.schedule.id.equals(scheduleId)
                    && (future ? k.start.toInstant().isAfter(now) : k.end.toInstant().isBefore(now))) {
                matches.add(k);
            }
        }
        if (!future) {
            Collections.reverse(matches);
        }
        return n >= 0 && n < matches.size() ? matches.get(n) : null;
    }

    private String newBookingId() {
        return String.valueOf(70000 + nextBookingId++);
    }

    // ---------------------------------------------------------------- sessions

    /** The member whose username and password match (the username ignoring case), or null. */
    synchronized Member checkPassword(String username, String password) {
        for (Member m : members.values()) {
            if (m.def.username.equalsIgnoreCase(username == null ? "" : username.trim())
                    && m.def.password.equals(password)) {
                return m;
            }
        }
        return null;
    }

    /** The member whose username or e-mail is the given one (ignoring case), or null. */
    synchronized Member memberByUsernameOrEmail(String name) {
        String wanted = name == null ? "" : name.trim();
        for (Member m : members.values()) {
            if (m.def.username.equalsIgnoreCase(wanted) || wanted.equalsIgnoreCase(m.field("email"))) {
                return m;
            }
        }
        return null;
    }

    synchronized String newSession(Member member) {
        String token = randomToken();
        sessions.put(token, member);
        return token;
    }

    /** The member of "Basic base64(username:token)", or null when it names no open session. */
    synchronized Member authenticate(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.lastIndexOf(':');
        if (colon < 0) {
            return null;
        }
        Member member = sessions.get(decoded.substring(colon + 1));
        if (member == null || !member.def.username.equalsIgnoreCase(decoded.substring(0, colon))) {
            return null;
        }
        return member;
    }

    String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---------------------------------------------------------------- bookings

    /**
     * Books a seat, or a waiting-list place when the class is full. Throws Http.Error when the class
     * has started, the member holds it already, or both the class and its waiting list are full.
     */
    synchronized Booking book(Member member, Klass klass) {
        if (!klass.start.toInstant().isAfter(Instant.now())) {
            throw new Http.Error(409, "CLASS_STARTED", "The class has already started.");
        }
        for (Booking b : klass.bookings) {
            if (b.member == member) {
                throw new Http.Error(409, "ALREADY_BOOKED", "You have already booked this class.");
            }
        }
        boolean waiting;
        if (klass.capacity == null || klass.openings() > 0) {
            waiting = false;
        } else if (klass.waitingListOpen()) {
            waiting = true;
        } else {
            throw new Http.Error(409, "CLASS_FULL", "The class and its waiting list are full.");
        }
        Booking booking = new Booking(newBookingId(), member, klass);
        booking.waiting = waiting;
        klass.bookings.add(booking);
        member.bookings.add(booking);
        return booking;
    }

    /** Cancels a booking; a freed seat goes to the first on the waiting list. */
    synchronized Booking cancel(Member member, String bookingId) {
        Booking booking = null;
        for (Booking b : member.bookings) {
            if (b.id.equals(bookingId) && !"CANCELLED".equals(b.status)) {
                booking = b;
            }
        }
        if (booking == null) {
            throw new Http.Error(404, "BOOKING_NOT_FOUND", "No such booking: " + bookingId);
        }
        Klass klass = booking.klass;
        if (!klass.start.toInstant().isAfter(Instant.now())) {
            throw new Http.Error(409, "CLASS_STARTED", "The class has already started.");
        }
        boolean freedSeat = !booking.waiting;
        klass.bookings.remove(booking);
        member.bookings.remove(booking);
        booking.status = "CANCELLED";
        if (freedSeat) {
            if (klass.waitingOthers > 0) {
                klass.waitingOthers--;
                klass.takenByOthers++;
            } else {
                for (Booking b : klass.bookings) {
                    if (b.waiting) {
                        b.waiting = false;
                        break;
                    }
                }
            }
        }
        return booking;
    }

    /** The member's bookings of classes that have not ended, by start time. */
    synchronized List<Booking> currentBookings(Member member) {
        Instant now = Instant.now();
        List<Booking> out = new ArrayList<>();
        for (Booking b : member.bookings) {
            if (b.klass.end.toInstant().isAfter(now) && !"CANCELLED".equals(b.status)) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparing((Booking b) -> b.klass.start.toInstant()));
        return out;
    }

    /** The member's bookings of classes that have ended, newest first. */
    synchronized List<Booking> pastBookings(Member member) {
        Instant now = Instant.now();
        List<Booking> out = new ArrayList<>();
        for (Booking b : member.bookings) {
            if (!b.klass.end.toInstant().isAfter(now) && !"CANCELLED".equals(b.status)) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparing((Booking b) -> b.klass.start.toInstant()).reversed());
        return out;
    }

    // ---------------------------------------------------------------- search

    static final class Query {
        List<String> countryCodes = new ArrayList<>();
        List<Integer> centerIds = new ArrayList<>();
        List<Integer> groupIds = new ArrayList<>();
        List<Integer> activityIds = new ArrayList<>();
        List<Integer> colorIds = new ArrayList<>();
        List<Integer> days = new ArrayList<>();
        List<String> instructorKeys = new ArrayList<>();
        String instructorName;
        LocalTime from;
        LocalTime to;
    }

    /**
     * Classes from now to the end of the two weeks that pass every filter. Activity ids and group ids
     * add up (a class matches when its activity is named or its activity's group is); days are
     * 0 = Sunday ... 6 = Saturday (the app's Calendar.DAY_OF_WEEK - 1), 7 = Sunday as well; the time
     * window applies to the start time in the centre's own zone.
     */
    synchronized List<Klass> search(Query q) {
        Instant now = Instant.now();
        List<Klass> out = new ArrayList<>();
        for (Klass k : classes.values()) {
            if (!k.start.toInstant().isAfter(now)) {
                continue;
            }
            if (!q.countryCodes.isEmpty() && !containsIgnoreCase(q.countryCodes, k.center.def.countryCode)) {
                continue;
            }
            if (!q.centerIds.isEmpty() && !q.centerIds.contains(k.center.def.id)) {
                continue;
            }
            if ((!q.groupIds.isEmpty() || !q.activityIds.isEmpty())
                    && !q.groupIds.contains(k.activity.groupId) && !q.activityIds.contains(k.activity.id)) {
                continue;
            }
            if (!q.colorIds.isEmpty() && (k.activity.colorId == null || !q.colorIds.contains(k.activity.colorId))) {
                continue;
            }
            if (!q.days.isEmpty()) {
                int iso = k.start.getDayOfWeek().getValue();
                int sundayZero = iso % 7;
                if (!q.days.contains(sundayZero) && !q.days.contains(iso)) {
                    continue;
                }
            }
            if (!q.instructorKeys.isEmpty()) {
                boolean any = false;
                for (String key : k.schedule.instructorKeys) {
                    Seed.InstructorDef i = instructors.get(key);
                    if (q.instructorKeys.contains(key) || (i != null && q.instructorKeys.contains(i.personId))) {
                        any = true;
                    }
                }
                if (!any) {
                    continue;
                }
            }
            if (q.instructorName != null && !q.instructorName.trim().isEmpty()) {
                String wanted = q.instructorName.trim().toLowerCase(Locale.ROOT);
                boolean any = false;
                for (String name : k.instructorNames(this)) {
                    if (name.toLowerCase(Locale.ROOT).contains(wanted)) {
                        any = true;
                    }
                }
                if (!any) {
                    continue;
                }
            }
            LocalTime startTime = k.start.toLocalTime();
            if (q.from != null && startTime.isBefore(q.from)) {
                continue;
            }
            if (q.to != null && startTime.isAfter(q.to)) {
                continue;
            }
            out.add(k);
        }
        return out;
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        for (String s : list) {
            if (s.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** Instructors whose name contains the text, at any of the centres (none: every centre). */
    synchronized List<Seed.InstructorDef> findInstructors(String text, List<Integer> centerIds) {
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<Seed.InstructorDef> out = new ArrayList<>();
        for (Seed.InstructorDef i : instructors.values()) {
            String name = (i.firstName + " " + i.lastName).toLowerCase(Locale.ROOT);
            if (!wanted.isEmpty() && !name.contains(wanted)) {
                continue;
            }
            if (!centerIds.isEmpty() && Collections.disjoint(centerIds, i.centerIds)) {
                continue;
            }
            out.add(i);
        }
        return out;
    }

    // ---------------------------------------------------------------- favourites

    synchronized FavoriteSearch addFavoriteSearch(Member member, List<Integer> centerIds, List<Integer> groupIds,
                                                  List<Integer> activityIds, List<Integer> days, String timeTo,
                                                  String instructorName, List<String> instructorKeys) {
        FavoriteSearch search = new FavoriteSearch(nextSearchId++, centerIds, groupIds, activityIds, days, timeTo,
                instructorName, instructorKeys);
        member.favoriteSearches.add(search);
        return search;
    }

    synchronized boolean removeFavoriteSearch(Member member, int id) {
        return member.favoriteSearches.removeIf(s -> s.id == id);
    }

    // ---------------------------------------------------------------- messages

    synchronized List<Message> messagesOf(Member member) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) {
            if (m.visibleTo(member)) {
                out.add(m);
            }
        }
        return out;
    }

    synchronized Message messageOf(Member member, String id) {
        for (Message m : messages) {
            if (m.def.id.equals(id) && m.visibleTo(member)) {
                return m;
            }
        }
        throw new Http.Error(404, "MESSAGE_NOT_FOUND", "No such message: " + id);
    }

    // ---------------------------------------------------------------- vending, tokens

    synchronized VendingSession openVendingSession(Member member, Seed.VendingMachineDef machine) {
        Instant now = Instant.now();
        VendingSession session = new VendingSession("VS-" + nextVendingSessionId++, machine.id, now,
                now.plusSeconds(machine.sessionSeconds));
        member.vendingSessions.add(session);
        return session;
    }

    synchronized Token newToken(Member member) {
        Token token = new Token(randomToken(), Instant.now(), config.tokenSeconds);
        member.tokens.add(token);
        return token;
    }

    // ---------------------------------------------------------------- training

    static final class Count {
        final int year;
        final int month;
        int count;

        Count(int year, int month) {
            this.year = year;
            this.month = month;
        }
    }

    /** Visits by month (year, month 1-12), oldest first, from the sessions the member showed up at. */
    synchronized List<Count> monthlyCounts(Member member) {
        TreeMap<Integer, Count> months = new TreeMap<>();
        for (Booking b : pastBookings(member)) {
            if (Boolean.TRUE.equals(b.showUp) || "PARTICIPATION".equals(b.status)) {
                ZonedDateTime start = b.klass.start;
                months.computeIfAbsent(start.getYear() * 100 + start.getMonthValue(),
                        key -> new Count(start.getYear(), start.getMonthValue())).count++;
            }
        }
        return new ArrayList<>(months.values());
    }
}
