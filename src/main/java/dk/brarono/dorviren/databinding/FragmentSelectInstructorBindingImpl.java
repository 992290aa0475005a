/*
 * Fills the select-instructor screen from a SelectInstructorViewModel and uses a bit mask of dirty
 * flags to rebind only the views affected by a change. Bit 1 tracks the selected-count
 * ObservableInt, bit 2 the instructor list, bit 4 a new view model and bit 8 a full invalidation.
 * onFieldChange sets bits 1 and 2 when a registered observable reports a change, and setViewModel
 * sets bit 4. requestRebind schedules executeBindings, which reads and clears the mask under a
 * lock. updateRegistration re-subscribes to whatever observables the current view model returns,
 * so swapping view models moves the listeners with it.
 */
package dk.brarono.dorviren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviren.genericapp.R;
import com.google.android.material.appbar.AppBarLayout;

import app.session.ViewExtensionsKt;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;
import dk.brarono.dorviren.availablebookings.InstructorItem;
import dk.brarono.dorviren.availablebookings.SelectInstructorViewModel;

public class FragmentSelectInstructorBindingImpl extends FragmentSelectInstructorBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * Maps layout ids to slots in the array filled by mapBindings: slots 4 to 9 are looked up by
	 * these ids, and slots 0 to 3 hold the root and the three views with bound expressions.
	 */
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.layout_appbar, 4);
		viewsWithIds.put(R.id.toolbar, 5);
		viewsWithIds.put(R.id.searchView, 6);
		viewsWithIds.put(R.id.layout_select_all, 7);
		viewsWithIds.put(R.id.text_empty, 8);
		viewsWithIds.put(R.id.progress, 9);
	}

	/**
	 * Starts as -1 (all bits set), so hasPendingBindings reports work even before the
	 * constructor's invalidateAll replaces it with 8.
	 */
	private long dirtyFlags = -1;

	private final ConstraintLayout rootLayout;

	public FragmentSelectInstructorBindingImpl(DataBindingComponent component, View view) {
		// Asks for 10 slots, one more than the highest index (9) used in viewsWithIds.
		this(component, view, mapBindings(component, view, 10, includedLayouts, viewsWithIds));
	}

	private FragmentSelectInstructorBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// The local field count of 2 gives slot 0 to the selected count and slot 1 to the item
		// list, matching the cases in onFieldChange.
		super(component, root, 2, (AppBarLayout) bindings[4], (FrameLayout) bindings[7], (ProgressBar) bindings[9], (RecyclerView) bindings[3], (SearchView) bindings[6], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[1], (Toolbar) bindings[5]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.selectAllView.setTag(null);
		this.selectedCountText.setTag(null);
		setRootTag(root);
		// Forces a first full binding pass once all views are mapped.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
		// count, 1 for the list.
		switch (localFieldId) {
			case 0:
				return onSelectedCountChanged((ObservableInt) object, fieldId);
			case 1:
				return onSelectedListChanged((AsyncDiffObservableList<InstructorItem>) object, fieldId);
		}
		return false;
	}

	private boolean onSelectedCountChanged(ObservableInt selectedCount, int fieldId) {
		// fieldId 0 means the whole observable changed; any other property id is ignored, and
		// returning false signals that no rebind is needed.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onSelectedListChanged(AsyncDiffObservableList<InstructorItem> selectedList, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 2 is the view model; any other id returns false.
		if (2 == variableId) {
			setViewModel((SelectInstructorViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(SelectInstructorViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		// Tells property listeners on this binding that the viewModel variable changed, then
		// schedules executeBindings.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: bit 8 lies in both the 0xd and 0xe masks in
			// executeBindings, so the next pass rebinds every view.
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing the mask under the lock means a change that arrives mid-pass
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		SelectInstructorViewModel viewModel = this.viewModel;

		boolean selected = false;
		ItemBinding<InstructorItem> viewModelItemBinding;
		AsyncDiffObservableList<InstructorItem> viewModelItems;
		String selectedCountString;
		// 0xd (bits 1, 4, 8) guards the count and its text; 0xe (bits 2, 4, 8) guards the list.
		// For example, if only the count changed, dirtyFlags is 1, so 1 & 0xe is 0 and the adapter
		// is left alone.
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {
				ObservableInt viewModelSelectedCount = viewModel != null ? viewModel.getSelectedCount() : null;
				updateRegistration(0, viewModelSelectedCount);
				// With no view model the count falls back to 0, which hides the select-all view
				// and formats the count string with 0.
				int selectedCount = viewModelSelectedCount != null ? viewModelSelectedCount.get() : 0;
				selected = selectedCount > 0;
				selectedCountString = selectedCountText.getResources().getString(R.string.centers_number_selected, Integer.valueOf(selectedCount));
			} else {
				selectedCountString = null;
			}
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					viewModelItemBinding = viewModel.getItemBinding();
					viewModelItems = viewModel.getInstructorItems();
				} else {
					viewModelItems = null;
					viewModelItemBinding = null;
				}
				// Subscribes slot 1 to the list now returned by the view model, so changes to that
				// list arrive in onFieldChange with id 1.
				updateRegistration(1, viewModelItems);
			} else {
				viewModelItemBinding = null;
				viewModelItems = null;
			}
		} else {
			selectedCountString = null;
			viewModelItemBinding = null;
			viewModelItems = null;
		}

		if ((dirtyFlags & 0xeL) != 0) {
			// binding observable data (viewModel.items, viewModel.itemBinding)
			BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			// visible: (viewModel.selectedCount) > 0
			ViewExtensionsKt.setVisibleState(this.selectAllView, selected);
			TextViewBindingAdapter.setText(this.selectedCountText, selectedCountString);
		}
	}
}
