/*
 * Holds a username, an access token and a User, which Gson reads from "username", "access_token"
 * and "user", and parcels those three values in that order. The user is written with
 * writeParcelable, which records its class so that readParcelable can rebuild it. The
 * configuration field has only a getter. No shown code assigns it and it is not parcelled, so it
 * is null after construction and after unparcelling.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.config.Configuration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberLoginResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new MemberLoginResponse.Creator());
    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("user")
    private final User user;
    @SerializedName("username")
    private final String username;
    private Configuration configuration;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final User getUser() {
        return this.user;
    }

    public final String getUsername() {
        return this.username;
    }

    public final Configuration getConfiguration() {
        return this.configuration;
    }

    public MemberLoginResponse(String username, String accessToken, User user) {
        this.username = username;
        this.accessToken = accessToken;
        this.user = user;
    }

    // Uses the default value for each argument whose bit is set in mask
    public MemberLoginResponse(String username, String accessToken, User user, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 null username, accessToken and user respectively; the no-argument
        // constructor passes 7, so all three start null.
        this((mask & 1) != 0 ? null : username, (mask & 2) != 0 ? null : accessToken, (mask & 4) != 0 ? null : user);
    }

    public MemberLoginResponse() {
        this((String) null, (String) null, (User) null, 7, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.username);
        parcel.writeString(this.accessToken);
        parcel.writeParcelable((Parcelable) this.user, flags);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // The class loader of this class is passed to readParcelable so that the User class
            // recorded by writeParcelable can be resolved. The read order, username then token
            // then user, matches the write order.
            return new MemberLoginResponse(in.readString(), in.readString(), (User) in.readParcelable(MemberLoginResponse.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new MemberLoginResponse[size];
        }
    }
}
