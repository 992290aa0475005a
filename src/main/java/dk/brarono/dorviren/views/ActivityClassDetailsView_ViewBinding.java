/*
 * Connects ActivityClassDetailsView's annotated fields to views in its layout. The two-argument
 * constructor looks up each field's id under source, checks the view's type and assigns it to the
 * target, and the one-argument form uses the target view itself as the source. unbind reverses
 * this by nulling every bound field and dropping the target reference, so the bindings can be
 * cleared only once.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class ActivityClassDetailsView_ViewBinding implements Unbinder {
    private ActivityClassDetailsView target;

    public ActivityClassDetailsView_ViewBinding(ActivityClassDetailsView target) {
        // The view searches its own hierarchy for the ids.
        this(target, target);
    }

    public ActivityClassDetailsView_ViewBinding(ActivityClassDetailsView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not the given type, and
        // the quoted field name identifies which binding failed. Each line below follows the same
        // pattern.
        target.bookingDetailsName = Utils.findRequiredViewAsType(source, R.id.bookingDetailsName, "field 'bookingDetailsName'", TextView.class);
        target.bookingDetailsDate = Utils.findRequiredViewAsType(source, R.id.bookingDetailsDate, "field 'bookingDetailsDate'", TextView.class);
        target.bookingDetailsTime = Utils.findRequiredViewAsType(source, R.id.bookingDetailsTime, "field 'bookingDetailsTime'", TextView.class);
        target.clubLayout = Utils.findRequiredViewAsType(source, R.id.clubLayout, "field 'clubLayout'", LinearLayout.class);
        target.clubText = Utils.findRequiredViewAsType(source, R.id.clubText, "field 'clubText'", TextView.class);
        target.clubAddressText = Utils.findRequiredViewAsType(source, R.id.clubAddressText, "field 'clubAddressText'", TextView.class);
        target.instructorLayout = Utils.findRequiredViewAsType(source, R.id.instructorLayout, "field 'instructorLayout'", LinearLayout.class);
        target.instructorText = Utils.findRequiredViewAsType(source, R.id.instructorText, "field 'instructorText'", TextView.class);
        target.seatsLayout = Utils.findRequiredViewAsType(source, R.id.seatsLayout, "field 'seatsLayout'", LinearLayout.class);
        target.seatsText = Utils.findRequiredViewAsType(source, R.id.seatsText, "field 'seatsText'", TextView.class);
        target.colorLayout = Utils.findRequiredViewAsType(source, R.id.colorLayout, "field 'colorLayout'", LinearLayout.class);
        target.colorText = Utils.findRequiredViewAsType(source, R.id.colorText, "field 'colorText'", TextView.class);
        target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.descriptionLayout, "field 'descriptionLayout'", LinearLayout.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.attendantsLayout = Utils.findRequiredViewAsType(source, R.id.attendantsLayout, "field 'attendantsLayout'", LinearLayout.class);
        target.attendant_list = Utils.findRequiredViewAsType(source, R.id.attendant_list, "field 'attendant_list'", LinearLayout.class);
        target.attendant_list_content = Utils.findRequiredViewAsType(source, R.id.attendant_list_content, "field 'attendant_list_content'", LinearLayout.class);
        target.attendant_count = Utils.findRequiredViewAsType(source, R.id.attendant_count, "field 'attendant_count'", TextView.class);
        // Uses findRequiredView with no type check because the field is a plain View.
        target.centerNavigation = Utils.findRequiredView(source, R.id.center_navigation, "field 'centerNavigation'");
    }

    @Override
    public void unbind() {
        ActivityClassDetailsView target = this.target;
        // Guards against a second unbind. The target is cleared before the fields, so any later
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the target no longer holds references to its views.
        target.bookingDetailsName = null;
        target.bookingDetailsDate = null;
        target.bookingDetailsTime = null;
        target.clubLayout = null;
        target.clubText = null;
        target.clubAddressText = null;
        target.instructorLayout = null;
        target.instructorText = null;
        target.seatsLayout = null;
        target.seatsText = null;
        target.colorLayout = null;
        target.colorText = null;
        target.descriptionLayout = null;
        target.description = null;
        target.attendantsLayout = null;
        target.attendant_list = null;
        target.attendant_list_content = null;
        target.attendant_count = null;
        target.centerNavigation = null;
    }
}
