/*
 * Looks up the five bound views of a GenericSelectableItemView by id, assigns them to its public
 * fields, and clears them on unbind. If an id is missing or a view has another class, construction
 * fails with a message naming the field.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class GenericSelectableItemView_ViewBinding implements Unbinder {
  private GenericSelectableItemView target;

  public GenericSelectableItemView_ViewBinding(GenericSelectableItemView target) {
    // The row is its own lookup root.
    this(target, target);
  }

  public GenericSelectableItemView_ViewBinding(GenericSelectableItemView target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", FrameLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.secondText, "field 'secondText'", TextView.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.infoIcon, "field 'infoIcon'", ImageView.class);
    target.checkmarkIcon = Utils.findRequiredViewAsType(source, R.id.checkmarkIcon, "field 'checkmarkIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GenericSelectableItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of clearing the
    // fields twice.
    this.target = null;

    target.itemLayout = null;
    target.titleText = null;
    target.secondText = null;
    target.infoIcon = null;
    target.checkmarkIcon = null;
  }
}
