/*
 * Holds an access token returned by a sign-in exchange. It is read from JSON through the Gson
 * field names and passed between Android components as a Parcelable. The expiry arrives as a
 * relative number of seconds in expiresIn. setExpiresWhen() turns that into an absolute time in
 * epoch milliseconds once, and the absolute value then travels with the token. writeToParcel and
 * the nested Creator must keep the same field order for a round trip to restore the token.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.config.Feature;

import java.util.Calendar;

public class SsoToken implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SsoToken.Creator();
    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("token_type")
    private final String tokenType;
    @SerializedName("expires_in")
    private final int expiresIn;
    @SerializedName("expires_when")
    private long expiresWhen;
    @SerializedName("feature")
    private Feature feature;

    public SsoToken(String accessToken, String tokenType, int expiresIn, long expiresWhen, Feature feature) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.expiresWhen = expiresWhen;
        this.feature = feature;
    }

    /**
     * Uses empty strings, zero lifetimes and no feature, so expiresWhen starts at the unset value
     * 0.
     */
    public SsoToken() {
        this("", "", 0, 0L, null);
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final int getExpiresIn() {
        return expiresIn;
    }

    public final long getExpiresWhen() {
        return expiresWhen;
    }

    public final Feature getFeature() {
        return feature;
    }

    public final String getTokenType() {
        return tokenType;
    }

    public final void setExpiresWhen(long expiresWhen) {
        this.expiresWhen = expiresWhen;
    }

    public final void setFeature(Feature feature) {
        this.feature = feature;
    }

    public final void setExpiresWhen() {
        // An expiry time that is already set is kept.
        if (expiresWhen == 0L) {
            // Example: with expiresIn 3600 the result is the current time plus one hour, in
            // milliseconds.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, expiresIn);
            expiresWhen = calendar.getTimeInMillis();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is accessToken, tokenType, expiresIn, expiresWhen, feature, and
        // createFromParcel reads the constructor arguments in exactly this order.
        parcel.writeString(accessToken);
        parcel.writeString(tokenType);
        parcel.writeInt(expiresIn);
        parcel.writeLong(expiresWhen);
        parcel.writeSerializable(feature);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SsoToken(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(),
                    (Feature) parcel.readSerializable());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SsoToken[size];
        }
    }
}
