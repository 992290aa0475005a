/*
 * Butter Knife binding that assigns the three public views of a SeparatorItemView by id and nulls
 * them in unbind.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviren.genericapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeparatorItemView_ViewBinding implements Unbinder {
  private SeparatorItemView target;

  public SeparatorItemView_ViewBinding(SeparatorItemView target) {
    this(target, target);
  }

  /**
   * Any missing id or wrong view type throws during construction, not later on first use.
   */
  public SeparatorItemView_ViewBinding(SeparatorItemView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The fully qualified R here is the same class as the imported one.
    target.today = Utils.findRequiredViewAsType(source, com.dorviren.genericapp.R.id.today, "field 'today'", TextView.class);
    target.recents_star_icon = Utils.findRequiredViewAsType(source, com.dorviren.genericapp.R.id.recents_star_icon, "field 'recents_star_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeparatorItemView target = this.target;
    // Binding is single-use: once unbind has cleared target, calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.today = null;
    target.recents_star_icon = null;
  }
}
