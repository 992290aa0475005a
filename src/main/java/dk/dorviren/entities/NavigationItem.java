/*
 * Bundles a Feature.Type, an int resource id, a title, and optional icon URL, URL and Feature; the
 * last three can be changed later. writeToParcel stores the type by its enum constant name, then
 * the id as an int, then three strings, then the Feature through Java serialization. The Creator
 * reads them back in the same order and turns the name back into the enum with valueOf. There is
 * no no-argument constructor, so a type, id and title must always be supplied.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import dk.dorviren.entities.config.Feature;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavigationItem implements Parcelable {
    private final Feature.Type type;
    private final int imageSelectorResId;
    private final String title;
    private String iconUrl;
    private String url;
    private Feature feature;
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new NavigationItem.Creator());

    public final Feature.Type getType() {
        return this.type;
    }

    public final int getImageSelectorResId() {
        return this.imageSelectorResId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final Feature getFeature() {
        return this.feature;
    }

    public final void setFeature(Feature feature) {
        this.feature = feature;
    }

    public NavigationItem(Feature.Type type, int imageSelectorResId, String title, String iconUrl, String url, Feature feature) {
        super();
        this.type = type;
        this.imageSelectorResId = imageSelectorResId;
        this.title = title;
        this.iconUrl = iconUrl;
        this.url = url;
        this.feature = feature;
    }

    // Uses the default value for each argument whose bit is set in mask
    public NavigationItem(Feature.Type type, int imageSelectorResId, String title, String iconUrl, String url, Feature feature, int mask, DefaultConstructorMarker marker) {
        // Only the last three arguments can be defaulted: bit 8 nulls iconUrl, bit 16 nulls url
        // and bit 32 nulls feature. Bits 1, 2 and 4 are ignored, so type, id and title are always
        // taken as given. For example, mask 48 keeps iconUrl and nulls url and feature.
        this(type, imageSelectorResId, title, (mask & 8) != 0 ? null : iconUrl, (mask & 16) != 0 ? null : url, (mask & 32) != 0 ? null : feature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // type must be non-null here because name() is called on it; the stored string is what
        // valueOf parses when reading.
        parcel.writeString(this.type.name());
        parcel.writeInt(this.imageSelectorResId);
        parcel.writeString(this.title);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.url);
        // Written with writeSerializable, so Feature and every object it references must be
        // Serializable.
        parcel.writeSerializable(this.feature);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException if the string names no constant of
            // Feature.Type, and the Feature comes back as a deserialized copy.
            return new NavigationItem(Feature.Type.valueOf(in.readString()), in.readInt(), in.readString(), in.readString(), in.readString(), (Feature) in.readSerializable());
        }

        @Override
        public final Object[] newArray(int size) {
            return new NavigationItem[size];
        }
    }
}
