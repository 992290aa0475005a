/*
 * Butter Knife binding that assigns the five subscription panel views by id and type and nulls
 * them on unbind.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class SubscriptionDetailsBottomView_ViewBinding implements Unbinder {
  private SubscriptionDetailsBottomView target;

  public SubscriptionDetailsBottomView_ViewBinding(SubscriptionDetailsBottomView target) {
    // Uses the target as its own source view.
    this(target, target);
  }

  public SubscriptionDetailsBottomView_ViewBinding(SubscriptionDetailsBottomView target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, for example a
    // TextView found where a LinearLayout is declared.
    target.subscriptionTopLayout = Utils.findRequiredViewAsType(source, R.id.subscriptionTopLayout, "field 'subscriptionTopLayout'", LinearLayout.class);
    target.subscriptionDetailsLayout = Utils.findRequiredViewAsType(source, R.id.subscriptionDetailsLayout, "field 'subscriptionDetailsLayout'", LinearLayout.class);
    target.subscriptionDetails = Utils.findRequiredViewAsType(source, R.id.subscriptionDetails, "field 'subscriptionDetails'", TextView.class);
    target.subscriptionStartDate = Utils.findRequiredViewAsType(source, R.id.subscriptionStartDate, "field 'subscriptionStartDate'", TextView.class);
    target.subscriptionPrice = Utils.findRequiredViewAsType(source, R.id.subscriptionPrice, "field 'subscriptionPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDetailsBottomView target = this.target;
    // Only the first unbind succeeds; target is nulled, so a repeat throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references held by the target.
    target.subscriptionTopLayout = null;
    target.subscriptionDetailsLayout = null;
    target.subscriptionDetails = null;
    target.subscriptionStartDate = null;
    target.subscriptionPrice = null;
  }
}
