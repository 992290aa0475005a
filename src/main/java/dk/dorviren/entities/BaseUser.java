package dk.dorviren.entities;

/**
 * Person profile as a set of accessors. Subclasses hold the data; the names follow the JSON keys.
 */
public abstract class BaseUser {

    public BaseUser() {
    }

    public abstract String getId();

    public abstract String getFirst_name();

    public abstract String getLast_name();

    public abstract String getAddress();

    public abstract String getZip_code();

    public abstract String getCity();

    public abstract String getCounty();

    public abstract String getCountry_code();

    public abstract String getPhone_number_mobile_formatted();

    public abstract String getPhone_number_home_formatted();

    public abstract String getPhone_number_home();

    public abstract String getPhone_number_mobile();

    public abstract String getEmail();

    public abstract Center getHome_center();

    public abstract boolean is_staff();
}
