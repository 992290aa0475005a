/*
 * Shows the vending machines from an activity-scoped view model and lets the user buy from one
 * with a swipe slider. Tapping a row stores the machine and raises the slider. Reaching the
 * slider's end starts the purchase for that machine. Two LiveData observers drive the UI: the list
 * observer toggles the list, the empty text and the spinners. The purchase observer hides the
 * slider, shows a confirmation dialog, or raises the slider again on error. The adapter, the
 * selected machine and the slider's visibility flag are the state shared by these steps.
 */
package dk.brarono.dorviren.vending

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ids.decoration.CenterItemDecoration
import app.session.MessageHelper
import app.centers.viewmodel.VendingMachinesViewModel

import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R

import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceStatus
import dk.dorviren.entities.VendingMachine
import dk.brarono.dorviren.ViewIds
import dk.brarono.dorviren.dialog.InfoDialog
import dk.brarono.dorviren.base.BaseFragment
import dk.brarono.dorviren.widgets.SliderView

class VendingMachinesFragment : BaseFragment(), SliderView.SliderListener, VendingMachineAdapter.VendingMachineSelectListener {

    /**
     * Scoped to the activity through requireActivity(), so the machine list and purchase result
     * are shared with that activity's other fragments and outlive this fragment's view.
     */
    private val viewModel: VendingMachinesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VendingMachinesViewModel::class.java)
    }

    /**
     * Read lazily from the arguments filled in by create; the cast throws if ARG_TITLE is absent.
     */
    private val title: String by lazy {
        requireArguments()[ARG_TITLE] as String
    }
    private var adapter: VendingMachineAdapter? = null
    /**
     * Set by onVendingMachineSelected and read in onReachedEnd; while it is null, reaching the
     * slider's end starts no purchase.
     */
    private var selectedMachine: VendingMachine? = null
    /**
     * True while the slider is translated up into view; showSlider checks it so the slider is not
     * raised by its height twice.
     */
    private var sliderVisible: Boolean = false

    override fun getAnalyticsTracker(): AnalyticsScreen = AnalyticsScreen.VENDING_MACHINES

    override fun getToolbar(): Toolbar? = view?.findViewById(ViewIds.toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showDrawerButton()

        setToolbarTitle(title)

        setupRecyclerView()
        // Pull-to-refresh calls the same loadMachines(true) as the first load.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.setOnRefreshListener { this.viewModel.loadMachines(true) }

        observeViewModel(view)

        // Runs after observeViewModel, so the observers are registered before the load reports its
        // states.
        viewModel.loadMachines(true)

        setupSlider()
    }

    override fun onAnimationFinished(view: SliderView?) {
    }

    override fun onReachedEnd(view: SliderView?) {
        // Passes the selected machine's id to the view model, whose purchaseResult then drives the
        // slider and the dialog.
        selectedMachine?.let { viewModel.purchase(it.id) }
    }

    override fun onVendingMachineSelected(vendingMachine: VendingMachine) {
        selectedMachine = vendingMachine
        showSlider()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vending_machines, container, false)
    }

    /**
     * Position -1 is passed to clear the highlighted row, and a full notifyDataSetChanged redraws
     * every row so no old highlight remains.
     */
    private fun resetAdapterSelection() {
        adapter?.setSelectedPosition(-1)
        adapter?.notifyDataSetChanged()
    }

    private fun applyMachines(resource: Resource<List<VendingMachine>>) {
        // Only acts when data is present; a SUCCESS with null data leaves the list and the
        // spinners as they were.
        resource.data?.let {
            // An empty list shows the empty text and hides the list; a non-empty list does the
            // reverse.
            requireView().findViewById<TextView>(ViewIds.emptyText)!!.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.vendingMachinesList)!!.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE

            hideLoading()
            adapter?.submitList(it)
        }
    }

    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.GONE
        // Both spinners are cleared, since a load may have been started by pull-to-refresh or by
        // the normal progress bar.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isRefreshing = false
    }

    private fun hideSlider() {
        val slider = requireView().findViewById<SliderView>(ViewIds.slider)!!
        // Moves the slider down by its measured height, undoing the upward move made in
        // showSlider.
        slider.animate()
                .translationYBy(slider.initialMeasuredHeight.toFloat())
        sliderVisible = false
    }

    private fun setupRecyclerView() {
        if (adapter == null) {
            adapter = VendingMachineAdapter(this)
        }
        val vendingMachinesList = requireView().findViewById<RecyclerView>(ViewIds.vendingMachinesList)!!
        vendingMachinesList.adapter = adapter
        vendingMachinesList.layoutManager = LinearLayoutManager(requireContext())
        (vendingMachinesList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        requireView().findViewById<RecyclerView>(ViewIds.vendingMachinesList)!!.addItemDecoration(CenterItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)))
    }

    private fun setupSlider() {
        val slider: SliderView = requireView().findViewById(ViewIds.slider)!!
        slider.listener = this

        // Once laid out, hide the slider and move it down by its own height.
        slider.post {
            requireView().findViewById<SliderView>(ViewIds.slider)!!.apply {
                visibility = View.GONE
                animate().apply {
                    translationYBy(requireView().findViewById<SliderView>(ViewIds.slider)!!.initialMeasuredHeight.toFloat())
                }
            }
            sliderVisible = false
        }
    }

    private fun showCheckThumb() {
        view?.findViewById<SliderView>(ViewIds.slider)?.apply {
            if (thumbDrawable == null || thumbDrawable is AnimationDrawable) {
                (thumbDrawable as AnimationDrawable?)?.stop()
            }
            context?.let {
                thumbDrawable = ContextCompat.getDrawable(it, R.drawable.button_swipe_to_purchase_check_no_white2)
            }
        }
    }

    private fun observeViewModel(view: View) {
        viewModel.machines.observe(viewLifecycleOwner, Observer<Resource<List<VendingMachine>>> { listResource: Resource<List<VendingMachine>> ->
            when (listResource.status) {
                ResourceStatus.SUCCESS -> applyMachines(listResource)
                ResourceStatus.ERROR -> {
                    // On error the message is shown and both spinners stop, while the list already
                    // shown stays in place.
                    MessageHelper.showMessage(requireContext(), view, listResource.message)
                    hideLoading()
                }
                ResourceStatus.LOADING ->
                    // to prevent showing both the swipe refresh spinner and "normal" spinner
                    if (!requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isRefreshing) {
                        requireView().findViewById<ProgressBar>(ViewIds.progressBar)!!.visibility = View.VISIBLE
                    }
                else -> {
                }
            }
        })
        // Purchase states move the slider: LOADING hides it, SUCCESS opens a confirmation dialog,
        // and ERROR raises the slider again so the user can retry.
        viewModel.purchaseResult.observe(viewLifecycleOwner, Observer<Resource<Any>> { purchaseResource: Resource<Any> ->
            when (purchaseResource.status) {
                ResourceStatus.LOADING -> {
                    hideSlider()
                }
                ResourceStatus.SUCCESS -> {
                    InfoDialog.showInfoDialog(requireActivity(),
                            R.string.labelText_vending_confirmationTitle,
                            R.string.labelText_vending_confirmationInstructions,
                            R.string.button_title_done,
                            R.drawable.icon_confirmation_vending_machine,
                            {
                                // The dialog callback swaps the thumb to the check image and
                                // clears the list selection.
                                showCheckThumb()
                                resetAdapterSelection()
                            })
                }

                ResourceStatus.ERROR -> {
                    showSlider()
                    MessageHelper.showMessage(requireContext(), view, purchaseResource.message)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Prepares the slider for a fresh swipe: it stops a running thumb animation, loads the
     * arrow-to-spinner drawable and calls reset(true).
     */
    private fun animateThumbToSpinner() {
        view?.findViewById<SliderView>(ViewIds.slider)?.apply {
            if (thumbDrawable == null || thumbDrawable is AnimationDrawable) {
                (thumbDrawable as AnimationDrawable?)?.stop()
            }

            thumbDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.anim_arrow_to_spinner_intro)
            reset(true)
        }
    }

    private fun showSlider() {
        // The thumb is prepared even when the slider is already up, so picking another machine
        // still gives a fresh swipe.
        animateThumbToSpinner()

        // only show when hidden
        if (sliderVisible) return

        val slider = requireView().findViewById<SliderView>(ViewIds.slider)!!
        slider.visibility = View.VISIBLE
        sliderVisible = true
        // Translating by minus initialMeasuredHeight undoes the downward offset from setupSlider
        // or hideSlider. Setting the listener to null means no earlier animation listener fires.
        slider.animate()
                .translationYBy(-slider.initialMeasuredHeight.toFloat())
                .setListener(null)
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"

        fun create(title: String): VendingMachinesFragment {
            // Created through the no-argument constructor, then given the title in its arguments;
            // the lazy title property reads it back from there.
            val fragment = VendingMachinesFragment::class.java.newInstance()
            fragment.arguments = bundleOf(
                    ARG_TITLE to title
            )
            return fragment
        }
    }
}
