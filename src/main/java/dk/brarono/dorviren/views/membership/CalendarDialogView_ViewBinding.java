/*
 * Binds a CalendarDialogView's six public view fields by looking each id up in a source view, and
 * clears them again on unbind. A lookup that finds no view, or a view of the wrong type, throws,
 * so binding succeeds only on a fully matching layout. The binding keeps its target until unbind,
 * which can run once.
 */
package dk.brarono.dorviren.views.membership;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarDialogView_ViewBinding implements Unbinder {
  private CalendarDialogView target;

  /**
   * Uses the view itself as the lookup root, so the ids are searched within the view's own
   * hierarchy.
   */
  public CalendarDialogView_ViewBinding(CalendarDialogView target) {
    this(target, target);
  }

  /**
   * The source can differ from the target when the views live in some other hierarchy; target is
   * only assigned to.
   */
  public CalendarDialogView_ViewBinding(CalendarDialogView target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or has the
    // wrong type.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.previousMonth = Utils.findRequiredViewAsType(source, R.id.previousMonth, "field 'previousMonth'", FrameLayout.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.nextMonth, "field 'nextMonth'", FrameLayout.class);
    target.visibleMonthText = Utils.findRequiredViewAsType(source, R.id.visibleMonthText, "field 'visibleMonthText'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarDialogView target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used, so the throw above guards every
    // later call.
    this.target = null;

    target.dialogTitle = null;
    target.calendarView = null;
    target.back = null;
    target.previousMonth = null;
    target.nextMonth = null;
    target.visibleMonthText = null;
  }
}
