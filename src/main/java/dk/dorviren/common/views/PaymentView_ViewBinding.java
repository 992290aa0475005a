/*
 * Assigns PaymentView's three view fields from an inflated tree and nulls them on unbind; unbind
 * is allowed once per binding instance.
 */
package dk.dorviren.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class PaymentView_ViewBinding implements Unbinder {
  private PaymentView target;

  public PaymentView_ViewBinding(PaymentView target, View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, when source lacks the id or the found view is not
    // that type.
    target.icon = Utils.findRequiredViewAsType(source, ViewIds.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
    target.addPaymentButton = Utils.findRequiredViewAsType(source, ViewIds.buttonAddPayment, "field 'addPaymentButton'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.icon = null;
    target.name = null;
    target.addPaymentButton = null;
  }
}
