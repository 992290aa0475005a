/*
 * Reacts to the favourite popup menu. The delete item asks the owning fragment to confirm deleting
 * the stored search.
 */
package dk.brarono.dorviren.booking.dashboard;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dorviren.genericapp.R;

final class SearchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final SearchMenuClickListener parent;

    SearchMenuItemClickListener(SearchMenuClickListener searchMenuClickListener) {
        this.parent = searchMenuClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_delete) {
            SearchMenuClickListener clickListener = this.parent;
            clickListener.fragment.showDeleteFavouriteDialog(clickListener.search);
        }
        // Returns true for every item, so each click counts as handled even though only delete has
        // an action.
        return true;
    }
}
