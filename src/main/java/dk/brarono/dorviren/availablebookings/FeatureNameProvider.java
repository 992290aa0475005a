/*
 * Returns the name of the BOOKING feature from the shared configuration, or null when that feature
 * is not configured. A single instance serves as the lazy toolbar title.
 */
package dk.brarono.dorviren.availablebookings;

import dk.dorviren.entities.config.Feature;

import app.session.ConfigHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeatureNameProvider extends Lambda<String> implements Function0<String> {
    public static final FeatureNameProvider INSTANCE = new FeatureNameProvider();

    FeatureNameProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        final Feature feature = ConfigHelper.INSTANCE.getFeature(Feature.Type.BOOKING);
        String name = null;
        if (feature != null) {
            name = feature.getName();
        }
        return name;
    }
}
