/*
 * Remembers the host activity on attach and inflates the layout through data binding. initView
 * runs on the fresh binding inside onCreateView, and initData and initListener run once the view
 * has been created, so subclasses can rely on binding and activity in all three hooks.
 */
package com.zennora.manager.mvp.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: binds the layout and calls initView, then initData and
 * initListener once the view exists.
 */
public abstract class WiFiBaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Set in onAttach, so it is non-null before any hook runs. It is a cast of the attach context,
     * so a non-Activity context would throw ClassCastException.
     */
    protected Activity activity;
    protected T binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Runs before the root is returned, so the views exist but are not yet in the container.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the root, so work started here can touch binding's
        // views.
        initData(savedInstanceState);
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListener();
}
