package dk.dorviren.data.remote.resource

/**
 * The state of a request whose result is published as a Resource.
 */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
