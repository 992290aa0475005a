/*
 * Upper-cases text by the rules of the device's default locale.
 */
package app.session;

import java.util.Locale;

public final class StringExtensionsKt {

    public static final String toUpperCaseLocale(String text) {
        Locale locale = Locale.getDefault();
        String upperCase = text.toUpperCase(locale);
        return upperCase;
    }
}
