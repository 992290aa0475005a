/*
 * Binds the row container, both period containers and their day labels on OpeningHoursRowView,
 * then clears them in unbind.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class OpeningHoursRowView_ViewBinding implements Unbinder {
  private OpeningHoursRowView target;

  public OpeningHoursRowView_ViewBinding(OpeningHoursRowView target) {
    this(target, target);
  }

  /**
   * The row view acts as its own root. Every id below must be present with the stated class, or
   * the lookup throws.
   */
  public OpeningHoursRowView_ViewBinding(OpeningHoursRowView target, View source) {
    this.target = target;

    target.openingHoursRow = Utils.findRequiredViewAsType(source, R.id.openingHoursRow, "field 'openingHoursRow'", LinearLayout.class);
    target.openingHoursPeriod1 = Utils.findRequiredViewAsType(source, R.id.openingHoursPeriod1, "field 'openingHoursPeriod1'", LinearLayout.class);
    target.openingHoursPeriod1Days = Utils.findRequiredViewAsType(source, R.id.openingHoursPeriod1Days, "field 'openingHoursPeriod1Days'", TextView.class);
    target.openingHoursPeriod2 = Utils.findRequiredViewAsType(source, R.id.openingHoursPeriod2, "field 'openingHoursPeriod2'", LinearLayout.class);
    target.openingHoursPeriod2Days = Utils.findRequiredViewAsType(source, R.id.openingHoursPeriod2Days, "field 'openingHoursPeriod2Days'", TextView.class);
  }

  @Override
  public void unbind() {
    OpeningHoursRowView target = this.target;
    // The target field turns null on the first unbind, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the five fields releases the row's child views held by the target.
    target.openingHoursRow = null;
    target.openingHoursPeriod1 = null;
    target.openingHoursPeriod1Days = null;
    target.openingHoursPeriod2 = null;
    target.openingHoursPeriod2Days = null;
  }
}
