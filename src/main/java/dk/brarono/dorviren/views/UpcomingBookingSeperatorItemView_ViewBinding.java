/*
 * Binds the single title field of UpcomingBookingSeperatorItemView when constructed and clears it
 * on unbind. A second unbind throws because target is already null.
 */
package dk.brarono.dorviren.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dorviren.genericapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import dk.brarono.dorviren.widgets.TintedTextView;

public class UpcomingBookingSeperatorItemView_ViewBinding implements Unbinder {
  private UpcomingBookingSeperatorItemView target;

  @UiThread
  public UpcomingBookingSeperatorItemView_ViewBinding(UpcomingBookingSeperatorItemView target) {
    // The separator view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public UpcomingBookingSeperatorItemView_ViewBinding(UpcomingBookingSeperatorItemView target,
      View source) {
    this.target = target;

    // Uses R.id.title, matching the field annotation. If no such view exists, the
    // lookup fails with the 'title' message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TintedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingBookingSeperatorItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before title so that a repeated unbind fails fast at the check above.
    this.target = null;

    target.title = null;
  }
}
