/*
 * Butter Knife binding for ActivityClassDetailsActivity. The base binding fills the toolbar first.
 * The constructor then finds each required view in source, casts it, stores it in the activity's
 * fields, and routes the button layout's clicks to onButtonClicked. unbind nulls these fields and
 * removes the click listener, then lets the base clear the toolbar.
 */
package dk.brarono.dorviren.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityClassDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
	private ActivityClassDetailsActivity target;

	private View buttonView;

	public ActivityClassDetailsActivity_ViewBinding(ActivityClassDetailsActivity target, View source) {
		super(target, source);

		this.target = target;

		target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
		View view = Utils.findRequiredView(source, R.id.buttonLayout, "field 'buttonLayout' and method 'onButtonClicked'");
		target.buttonLayout = Utils.castView(view, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
		buttonView = view;
		// Butter Knife's debouncing listener drops a click that arrives in the same frame as an
		// earlier one.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onButtonClicked();
			}
		});
		target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
		target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
	}

	@Override
	public void unbind() {
		ActivityClassDetailsActivity target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentLayout = null;
		target.buttonLayout = null;
		target.button = null;
		target.collapsingToolbar = null;

		buttonView.setOnClickListener(null);
		buttonView = null;

		super.unbind();
	}
}
