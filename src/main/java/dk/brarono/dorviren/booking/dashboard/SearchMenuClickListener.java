/*
 * Handles taps on a favourite row's actions button by building and showing a new popup menu,
 * anchored at the tapped view. It keeps the fragment and the Search so SearchMenuItemClickListener
 * can read them back when an item is chosen.
 */
package dk.brarono.dorviren.booking.dashboard;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Search;

final class SearchMenuClickListener implements View.OnClickListener {
    final MemberDashboardFragment fragment;
    final Search search;

    SearchMenuClickListener(MemberDashboardFragment dashboardFragment, Search search) {
        this.fragment = dashboardFragment;
        this.search = search;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.fragment.requireContext(), view);
        popupMenu.setOnMenuItemClickListener(new SearchMenuItemClickListener(this));
        popupMenu.inflate(R.menu.pop_over_favorite_searches);
        popupMenu.show();
    }
}
