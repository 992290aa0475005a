/*
 * Binds MessageItemView's eight public fields to views found by id and sets them all back to null
 * in unbind. No click handlers are wired, so unbinding only clears fields.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class MessageItemView_ViewBinding implements Unbinder {
  private MessageItemView target;

  /**
   * The item view serves as its own lookup root.
   */
  public MessageItemView_ViewBinding(MessageItemView target) {
    this(target, target);
  }

  public MessageItemView_ViewBinding(MessageItemView target, View source) {
    this.target = target;

    // Each lookup throws if item_message lacks the id or the view has a different class.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.messageDate, "field 'date'", TextView.class);
    target.actionsButton = Utils.findRequiredViewAsType(source, R.id.actionsButton, "field 'actionsButton'", FrameLayout.class);
    // Uses findRequiredView without a type, matching the plain View field.
    target.messageReadOverlay = Utils.findRequiredView(source, R.id.messageReadOverlay, "field 'messageReadOverlay'");
    target.unreadDot = Utils.findRequiredViewAsType(source, R.id.unreadDot, "field 'unreadDot'", ImageView.class);
    target.importantIcon = Utils.findRequiredViewAsType(source, R.id.importantIcon, "field 'importantIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageItemView target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.center = null;
    target.summary = null;
    target.date = null;
    target.actionsButton = null;
    target.messageReadOverlay = null;
    target.unreadDot = null;
    target.importantIcon = null;
  }
}
