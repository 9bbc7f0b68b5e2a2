/*
 * Subclasses supply the layout id, the toolbar, the title and three init hooks, and onCreate wires
 * them in a fixed order. Toolbar menu clicks go first to onMenuItemClick, which closes the screen
 * on the up arrow. A centered ProgressBar overlay is added lazily and shared by showLoading and
 * hideLoading.
 */
package com.zennora.manager.mvp.activity.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Base of the app's screens: binds the layout, sets the toolbar as the action bar with the
 * screen's title, then calls initData, initViews and initListeners in that order.
 */
public abstract class WiFiBaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set in onCreate before any init hook runs, so it is non-null inside initData, initViews and
     * initListeners.
     */
    protected T binding;
    /**
     * Created on the first showLoading call and then reused, so calling hideLoading before that
     * does nothing.
     */
    private ProgressBar loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Toolbar toolbar = getToolbar();
        // A subclass may return null to have no action bar, and then the title and the up arrow
        // are skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getTitleText());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The hooks run after the content view and the action bar are set, so they can use binding
        // and the toolbar.
        initData();
        initViews(savedInstanceState);
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract Toolbar getToolbar();

    protected abstract String getTitleText();

    protected abstract void initData();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListeners();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onMenuItemClick gets the first say, and AppCompatActivity's default handling runs only
        // when it returns false.
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Receives the toolbar's menu clicks; the up arrow closes the screen.
     */
    public boolean onMenuItemClick(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, so subclasses that override this
        // keep the closing only if they call super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    public void showLoading() {
        if (loadingView == null) {
            // Added to the content frame with FrameLayout params and Gravity.CENTER, so it sits
            // centered over the screen's layout.
            loadingView = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Repeated calls only make the one bar visible again, so a second bar is never added.
        loadingView.setVisibility(ViewGroup.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(ViewGroup.GONE);
        }
    }
}
