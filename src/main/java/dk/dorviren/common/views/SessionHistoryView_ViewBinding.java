/*
 * Assigns SessionHistoryView's five view fields from an inflated tree and nulls them again on
 * unbind, which may run only once.
 */
package dk.dorviren.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ids.ViewIds;

public class SessionHistoryView_ViewBinding implements Unbinder {
  private SessionHistoryView target;

  public SessionHistoryView_ViewBinding(SessionHistoryView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view is not
    // the requested class, so every id must exist in the layout.
    target.activityText = Utils.findRequiredViewAsType(source, ViewIds.activityText, "field 'activityText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, ViewIds.dateText, "field 'dateText'", TextView.class);
    target.placeText = Utils.findRequiredViewAsType(source, ViewIds.placeText, "field 'placeText'", TextView.class);
    target.colorDotImage = Utils.findRequiredViewAsType(source, ViewIds.colorDotImage, "field 'colorDotImage'", ImageView.class);
    target.showUpText = Utils.findRequiredViewAsType(source, ViewIds.showUpText, "field 'showUpText'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionHistoryView target = this.target;
    // A second call sees the null left below and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view objects be released while the SessionHistoryView itself may
    // still be referenced.
    target.activityText = null;
    target.dateText = null;
    target.placeText = null;
    target.colorDotImage = null;
    target.showUpText = null;
  }
}
