/*
 * Shows a web page inside a fragment with a toolbar and refresh, back and forward buttons.
 * newInstance stores a title, URL, optional Feature and back-arrow flag in the arguments, which
 * onViewCreated reads. With a Feature, SsoViewModel either has a usable token, in which case an
 * SSO URL is built and loaded at once, or reports it missing; in that case StatusObserver waits on
 * urlResult and loads the URL it returns. Without a Feature, the stored URL is loaded. After each
 * page finishes, WebPageClient reveals the WebView, hides the progress bar and updates the
 * navigation buttons.
 */
package dk.brarono.dorviren.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.session.SsoStatus
import app.session.SsoViewModel
import app.session.UserSession
import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R
import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceStatus
import dk.dorviren.entities.config.Feature
import dk.brarono.dorviren.ViewIds
import java.util.Locale

class WebFragment() : BaseFragment() {
    private val analyticsScreen = AnalyticsScreen.CUSTOM
    override fun getAnalyticsTracker(): AnalyticsScreen = analyticsScreen
    /**
     * One instance per fragment object; its urlResult LiveData is observed only on the
     * token-request path.
     */
    private val ssoRepository = SsoViewModel()
    /**
     * Returns null when the fragment's view does not exist yet or has been destroyed.
     */
    override fun getToolbar(): Toolbar? {
        return view?.findViewById(ViewIds.toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            if (args.containsKey(ARG_TITLE)) {
                setToolbarTitle(args.getString(ARG_TITLE))
            }
            if (args.containsKey(ARG_FEATURE)) {
                // The cast assumes the value was stored with putSerializable as a Feature, as
                // newInstance does.
                val feature = args.getSerializable(ARG_FEATURE) as Feature
                val user = UserSession.getUser()
                val ssoToken = ssoRepository.findValidToken(feature)
                val ssoStatus = ssoRepository.checkReadiness(feature, user, ssoToken?.accessToken)
                // Only a missing access token triggers a request; every other status goes straight
                // to buildSsoUrl, where the token may be null.
                if (ssoStatus == SsoStatus.SSO_ACCESS_TOKEN_MISSING) {
                    val progressBar = requireView()!!.findViewById<ProgressBar>(ViewIds.progressBar)
                    progressBar.visibility = View.VISIBLE
                    // The observer is registered before requestSsoToken and is tied to
                    // viewLifecycleOwner, so updates stop once the view is destroyed.
                    ssoRepository.urlResult.observe(viewLifecycleOwner,StatusObserver( args, this))
                    ssoRepository.requestSsoToken(feature)
                } else {
                    // Locale.getDefault().toLanguageTag() produces a tag such as "en-US", which
                    // becomes part of the SSO URL.
                    val url = ssoRepository.buildSsoUrl(feature, user, Locale.getDefault().toLanguageTag(), ssoToken?.accessToken)
                    requireView()!!.findViewById<WebView>(ViewIds.webView).loadUrl(url)
                    // On the token-request path, the toolbar button is instead set in
                    // StatusObserver after a successful result.
                    updateBackArrow(args)
                }
            } else {
                // newInstance always stores ARG_URL, falling back to a default address, so this
                // path has a URL for instances created through it.
                requireView()!!.findViewById<WebView>(ViewIds.webView).loadUrl(args.getString(ARG_URL))
                updateBackArrow(args)
            }
        }

        (requireView()!!.findViewById<View>(ViewIds.button_refresh) as ImageView).setOnClickListener(object : View.OnClickListener {
            // Reloads whatever page the WebView is currently showing, not necessarily the starting
            // URL.
            override fun onClick(v: View) {
                requireView()!!.findViewById<WebView>(ViewIds.webView).reload()
            }
        })
        (requireView()!!.findViewById<View>(ViewIds.navigate_backward) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Back and forward act only when the WebView has history in that direction;
                // otherwise the tap does nothing.
                if ((requireView()!!.findViewById<View>(ViewIds.webView) as WebView).canGoBack()) {
                    (requireView()!!.findViewById<View>(ViewIds.webView) as WebView).goBack()
                }
            }
        })
        (requireView()!!.findViewById<View>(ViewIds.navigate_forward) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if ((requireView()!!.findViewById<View>(ViewIds.webView) as WebView).canGoForward()) {
                    (requireView()!!.findViewById<View>(ViewIds.webView) as WebView).goForward()
                }
            }
        })

        (requireView()!!.findViewById<View>(ViewIds.webView) as WebView).webViewClient = WebPageClient()
        // Enables JavaScript and lets scripts open windows without a user gesture.
        with(requireView()!!.findViewById<WebView>(ViewIds.webView).settings as WebSettings) {
            this?.javaScriptEnabled = true
            this?.javaScriptCanOpenWindowsAutomatically = true
        }

    }

    /**
     * Returns the stored argument URL, not the page currently shown or a built SSO URL.
     */
    fun getUrl() : String? {
      return  arguments?.getString(ARG_URL)
    }

    inner class WebPageClient : WebViewClient() {
        /**
         * The view checks guard against the callback arriving after the fragment's view is gone,
         * since requireView would throw then.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if(this@WebFragment.view?.findViewById<WebView>(ViewIds.webView) != null) {
                requireView()!!.findViewById<WebView>(ViewIds.webView).visibility = View.VISIBLE
            }
            if(this@WebFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar) != null) {
                requireView()!!.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
            }
            updateNavButtons()
        }
    }

    /**
     * T is cast to Resource<String>, so this observer only works with LiveData carrying that type.
     */
    class StatusObserver<T>(private val bundle : Bundle,private val fragment: WebFragment)  :
        Observer<T> {
        override fun onChanged(t: T) {
            if(t != null) {
                with(t as Resource<String>){
                    when(status){
                        // Shows the spinner while the token request is in flight.
                        ResourceStatus.LOADING ->  fragment.requireView()!!.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
                        ResourceStatus.ERROR ->{
                            fragment.requireView()!!.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                            // Hides the spinner and shows the resource's message, or "Error" when
                            // it has none.
                            Toast.makeText(fragment.activity, message ?: "Error",Toast.LENGTH_LONG).show()

                            }
                        ResourceStatus.SUCCESS -> {
                            fragment!!.requireView()!!.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                            // A successful result with null data only hides the spinner, and no
                            // page is loaded.
                            data?.also {
                                fragment.requireView()!!.findViewById<WebView>(ViewIds.webView).loadUrl(it)
                                fragment.updateBackArrow(bundle)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each button is hidden and disabled when there is no history in its direction; INVISIBLE
     * keeps the toolbar layout from shifting.
     */
    fun updateNavButtons() {
        if (view?.findViewById<WebView>(ViewIds.webView) != null) {
            if (view?.findViewById<ImageView>(ViewIds.navigate_backward) != null) {
                (requireView()!!.findViewById<View>(ViewIds.navigate_backward) as ImageView).visibility = if (((requireView()!!.findViewById<View>(ViewIds.webView) as WebView).canGoBack())) View.VISIBLE else View.INVISIBLE
                (requireView()!!.findViewById<View>(ViewIds.navigate_backward) as ImageView).isEnabled = (requireView()!!.findViewById<View>(ViewIds.webView) as WebView).canGoBack()
            }
            if (view?.findViewById<ImageView>(ViewIds.navigate_forward) != null) {
                (requireView()!!.findViewById<View>(ViewIds.navigate_forward) as ImageView).visibility = if (((requireView()!!.findViewById<View>(ViewIds.webView) as WebView).canGoForward())) View.VISIBLE else View.INVISIBLE
                (requireView()!!.findViewById<View>(ViewIds.navigate_forward) as ImageView).setEnabled((requireView()!!.findViewById<View>(ViewIds.webView) as WebView).canGoForward())
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_custom_web, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_URL = "ARG_URL"
        private const val ARG_FEATURE = "ARG_FEATURE"
        private const val ARG_SHOW_BACK_ARROW = "ARG_SHOW_BACK_ARROW"

        /**
         * Returns a new instance of this fragment.
         */
        fun newInstance(title: String, url: String?, showBackButton: Boolean = false,
                        feature : Feature? = null): WebFragment {
            val fragment = WebFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            if (url != null) {
                args.putString(ARG_URL, url)
            } else {
                // When url is null, a fixed default address is stored so that ARG_URL is always
                // present.
                args.putString(ARG_URL, "http://www.gym.example")
            }
            if(feature != null){
                args.putSerializable(ARG_FEATURE,feature)
            }
            // Always stored, so updateBackArrow's containsKey check is true for fragments built
            // here.
            args.putBoolean(ARG_SHOW_BACK_ARROW, showBackButton)
            fragment.setArguments(args)
            return fragment
        }
    }
    /**
     * A true flag shows the back arrow; a false or missing flag shows the drawer button.
     */
    private fun updateBackArrow(args : Bundle){
        if (args.containsKey(ARG_SHOW_BACK_ARROW)) {
            if (args.getBoolean(ARG_SHOW_BACK_ARROW)) {
                showBackArrow()
            } else {
                showDrawerButton()
            }
        } else {
            showDrawerButton()
        }
    }
}
