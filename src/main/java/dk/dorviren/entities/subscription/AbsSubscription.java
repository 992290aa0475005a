package dk.dorviren.entities.subscription;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Common base of the subscriptions and clip cards a center offers. The id is what the sell, price and
 * add-on requests send. Subclasses decide what they parcel.
 */
public abstract class AbsSubscription implements Parcelable {

    @SerializedName("id")
    @Nullable
    private String id;

    @Nullable
    public final String getId() {
        return id;
    }

    /**
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
