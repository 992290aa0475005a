/*
 * Gson login body mapping the credentials to the "username" and "password" keys.
 */
package dk.dorviren.entities

import com.google.gson.annotations.SerializedName

data class LoginParameter(
    @SerializedName("username")
    val userName: String,
    @SerializedName("password")
    val passWord: String
)
