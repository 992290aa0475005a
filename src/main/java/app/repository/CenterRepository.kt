/*
 * Loads centers and countries into live data owned by the caller. A ResourceCallback is attached
 * to each enqueued call. One shared instance comes from getInstance.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import dk.dorviren.data.remote.UserService
import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceCallback
import dk.dorviren.entities.AvailableCountry
import dk.dorviren.entities.Center

/**
 * Centers and countries. Each method sets loading and enqueues the call, unless the live data
 * already holds a result (for centers by country: of that country) and no refresh is asked for.
 */
class CenterRepository : BaseRepository() {

    fun loadCenters(liveData: MutableLiveData<Resource<List<Center>>>, forceRefresh: Boolean) {
        if (useCache(liveData, forceRefresh)) {
            return
        }

        // While the status is loading, useCache returns false, so a second call before the reply
        // enqueues another request.
        liveData.value = Resource.loading()
        UserService.UserServiceHolder.INSTANCE.get().centers.enqueue(ResourceCallback(liveData))
    }

    fun loadCentersForCountry(
        liveData: MutableLiveData<Resource<List<Center>>>,
        forceRefresh: Boolean,
        countryCode: String?
    ) {
        // The cache counts only when the first cached center has the requested country. For
        // example, centers cached for "DK" with countryCode "SE" start a new request. An empty
        // cached list matches only a null code.
        if (useCache(liveData, forceRefresh) && liveData.value?.data?.firstOrNull()?.countryCode == countryCode) {
            return
        }

        liveData.value = Resource.loading()
        UserService.UserServiceHolder.INSTANCE.get().getCentersByCountry(countryCode)
            .enqueue(ResourceCallback(liveData))
    }

    fun loadCountries(liveData: MutableLiveData<Resource<List<AvailableCountry>>>, forceRefresh: Boolean) {
        if (useCache(liveData, forceRefresh)) {
            return
        }

        liveData.value = Resource.loading()
        UserService.UserServiceHolder.INSTANCE.get().countries.enqueue(ResourceCallback(liveData))
    }

    companion object {
        @Volatile
        private var INSTANCE: CenterRepository? = null

        fun getInstance(): CenterRepository {
            // The volatile field lets this path skip the lock once the instance is set. The second
            // check inside synchronized keeps two threads from both creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CenterRepository().also { INSTANCE = it }
            }
        }
    }
}
