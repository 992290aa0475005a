/*
 * Message categories, each carrying a lowercase string returned by getExt.
 */
package dk.dorviren.misc.constants;

import org.jetbrains.annotations.NotNull;

public enum MessageType {

    PUBLIC("public"),

    PERSONAL("personal");

    @NotNull
    private String ext;

    @NotNull
    public final String getExt() {
        return this.ext;
    }

    /**
     * Constants are singletons, so setExt changes the string everywhere.
     */
    public final void setExt(@NotNull final String ext) {
        this.ext = ext;
    }

    MessageType(String ext) {
        this.ext = ext;
    }
}
