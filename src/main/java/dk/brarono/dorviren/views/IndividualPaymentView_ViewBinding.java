/*
 * Connects the root layout and the three text fields of an IndividualPaymentView to the children
 * with ids root, name, value and value2, and nulls them on unbind. If an id is absent or a view
 * has a different class, the lookup fails with a message naming the field.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class IndividualPaymentView_ViewBinding implements Unbinder {
  private IndividualPaymentView target;

  public IndividualPaymentView_ViewBinding(IndividualPaymentView target) {
    // The view is both the target and the lookup root.
    this(target, target);
  }

  public IndividualPaymentView_ViewBinding(IndividualPaymentView target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
  }

  @Override
  public void unbind() {
    IndividualPaymentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than repeat.
    this.target = null;

    target.root = null;
    target.name = null;
    target.value = null;
    target.value2 = null;
  }
}
