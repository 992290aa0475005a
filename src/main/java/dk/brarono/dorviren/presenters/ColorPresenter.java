/*
 * Shows the colors the current search can be filtered by and keeps the search's color selection in
 * step with the user's choices. bind sets up a vertical list with divider decorations and an
 * adapter. setColors then sorts the colors by name, marks each as selected when its id is already
 * in the search, and adds one item presenter per color. Each item reports back through
 * onColorSelected, which edits the shared current search and flags it as changed.
 */
package dk.brarono.dorviren.presenters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Color;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.brarono.dorviren.views.ColorItemView;
import dk.brarono.dorviren.views.GenericListView;

import app.ids.decoration.CenterItemDecoration;
import app.session.ObjectChecks;
import app.list.sticky.header.adapter.PresenterAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ColorPresenter extends BasePresenter<GenericListView> implements ColorItemView.ColorSelectorListener {

    private PresenterAdapter<BasePresenter> adapter;

    private Context context;
    private Search search;
    private GenericListView view;

    public ColorPresenter(Context context) {
        this.context = context;
        this.search = SearchManager.getInstance().getCurrentSearch();
    }

    @Override
    public void bind(GenericListView view) {
        this.view = view;
        this.adapter = new PresenterAdapter<BasePresenter>(this.context);

        CenterItemDecoration dividerDecoration = new CenterItemDecoration(view.getContext().getResources().getDrawable(R.drawable.item_divider));
        this.view.list.addItemDecoration(dividerDecoration);
        this.view.list.setLayoutManager(new LinearLayoutManager(context));
        this.view.list.setAdapter(adapter);
    }

    public void setColors(List<Color> colors){

        // Comparison ignores case, so "blue" and "Black" sort as Black, blue. The caller's list is
        // sorted in place.
        Collections.sort(colors, new Comparator<Color>() {
            @Override
            public int compare(Color o1, Color o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });

        view.progress.setVisibility(View.GONE);
        // An empty list shows the empty view instead of the list; the progress indicator is hidden
        // in either case.
        if(ObjectChecks.isEmpty(colors)) view.empty.setVisibility(View.VISIBLE);
        else view.list.setVisibility(View.VISIBLE);

        // Selection is matched by id rather than by object identity, so newly created color
        // objects still show as selected when their id is already in the search.
        Set<Object> selected = new HashSet<>();
        for(Color filter : this.search.getColors()) selected.add(filter.getId());

        for(Color newColor : colors){
            ColorItemPresenter colorPresenter = new ColorItemPresenter(this, newColor, selected.contains(newColor.getId()));
            this.adapter.addItem(colorPresenter);
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onColorSelected(Color color, boolean selected) {
        // Either way the shared search is flagged as changed.
        if(selected) search.getColors().add(color);
        else search.removeColor(color);
        search.setHasChanged(true);
    }
}
