/*
 * Shows one activity as a selectable row. bind fills the row view with the activity's name and
 * info icon, registers itself as the click handler for both, and paints the selection state it
 * asks the listener for. A row click flips the view's selected flag and reports the new state to
 * the listener. An info-icon click is passed on unchanged. updateAppearance and both click
 * handlers use the stored view, so bind must run first.
 */
package dk.brarono.dorviren.presenters;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Activity;
import dk.brarono.dorviren.views.GenericSelectableItemView;

public class ActivitySelectionItem extends BasePresenter<GenericSelectableItemView> implements common.list.recycler.item.IdentifiableItem, GenericSelectableItemView.GenericItemViewListener {

    /**
     * The selected state that updateAppearance shows comes from here, so a repaint picks up
     * changes made outside this row.
     */
    private ActivitySelectionListener listener;
    private Activity activity;
    private long activityId;
    private GenericSelectableItemView itemView;

    @Override
    public long getItemId () {
        return activityId;
    }

    public interface ActivitySelectionListener {
        boolean isActivitySelected(Activity activity);

        void onSelectionChanged(Activity activity, boolean isSelected);

        void onInfoRequested(Activity activity);
    }

    public ActivitySelectionItem (ActivitySelectionListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void bind(GenericSelectableItemView itemView) {
        this.itemView = itemView;
        this.itemView.setText(activity.getName());
        this.itemView.setInfoIconVisibility(View.VISIBLE);
        this.itemView.setOnItemClickListener(this);
        this.itemView.setOnInfoIconClickListener(this);
        updateAppearance();
    }

    public GenericSelectableItemView getItemView() {
        return itemView;
    }

    /**
     * Repaints from the listener's answer rather than the view's own flag, so it can resync a row
     * after group or select-all changes.
     */
    public void updateAppearance() {
        boolean isSelected = listener.isActivitySelected(activity);
        itemView.setSelected(isSelected);
        // GONE rather than INVISIBLE frees the icon's space when the row is not selected.
        itemView.checkmarkIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        int COLOR_BRAND = ContextCompat.getColor(itemView.getContext(), R.color.brand_color_secondary);
        int COLOR_CONTENT = ContextCompat.getColor(itemView.getContext(), R.color.content_color);
        // Both icons are tinted with MULTIPLY only when the checkmark has a drawable.
        if (itemView.checkmarkIcon.getDrawable() != null) {
            itemView.checkmarkIcon.getDrawable().setColorFilter(COLOR_BRAND, PorterDuff.Mode.MULTIPLY);
            itemView.infoIcon.getDrawable().setColorFilter(COLOR_CONTENT, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void onInfoIconClicked() {
        listener.onInfoRequested(activity);
    }

    @Override
    public void onItemClicked() {
        // Toggles from the view's current flag, and the listener is told afterwards, so it
        // receives the new state.
        itemView.setSelected(!itemView.isSelected());
        itemView.setInfoIconVisibility(View.VISIBLE);
        listener.onSelectionChanged(activity, itemView.isSelected());
        itemView.checkmarkIcon.setVisibility(itemView.isSelected() ? View.VISIBLE : View.GONE);
    }
}
