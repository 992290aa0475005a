package app.data.config

/**
 * Settings of the running app that are known only after login, such as the member's country.
 */
object AppConfig {
    var countryCode: String? = null
}
