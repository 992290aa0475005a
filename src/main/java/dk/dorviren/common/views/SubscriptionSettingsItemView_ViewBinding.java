/*
 * Assigns SubscriptionSettingsItemView's six view fields from an inflated tree and nulls them on
 * unbind. The constructor does all lookups at once, so one missing or mistyped view aborts
 * construction; unbind may be called only once.
 */
package dk.dorviren.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class SubscriptionSettingsItemView_ViewBinding implements Unbinder {
  private SubscriptionSettingsItemView target;

  public SubscriptionSettingsItemView_ViewBinding(SubscriptionSettingsItemView target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if source holds no view with the id or the view
    // is not the requested class.
    target.subscriptionIcon = Utils.findRequiredViewAsType(source, ViewIds.subscriptionIcon, "field 'subscriptionIcon'", ImageView.class);
    target.subscriptionDetailsText = Utils.findRequiredViewAsType(source, ViewIds.subscriptionDetailsText, "field 'subscriptionDetailsText'", TextView.class);
    target.subscriptionValidFromText = Utils.findRequiredViewAsType(source, ViewIds.subscriptionValidFromText, "field 'subscriptionValidFromText'", TextView.class);
    target.subscriptionPriceText = Utils.findRequiredViewAsType(source, ViewIds.subscriptionPriceText, "field 'subscriptionPriceText'", TextView.class);
    target.subscriptionPriceUpText = Utils.findRequiredViewAsType(source, ViewIds.subscriptionPriceUpText, "field 'subscriptionPriceUpText'", TextView.class);
    // The type check here is LinearLayout, matching the field's declared type; changing one
    // without the other makes binding fail.
    target.startTimeLayout = Utils.findRequiredViewAsType(source, ViewIds.startTimeLayout, "field 'startTimeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionSettingsItemView target = this.target;
    // Reached on a second unbind, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling fields so the check above catches any repeat call.
    this.target = null;

    // Nulling every field drops the view references the item held.
    target.subscriptionIcon = null;
    target.subscriptionDetailsText = null;
    target.subscriptionValidFromText = null;
    target.subscriptionPriceText = null;
    target.subscriptionPriceUpText = null;
    target.startTimeLayout = null;
  }
}
