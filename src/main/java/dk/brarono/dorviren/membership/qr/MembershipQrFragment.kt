/*
 * Shows a member's check-in QR code with the user's code and name, and builds a new image each
 * time the view model's pollResult emits. onResume starts polling and raises the window to full
 * brightness. onPause stops polling and restores the brightness saved the first time
 * setScreenBrightness ran. Each payload joins a fixed URN, the user id, the device time shifted by
 * the stored offset, and a digest of that text plus a constant, so the code changes over time.
 * Tapping the refresh image pushes true into pollResult, which takes the same path as a poll.
 */
package dk.brarono.dorviren.membership.qr

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.centers.viewmodel.PollingViewModel
import app.session.MessageHelper
import app.session.PreferenceHelper
import app.session.UserSession
import app.session.ResourcesKt
import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R
import com.google.zxing.WriterException
import dk.brarono.dorviren.ViewIds
import dk.brarono.dorviren.base.BaseFragment
import dk.brarono.dorviren.ui.BarcodeGenerator
import java.util.Calendar

class MembershipQrFragment : BaseFragment() {
    private val feature = AnalyticsScreen.MEMBER_QR
    override fun getAnalyticsTracker(): AnalyticsScreen = feature

    /**
     * Stays 0f until setScreenBrightness first runs, and that 0f is the sign that no brightness
     * has been saved yet.
     */
    private var originalBrightness: Float = 0.toFloat()
    private val viewModel: PollingViewModel by lazy {
        ViewModelProvider(this).get(PollingViewModel::class.java)
    }

    /**
     * Added to the device clock before the timestamp goes into the payload; it is read once and
     * kept for the fragment's lifetime.
     */
    private val timeOffset: Long by lazy {
        PreferenceHelper.getInstance().timeOffset
    }

    /**
     * Used as both width and height after truncation to Int, so the QR bitmap is always square.
     */
    private val qrCodeSize: Float by lazy {
        resources.getDimension(R.dimen.qr_code_size)
    }

    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
        setScreenBrightness(FULL_BRIGHTNESS)
    }

    override fun getToolbar(): Toolbar? = view?.findViewById(ViewIds.toolbar)

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
        setScreenBrightness(originalBrightness)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showDrawerButton()

        // With no arguments the toolbar title is left as it is; with arguments but no ARG_TITLE
        // the default membership header is used.
        if (arguments != null) {
            if (arguments!!.containsKey(ARG_TITLE))
                setToolbarTitle(arguments!!.getString(ARG_TITLE))
            else
                setToolbarTitle(getString(R.string.header_membership))
        }

        populateUserInfo()

        // The emitted value is ignored: every emission builds a fresh bitmap with the current
        // time. Observing with viewLifecycleOwner means requireView is valid inside the callback.
        viewModel.pollResult.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ImageView>(ViewIds.qrCode)!!.setImageBitmap(createQrBitmap())
        })
        requireView().findViewById<ImageView>(ViewIds.image_logo)!!.visibility = if (ResourcesKt.bools(this).get(R.bool.show_qr_logo))  View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_membership_qr, container, false)
    }

    private fun populateUserInfo() {
        val user = UserSession.getUser()

        requireView().findViewById<TextView>(ViewIds.userCodeText)!!
                .text = PreferenceHelper.getInstance().userName.toUpperCase()
        requireView().findViewById<TextView>(ViewIds.userNameText)!!.text = user?.fullName

        // Assigning the value directly fires the pollResult observer, so a new code appears at
        // once instead of waiting for the next poll.
        requireView().findViewById<ImageView>(ViewIds.refreshImage)!!.setOnClickListener {
            viewModel.pollResult.value = true
        }
    }

    private fun createQrBitmap(): Bitmap? {

        var image: Bitmap? = null
        val cal = Calendar.getInstance()

        val userId = UserSession.getUser()?.id
        // Example: id "42", clock 1000 ms and offset 500 give "42-1500".
        val userIdTimestamp = userId + "-" + (cal.timeInMillis + timeOffset)
        // The constant is hashed together with the id and timestamp but is left out of the
        // payload, so only the digest depends on it.
        val md5Hash = viewModel.md5Hex(userIdTimestamp + appendToMd5Hash)
        // Payload: <urn>:<userId>-<timestamp>-<hash>
        val codeWithHash = CheckinProviderUrn + ":$userIdTimestamp-$md5Hash"

        try {
            // On WriterException the image stays null, which clears the ImageView, and a message
            // is shown only while the view still exists.
            image = BarcodeGenerator.encodeQrCode(codeWithHash, qrCodeSize.toInt(), qrCodeSize.toInt())
        } catch (e: WriterException) {
            view?.let {
                MessageHelper.showMessage(requireContext(), it)
            }
        }
        return image
    }


    private fun setScreenBrightness(screenBrightness: Float) {
        val window = requireActivity().window

        val lp = window.attributes
        // Only the first call saves the brightness. onResume's call saves the real window value
        // before setting 1.0, and later calls, including the restore in onPause, never overwrite
        // it.
        if (originalBrightness == 0f) {
            originalBrightness = lp.screenBrightness
        }
        lp.screenBrightness = screenBrightness
        // The attributes are assigned back to the window so that the new brightness takes effect.
        requireActivity().window.attributes = lp
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val FULL_BRIGHTNESS = 1.0f
        private const val CheckinProviderUrn = "dorviren:checkin"
        private const val appendToMd5Hash = "YOUR_CHECKIN_HASH_SALT"

        /**
         * Stores the title under ARG_TITLE, which onViewCreated reads to set the toolbar.
         */
        fun newInstance(title: String): MembershipQrFragment {
            val frag = MembershipQrFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            frag.arguments = args
            return frag
        }
    }
}
