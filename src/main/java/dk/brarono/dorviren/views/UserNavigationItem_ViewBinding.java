/*
 * Fills UserNavigationItem.profile_background and profile_image from the source view at
 * construction and nulls both on unbind. Each lookup checks the view's type, so a plain ImageView
 * under profile_image makes construction throw.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserNavigationItem_ViewBinding implements Unbinder {
  private UserNavigationItem target;

  @UiThread
  public UserNavigationItem_ViewBinding(UserNavigationItem target) {
    // Delegates with the item itself as the root searched for both ids.
    this(target, target);
  }

  @UiThread
  public UserNavigationItem_ViewBinding(UserNavigationItem target, View source) {
    this.target = target;

    target.profile_background = Utils.findRequiredViewAsType(source, R.id.profile_background, "field 'profile_background'", ImageView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNavigationItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding cleared before touching the fields makes a second unbind throw instead
    // of silently repeating.
    this.target = null;

    target.profile_background = null;
    target.profile_image = null;
  }
}
