package dk.dorviren.misc.constants;

/**
 * The type of sorting
 */
public enum Sorting {

    /**
     * Sort by name
     */
    NAME,
    /**
     * Sort by distance
     */
    DISTANCE,

    /**
     * Sort by area
     */
    AREA;
}
