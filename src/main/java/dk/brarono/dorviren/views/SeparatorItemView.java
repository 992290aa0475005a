/*
 * Inflates the generic header item layout and exposes its title, today text and star icon as
 * public fields for callers to fill; SeparatorItemView_ViewBinding assigns them, not this class.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class SeparatorItemView extends BaseLayoutView {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.today)
    public TextView today;

    @BindView(R.id.recents_star_icon)
    public ImageView recents_star_icon;

    public SeparatorItemView(Context context) {
        super(context);
    }

    public SeparatorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_header_generic;
    }
}
