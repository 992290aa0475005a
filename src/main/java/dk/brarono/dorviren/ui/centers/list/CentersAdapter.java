/*
 * Drives a RecyclerView of center rows mixed with section headers, and hands the same list to the
 * sticky-header library through getAdapterData. Each list given to submitList is diffed by
 * CenterDiffCallback and also kept in items, from which getCenters extracts the centers without
 * the headers. StickyHeader items get view type 1 and a header holder; all others get view type 0
 * and a center holder. A center row marks the user's home center with a club-house icon, shows a
 * formatted distance only while sorting by distance, and reports taps to the
 * OnCenterClickListener.
 */
package dk.brarono.dorviren.ui.centers.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.dorviren.genericapp.R;

import dk.dorviren.entities.Center;
import dk.dorviren.entities.CenterHeaderItem;
import dk.dorviren.entities.CenterListItem;
import dk.dorviren.entities.CenterSorting;
import dk.dorviren.entities.User;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.widgets.TintedImageView;

import app.session.DistanceUtils;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CentersAdapter
        extends ListAdapter<CenterListItem, RecyclerView.ViewHolder>
        implements StickyHeaderHandler
{

    /**
     * Receives every row tap; each bound row reaches it through getCallback.
     */
    private final OnCenterClickListener callback;
    /**
     * Read on every bind, and setSortingMode notifies nothing, so rows already on screen keep
     * their distance text until they are bound again.
     */
    private CenterSorting sortingMode;
    /**
     * Last list passed to submitList, also served to the sticky-header library. It is null until
     * submitList or getAdapterData first runs.
     */
    private List<CenterListItem> items;
    /**
     * Only stored and returned here; binding and diffing never read it.
     */
    private List<CenterListItem> originalItems;
    // Never assigned, so center rows use view type 0
    private int centerViewType;
    /**
     * Set to 1 so header rows differ from center rows, which use 0.
     */
    private final int headerViewType;

    /**
     * checkChange carries the inverse of the row's selected state at the moment of the tap, so an
     * unselected row reports true.
     */
    public interface OnCenterClickListener {
        void onCenterClick(CenterListItem centerListItem, boolean checkChange);
    }

    public CentersAdapter(Context context, OnCenterClickListener callback, CenterSorting currentSortingMode) {
        super(new CenterDiffCallback());
        this.callback = callback;
        this.sortingMode = currentSortingMode;
        headerViewType = 1;
    }

    public final CenterSorting getSortingMode() {
        return sortingMode;
    }

    public final void setSortingMode(CenterSorting sortingMode) {
        this.sortingMode = sortingMode;
    }

    public final OnCenterClickListener getCallback() {
        return callback;
    }

    /**
     * Filters out CenterHeaderItem entries, then maps each remaining item to its center, keeping
     * list order. For example, [header A, c1, c2, header B, c3] gives [c1, c2, c3]. It returns
     * null only while items is null; once getAdapterData has created the empty list, it returns an
     * empty list.
     */
    public final List<Center> getCenters() {
        List<CenterListItem> currentItems = items;
        ArrayList<Center> centers;
        if (currentItems != null) {

            ArrayList<CenterListItem> centerItems = new ArrayList<>();
            Iterator<CenterListItem> iterator = currentItems.iterator();

            while (iterator.hasNext()) {

                CenterListItem item = iterator.next();
                if (!(item instanceof CenterHeaderItem)) {
                    centerItems.add(item);
                }
            }

            centers = new ArrayList<>(centerItems.size());
            iterator = centerItems.iterator();

            while (iterator.hasNext()) {

                CenterListItem item = iterator.next();

                centers.add(item.getCenter());
            }
        } else {

            centers = null;
        }

        return centers;
    }

    public final List<CenterListItem> getOriginalItems() {
        return originalItems;
    }

    public final void setOriginalItems(List<CenterListItem> originalList) {
        originalItems = originalList;
    }

    @Override
    public void submitList(List<CenterListItem> list) {
        // ListAdapter may apply the new list only after diffing it off the main thread, so items
        // can briefly be ahead of what getItem returns.
        super.submitList(list);
        this.items = list;
    }

    @Override
    public List<?> getAdapterData() {
        // Created lazily so the sticky-header library never receives null.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        return this.items;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items there is nothing to look up, so the center type is returned.
        if (this.getItemCount() == 0) {
            return this.centerViewType;
        }
        if (this.getItem(position) instanceof StickyHeader) {
            return this.headerViewType;
        }
        return this.centerViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, picked in onCreateViewHolder from getItemViewType, decides which bind
        // runs, so header items reach HeaderViewHolder.
        if (this.getItemCount() > 0) {
            CenterListItem item = this.getItem(position);
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind(item);
            } else {
                CenterViewHolder centerViewHolder = (CenterViewHolder) holder;
                centerViewHolder.bind(item);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder;
        // Header rows inflate the generic header layout; every other view type gets the center
        // layout with an info icon.
        if (viewType == this.headerViewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_generic, parent, false);
            holder = new HeaderViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_with_icon, parent, false);
            holder = new CenterViewHolder(itemView);
        }

        return holder;
    }

    public final class CenterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The layout's own icon is captured here, before any bind replaces it, so a recycled row
         * that showed the home icon can be put back.
         */
        private final Drawable defaultInfoIcon;

        public CenterViewHolder(View itemView) {
            super(itemView);
            TintedImageView icon = itemView.findViewById(ViewIds.infoIcon);
            defaultInfoIcon = icon.getDrawable();
        }

        public final void bind(final CenterListItem selectedCenter) {
            TextView titleText = itemView.findViewById(ViewIds.titleText);
            titleText.setText(selectedCenter.getCenter().getName());
            TintedImageView infoIcon = itemView.findViewById(ViewIds.infoIcon);
            infoIcon.setVisibility(View.VISIBLE);
            infoIcon = itemView.findViewById(ViewIds.infoIcon);

            infoIcon.setBackground(null);
            User user = UserSession.getUser();
            // With no signed-in user, or no home center, every row gets the default icon.
            Center homeCenter = user != null ? user.getHomecenter() : null;
            // The home center is matched by id. Any other row gets the icon image from the layout
            // back.
            if (homeCenter != null && selectedCenter.getCenter().getId() == homeCenter.getId()) {
                TintedImageView homeIcon = itemView.findViewById(ViewIds.infoIcon);
                homeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.club_house_icon));
            } else {
                infoIcon.setImageDrawable(defaultInfoIcon);
            }

            // The listener is replaced on each bind so it reports the item now bound. It reads
            // isSelected when tapped rather than when bound.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    CentersAdapter.this.getCallback().onCenterClick(selectedCenter, !itemView.isSelected());
                }
            });
            // Each branch sets the second text's visibility because holders are reused across
            // positions. A null distance counts as 0 and hides the text, as 0 itself does; a
            // distance of 1250.0 metres is passed to formatDistance and shown.
            if (CentersAdapter.this.getSortingMode() == CenterSorting.BY_DISTANCE) {
                Float distanceInMeters = selectedCenter.getDistanceInMeters();
                float distance = distanceInMeters != null ? distanceInMeters : 0.0F;
                if (distance > 0.0F) {
                    String distanceString = DistanceUtils.formatDistance(distance);
                    TextView secondText = itemView.findViewById(ViewIds.secondText);
                    secondText.setText(distanceString);
                    secondText = itemView.findViewById(ViewIds.secondText);
                    secondText.setVisibility(View.VISIBLE);
                } else {
                    TextView secondText = itemView.findViewById(ViewIds.secondText);
                    secondText.setVisibility(View.GONE);
                }
            } else {
                TextView secondText = itemView.findViewById(ViewIds.secondText);
                secondText.setVisibility(View.GONE);
            }

        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CenterListItem item) {
            CenterHeaderItem headerItem = (CenterHeaderItem) item;
            // The shared header layout has a today field that this list hides.
            TextView today = itemView.findViewById(ViewIds.today);
            today.setVisibility(View.GONE);
            TextView title = itemView.findViewById(ViewIds.title);
            title.setText(headerItem.getHeader());
        }
    }

    public static final class CenterDiffCallback extends DiffUtil.ItemCallback<CenterListItem> {

        // Same center id
        @Override
        public boolean areItemsTheSame(CenterListItem oldItem, CenterListItem newItem) {
            // Rows are matched by center id, so a center whose name or distance changed is updated
            // in place rather than removed and reinserted.
            return oldItem.getCenter().getId() == newItem.getCenter().getId();
        }

        // Same center id, and the same distance when both have one, otherwise the same name
        @Override
        public boolean areContentsTheSame(CenterListItem oldItem, CenterListItem newItem) {
            final boolean isSameCenter = oldItem.getCenter().getId() == newItem.getCenter().getId();
            // For example, equal ids with distances 500.0 and 500.0 count as unchanged even if the
            // names differ. The same pair with one null distance falls back to comparing names.
            if (oldItem.getDistanceInMeters() != null && newItem.getDistanceInMeters() != null) {
                return oldItem.getDistanceInMeters().floatValue() == newItem.getDistanceInMeters().floatValue() && isSameCenter;
            }
            return Objects.equals(oldItem.getCenter().getName(), newItem.getCenter().getName()) && isSameCenter;
        }
    }
}
