/*
 * Finds the required text input under the source view and assigns it to EditTextActivity's field;
 * unbind nulls it and throws if the bindings were already cleared.
 */
package dk.brarono.dorviren.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.dorviren.genericapp.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class EditTextActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private EditTextActivity target;

    public EditTextActivity_ViewBinding (EditTextActivity target, View source)
    {
        super (target, source);

        this.target = target;

        target.editTextText = Utils.findRequiredViewAsType (source, R.id.editTextText, "field 'editTextText'", MaterialEditText.class);
    }

    @Override
    public void unbind ()
    {
        EditTextActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind fail at the check above.
        this.target = null;

        target.editTextText = null;

        super.unbind ();
    }
}
