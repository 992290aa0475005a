package dk.brarono.dorviren.activities.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import com.dorviren.genericapp.R;

import e.g.a.d_2;

import app.base.BaseActivity2;

import dk.brarono.dorviren.base.BaseFragment;

import java.util.List;

import kotlin.x.d.k_2;

/**
 * Hosts a fragment navigator in R.id.container. navController stays null until setupNavController
 * runs, and most members below fail before then.
 */
public abstract class BaseNavigationActivity extends BaseActivity2 implements BaseFragment.FragmentHost {
    protected e.g.a.a navController;

    /**
     * The slide animations are chosen by the names of their resources: screens enter from the
     * right going forward and from the left going back.
     */
    private final d_2 createNavOptions() {
        d_2.a newBuilder = d_2.k.a();
        newBuilder.c(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        return newBuilder.a();
    }

    public abstract List<Fragment> createFragments();

    public abstract int getLayoutResId();

    /**
     * Throws if called before setupNavController. The trailing throw makes sure a null is never
     * returned.
     */
    protected final e.g.a.a getNavController() {
        e.g.a.a navController2 = this.navController;
        if (navController2 != null) {
            return navController2;
        }
        k_2.q("navController");
        throw null;
    }

    @Override
    public void navigateBack() {
        e.g.a.a navController2 = this.navController;
        if (navController2 == null) {
            k_2.q("navController");
            throw null;
        } else if (!navController2.q()) {
            e.g.a.a navController3 = this.navController;
            if (navController3 != null) {
                e.g.a.a.u(navController3, null, 1, null);
            } else {
                k_2.q("navController");
                throw null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment;
        e.g.a.a navController2 = this.navController;
        // A back press before setup simply closes the activity.
        if (navController2 == null) {
            finish();
            return;
        }
        if (navController2 != null) {
            Fragment currentFragment = navController2.l();
            if (!(currentFragment instanceof BaseFragment)) {
                fragment = null;
            } else {
                fragment = currentFragment;
            }
            // A fragment that is not a BaseFragment counts as showing its toolbar, so back
            // navigation goes ahead.
            BaseFragment baseFragment = (BaseFragment) fragment;
            // The current fragment may consume the back press itself
            if (baseFragment == null || !baseFragment.isToolbarHidden()) {
                if (!navController2.q()) {
                    navigateBack();
                } else {
                    finish();
                }
            }
        } else {
            k_2.q("navController");
            throw null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutResId());
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        k_2.f(bundle, "outState");
        super.onSaveInstanceState(bundle);
        e.g.a.a navController2 = this.navController;
        // Navigation state is written only once the navigator exists. setupNavController later
        // receives this bundle as its saved state.
        if (navController2 != null) {
            if (navController2 != null) {
                navController2.s(bundle);
            } else {
                k_2.q("navController");
                throw null;
            }
        }
    }

    @Override
    public void pushFragment(Fragment fragment) {
        k_2.f(fragment, "fragment");
        e.g.a.a navController2 = this.navController;
        if (navController2 != null) {
            e.g.a.a.x(navController2, fragment, null, 2, null);
        } else {
            k_2.q("navController");
            throw null;
        }
    }

    /**
     * Does nothing when the package has no launch intent. addFlags keeps any flags the launch
     * intent already carries, and this activity is not finished here.
     */
    public final void restartApp() {
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(32768);
            launchIntentForPackage.addFlags(268435456);
            startActivity(launchIntentForPackage);
        }
    }

    protected final void setupNavController(Bundle bundle) {
        h_2 fragmentManager = I();
        k_2.e(fragmentManager, "supportFragmentManager");
        // The navigator works on the support fragment manager, so fragments must live in
        // R.id.container of the layout from getLayoutResId().
        e.g.a.a navController2 = new e.g.a.a(fragmentManager, R.id.container);
        this.navController = navController2;
        if (navController2 != null) {
            // The fragments and animation options are installed before p(0, bundle), which
            // receives the saved state.
            navController2.C(createFragments());
            navController2.B(createNavOptions());
            navController2.p(0, bundle);
            return;
        }
        k_2.q("navController");
        throw null;
    }
}
