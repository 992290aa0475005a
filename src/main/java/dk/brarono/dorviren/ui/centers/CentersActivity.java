/*
 * Sets up the center list screen. The action bar shows the list title and a close icon, tinted
 * with the toolbar text color, in place of the up arrow. On first creation a ClubsFragment built
 * from that same title is added to the container. Tapping the close icon finishes the activity.
 */
package dk.brarono.dorviren.ui.centers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dorviren.genericapp.R;

public final class CentersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centers);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Tinting happens before the drawable becomes the up indicator, so the icon is already
        // colored when first drawn.
        Drawable closeIconDrawable = getDrawable(R.drawable.ic_close_white_24dp);
        if (closeIconDrawable != null) {
            closeIconDrawable.setTint(ContextCompat.getColor(this, R.color.toolbar_text));
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(closeIconDrawable);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.viewTitle_centerList));
        }

        // After recreation the fragment manager restores the fragment added earlier, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ClubsFragment.Factory companion = ClubsFragment.Factory;
        String title = getString(R.string.viewTitle_centerList);
        transaction.add(R.id.container, companion.newInstance(title, true));
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon reports as android.R.id.home, and finishing closes the screen instead of
        // navigating to a parent.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
