/*
 * Presents one center as a selectable list row and reports clicks to a CenterItemListener. In
 * selection mode the row shows a checkmark that each click toggles, and its initial state comes
 * from the listener; otherwise the row shows a distance. setSelectionMode must be called before
 * bind, since bind reads the flag.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Center;
import dk.brarono.dorviren.location.LocationManager;
import dk.brarono.dorviren.views.GenericSelectableItemView;

import app.session.DistanceUtils;

import common.list.recycler.item.IdentifiableItem;

public class CenterItemPresenter extends BasePresenter<GenericSelectableItemView>
        implements IdentifiableItem, GenericSelectableItemView.GenericItemViewListener
{
    private Center center;
    private CenterItemListener listener;
    /**
     * Returned as the adapter item id. The two-argument constructor leaves it 0, and
     * CenterListPresenter passes its section number here.
     */
    private long id;
    private boolean selectionMode;
    private GenericSelectableItemView itemView;

    public CenterItemPresenter(CenterItemListener listener, Center center)
    {
        this.listener = listener;
        this.center = center;
    }

    public CenterItemPresenter(CenterItemListener listener, Center center, long id)
    {
        this(listener, center);
        this.id = id;
    }

    /**
     * Shows the checkmark exactly when the row view is selected; needs bind to have stored the
     * view.
     */
    private void updateCheckmark()
    {
        itemView.checkmarkIcon.setVisibility(itemView.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getItemId()
    {
        return id;
    }

    @Override
    public void bind(GenericSelectableItemView view)
    {
        itemView = view;
        view.setText(center.getName());
        itemView.setOnItemClickListener(this);

        itemView.checkmarkIcon.setImageResource(R.drawable.checkmark);
        itemView.tintIcon(itemView.checkmarkIcon);

        // The info icon starts hidden and is shown only after the row is clicked in selection
        // mode.
        itemView.setInfoIconVisibility(View.GONE);

        if (selectionMode)
        {
            itemView.setSelected(listener.isSelected(center));
            itemView.setOnInfoIconClickListener(this);
        }
        else
        {
            // if distance set in center - show that otherwise if it's possible to calculate it - show that
            if (center.getDistance() != null)
            {
                itemView.setSecondText(DistanceUtils.formatDistance(center.getDistance()));
                itemView.secondText.setVisibility(View.VISIBLE);
            }
            else if (center.getLatLgn() != null && LocationManager.requireInstance().getLatLng() != null)
            {
                // Measured from the position LocationManager currently holds to the center's
                // coordinates.
                float distance = DistanceUtils.distanceBetween(LocationManager.requireInstance().getLatLng(), center.getLatLgn());
                itemView.setSecondText(DistanceUtils.formatDistance(distance));
                itemView.secondText.setVisibility(View.VISIBLE);

            }
            else
            {
                // INVISIBLE keeps the text's space in the row when no distance can be shown.
                itemView.secondText.setVisibility(View.INVISIBLE);
            }
        }

        updateCheckmark();
    }

    public void markAsHomeCenter(boolean isHomeCenter)
    {
    }

    public void setSelectionMode(boolean selectionMode)
    {
        this.selectionMode = selectionMode;
    }

    @Override
    public void onInfoIconClicked()
    {
        listener.onInfoClicked(center);
    }

    @Override
    public void onItemClicked()
    {
        // In selection mode a click flips the selection and reveals the info icon. In either mode
        // the listener then gets the current selected state, which CenterListPresenter outside
        // favorites mode treats as opening the center.
        if (selectionMode)
        {
            itemView.setSelected(!itemView.isSelected());
            itemView.setInfoIconVisibility(View.VISIBLE);
            updateCheckmark();
        }

        listener.onSelectionChanged(center, itemView.isSelected());
    }

    public interface CenterItemListener
    {
        void onInfoClicked(Center center);

        boolean isSelected(Center center);

        void onSelectionChanged(Center center, boolean selected);
    }
}
