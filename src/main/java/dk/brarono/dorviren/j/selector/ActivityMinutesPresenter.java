/*
 * Presents one selectable duration as a row of a staff activity selector. bind writes the minute
 * count and a singular or plural unit label into the row's title, then hides the second text line
 * and both icons. A tap on the row reports the minute count to the listener given at construction.
 * GenericListPresenter creates one of these per allowed duration, and all of them share that
 * listener.
 */
package dk.brarono.dorviren.j.selector;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.presenters.BasePresenter;
import dk.brarono.dorviren.views.staff.StaffActivitySelectorItemView;
import dk.brarono.dorviren.widgets.TintedImageView;

public final class ActivityMinutesPresenter
        extends BasePresenter<StaffActivitySelectorItemView> {
    private StaffActivitySelectorItemView view;
    private final int minutes;
    private final ActivityMinutesListener listener;

    @Override
    public void bind(StaffActivitySelectorItemView view) {
        this.view = view;
        // Only values above 1 take the plural label: 5 gives the plural, while 1 and 0 give the
        // singular.
        int stringId = (minutes > 1) ? R.string.labelTitle_generic_minutes_plural : R.string.labelTitle_generic_minutes_singular;
        String minutesString = minutes + " ";

        Context context;
        Resources resources;
        String unitLabel = null;
        // The label is looked up only when the view, its context and its resources are all
        // present; otherwise it stays null.
        if (view != null && (context = view.getContext()) != null && (resources = context.getResources()) != null) {
            unitLabel = resources.getString(stringId);
        }
        // The title is the count, one space, then the unit label; for example, 15 followed by the
        // plural label.
        String append = minutesString + unitLabel;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(ViewIds.titleText);
            if (textView != null) {
                textView.setText(append);
            }
        }
        if (view != null) {
            TextView textView = (TextView) view.findViewById(ViewIds.secondText);
            if (textView != null) {
                // The second line, checkmark and info icon are all hidden; only
                // the title is shown.
                textView.setVisibility(View.GONE);
            }
        }
        if (view != null) {
            ImageView imageView = (TintedImageView) view.findViewById(ViewIds.checkmarkIcon);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
        if (view != null) {
            ImageView imageView = (TintedImageView) view.findViewById(ViewIds.infoIcon);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
        if (view != null) {
            // The click reports the minutes fixed at construction, so binding the same view to
            // another presenter replaces this listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onMinutesSelected(minutes);
                }
            });
        }
    }

    public ActivityMinutesPresenter(int minutes, ActivityMinutesListener _listener) {

        this.minutes = minutes;
        this.listener = _listener;
    }

    public interface ActivityMinutesListener {
        void onMinutesSelected(int minutes);
    }
}
