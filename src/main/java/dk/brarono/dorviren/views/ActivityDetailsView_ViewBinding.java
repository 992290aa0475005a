/*
 * Looks up four views by id inside a source view and stores them into fields of an
 * ActivityDetailsView, then clears those fields again on unbind. The constructor binds once per
 * instance, and unbind may follow it only once.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class ActivityDetailsView_ViewBinding implements Unbinder {
    private ActivityDetailsView target;

    public ActivityDetailsView_ViewBinding(ActivityDetailsView target) {
        // Uses the target itself as the view tree to search, for when the view is its own layout
        // root.
        this(target, target);
    }

    public ActivityDetailsView_ViewBinding(ActivityDetailsView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view found
        // is of another type.
        target.activityDetailsName = Utils.findRequiredViewAsType(source, R.id.activityDetailsName, "field 'activityDetailsName'", TextView.class);
        target.colorText = Utils.findRequiredViewAsType(source, R.id.colorText, "field 'colorText'", TextView.class);
        target.descLayout = Utils.findRequiredViewAsType(source, R.id.descLayout, "field 'descLayout'", LinearLayout.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityDetailsView target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityDetailsName = null;
        target.colorText = null;
        target.descLayout = null;
        target.desc = null;
    }
}
