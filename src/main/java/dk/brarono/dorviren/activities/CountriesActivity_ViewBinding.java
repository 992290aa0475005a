/*
 * Finds the required list view under the source view and assigns it to CountriesActivity's field;
 * unbind nulls that field and throws if called a second time.
 */
package dk.brarono.dorviren.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.views.GenericListView;

public class CountriesActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private CountriesActivity target;

    public CountriesActivity_ViewBinding (CountriesActivity target, View source)
    {
        super (target, source);

        this.target = target;

        target.genericListView = Utils.findRequiredViewAsType (source, R.id.genericListView, "field 'genericListView'", GenericListView.class);
    }

    @Override
    public void unbind ()
    {
        CountriesActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        // Nulling the target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.genericListView = null;

        super.unbind ();
    }
}
