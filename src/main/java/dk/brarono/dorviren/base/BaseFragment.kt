/*
 * Base for the app's fragments. It tracks each resume as an analytics screen, installs a
 * fragment-owned toolbar as the action bar, sets its home icon and title, and forwards back and
 * push navigation to an attached FragmentHost. The home icon also decides who handles home: after
 * showDrawerButton the main activity calls navigateUp, while with the back arrow the press reaches
 * onOptionsItemSelected here.
 */
package dk.brarono.dorviren.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.session.ContextProvider
import app.session.FragmentHelper
import app.session.ResourcesKt.drawables
import app.core.session.setListeners
import com.dorviren.firebase.Analytics
import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R
import dk.brarono.dorviren.activities.main.BaseNavigationActivity

abstract class BaseFragment : Fragment(), ContextProvider {

    /**
     * Set only when the attaching context implements FragmentHost. Otherwise goBack and
     * showFragment do nothing.
     */
    private var host: FragmentHost? = null
    /**
     * Only showDrawerButton sets this, and nothing here sets it back to false.
     */
    var isDrawerIndicator: Boolean = false
        private set

    private fun setToolbarIcon(iconRes: Int, hasOptionsMenu: Boolean = true, showHomeUp: Boolean = true) {
        // Turns on this fragment's options menu, which onOptionsItemSelected needs in order to
        // receive home presses.
        setHasOptionsMenu(hasOptionsMenu)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(showHomeUp)
            setHomeAsUpIndicator(iconRes)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    abstract fun getAnalyticsTracker(): AnalyticsScreen

    open fun isToolbarHidden() = false

    open fun clearViewCache() {}

    open fun onBackPressed() = false

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(requireActivity(), getAnalyticsTracker())
    }

    override fun onStop() {
        super.onStop()
        // Every stop restores the default status bar appearance for the activity.
        FragmentHelper.setStatusBarForDefaultAppearance(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment-owned toolbar replaces the action bar. The cast throws if the host is not an
        // AppCompatActivity.
        if (getToolbar() != null) {
            (activity as AppCompatActivity).setSupportActionBar(getToolbar())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentHost) {
            host = context
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // 0 means no animation resource was given, and null keeps the default behaviour.
        if (nextAnim == 0) return null

        val anim = AnimationUtils.loadAnimation(requireContext(), nextAnim)
        // Only enter animations get listeners. onTransitionEnd runs when the animation ends,
        // before the running flag is cleared.
        if (enter) {
            setListeners(anim,
                { setTransitionRunning(true) },
                {
                    onTransitionEnd()
                    setTransitionRunning(false)
                })
        }
        return anim
    }

    open fun onTransitionEnd() = Unit

    protected fun setTransitionRunning(running: Boolean) {}

    protected fun goBack() {
        host?.navigateBack()
    }

    protected fun showFragment(fragment: Fragment) {
        host?.pushFragment(fragment)
    }

    protected fun openDrawer() {
        (requireActivity() as? BaseNavigationActivity)?.restartApp()
    }

    abstract fun getToolbar(): androidx.appcompat.widget.Toolbar?

    protected fun setMenuIcon(item: MenuItem?, @DrawableRes id: Int) {
        item?.setIcon(drawables(this)[id])
    }

    protected fun setToolbarTitle(title: String?) {
        // A null title leaves the current title in place.
        title ?: return

        val toolbar = getToolbar()
        // With its own toolbar, the action bar's title display is turned off so only the toolbar
        // shows the text. Without one, the activity title is set.
        if (toolbar != null) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar.title = title
        } else {
            requireActivity().title = title
        }
    }

    protected fun showBackArrow() {
        setToolbarIcon(R.drawable.ic_arrow_back)
    }

    protected fun showDrawerButton() {
        isDrawerIndicator = true
        setToolbarIcon(R.drawable.ic_menu_white_24dp)
    }

    interface FragmentHost {
        fun navigateBack()
        fun pushFragment(fragment: Fragment)
    }
}
