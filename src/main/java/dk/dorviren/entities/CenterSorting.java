package dk.dorviren.entities;

/**
 * Orderings offered for lists of centers.
 */
public enum CenterSorting {
    /** Sort by name */
    BY_NAME,
    /** Sort by distance */
    BY_DISTANCE,
    /** Sort by center area */
    BY_AREA
}
