/*
 * Login screen that hosts a single login fragment inside the base navigation activity, using the
 * login layout.
 */
package dk.brarono.dorviren.ui.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.activities.main.BaseNavigationActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MemberLoginActivity extends BaseNavigationActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public List<Fragment> createFragments() {
        return CollectionsKt.listOf(new Fragment[]{new LoginFragment()});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity's setup is done first; savedInstanceState
        // is passed on unchanged.
        this.setupNavController(savedInstanceState);
    }
}
