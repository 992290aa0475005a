package dk.dorviren.entities.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.card.payment.CreditCard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The card a member has stored for payments: a display name (the masked number) and the card brand.
 */
public final class PaymentOption implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("name")
    @Nullable
    private final String name;

    @SerializedName("brand")
    @Nullable
    private final String brand;

    public PaymentOption(@Nullable final String name, @Nullable final String brand) {
        this.name = name;
        this.brand = brand;
    }

    /**
     * No stored card: both fields null.
     */
    public PaymentOption() {
        this(null, null);
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getBrand() {
        return brand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        // Read back in the same order by Creator.createFromParcel.
        parcel.writeString(this.name);
        parcel.writeString(this.brand);
    }

    public static final class Creator implements Parcelable.Creator {
        @NotNull
        @Override
        public final Object createFromParcel(@NotNull final Parcel in) {
            return new PaymentOption(in.readString(), in.readString());
        }

        @NotNull
        @Override
        public final Object[] newArray(final int size) {
            return new PaymentOption[size];
        }
    }

    /**
     * Result of entering a card, by the camera scanner or by hand.
     */
    public interface ResultCreditCardListener {
        void onCameraScanCanceled();

        void onCameraScanCompleted(CreditCard creditCard);

        void onCameraScanCompleted(String cardNumber);
    }
}
