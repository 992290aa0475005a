/*
 * Assigns the header, message, confirm, cancel and icon views of an InfoDialogView by id from a
 * source view, and sets them back to null on unbind; a second unbind throws.
 */
package dk.brarono.dorviren.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class InfoDialogView_ViewBinding implements Unbinder {
  private InfoDialogView target;

  public InfoDialogView_ViewBinding(InfoDialogView target, View source) {
    this.target = target;

    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialogMessage, "field 'dialogMessage'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    // Throws if the layout has no view with the icon id.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoDialogView target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the old layout's views.
    target.dialogHeader = null;
    target.dialogMessage = null;
    target.confirm = null;
    target.cancel = null;
    target.icon = null;
  }
}
