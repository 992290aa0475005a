/*
 * Butter Knife binding that fills ActivityDetailsActivity's content layout after the base binding
 * sets the toolbar. unbind clears that field before the base clears the toolbar, and it throws if
 * called twice.
 */
package dk.brarono.dorviren.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class ActivityDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
	private ActivityDetailsActivity target;

	public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target, View source) {
		super(target, source);

		this.target = target;

		target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ActivityDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentLayout = null;

		super.unbind();
	}
}
