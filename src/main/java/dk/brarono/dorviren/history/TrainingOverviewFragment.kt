/*
 * Shows the training history screen. It observes a shared training-history resource, offers
 * pull-to-refresh and builds a pager with linked tabs. onViewCreated sets the toolbar, registers
 * the observer, asks the view model to load, and then builds the pager. Each emitted resource
 * switches the progress bar, the refresh spinner, an error message or the empty-state view,
 * depending on its status.
 */
package dk.brarono.dorviren.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.centers.viewmodel.TrainingViewModel
import app.shared.util.ErrorHelper
import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R
import com.google.android.material.tabs.TabLayout
import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceStatus
import dk.dorviren.entities.history.TrainingHistory
import dk.brarono.dorviren.ViewIds
import dk.brarono.dorviren.base.BaseFragment

class TrainingOverviewFragment : BaseFragment() {

    private val analyticsScreen: AnalyticsScreen = AnalyticsScreen.TRAINING_OVERVIEW
    override fun getAnalyticsTracker(): AnalyticsScreen = analyticsScreen
    override fun getToolbar(): Toolbar? = view?.findViewById(ViewIds.toolbar)

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * history data.
     */
    private val viewModel: TrainingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrainingViewModel::class.java)
    }

    /**
     * Read on first access. It throws if the fragment has no arguments or if ARG_TITLE holds no
     * String, so create the fragment through newInstance.
     */
    private val titleArg: String by lazy { requireArguments()[ARG_TITLE] as String }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_training_overview, container, false)
    }

    /**
     * Reached only on SUCCESS. It stops any swipe spinner and hides the progress bar. The
     * empty-state layout shows when the data or its sessions is null or empty, so a history with 0
     * sessions shows it.
     */
    private fun updateTraining(trainingResource: Resource<TrainingHistory?>) {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
        requireView().findViewById<View>(ViewIds.progressBar)!!.visibility = View.GONE

        requireView().findViewById<View>(ViewIds.noDataLayout)!!.visibility =
            if (trainingResource.data?.sessions.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun observeTrainingHistory(view: View) {
        viewModel.trainingHistory.observe(viewLifecycleOwner, Observer { trainingResource: Resource<TrainingHistory?> ->
            when (trainingResource.status) {
                // Clears both indicators as success does, but leaves the empty-state view
                // unchanged and reports the message through ErrorHelper.
                ResourceStatus.ERROR -> {
                    val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    requireView().findViewById<View>(ViewIds.progressBar)!!.visibility = View.GONE
                    ErrorHelper.showError(requireContext(), view, trainingResource.message)
                }
                // During a pull-to-refresh the swipe spinner already shows progress, so the
                // centred bar appears only for loads that the gesture did not start.
                ResourceStatus.LOADING -> {
                    val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!
                    if (!swipeRefreshLayout.isRefreshing) {
                        requireView().findViewById<View>(ViewIds.progressBar)!!.visibility = View.VISIBLE
                    }
                }
                ResourceStatus.SUCCESS -> {
                    updateTraining(trainingResource)
                }
                else -> {}
            }
        })
    }

    private fun setupViewPager() {

        // The adapter uses the child fragment manager, so its page fragments live inside this
        // fragment; the tab layout then mirrors the pager's pages.
        requireView().findViewById<ViewPager>(ViewIds.viewPager)!!.adapter =
            HistoryPagerAdapter(
                getChildFragmentManager(),
                requireContext()
            )

        requireView().findViewById<TabLayout>(ViewIds.tabLayout)!!.setupWithViewPager(
            requireView().findViewById<ViewPager>(ViewIds.viewPager)!!
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        showDrawerButton()
        setToolbarTitle(titleArg)

        observeTrainingHistory(view)

        // A swipe requests a forced fetch with true, and the first load below uses
        // loadTrainingHistory. Results of both arrive through the observer registered above.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.setOnRefreshListener {
            viewModel.fetchTrainingHistory(true)
        }
        viewModel.loadTrainingHistory()

        setupViewPager()

    }

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"

        fun newInstance(title: String) =
            TrainingOverviewFragment::class.java.newInstance().apply {
                arguments = bundleOf(ARG_TITLE to title)
            }
    }
}
