/*
 * Drawer list whose rows each show a NavigationItem's title, its icon and whether it is the
 * selected one. setItems and selectItem change the list or the selection and then rebind all rows,
 * so only the row equal to selectedItem draws as selected. A tap goes through selectItem first and
 * then the listener.
 */
package app.core.navigation.drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import dk.dorviren.entities.NavigationItem;
import dk.brarono.dorviren.views.NavigationItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's list of navigation items. One item is selected at a time (the first one until
 * another is chosen); a tap selects the item and hands it to the listener.
 */
public final class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    public interface NavigationItemListener {
        void onNavigationItemSelected(NavigationItem item);
    }

    private final NavigationItemListener listener;
    private final List<NavigationItem> items = new ArrayList<>();
    private NavigationItem selectedItem;

    public NavigationAdapter(NavigationItemListener listener) {
        this.listener = listener;
    }

    public final void setItems(List<NavigationItem> navigationItems) {
        items.clear();
        items.addAll(navigationItems);
        // The selection survives a new list when an equal item is in it; otherwise it falls back
        // to the first item, or to null for an empty list.
        if (selectedItem == null || !items.contains(selectedItem)) {
            selectedItem = items.isEmpty() ? null : items.get(0);
        }
        notifyDataSetChanged();
    }

    public final void selectItem(NavigationItem item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NavigationItemView view = new NavigationItemView(parent.getContext());
        // The row is built in code, not inflated into the parent, so it needs RecyclerView layout
        // params to fill the list's width.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        private final NavigationItemView view;

        ViewHolder(NavigationItemView itemView) {
            super(itemView);
            view = itemView;
        }

        void bind(final NavigationItem item) {
            view.title.setText(item.getTitle());
            // The selector drawable follows the selected state; without one the feature's icon
            // URL is loaded.
            if (item.getImageSelectorResId() != 0) {
                view.icon.setImageResource(item.getImageSelectorResId());
            } else if (item.getIconUrl() != null) {
                Glide.with(view.icon).load(item.getIconUrl()).into(view.icon);
            } else {
                view.icon.setImageDrawable(null);
            }
            // Compared with equals, so an item from a newly set list still counts as selected when
            // it equals the old selection.
            itemView.setSelected(item.equals(selectedItem));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting first updates the highlight even if the listener then navigates
                    // away.
                    selectItem(item);
                    listener.onNavigationItemSelected(item);
                }
            });
        }
    }
}
