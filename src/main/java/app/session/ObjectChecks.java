/*
 * Null checks; isEmpty treats a null list the same as an empty one.
 */
package app.session;

import java.util.List;

public class ObjectChecks {
    public static <D> boolean isNull(D object) {
        return object == null;
    }

    public static <D> boolean isEmpty(List<D> list) {
        return list == null || list.isEmpty();
    }
}
