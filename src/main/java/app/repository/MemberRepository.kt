/*
 * Wraps MemberService calls for the member screens. Most methods mark the caller's MutableLiveData
 * as loading, then enqueue a call whose ResourceCallback writes the outcome into that same
 * LiveData. Methods taking forceRefresh first ask BaseRepository's useCache and return early when
 * it reports true. searchClasses turns a Search into query parameters and id lists, while
 * searchInstructors suspends and returns a Resource directly instead of using LiveData. A single
 * shared instance is handed out by getInstance.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dk.dorviren.data.remote.MemberService
import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceCallback
import dk.dorviren.entities.ActivityClass
import dk.dorviren.entities.Booking
import dk.dorviren.entities.ForgotPasswordParameter
import dk.dorviren.entities.ForgotPasswordResponse
import dk.dorviren.entities.LoginParameter
import dk.dorviren.entities.MemberLoginResponse
import dk.dorviren.entities.MyTokensParameter
import dk.dorviren.entities.Search
import dk.dorviren.entities.ServerError
import dk.dorviren.entities.SsoToken
import dk.dorviren.entities.StaffDetails
import dk.dorviren.entities.VendingMachine
import dk.dorviren.entities.config.Configuration
import dk.dorviren.entities.history.TrainingHistory
import dk.dorviren.entities.subscription.post.FavoriteSearch
import dk.dorviren.misc.constants.TimeStampType
import app.session.ConfigHelper
import app.session.PreferenceHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class MemberRepository : BaseRepository() {

    fun postFavoriteSearch(
        liveData: MutableLiveData<Resource<Any>>,
        search: FavoriteSearch
    ) {
        // Loading is set before the call is enqueued so observers can show progress; the callback
        // later replaces it in the same LiveData. Setting value is a LiveData main-thread
        // operation, so these methods are called from the main thread.
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().addFavoriteSearch(search).enqueue(
            ResourceCallback(
                liveData
            )
        )
    }

    fun cancelBooking(liveData: MutableLiveData<Resource<Any>>, bookingId: String) {
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().cancelBooking(bookingId)
            .enqueue(ResourceCallback(liveData))
    }

    fun bookClass(liveData: MutableLiveData<Resource<Booking>>, classId: String) {
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().bookClass(classId)
            .enqueue(ResourceCallback(liveData))
    }

    /**
     * Unlike cancelBooking, which takes a booking id, this deletes by class id through
     * deleteBooking.
     */
    fun unbookClass(liveData: MutableLiveData<Resource<Any>>, classId: String) {
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().deleteBooking(classId)
            .enqueue(ResourceCallback(liveData))
    }

    fun removeFavorite(liveData: MutableLiveData<Resource<Any>>, id: Int) {
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().deleteFavoriteSearch(id)
            .enqueue(ResourceCallback(liveData))
    }

    fun getSsoToken(liveData: MutableLiveData<Resource<SsoToken>>) {
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().generateSsoToken(MyTokensParameter())
            .enqueue(ResourceCallback(liveData))
    }

    fun getBookings(liveData: MutableLiveData<Resource<List<Booking>>>, forceRefresh: Boolean) {
        // When useCache returns true the method ends without touching liveData, so no loading
        // state is published and no request is made.
        if (useCache(liveData, forceRefresh)) {
            return
        }

        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().bookings.enqueue(ResourceCallback(liveData))
    }


    /**
     * Each selection list in the Search is reduced to its ids, with days converted by toInt, and
     * each list is passed to the service separately. country_code is always put into params.
     */
    fun searchClasses(liveData: MutableLiveData<Resource<List<ActivityClass>>>, search: Search) {
        val params: MutableMap<String, String> = HashMap()
        val centerIds: MutableList<Int> = ArrayList()
        for (center in search.centers) {
            centerIds.add(center.id)
        }

        val groupIds: MutableList<Int> = ArrayList()
        for (group in search.selectedGroups) {
            groupIds.add(group.id)
        }

        val activities: MutableList<Int> = ArrayList()
        for (activity in search.activities) {
            activities.add(activity.id)
        }

        val days: MutableList<Int> = ArrayList()
        for (day in search.days) {
            days.add(day.toInt())
        }

        val instructorIds: MutableList<String> = ArrayList()
        for (instructor in search.instructors) {
            instructorIds.add(instructor.id)
        }

        val colorIds: MutableList<Int> = ArrayList()
        for (color in search.colors) {
            colorIds.add(color.id)
        }

        params["country_code"] = PreferenceHelper.getInstance().userCountryCodePref
        val ts = search.timeStamp
        if (ts != null) {
            // the time range is only sent when it differs from the configured all-day range
            val cts = ConfigHelper.INSTANCE.getTimeStamp(TimeStampType.ALL_DAY)
            // If no all-day range is configured, cts?.from and cts?.to are null, so any ts with a
            // non-null bound sends its range. Once the range is sent, the !! throws if either ts
            // bound is null.
            if (cts?.from != ts.from || cts?.to != ts.to) {
                params["time_from"] = ts.from!!
                params["time_to"] = ts.to!!
            }
        }
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get()
            .searchClasses(params, centerIds, groupIds, activities, days, instructorIds, colorIds)
            .enqueue(ResourceCallback(liveData))
    }


    fun getConfiguration(liveData: MutableLiveData<Resource<Configuration>>, forceRefresh: Boolean) {
        if (useCache(liveData, forceRefresh)) {
            return
        }

        // Lookup order is useCache, then the configuration stored in PreferenceHelper unless
        // forceRefresh is set, then the network. A stored configuration is published as success
        // with no loading state.
        if (!forceRefresh) {
            val configuration = PreferenceHelper.getInstance().configuration
            if (configuration != null) {
                liveData.value = Resource.success(configuration)
                return
            }
        }
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().appConfiguration.enqueue(ResourceCallback(liveData))
    }

    fun getSavedSearches(
        liveData: MutableLiveData<Resource<List<Search>>>,
        forceRefresh: Boolean
    ) {
        if (useCache(liveData, forceRefresh)) {
            return
        }

        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().favoriteSearches.enqueue(ResourceCallback(liveData))
    }

    fun getTrainingHistory(
        liveData: MutableLiveData<Resource<TrainingHistory>>,
        forceRefresh: Boolean
    ) {
        if (useCache(liveData, forceRefresh)) {
            return
        }

        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get()
            .trainingHistory.enqueue(ResourceCallback(liveData))
    }


    fun getVendingMachines(liveData: MutableLiveData<Resource<List<VendingMachine>>>, forceRefresh: Boolean) {
        if (useCache(liveData, forceRefresh)) {
            return
        }

        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().vendingMachines.enqueue(ResourceCallback(liveData))
    }

    fun login(liveData: MutableLiveData<Resource<MemberLoginResponse>>, body: LoginParameter) {
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().login(body).enqueue(ResourceCallback(liveData))
    }

    fun requestPasswordReset(
        liveData: MutableLiveData<Resource<ForgotPasswordResponse>>,
        body: ForgotPasswordParameter
    ) {
        liveData.value = Resource.loading()
        MemberService.MemberServiceHolder.INSTANCE.get().recoverPassword(body).enqueue(ResourceCallback(liveData))
    }


    suspend fun searchInstructors(
        name: String,
        centerIds: List<Int>
    ): Resource<List<StaffDetails>?> {
        // The lambda hands the continuation to getInstructors. Its return value is used as the
        // Response directly, unless it is the suspension marker, in which case the coroutine
        // resumes when getInstructors resumes the continuation.
        val response = suspendCoroutineUninterceptedOrReturn<Response<List<StaffDetails>>> { MemberService.MemberServiceHolder.INSTANCE.get().getInstructors(name, centerIds, it) }
        if (response.isSuccessful) {
            // A successful response may still have a null body, which is why the result type is a
            // nullable list.
            return Resource.success(response.body())
        } else {
            // A missing error body, or one Gson cannot parse as ServerError, yields Resource.error
            // with a null error rather than throwing.
            val errorStr: String? = response.errorBody()?.string()
            val error =
                if (errorStr != null) try {
                    Gson().fromJson(errorStr, ServerError::class.java)
                } catch (e: JsonParseException) {
                    null
                } else null
            return Resource.error(error = error)
        }
    }

    fun dispenseFromMachine(liveData: MutableLiveData<Resource<Any>>, machineId: String) {
        liveData.value = Resource.loading()
        // The result of getVendingMachineSessions for machineId is published as Any, so observers
        // use only the resource state, not a typed payload.
        MemberService.MemberServiceHolder.INSTANCE.get().getVendingMachineSessions(machineId).enqueue(ResourceCallback(liveData))
    }





    companion object {
        /**
         * Double-checked locking: the volatile field makes an instance written inside synchronized
         * visible to other threads. The second null check stops two threads that both passed the
         * first check from each creating an instance.
         */
        @Volatile
        private var INSTANCE: MemberRepository? = null

        fun getInstance(): MemberRepository? {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = MemberRepository()
                    }
                }
            }
            return INSTANCE
        }
    }
}
