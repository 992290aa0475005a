/*
 * Mutable holder for one username string, which Gson reads and writes under the "username" key; it
 * has no other state or behavior.
 */
package dk.dorviren.entities;

import com.google.gson.annotations.SerializedName;

public final class ForgotPasswordParameter {
    @SerializedName("username")
    private String username;

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public ForgotPasswordParameter(String username) {
        super();
        this.username = username;
    }
}
