/*
 * Binds a ColorItemView: it finds itemLayout and colorText by id, casts them to their tinted
 * widget types and sends clicks on itemLayout to the target's onColorClicked. unbind undoes all of
 * this once.
 */
package dk.brarono.dorviren.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.widgets.TintedFrameLayout;
import dk.brarono.dorviren.widgets.TintedTextView;

public class ColorItemView_ViewBinding implements Unbinder {
    private ColorItemView target;

    /**
     * Kept apart from the target's field so that unbind can still remove the click listener after
     * itemLayout has been nulled.
     */
    private View itemLayoutClickView;

    public ColorItemView_ViewBinding(ColorItemView target) {
        this(target, target);
    }

    public ColorItemView_ViewBinding(final ColorItemView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.itemLayout, "field 'itemLayout' and method 'onColorClicked'");
        target.itemLayout = Utils.castView(view, R.id.itemLayout, "field 'itemLayout'", TintedFrameLayout.class);
        itemLayoutClickView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap toggles the
        // selection once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onColorClicked(clickedView);
            }
        });
        target.colorText = Utils.findRequiredViewAsType(source, R.id.colorText, "field 'colorText'", TintedTextView.class);
    }

    @Override
    public void unbind() {
        ColorItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLayout = null;
        target.colorText = null;

        // Removes the listener so the view no longer holds a reference back to the target through
        // the anonymous class.
        itemLayoutClickView.setOnClickListener(null);
        itemLayoutClickView = null;
    }
}
