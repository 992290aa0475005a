/*
 * List item view for a country that inflates item_country and exposes its row container, its name
 * text and a selection checkbox as public fields for callers to fill and read.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class CountryItemView extends BaseLayoutView {

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;

    @BindView(R.id.country)
    public TextView country;

    /**
     * The checked state is not tied to any field of this class, so callers read or set the
     * checkbox directly.
     */
    @BindView(R.id.selectedCheckbox)
    public CheckBox selectedCheckbox;

    public CountryItemView(Context context) {
        super(context);
    }

    public CountryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_country;
    }

}
