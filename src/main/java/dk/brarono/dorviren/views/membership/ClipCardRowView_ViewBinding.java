/*
 * Fills and clears the two text fields of a ClipCardRowView. Each id is a required lookup that
 * throws when absent or mistyped. Unbind nulls the fields and can run once; a second call throws
 * IllegalStateException.
 */
package dk.brarono.dorviren.views.membership;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class ClipCardRowView_ViewBinding implements Unbinder {
  private ClipCardRowView target;

  /**
   * Searches for the ids under the row view itself.
   */
  public ClipCardRowView_ViewBinding(ClipCardRowView target) {
    this(target, target);
  }

  public ClipCardRowView_ViewBinding(ClipCardRowView target, View source) {
    this.target = target;

    target.clipCard = Utils.findRequiredViewAsType(source, R.id.clipCard, "field 'clipCard'", TextView.class);
    target.clipCardStatus = Utils.findRequiredViewAsType(source, R.id.clipCardStatus, "field 'clipCardStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ClipCardRowView target = this.target;
    // Throws when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipCard = null;
    target.clipCardStatus = null;
  }
}
