/*
 * Fills LoginView's bound fields from a view tree and wires three click handlers, and unbind later
 * clears both. Binding happens in the constructor; unbind may run only once.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class LoginView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginView target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View loginLayoutView;

  private View forgottenPasswordView;

  private View notMemberView;

  /**
   * Uses the LoginView itself as the root in which the ids are looked up.
   */
  public LoginView_ViewBinding(LoginView target) {
    this(target, target);
  }

  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    // With Butter Knife, each required lookup throws if the id is absent or the view has another
    // class, so the layout must contain every id bound below.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.editUsername, "field 'editUsername'", AppCompatEditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ImageView.class);
    // One lookup serves both the field and the click handler; the description string only feeds
    // the error message.
    view = Utils.findRequiredView(source, R.id.loginLayout, "field 'loginLayout' and method 'onLoginClicked'");
    target.loginLayout = Utils.castView(view, R.id.loginLayout, "field 'loginLayout'", FrameLayout.class);
    loginLayoutView = view;
    // Butter Knife's debouncing listener drops a click that arrives while the previous one is
    // still being handled, so a double tap does not start the loader or call onLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgottenPassword, "field 'forgotPassword' and method 'onForgottenPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgottenPassword, "field 'forgotPassword'", TextView.class);
    forgottenPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgottenPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.notMember, "field 'notMember' and method 'onClosestCenterClicked'");
    target.notMember = Utils.castView(view, R.id.notMember, "field 'notMember'", TextView.class);
    notMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosestCenterClicked();
      }
    });
    target.changeDomain = Utils.findRequiredViewAsType(source, R.id.changeDomain, "field 'changeDomain'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginView target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.editUsername = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.loader = null;
    target.loginLayout = null;
    target.forgotPassword = null;
    target.notMember = null;
    target.changeDomain = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the LoginView reachable.
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    forgottenPasswordView.setOnClickListener(null);
    forgottenPasswordView = null;
    notMemberView.setOnClickListener(null);
    notMemberView = null;
  }
}
