package dk.brarono.dorviren.ui.login;

import android.os.Bundle;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.activities.main.BaseNavigationActivity;
import dk.brarono.dorviren.base.BaseFragment;

import java.util.List;

import kotlin.t.h_2;

/**
 * Hosts a single LoginFragment inside the base navigation layout.
 */
public final class MemberLoginActivity extends BaseNavigationActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public List<BaseFragment> createFragments() {
        return h_2.f(new LoginFragment[]{new LoginFragment()});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the base class setup comes before navigation setup.
        this.setupNavController(savedInstanceState);
    }
}
