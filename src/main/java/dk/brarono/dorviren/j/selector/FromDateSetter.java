/*
 * Date-picker callback for the from field. invoke casts its argument to Calendar, stores it as the
 * from date of the SearchManager's current search, and returns Unit. One shared INSTANCE serves
 * every use.
 */
package dk.brarono.dorviren.j.selector;

import dk.dorviren.entities.SearchManager;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FromDateSetter extends Lambda implements Function1 {
    public static final FromDateSetter INSTANCE = new FromDateSetter();

    FromDateSetter() {
        super(1);
    }

    public final void applyFromDate(Calendar it) {
        SearchManager instance = SearchManager.getInstance();
        instance.getCurrentSearch().setFromDate(it);
    }

    @Override
    public Object invoke(Object obj) {
        applyFromDate((Calendar) obj);
        return Unit.INSTANCE;
    }
}
