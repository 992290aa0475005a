/*
 * Holds one scheduled class as Gson reads it from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. Start and end are stored as Date values
 * and turned into zoned times with the center's zone id, which the time-slot string then formats.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order and with the
 * same presence flags, so a change to one needs the same change in the other.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.misc.constants.AvailabilityStatus;

import app.session.DateTimeExtensionsKt;
import app.ids.util.format.DateFormatter;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.ZonedDateTime;

public class ActivityClass implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("activity")
    private Activity activity;
    @SerializedName("center")
    private Center center;
    @SerializedName("start")
    private Date startDate;
    @SerializedName("end")
    private Date endDate;
    @SerializedName("color")
    private Color color;

    /**
     * Final and set only by the constructor; writeToParcel stores it by constant name without a
     * null check, so it must be non-null whenever the object is parcelled.
     */
    @SerializedName("availability_status") private final AvailabilityStatus availabilityStatus;
    @SerializedName("on_waiting_list") private int waitingListCount;
    @SerializedName("instructor_names") private List<String> instructorNames;
    /**
     * classCapacity and waitingListCapacity are boxed so that null can mean no value; in the
     * parcel each is preceded by a 1 or 0 flag.
     */
    @SerializedName("class_capacity") private final Integer classCapacity;
    @SerializedName("waiting_list_capacity") private final Integer waitingListCapacity;
    @SerializedName("class_bookings") private int participantCount;
    @SerializedName("class_openings") private int classOpenings;

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final AvailabilityStatus getAvailabilityStatus() {
        return this.availabilityStatus;
    }

    public final Center getCenter() {
        return this.center;
    }

    public final void setCenter(Center center) {
        this.center = center;
    }

    public final Integer getClassCapacity() {
        return this.classCapacity;
    }

    public final int getClassOpenings() {
        return this.classOpenings;
    }

    public final void setClassOpenings(int classOpenings) {
        this.classOpenings = classOpenings;
    }

    public final Color getColor() {
        return this.color;
    }

    public final void setColor(Color color) {
        this.color = color;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Needs center to be set, since its zone id is read without a null check; the stored instant
     * and that zone id are passed to DateFormatter.toZonedDateTime.
     */
    public final ZonedDateTime getEndDateOnCenter() {
        Date endDate = this.endDate;
        String zoneId = this.center.getZoneId();
        return DateFormatter.toZonedDateTime(endDate, zoneId);
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final List<String> getInstructorNames() {
        return this.instructorNames;
    }

    public final void setInstructorNames(List<String> instructorNames) {
        this.instructorNames = instructorNames;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getParticipantCount() {
        return this.participantCount;
    }

    public final void setParticipantCount(int participantCount) {
        this.participantCount = participantCount;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Same conversion as getEndDateOnCenter, applied to startDate, with the same need for a
     * non-null center.
     */
    public final ZonedDateTime getStartDateOnCenter() {
        Date startDate = this.startDate;
        String zoneId = this.center.getZoneId();
        return DateFormatter.toZonedDateTime(startDate, zoneId);
    }

    // Start and end of the class in the center's time zone, joined as "start - end"
    public final String getTimeSlotString() {
        // Start and end both go through the same zoned conversion and
        // DateTimeExtensionsKt.toDateTime and are formatted with DateFormatter's default
        // arguments, so both halves of the slot share one format.
        String startTime = DateFormatter.format$default(DateTimeExtensionsKt.toDateTime(this.getStartDateOnCenter()), null, 1, null);
        String endTime = DateFormatter.format$default(DateTimeExtensionsKt.toDateTime(this.getEndDateOnCenter()), null, 1, null);
        return startTime + " - " + endTime;
    }

    public final int getWaitingListCount() {
        return this.waitingListCount;
    }

    public final void setWaitingListCount(int waitingListCount) {
        this.waitingListCount = waitingListCount;
    }

    public final Integer getWaitingListCapacity() {
        return this.waitingListCapacity;
    }

    public ActivityClass(String id, String name, Activity activity, Center center, Date startDate, Date endDate, Color color, AvailabilityStatus availabilityStatus, int waitingListCount, List<String> instructorNames, Integer classCapacity, Integer waitingListCapacity, int participantCount, int classOpenings) {
        this.id = id;
        this.name = name;
        this.activity = activity;
        this.center = center;
        this.startDate = startDate;
        this.endDate = endDate;
        this.color = color;
        this.availabilityStatus = availabilityStatus;
        this.waitingListCount = waitingListCount;
        this.instructorNames = instructorNames;
        this.classCapacity = classCapacity;
        this.waitingListCapacity = waitingListCapacity;
        this.participantCount = participantCount;
        this.classOpenings = classOpenings;
    }

    // Bits set in the mask select the default value for the matching parameter
    public ActivityClass(String id, String name, Activity activity, Center center, Date startDate, Date endDate, Color color, AvailabilityStatus availabilityStatus, int waitingListCount, List instructorNames, Integer classCapacity, Integer waitingListCapacity, int participantCount, int classOpenings, int mask, DefaultConstructorMarker marker) {
        // Only bits 64 through 8192 are tested, so id, name, activity, center, both dates and
        // availabilityStatus always pass through; for example mask 320 (64 + 256) gives a null
        // color and a waitingListCount of 0 and keeps every other argument.
        this(id, name, activity, center, startDate, endDate,
                (mask & 64) != 0 ? null : color,
                availabilityStatus,
                (mask & 256) != 0 ? 0 : waitingListCount,
                (mask & 512) != 0 ? null : instructorNames,
                (mask & 1024) != 0 ? null : classCapacity,
                (mask & 2048) != 0 ? null : waitingListCapacity,
                (mask & 4096) != 0 ? 0 : participantCount,
                (mask & 8192) != 0 ? 0 : classOpenings);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // activity and center are written inline with no presence flag, so both must be non-null;
        // the Creator reads them back at the same position with their own CREATOR.
        this.activity.writeToParcel(parcel, 0);
        this.center.writeToParcel(parcel, 0);
        parcel.writeSerializable(this.startDate);
        parcel.writeSerializable(this.endDate);
        // Nullable color is written as a 1 followed by its contents, or as a lone 0, which matches
        // the readInt() != 0 test in the Creator.
        Color color = this.color;
        if (color != null) {
            parcel.writeInt(1);
            color.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // Stored as the constant's name and rebuilt with Enum.valueOf, so reading fails if the
        // name no longer matches an AvailabilityStatus constant.
        parcel.writeString(this.availabilityStatus.name());
        parcel.writeInt(this.waitingListCount);
        parcel.writeStringList(this.instructorNames);
        // Same flag-then-value scheme for both capacities; the local variable is reused for
        // waitingListCapacity below.
        Integer capacity = this.classCapacity;
        if (capacity != null) {
            parcel.writeInt(1);
            parcel.writeInt(capacity.intValue());
        } else {
            parcel.writeInt(0);
        }

        capacity = this.waitingListCapacity;
        if (capacity != null) {
            parcel.writeInt(1);
            parcel.writeInt(capacity.intValue());
        } else {
            parcel.writeInt(0);
        }

        // The two plain ints go last, matching the last two readInt calls in createFromParcel.
        parcel.writeInt(this.participantCount);
        parcel.writeInt(this.classOpenings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new ActivityClass.Creator();

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads happen in exactly
            // the write order; each ternary consumes its presence flag before deciding whether to
            // read a value.
            return new ActivityClass(in.readString(), in.readString(), Activity.CREATOR.createFromParcel(in), Center.CREATOR.createFromParcel(in), (Date)in.readSerializable(), (Date)in.readSerializable(), in.readInt() != 0 ? Color.CREATOR.createFromParcel(in) : null, Enum.valueOf(AvailabilityStatus.class, in.readString()), in.readInt(), in.createStringArrayList(), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ActivityClass[size];
        }
    }

}
