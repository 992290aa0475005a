package app.repository

import androidx.lifecycle.MutableLiveData
import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceStatus

/**
 * Shared by the repositories that load into live data held by a view model.
 */
abstract class BaseRepository {

    /**
     * True when the live data already holds a successful result and no refresh is asked for; the
     * caller then keeps that result and makes no request.
     */
    protected fun <T> useCache(liveData: MutableLiveData<Resource<T>>, forceRefresh: Boolean): Boolean {
        return !forceRefresh && liveData.value?.status == ResourceStatus.SUCCESS
    }
}
