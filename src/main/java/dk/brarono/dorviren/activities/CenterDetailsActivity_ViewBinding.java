/*
 * Connects CenterDetailsActivity's three bound view fields to views found under the given source
 * view, and sends clicks on the button layout to onButtonClicked through a listener that ignores
 * rapid repeat clicks. unbind reverses this by clearing the fields and the click listener, and it
 * may run only once, throwing if the bindings were already cleared.
 */
package dk.brarono.dorviren.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.widgets.imageslider.ImageSlider;

public class CenterDetailsActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CenterDetailsActivity target;

    private View buttonLayoutView;

    public CenterDetailsActivity_ViewBinding (final CenterDetailsActivity target, View source)
    {
        super (target, source);

        this.target = target;

        View view;
        target.contentLayout = Utils.findRequiredViewAsType (source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.imageSlider = Utils.findRequiredViewAsType (source, R.id.toolbar_image_slider, "field 'imageSlider'", ImageSlider.class);
        // buttonLayout is both a field and a click target, so the view is kept in buttonLayoutView
        // to detach its listener in unbind.
        view = Utils.findRequiredView (source, R.id.buttonLayout, "field 'buttonLayout' and method 'onButtonClicked'");
        target.buttonLayout = Utils.castView (view, R.id.buttonLayout, "field 'buttonLayout'", FrameLayout.class);
        buttonLayoutView = view;
        view.setOnClickListener (new DebouncingOnClickListener ()
        {
            @Override
            public void doClick (View clickedView)
            {
                target.onButtonClicked (clickedView);
            }
        });
    }

    @Override
    public void unbind ()
    {
        CenterDetailsActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        this.target = null;

        target.contentLayout = null;
        target.imageSlider = null;
        target.buttonLayout = null;

        buttonLayoutView.setOnClickListener (null);
        buttonLayoutView = null;

        super.unbind ();
    }
}
