/*
 * Orders Center objects alphabetically by their own name, ignoring letter case, for use in
 * sorting.
 */
package dk.dorviren.entities.comparable;

import dk.dorviren.entities.Center;

import java.util.Comparator;

public class NameComparable implements Comparator<Center> {

    @Override
    public int compare(Center o1, Center o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
