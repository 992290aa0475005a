/*
 * Binds the protected name field of an IndividualPaymentGroupNameView to the TextView with id
 * group_name, and clears it on unbind. Sharing the package is what lets it write that protected
 * field.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class IndividualPaymentGroupNameView_ViewBinding implements Unbinder {
  private IndividualPaymentGroupNameView target;

  public IndividualPaymentGroupNameView_ViewBinding(IndividualPaymentGroupNameView target) {
    this(target, target);
  }

  public IndividualPaymentGroupNameView_ViewBinding(IndividualPaymentGroupNameView target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    IndividualPaymentGroupNameView target = this.target;
    // Only one unbind is allowed; a second one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
