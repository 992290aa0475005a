/*
 * Builds the JSON body for saving a search as a favorite, copying criteria from a Search into
 * fields whose Gson names are the request keys. Each field is set only when its source is non-null
 * and non-empty; otherwise it stays null, which Gson leaves out of the output by default. Centers,
 * activities and instructors are reduced to their ids. Activity group ids and days are taken over
 * as the same list objects.
 */
package dk.dorviren.entities.subscription.post;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.Activity;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SimplePerson;
import dk.dorviren.entities.config.TimeStamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoriteSearch {

    @SerializedName("center_ids")
    @Nullable
    private List<Integer> centerIds;
    @SerializedName("activity_group_ids")
    @Nullable
    private List<Integer> activityGroupIds;
    @SerializedName("activity_ids")
    @Nullable
    private List<Integer> activityIds;
    @SerializedName("time_interval")
    @Nullable
    private SearchTime searchTime;

    /**
     * Only the end of the time stamp is sent, as "to" inside "time_interval".
     */
    private final class SearchTime {

        @SerializedName(value = "to")
        private final String to;

        public SearchTime(@NotNull final TimeStamp timeStamp) {
            this.to = timeStamp.getTo();
        }
    }

    @SerializedName("days")
    @Nullable
    private List<Integer> days;
    @SerializedName("instructor_name")
    @Nullable
    private String instructorName;

    /**
     * Without a SerializedName annotation, Gson writes this under the field's own name,
     * "instructor_keys".
     */
    private List<String> instructor_keys;

    public FavoriteSearch(@NotNull final Search search) {
        if (!(search.getCenters() == null || search.getCenters().isEmpty())) {
            this.centerIds = new ArrayList<Integer>();
            // The source order is kept, so centers with ids 3 and 7 give center_ids [3, 7].
            for (final Center center : search.getCenters()) {
                final List<Integer> list = this.centerIds;
                list.add(center.getId());
            }
        }
        if (!(search.getActivityGroupIds() == null || search.getActivityGroupIds().isEmpty())) {
            // The field refers to the Search's own list, so later changes to that list show up in
            // the body.
            this.activityGroupIds = search.getActivityGroupIds();
        }
        if (!(search.getActivities() == null || search.getActivities().isEmpty())) {
            this.activityIds = new ArrayList<Integer>();
            for (final Activity activity : search.getActivities()) {
                final List<Integer> list = this.activityIds;
                list.add(activity.getId());
            }
        }
        if (!(search.getDays() == null || search.getDays().isEmpty())) {
            this.days = search.getDays();
        }
        if (search.getTimeStamp() != null) {
            final TimeStamp timeStamp = search.getTimeStamp();
            this.searchTime = new SearchTime(timeStamp);
        }
        // Requires getInstructorName to return a non-null string; an empty name leaves
        // instructor_name out.
        if (!search.getInstructorName().isEmpty()) {
            this.instructorName = search.getInstructorName();
        }
        if (!(search.getInstructors() == null || search.getInstructors().isEmpty())) {
            Collection instructors = search.getInstructors();
            Collection col = new ArrayList(instructors.size());
            for (Object item : instructors) {
                // Each instructor is cast to SimplePerson and only its id is kept, in source
                // order.
                col.add(((SimplePerson) item).getId());
            }
            this.instructor_keys = (List) col;
        }
    }
}
