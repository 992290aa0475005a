/*
 * Binds the webView, progress and done fields of a TermAndConditionsDialogView to views in its
 * layout, and clears them again on unbind. Construction looks up each id under the source view and
 * fails on the first one that is missing or of the wrong type. unbind may run only once.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class TermAndConditionsDialogView_ViewBinding implements Unbinder {
  private TermAndConditionsDialogView target;

  @UiThread
  public TermAndConditionsDialogView_ViewBinding(TermAndConditionsDialogView target) {
    this(target, target);
  }

  @UiThread
  public TermAndConditionsDialogView_ViewBinding(TermAndConditionsDialogView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'done'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermAndConditionsDialogView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress = null;
    target.done = null;
  }
}
