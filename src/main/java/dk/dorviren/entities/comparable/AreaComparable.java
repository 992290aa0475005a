/*
 * Orders Center objects by the name returned from each center's getGroup(), compared without
 * regard to letter case.
 */
package dk.dorviren.entities.comparable;

import dk.dorviren.entities.Center;

import java.util.Comparator;

public class AreaComparable implements Comparator<Center> {

    @Override
    public int compare(Center o1, Center o2) {
        return o1.getGroup().getName().compareToIgnoreCase(o2.getGroup().getName());
    }
}
