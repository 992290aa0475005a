package dk.dorviren.entities.subscription.post;

import com.google.gson.annotations.SerializedName;

import app.session.DateFormatter;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type Freeze body posting the freeze request
 */
public class FreezeBody {

    /**
     * The Freeze interval.
     */
    @NotNull
    @SerializedName("freeze_date_interval")
    private FreezeInterval freezeInterval;

    /**
     * Instantiates a new Freeze body.
     *
     * @param from starting freezing date
     * @param to   ending freezing date
     */
    public FreezeBody(@NotNull final Calendar from, @NotNull final Calendar to) {
        // The two dates are not compared, so an end before the start is posted as given.
        this.freezeInterval = new FreezeInterval();
        // Both ends go through the same formatter and so share one string format.
        this.freezeInterval.setFrom(DateFormatter.INSTANCE.formatIsoDate(from.getTime()));
        this.freezeInterval.setTo(DateFormatter.INSTANCE.formatIsoDate(to.getTime()));
    }

    /**
     * Serialized under "freeze_date_interval" with the keys "from" and "to".
     */
    private final class FreezeInterval {

        @SerializedName("from")
        @Nullable
        private String from;
        @SerializedName("to")
        @Nullable
        private String to;

        /**
         * Gets from.
         *
         * @return the from
         */
        @Nullable
        public final String getFrom() {
            return this.from;
        }

        /**
         * Sets from.
         *
         * @param from the from
         */
        public final void setFrom(@Nullable final String from) {
            this.from = from;
        }

        /**
         * Gets to.
         *
         * @return the to
         */
        @Nullable
        public final String getTo() {
            return this.to;
        }

        /**
         * Sets to.
         *
         * @param to the to
         */
        public final void setTo(@Nullable final String to) {
            this.to = to;
        }
    }
}
