/*
 * Butter Knife binding for BaseActivity's toolbar. The toolbar is looked up as optional, so a
 * layout without one leaves the field null. unbind clears the field and throws if called twice.
 */
package dk.brarono.dorviren.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class BaseActivity_ViewBinding implements Unbinder {
	private BaseActivity target;

	public BaseActivity_ViewBinding(BaseActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		BaseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
	}
}
