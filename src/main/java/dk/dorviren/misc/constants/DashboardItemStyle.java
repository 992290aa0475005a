package dk.dorviren.misc.constants;

/**
 * Constants are declared in list order, from top to bottom.
 */
public enum DashboardItemStyle {
    /**
     * Style for items at the top of a list
     */
    TOP,

    /**
     * Style for items in the middle of a list
     */
    MIDDLE,

    /**
     * Style for items at the bottom of a list
     */
    BOTTOM;
}
