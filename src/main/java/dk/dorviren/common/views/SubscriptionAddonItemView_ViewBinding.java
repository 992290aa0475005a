/*
 * Assigns SubscriptionAddonItemView's title and price fields from an inflated tree and nulls them
 * on unbind, which may run only once.
 */
package dk.dorviren.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class SubscriptionAddonItemView_ViewBinding implements Unbinder {
  private SubscriptionAddonItemView target;

  public SubscriptionAddonItemView_ViewBinding(SubscriptionAddonItemView target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, when the id is absent or the view is not a TextView.
    target.addonTitle = Utils.findRequiredViewAsType(source, ViewIds.addonTitle, "field 'addonTitle'", TextView.class);
    target.addonPrice = Utils.findRequiredViewAsType(source, ViewIds.addonPrice, "field 'addonPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionAddonItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a repeated unbind throws rather than nulling fields twice.
    this.target = null;

    target.addonTitle = null;
    target.addonPrice = null;
  }
}
