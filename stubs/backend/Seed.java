// Part of the stand-in member API server (see BackendServer): the shape of the seed file
// stubs/backend/seed.json, read with Gson (snake_case keys). Store turns it into the live state.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Seed {

    String timeZone;
    List<Country> countries = new ArrayList<>();
    List<ColorDef> colors = new ArrayList<>();
    List<GroupDef> activityGroups = new ArrayList<>();
    List<GroupDef> centerGroups = new ArrayList<>();
    List<ActivityDef> activities = new ArrayList<>();
    List<InstructorDef> instructors = new ArrayList<>();
    List<CenterDef> centers = new ArrayList<>();
    List<ScheduleDef> schedule = new ArrayList<>();
    List<UserFieldDef> userFields = new ArrayList<>();
    List<MemberDef> members = new ArrayList<>();
    List<MessageDef> messages = new ArrayList<>();
    List<VendingMachineDef> vendingMachines = new ArrayList<>();
    ConfigDef configuration;

    static final class Country {
        String code;
        String name;
    }

    static final class ColorDef {
        int id;
        String name;
        /** #RRGGBBAA */
        String hex;
        /** The countries whose colour list holds it; null or empty: every country. */
        List<String> countryCodes;
    }

    static final class GroupDef {
        int id;
        String name;
    }

    static final class ActivityDef {
        int id;
        String name;
        String type = "CLASS";
        String description;
        Integer colorId;
        int groupId;
        String durationUnit = "MINUTES";
        List<Integer> durations = new ArrayList<>();
        Integer maximumParticipants;
        Integer maximumWaitingListParticipants;
        boolean headcountManualAdjustment;
        boolean allowRecurringBooking;
        boolean allowRecurringParticipation;
    }

    static final class InstructorDef {
        String key;
        String personId;
        String firstName;
        String lastName;
        List<Integer> centerIds = new ArrayList<>();
    }

    static final class OpeningHours {
        /** 1 = Monday ... 7 = Sunday */
        List<Integer> days = new ArrayList<>();
        String from;
        String to;
    }

    static final class CenterDef {
        int id;
        String name;
        String shortName;
        String countryCode;
        Integer groupId;
        String address;
        String zipCode;
        String city;
        double latitude;
        double longitude;
        String phone;
        String email;
        String manager;
        /** Its own zone id; null: the seed's time_zone. */
        String timeZone;
        List<OpeningHours> openingHours = new ArrayList<>();
        /** Names of the images served under media/centers/{id}/{name}.png */
        List<String> images = new ArrayList<>();
    }

    /** One class of the weekly schedule; a class is made for each matching day around today. */
    static final class ScheduleDef {
        String id;
        int centerId;
        int activityId;
        /** 1 = Monday ... 7 = Sunday */
        int weekday;
        /** local time of the centre, HH:mm */
        String start;
        int minutes;
        String name;
        List<String> instructorKeys = new ArrayList<>();
        /** null: the activity's maximum_participants */
        Integer capacity;
        /** null: the activity's maximum_waiting_list_participants */
        Integer waitingListCapacity;
        /** Seats held by people who are not seed members. */
        int takenByOthers;
        /** Waiting-list places held by people who are not seed members. */
        int waitingOthers;
    }

    static final class UserFieldDef {
        String key;
        String title;
        /** text, email, phone, zip */
        String kind = "text";
        boolean editable;
        boolean mandatory;
    }

    static final class BookingDef {
        String scheduleId;
        /** 0: the next class of that schedule from now on, 1: the one after, ... */
        int weeksAhead;
        /** 1: the last class of that schedule that ended before now, 2: the one before, ... */
        int weeksAgo;
        boolean showUp = true;
    }

    static final class SearchDef {
        int id;
        List<Integer> centerIds = new ArrayList<>();
        List<Integer> activityGroupIds = new ArrayList<>();
        List<Integer> activityIds = new ArrayList<>();
        List<Integer> days = new ArrayList<>();
        String timeTo;
        String instructorName;
        List<String> instructorKeys = new ArrayList<>();
    }

    static final class MemberDef {
        String id;
        String externalId;
        String username;
        String password;
        String firstName;
        String lastName;
        String address;
        String zipCode;
        String city;
        String countryCode;
        String phoneNumberMobile;
        String phoneNumberHome;
        String email;
        int homeCenterId;
        List<Integer> preferredCenterIds = new ArrayList<>();
        boolean staff;
        List<BookingDef> bookings = new ArrayList<>();
        List<BookingDef> pastBookings = new ArrayList<>();
        List<SearchDef> favoriteSearches = new ArrayList<>();
        /** The member's subscriptions with their add-ons, passed on as the data file gives them. */
        com.google.gson.JsonArray subscriptions = new com.google.gson.JsonArray();
    }

    static final class MessageDef {
        String id;
        /** null: a public message, seen by every member */
        String memberId;
        String title;
        String text;
        boolean important;
        int sentDaysAgo;
        String sentTime = "09:00";
        /** members who have read it already */
        List<String> readBy = new ArrayList<>();
    }

    static final class VendingMachineDef {
        String id;
        int centerId;
        String name;
        /** how long a session that the app opens stays open */
        int sessionSeconds = 120;
    }

    static final class SearchParameterDef {
        String type;
        String name;
        boolean singleChoice;
        /** for time_of_day: ext -> [from, to] */
        Map<String, List<String>> intervals;
    }

    static final class FeatureDef {
        String type;
        String name;
        String url;
        String pictureVisibility;
        List<SearchParameterDef> searchParameters = new ArrayList<>();
    }

    static final class ConfigDef {
        List<FeatureDef> features = new ArrayList<>();
        int tokenSeconds = 3600;
    }

    static Gson gson() {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }

    /**
     * Reads the seed: -Dbackend.seed, else the class path resource backend/seed.json, else
     * stubs/backend/seed.json from the working directory or one of its parents.
     */
    static Seed read() throws IOException {
        String property = System.getProperty("backend.seed");
        if (property != null) {
            return parse(Files.newBufferedReader(new File(property).toPath(), StandardCharsets.UTF_8));
        }
        InputStream resource = Seed.class.getResourceAsStream("/backend/seed.json");
        if (resource != null) {
            return parse(new InputStreamReader(resource, StandardCharsets.UTF_8));
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File file = new File(dir, "stubs/backend/seed.json");
            if (file.isFile()) {
                return parse(Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8));
            }
            dir = dir.getParentFile();
        }
        throw new IOException("seed.json not found: set -Dbackend.seed=<path to stubs/backend/seed.json>");
    }

    private static Seed parse(Reader reader) throws IOException {
        try (Reader r = reader) {
            return gson().fromJson(r, Seed.class);
        }
    }
}
