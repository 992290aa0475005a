/*
 * Supplies the two pages of a tabbed pager, with a title string for each: a center list at
 * position 0 and a center map at position 1. getCount fixes the page count at two, so the default
 * branches only run for positions outside that range.
 */
package dk.brarono.dorviren.ui.centers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.h.h.d.sessions.ActivitiesFragment;
import dk.brarono.dorviren.ui.centers.list.CentersListFragment;
import dk.brarono.dorviren.ui.centers.map.CentersMapFragment;

public final class CentersPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public CentersPagerAdapter(FragmentManager fragmentManager, Context context) {
        // Only the page on screen is resumed; pages held off screen stay at most started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.segment_title_list);
            case 1:
                return context.getString(R.string.segment_title_map);
            default:
                return context.getString(R.string.error_message_generic);
        }
    }

    /**
     * The pager calls this only when no fragment exists yet for a position, and it keeps the ones
     * it creates, so returning a new instance on each call is expected.
     */
    @Override public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CentersListFragment();
            case 1:
                return new CentersMapFragment();
            default:
                return new ActivitiesFragment();
        }
    }

    @Override public int getCount() {
        return 2;
    }
}
