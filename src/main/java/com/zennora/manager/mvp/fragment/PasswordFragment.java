/*
 * Lists RouterData entries handed over by a PasswordPresenter and filters them from a search box.
 * initData shows the notice unless it was dismissed, sets the layout manager and attaches the
 * presenter, which delivers items through showItems. Query changes and submits are posted to the
 * RecyclerView and run the adapter filter only while the list is idle; the scroll listener keeps
 * that state. Tapping the notice hides it and stores the choice, so later visits skip it.
 */
package com.zennora.manager.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.binding.PasswordFragmentBinding;
import com.zennora.manager.adapter.PasswordAdapter;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.mvp.presenter.PasswordPresenter;
import com.zennora.manager.mvp.data.model.RouterData;
import com.zennora.manager.mvp.fragment.callback.ItemListView;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;
import com.zennora.utils.LastScanStore;
import com.zennora.utils.LogUtil;

import java.util.ArrayList;

/**
 * Serves as the search listener, the notice click listener and the presenter's ItemListView.
 */
public class PasswordFragment extends WiFiBaseFragment<PasswordFragmentBinding> implements SearchView.OnQueryTextListener, View.OnClickListener, ItemListView {
    private PasswordAdapter adapter;
    private PasswordPresenter passwordPresenter;
    // RecyclerView 的滚动状态，只在静止时过滤
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to true, so the notice shows until the user has tapped it once.
        if (LastScanStore.getInstance().getBoolean("password_notice_show", true)) {
            binding.tvPasswordNotice.setVisibility(View.VISIBLE);
        }

        binding.rlvPassword.setLayoutManager(new LinearLayoutManager(activity));

        passwordPresenter = new PasswordPresenter(activity);
        // Attaching is what lets the presenter call showItems on this fragment.
        passwordPresenter.attachView(this);
    }

    @Override
    public void showItems(ArrayList<RouterData> items) {
        // The first call creates the adapter around the given list; later calls do not pass the
        // new list on and only ask the adapter to redraw.
        if (adapter == null) {
            adapter = new PasswordAdapter(activity, items);
            binding.rlvPassword.setAdapter(adapter);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        binding. svPassword.setOnQueryTextListener(this);
        binding.tvPasswordNotice.setOnClickListener(this);
        binding.rlvPassword.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.debug("scrolltest", newState + "...");
                // Keeps the latest state for the query handlers, which read it on the main thread.
                scrollState = newState;
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Posting defers the filter until current UI work ends; if the list is scrolling then,
        // this query is dropped and not retried.
        binding.rlvPassword.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState==RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.getFilter().filter(query);
                }
            }
        });
        // Returning false leaves the SearchView to perform its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        binding.rlvPassword.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState==RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.getFilter().filter(newText);
                }
            }
        });
        // Returning false here too means the listener does not claim the text change.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Takes focus off the search field when the fragment is paused.
        binding.svPassword.clearFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_password_notice:
                AnalyticsManager.getInstance().logEvent("click_password_notice");
                binding. tvPasswordNotice.setVisibility(View.GONE);
                // Persisted so that initData keeps the notice hidden on later starts.
                LastScanStore.getInstance().putBoolean("password_notice_show", false);
                break;
        }
    }
}
