// Stand-in for the FragNav library (com.ncapdevi.fragnav): one fragment stack per tab over an androidx FragmentManager.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Each tab keeps a list of fragments, its root first. Only the top fragment of the selected tab is
 * attached; the others stay in the FragmentManager detached. Every change is committed at once, so
 * getCurrentFrag() is right as soon as a call returns.
 */
public class FragNavController {
    public static final int TAB1 = 0;
    public static final int TAB2 = 1;
    public static final int TAB3 = 2;
    public static final int TAB4 = 3;

    private static final String KEY_TAB = "fragnav_selected_tab";
    private static final String KEY_COUNT = "fragnav_tag_count";
    private static final String KEY_STACK = "fragnav_stack_";

    public enum TransactionType {
        PUSH, POP, REPLACE
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final RootFragmentListener rootFragmentListener;
    private final TransactionListener transactionListener;
    private final FragNavTransactionOptions defaultOptions;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private int selectedTab = TAB1;
    private int tagCount;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        rootFragmentListener = builder.rootFragmentListener;
        transactionListener = builder.transactionListener;
        defaultOptions = builder.defaultOptions;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            stacks.add(new ArrayList<Fragment>());
        }
        if (!restore(builder.savedInstanceState)) {
            FragmentTransaction ft = begin(null);
            Fragment root = rootOf(selectedTab, ft);
            commit(ft);
            if (transactionListener != null) {
                transactionListener.onTabTransaction(root, selectedTab);
            }
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, null);
    }

    public void pushFragment(Fragment fragment, FragNavTransactionOptions options) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = begin(options);
        Fragment top = getCurrentFrag();
        if (top != null) {
            ft.detach(top);
        }
        ft.add(containerId, fragment, nextTag());
        stacks.get(selectedTab).add(fragment);
        commit(ft);
        notifyFragment(fragment, TransactionType.PUSH);
    }

    public void popFragment() {
        popFragment(null);
    }

    /** The root of a tab is never popped; asking for it does nothing. */
    public void popFragment(FragNavTransactionOptions options) {
        popTo(Math.max(1, stacks.get(selectedTab).size() - 1), options);
    }

    public void clearStack() {
        popTo(1, null);
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, null);
    }

    /** Puts the fragment in place of the current tab's top one, the root included. */
    public void replaceFragment(Fragment fragment, FragNavTransactionOptions options) {
        if (fragment == null) {
            return;
        }
        List<Fragment> stack = stacks.get(selectedTab);
        FragmentTransaction ft = begin(options);
        if (!stack.isEmpty()) {
            ft.remove(stack.remove(stack.size() - 1));
        }
        ft.add(containerId, fragment, nextTag());
        stack.add(fragment);
        commit(ft);
        notifyFragment(fragment, TransactionType.REPLACE);
    }

    /** Shows the top of the given tab, creating its root through the RootFragmentListener the first time. */
    public void switchTab(int index) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("No tab at index " + index);
        }
        if (index == selectedTab && !stacks.get(index).isEmpty()) {
            return;
        }
        FragmentTransaction ft = begin(null);
        Fragment old = getCurrentFrag();
        if (old != null) {
            ft.detach(old);
        }
        selectedTab = index;
        Fragment shown = rootOf(index, ft);
        commit(ft);
        if (transactionListener != null) {
            transactionListener.onTabTransaction(shown, index);
        }
    }

    public boolean isRootFragment() {
        return stacks.get(selectedTab).size() <= 1;
    }

    public Fragment getCurrentFrag() {
        List<Fragment> stack = stacks.get(selectedTab);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Keeps the selected tab and the tags of every stack, which the builder reads back. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.putInt(KEY_TAB, selectedTab);
        outState.putInt(KEY_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : stacks.get(i)) {
                tags.add(fragment.getTag());
            }
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }

    private boolean restore(Bundle state) {
        if (state == null || !state.containsKey(KEY_TAB)) {
            return false;
        }
        tagCount = state.getInt(KEY_COUNT);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = state.getStringArrayList(KEY_STACK + i);
            if (tags == null) {
                continue;
            }
            for (String tag : tags) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    stacks.get(i).add(fragment);
                }
            }
        }
        int tab = state.getInt(KEY_TAB);
        if (tab < 0 || tab >= stacks.size() || stacks.get(tab).isEmpty()) {
            return false;
        }
        selectedTab = tab;
        return true;
    }

    /** Removes fragments above the given stack size and attaches the new top. */
    private void popTo(int size, FragNavTransactionOptions options) {
        List<Fragment> stack = stacks.get(selectedTab);
        if (stack.size() <= size) {
            return;
        }
        FragmentTransaction ft = begin(options);
        while (stack.size() > size) {
            ft.remove(stack.remove(stack.size() - 1));
        }
        Fragment top = getCurrentFrag();
        ft.attach(top);
        commit(ft);
        notifyFragment(top, TransactionType.POP);
    }

    /** Adds the tab's root if the tab is still empty, else attaches its top fragment. */
    private Fragment rootOf(int index, FragmentTransaction ft) {
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentListener.getRootFragment(index);
            ft.add(containerId, root, nextTag());
            stack.add(root);
            return root;
        }
        Fragment top = stack.get(stack.size() - 1);
        ft.attach(top);
        return top;
    }

    private FragmentTransaction begin(FragNavTransactionOptions options) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        FragNavTransactionOptions o = options != null ? options : defaultOptions;
        if (o != null) {
            ft.setCustomAnimations(o.enterAnimation, o.exitAnimation, o.popEnterAnimation, o.popExitAnimation);
        }
        return ft;
    }

    /** Commits at once; while the FragmentManager is already executing, the commit is queued instead. */
    private void commit(FragmentTransaction ft) {
        try {
            ft.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            ft.commitAllowingStateLoss();
        }
    }

    private String nextTag() {
        return "fragnav_" + (tagCount++);
    }

    private void notifyFragment(Fragment fragment, TransactionType type) {
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, type);
        }
    }

    public static final class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private TransactionListener transactionListener;
        private FragNavTransactionOptions defaultOptions;
        private int numberOfTabs = 1;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder defaultTransactionOptions(FragNavTransactionOptions options) {
            defaultOptions = options;
            return this;
        }

        public Builder transactionListener(TransactionListener listener) {
            transactionListener = listener;
            return this;
        }

        public Builder rootFragmentListener(RootFragmentListener listener, int numberOfTabs) {
            rootFragmentListener = listener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public FragNavController build() {
            if (rootFragmentListener == null) {
                throw new IllegalStateException("A RootFragmentListener is required");
            }
            return new FragNavController(this);
        }
    }
}
