/*
 * Layout view for a center's details that inflates view_center_details and exposes its parts as
 * public fields for outside code to fill and show or hide. These are the name and address, phone,
 * email and manager rows, a navigation control, a tour section and an opening hours area.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class CenterDetailsView extends BaseLayoutView {
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.center_name)
    public TextView centerName;
    @BindView(R.id.address)
    public TextView address;
    /**
     * Each contact row has both an item container and a text view, so a caller can hide the whole
     * row or only set its text.
     */
    @BindView(R.id.center_phone_item)
    public LinearLayout centerPhoneItem;
    @BindView(R.id.center_phone_text)
    public TextView centerPhoneText;
    @BindView(R.id.center_email_item)
    public LinearLayout centerEmailItem;
    @BindView(R.id.center_email_text)
    public TextView centerEmailText;
    @BindView(R.id.center_manager_item)
    public LinearLayout centerManagerItem;
    @BindView(R.id.center_manager_text)
    public TextView centerManagerText;
    /**
     * centerNavigation, textTour and layoutTour are typed only as View, so callers can change
     * visibility or listeners but cannot set text without a cast.
     */
    @BindView(R.id.center_navigation)
    public View centerNavigation;
    @BindView(R.id.textTour)
    public View textTour;
    @BindView(R.id.tourLayout)
    public View layoutTour;
    @BindView(R.id.opening_hours_header)
    public TextView openingHoursHeader;
    /**
     * Declared as ViewGroup, so any ViewGroup subclass placed under this id in the layout
     * satisfies the binding.
     */
    @BindView(R.id.openingHoursLayout)
    public ViewGroup openingHoursLayout;

    public CenterDetailsView(Context context) {
        super(context);
    }

    public CenterDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_center_details;
    }
}
