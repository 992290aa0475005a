/*
 * Binds BookingView.tabs and viewPager to their layout views at construction and sets both to null
 * on unbind. The tabs lookup runs first, so if both ids are missing the error names tabs.
 */
package dk.brarono.dorviren.views.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.widgets.CustomViewPager;
import dk.brarono.dorviren.widgets.SlidingTabLayout;

public class BookingView_ViewBinding implements Unbinder {
  private BookingView target;

  @UiThread
  public BookingView_ViewBinding(BookingView target) {
    // The booking view is both the target and the lookup root.
    this(target, target);
  }

  @UiThread
  public BookingView_ViewBinding(BookingView target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so another unbind call throws at the check above.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
