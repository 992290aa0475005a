package dk.dorviren.misc.coordinatorlayout;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabHideListener extends FloatingActionButton.OnVisibilityChangedListener {
	FabHideListener() {
	}

	@Override
	public void onHidden(FloatingActionButton fab) {
		super.onHidden(fab);
		// INVISIBLE is not VISIBLE, so the scroll-up branch in ScrollingFABBehavior will call show
		// again.
		if (fab != null) {
			fab.setVisibility(View.INVISIBLE);
		}
	}
}
