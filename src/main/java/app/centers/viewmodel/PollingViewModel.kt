/*
 * Drives a repeating tick: startPolling posts a runnable to a Handler, which sets pollResult to
 * true and reposts itself every intervalSeconds until stopPolling removes it. md5Hex is a separate
 * helper that turns a UTF-8 string into its MD5 digest as lowercase hex.
 */
package app.centers.viewmodel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

class PollingViewModel : ViewModel() {

    val pollResult = MutableLiveData<Any>()
    /**
     * interval time in seconds
     */
    private val intervalSeconds: Long = 10
    private var handler: Handler = Handler()
    /**
     * Each run reschedules itself, so one post from startPolling keeps ticking. The first tick
     * fires at once, then every 10 s (10 converted to 10000 ms).
     */
    private var pollTask: Runnable = object : Runnable {
        override fun run() {
            pollResult.value = true
            val interval: Long = TimeUnit.SECONDS.toMillis(intervalSeconds)
            handler.postDelayed(this, interval)
        }
    }

    fun startPolling() {
        handler.post(pollTask)
    }

    fun stopPolling() {
        // Removes every pending post of this runnable, which ends the self-rescheduling chain; a
        // later startPolling begins a new one.
        handler.removeCallbacks(pollTask)
    }

    fun md5Hex(message: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val hash =
                md.digest(message.toByteArray(Charsets.UTF_8))
            val hex = StringBuffer()
            for (idx in hash.indices) {
                val b = hash[idx]
                val bi: Int = b.toInt() and 0xff
                // setting bit 8 keeps leading zeros, so each byte yields two hex digits
                var hexVal = Integer.toHexString(0x100 or bi).substring(1, 3)
                hex.append(hexVal)
            }
            return hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
