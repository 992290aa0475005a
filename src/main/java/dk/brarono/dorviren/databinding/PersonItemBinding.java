package dk.brarono.dorviren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.brarono.dorviren.availablebookings.InstructorItem;

public abstract class PersonItemBinding extends ViewDataBinding {

	/**
	 * Bound through a layout tag.
	 */
	public final CircleImageView avatar;

	public final ImageView iconView;

	public final TextView nameText;

	/**
	 * The item currently shown. Click handling reads it when the click happens.
	 */
	protected InstructorItem viewModel;

	protected PersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, ImageView iconView, TextView nameText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatar = avatar;
		this.iconView = iconView;
		this.nameText = nameText;
	}
}
