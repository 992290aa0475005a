/*
 * Binds a fixed position to a view click and forwards that position with the clicked view to a
 * callback.
 */
package dk.brarono.dorviren.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final PositionCallback listener;
    /**
     * Captured at construction, so a moved item needs a new listener for its new position.
     */
    final int position;

    public PositionClickListener(PositionCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position, v);
    }

    public interface PositionCallback {
        void onPositionClick(int position, View v);
    }

}
