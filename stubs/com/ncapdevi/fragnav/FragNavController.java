// Stand-in for FragNav's com.ncapdevi.fragnav.FragNavController (3.x, not served): keeps one stack of
// fragments per root fragment (tab) in a container, and pushes, pops and switches tabs through the
// FragmentManager (the fragment on top is attached, the others are detached). An outgoing fragment
// is taken down before the next one comes up, as the screens expect: the fragment library's old
// state order, and no exit animation.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragNavController {
    private static final String EXTRA_SELECTED_TAB = FragNavController.class.getName() + ":SELECTED_TAB";
    private static final String EXTRA_TAG_COUNT = FragNavController.class.getName() + ":TAG_COUNT";
    private static final String EXTRA_STACK = FragNavController.class.getName() + ":STACK_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private List<Fragment> rootFragments = new ArrayList<>();
    private FragNavTransactionOptions defaultTransactionOptions;
    /** The tags of the fragments of each tab, bottom first. */
    private final List<ArrayList<String>> stacks = new ArrayList<>();
    private int selectedTab = -1;
    private int tagCount = 0;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        // The screens expect an outgoing fragment to be taken down before the next one comes up
        FragmentManager.enableNewStateManager(false);
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragments(List<Fragment> rootFragments) {
        this.rootFragments = rootFragments != null ? rootFragments : new ArrayList<Fragment>();
    }

    public void setDefaultTransactionOptions(FragNavTransactionOptions options) {
        this.defaultTransactionOptions = options;
    }

    /**
     * Shows the root fragment of tab index, or restores the stacks written by onSaveInstanceState
     * when savedInstanceState holds them.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        if (restore(savedInstanceState)) {
            return;
        }
        stacks.clear();
        for (int i = 0; i < rootFragments.size(); i++) {
            stacks.add(new ArrayList<String>());
        }
        selectedTab = index;
        if (index < 0 || index >= stacks.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        addRoot(transaction, index);
        commit(transaction);
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, defaultTransactionOptions);
    }

    public void pushFragment(Fragment fragment, FragNavTransactionOptions options) {
        if (fragment == null || selectedTab < 0 || selectedTab >= stacks.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null) {
            // the outgoing fragment goes without its exit animation: one would put off its onDestroyView
            // until it ends, after the next fragment has come up
            transaction.setCustomAnimations(options.enterAnimation, 0);
        }
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        String tag = newTag(fragment);
        transaction.add(containerId, fragment, tag);
        stacks.get(selectedTab).add(tag);
        commit(transaction);
    }

    public boolean popFragment() {
        return popFragment(defaultTransactionOptions);
    }

    /** Removes the fragment on top of the current tab; the root fragment stays (false then). */
    public boolean popFragment(FragNavTransactionOptions options) {
        if (isRootFragment()) {
            return false;
        }
        ArrayList<String> stack = stacks.get(selectedTab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null) {
            transaction.setCustomAnimations(options.popEnterAnimation, 0);
        }
        Fragment top = fragmentManager.findFragmentByTag(stack.remove(stack.size() - 1));
        if (top != null) {
            transaction.remove(top);
        }
        showTop(transaction, selectedTab);
        commit(transaction);
        return true;
    }

    public void switchTab(int index) {
        switchTab(index, defaultTransactionOptions);
    }

    public void switchTab(int index, FragNavTransactionOptions options) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized, Index : "
                    + index + ", current stack size : " + stacks.size());
        }
        if (index == selectedTab) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) {
            transaction.detach(current);
        }
        selectedTab = index;
        showTop(transaction, index);
        commit(transaction);
    }

    public int getCurrentStackIndex() {
        return selectedTab;
    }

    public boolean isRootFragment() {
        return selectedTab < 0 || selectedTab >= stacks.size() || stacks.get(selectedTab).size() <= 1;
    }

    public Fragment getCurrentFrag() {
        if (selectedTab < 0 || selectedTab >= stacks.size()) {
            return null;
        }
        ArrayList<String> stack = stacks.get(selectedTab);
        if (stack.isEmpty()) {
            return null;
        }
        return fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_SELECTED_TAB, selectedTab);
        outState.putInt(EXTRA_TAG_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            outState.putStringArrayList(EXTRA_STACK + i, stacks.get(i));
        }
    }

    private boolean restore(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXTRA_SELECTED_TAB)) {
            return false;
        }
        List<ArrayList<String>> restored = new ArrayList<>();
        for (int i = 0; savedInstanceState.containsKey(EXTRA_STACK + i); i++) {
            restored.add(savedInstanceState.getStringArrayList(EXTRA_STACK + i));
        }
        stacks.clear();
        stacks.addAll(restored);
        selectedTab = savedInstanceState.getInt(EXTRA_SELECTED_TAB);
        tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT);
        return true;
    }

    /** Attaches the top fragment of a tab, adding the tab's root fragment when the tab is empty. */
    private void showTop(FragmentTransaction transaction, int index) {
        ArrayList<String> stack = stacks.get(index);
        if (stack.isEmpty()) {
            addRoot(transaction, index);
            return;
        }
        Fragment top = fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
        if (top != null) {
            transaction.attach(top);
        }
    }

    private void addRoot(FragmentTransaction transaction, int index) {
        Fragment root = rootFragments.get(index);
        String tag = newTag(root);
        transaction.add(containerId, root, tag);
        stacks.get(index).add(tag);
    }

    private String newTag(Fragment fragment) {
        return fragment.getClass().getName() + (++tagCount);
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commit();
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // called from a fragment's lifecycle: the manager runs this transaction when it is done
        }
    }
}
