/*
 * Logs an error message tagged with the given object's simple class name; a null object throws.
 */
package dk.brarono.dorviren.ui;

import android.util.Log;

@Deprecated
public class ErrorLogger {

    public static void logError(Object object, String errorMessage) {
        Class clazz = object.getClass();
        Log.e(clazz.getSimpleName(), errorMessage);
    }
}
