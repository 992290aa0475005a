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

    @SerializedName("name")
    @Nullable
    private String name;

    @Nullable
    public final String getId() {
        return id;
    }

    public final void setId(@Nullable final String id) {
        this.id = id;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setName(@Nullable final String name) {
        this.name = name;
    }

    /**
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
