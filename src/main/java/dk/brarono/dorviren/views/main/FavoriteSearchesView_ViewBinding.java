/*
 * Binds FavoriteSearchesView's loader, title and content fields to views under the source view and
 * clears them on unbind. The view's init reads loader, so that lookup must succeed before init
 * runs. Each lookup throws if its id is missing or has the wrong type, and unbind may be called
 * only once.
 */
package dk.brarono.dorviren.views.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class FavoriteSearchesView_ViewBinding implements Unbinder {
  private FavoriteSearchesView target;

  @UiThread
  public FavoriteSearchesView_ViewBinding(FavoriteSearchesView target) {
    // With one argument, the view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public FavoriteSearchesView_ViewBinding(FavoriteSearchesView target, View source) {
    this.target = target;

    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteSearchesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on target is null, so a repeated unbind throws instead of clearing again.
    this.target = null;

    target.loader = null;
    target.title = null;
    target.content = null;
  }
}
