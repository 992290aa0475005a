/*
 * A staff list row showing an attendant's name, a round avatar, a coloured status indicator and an
 * options menu button. Construction gives the row a themed touch-feedback foreground. The avatar
 * is fetched over HTTP with a Basic Authorization header built from the session. Tapping the menu
 * button opens a popup, and choosing its show action calls the listener set in _listener. Fields
 * are bound by AttendantItemView_ViewBinding, so the setters and menu handling work only after
 * binding.
 */
package dk.brarono.dorviren.views.staff;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.dorviren.genericapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.session.UserSession;
import dk.dorviren.common.views.BaseLayoutView;

public class AttendantItemView extends BaseLayoutView {


  /**
   * May stay null; the menu handler checks it before calling, so choosing the action without a
   * listener does nothing.
   */
  public OnAttendantOptionsClickedListener _listener;

  @BindView(R.id.participant_item)
  public FrameLayout attendant_item;

  @BindView(R.id.participant_avatar)
  public CircleImageView attendant_avatar;

  @BindView(R.id.participant_name)
  public TextView attendant_name;


  @BindView(R.id.participant_item_menu)
  public FrameLayout attendant_item_menu;

  @BindView(R.id.participant_indicator)
  public ImageView attendant_indicator;

  public AttendantItemView(Context context) {
    super(context);
    initialize();
  }

  public AttendantItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.item_participant;
  }

  /**
   * Reads the theme's selectableItemBackground attribute into a drawable and sets it as the
   * foreground, then recycles the TypedArray once the drawable has been read.
   */
  private void initialize() {
    int selectableItemBackground[] = new int[]{R.attr.selectableItemBackground};
    TypedArray typedArray = getContext().obtainStyledAttributes(selectableItemBackground);
    Drawable rippleSelector = typedArray.getDrawable(0);
    setForeground(rippleSelector);
    typedArray.recycle();
  }

  public void setContent(String content) {
    attendant_name.setText(content);
  }

    /**
     * Wraps the URL in a GlideUrl so the Authorization header goes with the request; a failed load
     * shows the default profile icon, cropped to a circle like a loaded image.
     */
    public void setProfileImage(String imageSource) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Authorization", "Basic " + UserSession.getBasicAuthHeader());
        LazyHeaders headers = builder.build();
        GlideUrl glideUrl = new GlideUrl(imageSource, headers);

        Glide.with(getContext()).load(glideUrl).circleCrop().error(R.drawable.profile_picture_default_icon).into(attendant_avatar);
    }

    /**
     * Only turns GONE into VISIBLE; an indicator set to INVISIBLE elsewhere stays invisible.
     */
    private void enableIndicator() {
    if (attendant_indicator.getVisibility() == GONE) {
      attendant_indicator.setVisibility(VISIBLE);
    }
  }

  public void setIndicatorDidShow() {
    enableIndicator();
    // Sets a colour resource as the image, so the indicator is filled with the available colour.
    attendant_indicator.setImageResource(R.color.brand_color_available);
  }

  public void setIndicatorNotShow() {
    enableIndicator();
    attendant_indicator.setImageResource(R.color.brand_color_destructive);
  }

  /**
   * Builds a new popup each tap, anchored to the menu button.
   */
  @OnClick(R.id.participant_item_menu)
  protected void onAttendantMenuClicked() {
    PopupMenu popupMenu = new PopupMenu(getContext(), attendant_item_menu);
    popupMenu.getMenuInflater().inflate(R.menu.attendant_popupmenu, popupMenu.getMenu());

    popupMenu.setOnMenuItemClickListener(item -> {
      int itemId = item.getItemId();
      if (itemId == R.id.action_show) {
        if (_listener != null) {
          _listener.onAttendantOptionsClicked();
        }
      }
      // Returns true for every item, so all clicks count as handled, though only action_show
      // reaches the listener.
      return true;
    });
    popupMenu.show();
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden button takes no space in the row.
   */
  public void showItemMenu(boolean show) {
    attendant_item_menu.setVisibility(show ? VISIBLE : GONE);
  }

  public interface OnAttendantOptionsClickedListener {
    void onAttendantOptionsClicked();
  }

}
