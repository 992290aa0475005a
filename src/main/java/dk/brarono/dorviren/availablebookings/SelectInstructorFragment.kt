/*
 * Lets the user search for instructors within the centers of the shared current search and keeps
 * the ones they pick in that search. When the view is created, earlier picks are loaded into the
 * view model. Typed queries are debounced and passed to the view model's search, and its state is
 * shown on the progress and empty views. The clear button wipes the query, the list and the stored
 * picks. When the view is destroyed, the view model's selection is written back to the current
 * search, which is the state this screen shares with others.
 */
package dk.brarono.dorviren.availablebookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.extensions.queryTextChanges
import app.base.extensions.showError
import app.base.ErrorState
import app.base.IdleState
import app.base.LoadingState
import com.dorviren.firebase.AnalyticsScreen
import dk.dorviren.entities.SearchManager
import dk.brarono.dorviren.databinding.FragmentSelectInstructorBinding
import dk.brarono.dorviren.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_select_instructor.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelectInstructorFragment : BaseFragment() {

    private val viewModel: SelectInstructorViewModel by viewModels()

    override fun getAnalyticsTracker() = AnalyticsScreen.FIND_INSTRUCTOR

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's binding expressions read the list, item binding and count from this view
        // model.
        val binding = FragmentSelectInstructorBinding.inflate(inflater, container, false).apply {
            viewModel = this@SelectInstructorFragment.viewModel
        }
        return binding.root
    }

    override fun getToolbar(): Toolbar = toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBackArrow()

        // Only a non-empty list is restored, because setInstructors with an empty list clears the
        // view model's selection.
        if (currentSearch().instructors.isNotEmpty()) {
            viewModel.setInstructors(currentSearch().instructors)
        }

        // A query must stay unchanged for 500 ms and have at least three characters to start a
        // search. The flow is collected in the view's lifecycle scope, so it stops with the view.
        searchView
            .queryTextChanges()
            .debounce(500L)
            .onEach {
                if (it.isNotEmpty() && it.length >= 3) {
                    viewModel.searchInstructors(it, getCenterIds())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Clearing the stored picks as well means that leaving right after clearing writes back an
        // empty selection.
        text_clear.setOnClickListener {
            searchView.setQuery("", false)
            viewModel.setInstructors(emptyList())

            currentSearch().instructors = emptyList()
        }

        // The progress bar shows while the search request runs (IdleState). The empty text shows
        // after a successful search with no results (LoadingState).
        viewModel.state.observe(viewLifecycleOwner) {
            it?.apply {
                progress.visibility = if (this@apply is IdleState) View.VISIBLE else View.GONE
                text_empty.visibility = if (this@apply is LoadingState) View.VISIBLE else View.GONE
                if(this@apply is ErrorState) {
                    showError(this@SelectInstructorFragment, serverError)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keep the selection in the current search when leaving the screen
        currentSearch().instructors = viewModel.selectedInstructors
    }

    /**
     * Only the center ids picked in the current search limit the instructor search.
     */
    private fun getCenterIds(): List<Int> = currentSearch().centers.map { it.id }

    private fun currentSearch() = SearchManager.getInstance().currentSearch

}
