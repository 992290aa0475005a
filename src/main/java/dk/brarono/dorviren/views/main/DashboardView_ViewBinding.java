/*
 * Fills DashboardView.content with the contentView id as a ViewGroup at construction and nulls it
 * on unbind; a contentView that is not a ViewGroup makes construction throw.
 */
package dk.brarono.dorviren.views.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class DashboardView_ViewBinding implements Unbinder {
  private DashboardView target;

  @UiThread
  public DashboardView_ViewBinding(DashboardView target) {
    // The dashboard itself is the root searched for contentView.
    this(target, target);
  }

  @UiThread
  public DashboardView_ViewBinding(DashboardView target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'content'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.content = null;
  }
}
