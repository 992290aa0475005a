package dk.brarono.dorviren.availablebookings;

import dk.dorviren.entities.SimplePerson;

import app.common.model.ext.PersonFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Formats one instructor for the joined instructor summary by passing it to PersonFormatter.
 * Kotlin's parameter check throws if a null person reaches it.
 */
final class SimplePersonNameFormatter extends Lambda<CharSequence> implements Function1<SimplePerson, CharSequence> {
    public static final SimplePersonNameFormatter INSTANCE = new SimplePersonNameFormatter();

    SimplePersonNameFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(final SimplePerson simplePerson) {
        Intrinsics.checkNotNullParameter(simplePerson, "it");
        return PersonFormatter.formatName(simplePerson);
    }
}
