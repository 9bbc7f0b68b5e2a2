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
 * Runs a speed test against the server of the setting "speed_test_server", one phase per call as
 * SpeedTestFragment chains them: startPing, startDownload, startUpload (which ends with
 * onTestFinished), and cancel. Callbacks past onTestStarted come from a worker thread.
 * After a failed phase the later ones end at once with a null sample, so the run still ends.
 */
public class SpeedTestPresenterImpl implements SpeedTestPresenter {

    public static final String KEY_SERVER = "speed_test_server";
    public static final String DEFAULT_SERVER = "http://speedtest.example";
    private static final int PING_COUNT = 3;

    private final WiFiListView view;
    private final SpeedTester tester;
    // SpeedTester.cancel only stops the running transfer; later phases check this flag.
    private volatile boolean cancelled;
    private volatile boolean failed;

    public SpeedTestPresenterImpl(WiFiListView view) {
        this.view = view;
        this.tester = new SpeedTester(LastScanStore.getInstance().getString(KEY_SERVER, DEFAULT_SERVER));
    }

    @Override
    public void startPing() {
        cancelled = false;
        failed = false;
        view.onTestStarted();
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < PING_COUNT && !cancelled; i++) {
                    try {
                        PingResult result = tester.ping();
                        if (!cancelled) {
                            view.onPingResult(result);
                        }
                    } catch (IOException e) {
                        fail();
                        break;
                    }
                }
                if (!cancelled) {
                    view.onPingResult(null);
                }
            }
        });
    }

    @Override
    public void startDownload() {
        measure(true);
    }

    @Override
    public void startUpload() {
        measure(false);
    }

    @Override
    public void cancel() {
        cancelled = true;
        tester.cancel();
    }

    // Measures the download or the upload; the upload's end shows the result panel.
    private void measure(final boolean download) {
        if (cancelled) {
            return;
        }
        // Hands a running transfer's samples to the view, or after cancel() stops the transfer.
        final SpeedTester.SampleListener forwarder = new SpeedTester.SampleListener() {
            @Override
            public void onSample(SpeedTester.SpeedSample sample) {
                if (cancelled) {
                    tester.cancel();
                } else {
                    report(download, sample, false);
                }
            }
        };
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                SpeedTester.SpeedSample sample = null;
                if (!failed && !cancelled) {
                    try {
                        sample = download ? tester.download(forwarder) : tester.upload(forwarder);
                    } catch (IOException e) {
                        fail();
                    }
                }
                if (cancelled) {
                    return;
                }
                if (sample != null) {
                    report(download, sample, false);
                }
                report(download, sample, true);
                if (!download) {
                    view.onTestFinished();
                }
            }
        });
    }

    private void report(boolean download, SpeedTester.SpeedSample sample, boolean done) {
        if (download) {
            view.onDownloadSample(sample, done);
        } else {
            view.onUploadSample(sample, done);
        }
    }

    // Tells the user once per run that the server did not answer.
    private void fail() {
        if (!failed && !cancelled) {
            failed = true;
            ToastUtil.show(R.string.speed_test_no_answer);
        }
    }
}
