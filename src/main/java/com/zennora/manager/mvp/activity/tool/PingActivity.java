/*
 * Pings a host the user types and shows the results. The host field autocompletes from a history
 * list that the presenter loads and saves. startPing strips spaces, records the host, asks the
 * presenter for a PingTask and runs it on an AsyncTask: the background thread calls task.start,
 * and each non-empty output line is published back to the UI thread and handed to
 * presenter.onPingOutput. The activity registers itself with the presenter as its ConnectionView,
 * and showPingResult and onRefresh add result blocks and scroll to the end. The progress bar's
 * visibility doubles as the running flag, VISIBLE from startPing until the AsyncTask finishes.
 */
package com.zennora.manager.mvp.activity.tool;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zennora.manager.R;
import com.zennora.manager.binding.ActivityPingBinding;
import com.zennora.manager.binding.DialogPingSettingBinding;
import com.zennora.manager.callback.Callback;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.PingTask;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.presenter.RouterPresenter;
import com.zennora.manager.mvp.activity.view.ConnectionView;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.contract.RouterContract;
import com.zennora.manager.view.PingResultView;

import java.util.ArrayList;

public class PingActivity extends WiFiBaseActivity<ActivityPingBinding> implements TextWatcher, ConnectionView {
    private RouterContract presenter;
    /**
     * Hosts known to the presenter. Only addHistory grows it, and it skips hosts already present.
     */
    private ArrayList<String> pingHistory;
    /**
     * Assigned on the UI thread in startPing. It stays null until the first ping starts, which is
     * why onPingClick checks it before calling stop.
     */
    private PingTask pingTask;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.ping);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping;
    }

    @Override
    protected void initData() {
        AnalyticsManager.getInstance().logEvent("show_ping_page");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter is created and the view registered before loadHistory, which reads the
        // history through that presenter.
        presenter = new RouterPresenter();
        presenter.registerView(this);
        loadHistory();
    }

    @Override
    protected void initListeners() {
        binding.hostInput.addTextChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ping_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_setting:
                showSettingsDialog();
                result = true;
                break;
            default:
                result = super.onMenuItemClick(item);
                break;
        }
        return result;
    }

    private void showSettingsDialog() {
        final DialogPingSettingBinding settingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_ping_setting, null, false);
        // The binding goes to presenter.loadSettings before the dialog is shown. Save passes the
        // same binding to saveSettings and reset passes it to resetSettings.
        presenter.loadSettings(settingBinding);
        new AlertDialog.Builder(PingActivity.this)
                .setTitle(R.string.settings)
                .setView(settingBinding.getRoot())
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.saveSettings(settingBinding);
                    }
                }).setNegativeButton(R.string.reset, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.resetSettings(settingBinding);
            }
        }).setNeutralButton(R.string.cancel, null).create().show();
    }

    /**
     * Bound to the ping button. A GONE progress bar means no ping is running, so the click starts
     * one; otherwise it calls stop on the current task, but only once a task has been assigned.
     */
    public void onPingClick(View view) {
        if (binding.progressBar.getVisibility() == View.GONE) {
            startPing();
        } else if (pingTask != null) {
            pingTask.stop();
        }
    }

    private void loadHistory() {
        pingHistory = presenter.getHistory();
        // The adapter gets its own copy of the list, so later additions to pingHistory do not
        // reach it by themselves; addHistory adds to both.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,
                new ArrayList<>(pingHistory));
        binding.hostInput.setAdapter(adapter);
    }

    private void addHistory(String host) {
        if (!pingHistory.contains(host)) {
            pingHistory.add(host);
            // The whole list is saved each time a new host is added.
            presenter.saveHistory(pingHistory);
            ((ArrayAdapter<String>) binding.hostInput.getAdapter()).add(host);

        }
    }

    private void startPing() {
        String input = binding.hostInput.getText().toString();
        // An empty field only shows an error. Nothing else on screen changes and no task starts.
        if (TextUtils.isEmpty(input)) {
            binding.hostInput.setError(getString(R.string.ping_null_tip));
            return;
        }

        // All spaces are removed, not just the outer ones, so "host 1" becomes "host1".
        final String address = input.replace(" ", "");
        binding.tipView.setVisibility(View.GONE);
        binding.resultScrollView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        SpeedFormatter.setKeyboardVisible(PingActivity.this, binding.hostInput, false);
        // Results of the previous run are cleared before the new run adds any.
        binding.resultContainer.removeAllViews();
        binding.pingButton.setText(R.string.stop);
        addHistory(address);
        // The task is held in two places: in pingTask, so onPingClick can stop it, and in the
        // final local that the background code uses.
        final PingTask task = pingTask = presenter.createPingTask(address);
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new AsyncTask<Void, String, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Runs on a pool thread. doInBackground returns only after task.start returns, and
                // only then does onPostExecute run on the UI thread.
                return pingInBackground(params);
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                finishPing(aVoid);
            }

            @Override
            protected void onProgressUpdate(String... values) {
                updateProgress(values);
            }

            protected void updateProgress(String... values) {
                super.onProgressUpdate(values);
                // Runs on the UI thread. Each publishProgress call carries one line, so only
                // values[0] is read.
                presenter.onPingOutput(address, values[0]);
            }

            protected Void pingInBackground(Void... params) {
                task.start(new Callback<String>() {
                    @Override
                    public void onResult(String line) {
                        // Empty lines are dropped before crossing to the UI thread.
                        if (!TextUtils.isEmpty(line)) {
                            publishProgress(line);
                        }
                    }
                });
                return null;
            }


            protected void finishPing(Void aVoid) {
                super.onPostExecute(aVoid);
                // Hiding the bar marks the run as over, so the next button click starts a new
                // ping.
                binding.progressBar.setVisibility(View.GONE);
                binding.pingButton.setText(R.string.ping);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onRefresh() {
        // Posting defers the scroll until the views just added have been laid out, so the scroll
        // reaches the real bottom.
        binding.resultScrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.resultScrollView.fullScroll(View.FOCUS_DOWN); //滚动到底部
            }
        });

    }

    @Override
    public void showPingResult(String pingCount, String avg, String result) {
        // Each call appends one result block below the earlier ones in resultContainer.
        PingResultView view = new PingResultView(PingActivity.this);
        view.setResult(pingCount, avg, result);
        View div = new View(PingActivity.this);
        div.setBackgroundColor(ContextCompat.getColor(this, R.color.text_light_grey));
        binding.resultContainer.addView(view);
        // Each result is followed by a full-width divider 0.5dp high.
        binding.resultContainer.addView(div, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SpeedFormatter.dpToPx(this, .5f)));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to the host field hides the old results and shows the tip again; startPing
        // reverses this.
        binding.resultScrollView.setVisibility(View.GONE);
        binding.tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
