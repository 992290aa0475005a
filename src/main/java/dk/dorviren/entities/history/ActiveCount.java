/*
 * Holds a count for one year and month, mapped from JSON by Gson and carried between Android
 * components as a Parcelable of three ints. Fields are written as year, month, count, and Creator
 * reads them in that same order, so changing one side means changing the other.
 */
package dk.dorviren.entities.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActiveCount implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ActiveCount.Creator();
    @SerializedName("year")
    private int year;
    @SerializedName("month")
    private int month;
    @SerializedName("count")
    private int count;

    public final int getCount() {
        return this.count;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

    public final void setMonth(final int month) {
        this.month = month;
    }

    public final void setYear(final int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ActiveCount(final int year, final int month, final int count) {
        this.year = year;
        this.month = month;
        this.count = count;
    }

    // Uses the default for every parameter whose bit is set in mask
    public ActiveCount(int year, int month, int count, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask swaps year for 0 and bit 4 swaps count for 0, while month is passed as
        // given; for example, (2, 6, 9) with mask 5 becomes (0, 6, 0).
        this((mask & 1) != 0 ? 0 : year, month, (mask & 4) != 0 ? 0 : count);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // TrainingSummary calls this directly and reads the result back with CREATOR, so the
        // layout must stay exactly three ints with no header or flag.
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
        parcel.writeInt(this.count);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new ActiveCount(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ActiveCount[size];
        }
    }
}
