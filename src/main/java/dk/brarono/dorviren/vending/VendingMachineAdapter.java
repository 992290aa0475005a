/*
 * Shows vending machines in a RecyclerView list where the user picks one. The adapter keeps the
 * selected position. Tapping a row or its select button reports the machine to the callback,
 * stores the new position and refreshes rows so they rebind their icon and overlay. Before any
 * pick, rows show an empty check with no overlay; after one, the picked row shows a filled check
 * and the others an empty check with a darkening overlay. The diff callback lets ListAdapter work
 * out row changes when a new list is submitted.
 */
package dk.brarono.dorviren.vending;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviren.genericapp.R;

import androidx.core.view.ViewKt;

import dk.dorviren.entities.VendingMachine;

import dk.brarono.dorviren.ViewIds;

import java.util.Objects;

public final class VendingMachineAdapter extends ListAdapter<VendingMachine, VendingMachineAdapter.VendingMachineViewHolder> {

    private final VendingMachineSelectListener callback;
    /**
     * -1 means nothing is picked yet. It is a position, not an id, so it refers to whatever item
     * sits at that index.
     */
    private int selectedPosition = -1;


    public VendingMachineAdapter(VendingMachineSelectListener callback) {
        super(new VendingMachineDiffCallback());
        this.callback = callback;
    }

    @Override
    public VendingMachineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vending_machine, parent, false);
        return new VendingMachineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VendingMachineViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public final VendingMachineSelectListener getCallback() {
        return callback;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final class VendingMachineViewHolder extends RecyclerView.ViewHolder {

        private int selectedIconRes = R.drawable.button_check_mark_filled;
        private int unselectedIconRes = R.drawable.button_check_mark_empty;

        public VendingMachineViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Tapping the already-selected row does nothing, so the callback fires only on a change.
         * The first pick (previous -1) moves every row from the no-overlay state to the overlay
         * state, so all rows refresh; later picks rebind only the old and new rows, e.g. from 2 to
         * 5 only rows 5 and 2.
         */
        private void selectMachine(VendingMachine vendingMachine) {
            if (getSelectedPosition() == getAdapterPosition())
                return;

            callback.onVendingMachineSelected(vendingMachine);
            final int previousSelected = getSelectedPosition();
            setSelectedPosition(getAdapterPosition());

            if (previousSelected < 0) {
                notifyDataSetChanged();
            } else {
                notifyItemChanged(getSelectedPosition());
                notifyItemChanged(previousSelected);
            }
        }

        public final void bind(VendingMachine vendingMachine) {
            // Holders are recycled, so all three visual states are set explicitly on every bind.
            View itemView = VendingMachineViewHolder.this.itemView;
            TextView vendingMachineName = itemView.findViewById(ViewIds.vendingMachineName);
            if (vendingMachineName != null)
                    vendingMachineName.setText(vendingMachine.getName());

            // There are three states: this row is selected, another row is selected, or nothing is
            // selected yet.
            if (getAdapterPosition() == getSelectedPosition()) {
                showSelectedState();
            } else if (getSelectedPosition() >= 0) {
                showUnselectedState();
            } else {
                hideUnselectedState();
            }

            ImageView selectButton = itemView.findViewById(ViewIds.selectButton);
            // The listeners are replaced on every bind so they capture the item currently shown,
            // not the one from an earlier binding. The button is used without a null check, unlike
            // the name view.
            selectButton.setOnClickListener(view -> selectMachine(vendingMachine));
            itemView.setOnClickListener(view -> selectMachine(vendingMachine));
         }

        /**
         * shouldDarken shows or hides the overlay; each lookup is skipped when the view is absent
         * from the layout.
         */
        public final void setSelectionIcon(int icon, boolean shouldDarken) {
            View itemView = VendingMachineViewHolder.this.itemView;
            ImageView selectButton = itemView.findViewById(ViewIds.selectButton);
            if (selectButton != null)
                selectButton.setImageResource(icon);

            FrameLayout selectedOverlay = itemView.findViewById(ViewIds.selectedOverlay);
            // Toggles the darkening overlay on or off
            if (selectedOverlay != null)
                ViewKt.setVisible(selectedOverlay, shouldDarken);
        }


        private void showUnselectedState() {
            setSelectionIcon(unselectedIconRes, true);
        }

        private void hideUnselectedState() {
            setSelectionIcon(unselectedIconRes, false);
        }

        private void showSelectedState() {
            setSelectionIcon(selectedIconRes, false);
        }
    }


    public static final class VendingMachineDiffCallback extends DiffUtil.ItemCallback<VendingMachine> {

        @Override
        public boolean areItemsTheSame(VendingMachine oldItem, VendingMachine newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(VendingMachine oldItem, VendingMachine newItem) {
            return oldItem.equals(newItem);
        }
    }

    public interface VendingMachineSelectListener {
        void onVendingMachineSelected(VendingMachine vendingMachine);
    }
}
