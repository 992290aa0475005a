package dk.dorviren.data.remote.resource

import dk.dorviren.entities.ServerError

/**
 * A request's result as the screens observe it: its status, the data (if any), and on error a
 * message and the error body the server sent.
 */
data class Resource<T>(
    val status: ResourceStatus,
    val data: T?,
    val message: String?,
    val error: ServerError?
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null, null)

        @JvmStatic
        fun <T> error(message: String? = null, data: T? = null, error: ServerError? = null): Resource<T> =
            Resource(ResourceStatus.ERROR, data, message, error)

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(ResourceStatus.LOADING, null, null, null)
    }
}
