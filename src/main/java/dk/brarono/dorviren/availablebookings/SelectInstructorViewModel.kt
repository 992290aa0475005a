/*
 * Holds the instructor list and the picked instructors for the selection screen. searchInstructors
 * runs a repository search on the IO dispatcher, publishes a view state and rebuilds the items,
 * marking those already picked. setInstructors instead shows a given list with every item marked
 * as picked. All items share one listener, which flips an item's flag and keeps
 * selectedInstructors and selectedCount in step. The fragment reads selectedInstructors back when
 * its view is destroyed.
 */
package dk.brarono.dorviren.availablebookings

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import app.base.data.mapper.SimplePersonMapper
import app.repository.MemberRepository
import app.base.EmptyState
import app.base.ErrorState
import app.base.IdleState
import app.base.LoadingState
import app.base.ViewState
import com.dorviren.genericapp.BR
import com.dorviren.genericapp.R
import dk.dorviren.data.remote.resource.ResourceStatus
import dk.dorviren.entities.SimplePerson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList

class SelectInstructorViewModel : ViewModel() {

    private val _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState>
        get() = _state

    val instructorItems = AsyncDiffObservableList(InstructorDiffCallback())

    val itemBinding: ItemBinding<InstructorItem> =
        ItemBinding.of(BR.viewData, R.layout.item_bind_instructor)

    val selectedCount = ObservableInt()

    val selectedInstructors: MutableList<SimplePerson> = mutableListOf()

    suspend fun searchInstructors(query: String, centerIds: List<Int>) {
        val instructors: MutableList<InstructorItem> = mutableListOf()
        _state.value = IdleState
        // The !! throws a NullPointerException if no repository instance exists.
        val resource = withContext(Dispatchers.IO) {
            MemberRepository.getInstance()!!.searchInstructors(query, centerIds)
        }
        // A successful but empty result clears the shown list by updating it with the still-empty
        // items.
        if (resource.status == ResourceStatus.SUCCESS && resource.data.isNullOrEmpty()) {
            _state.value = LoadingState
            instructorItems.update(instructors)
            return
        }
        // Any status other than success publishes the error and leaves the shown list as it was.
        if(resource.status != ResourceStatus.SUCCESS){
            _state.value = ErrorState(resource.error)
            return
        }

        // EmptyState hides both the progress bar and the empty text in the fragment.
        _state.value = EmptyState

        resource.data?.forEach {
            SimplePersonMapper.map(it).let { simplePerson ->
                instructors.add(InstructorItem(simplePerson, selectionListener).apply {
                    // Matching relies on SimplePerson equality. An instructor picked earlier shows
                    // as selected when a later query finds them again.
                    selected.set(selectedInstructors.contains(simplePerson))
                })
            }
        }
        instructorItems.update(instructors)
    }

    fun setInstructors(list: List<SimplePerson>) {
        // An empty list resets the selection. A non-empty one adds those not selected yet: the
        // list may be the selection itself, handed back through the current search.
        if(list.isEmpty()) {
            selectedInstructors.clear()
        } else {
            selectedInstructors.addAll(list.filterNot { it in selectedInstructors })
        }

        val instructors = list.map { simplePerson ->
            InstructorItem(simplePerson, selectionListener).apply {
                selected.set(true)
            }
        }
        instructorItems.update(instructors)
        // The count follows the given list, not the merged selection.
        selectedCount.set(list.size)
    }

    private val selectionListener = object : InstructorItem.InstructorListener {
        override fun onInstructorClick(viewData: InstructorItem) {
            // The click flips the item's flag. For example, clicking an unpicked instructor A sets
            // it to true, adds A, and the count becomes 1. A second click removes A, and the count
            // returns to 0.
            val selected = !viewData.selected.get()
            val simplePerson = viewData.instructor

            viewData.selected.set(selected)

            // The contains checks keep the list free of duplicates and skip removing someone who
            // is absent.
            if (selected &&
                !selectedInstructors.contains(simplePerson)
            ) {
                selectedInstructors.add(simplePerson)
            } else if (!selected &&
                selectedInstructors.contains(simplePerson)
            ) {
                selectedInstructors.remove(simplePerson)
            }

            selectedCount.set(selectedInstructors.size)
        }
    }

    class InstructorDiffCallback : DiffUtil.ItemCallback<InstructorItem>() {
        override fun areItemsTheSame(
            oldItem: InstructorItem,
            newItem: InstructorItem
        ): Boolean {
            return oldItem.selected.get() == newItem.selected.get()

        }
        override fun areContentsTheSame(
            oldItem: InstructorItem,
            newItem: InstructorItem
        ): Boolean {
            return oldItem.instructor.id == newItem.instructor.id
        }
    }
}
