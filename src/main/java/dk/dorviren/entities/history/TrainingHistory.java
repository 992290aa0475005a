/*
 * Pairs an optional TrainingSummary with an optional list of TrainingSession objects, as read from
 * JSON by Gson, and lets the pair travel as a Parcelable. Each field is written behind an int
 * flag, 1 when present and 0 when null. Creator reads that flag first to decide whether anything
 * follows, so write and read order must stay in step. The no-argument constructor leaves both
 * fields null.
 */
package dk.dorviren.entities.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrainingHistory implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TrainingHistory.Creator();
    @SerializedName("summary")
    private TrainingSummary summary;
    @SerializedName("sessions")
    private List<? extends TrainingSession> sessions;

    public final List<TrainingSession> getSessions() {
        // Returns the stored list itself, cast to List<TrainingSession>, so it is the same object
        // held by this instance.
        return (List<TrainingSession>) this.sessions;
    }

    public final TrainingSummary getSummary() {
        return this.summary;
    }

    public final void setSessions(final List<? extends TrainingSession> sessions) {
        this.sessions = sessions;
    }

    public final void setSummary(final TrainingSummary summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrainingHistory(final TrainingSummary summary, final List<? extends TrainingSession> sessions) {
        this.summary = summary;
        this.sessions = sessions;
    }

    // Uses the default for every parameter whose bit is set in mask
    public TrainingHistory(TrainingSummary summary, List sessions, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : summary, (mask & 2) != 0 ? null : sessions);
    }

    /**
     * Mask 3 sets bits 1 and 2, so both summary and sessions default to null.
     */
    public TrainingHistory() {
        this((TrainingSummary)null, (List)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TrainingSummary summary = this.summary;
        if(summary != null) {
            parcel.writeInt(1);
            summary.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        Collection<? extends TrainingSession> sessions = this.sessions;
        if (sessions != null) {
            parcel.writeInt(1);
            parcel.writeInt(sessions.size());
            // writeParcelable records each session's class before its data, which is why the
            // reader must supply a class loader.
            for (TrainingSession session : sessions) {
                parcel.writeParcelable(session, flags);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            TrainingSummary summary = in.readInt() != 0 ? (TrainingSummary)TrainingSummary.CREATOR.createFromParcel(in) : null;
            List sessions;
            if (in.readInt() != 0) {
                // The layout here is flag, then size, then one parcelable per session; a size of 2
                // runs the loop for index 0 and 1 and reads two sessions.
                long size = (long)in.readInt();
                Collection list = (Collection)(new ArrayList((int)size));

                for(long index = 0L; index != size; ++index) {
                    // The class loader of TrainingHistory resolves the session class named in the
                    // parcel.
                    TrainingSession session = (TrainingSession)in.readParcelable(TrainingHistory.class.getClassLoader());
                    list.add(session);
                }

                sessions = (List)list;
            } else {
                sessions = null;
            }

            return new TrainingHistory(summary, sessions);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrainingHistory[size];
        }
    }
}
