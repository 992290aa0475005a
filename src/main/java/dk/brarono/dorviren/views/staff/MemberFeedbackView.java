/*
 * A member feedback view holding one separator item, exposed both as a public field and through a
 * getter. The field is set by MemberFeedbackView_ViewBinding.
 */
package dk.brarono.dorviren.views.staff;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.brarono.dorviren.views.SeparatorItemView;

public class MemberFeedbackView extends BaseLayoutView {

  @BindView(R.id.feedback_separator_view)
  public SeparatorItemView feedback_separator_view;

  public MemberFeedbackView(Context context) {
    super(context);
  }

  public MemberFeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returns null until binding has run and again after unbind.
   */
  public SeparatorItemView getSeparatorItemView() {
    return feedback_separator_view;
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.view_member_feedback;
  }
}
