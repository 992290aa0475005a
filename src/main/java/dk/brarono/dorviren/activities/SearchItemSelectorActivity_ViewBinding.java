/*
 * Finds the required frame that holds the selector content and assigns it to
 * SearchItemSelectorActivity's field; unbind nulls it and can run only once, throwing on a second
 * call.
 */
package dk.brarono.dorviren.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class SearchItemSelectorActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private SearchItemSelectorActivity target;

    public SearchItemSelectorActivity_ViewBinding (SearchItemSelectorActivity target, View source)
    {
        super (target, source);

        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType (source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    }

    @Override
    public void unbind ()
    {
        SearchItemSelectorActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        // Nulling the target first makes the check above reject any later unbind.
        this.target = null;

        target.contentLayout = null;

        super.unbind ();
    }
}
