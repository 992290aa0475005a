/*
 * Connects ActivityClassItemView's annotated fields to the views in its row layout. The
 * constructor looks up each id under source, checks the view's type and assigns it; the
 * one-argument form searches the item view itself. unbind nulls all fields once and throws on a
 * repeat call.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class ActivityClassItemView_ViewBinding implements Unbinder {
    private ActivityClassItemView target;

    public ActivityClassItemView_ViewBinding(ActivityClassItemView target) {
        // Uses the item view as both the target and the hierarchy to search.
        this(target, target);
    }

    public ActivityClassItemView_ViewBinding(ActivityClassItemView target, View source) {
        this.target = target;

        // Throws if an id is missing or has the wrong type, naming the field in the error.
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", ConstraintLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'name'", TextView.class);
        target.center = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'center'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'time'", TextView.class);
        target.seats = Utils.findRequiredViewAsType(source, R.id.seatsText, "field 'seats'", TextView.class);
        target.colorDotLayout = Utils.findRequiredViewAsType(source, R.id.colorDotLayout, "field 'colorDotLayout'", FrameLayout.class);
        target.colorDot = Utils.findRequiredViewAsType(source, R.id.colorDot, "field 'colorDot'", ImageView.class);
        target.actionsButton = Utils.findRequiredViewAsType(source, R.id.actionsButton, "field 'actionsButton'", FrameLayout.class);
        target.instructor_name = Utils.findRequiredViewAsType(source, R.id.instructorNameText, "field 'instructor_name'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityClassItemView target = this.target;
        // The target is nulled first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLayout = null;
        target.name = null;
        target.center = null;
        target.time = null;
        target.seats = null;
        target.colorDotLayout = null;
        target.colorDot = null;
        target.actionsButton = null;
        target.instructor_name = null;
    }
}
