/*
 * Wraps one instructor for display in a list, pairing the person with a click listener, a display
 * name and an observable selection flag that bound views can watch and toggle.
 */
package dk.brarono.dorviren.availablebookings;

import androidx.databinding.ObservableBoolean;

import dk.dorviren.entities.SimplePerson;

import app.common.model.ext.PersonFormatter;

public final class InstructorItem {

    private final SimplePerson instructor;
	private final dk.brarono.dorviren.availablebookings.InstructorItem.InstructorListener listener;
    private final String name;
	private final ObservableBoolean selected;

    public InstructorItem(SimplePerson instructor, dk.brarono.dorviren.availablebookings.InstructorItem.InstructorListener listener) {
        this.instructor = instructor;
        this.listener = listener;
        // The name is formatted once here and cached, so getName is not recomputed if the
        // instructor's details change later.
        this.name = PersonFormatter.formatName(instructor);
		// Starts as false; nothing in this class changes it, so callers flip it through
		// getSelected.
		selected = new ObservableBoolean();
    }

    public final SimplePerson getInstructor() {
        return instructor;
    }

    public final dk.brarono.dorviren.availablebookings.InstructorItem.InstructorListener getListener() {
        return listener;
    }

    public final String getName() {
        return name;
    }

	public final ObservableBoolean getSelected() {
		return selected;
	}

    /**
     * Passes the whole item, so a handler can reach both the instructor and its selected flag.
     */
    public interface InstructorListener {
        void onInstructorClick(dk.brarono.dorviren.availablebookings.InstructorItem item);
    }
}
