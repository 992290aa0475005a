/*
 * Marks a TrainingSession as a sticky header for the sticky-headers list library. It carries only
 * a date, and the constructor passes null for the session's other constructor values.
 */
package dk.brarono.dorviren.ui.trainingoverview.tabs.activity.model;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

import dk.dorviren.entities.history.TrainingSession;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingSessionHeader extends TrainingSession implements StickyHeader {
    public TrainingSessionHeader(Calendar date) {
        super(date, null, null, null, 14, null);
        Intrinsics.checkNotNullParameter(date, "date");
    }
}
