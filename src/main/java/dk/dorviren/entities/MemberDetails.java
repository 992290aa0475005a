/*
 * Holds an immutable member profile, supplying BaseUser's getters from its own fields, and moves
 * between Android components as a Parcelable. writeToParcel writes thirteen strings in a fixed
 * order: id, names, five address fields, four phone fields and email. It then writes the home
 * Center as a presence flag plus that Center's parcel data, and finally is_staff as 1 or 0. The
 * Creator reads the same sequence through the constructor's argument list. The order in
 * writeToParcel, the constructor's parameter order and the reads must therefore stay in step.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberDetails extends BaseUser implements Parcelable {
    /**
     * Android looks up a Parcelable's static field by the name CREATOR to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new MemberDetails.Creator());
    private final String id;
    private final String first_name;
    private final String last_name;
    private final String address;
    private final String zip_code;
    private final String city;
    private final String county;
    private final String country_code;
    private final String phone_number_mobile_formatted;
    private final String phone_number_home_formatted;
    private final String phone_number_home;
    private final String phone_number_mobile;
    private final String email;
    private final Center home_center;
    private final boolean is_staff;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getFirst_name() {
        return this.first_name;
    }

    @Override
    public String getLast_name() {
        return this.last_name;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public String getZip_code() {
        return this.zip_code;
    }

    @Override
    public String getCity() {
        return this.city;
    }

    @Override
    public String getCounty() {
        return this.county;
    }

    @Override
    public String getCountry_code() {
        return this.country_code;
    }

    @Override
    public String getPhone_number_mobile_formatted() {
        return this.phone_number_mobile_formatted;
    }

    @Override
    public String getPhone_number_home_formatted() {
        return this.phone_number_home_formatted;
    }

    @Override
    public String getPhone_number_home() {
        return this.phone_number_home;
    }

    @Override
    public String getPhone_number_mobile() {
        return this.phone_number_mobile;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    @Override
    public Center getHome_center() {
        return this.home_center;
    }

    @Override
    public boolean is_staff() {
        return this.is_staff;
    }

    /**
     * The parameter order here is the read order the Creator relies on, so adding or moving a
     * parameter needs the same change in writeToParcel.
     */
    public MemberDetails(String id, String first_name, String last_name, String address, String zip_code, String city, String county, String country_code, String phone_number_mobile_formatted, String phone_number_home_formatted, String phone_number_home, String phone_number_mobile, String email, Center home_center, boolean is_staff) {
        super();
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.address = address;
        this.zip_code = zip_code;
        this.city = city;
        this.county = county;
        this.country_code = country_code;
        this.phone_number_mobile_formatted = phone_number_mobile_formatted;
        this.phone_number_home_formatted = phone_number_home_formatted;
        this.phone_number_home = phone_number_home;
        this.phone_number_mobile = phone_number_mobile;
        this.email = email;
        this.home_center = home_center;
        this.is_staff = is_staff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.first_name);
        parcel.writeString(this.last_name);
        parcel.writeString(this.address);
        parcel.writeString(this.zip_code);
        parcel.writeString(this.city);
        parcel.writeString(this.county);
        parcel.writeString(this.country_code);
        parcel.writeString(this.phone_number_mobile_formatted);
        parcel.writeString(this.phone_number_home_formatted);
        parcel.writeString(this.phone_number_home);
        parcel.writeString(this.phone_number_mobile);
        parcel.writeString(this.email);
        // The Center is written inline rather than with writeParcelable, so no class name is
        // stored and the reader must call Center.CREATOR itself. The leading int, 1 or 0, tells
        // the reader whether a Center follows.
        Parcelable center = (Parcelable) this.home_center;
        if (center != null) {
            parcel.writeInt(1);
            center.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // Written last, after the Center block, because the Creator's final readInt expects it in
        // this position.
        parcel.writeInt(this.is_staff ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Arguments evaluate left to right: thirteen readString calls, then the Center flag
            // with its optional payload, then the is_staff int, where any nonzero value means
            // true.
            return new MemberDetails(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? Center.CREATOR.createFromParcel(in) : null, in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new MemberDetails[size];
        }
    }
}
