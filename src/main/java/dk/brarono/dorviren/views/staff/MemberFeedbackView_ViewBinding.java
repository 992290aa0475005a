/*
 * Binds the single separator field of a MemberFeedbackView and clears it on unbind. The lookup
 * throws if the id is missing or the view is not a SeparatorItemView. Unbind can run once.
 */
package dk.brarono.dorviren.views.staff;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.views.SeparatorItemView;

public class MemberFeedbackView_ViewBinding implements Unbinder {
  private MemberFeedbackView target;

  public MemberFeedbackView_ViewBinding(MemberFeedbackView target) {
    this(target, target);
  }

  public MemberFeedbackView_ViewBinding(MemberFeedbackView target, View source) {
    this.target = target;

    target.feedback_separator_view = Utils.findRequiredViewAsType(source, R.id.feedback_separator_view, "field 'feedback_separator_view'", SeparatorItemView.class);
  }

  @Override
  public void unbind() {
    MemberFeedbackView target = this.target;
    // Throws on any unbind after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_separator_view = null;
  }
}
