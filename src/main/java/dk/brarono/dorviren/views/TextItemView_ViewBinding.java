/*
 * Connects TextItemView.item_text to the TextView with id item_text when constructed, and sets the
 * field back to null on unbind.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class TextItemView_ViewBinding implements Unbinder {
  private TextItemView target;

  @UiThread
  public TextItemView_ViewBinding(TextItemView target) {
    // With one argument, the view itself is the root searched for item_text.
    this(target, target);
  }

  @UiThread
  public TextItemView_ViewBinding(TextItemView target, View source) {
    this.target = target;

    target.item_text = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'item_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextItemView target = this.target;
    // Once target has been cleared by an earlier unbind, another call throws here rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_text = null;
  }
}
