/*
 * A reusable list area that exposes a RecyclerView, a progress bar and an empty-state text as
 * public fields, so callers drive them directly.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class GenericListView extends BaseLayoutView {

    /**
     * All three are bound from the generic_list layout, and nothing in this class switches between
     * the list, progress and empty states.
     */
    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.progressBar) public ProgressBar progress;
    @BindView(R.id.empty) public TextView empty;

    public GenericListView(Context context) {
        super(context);
    }

    public GenericListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.generic_list;
    }
}
