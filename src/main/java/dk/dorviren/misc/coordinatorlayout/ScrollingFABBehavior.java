package dk.dorviren.misc.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Coordinator behavior that reacts to vertical nested scrolls. On a downward scroll with a visible
 * button it calls hide with a FabHideListener. On an upward scroll with a non-visible button it
 * calls show.
 */
public final class ScrollingFABBehavior extends FloatingActionButton.Behavior {
	public ScrollingFABBehavior(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child,
					 View dependency) {
		return dependency instanceof RecyclerView;
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
									   FloatingActionButton child, View directTargetChild,
									   View target, int nestedScrollAxes, int type) {
		// Accepts every nested scroll on any axis. Horizontal-only scrolls arrive with dyConsumed
		// 0 and match neither branch below.
		return true;
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
							   View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
							   int dyUnconsumed, int type) {
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
				dyUnconsumed, type);

		// The visibility checks make each branch act only when the button is not already in the
		// matching state.
		if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
			child.hide(new FabHideListener());
		} else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
			child.show();
		}
	}
}
