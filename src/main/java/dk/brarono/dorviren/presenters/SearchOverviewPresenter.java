/*
 * Drives the search overview panel. bind shows the saved hide-full-classes preference in a switch.
 * Once loadFeature runs, the view is filled from the booking feature config and the current
 * search. Clicks on overview items are passed straight to the SearchItemTypeListener given at
 * construction.
 */
package dk.brarono.dorviren.presenters;

import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.entities.config.Feature;
import dk.dorviren.misc.constants.SearchItemType;
import dk.brarono.dorviren.j.webpage.SearchItemTypeListener;
import dk.brarono.dorviren.views.SearchOverviewView;

import app.session.PreferenceHelper;

public class SearchOverviewPresenter extends BasePresenter<SearchOverviewView> implements SearchOverviewView.OverviewItemListener {

    private SearchItemTypeListener listener;
    private Search search;
    private SearchOverviewView view;

    private boolean hideFullClasses;

    public SearchOverviewPresenter(SearchItemTypeListener listener){
        this.listener = listener;
        this.search = SearchManager.getInstance().getCurrentSearch();
    }

    @Override
    public void bind(SearchOverviewView view) {
        this.view = view;
        hideFullClasses = PreferenceHelper.getInstance().isHideFullClasses();
        this.view.hideFullClassesSwitch.setChecked(hideFullClasses);
    }

    public void loadFeature(){
        Feature feature = PreferenceHelper.getInstance().getConfig().getFeature(Feature.Type.BOOKING);

        // Without a booking feature in the config, the view is left unfilled and the switch gets
        // no click handler.
        if (feature == null)
            return;

        view.setContent(this, feature, SearchManager.getInstance().getCurrentSearch());
        view.hideFullClassesSwitch.setOnClickListener(clicked -> {
            // The switch state is set from the local flag rather than read from the widget, and
            // each click saves the new value at once.
            hideFullClasses = !hideFullClasses;
            view.hideFullClassesSwitch.setChecked(hideFullClasses);
            PreferenceHelper.getInstance().setHideFullClasses(hideFullClasses);
        });
    }

    @Override
    public void onItemClicked(SearchItemType type) {
        this.listener.onItemTypeSelected(type);
    }

}
