package com.zennora.manager.mvp.presenter;

import com.zennora.manager.R;
import com.zennora.manager.mvp.activity.view.WiFiListView;
import com.zennora.manager.mvp.presenter.contract.SpeedTestPresenter;
import com.zennora.speedtest.SpeedTester;
import com.zennora.speedtest.ping.PingResult;
import com.zennora.utils.LastScanStore;
import com.zennora.utils.ThreadPool;
import com.zennora.utils.ToastUtil;

import java.io.IOException;

/**
 * Runs a speed test against the server named by the setting "speed_test_server", one phase per
 * call as SpeedTestFragment chains them: startScan pings, pause measures the download, stopScan
 * the upload and ends with clearList; resume cancels. Only onLoadFinished is called on the caller's
 * thread (the main one); every other callback comes from a worker thread.
 * <p>
 * When a phase fails (no answer, an HTTP error), the later phases do not touch the network: they
 * report their end at once with a null sample, so the run still ends on the result panel.
 */
public class SpeedTestPresenterImpl implements SpeedTestPresenter {

    public static final String KEY_SERVER = "speed_test_server";
    public static final String DEFAULT_SERVER = "http://speedtest.example";
    private static final int PING_COUNT = 3;

    private final WiFiListView view;
    private final SpeedTester tester;
    // SpeedTester.cancel only stops the transfer running now, so a phase asked for after resume
    // checks this flag.
    private volatile boolean cancelled;
    private volatile boolean failed;

    public SpeedTestPresenterImpl(WiFiListView view) {
        this.view = view;
        this.tester = new SpeedTester(LastScanStore.getInstance().getString(KEY_SERVER, DEFAULT_SERVER));
    }

    @Override
    public void startScan() {
        cancelled = false;
        failed = false;
        view.onLoadFinished();
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < PING_COUNT && !cancelled; i++) {
                    try {
                        PingResult result = tester.ping();
                        if (!cancelled) {
                            view.onScanResult(result);
                        }
                    } catch (IOException e) {
                        fail();
                        break;
                    }
                }
                if (!cancelled) {
                    view.onScanResult(null);
                }
            }
        });
    }

    @Override
    public void pause() {
        if (cancelled) {
            return;
        }
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                SpeedTester.SpeedSample sample = null;
                if (!failed && !cancelled) {
                    try {
                        sample = tester.download(new SampleForwarder(true));
                    } catch (IOException e) {
                        fail();
                    }
                }
                if (cancelled) {
                    return;
                }
                if (sample != null) {
                    view.onWiFiChanged(sample, false);
                }
                view.onWiFiChanged(sample, true);
            }
        });
    }

    @Override
    public void stopScan() {
        if (cancelled) {
            return;
        }
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                SpeedTester.SpeedSample sample = null;
                if (!failed && !cancelled) {
                    try {
                        sample = tester.upload(new SampleForwarder(false));
                    } catch (IOException e) {
                        fail();
                    }
                }
                if (cancelled) {
                    return;
                }
                if (sample != null) {
                    view.onConnectionChanged(sample, false);
                }
                view.onConnectionChanged(sample, true);
                view.clearList();
            }
        });
    }

    @Override
    public void resume() {
        cancelled = true;
        tester.cancel();
    }

    // Tells the user once per run that the server did not answer.
    private void fail() {
        if (!failed && !cancelled) {
            failed = true;
            ToastUtil.show(R.string.speed_test_no_answer);
        }
    }

    /**
     * Hands the samples of a running transfer to the view; after resume it cancels the transfer
     * instead (one that started just after resume's cancel would otherwise run to its end).
     */
    private class SampleForwarder implements SpeedTester.SampleListener {

        private final boolean download;

        SampleForwarder(boolean download) {
            this.download = download;
        }

        @Override
        public void onSample(SpeedTester.SpeedSample sample) {
            if (cancelled) {
                tester.cancel();
            } else if (download) {
                view.onWiFiChanged(sample, false);
            } else {
                view.onConnectionChanged(sample, false);
            }
        }
    }
}
