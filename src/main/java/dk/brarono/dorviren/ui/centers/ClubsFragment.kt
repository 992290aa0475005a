/*
 * Shows a searchable list of centers under a tabbed pager and reports the device's last known
 * location to a view model shared at activity level. onViewCreated sets up the toolbar, observes
 * the centers resource, gets the location client, asks for location, builds the pager, disables
 * search and then starts loading. Each SUCCESS of the centers resource enables search and attaches
 * a query listener. That listener filters the loaded centers into centerList and mirrors the query
 * into the view model. Location permission goes through EasyPermissions, and a granted result
 * re-runs fetchLocation.
 */
package dk.brarono.dorviren.ui.centers

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.session.MessageHelper
import app.centers.viewmodel.CenterListViewModel
import com.dorviren.genericapp.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayout
import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceStatus
import dk.dorviren.entities.Center
import dk.brarono.dorviren.ViewIds
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ClubsFragment : Fragment() {

    companion object Factory {
        /**
         * The instance is created reflectively, so a no-arg constructor is required. The two
         * bundle keys must match the ones read by title and showCloseButton.
         */
        fun newInstance(title: String, showCloseButton: Boolean = false): ClubsFragment =
            ClubsFragment::class.java.newInstance().apply {
                arguments = bundleOf(
                    "ARG_TITLE" to title,
                    "ARG_SHOW_CLOSE_BUTTON" to showCloseButton)
            }
    }

    /**
     * The view model is scoped to the host activity, so its state outlives this fragment's view.
     */
    private val viewModel: CenterListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CenterListViewModel::class.java)
    }

    /**
     * This is read on first use. It throws if the arguments or the key are missing, because null
     * cannot be cast to String.
     */
    private val title: String by lazy { requireArguments()["ARG_TITLE"] as String }
    private val showCloseButton: Boolean by lazy { requireArguments()["ARG_SHOW_CLOSE_BUTTON"] as Boolean  }

    /**
     * This is assigned in onViewCreated before fetchLocation runs. Reading it earlier throws.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * The observer is bound to the view lifecycle, so it is removed when the view is destroyed. A
     * SUCCESS attaches the search listener again each time it arrives. The view parameter is used
     * only to place the error message.
     */
    private fun observeCenters(view: View) {
        viewModel.centers.observe(viewLifecycleOwner, Observer<Resource<List<Center>>> {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    requireView().findViewById<SearchView>(ViewIds.searchView).isEnabled = true
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                    setupSearchView()
                }
                ResourceStatus.LOADING -> requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
                ResourceStatus.ERROR -> {
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                    MessageHelper.showError(requireContext(), view, it.message)
                }
            }
        })
    }

    /**
     * A null or empty query, or data that has not loaded yet, yields an empty list rather than
     * every center. For example, clearing the search box empties centerList.
     */
    private fun filterCenters(s: String?) {
        val centers = viewModel.centers.value?.data
        val filteredCenters = if (centers != null && s != null && s.isNotEmpty()) {
            viewModel.filterCenters(s, centers.toMutableList())
        } else {
            ArrayList<Center>()
        }
        viewModel.centerList.value = filteredCenters
    }

    private fun setupSearchView() {
        requireView().findViewById<SearchView>(ViewIds.searchView).run {
            isEnabled = true
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // The list is filtered again on every keystroke, and returning true marks the
                // change as handled.
                override fun onQueryTextChange(query: String?): Boolean {
                    viewModel.query.value = query
                    filterCenters(query)
                    return true
                }

                // Returning false leaves submit to SearchView's default behaviour.
                override fun onQueryTextSubmit(newText: String?): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Search stays disabled until the first SUCCESS re-enables it.
     */
    private fun disableSearch() {
        requireView().findViewById<SearchView>(ViewIds.searchView).run {
            isEnabled = false
            queryHint = getString(R.string.search_bar_clubs_placeholder)
        }
    }

    private fun setupViewPager() {
        requireView().findViewById<ViewPager>(ViewIds.viewPager).run {
            // childFragmentManager nests the pager's pages inside this fragment.
            adapter = CentersPagerAdapter(childFragmentManager, requireContext())
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(this)
        }
    }

    /**
     * The lint check is suppressed because the permission is checked at runtime. Request code 1234
     * must match the one used in requestPermissions so that EasyPermissions calls this method
     * again once the permission is granted.
     */
    @SuppressLint("MissingPermission")
    @AfterPermissionGranted(1234)
    private fun fetchLocation() {
        if (EasyPermissions.hasPermissions(requireContext(), ACCESS_FINE_LOCATION)) {
            // The last location may be null when no fix is known, and then the view model is left
            // unchanged.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                location?.let { viewModel.location.value = it }
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.button_title_enable_location_services),
                1234,
                ACCESS_FINE_LOCATION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded so that EasyPermissions can trigger the AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).run {
            setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
            setTitle(this@ClubsFragment.title)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(if (showCloseButton) R.drawable.ic_close_white_24dp else R.drawable.ic_menu_white_24dp)
            }
        }

        // LiveData delivers only once the view lifecycle has started, so no state reaches this
        // observer before disableSearch below has run.
        observeCenters(view)

        // This must run before fetchLocation, which reads the client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        fetchLocation()
        setupViewPager()
        disableSearch()

        viewModel.loadCenters(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_clubs, container, false)
    }
}
