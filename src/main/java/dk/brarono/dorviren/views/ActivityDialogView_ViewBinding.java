/*
 * Binds and unbinds the one container field of an ActivityDialogView. The constructor finds the
 * LinearLayout by id in the source view, and unbind nulls it so the view no longer holds it.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class ActivityDialogView_ViewBinding implements Unbinder {
    private ActivityDialogView target;

    public ActivityDialogView_ViewBinding(ActivityDialogView target) {
        this(target, target);
    }

    public ActivityDialogView_ViewBinding(ActivityDialogView target, View source) {
        this.target = target;

        target.activity_item_container = Utils.findRequiredViewAsType(source, R.id.activity_item_container, "field 'activity_item_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityDialogView target = this.target;
        // Throws if unbind is called twice, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activity_item_container = null;
    }
}
