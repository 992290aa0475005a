/*
 * Butter Knife binding that fills the five view fields of a SearchResultView from a source view
 * and clears them again in unbind; each lookup throws if the id is missing or the view has the
 * wrong type.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class SearchResultView_ViewBinding implements Unbinder {
    private SearchResultView target;

    public SearchResultView_ViewBinding(SearchResultView target) {
        // Uses the target itself as the view to search, for views that inflate their own children.
        this(target, target);
    }

    public SearchResultView_ViewBinding(SearchResultView target, View source) {
        this.target = target;

        target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", FrameLayout.class);
        target.filter_background = Utils.findRequiredViewAsType(source, R.id.filter_background, "field 'filter_background'", FrameLayout.class);
        target.search_overview = Utils.findRequiredViewAsType(source, R.id.search_overview, "field 'search_overview'", SearchOverviewView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", GenericListView.class);
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultView target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filter_layout = null;
        target.filter_background = null;
        target.search_overview = null;
        target.list_view = null;
        target.buttonLayout = null;
    }
}
