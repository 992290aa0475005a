/*
 * Holds the id and name of a bought clip card as Gson fills them from the sell response; either
 * may be null.
 */
package dk.dorviren.entities.subscription;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Clip card the member bought, as the sell request returns it.
 */
public final class ClipCard {

    @SerializedName("id")
    @Nullable
    private final String id;

    @SerializedName("name")
    @Nullable
    private final String name;

    public ClipCard(@Nullable final String id, @Nullable final String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves both fields null.
     */
    public ClipCard() {
        this(null, null);
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }
}
