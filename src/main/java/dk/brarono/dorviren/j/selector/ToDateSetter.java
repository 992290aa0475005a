package dk.brarono.dorviren.j.selector;

import dk.dorviren.entities.SearchManager;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared callback that writes a picked Calendar into the current search as its to date.
 */
final class ToDateSetter extends Lambda implements Function1 {
    public static final ToDateSetter INSTANCE = new ToDateSetter();

    ToDateSetter() {
        super(1);
    }

    public final void applyToDate(Calendar it) {
        SearchManager instance = SearchManager.getInstance();
        instance.getCurrentSearch().setToDate(it);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Calendar argument fails the cast with ClassCastException.
        applyToDate((Calendar) obj);
        return Unit.INSTANCE;
    }
}
