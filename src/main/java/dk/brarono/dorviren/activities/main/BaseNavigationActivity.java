/*
 * Provides a base activity that hosts a tab-and-stack fragment navigation controller in
 * R.id.container and sends pushes, pops and back presses through it. onCreate inflates the
 * subclass layout and keeps the restored state. A subclass has to call setupNavController,
 * normally with that state, before any navigation call, because navigateBack, pushFragment and
 * getNavController throw UninitializedPropertyAccessException while navController is null. Root
 * fragments come from createFragments, and the controller starts on the first of them, animating
 * every transition with horizontal slides.
 */
package dk.brarono.dorviren.activities.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorviren.genericapp.R;

import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import app.base.BaseActivity2;

import dk.brarono.dorviren.base.BaseFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseNavigationActivity extends BaseActivity2 implements BaseFragment.FragmentHost {
    /**
     * Null until setupNavController runs, which is why each method below checks it before use.
     */
    protected FragNavController navController;
    /** The state this activity was recreated with, for setupNavController; null on a fresh start. */
    protected Bundle savedState;

    /**
     * The four animations follow the enter, exit, pop-enter, pop-exit order: a pushed screen
     * slides in from the right while the old one leaves to the left, and popping reverses both.
     */
    private final FragNavTransactionOptions createNavOptions() {
        FragNavTransactionOptions.Builder newBuilder = FragNavTransactionOptions.Companion.newBuilder();
        newBuilder.customAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        return newBuilder.build();
    }

    /**
     * One fragment per tab; the list order sets the tab indices, so index 0 is the tab shown first
     * after initialize.
     */
    public abstract List<Fragment> createFragments();

    public abstract int getLayoutResId();

    /**
     * Throws instead of returning null when setupNavController has not run, so callers never see a
     * null controller.
     */
    protected final FragNavController getNavController() {
        if (this.navController != null) {
            return this.navController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    @Override
    public void navigateBack() {
        // At the root nothing is popped, so the root fragment of a tab is never removed and the
        // call does nothing.
        if (this.navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        } else if (!this.navController.isRootFragment()) {
            this.navController.popFragment();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment;
        FragNavController navController2 = this.navController;
        // Before the controller exists there is no fragment stack to pop, so back simply closes
        // the activity.
        if (navController2 == null) {
            finish();
            return;
        }
        if (navController2 != null) {
            Fragment currentFragment = navController2.getCurrentFrag();
            if (!(currentFragment instanceof BaseFragment)) {
                fragment = null;
            } else {
                fragment = currentFragment;
            }
            // A fragment that is not a BaseFragment consumes nothing, so back
            // navigation goes ahead.
            BaseFragment baseFragment = (BaseFragment) fragment;
            // The current fragment may consume the back press itself
            if (baseFragment == null || !baseFragment.onBackPressed()) {
                // Pops one screen within the current tab; at a tab's root there is nothing left to
                // pop, so the activity finishes.
                if (!navController2.isRootFragment()) {
                    navigateBack();
                } else {
                    finish();
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedState = bundle;
        setContentView(getLayoutResId());
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The controller's stacks are written only once it exists; on recreation they come back
        // through savedState into setupNavController.
        if (this.navController != null) {
            this.navController.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void pushFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (this.navController != null) {
            this.navController.pushFragment(fragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    public final void restartApp() {
        // The launch intent can be null when the package has no launchable activity; the restart
        // is then skipped silently.
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntentForPackage != null) {
            // CLEAR_TASK needs NEW_TASK to take effect; together they drop every activity in the
            // task so the app starts again from its launch screen.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntentForPackage);
        }
    }

    /**
     * bundle is null on a fresh start, so initialize shows root index 0; with a saved bundle the
     * controller restores its stacks and current tab from it.
     */
    protected final void setupNavController(Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragNavController navController2 = new FragNavController(fragmentManager, R.id.container);
        this.navController = navController2;
        if (navController2 != null) {
            // Roots and transition options are set before initialize, which builds the first
            // screen from them.
            navController2.setRootFragments(createFragments());
            navController2.setDefaultTransactionOptions(createNavOptions());
            navController2.initialize(0, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }
}
