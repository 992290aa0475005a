package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One profile field: its key (the user property the server knows it by), the title shown, and its
 * value. The server lists the editable ones, with whether each is mandatory; the settings screen
 * builds the others locally. writeToParcel and Creator keep the same field order.
 */
public class UserField implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UserField.Creator();

    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;
    @SerializedName("editable")
    private boolean editable;
    @SerializedName("mandatory")
    private Boolean mandatory;

    public UserField(String key, String title, String value, boolean editable, Boolean mandatory) {
        this.key = key;
        this.title = title;
        this.value = value;
        this.editable = editable;
        this.mandatory = mandatory;
    }

    public UserField(String key, String title, String value) {
        this(key, title, value, false, null);
    }

    /**
     * A field without a key: shown, but never matched with an editable field.
     */
    public UserField(String title, String value) {
        this(null, title, value);
    }

    public UserField() {
        this(null, null, null);
    }

    public final String getKey() {
        return key;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isEditable() {
        return editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Null when the server did not say.
     */
    public final Boolean isMandatory() {
        return mandatory;
    }

    public final void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(title);
        parcel.writeString(value);
        parcel.writeInt(editable ? 1 : 0);
        // 0 for null, else 1 followed by the flag, so null survives the round trip.
        if (mandatory != null) {
            parcel.writeInt(1);
            parcel.writeInt(mandatory ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new UserField(in.readString(), in.readString(), in.readString(), in.readInt() != 0,
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserField[size];
        }
    }
}
