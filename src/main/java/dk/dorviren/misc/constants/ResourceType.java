package dk.dorviren.misc.constants;

/**
 * Android resource types looked up by name. ext is the type name getIdentifier expects.
 */
public enum ResourceType {
    STRING("string"),
    DRAWABLE("drawable");

    public final String ext;

    ResourceType(final String ext) {
        this.ext = ext;
    }
}
