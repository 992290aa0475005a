/*
 * Creates data-binding objects for this module's two layouts. A layout id is first mapped to a
 * small local number, and the root view's tag is checked against the expected "layout/<name>_0"
 * string before the matching binding class is built. Layouts this mapper does not know give null
 * or 0, and collectDependencies lists the other mappers to try for them. DataBindingNames holds
 * the reverse lookups, from tag to layout and from variable id to name.
 */
package dk.brarono.dorviren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviren.genericapp.R;

import java.util.ArrayList;
import java.util.List;

public class DorvirenDataBinderMapper extends DataBinderMapper {
	/**
	 * Keys are R.layout ids and values are the case numbers in getDataBinder. SparseIntArray.get
	 * returns 0 for a missing key, so 0 is never a case number and the check "> 0" skips unknown
	 * layouts.
	 */
	private static final SparseIntArray layoutIds = new SparseIntArray(2);

	static {
		layoutIds.put(R.layout.fragment_select_instructor, 1);
		layoutIds.put(R.layout.item_bind_instructor, 2);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Mappers of the library and shared modules, consulted for layouts this mapper answers
		// with null.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new app.common.DataBinderMapperImpl());
		result.add(new shared.ui.binding.DataBinderMapperImpl());
		result.add(new shared.ui.binding.widgets.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Example: a view inflated from item_bind_instructor carries the tag
			// "layout/item_bind_instructor_0", gets local number 2 and is bound by
			// PersonItemBindingImpl. The same layout with any other non-null tag throws
			// IllegalArgumentException.
			switch (localizedLayoutId) {
				case 1: {
					if ("layout/fragment_select_instructor_0".equals(tag)) {
						return new dk.brarono.dorviren.databinding.FragmentSelectInstructorBindingImpl(bindingComponent,
								view);
					}
					throw new IllegalArgumentException("The tag for fragment_select_instructor is invalid. Received: "
							+ tag);
				}
				case 2: {
					if ("layout/item_bind_instructor_0".equals(tag)) {
						return new dk.brarono.dorviren.databinding.PersonItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_bind_instructor is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup. Otherwise only the first view's
		// tag is checked, and it must not be null.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get returns null for an id that has no entry, so unknown ids give null.
		return DataBindingNames.names.get(localId);
	}

	/**
	 * Maps a root view tag back to its layout; 0 for tags of other layouts.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		Integer layoutId = DataBindingNames.layoutIds.get(tag);
		return layoutId == null ? 0 : layoutId;
	}

	private static class DataBindingNames {
		static final SparseArray<String> names = new SparseArray<String>(3);

		static {
			names.put(0, "_all");
			names.put(1, "viewData");
			names.put(2, "viewModel");
		}

		static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(2);

		static {
			layoutIds.put("layout/fragment_select_instructor_0", R.layout.fragment_select_instructor);
			layoutIds.put("layout/item_bind_instructor_0", R.layout.item_bind_instructor);
		}
	}
}
