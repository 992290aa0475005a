/*
 * Orders Activity objects alphabetically by name, ignoring letter case, for use with sorting
 * calls.
 */
package dk.dorviren.entities.comparable;

import dk.dorviren.entities.Activity;

import java.util.Comparator;

public class ActivityNameComparable implements Comparator<Activity> {

    @Override
    public int compare(Activity o1, Activity o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
