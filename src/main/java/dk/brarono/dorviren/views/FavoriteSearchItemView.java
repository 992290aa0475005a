/*
 * List item view for a saved search that inflates item_favorite_search and exposes its parts as
 * public fields. These are a text for team classes, a text and an enclosing row for each of time,
 * locations, days, colors and instructor, and an actions button.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class FavoriteSearchItemView extends BaseLayoutView {

    @BindView(R.id.teamClassesText)
    public TextView teamClassesText;

    @BindView(R.id.timeText)
    public TextView timeText;

    @BindView(R.id.locationsText)
    public TextView locationsText;

    @BindView(R.id.daysText)
    public TextView daysText;

    @BindView(R.id.colorsText)
    public TextView colorsText;

    @BindView(R.id.instructorText)
    public TextView instructorText;

    @BindView(R.id.actionsButton)
    public FrameLayout actionsButton;

    /**
     * Each LinearLayout row pairs with the text of the same name, so a whole criterion row can be
     * hidden rather than only its text; teamClassesText has no row of its own.
     */
    @BindView(R.id.timeLayout)
    public LinearLayout timeLayout;

    @BindView(R.id.locationsLayout)
    public LinearLayout locationsLayout;

    @BindView(R.id.daysLayout)
    public LinearLayout daysLayout;

    @BindView(R.id.colorsLayout)
    public LinearLayout colorsLayout;

    @BindView(R.id.instructorLayout)
    public LinearLayout instructorLayout;

    public FavoriteSearchItemView(Context context) {
        super(context);
    }

    public FavoriteSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_favorite_search;
    }

}
