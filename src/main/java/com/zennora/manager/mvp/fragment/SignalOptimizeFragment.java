package com.zennora.manager.mvp.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;

import com.zennora.manager.R;
import com.zennora.manager.binding.OptimizeSignalFragmentBinding;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.comm.util.ChannelUtil;
import com.zennora.manager.mvp.data.bean.CheckableItem;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;
import com.zennora.manager.mvp.presenter.SpeedTestPresenterImpl;
import com.zennora.utils.LastScanStore;
import com.zennora.utils.ThreadPool;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current signal level and runs the checks of R.array.optimize_checks one after another
 * on a worker thread, ticking each when done. Then it opens SignalResultActivity and closes the
 * screen, or, in a full check ("ischeckall"), puts a SpeedTestFragment in its place.
 */
public class SignalOptimizeFragment extends WiFiBaseFragment<OptimizeSignalFragmentBinding> {

    // Each check shows for at least this long, so the ticks can be followed.
    private static final long MIN_CHECK_MS = 300;

    private final List<CheckableItem> items = new ArrayList<>();
    private volatile boolean cancelled;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optimize_signal;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final Context app = activity.getApplicationContext();
        for (String title : getResources().getStringArray(R.array.optimize_checks)) {
            items.add(new CheckableItem(title));
        }
        binding.listViewSignalChecking.setItems(items);
        binding.signalStrengthView.setSignal(signalPercent(app));
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < items.size() && !cancelled; i++) {
                    long start = SystemClock.uptimeMillis();
                    final int index = i;
                    final String result = runCheck(index, app);
                    SystemClock.sleep(Math.max(0, MIN_CHECK_MS - (SystemClock.uptimeMillis() - start)));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showChecked(index, result);
                        }
                    });
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishChecks();
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelled = true;
    }

    private void showChecked(int index, String result) {
        if (cancelled || !isAdded()) {
            return;
        }
        CheckableItem item = items.get(index);
        item.setChecked(true);
        item.setResult(result);
        binding.listViewSignalChecking.refresh();
        if (index == 0) {
            binding.signalStrengthView.setSignal(signalPercent(activity));
        }
    }

    private void finishChecks() {
        if (cancelled || !isAdded()) {
            return;
        }
        if (activity.getIntent().getBooleanExtra(FeatureLauncher.EXTRA_CHECK_ALL, false)) {
            // The full check goes on with the speed test in this activity.
            ((AppCompatActivity) activity).getSupportActionBar().setTitle(R.string.speed_test);
            ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new SpeedTestFragment())
                    .commitAllowingStateLoss();
        } else {
            FeatureLauncher.openSignalResult(activity);
            activity.finish();
        }
    }

    /**
     * Runs check index of R.array.optimize_checks (signal, channel, gateway, name) on the current
     * connection and returns what it found, as shown in its row.
     */
    private static String runCheck(int index, Context app) {
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        try {
            switch (index) {
                case 0:
                    return signalPercent(app) + "%";
                case 1:
                    int channel = ChannelUtil.getChannel(wifiManager.getConnectionInfo().getFrequency());
                    return channel > 0 ? app.getString(R.string.optimize_channel, channel)
                            : app.getString(R.string.speed_test_placeholder);
                case 2:
                    int g = wifiManager.getDhcpInfo().gateway;
                    // DhcpInfo holds the address with its first byte lowest.
                    byte[] address = {(byte) g, (byte) (g >> 8), (byte) (g >> 16), (byte) (g >> 24)};
                    boolean answered = g != 0 && InetAddress.getByAddress(address).isReachable(1000);
                    return app.getString(answered ? R.string.optimize_answered : R.string.optimize_no_answer);
                default:
                    // The speed test server's name: the server the app itself talks to.
                    String server = LastScanStore.getInstance().getString(SpeedTestPresenterImpl.KEY_SERVER, SpeedTestPresenterImpl.DEFAULT_SERVER);
                    return InetAddress.getByName(new URL(server).getHost()).getHostAddress();
            }
        } catch (IOException e) {
            return app.getString(index == 2 ? R.string.optimize_no_answer : R.string.optimize_not_resolved);
        }
    }

    /** The signal level of the current connection in percent. */
    private static int signalPercent(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 101);
    }
}
