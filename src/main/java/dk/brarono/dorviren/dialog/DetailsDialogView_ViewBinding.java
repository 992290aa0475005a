/*
 * Looks up each annotated view of a DetailsDialogView by id within a source view and assigns it to
 * the matching public field, then sets them all back to null on unbind. Construction and unbind
 * work as a pair: unbind drops the target reference, so a second unbind throws.
 */
package dk.brarono.dorviren.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class DetailsDialogView_ViewBinding implements Unbinder {
  private DetailsDialogView target;

  public DetailsDialogView_ViewBinding(DetailsDialogView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.startDateLabel = Utils.findRequiredViewAsType(source, R.id.startDateLabel, "field 'startDateLabel'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    target.endDateLabel = Utils.findRequiredViewAsType(source, R.id.endDateLabel, "field 'endDateLabel'", TextView.class);
    target.endDateLayout = Utils.findRequiredViewAsType(source, R.id.endDateLayout, "field 'endDateLayout'", LinearLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.extraLayer = Utils.findRequiredViewAsType(source, R.id.extraLayer, "field 'extraLayer'", LinearLayout.class);
    target.startDateLayout = Utils.findRequiredViewAsType(source, R.id.startDateLayout, "field 'startDateLayout'", LinearLayout.class);
    target.extraHeader = Utils.findRequiredViewAsType(source, R.id.extraHeader, "field 'extraHeader'", TextView.class);
    target.extraList = Utils.findRequiredViewAsType(source, R.id.extraList, "field 'extraList'", RecyclerView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.feeLayout = Utils.findRequiredViewAsType(source, R.id.feeLayout, "field 'feeLayout'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsDialogView target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields ensures that any later unbind hits the check above.
    this.target = null;

    // Nulling every field releases the views, so the target no longer holds on to the layout.
    target.root = null;
    target.dialogHeader = null;
    target.startDate = null;
    target.startDateLabel = null;
    target.endDate = null;
    target.endDateLabel = null;
    target.endDateLayout = null;
    target.confirm = null;
    target.extraLayer = null;
    target.startDateLayout = null;
    target.extraHeader = null;
    target.extraList = null;
    target.fee = null;
    target.feeLayout = null;
    target.cancel = null;
  }
}
