/*
 * Assigns the three bound fields of a CountryItemView from views found by id in a source view, and
 * nulls them on unbind. Each lookup checks both presence and type, so construction fails if the
 * layout lacks one of these ids or puts a different widget class under it.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class CountryItemView_ViewBinding implements Unbinder {
    private CountryItemView target;

    public CountryItemView_ViewBinding(CountryItemView target) {
        // The single-argument form treats the item view as its own layout root.
        this(target, target);
    }

    public CountryItemView_ViewBinding(CountryItemView target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
        target.selectedCheckbox = Utils.findRequiredViewAsType(source, R.id.selectedCheckbox, "field 'selectedCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CountryItemView target = this.target;
        // unbind works only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.country = null;
        target.selectedCheckbox = null;
    }
}
