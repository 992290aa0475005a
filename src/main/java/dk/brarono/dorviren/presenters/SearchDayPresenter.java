/*
 * Keeps the weekday selection of the shared current search in step with a day selector view. bind
 * shows the search's days. Each toggle adds or removes that day, marks the search as changed and
 * re-sorts the day list.
 */
package dk.brarono.dorviren.presenters;

import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.brarono.dorviren.views.SearchDaySelectorView;

import java.util.Collections;

public class SearchDayPresenter extends BasePresenter<SearchDaySelectorView> implements SearchDaySelectorView.DaySelectorListener {

    private SearchDaySelectorView view;
    private Search search;

    public SearchDayPresenter() {
        this.search = SearchManager.getInstance().getCurrentSearch();
    }

    private void refresh(){
        view.setContent(this, search.getDays());
    }

    @Override
    public void bind(SearchDaySelectorView view) {
        this.view = view;
        this.refresh();
    }

    @Override
    public void onDaySelected(int day, boolean selected) {
        // Boxing with Integer.valueOf makes remove delete the matching value rather than treat day
        // as a list index.
        if(selected) search.getDays().add(Integer.valueOf(day));
        else search.getDays().remove(Integer.valueOf(day));
        search.setHasChanged(true);
        Collections.sort(search.getDays());
    }
}
