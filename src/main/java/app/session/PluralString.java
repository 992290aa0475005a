package app.session;

import android.content.res.Resources;

/**
 * One plurals resource bound to the Resources it was looked up in.
 */
public final class PluralString {
    private final Resources resources;
    private final int resId;

    public PluralString(Resources resources, Integer resId) {
        this.resources = resources;
        this.resId = resId;
    }

    /**
     * Returns the text chosen for quantity, unformatted: callers fill in its arguments.
     */
    public final String format(int quantity) {
        return resources.getQuantityString(resId, quantity);
    }
}
