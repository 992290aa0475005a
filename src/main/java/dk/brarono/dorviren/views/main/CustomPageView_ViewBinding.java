/*
 * Binds CustomPageView's webView and progress fields and attaches click listeners on three buttons
 * that call the view's refresh, back and forward handlers. Construction finds each view under the
 * source view and throws if one is missing. The binding keeps its own references to the three
 * buttons so that unbind can remove their listeners as well as null the target's fields, and
 * unbind can run only once.
 */
package dk.brarono.dorviren.views.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class CustomPageView_ViewBinding implements Unbinder {
  private CustomPageView target;

  /**
   * The buttons are held here because the target has no fields for them, and unbind needs them to
   * remove the listeners.
   */
  private View refreshButton;

  private View navigateBackwardButton;

  private View navigateForwardButton;

  @UiThread
  public CustomPageView_ViewBinding(CustomPageView target) {
    this(target, target);
  }

  @UiThread
  public CustomPageView_ViewBinding(final CustomPageView target, View source) {
    this.target = target;

    // Reused for each button in turn; the fields below keep each one after view moves on.
    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_refresh, "method 'onRefreshButtonClicked'");
    refreshButton = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls back into the target captured as a final parameter, so the listener keeps a
        // reference to the view until unbind removes it.
        target.onRefreshButtonClicked();
      }
    });
    // The error text names the handler method, since this id has no field.
    view = Utils.findRequiredView(source, R.id.navigate_backward, "method 'onNavigateBackCliked'");
    navigateBackwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNavigateBackCliked();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigate_forward, "method 'onNavigateForwardClicked'");
    navigateForwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNavigateForwardClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call throws instead of calling setOnClickListener
    // on the null button fields below.
    this.target = null;

    target.webView = null;
    target.progress = null;

    // Removing each listener releases its reference to the target before the button reference is
    // dropped.
    refreshButton.setOnClickListener(null);
    refreshButton = null;
    navigateBackwardButton.setOnClickListener(null);
    navigateBackwardButton = null;
    navigateForwardButton.setOnClickListener(null);
    navigateForwardButton = null;
  }
}
