/*
 * Binds the five view fields of a DashboardSectionView by id from a source view, casting the
 * bottom button and its text to the tinted widget types, and clears them all on unbind.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.widgets.TintedFrameLayout;
import dk.brarono.dorviren.widgets.TintedTextView;

public class DashboardSectionView_ViewBinding implements Unbinder {
    private DashboardSectionView target;

    public DashboardSectionView_ViewBinding(DashboardSectionView target) {
        // The single-argument form searches within the section view itself.
        this(target, target);
    }

    public DashboardSectionView_ViewBinding(DashboardSectionView target, View source) {
        this.target = target;

        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.buttonBottom = Utils.findRequiredViewAsType(source, R.id.buttonBottom, "field 'buttonBottom'", TintedFrameLayout.class);
        target.buttonBottomText = Utils.findRequiredViewAsType(source, R.id.buttonBottomText, "field 'buttonBottomText'", TintedTextView.class);
        // The field headerText is found under the id dashboardHeaderText, so a rename on either
        // side must keep the pair in step.
        target.headerText = Utils.findRequiredViewAsType(source, R.id.dashboardHeaderText, "field 'headerText'", TextView.class);
    }

    @Override
    public void unbind() {
        DashboardSectionView target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so calling setStyle or stopAnimation on the section
        // throws.
        target.loader = null;
        target.content = null;
        target.buttonBottom = null;
        target.buttonBottomText = null;
        target.headerText = null;
    }
}
