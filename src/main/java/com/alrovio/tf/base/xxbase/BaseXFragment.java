/*
 * Wraps the subclass's layout in a FrameLayout, puts a loading overlay on top and caches the
 * result. The one-time init hooks therefore run only on the first onCreateView, and later calls
 * return the same view. initEvery runs whenever the page becomes visible: on resume if the page is
 * not hidden, and on unhide if it is resumed. This covers normal lifecycle changes as well as tab
 * switching by hide and show.
 */
package com.alrovio.tf.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alrovio.tf.R;

/**
 * A page from getLayoutId() with a loading overlay. initCreate, initView, initListener and
 * initData run once, when the view is first made; initEvery each time the page is shown.
 */
public abstract class BaseXFragment extends Fragment {
    private View rootView, base_loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the view is cached, recreating the view hierarchy reuses it and does not run the
        // init hooks again.
        if (rootView == null) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            inflater.inflate(getLayoutId(), root, true);
            base_loading = inflater.inflate(R.layout.base_loading, root, false);
            // The overlay is added last, so it draws above the page content.
            root.addView(base_loading);
            rootView = root;
            initCreate(rootView);
            initView();
            initListener();
            initData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) initEvery();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) initEvery();
    }

    protected abstract int getLayoutId();

    protected void initCreate(View view) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Runs each time the page is shown. */
    protected void initEvery() {
    }

    /**
     * Searches the cached root. Before the first onCreateView, rootView is null and the call
     * throws.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showLoadingView() {
        base_loading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        base_loading.setVisibility(View.GONE);
    }
}
