/*
 * Looks up the seven UpcomingBookingItemView fields under the source view at construction and sets
 * them all back to null on unbind. Lookups run in field order, so the first missing or wrongly
 * typed id stops construction with an exception that names that field, and the fields after it
 * stay unset.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.widgets.TintedTextView;

public class UpcomingBookingItemView_ViewBinding implements Unbinder {
  private UpcomingBookingItemView target;

  @UiThread
  public UpcomingBookingItemView_ViewBinding(UpcomingBookingItemView target) {
    // The item view is both the target and the root of the lookup, so every id must sit inside its
    // own inflated layout.
    this(target, target);
  }

  @UiThread
  public UpcomingBookingItemView_ViewBinding(UpcomingBookingItemView target, View source) {
    this.target = target;

    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.team_class = Utils.findRequiredViewAsType(source, R.id.team_class, "field 'team_class'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TintedTextView.class);
    target.actionsButton = Utils.findRequiredViewAsType(source, R.id.actionsButton, "field 'actionsButton'", FrameLayout.class);
    // findRequiredView skips the type check because content is declared as View; it still throws
    // when no view has that id.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.textParticipants = Utils.findRequiredViewAsType(source, R.id.textParticipants, "field 'textParticipants'", TextView.class);
    target.seats = Utils.findRequiredViewAsType(source, R.id.seats, "field 'seats'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingBookingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check above and throws.
    this.target = null;

    target.start_time = null;
    target.team_class = null;
    target.center = null;
    target.actionsButton = null;
    target.content = null;
    target.textParticipants = null;
    target.seats = null;
  }
}
