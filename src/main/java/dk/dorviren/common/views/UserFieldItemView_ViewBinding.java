/*
 * Assigns UserFieldItemView's three view fields from an inflated tree and nulls them on unbind,
 * which may run only once.
 */
package dk.dorviren.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class UserFieldItemView_ViewBinding implements Unbinder {
  private UserFieldItemView target;

  public UserFieldItemView_ViewBinding(UserFieldItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view is not the
    // requested class, so all three ids must be in the layout.
    target.userFieldTitle = Utils.findRequiredViewAsType(source, ViewIds.userFieldTitle, "field 'userFieldTitle'", TextView.class);
    target.userFieldValue = Utils.findRequiredViewAsType(source, ViewIds.userFieldValue, "field 'userFieldValue'", TextView.class);
    target.disclosure = Utils.findRequiredViewAsType(source, ViewIds.disclosure, "field 'disclosure'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserFieldItemView target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the child views the item held.
    target.userFieldTitle = null;
    target.userFieldValue = null;
    target.disclosure = null;
  }
}
