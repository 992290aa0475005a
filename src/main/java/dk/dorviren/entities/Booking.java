/*
 * Represents one booking parsed from JSON, wrapping up to three optional class records, of which
 * the first non-null one serves as its class. The date, duration and ownership checks all start
 * from that chosen class and fall back to the current time, null or false when none is set. Type
 * and status are kept as raw strings and parsed on each call through the BookingType and
 * BookingStatus companions. As a Parcelable, writeToParcel and the Creator must keep the same
 * field order, presence flags and element counts.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.staff.AssignedInstructor;
import dk.dorviren.entities.staff.TimeDuration;
import dk.dorviren.misc.constants.BookingStatus;
import dk.dorviren.misc.constants.BookingType;

import app.ids.util.format.StaffNameFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class Booking implements Parcelable, BookingItem {

    private final String id;
    @SerializedName("type") private final String _type;
    @SerializedName("status") private final String _status;
    @SerializedName("class") private final ActivityClass _activityClass;
    @SerializedName("staff_booking") private final ActivityClass _staffActivityClass;
    @SerializedName("course_booking") private final ActivityClass _courseActivityClass;
    @SerializedName("waiting_list_position") private final int waitingListPosition;
    private final List<BookingResource> resources;
    private final String comment;
    @SerializedName("assigned_instructors") private final List<AssignedInstructor> assignedInstructors;
    /**
     * Not final and not written to the parcel, so a Booking rebuilt by the Creator has viewType 0.
     */
    private int viewType;

    public final String getId() {
        return this.id;
    }

    public final String get_type() {
        return this._type;
    }

    public final String get_status() {
        return this._status;
    }

    public final ActivityClass get_activityClass() {
        return this._activityClass;
    }

    public final ActivityClass get_staffActivityClass() {
        return this._staffActivityClass;
    }

    public final ActivityClass get_courseActivityClass() {
        return this._courseActivityClass;
    }

    public final int getWaitingListPosition() {
        return this.waitingListPosition;
    }

    public final List<BookingResource> getResources() {
        return this.resources;
    }


    public final String getComment() {
        return this.comment;
    }

    public final List<AssignedInstructor> getAssignedInstructors() {
        return this.assignedInstructors;
    }


    @Override
    public int getViewType() {
        return this.viewType;
    }

    // The first class that is set: regular, staff or course booking
    public final ActivityClass getActivityClass() {
        ActivityClass activityClass = this._activityClass;
        // Returns null only when all three are null, and each caller in this class checks for
        // that.
        return activityClass != null ? activityClass : (this._staffActivityClass != null ? this._staffActivityClass : this._courseActivityClass);
    }

    @Override
    public Date getDate() {
        // With no class or no start date the current time is returned, so such a booking yields a
        // different date on every call.
        ActivityClass activityClass = this.getActivityClass();
        if (activityClass != null) {
            Date startDate = activityClass.getStartDate();
            if (startDate != null) {
                return startDate;
            }

        }
        return new Date();
    }

    public final BookingStatus getStatus() {
        BookingStatus.Companion companion = BookingStatus.Companion;
        // Parsing runs on every call rather than once at construction, so the raw _status string
        // is the only stored form.
        return companion.parse(this._status);
    }

    public final BookingType getType() {
        BookingType.BookingTypeParser companion = BookingType.Companion;
        return companion.parse(this._type);
    }

    public final TimeDuration getTimeDuration() {
        ActivityClass activityClass = this.getActivityClass();
        if (activityClass != null) {
            ZonedDateTime startDateOnCenter = activityClass.getStartDateOnCenter();
            ZonedDateTime endDateOnCenter = activityClass.getEndDateOnCenter();
            // Duration is the whole number of minutes between the two zoned times, cast to int; a
            // class from 09:00 to 10:30 gives a TimeDuration starting at 09:00 with 90 minutes.
            return new TimeDuration(startDateOnCenter, (int)ChronoUnit.MINUTES.between(startDateOnCenter, endDateOnCenter));
        }
        return null;
    }

    // True when the booking type supports substitution and at least one assigned instructor is available for it
    public final boolean isAvailableForSubstitution() {
        boolean hasAvailableInstructor = false;
        List<AssignedInstructor> assignedInstructors = this.assignedInstructors;
        // A null or empty list leaves the flag false, so a booking without assigned instructors is
        // never available for substitution.
        if (assignedInstructors != null && !assignedInstructors.isEmpty()) {
            for (AssignedInstructor instructor : assignedInstructors) {
                Boolean available = instructor.getAvailableForSubstitution();
                // An instructor whose flag is null counts as unavailable; the loop stops at the
                // first instructor whose flag is true.
                if (available != null && available) {
                    hasAvailableInstructor = true;
                    break;
                }
            }
        }

        // Both conditions must hold, so a type that does not support substitution returns false
        // even when an instructor is available.
        return this.getType().supportsSubstitution() && hasAvailableInstructor;
    }

    /**
     * Ownership is decided by name: the full name built by StaffNameFormatter must equal one of
     * the class's instructor names exactly, because List.contains compares with equals. Null
     * details, no chosen class or a null name list all give false.
     */
    public final boolean userOwnsBooking(StaffDetails details) {
        boolean owns;
        if (details != null) {
            ActivityClass activityClass = this.getActivityClass();
            if (activityClass != null) {
                List<String> instructorNames = activityClass.getInstructorNames();
                if (instructorNames != null) {
                    String fullName = StaffNameFormatter.fullName(details);
                    return instructorNames.contains(fullName);
                }
            }
        }

        owns = false;
        return owns;
    }

    /**
     * Same name match as the StaffDetails overload, using the user's getFullName instead.
     */
    public final boolean userOwnsBooking(User user) {
        boolean owns;
        if (user != null) {
            ActivityClass activityClass = this.getActivityClass();
            if (activityClass != null) {
                List<String> instructorNames = activityClass.getInstructorNames();
                if (instructorNames != null) {
                    String fullName = user.getFullName();
                    return instructorNames.contains(fullName);
                }
            }
        }

        owns = false;
        return owns;
    }

    public Booking(String id, String _type, String _status, ActivityClass _activityClass, ActivityClass _staffActivityClass, ActivityClass _courseActivityClass, int waitingListPosition, List<? extends BookingResource> resources, String comment, List<AssignedInstructor> assignedInstructors) {
        this.id = id;
        this._type = _type;
        this._status = _status;
        this._activityClass = _activityClass;
        this._staffActivityClass = _staffActivityClass;
        this._courseActivityClass = _courseActivityClass;
        this.waitingListPosition = waitingListPosition;
        // The list is stored as passed, with a raw cast that drops the wildcard type.
        this.resources = (List)resources;
        this.comment = comment;
        this.assignedInstructors = assignedInstructors;
    }

    // Bits set in the mask select the default value for the matching parameter
    public Booking(String id, String _type, String _status, ActivityClass _activityClass, ActivityClass _staffActivityClass, ActivityClass _courseActivityClass, int waitingListPosition, List resources, String comment, List assignedInstructors, int mask, DefaultConstructorMarker marker) {
        // The id bit (1) is never tested, so id always passes through; for example mask 6 (2 + 4)
        // sets _type and _status to null and keeps every other argument.
        this(id,
                (mask & 2) != 0 ? null : _type,
                (mask & 4) != 0 ? null : _status,
                (mask & 8) != 0 ? null : _activityClass,
                (mask & 16) != 0 ? null : _staffActivityClass,
                (mask & 32) != 0 ? null : _courseActivityClass,
                (mask & 64) != 0 ? 0 : waitingListPosition,
                (mask & 128) != 0 ? null : resources,
                (mask & 256) != 0 ? null : comment,
                (mask & 512) != 0 ? null : assignedInstructors);
    }

    public static void getViewType$annotations() {
    }


    public static void getDate$annotations() {
    }

    public static void isAvailableForSubstitution$annotations() {
    }

    public static void getActivityClass$annotations() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this._type);
        parcel.writeString(this._status);
        // writeParcelable records the class name before the contents and handles null, so these
        // three need no presence flags; readParcelable with Booking's class loader reverses it.
        parcel.writeParcelable(this._activityClass, flags);
        parcel.writeParcelable(this._staffActivityClass, flags);
        parcel.writeParcelable(this._courseActivityClass, flags);
        parcel.writeInt(this.waitingListPosition);
        List list;
        // Each list is written as a 1 flag, its size and then every element, or as a lone 0 for
        // null; the Creator uses the size to know how many elements to read.
        if (this.resources != null) {
            parcel.writeInt(1);
            list = this.resources;
            parcel.writeInt(list.size());
            Iterator resourceIterator = list.iterator();

            while(resourceIterator.hasNext()) {
                BookingResource resource = (BookingResource)resourceIterator.next();
                // Each resource goes through writeParcelable, matching readParcelable in the
                // Creator.
                parcel.writeParcelable(resource, flags);
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.comment);
        if (this.assignedInstructors != null) {
            parcel.writeInt(1);
            list = this.assignedInstructors;
            parcel.writeInt(list.size());
            Iterator instructorIterator = list.iterator();

            while(instructorIterator.hasNext()) {
                AssignedInstructor instructor = (AssignedInstructor)instructorIterator.next();
                // Instructors are written inline with writeToParcel rather than writeParcelable,
                // so the Creator has to read them with AssignedInstructor.CREATOR instead of
                // readParcelable.
                instructor.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Booking.Creator();

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String id = in.readString();
            String _type = in.readString();
            String _status = in.readString();
            ActivityClass _activityClass = (ActivityClass)in.readParcelable(Booking.class.getClassLoader());
            ActivityClass _staffActivityClass = (ActivityClass)in.readParcelable(Booking.class.getClassLoader());
            ActivityClass _courseActivityClass = (ActivityClass)in.readParcelable(Booking.class.getClassLoader());
            int waitingListPosition = in.readInt();
            List resources = null;
            // A 0 flag leaves the list null rather than empty, so an absent list and an empty one
            // stay distinct after the round trip.
            if (in.readInt() != 0) {
                int resourceCount = in.readInt();
                resources = new ArrayList(resourceCount);

                // Counts down from the stored size; a size of 0 reads nothing and yields an empty
                // list.
                for(int remaining = resourceCount; remaining != 0; --remaining) {
                    BookingResource resource = (BookingResource)in.readParcelable(Booking.class.getClassLoader());
                    resources.add(resource);
                }
            }


            String comment = in.readString();
            List assignedInstructors = null;
            if (in.readInt() != 0) {
                int instructorCount = in.readInt();
                assignedInstructors = new ArrayList(instructorCount);

                for(int remaining = instructorCount; remaining != 0; --remaining) {
                    AssignedInstructor instructor = AssignedInstructor.CREATOR.createFromParcel(in);
                    assignedInstructors.add(instructor);
                }
            }

            return new Booking(id, _type, _status, _activityClass, _staffActivityClass, _courseActivityClass, waitingListPosition, resources, comment, assignedInstructors);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Booking[size];
        }
    }

}
