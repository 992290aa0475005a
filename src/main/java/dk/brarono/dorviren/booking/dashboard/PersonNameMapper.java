/*
 * A stateless single-instance function that turns each SimplePerson into PersonFormatter's
 * formatted name. The dashboard passes it to joinToString to build the instructor line of a
 * favourite search.
 */
package dk.brarono.dorviren.booking.dashboard;

import dk.dorviren.entities.SimplePerson;

import app.common.model.ext.PersonFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PersonNameMapper extends Lambda<CharSequence> implements Function1<SimplePerson, CharSequence> {
    public static final PersonNameMapper INSTANCE = new PersonNameMapper();

    PersonNameMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(SimplePerson simplePerson) {
        return PersonFormatter.formatName(simplePerson);
    }
}
