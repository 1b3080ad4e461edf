package com.nortavo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Template for the fragments. Subclasses inflate into rootView, build their presenter and wire
 * their views, in that order.
 */
public abstract class BaseFragment extends Fragment {

    public final String className = getClass().getName();
    protected static Activity currentActivity;
    protected View rootView;

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void loadData();

    protected abstract void setupViews();

    // lazy loading: data is loaded only once the fragment is visible and its views are ready
    protected boolean visibleToUser;

    /**
     * Subclasses set it in setupViews before calling loadData; it is cleared here when the views
     * are destroyed.
     */
    protected boolean viewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. rootView must exist before binding, and currentActivity and the
        // presenter must be set before setupViews uses them.
        inflateView(inflater, container, savedInstanceState);
        currentActivity = getActivity();
        ButterKnife.bind(this, rootView);
        initPresenter();
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are gone, so loadData must wait for the next setupViews.
        viewCreated = false;
    }

    protected void lazyLoad() {
        loadData();
    }

    protected void onInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can fire before onCreateView, so loadData has to check viewCreated itself.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

}
