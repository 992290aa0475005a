package dk.dorviren.data.remote.resource

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dk.dorviren.entities.ServerError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers a Retrofit call's result into the live data that the repository set to loading:
 * success with the body, or an error with the ServerError parsed from the error body. postValue,
 * because the callbacks may run off the main thread (on Android Retrofit uses the main thread).
 */
class ResourceCallback<T>(private val liveData: MutableLiveData<Resource<T>>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            liveData.postValue(Resource.success(response.body()))
        } else {
            val error = parseError(response)
            liveData.postValue(Resource.error(error?.message ?: response.message(), null, error))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        liveData.postValue(Resource.error(t.message, null, null))
    }

    /**
     * The error body can be read only once. A body that is empty or not JSON gives null.
     */
    private fun parseError(response: Response<T>): ServerError? {
        val errorStr = response.errorBody()?.string()
        if (errorStr.isNullOrEmpty()) {
            return null
        }
        return try {
            Gson().fromJson(errorStr, ServerError::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
