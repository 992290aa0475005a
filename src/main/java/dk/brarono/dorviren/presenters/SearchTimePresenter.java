/*
 * Connects a time selector view to the shared current search. bind registers this presenter as the
 * view's listener and shows the search's time stamp. Each time change is stored on the search,
 * flags it as changed and redraws the view. Choosing the default time also tells the owner that
 * selection is done.
 */
package dk.brarono.dorviren.presenters;

import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.entities.config.TimeStamp;
import dk.brarono.dorviren.views.SearchTimeSelectorView;

public class SearchTimePresenter extends BasePresenter<SearchTimeSelectorView> implements SearchTimeSelectorView.TimeSelectorListener {

    public interface TimeSelectionListener {
        void onSelectionDone();
    }

    private Search search;
    private SearchTimeSelectorView view;
    private TimeSelectionListener listener;

    public SearchTimePresenter(TimeSelectionListener listener) {
        this.listener = listener;
        this.search = SearchManager.getInstance().getCurrentSearch();
    }

    @Override
    public void bind(SearchTimeSelectorView view) {
        this.view = view;
        this.view.setListener(this);
        this.refresh();
    }

    public void refresh() {
        this.view.setContent(this.search.getTimeStamp());
    }

    @Override
    public void onDefaultTimeSet(TimeStamp stamp) {
        this.onTimeSet(stamp);
        // The owner is told only after the stamp has been stored and the view redrawn.
        listener.onSelectionDone();
    }

    @Override
    public void onTimeSet(TimeStamp stamp) {
        search.setTimeStamp(stamp);
        search.setHasChanged(true);
        this.refresh();
    }

}
