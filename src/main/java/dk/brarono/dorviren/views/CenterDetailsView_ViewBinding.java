/*
 * Connects the fourteen fields of a CenterDetailsView to views found by id in a source view, and
 * releases them again. The constructor does all lookups in one pass, so a missing or mistyped id
 * aborts binding at that point, with the fields before it already set. unbind clears the stored
 * target first and then nulls each field, and it may be called only once.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class CenterDetailsView_ViewBinding implements Unbinder {
    private CenterDetailsView target;

    public CenterDetailsView_ViewBinding(CenterDetailsView target) {
        // The single-argument form searches the target's own view tree.
        this(target, target);
    }

    public CenterDetailsView_ViewBinding(CenterDetailsView target, View source) {
        this.target = target;

        // Typed lookups check that the view found is an instance of the given class and throw with
        // the quoted field description otherwise.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.centerName = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'centerName'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.centerPhoneItem = Utils.findRequiredViewAsType(source, R.id.center_phone_item, "field 'centerPhoneItem'", LinearLayout.class);
        target.centerPhoneText = Utils.findRequiredViewAsType(source, R.id.center_phone_text, "field 'centerPhoneText'", TextView.class);
        target.centerEmailItem = Utils.findRequiredViewAsType(source, R.id.center_email_item, "field 'centerEmailItem'", LinearLayout.class);
        target.centerEmailText = Utils.findRequiredViewAsType(source, R.id.center_email_text, "field 'centerEmailText'", TextView.class);
        target.centerManagerItem = Utils.findRequiredViewAsType(source, R.id.center_manager_item, "field 'centerManagerItem'", LinearLayout.class);
        target.centerManagerText = Utils.findRequiredViewAsType(source, R.id.center_manager_text, "field 'centerManagerText'", TextView.class);
        // These three use the untyped lookup because their fields are declared as plain View, so
        // only the presence of the id is checked.
        target.centerNavigation = Utils.findRequiredView(source, R.id.center_navigation, "field 'centerNavigation'");
        target.textTour = Utils.findRequiredView(source, R.id.textTour, "field 'textTour'");
        // The field layoutTour is found under the id tourLayout, and the quoted description names
        // the field rather than the id.
        target.layoutTour = Utils.findRequiredView(source, R.id.tourLayout, "field 'layoutTour'");
        target.openingHoursHeader = Utils.findRequiredViewAsType(source, R.id.opening_hours_header, "field 'openingHoursHeader'", TextView.class);
        target.openingHoursLayout = Utils.findRequiredViewAsType(source, R.id.openingHoursLayout, "field 'openingHoursLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CenterDetailsView target = this.target;
        // Reading and then clearing this.target before the fields are touched makes any second
        // call throw at this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the references to the view tree that were held through the
        // target.
        target.contentLayout = null;
        target.centerName = null;
        target.address = null;
        target.centerPhoneItem = null;
        target.centerPhoneText = null;
        target.centerEmailItem = null;
        target.centerEmailText = null;
        target.centerManagerItem = null;
        target.centerManagerText = null;
        target.centerNavigation = null;
        target.textTour = null;
        target.layoutTour = null;
        target.openingHoursHeader = null;
        target.openingHoursLayout = null;
    }
}
