/*
 * Binds OpeningHoursItemView's single text field by id and clears it in unbind.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class OpeningHoursItemView_ViewBinding implements Unbinder {
  private OpeningHoursItemView target;

  public OpeningHoursItemView_ViewBinding(OpeningHoursItemView target) {
    this(target, target);
  }

  public OpeningHoursItemView_ViewBinding(OpeningHoursItemView target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id.
    target.openingHoursText = Utils.findRequiredViewAsType(source, R.id.openingHoursText, "field 'openingHoursText'", TextView.class);
  }

  @Override
  public void unbind() {
    OpeningHoursItemView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openingHoursText = null;
  }
}
