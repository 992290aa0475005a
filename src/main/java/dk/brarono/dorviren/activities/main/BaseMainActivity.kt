/*
 * Base for the main screen's navigation. It turns the configuration's features into drawer items
 * and root fragments and picks the selected item. It also routes back and home presses between the
 * drawer, the item list and the navigation controller. Subclasses supply the drawer operations and
 * a fragment per item, and the fragments collected in populateNavigation are what createFragments
 * returns.
 */
package dk.brarono.dorviren.activities.main

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.session.FormatUtils
import app.core.navigation.drawer.NavigationAdapter
import dk.dorviren.entities.NavigationItem
import dk.dorviren.entities.config.Configuration
import dk.dorviren.entities.config.Feature
import dk.dorviren.misc.constants.ResourceType
import dk.brarono.dorviren.base.BaseFragment

abstract class BaseMainActivity : BaseNavigationActivity() {

    protected var selectedItem: NavigationItem? = null
    protected var listener: NavigationAdapter? = null
    /**
     * populateNavigation puts only the first feature's item here, whatever its type. onBackPressed
     * reads and trims this list.
     */
    protected val navigationItems: MutableList<NavigationItem> = ArrayList()

    /**
     * Root fragments in feature order, without app switcher features or features for which
     * createFragment returns null.
     */
    protected val fragments: MutableList<Fragment> = ArrayList()
    abstract fun isDrawerOpen():Boolean
    abstract fun closeDrawer()
    abstract fun navigateUp()
    abstract fun createFragment(item: NavigationItem): Fragment?
    protected fun populateNavigation(configuration: Configuration, buttonBottom: View, buttonBottomText: TextView) {
        // This local list, not the field, collects every menu item except the app switcher, and it
        // is what the adapter receives.
        val navigationItems = arrayListOf<NavigationItem>()
        // Hidden unless an app switcher feature shows it, wherever it stands in the list
        buttonBottom.visibility = View.GONE

        configuration.features.forEach {
            val type = it.type
            if (type != null && type.isMenuItem) {
                // The drawable is looked up by name from the lower-cased type, as
                // item_navigation_icon_<type>_selector.
                val iconId = FormatUtils.getResourceId(this, ResourceType.DRAWABLE, "item_navigation_icon_${it.type.toString().toLowerCase()}_selector")
                val item = NavigationItem(type, iconId, it.name, null, null, null)
                item.iconUrl = it.urlIcon
                item.url = it.url
                item.feature = it

                // Only the list's first feature can match, and only when it is a menu item.
                // Otherwise selectedItem keeps its earlier value.
                if(it ==configuration.features.first()) {
                    selectedItem=item
                    this.navigationItems.add(item)
                }
                if (type == Feature.Type.APP_SWITCHER_MEMBER) {
                    bindAppSwitcherItem(it, buttonBottom, buttonBottomText)
                } else {

                    navigationItems.add(item)
                    val createdFragment = createFragment(item)
                    if (createdFragment != null) {
                        fragments.add(createdFragment)
                    }
                }

            }
        }
        setupNavController(savedState)
        // A restored navigation state may show another root than the first: its item is the selected one
        navigationItems.firstOrNull { createFragment(it) === fragments.getOrNull(navController.currentStackIndex) }?.let {
            selectedItem = it
            listener?.selectItem(it)
        }
        listener?.setItems(navigationItems)
    }

    private fun bindAppSwitcherItem(feature: Feature, button: View, appSwitcherNameTxt: TextView) {
        // The feature url holds a package name. The button shows only when that package has a
        // launch intent on this device.
        if (feature.url == null || packageManager.getLaunchIntentForPackage(feature.url!!) == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        appSwitcherNameTxt.text = feature.name
        button.setOnClickListener { startActivity(packageManager.getLaunchIntentForPackage(feature.url!!)) }
    }

    /**
     * An open drawer is closed and nothing else happens. Otherwise one item is selected again, or,
     * with more than one, the last is dropped, and then the default back handling runs.
     */
    override fun onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer()
            return
        }
        if (navigationItems.size == 1) {
            listener?.selectItem(navigationItems.last())
            selectedItem = navigationItems.last()
        }
        if (navigationItems.size > 1) {
            navigationItems.remove(navigationItems.last())
        }


        super.onBackPressed()
    }

    @SuppressLint("RestrictedApi")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item?.itemId) {
            android.R.id.home -> {
                val currentDestination = navController.currentFrag
                when {
                    // Home calls navigateUp when the current fragment is not a BaseFragment or
                    // shows the drawer button. For other BaseFragments this returns false, so the
                    // fragment's own handler runs and presses back.
                    currentDestination !is BaseFragment || currentDestination.isDrawerIndicator -> {
                        navigateUp()
                        true
                    }
                    else -> false
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun createFragments(): List<Fragment> {
        return fragments
    }

}
