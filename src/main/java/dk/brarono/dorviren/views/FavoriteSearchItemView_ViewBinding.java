/*
 * Fills the twelve fields of a FavoriteSearchItemView from views found by id in a source view, and
 * nulls them all on unbind. Lookups run in field declaration order, and the first id that is
 * missing or holds a different widget class throws, leaving earlier fields set and later ones
 * null. A second unbind throws.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class FavoriteSearchItemView_ViewBinding implements Unbinder {
    private FavoriteSearchItemView target;

    public FavoriteSearchItemView_ViewBinding(FavoriteSearchItemView target) {
        // The single-argument form uses the item view as its own search root.
        this(target, target);
    }

    public FavoriteSearchItemView_ViewBinding(FavoriteSearchItemView target, View source) {
        this.target = target;

        target.teamClassesText = Utils.findRequiredViewAsType(source, R.id.teamClassesText, "field 'teamClassesText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
        target.locationsText = Utils.findRequiredViewAsType(source, R.id.locationsText, "field 'locationsText'", TextView.class);
        target.daysText = Utils.findRequiredViewAsType(source, R.id.daysText, "field 'daysText'", TextView.class);
        target.colorsText = Utils.findRequiredViewAsType(source, R.id.colorsText, "field 'colorsText'", TextView.class);
        target.instructorText = Utils.findRequiredViewAsType(source, R.id.instructorText, "field 'instructorText'", TextView.class);
        // Checks that the view under actionsButton is a FrameLayout, so a layout that puts a plain
        // Button there fails at this line.
        target.actionsButton = Utils.findRequiredViewAsType(source, R.id.actionsButton, "field 'actionsButton'", FrameLayout.class);
        // The row containers are bound after all the texts; the order does not change the result
        // as long as every id resolves.
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
        target.locationsLayout = Utils.findRequiredViewAsType(source, R.id.locationsLayout, "field 'locationsLayout'", LinearLayout.class);
        target.daysLayout = Utils.findRequiredViewAsType(source, R.id.daysLayout, "field 'daysLayout'", LinearLayout.class);
        target.colorsLayout = Utils.findRequiredViewAsType(source, R.id.colorsLayout, "field 'colorsLayout'", LinearLayout.class);
        target.instructorLayout = Utils.findRequiredViewAsType(source, R.id.instructorLayout, "field 'instructorLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FavoriteSearchItemView target = this.target;
        // Copying target into a local before clearing this.target lets the method still null the
        // fields after the guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field so the item no longer references its child views through this
        // binding's target.
        target.teamClassesText = null;
        target.timeText = null;
        target.locationsText = null;
        target.daysText = null;
        target.colorsText = null;
        target.instructorText = null;
        target.actionsButton = null;
        target.timeLayout = null;
        target.locationsLayout = null;
        target.daysLayout = null;
        target.colorsLayout = null;
        target.instructorLayout = null;
    }
}
