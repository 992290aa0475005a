/*
 * A list row view with two public text fields for a clip card and its status, filled by
 * ClipCardRowView_ViewBinding.
 */
package dk.brarono.dorviren.views.membership;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class ClipCardRowView  extends BaseLayoutView{
  @BindView(R.id.clipCard)
  public TextView clipCard;

  @BindView(R.id.clipCardStatus)
  public TextView clipCardStatus;

  public ClipCardRowView(Context context) {
    super(context);
  }

  public ClipCardRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Both bound ids must exist in view_clip_card for binding to succeed.
   */
  @Override
  protected int getLayoutResource() {
    return R.layout.view_clip_card;
  }
}
