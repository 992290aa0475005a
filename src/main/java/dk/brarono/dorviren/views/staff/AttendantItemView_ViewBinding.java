/*
 * Binds an AttendantItemView's five view fields and wires its menu button to
 * onAttendantMenuClicked. The menu button is found once as a plain View, then cast, so the same
 * view serves as both the field and the click target. That view is also kept here so unbind can
 * remove its click listener after nulling the fields. Unbind can run only once.
 */
package dk.brarono.dorviren.views.staff;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendantItemView_ViewBinding implements Unbinder {
  private AttendantItemView target;

  /**
   * Held so unbind can detach the click listener, which keeps a reference to the target.
   */
  private View attendantItemMenuView;

  public AttendantItemView_ViewBinding(AttendantItemView target) {
    this(target, target);
  }

  public AttendantItemView_ViewBinding(final AttendantItemView target, View source) {
    this.target = target;

    View view;
    target.attendant_item = Utils.findRequiredViewAsType(source, R.id.participant_item, "field 'attendant_item'", FrameLayout.class);
    target.attendant_avatar = Utils.findRequiredViewAsType(source, R.id.participant_avatar, "field 'attendant_avatar'", CircleImageView.class);
    target.attendant_name = Utils.findRequiredViewAsType(source, R.id.participant_name, "field 'attendant_name'", TextView.class);
    // The message names both the field and the method, since this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.participant_item_menu, "field 'attendant_item_menu' and method 'onAttendantMenuClicked'");
    target.attendant_item_menu = Utils.castView(view, R.id.participant_item_menu, "field 'attendant_item_menu'", FrameLayout.class);
    attendantItemMenuView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier one is
    // still being handled, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttendantMenuClicked();
      }
    });
    target.attendant_indicator = Utils.findRequiredViewAsType(source, R.id.participant_indicator, "field 'attendant_indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendantItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendant_item = null;
    target.attendant_avatar = null;
    target.attendant_name = null;
    target.attendant_item_menu = null;
    target.attendant_indicator = null;

    // Removes the listener so the view no longer holds the unbound target.
    attendantItemMenuView.setOnClickListener(null);
    attendantItemMenuView = null;
  }
}
