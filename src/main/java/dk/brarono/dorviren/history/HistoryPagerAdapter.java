/*
 * Supplies the two pages of a history pager, with visits at position 0 and activities at position
 * 1. getPageTitle and getItem use the same position mapping, and titles are read from the stored
 * context's string resources. Any other position falls back to a generic error title and an
 * ActivitiesFragment page.
 */
package dk.brarono.dorviren.history;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.h.h.d.sessions.ActivitiesFragment;
import dk.brarono.dorviren.h.h.d.visits.VisitsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to read page title strings.
     */
    private final Context context;

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = this.context.getString(R.string.segmented_control_title_visits);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…ted_control_title_visits)");
                break;
            case 1:
                title = this.context.getString(R.string.segmented_control_title_activities);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…control_title_activities)");
                break;
            // Not reached by the pager while getCount returns 2; this covers only direct calls
            // with other positions.
            default:
                title = this.context.getString(R.string.error_message_generic);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.error_message_generic)");
        }

        return title;
    }

    @Override
    public int getCount() {
        // Fixed page count, which must match the cases handled in getPageTitle and getItem.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // FragmentPagerAdapter calls this only when no fragment for the position exists in the
        // manager yet, so each call builds a new instance.
        switch (position) {
            case 0:
                fragment = new VisitsFragment();
                break;
            case 1:
                fragment = new ActivitiesFragment();
                break;
            default:
                fragment = new ActivitiesFragment();
        }

        return fragment;
    }

    public HistoryPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
