/*
 * Models a member's profile: contact details, home center, preferred centers, editable fields,
 * subscriptions and payment option. It is bound from JSON through the Gson names and passed
 * between Android components as a Parcelable. writeToParcel flattens the object into a sequence of
 * values, and the nested Creator reads them back in the same order into the full constructor, so
 * both sides must be changed together. Optional lists and the home center are preceded by a 1 or 0
 * presence flag. editableUserFields and paymentOption are written with no flag, so they must not
 * be null when the object is parceled.
 */
package dk.dorviren.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import dk.dorviren.entities.subscription.MySubscription;
import dk.dorviren.entities.subscription.PaymentOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class User implements Parcelable {
    /**
     * Key names that match the email and mobile phone JSON fields, for code that builds or reads
     * those keys directly; no field here uses phone_number_home.
     */
    public static final String JSON_EMAIL = "email";
    public static final String JSON_PHONE_NUMBER_HOME = "phone_number_home";
    public static final String JSON_PHONE_NUMBER_MOBILE = "phone_number_mobile";
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator CREATOR = new User.Creator();
    @SerializedName("id")
    private final String id;
    @SerializedName("externalId")
    private final String externalId;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("address")
    private final String address;
    @SerializedName("zip_code")
    private final String zipCode;
    @SerializedName("city")
    private final String city;
    @SerializedName("country_code")
    private final String countryCode;
    @SerializedName("phone_number_mobile_formatted")
    private final String formattedPhoneNumberMobile;
    @SerializedName("email")
    private final String email;
    @SerializedName("available_countries")
    private final List<AvailableCountry> availableCountries;
    @SerializedName("home_center")
    private final Center homecenter;
    @SerializedName("preferred_center_ids")
    private final List<Integer> preferredCenterIds;
    @SerializedName("editable_user_fields")
    private final List<UserField> editableUserFields;
    @SerializedName("subscriptions")
    private List<MySubscription> subscriptions;
    @SerializedName("payment_option")
    private final PaymentOption paymentOption;

    public User(String id, String externalId, String firstName, String lastName, String address, String zipCode,
            String city, String countryCode, String formattedPhoneNumberMobile, String email,
            List<AvailableCountry> availableCountries, Center homecenter, List<Integer> preferredCenterIds,
            List<UserField> editableUserFields, List<MySubscription> subscriptions, PaymentOption paymentOption) {
        this.id = id;
        this.externalId = externalId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.zipCode = zipCode;
        this.city = city;
        this.countryCode = countryCode;
        this.formattedPhoneNumberMobile = formattedPhoneNumberMobile;
        this.email = email;
        this.availableCountries = availableCountries;
        this.homecenter = homecenter;
        this.preferredCenterIds = preferredCenterIds;
        this.editableUserFields = editableUserFields;
        this.subscriptions = subscriptions;
        this.paymentOption = paymentOption;
    }

    /**
     * Uses empty strings for id, externalId and both names, and nulls for the optional values. It
     * also sets an empty editable-field list and a fresh PaymentOption, the two values
     * writeToParcel dereferences without a null check.
     */
    public User() {
        this("", "", "", "", null, null, null, null, null, null, null, null, null,
                Collections.<UserField>emptyList(), null, new PaymentOption());
    }

    public final String getAddress() {
        return address;
    }

    public final List<AvailableCountry> getAvailableCountries() {
        return availableCountries;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final List<UserField> getEditableUserFields() {
        return editableUserFields;
    }

    public final String getEmail() {
        return email;
    }

    public final String getExternalId() {
        return externalId;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getFormattedPhoneNumberMobile() {
        return formattedPhoneNumberMobile;
    }

    /**
     * Plain concatenation: Ana and Berg give Ana Berg, a null part prints as the text null, and
     * the default instance gives a single space.
     */
    public final String getFullName() {
        return firstName + " " + lastName;
    }

    public final Center getHomecenter() {
        return homecenter;
    }

    public final String getId() {
        return id;
    }

    public final String getLastName() {
        return lastName;
    }

    public final PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public final List<Integer> getPreferredCenterIds() {
        return preferredCenterIds;
    }

    public final List<MySubscription> getSubscriptions() {
        return subscriptions;
    }

    public final String getZipCode() {
        return zipCode;
    }

    /**
     * Replaces the stored reference as given; null is allowed and is parceled as an absent list.
     */
    public final void setSubscriptions(List<MySubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(externalId);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(address);
        parcel.writeString(zipCode);
        parcel.writeString(city);
        parcel.writeString(countryCode);
        parcel.writeString(formattedPhoneNumberMobile);
        parcel.writeString(email);
        // Nullable list layout: flag 1, then the size, then each element; a null list is just flag
        // 0. Example: two countries write 1, 2, then both country payloads.
        if (availableCountries != null) {
            parcel.writeInt(1);
            parcel.writeInt(availableCountries.size());
            for (AvailableCountry availableCountry : availableCountries) {
                availableCountry.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // The home center has a flag but no size; 1 is followed by the center's own parcel data.
        if (homecenter != null) {
            parcel.writeInt(1);
            homecenter.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (preferredCenterIds != null) {
            parcel.writeInt(1);
            parcel.writeInt(preferredCenterIds.size());
            // Each Integer is unboxed by writeInt; preferred ids 4 and 9 produce 1, 2, 4, 9.
            for (Integer preferredCenterId : preferredCenterIds) {
                parcel.writeInt(preferredCenterId);
            }
        } else {
            parcel.writeInt(0);
        }
        // No presence flag here: the size is written directly, so an empty list writes 0 and the
        // reader always builds a list, never null.
        parcel.writeInt(editableUserFields.size());
        for (UserField editableUserField : editableUserFields) {
            editableUserField.writeToParcel(parcel, 0);
        }
        // Read once into a local so the null check and the loop use the same reference.
        List<MySubscription> subscriptions = this.subscriptions;
        if (subscriptions != null) {
            parcel.writeInt(1);
            parcel.writeInt(subscriptions.size());
            for (MySubscription subscription : subscriptions) {
                subscription.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // Written last and unconditionally, matching the final read in createFromParcel.
        paymentOption.writeToParcel(parcel, 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String externalId = parcel.readString();
            String firstName = parcel.readString();
            String lastName = parcel.readString();
            String address = parcel.readString();
            String zipCode = parcel.readString();
            String city = parcel.readString();
            String countryCode = parcel.readString();
            String formattedPhoneNumberMobile = parcel.readString();
            String email = parcel.readString();
            ArrayList<AvailableCountry> availableCountries;
            // A nonzero flag means a size and that many elements follow; the count goes down to
            // zero, so exactly size items are read.
            if (parcel.readInt() != 0) {
                int i = parcel.readInt();
                availableCountries = new ArrayList<>(i);
                for (; i != 0; i--) {
                    availableCountries.add((AvailableCountry) AvailableCountry.CREATOR.createFromParcel(parcel));
                }
            } else {
                availableCountries = null;
            }
            Center homecenter;
            if (parcel.readInt() != 0) {
                // Flag 1 means the center's parcel data follows; flag 0 leaves the home center
                // null.
                homecenter = Center.CREATOR.createFromParcel(parcel);
            } else {
                homecenter = null;
            }
            ArrayList<Integer> preferredCenterIds;
            if (parcel.readInt() != 0) {
                int i = parcel.readInt();
                preferredCenterIds = new ArrayList<>(i);
                for (; i != 0; i--) {
                    preferredCenterIds.add(Integer.valueOf(parcel.readInt()));
                }
            } else {
                preferredCenterIds = null;
            }
            // Read unconditionally to match the flagless write, so a User restored from a parcel
            // always has a non-null editable field list, possibly empty.
            int fieldCount = parcel.readInt();
            ArrayList<UserField> editableUserFields = new ArrayList<>(fieldCount);
            for (; fieldCount != 0; fieldCount--) {
                editableUserFields.add((UserField) UserField.CREATOR.createFromParcel(parcel));
            }
            ArrayList<MySubscription> subscriptions;
            // Same flag, size and elements layout as available countries; flag 0 restores a null
            // subscription list rather than an empty one.
            if (parcel.readInt() != 0) {
                int i = parcel.readInt();
                subscriptions = new ArrayList<>(i);
                for (; i != 0; i--) {
                    subscriptions.add((MySubscription) MySubscription.CREATOR.createFromParcel(parcel));
                }
            } else {
                subscriptions = null;
            }
            // Last read, mirroring the final unconditional write.
            PaymentOption paymentOption = (PaymentOption) PaymentOption.CREATOR.createFromParcel(parcel);
            return new User(id, externalId, firstName, lastName, address, zipCode, city, countryCode,
                    formattedPhoneNumberMobile, email, availableCountries, homecenter, preferredCenterIds,
                    editableUserFields, subscriptions, paymentOption);
        }

        @Override
        public final Object[] newArray(int size) {
            return new User[size];
        }
    }

    /**
     * Empty holder with a private constructor; the only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
