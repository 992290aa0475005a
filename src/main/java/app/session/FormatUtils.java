/*
 * Turns domain data into display text: time strings, comma-joined sorted names of centers, colors,
 * groups and activities, weekday lists and time-of-day ranges. A time range is first compared with
 * the preset ConfigHelper holds for each TimeStampType. A match is shown as that preset's
 * localized label, looked up by resource name at runtime. Anything else is shown as normalized
 * HH:mm times. The join methods that take entity lists sort those lists in place, so callers see
 * their own lists reordered.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import dk.dorviren.entities.Activity;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.Color;
import dk.dorviren.entities.Group;
import dk.dorviren.entities.config.TimeStamp;
import dk.dorviren.misc.constants.ResourceType;
import dk.dorviren.misc.constants.TimeStampType;

import com.dorviren.genericapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormatUtils {

    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static SimpleDateFormat parseTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Upper-cases only the first character, using the default locale. The text must not be empty,
     * because substring(0, 1) needs one character.
     */
    public static String capitalize(CharSequence text) {
        String s = text.toString();
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /**
     * Parses from the start of the string, leniently, and formats again. So "9:5" becomes "09:05"
     * and any text after the minutes is dropped. Input that can't be parsed is logged and gives
     * null.
     */
    public static String convertToTime(String timeString) {
        try {
            Date date = parseTimeFormat.parse(timeString);
            return timeFormat.format(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
            Log.d("Stringutils", "convertToTime: " + e.getMessage());
            return null;
        }
    }

    public static String joinCenterNames(List<Center> list) {
        ArrayList<String> names = new ArrayList<>();
        // Sorts the caller's list in place by lower-cased name before joining; for example, bravo
        // and Alpha give "Alpha, bravo".
        Collections.sort(list, (left, right) -> left.getName().toLowerCase().compareTo(right.getName().toLowerCase()));
        for (Center center : list) {
            names.add(center.getName());
        }
        return TextUtils.join(", ", names);
    }

    /**
     * Same in-place, case-insensitive ordering as joinCenterNames.
     */
    public static String joinColorNames(List<Color> list) {
        ArrayList<String> names = new ArrayList<>();
        Collections.sort(list, (left, right) -> left.getName().toLowerCase().compareTo(right.getName().toLowerCase()));
        for (Color color : list) {
            names.add(color.getName());
        }
        return TextUtils.join(", ", names);
    }


    public static String formatDays(Context context, List<Integer> groupDays) {
        return formatDaysWithStyle(context, groupDays, false);
    }

    /**
     * Day numbers index straight into the string array, which holds long names when isBoldedText
     * is set. Entry 0 is used only as the whole-week text.
     */
    public static String formatDaysWithStyle(Context context, List<Integer> groupDays, boolean isBoldedText) {
        ArrayList<String> daysNames = new ArrayList<>();
        int daysResId = isBoldedText ? R.array.days_long: R.array.days_short;
        String[] daysNameValues = context.getResources().getStringArray(daysResId);
        // Any seven entries count as the whole week, whatever their values.
        if(groupDays.size() == 7) {
            //All days of the week
            return daysNameValues[0];
        }

        // Sorts the caller's list in place. For example, [3, 1] becomes [1, 3] and gives array
        // entries 1 and 3 joined by a comma.
        Collections.sort(groupDays);
        for (int day : groupDays) {
            daysNames.add(daysNameValues[day]);
        }
        return TextUtils.join(", ", daysNames);
    }

    /**
     * Groups come first, sorted by name, then the sorted activities whose group is not in the
     * list. For example, group Yoga (id 4) with Flow in group 4 and Spin in group 7 gives "Yoga,
     * Spin". A null list is skipped, and both lists are sorted in place.
     */
    public static String joinGroupAndActivityNames(List<Group> groups, List<Activity> activities) {
        ArrayList<String> names = new ArrayList<>();
        if (groups!= null) {
            // Sort the Groups by name
            Collections.sort(groups, (left, right) -> left.getName().toLowerCase().compareTo(right.getName().toLowerCase()));
            for (Group group : groups) {
                names.add(group.getName());
            }
        }
        if (activities != null) {
            Collections.sort(activities, (left, right) -> left.getName().toLowerCase().compareTo(right.getName().toLowerCase()));
            for (Activity activity : activities) {
                boolean isIncluded = false;
                if (groups != null) {
                    for (Group group: groups) {
                        if (activity.getGroup().getId() == group.getId()) {
                            isIncluded = true;
                            break;
                        }
                    }
                }// Only add name of class, if the Group is not included also
                if (!isIncluded) {
                    names.add(activity.getName());
                }
            }
        }

        return TextUtils.join(", ", names);
    }

    public static String joinStrings(List<String> list) {
        return TextUtils.join(", ", list);
    }

    /**
     * Finds a resource id by name in the app's own package; an unknown name yields 0.
     */
    public static int getResourceId(Context context, ResourceType resourceType, String resourceName) {
        return context.getResources().getIdentifier(resourceName, resourceType.ext, context.getPackageName());
    }

    /**
     * Maps the type's ext string to a string resource name, and unknown values fall back to the
     * all-day text. The context is not used.
     */
    private static String timeStampTextKey(Context context, TimeStampType ts) {
        String timeStampTextId;
        switch (ts.getExt()) {
            case "afternoon":
                timeStampTextId = "text_afternoon";
                break;
            case "earlyMorning":
                timeStampTextId = "text_morning";
                break;
            case "evening":
                timeStampTextId = "text_evening";
                break;
            case "lateMorning":
                timeStampTextId = "text_noon";
                break;
            default:
                timeStampTextId = "text_all_day";
                break;
        }

        return timeStampTextId;
    }

    private static String timeStampText(Context context, TimeStampType ts) {
        String key = timeStampTextKey(context, ts);
        // A name with no resource gives id 0, which getString rejects with an exception.
        return context.getString(getResourceId(context, ResourceType.STRING, key));
    }

    /**
     * Presets are tried in a fixed order and the first match wins, so a range equal to two presets
     * shows the earlier label. Otherwise, for example, "8:00" to "9:30" gives "08:00 - 09:30".
     */
    public static String formatTimeStamp(Context context, TimeStamp timeStamp) {
        String timeTextStamp;
        if (matchesTimeStamp(timeStamp, TimeStampType.ALL_DAY)) {
            timeTextStamp = timeStampText(context, TimeStampType.ALL_DAY);
        } else if (matchesTimeStamp(timeStamp, TimeStampType.EARLY_MORNING)) {
            timeTextStamp = timeStampText(context, TimeStampType.EARLY_MORNING);
        } else if (matchesTimeStamp(timeStamp, TimeStampType.LATE_MORNING)) {
            timeTextStamp = timeStampText(context, TimeStampType.LATE_MORNING);
        } else if (matchesTimeStamp(timeStamp, TimeStampType.AFTERNOON)) {
            timeTextStamp = timeStampText(context, TimeStampType.AFTERNOON);
        } else if (matchesTimeStamp(timeStamp, TimeStampType.EVENING)) {
            timeTextStamp = timeStampText(context, TimeStampType.EVENING);
        } else {
            String fromTime = convertToTime(timeStamp.getFrom());
            String toTime = convertToTime(timeStamp.getTo());
            timeTextStamp = TextUtils.join(" - ", new String[] { fromTime, toTime });
        }

        return timeTextStamp;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Compares calendar fields, so each Calendar's own time zone decides its day.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * With no configured preset there is no match. Otherwise the two match when they are equal, or
     * when their from and to strings are equal ignoring case.
     */
    private static boolean matchesTimeStamp(TimeStamp test, TimeStampType type) {
        TimeStamp actual = ConfigHelper.INSTANCE.getTimeStamp(type);
        return (actual != null && actual.equals(test))
                || (actual != null && actual.getFrom() != null && actual.getTo() != null
                && actual.getFrom().equalsIgnoreCase(test.getFrom())
                && actual.getTo().equalsIgnoreCase(test.getTo()));
    }
}
