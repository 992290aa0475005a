/*
 * Supplies the Context that ResourcesKt's resource lookups are built on.
 */
package app.session;

import android.content.Context;

public interface ContextProvider {
    Context requireContext();
}
