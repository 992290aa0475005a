package dk.dorviren.entities.comparable;

import dk.dorviren.entities.Center;

import java.util.Comparator;

public class DistanceComparable implements Comparator<Center> {

    @Override
    public int compare(Center o1, Center o2) {
        // Centers with a distance always come before those without, with the smaller distance
        // first.
        if (o1.getDistance() == null) {
            // Centers without a distance sort last; two of them are equal
            return o2.getDistance() == null ? 0 : 1;
        } else if (o2.getDistance() == null) {
            return -1;
        } else {
            return Double.compare(o1.getDistance(), o2.getDistance());
        }
    }
}
