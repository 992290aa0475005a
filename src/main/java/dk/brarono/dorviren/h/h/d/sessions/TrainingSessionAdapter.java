/*
 * Shows training sessions in a RecyclerView, mixing month header rows with session rows, and gives
 * the current list to a sticky-header layout. submitList hands the list to ListAdapter's diffing
 * and also keeps it for getAdapterData. getItemViewType marks items that implement StickyHeader as
 * headers, and onCreateViewHolder inflates the matching layout for each type. onBindViewHolder
 * then passes the item to that holder's bind. Header items live in the same TrainingSession list,
 * and the header holder expects them to be TrainingSessionHeader instances.
 */
package dk.brarono.dorviren.h.h.d.sessions;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.dorviren.genericapp.R;

import app.ids.util.format.DateFormatStyle;
import app.session.DateFormatter;

import dk.dorviren.entities.Center;
import dk.dorviren.entities.history.TrainingSession;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.ui.trainingoverview.tabs.activity.model.TrainingSessionHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class TrainingSessionAdapter extends ListAdapter<TrainingSession, RecyclerView.ViewHolder> implements StickyHeaderHandler {
    /**
     * The list last given to submitList, kept so getAdapterData can hand it to the sticky-header
     * handling; it stays null until the first submit.
     */
    private List<TrainingSession> sessions;
    private final int headerViewType = 1;
    /**
     * Never assigned, so it stays 0, which keeps session rows apart from header rows of type 1.
     */
    private int sessionViewType;

    public TrainingSessionAdapter() {
        super(new SessionDiffCallback());
    }

    @Override
    public void submitList(List<TrainingSession> list) {
        super.submitList(list);
        this.sessions = list;
    }

    @Override
    public List<?> getAdapterData() {
        // Before any submitList, an empty list is created and stored, so callers get a non-null
        // list.
        if (sessions == null) {
            this.sessions = new ArrayList<>();
        }
        List<TrainingSession> list = this.sessions;
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem reads ListAdapter's current list; a StickyHeader item gets type 1 and anything
        // else type 0, the same split onCreateViewHolder uses.
        Object item = getItem(position);
        return item instanceof StickyHeader ? this.headerViewType : this.sessionViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainingSession item = getItem(position);
        // The holder class picks the path, so this relies on onCreateViewHolder having built a
        // HeaderViewHolder for exactly the header-type positions.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(item);
            return;
        }
        SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
        sessionViewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == this.headerViewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the XML layout params apply.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_header_generic, viewGroup, false);
            viewHolder = new HeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_training_session, viewGroup, false);
            viewHolder = new SessionViewHolder(itemView);
        }
        return viewHolder;
    }

    public static final class SessionDiffCallback extends DiffUtil.ItemCallback<TrainingSession> {
        /**
         * Two sessions match here only when they are equal, which is null-safe through
         * Objects.equals.
         */
        @Override
        public boolean areItemsTheSame(TrainingSession oldItem, TrainingSession newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(TrainingSession oldItem, TrainingSession newItem) {
            // Because both checks use equals, an edited session is never the same item, so
            // DiffUtil reports it as removed and inserted rather than changed.
            return Objects.equals(oldItem, newItem);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }

        public final void bind(TrainingSession trainingSession) {
            // With a null date nothing is written, so the header keeps whatever its recycled view
            // last showed.
            Calendar date = ((TrainingSessionHeader) trainingSession).getDate();
            if (date != null) {
                Date time = date.getTime();
                View titleRoot = this.itemView;
                TextView titleText = (TextView) titleRoot.findViewById(ViewIds.title);
                DateFormatter dateFormatter = DateFormatter.INSTANCE;
                // Only the first character is upper-cased; the rest of the formatted month name is
                // kept as it is.
                titleText.setText(StringsKt.capitalize(dateFormatter.formatMonthName(time)));
                View todayRoot = this.itemView;
                TextView todayText = (TextView) todayRoot.findViewById(ViewIds.today);
                todayText.setVisibility(View.VISIBLE);
                View yearRoot = this.itemView;
                // The year text goes into the same today view that was just made visible.
                TextView yearText = (TextView) yearRoot.findViewById(ViewIds.today);
                yearText.setText(StringsKt.capitalize(DateFormatter.INSTANCE.formatYear(time)));
            }
        }
    }

    public final class SessionViewHolder extends RecyclerView.ViewHolder {
        public SessionViewHolder(View view) {
            super(view);
        }

        public final void bind(TrainingSession trainingSession) {
            // Each optional view gets its visibility set in both branches, because holders are
            // reused and would otherwise keep the state of an earlier session.
            View view = this.itemView;
            String dateString = null;
            TextView activityText = (TextView) view.findViewById(ViewIds.activityText);
            activityText.setText(trainingSession.getActivity());
            Center center = trainingSession.getCenter();
            if (center != null) {
                View placeRoot = this.itemView;
                TextView placeText = (TextView) placeRoot.findViewById(ViewIds.placeText);
                placeText.setText(center.getName());
                placeText.setVisibility(View.VISIBLE);
            } else {
                View placeRoot = this.itemView;
                TextView placeText = (TextView) placeRoot.findViewById(ViewIds.placeText);
                placeText.setVisibility(View.GONE);
            }
            // showUp has three states: null hides both the dot and the label, true uses the
            // available color with the show label, and false uses the destructive color with the
            // no-show label.
            Boolean showUp = trainingSession.getShowUp();
            if (showUp != null) {
                View dotRoot = this.itemView;
                Drawable drawable = ContextCompat.getDrawable(dotRoot.getContext(), R.drawable.item_color_dot);
                if (drawable != null) {
                    View colorRoot = this.itemView;
                    // SRC_IN keeps the dot's shape and replaces its pixels with the chosen color.
                    drawable.setColorFilter(ContextCompat.getColor(colorRoot.getContext(), showUp.booleanValue() ? R.color.brand_color_available : R.color.brand_color_destructive), PorterDuff.Mode.SRC_IN);
                }
                View imageRoot = this.itemView;
                ((ImageView) imageRoot.findViewById(ViewIds.colorDotImage)).setImageDrawable(drawable);
                ((ImageView) imageRoot.findViewById(ViewIds.colorDotImage)).setVisibility(View.VISIBLE);
                View showUpRoot = this.itemView;
                ((TextView) showUpRoot.findViewById(ViewIds.showUpText)).setText(showUp.booleanValue() ? R.string.label_show : R.string.label_no_show);
                ((TextView) showUpRoot.findViewById(ViewIds.showUpText)).setVisibility(View.VISIBLE);
            } else {
                View imageRoot = this.itemView;
                ImageView imageView = (ImageView) imageRoot.findViewById(ViewIds.colorDotImage);
                imageView.setVisibility(View.GONE);
                View showUpRoot = this.itemView;
                TextView showUpText = (TextView) showUpRoot.findViewById(ViewIds.showUpText);
                showUpText.setVisibility(View.GONE);
            }
            // When there is no calendar or no time, dateString stays null and setText clears the
            // text, so a recycled row never shows an older date.
            View dateRoot = this.itemView;
            TextView dateText = (TextView) dateRoot.findViewById(ViewIds.dateText);
            Calendar date = trainingSession.getDate();
            if (date != null) {
                Date time = date.getTime();
                if (time != null) {
                    dateString = app.ids.util.format.DateFormatter.format(time, DateFormatStyle.SHORT, DateFormatStyle.FULL);
                }
            }
            dateText.setText(dateString);
        }
    }
}
