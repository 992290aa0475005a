/*
 * Models a center and derives from its raw fields what screens use: a map position and a Location
 * (both null without a position), a time zone that falls back to the device's, and a one-line
 * address. Three constructors chain into the full one. The no-argument one passes a mask with
 * every default bit set, the mask one swaps in a default for each set bit, and the full one
 * assigns the fields. Parcelling writes every field, nested Group, Media and TimeStamp values
 * included, and Creator reads them back in the same order into the full constructor.
 */
package dk.dorviren.entities;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.config.Media;
import dk.dorviren.entities.config.TimeStamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A fitness center, read from JSON by Gson. Latitude and longitude both 0 mean the position is
 * unknown. distance, in metres from the member, is filled in by the app. writeToParcel and
 * Creator.createFromParcel keep exactly the same field order.
 */
public class Center implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("external_id")
    private String externalId;
    @SerializedName("name")
    private String name;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("address")
    private String address;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("city")
    private String cityName;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("manager")
    private String manager;
    @SerializedName("group")
    private Group group;
    @SerializedName("media")
    private List<Media> media;
    @SerializedName("opening_hours")
    private Map<String, List<TimeStamp>> openingHours;
    @SerializedName("zone_id")
    private String zoneId;
    /**
     * A boxed Float so that "not yet measured" (null) stays distinct from a distance of 0.
     */
    @SerializedName("distance")
    private Float distance;

    /**
     * Stores every argument as given, with no copying or null checks. The mask constructor, and
     * through it the no-argument one, and Creator.createFromParcel all end here.
     */
    public Center(int id, String externalId, String name, double latitude, double longitude, String shortName,
            String address, String zipCode, String cityName, String countryCode, String phone, String email,
            String manager, Group group, List<Media> media, Map<String, List<TimeStamp>> openingHours,
            String zoneId, Float distance) {
        this.id = id;
        this.externalId = externalId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.shortName = shortName;
        this.address = address;
        this.zipCode = zipCode;
        this.cityName = cityName;
        this.countryCode = countryCode;
        this.phone = phone;
        this.email = email;
        this.manager = manager;
        this.group = group;
        this.media = media;
        this.openingHours = openingHours;
        this.zoneId = zoneId;
        this.distance = distance;
    }

    // Bits set in the mask select the default value for the matching parameter: 0 for the id and
    // the position, an empty media list, null for the rest.
    public Center(int id, String externalId, String name, double latitude, double longitude, String shortName,
            String address, String zipCode, String cityName, String countryCode, String phone, String email,
            String manager, Group group, List<Media> media, Map<String, List<TimeStamp>> openingHours,
            String zoneId, Float distance, int mask, DefaultConstructorMarker marker) {
        // Each parameter owns one bit, from 1 for id up to 131072 for distance. With mask 6 (2 |
        // 4), for example, only externalId and name become null and the other arguments are kept.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? null : externalId,
                (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? 0.0 : latitude,
                (mask & 16) != 0 ? 0.0 : longitude,
                (mask & 32) != 0 ? null : shortName,
                (mask & 64) != 0 ? null : address,
                (mask & 128) != 0 ? null : zipCode,
                (mask & 256) != 0 ? null : cityName,
                (mask & 512) != 0 ? null : countryCode,
                (mask & 1024) != 0 ? null : phone,
                (mask & 2048) != 0 ? null : email,
                (mask & 4096) != 0 ? null : manager,
                (mask & 8192) != 0 ? null : group,
                (mask & 16384) != 0 ? Collections.<Media>emptyList() : media,
                (mask & 32768) != 0 ? null : openingHours,
                (mask & 65536) != 0 ? null : zoneId,
                (mask & 131072) != 0 ? null : distance);
    }

    /**
     * Every field at its default; Gson starts from this when reading JSON.
     */
    public Center() {
        // 262143 is 2^18 - 1, so all 18 bits are set and every argument passed here is replaced by
        // its default. That is why media starts as an empty list rather than null.
        this(0, null, null, 0.0, 0.0, null, null, null, null, null, null, null, null, null, null, null, null, null,
                262143, null);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getManager() {
        return this.manager;
    }

    public final Group getGroup() {
        return this.group;
    }

    /**
     * Never null: a center without media gives an empty list.
     */
    public final List<Media> getMedia() {
        // Returns the stored list itself, not a copy, so a caller's changes show in this center.
        // The empty fallback cannot be changed.
        return this.media != null ? this.media : Collections.<Media>emptyList();
    }

    public final Map<String, List<TimeStamp>> getOpeningHours() {
        return this.openingHours;
    }

    public final String getZoneId() {
        return this.zoneId;
    }

    public final Float getDistance() {
        return this.distance;
    }

    /**
     * The only setter. Because distance is also parcelled, a value set here survives passing the
     * center between screens.
     */
    public final void setDistance(Float distance) {
        this.distance = distance;
    }

    private boolean hasPosition() {
        // One nonzero coordinate is enough. For example, 0.0, 12.5 counts as a position, and only
        // exactly 0.0, 0.0 counts as unknown.
        return this.latitude != 0.0 || this.longitude != 0.0;
    }

    /**
     * The position for the map, or null when unknown.
     */
    public final LatLng getLatLgn() {
        return hasPosition() ? new LatLng(this.latitude, this.longitude) : null;
    }

    /**
     * The position for measuring distances, or null when unknown.
     */
    public final Location getLocation() {
        if (!hasPosition()) {
            return null;
        }
        // The provider name is left empty because the location comes from stored coordinates, not
        // from a provider. Only latitude and longitude are set, which is all that distance
        // calculations need.
        Location location = new Location("");
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);
        return location;
    }

    /**
     * The center's time zone; the device's when the center has none.
     */
    public final TimeZone getTimeZone() {
        // The device fallback applies only to a null id. An id that Java does not recognise yields
        // GMT instead.
        return this.zoneId != null ? TimeZone.getTimeZone(this.zoneId) : TimeZone.getDefault();
    }

    /**
     * Street, then zip code and city, e.g. "Main Street 1, 1000 Copenhagen". Missing or empty parts
     * are left out.
     */
    public final String fullAddress() {
        // Joins zip code and city with one space, skipping null or empty parts. Zip "1000" with a
        // null city gives "1000".
        StringBuilder town = new StringBuilder();
        for (String part : new String[]{this.zipCode, this.cityName}) {
            if (part != null && !part.isEmpty()) {
                if (town.length() > 0) {
                    town.append(' ');
                }
                town.append(part);
            }
        }
        StringBuilder full = new StringBuilder();
        if (this.address != null && !this.address.isEmpty()) {
            full.append(this.address);
        }
        // The comma goes in only when both the street and the town part are present. An empty
        // address with town "1000" gives "1000" with no leading comma, and all parts empty gives
        // "".
        if (town.length() > 0) {
            if (full.length() > 0) {
                full.append(", ");
            }
            full.append(town);
        }
        return full.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Creator reads by position, not by name, so any change to this order or to a field's type
        // must be made in createFromParcel too, or every later field is read misaligned.
        parcel.writeInt(this.id);
        parcel.writeString(this.externalId);
        parcel.writeString(this.name);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.shortName);
        parcel.writeString(this.address);
        parcel.writeString(this.zipCode);
        parcel.writeString(this.cityName);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.phone);
        parcel.writeString(this.email);
        parcel.writeString(this.manager);
        // A nullable object or map is preceded by 1 when present and 0 when null.
        if (this.group != null) {
            parcel.writeInt(1);
            this.group.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Goes through getMedia, so a null list is written as count 0 and is read back as an empty
        // list, not null.
        List<Media> media = getMedia();
        parcel.writeInt(media.size());
        for (Media item : media) {
            item.writeToParcel(parcel, 0);
        }
        // Each day is its name, the number of periods, then the periods.
        if (this.openingHours != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.openingHours.size());
            // Entries are written in the map's own iteration order, and Creator's LinkedHashMap
            // keeps that order when reading.
            for (Map.Entry<String, List<TimeStamp>> day : this.openingHours.entrySet()) {
                parcel.writeString(day.getKey());
                // A day mapped to null is written as zero periods and is read back as an empty
                // list.
                List<TimeStamp> periods = day.getValue() != null ? day.getValue() : Collections.<TimeStamp>emptyList();
                parcel.writeInt(periods.size());
                for (TimeStamp period : periods) {
                    period.writeToParcel(parcel, 0);
                }
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.zoneId);
        // Like group, distance carries a presence flag, so an unmeasured center stays null after
        // the round trip.
        if (this.distance != null) {
            parcel.writeInt(1);
            parcel.writeFloat(this.distance);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<Center> CREATOR = new Center.Creator();

    /**
     * The counterpart of writeToParcel: each read below must match the type and position of the
     * corresponding write.
     */
    public static final class Creator implements Parcelable.Creator<Center> {
        @Override
        public final Center createFromParcel(Parcel in) {
            int id = in.readInt();
            String externalId = in.readString();
            String name = in.readString();
            double latitude = in.readDouble();
            double longitude = in.readDouble();
            String shortName = in.readString();
            String address = in.readString();
            String zipCode = in.readString();
            String cityName = in.readString();
            String countryCode = in.readString();
            String phone = in.readString();
            String email = in.readString();
            String manager = in.readString();
            // The 1 or 0 flag decides whether a Group follows. Skipping this read would shift
            // every later field.
            Group group = in.readInt() != 0 ? Group.CREATOR.createFromParcel(in) : null;
            int mediaCount = in.readInt();
            List<Media> media = new ArrayList<>(mediaCount);
            // Counts down from the written size, so a count of 0 leaves an empty list. The list is
            // never null after reading.
            for (; mediaCount != 0; mediaCount--) {
                media.add(Media.CREATOR.createFromParcel(in));
            }
            Map<String, List<TimeStamp>> openingHours = null;
            if (in.readInt() != 0) {
                int dayCount = in.readInt();
                // A flag of 0 leaves openingHours null, matching a null map on the writing side.
                openingHours = new LinkedHashMap<>(dayCount);
                for (; dayCount != 0; dayCount--) {
                    String day = in.readString();
                    int periodCount = in.readInt();
                    List<TimeStamp> periods = new ArrayList<>(periodCount);
                    for (; periodCount != 0; periodCount--) {
                        periods.add(TimeStamp.CREATOR.createFromParcel(in));
                    }
                    openingHours.put(day, periods);
                }
            }
            String zoneId = in.readString();
            // The flag is read first, and the float only when the flag is 1, mirroring the
            // two-branch write.
            Float distance = in.readInt() != 0 ? Float.valueOf(in.readFloat()) : null;
            return new Center(id, externalId, name, latitude, longitude, shortName, address, zipCode, cityName,
                    countryCode, phone, email, manager, group, media, openingHours, zoneId, distance);
        }

        @Override
        public final Center[] newArray(int size) {
            // Returns an array of nulls of the given size, for Parcel to fill.
            return new Center[size];
        }
    }
}
