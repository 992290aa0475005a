/*
 * Declares the binding contract for the select-instructor screen layout. It holds the list, the
 * select-all text and the selected-count text, along with the current SelectInstructorViewModel,
 * and inflates the layout through the data binding library. A concrete subclass implements
 * setViewModel. Callers get an instance from inflate and then set a view model so the bound views
 * refresh.
 */
package dk.brarono.dorviren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviren.genericapp.R;
import com.google.android.material.appbar.AppBarLayout;

import dk.brarono.dorviren.availablebookings.SelectInstructorViewModel;

public abstract class FragmentSelectInstructorBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	public final TextView selectAllView;

	public final TextView selectedCountText;

	protected SelectInstructorViewModel viewModel;

	/**
	 * Receives every view mapped from the layout but stores only three of them as fields; the
	 * other views passed in are not kept here.
	 */
	protected FragmentSelectInstructorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout background, FrameLayout layoutSelectAll, ProgressBar progress, RecyclerView recyclerView, SearchView searchView, TextView selectAllView, TextView textEmpty, TextView selectedCountText, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.selectAllView = selectAllView;
		this.selectedCountText = selectedCountText;
	}

	public abstract void setViewModel(SelectInstructorViewModel viewModel);

	public SelectInstructorViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Uses the library's default binding component, so callers need not supply one.
	 */
	public static FragmentSelectInstructorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentSelectInstructorBinding inflate(
		LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component
	) {
		// inflateInternal inflates fragment_select_instructor and returns the binding registered
		// for it; the cast relies on that layout being bound to this class.
		return (FragmentSelectInstructorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_instructor, root, attachToRoot, component);
	}
}
