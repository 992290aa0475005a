/*
 * Binds the overlay, icon and title fields of NavigationItemView to views found by id and clears
 * them in unbind.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class NavigationItemView_ViewBinding implements Unbinder {
  private NavigationItemView target;

  public NavigationItemView_ViewBinding(NavigationItemView target) {
    this(target, target);
  }

  public NavigationItemView_ViewBinding(NavigationItemView target, View source) {
    this.target = target;

    // The lookup throws if item_navigation lacks ivOverlay or it is not an ImageView; the same
    // holds for icon and title.
    target.overlay = Utils.findRequiredViewAsType(source, R.id.ivOverlay, "field 'overlay'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationItemView target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overlay = null;
    target.icon = null;
    target.title = null;
  }
}
