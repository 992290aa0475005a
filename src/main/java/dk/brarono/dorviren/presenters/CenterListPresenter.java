/*
 * Builds the sectioned center list shown in a GenericListView. refresh takes all centers from
 * LocationManager, keeps those whose address, name or short name contains the query, sorts them,
 * and fills the PresenterAdapter with a favorites section (the home center, then the user's
 * preferred centers) followed by sections chosen by sortOrder. In favorites mode each row toggles
 * membership in the current Search's center list, and a select-all row is added under the
 * favorites. bind must run before refresh, since refresh uses the adapter, the header adapter and
 * the list view that bind sets up.
 */
package dk.brarono.dorviren.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Center;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.entities.User;
import dk.dorviren.entities.comparable.NameComparable;
import dk.dorviren.misc.constants.Sorting;
import dk.brarono.dorviren.location.LocationManager;
import dk.brarono.dorviren.views.GenericListView;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import app.ids.decoration.CenterItemDecoration;
import app.session.FormatUtils;
import app.session.ObjectChecks;
import app.session.UserSession;
import app.list.sticky.header.adapter.PresenterAdapter;
import app.list.sticky.header.adapter.NotificationConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CenterListPresenter extends BasePresenter<GenericListView> implements CenterItemPresenter.CenterItemListener, TextPresenter.TextProvider
{
    /**
     * Holds the section rows; sectionAdapter wraps it to supply the sticky headers.
     */
    private PresenterAdapter<BasePresenter> adapter;
    private CenterListListener listener;
    private GenericListView view;
    private Sorting sortOrder = Sorting.NAME;
    private String query;
    private CenterItemDecoration divider;
    private GenericListView listView;
    private boolean favoritesMode;
    private NotificationConstants sectionAdapter;
    private StickyHeadersItemDecoration decoration;
    /**
     * Rebuilt by favoriteCenters and again by refresh, which leaves it holding the ids of the home
     * and favorite centers it shows.
     */
    private Set<Integer> favoriteIds;

    // select and deselect all center workflow
    private Search search;
    /**
     * Number of favorites, set by refresh in favorites mode and shown in the select-all label.
     */
    private int count;

    public CenterListPresenter(CenterListListener listener)
    {
        this.listener = listener;
    }

    /**
     * In favorites mode the current search is taken here, and every method that reads search
     * relies on it being set; without favorites mode it stays null.
     */
    public CenterListPresenter(CenterListListener listener, boolean favoritesMode)
    {
        this(listener);
        this.favoritesMode = favoritesMode;

        if (favoritesMode)
        {
            search = SearchManager.getInstance().getCurrentSearch();
        }
    }

    /**
     * Sorts one group's centers by name and adds them with the group's number as their item id, so
     * they fall under that group's header.
     */
    private void addSortedCenters(List<Center> centerList, int group)
    {
        Collections.sort(centerList, new NameComparable());
        for (Center center : centerList)
        {
            CenterItemPresenter presenter = new CenterItemPresenter(this, center, group);
            presenter.setSelectionMode(favoritesMode);
            adapter.addItem(presenter);
        }
    }

    /**
     * True when each favorite and the home center is already in the search; with neither favorites
     * nor a home center it returns true.
     */
    private boolean allSelected()
    {
        List<Center> allCenters = LocationManager.requireInstance().getCenters();
        Center homeCenter = findHomeCenter(allCenters);
        List<Center> favoriteCenters = favoriteCenters(allCenters);

        // findHomeCenter returns null without a user, so this add never reaches the immutable
        // empty list that favoriteCenters returns in that case.
        if (homeCenter != null)
        {
            favoriteCenters.add(homeCenter);
        }

        for (Center center : favoriteCenters)
        {
            if (!containsCenter(center))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the instance from the given list that has the same id as the user's home center, not
     * the user's own copy, or null when there is no user, no home center or no match.
     */
    private Center findHomeCenter(List<Center> centers)
    {
        if (UserSession.hasUser())
        {
            User user = UserSession.getUser();

            Center preferredCenter = user.getHomecenter();
            if (preferredCenter != null)
            {
                for (Center center : centers)
                {
                    if (center.getId() == preferredCenter.getId())
                    {
                        return center;
                    }
                }
            }
        }

        return null;
    }

    private List<Center> favoriteCenters(List<Center> centers)
    {
        if (!UserSession.hasUser())
        {
            // if there is no user - return empty favorites list
            return Collections.emptyList();
        }

        // Matched ids are removed as they are found, so a center listed twice is taken only once.
        favoriteIds = new HashSet<>();
        favoriteIds.addAll(UserSession.getUser().getPreferredCenterIds());

        List<Center> favoriteCenters = new ArrayList<>();

        for (Center center : centers)
        {
            if (favoriteIds.contains(center.getId()))
            {
                favoriteIds.remove(center.getId());
                favoriteCenters.add(center);
            }
        }

        sortCenters(favoriteCenters, sortOrder);
        return favoriteCenters;
    }

    /**
     * Matches by id, because the search list may hold other instances of the same center; returns
     * -1 when the center is absent.
     */
    private int indexOfCenter(Center clone)
    {
        List<Center> centers = search.getCenters();
        int index = 0;

        for (Center center : centers)
        {
            if (clone.getId() == center.getId())
            {
                return index;
            }
            index++;
        }
        return -1;
    }

    private boolean containsCenter(Center center)
    {
        List<Center> centers = search.getCenters();

        for (Center current : centers)
        {
            if (current.getId() == center.getId())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds each favorite and the home center that is missing from the search, or removes each one
     * present, leaving every other center in the search untouched.
     */
    private void updateFavorites(boolean add)
    {
        List<Center> allCenters = LocationManager.requireInstance().getCenters();
        Center homeCenter = findHomeCenter(allCenters);
        List<Center> favoriteCenters = favoriteCenters(allCenters);
        if (homeCenter != null)
        {
            favoriteCenters.add(homeCenter);
        }

        for (Center center : favoriteCenters)
        {
            if (add)
            {
                if (!containsCenter(center))
                {
                    search.getCenters().add(center);
                }
            }
            else
            {
                int centerIndex = indexOfCenter(center);
                if (centerIndex > -1)
                {
                    search.getCenters().remove(centerIndex);
                }
            }
        }
    }

    private void sortCenters(List<Center> centers, Sorting order)
    {
        LocationManager.requireInstance().sortCenters(centers, order);
    }

    @Override
    public void onInfoClicked(Center center)
    {
        listener.onCenterSelected(center);
    }

    @Override
    public String getText()
    {
        // The count is passed as a string to the format resource; the deselect label is chosen
        // when every favorite is already selected.
        return allSelected() ? listView.getContext().getString(R.string.buttonTitle_generic_deselectAll_formatted, "" + count) :
                listView.getContext().getString(R.string.buttonTitle_generic_selectAll_formatted, "" + count);
    }

    @Override
    public boolean isSelected(Center center)
    {
        // Outside favorites mode search is null, so every row reads as unselected.
        return !ObjectChecks.isNull(search) && containsCenter(center);
    }

    @Override
    public void onSelectionChanged(Center center, boolean selected)
    {
        // In favorites mode the search list is edited and marked changed, and the whole adapter is
        // notified so the visible rows rebind with the new state; otherwise the tap opens the
        // center.
        if (favoritesMode)
        {
            if (selected)
            {
                search.getCenters().add(center);
            }
            else
            {
                int centerIndex = indexOfCenter(center);
                search.getCenters().remove(centerIndex);
            }

            search.setHasChanged(true);
            adapter.notifyDataSetChanged();
        }
        else
        {
            listener.onCenterSelected(center);
        }
    }

    @Override
    public void bind(GenericListView view)
    {
        this.view = view;
        Context context = view.getContext();

        adapter = new PresenterAdapter<>(context);
        adapter.setHasStableIds(true);
        // sectionAdapter is built on the same adapter, so its headers follow the rows added there.
        sectionAdapter = new NotificationConstants(adapter);

        listView = view;

        view.empty.setText(R.string.labelTitle_generic_noSearchResults);
        view.list.setLayoutManager(new LinearLayoutManager(context));
        view.list.setAdapter(adapter);
    }

    public View getView()
    {
        return listView;
    }

    public void refresh()
    {
        List<Center> centers = LocationManager.requireInstance().getCenters();

        // Matching is case-insensitive; a null or empty query keeps every center.
        if (!FormatUtils.isNullOrEmpty(query))
        {
            List<Center> newCenters = new ArrayList<>();

            for (Center center : centers)
            {
                if (center.getAddress().toLowerCase().contains(query.toLowerCase()) ||
                        center.getName().toLowerCase().contains(query.toLowerCase()) || center.getShortName().toLowerCase().contains(query.toLowerCase()))
                {
                    newCenters.add(center);
                }
            }

            centers = newCenters;
        }

        if (centers.size() > 0)
        {
            listView.empty.setVisibility(View.GONE);
            listView.progress.setVisibility(View.GONE);
            listView.list.setVisibility(View.VISIBLE);

            // Rows from the previous refresh are removed before the new ones are added.
            if (adapter.getItemCount() > 0)
            {
                adapter.clearItems();
            }

            sortCenters(centers, sortOrder);

            // catID is the section number used both as the header id and as each row's item id;
            // favorites use 0 and the sort sections count up from 1.
            int catID = 0;

            Set<Integer> selectedCenterIDs = new HashSet<>();
            if (favoritesMode)
            {
                for (Center center : search.getCenters())
                {
                    selectedCenterIDs.add(center.getId());
                }
            }

            String favoritesTitle = listView.getContext().getString(R.string.text_favorites);

            List<Center> favoriteCenters = new ArrayList<>();
            Center homeCenter = findHomeCenter(centers);
            if (homeCenter != null)
            {
                favoriteCenters.add(homeCenter);
            }
            favoriteCenters.addAll(favoriteCenters(centers));
            favoriteIds = new HashSet<>();
            for (Center center : favoriteCenters)
            {
                favoriteIds.add(center.getId());
            }

            // The favorites header is added only when there is at least one favorite.
            if (favoriteCenters.size() > 0)
            {
                sectionAdapter.addHeader(new MonthSeparatorPresenter(favoritesTitle, catID));

                for (Center center : favoriteCenters)
                {
                    // Created without an id, so getItemId() returns 0, matching the favorites header's
                    // catID 0.
                    CenterItemPresenter presenter = new CenterItemPresenter(this, center);
                    presenter.setSelectionMode(favoritesMode);

                    if (UserSession.hasUser())
                    {
                        User user = UserSession.getUser();
                        Center homecenter = user.getHomecenter();
                        if (homecenter != null && center.getId() == homecenter.getId())
                        {
                            presenter.markAsHomeCenter(true);
                        }
                    }

                    adapter.addItem(presenter);
                }
            }

            // The select-all row is added only in favorites mode with at least one favorite; its
            // click deselects all when all are already selected and selects all otherwise.
            if (favoritesMode && !favoriteCenters.isEmpty())
            {
                count = favoriteCenters.size();

                TextPresenter presenter = new TextPresenter(favoriteCenters.size());
                presenter.setTextProvider(this);
                presenter.setClickListener(v -> {
                    if (allSelected())
                    {
                        updateFavorites(false);
                    }
                    else
                    {
                        updateFavorites(true);
                    }

                    search.setHasChanged(true);
                    adapter.notifyDataSetChanged();
                });

                adapter.addItem(presenter);
            }

            switch (sortOrder)
            {
                // Distance order puts every center under one header with id 1.
                case DISTANCE:
                    catID = 1;
                    String nearCenterTitle = view.getContext().getString(R.string.viewTitle_centerList);
                    sectionAdapter.addHeader(new MonthSeparatorPresenter(nearCenterTitle, catID));

                    for (Center center : centers)
                    {
                        CenterItemPresenter presenter = new CenterItemPresenter(this, center, catID);
                        presenter.setSelectionMode(favoritesMode);
                        adapter.addItem(presenter);
                    }

                    break;

                // A new header is added whenever the upper-cased first letter differs from the
                // previous center's, so name-sorted "Aalborg", "Aarhus", "Bergen" give header A
                // with id 1 and header B with id 2. Each name needs at least one character.
                case NAME:
                    char startLetter = 0;

                    for (Center center : centers)
                    {
                        char firstLetter = Character.toUpperCase(center.getName().charAt(0));

                        if (startLetter == 0 || startLetter != firstLetter)
                        {
                            catID++;
                            sectionAdapter.addHeader(new MonthSeparatorPresenter(String.valueOf(firstLetter), catID));
                            startLetter = firstLetter;
                        }

                        CenterItemPresenter presenter = new CenterItemPresenter(this, center, catID);
                        presenter.setSelectionMode(favoritesMode);
                        adapter.addItem(presenter);
                    }
                    break;

                // A new section starts whenever the group name changes, ignoring case, and the
                // centers gathered so far are flushed under the current number before it is
                // incremented. Example: groups North, North, South give North with id 1 and two
                // rows, then South with id 2. The first flush is of an empty list, and the last
                // group is flushed after the loop.
                case AREA:
                    List<Center> subCenters = new ArrayList<>();
                    String previousGroupName = "";

                    for (Center center : centers)
                    {
                        if (TextUtils.isEmpty(previousGroupName) || !previousGroupName.equalsIgnoreCase(center.getGroup().getName()))
                        {
                            addSortedCenters(subCenters, catID);
                            subCenters.clear();

                            catID++;
                            previousGroupName = center.getGroup().getName();
                            sectionAdapter.addHeader(new MonthSeparatorPresenter(previousGroupName, catID));
                        }

                        subCenters.add(center);
                    }

                    addSortedCenters(subCenters, catID);
                    break;
            }

            // Old decorations are removed before the new ones are added, so repeated refreshes do
            // not draw dividers or headers twice.
            if (divider != null)
            {
                listView.list.removeItemDecoration(divider);
            }
            divider = new CenterItemDecoration(listView.getResources().getDrawable(R.drawable.item_divider));

            if (decoration != null)
            {
                listView.list.removeItemDecoration(decoration);
            }

            // The sticky-header decoration is rebuilt on every refresh from the adapter, the list
            // and sectionAdapter.
            StickyHeadersBuilder builder = new StickyHeadersBuilder();
            builder.setAdapter(adapter);
            builder.setRecyclerView(listView.list);
            builder.setStickyHeadersAdapter(sectionAdapter, false);
            decoration = builder.build();

            listView.list.addItemDecoration(divider);
            listView.list.addItemDecoration(decoration);
            adapter.notifyDataSetChanged();
        }
        else
        {
            // With no match, the progress indicator and the list are hidden and the empty text is
            // shown.
            listView.progress.setVisibility(View.GONE);
            listView.list.setVisibility(View.GONE);
            listView.empty.setVisibility(View.VISIBLE);
        }

    }

    public interface CenterListListener
    {
        void onCenterSelected(Center center);
    }
}
