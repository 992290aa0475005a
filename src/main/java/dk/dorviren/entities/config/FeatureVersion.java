/*
 * Ties each feature to a minimum version number, which is fixed at construction and read through
 * getMinVersion.
 */
package dk.dorviren.entities.config;

public enum FeatureVersion {
    BOOKING_COMMENT(528),
    BOOKING_RECURRENT(529);

    private final int minVersion;

    FeatureVersion(final int minVersion) {
        this.minVersion = minVersion;
    }

    public final int getMinVersion() { return minVersion; }
}
