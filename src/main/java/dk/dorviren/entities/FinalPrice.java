/*
 * Holds a total initial Payment and a total recurring Payment, filled by Gson from the
 * "total_initial_payment" and "total_recurring_payment" keys and passed between Android components
 * as a Parcelable. writeToParcel writes one block per payment, initial first: an int presence
 * flag, then the Payment's own parcel data when the flag is 1. The nested Creator reads the same
 * two blocks in the same order to rebuild the object. Either payment may be null on both sides.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FinalPrice implements Parcelable {
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new FinalPrice.Creator());
    @SerializedName("total_initial_payment")
    private final Payment initialPayment;
    @SerializedName("total_recurring_payment")
    private final Payment recurringPayment;

    public final Payment getInitialPayment() {
        return this.initialPayment;
    }

    public final Payment getRecurringPayment() {
        return this.recurringPayment;
    }

    public FinalPrice(Payment initialPayment, Payment recurringPayment) {
        super();
        this.initialPayment = initialPayment;
        this.recurringPayment = recurringPayment;
    }

    // Uses the default value for each argument whose bit is set in mask
    public FinalPrice(Payment initialPayment, Payment recurringPayment, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 nulls initialPayment and bit 2 nulls recurringPayment; the marker argument is
        // not used.
        this((mask & 1) != 0 ? null : initialPayment, (mask & 2) != 0 ? null : recurringPayment);
    }

    public FinalPrice() {
        // Mask 3 sets both bits, so both payments start null.
        this((Payment) null, (Payment) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The presence flag lets a null payment round-trip; the reader must see 0 here rather than
        // try to parse a Payment.
        Parcelable payment = (Parcelable) this.initialPayment;
        if (payment != null) {
            parcel.writeInt(1);
            payment.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        payment = (Parcelable) this.recurringPayment;
        if (payment != null) {
            parcel.writeInt(1);
            payment.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Payment payment;
            // Any nonzero flag means Payment data follows; the first block is the initial payment,
            // matching the write order.
            if (in.readInt() != 0) {
                payment = (Payment) Payment.CREATOR.createFromParcel(in);
            } else {
                payment = null;
            }

            Payment initialPayment = payment;
            if (in.readInt() != 0) {
                payment = (Payment) Payment.CREATOR.createFromParcel(in);
            } else {
                payment = null;
            }

            return new FinalPrice(initialPayment, payment);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FinalPrice[size];
        }
    }
}
