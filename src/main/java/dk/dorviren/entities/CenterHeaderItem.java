/*
 * A list item that serves as a sticky header in a center list and carries only its header text. It
 * reuses CenterListItem through a placeholder center built from the header and parcels just the
 * header string; the Creator rebuilds the whole item, placeholder included, through the
 * constructor.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

public final class CenterHeaderItem extends CenterListItem implements StickyHeader {

    private final String header;

    public final String getHeader() {
        return this.header;
    }

    /**
     * The trailing mask 6 sets bits 2 and 4 of CenterListItem's defaulting constructor, so
     * distanceInMeters and country both become null.
     */
    public CenterHeaderItem(String header) {
        // Placeholder center that only carries the header text as its name
        super(new Center(0, null, header, 0.0, 0.0, null, null, null, null, null, null, null, null, null, null, null, null, null, 262139, null), null, null, 6, null);
        this.header = header;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.header);
    }

    public static final Parcelable.Creator CREATOR = new CenterHeaderItem.Creator();

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new CenterHeaderItem(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CenterHeaderItem[size];
        }
    }

}
