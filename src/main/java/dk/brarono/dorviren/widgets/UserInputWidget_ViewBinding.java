/*
 * Binds the widget's four view fields by id from a source view and clears them again on unbind.
 */
package dk.brarono.dorviren.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class UserInputWidget_ViewBinding implements Unbinder {
  private UserInputWidget target;

  @UiThread
  public UserInputWidget_ViewBinding(UserInputWidget target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has the wrong type; the quoted name is
    // used in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", MaterialEditText.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInputWidget target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.hint = null;
    target.input = null;
    target.divider = null;
  }
}
