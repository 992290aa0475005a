/*
 * Sums up training history: the most active month and week as ActiveCount records, the most
 * popular activity name, and a list of monthly counts. Gson maps it from JSON, and it is passed
 * around as a Parcelable. ActiveCount values are written inline through ActiveCount.writeToParcel
 * and rebuilt with ActiveCount.CREATOR, so the layout here depends on ActiveCount's three-int
 * layout. empty() reports whether none of the four pieces carries data.
 */
package dk.dorviren.entities.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.session.ObjectChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrainingSummary implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TrainingSummary.Creator();
    @SerializedName("most_active_month")
    private ActiveCount mostActiveMonth;
    @SerializedName("most_active_week")
    private ActiveCount mostActiveWeek;
    @SerializedName("most_popular_session")
    private String mostPopularActivity;
    @SerializedName("monthly_counts")
    private List<ActiveCount> monthlyCounts;

    /**
     * True only if both ActiveCount fields and the activity name are null and ObjectChecks.isEmpty
     * reports the monthly list as empty; any one set value makes it false.
     */
    public final boolean empty() {
        return this.mostActiveMonth == null && this.mostActiveWeek == null && this.mostPopularActivity == null && ObjectChecks.isEmpty(this.monthlyCounts);
    }

    public final List<ActiveCount> getMonthlyCounts() {
        return this.monthlyCounts;
    }

    public final ActiveCount getMostActiveMonth() {
        return this.mostActiveMonth;
    }

    public final ActiveCount getMostActiveWeek() {
        return this.mostActiveWeek;
    }

    public final String getMostPopularActivity() {
        return this.mostPopularActivity;
    }

    public final void setMonthlyCounts(final List<ActiveCount> monthlyCounts) {
        this.monthlyCounts = monthlyCounts;
    }

    public final void setMostActiveMonth(final ActiveCount mostActiveMonth) {
        this.mostActiveMonth = mostActiveMonth;
    }

    public final void setMostActiveWeek(final ActiveCount mostActiveWeek) {
        this.mostActiveWeek = mostActiveWeek;
    }

    public final void setMostPopularActivity(final String mostPopularActivity) {
        this.mostPopularActivity = mostPopularActivity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrainingSummary(final ActiveCount mostActiveMonth, final ActiveCount mostActiveWeek, final String mostPopularActivity, final List<ActiveCount> monthlyCounts) {
        this.mostActiveMonth = mostActiveMonth;
        this.mostActiveWeek = mostActiveWeek;
        this.mostPopularActivity = mostPopularActivity;
        this.monthlyCounts = monthlyCounts;
    }

    // Uses the default for every parameter whose bit is set in mask
    public TrainingSummary(ActiveCount mostActiveMonth, ActiveCount mostActiveWeek, String mostPopularActivity, List monthlyCounts, int mask, DefaultConstructorMarker marker) {
        // Unlike the other fields, bit 8 yields a new empty ArrayList rather than null. The
        // no-argument constructor passes mask 15, so it starts with null, null, null and an empty
        // list.
        this((mask & 1) != 0 ? null : mostActiveMonth, (mask & 2) != 0 ? null : mostActiveWeek,
                (mask & 4) != 0 ? null : mostPopularActivity, (mask & 8) != 0 ? new ArrayList() : monthlyCounts);
    }

    public TrainingSummary() {
        this((ActiveCount)null, (ActiveCount)null, (String)null, (List)null, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each optional count gets a 1 or 0 flag first, so the reader knows whether three
        // ActiveCount ints follow.
        ActiveCount count = this.mostActiveMonth;
        if (count != null) {
            parcel.writeInt(1);
            count.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        count = this.mostActiveWeek;
        if (count != null) {
            parcel.writeInt(1);
            count.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.mostPopularActivity);
        List<ActiveCount> counts = this.monthlyCounts;
        // The list has no presence flag, only its size, so writeToParcel needs monthlyCounts to be
        // non-null; the default constructor's empty list writes a size of 0 and nothing after it.
        parcel.writeInt(counts.size());

        for (ActiveCount monthlyCount : counts) {
            monthlyCount.writeToParcel(parcel, 0);
        }

    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads the flags and counts in the same order writeToParcel wrote them: month, week,
            // then the popular activity string.
            ActiveCount month = in.readInt() != 0 ? (ActiveCount)ActiveCount.CREATOR.createFromParcel(in) : null;
            ActiveCount week = in.readInt() != 0 ? (ActiveCount)ActiveCount.CREATOR.createFromParcel(in) : null;
            String popularActivity = in.readString();
            // For a size of 3, the loop reads three ActiveCount records of three ints each, nine
            // ints in all, after the string.
            long size = (long)in.readInt();
            Collection counts = (Collection)(new ArrayList((int)size));

            for(long index = 0L; index != size; ++index) {
                ActiveCount count = (ActiveCount)ActiveCount.CREATOR.createFromParcel(in);
                counts.add(count);
            }

            return new TrainingSummary(month, week, popularActivity, (List)counts);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrainingSummary[size];
        }
    }
}
