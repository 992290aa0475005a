/*
 * Binds one InstructorItem to a row. The instructor's id drives the avatar, the name fills the
 * text, and the item's selected ObservableBoolean sets the icon's selected state. In the dirty
 * mask, bit 1 tracks the selected flag, bit 2 a new item and bit 4 a full invalidation;
 * executeBindings reads and clears the mask and refreshes only the views those bits reach. Icon
 * clicks go through a PositionClickListener to onPositionClick, which hands the item to its
 * listener.
 */
package dk.brarono.dorviren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.dorviren.entities.SimplePerson;
import dk.brarono.dorviren.availablebookings.InstructorItem;
import dk.brarono.dorviren.click.PositionClickListener;

import app.session.ViewExtensionsKt;

public class PersonItemBindingImpl extends PersonItemBinding implements PositionClickListener.PositionCallback {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	private static final SparseIntArray viewsWithIds = null;

	private final View.OnClickListener clickCallback;
	private long dirtyFlags = -1;

	private final LinearLayout rootLayout;

	public PersonItemBindingImpl(DataBindingComponent component, View view) {
		// Four slots: root layout at 0, avatar at 1, name at 2 and icon at 3. No view is looked up
		// by id because viewsWithIds is null.
		this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
	}

	private PersonItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// A local field count of 1 reserves slot 0 for the selected observable.
		super(component, root, 1, (CircleImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.avatar.setTag(null);
		this.iconView.setTag(null);
		this.nameText.setTag(null);
		setRootTag(root);
		// listeners
		clickCallback = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		return onSelectedChanged((ObservableBoolean) object, fieldId);
	}

	private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Variable id 1 is the row's item; any other id returns false.
		if (1 == variableId) {
			setViewModel((InstructorItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void invalidateAll() {
		synchronized (this) {
			// 4 is the full-invalidation bit; it lies in both the 0x7 and 0x6 masks and passes the
			// click-listener check.
			dirtyFlags = 4;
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

	public void setViewModel(InstructorItem viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void onPositionClick(int entityPosition, View view) {
		InstructorItem viewModel = this.viewModel;
		if (viewModel != null) {
			InstructorItem.InstructorListener targetViewModel = viewModel.getListener();
			if (targetViewModel != null) {
				targetViewModel.onInstructorClick(viewModel);
			}
		}
	}


	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String id2 = null;
		ObservableBoolean selected = null;
		String name = null;

		InstructorItem viewModel = this.viewModel;

		boolean selectedValue = false;
		// 0x7 covers bits 1, 2 and 4. If only the selected flag changed, dirtyFlags is 1, so the
		// avatar and name reads under 0x6 are skipped but selected is still re-read.
		if ((dirtyFlags & 0x7L) != 0) {

			if ((dirtyFlags & 0x6L) != 0) {

				// read viewModel.getPerson()
				SimplePerson person = viewModel != null ? viewModel.getInstructor() : null;
				// read viewModel.getPerson().getId()
				id2 = person != null ? person.getId() : null;

				// read viewModel.getName()
				name = viewModel != null ? viewModel.getName() : null;
			}

			if (viewModel != null) {
				// read viewModel.getSelected()
				selected = viewModel.getSelected();
			}
			// Registers the current selected observable in slot 0 so its changes return through
			// onFieldChange; with no item, null is registered.
			updateRegistration(0, selected);

			if (selected != null) {
				// read viewModel.getSelected().get()
				selectedValue = selected.get();
			}
		}

		if ((dirtyFlags & 0x6L) != 0) {
			// binding observable data (viewModel.getPerson().getId())
			ViewExtensionsKt.loadUserImage(this.avatar, id2);
			// binding observable data (viewModel.getName())
			TextViewBindingAdapter.setText(this.nameText, name);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			ViewExtensionsKt.setSelectedState(this.iconView, selectedValue);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.iconView.setOnClickListener(clickCallback);
		}
	}
}
