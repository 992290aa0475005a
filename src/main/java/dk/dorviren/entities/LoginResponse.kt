/*
 * Login result holding the username, access token and an optional configuration.
 */
package dk.dorviren.entities

import dk.dorviren.entities.config.Configuration

data class LoginResponse(
    val username: String,
    val access_token: String,
    val configuration: Configuration?
) {

}
