/*
 * Robolectric tests for the speed test, the signal optimize check and the speed ring's bands. They
 * run against a local HttpServer whose address is saved as the speed test server before each test.
 * The handler adds every uploaded body byte to a volatile field that the test thread reads,
 * answers GET with 300 KiB of zeros and answers any other method with an empty body. Phases
 * advance through the main looper's animations, so the wait both steps the looper in 100 ms slices
 * and polls for a view. tearDown stops the server and clears the debug flag that one test sets.
 */
package com.zennora.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zennora.manager.adapter.CheckableItemAdapter;
import com.zennora.manager.mvp.activity.MainActivity;
import com.zennora.manager.mvp.activity.SignalOptimizeActivity;
import com.zennora.manager.mvp.activity.SignalResultActivity;
import com.zennora.manager.mvp.activity.tool.SpeedTestActivity;
import com.zennora.manager.mvp.fragment.SpeedTestFragment;
import com.zennora.manager.view.IncludeListView;
import com.zennora.speedtest.SpeedTester;
import com.zennora.utils.LastScanStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    private HttpServer server;
    private volatile long uploaded;

    @Before
    public void setUp() throws Exception {
        TestNet.connectLoopback(80);
        // Port 0 lets the system pick a free port, read back for the saved server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpHandler h = e -> {
            // Reads until read returns 0 or -1; only the byte count is kept.
            for (int n; (n = e.getRequestBody().read(new byte[8192])) > 0; ) {
                uploaded += n;
            }
            int size = e.getRequestMethod().equals("GET") ? 300 * 1024 : 0;
            // Length -1 means no response body; a GET gets a fixed length of 300 KiB.
            e.sendResponseHeaders(200, size > 0 ? size : -1);
            e.getResponseBody().write(new byte[size]);
            e.close();
        };
        server.createContext("/download", h);
        server.createContext("/upload", h);
        server.start();
        setServer("127.0.0.1", server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        WiFiManagerApplication.isDebug = false;
    }

    private static void setServer(String host, int port) {
        LastScanStore.getInstance().putString("speed_test_server", "http://" + host + ":" + port);
    }

    private static void deadServer() throws IOException {
        // Binding and then closing frees a port with nothing listening, so connections to it are
        // refused.
        ServerSocket s = new ServerSocket(0);
        s.close();
        setServer("127.0.0.1", s.getLocalPort());
    }

    /** Runs the looper (its animations drive the phases) until the view shows. */
    private static void runUntilShown(Activity a, int id) throws Exception {
        TestNet.await(() -> {
            // idleFor moves the virtual clock 100 ms per poll, so animations step forward while
            // real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.findViewById(id) != null && a.findViewById(id).isShown();
        }, 20000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void speedTestRunsPingDownloadAndUploadToTheResultPanel() throws Exception {
        SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        runUntilShown(a, R.id.cv_ad_container);
        assertTrue(text(a, R.id.tv_ping).matches("\\d+ ms"));
        // The circle revealed after the ping shows the download speed.
        assertEquals(a.getString(R.string.wifi_download_speed), text(a, R.id.tv_upload_tittle));
        // Both speeds are expected in a form such as "1.5 MB/s", with an optional K, M or G before
        // "B/s".
        assertTrue((text(a, R.id.tv_upload) + text(a, R.id.tv_download)).matches("([\\d.]+ [KMG]?B/s){2}"));
        // The upload phase is expected to send exactly 2 MiB of body.
        assertEquals(2 * 1024 * 1024, uploaded);
        assertEquals(View.GONE, a.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void deadServerEndsTheRunOnThePanelWithoutCrashing() throws Exception {
        deadServer();
        SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        runUntilShown(a, R.id.cv_ad_container);
        assertEquals(a.getString(R.string.speed_test_no_answer), ShadowToast.getTextOfLatestToast());
        // With no answer, the two fields together read four dashes instead of speeds.
        assertEquals("----", text(a, R.id.tv_upload) + text(a, R.id.tv_download));
    }

    @Test
    public void optimizeTicksEachCheckThenOpensTheResultScreen() throws Exception {
        setServer("127.0.0.3", 9); // the name check resolves the speed test server's host
        SignalOptimizeActivity a = Robolectric.buildActivity(SignalOptimizeActivity.class).setup().get();
        Intent next = TestNet.nextStarted(a, 10000);
        assertEquals(SignalResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        CheckableItemAdapter items = ((IncludeListView) a.findViewById(R.id.list_view_signal_checking)).getAdapter();
        // The four checks in list order, each expected ticked with its own result.
        String[] found = {"80%", "Channel 6", a.getString(R.string.optimize_answered), "127.0.0.3"};
        for (int i = 0; i < 4; i++) {
            assertTrue(items.getItem(i).isChecked());
            assertEquals(found[i], items.getItem(i).getResult());
        }
        // The result screen must build from the intent it was started with.
        Robolectric.buildActivity(SignalResultActivity.class, next).setup();
    }

    @Test
    public void fullCheckEndsOnTheSpeedTestAndTheWifiTabReadsCheckedWithinTheHour() throws Exception {
        // A debug build past its first launch asks for a check until a full check has ended.
        WiFiManagerApplication.isDebug = true;
        WiFiManagerApplication.isFirstLaunch = false;
        Intent intent = new Intent().putExtra("ischeckall", true);
        SignalOptimizeActivity a = Robolectric.buildActivity(SignalOptimizeActivity.class, intent).setup().get();
        runUntilShown(a, R.id.ll_signal_result);
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof SpeedTestFragment);
        // A full check stores a positive value under the BSSID, which the main screen built next
        // reads as checked within the hour.
        assertTrue(LastScanStore.getInstance().getLong(TestNet.BSSID, 0) > 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.check_in_hour), text(main, R.id.tv_wifi_states));
    }

    @Test
    public void ringPercentAndNeedleAngleFollowTheirBands() throws Exception {
        deadServer();
        SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        runUntilShown(a, R.id.cv_ad_container);
        SpeedTestFragment f = (SpeedTestFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Each row holds bytes per second, ring percent and needle degrees: 64 KiB/s gives 2
        // percent and 0 degrees, and 99 MiB/s is held at 100 percent and 210 degrees.
        long k = 1024, m = k * k;
        // bytes per second, ring percent, needle degrees
        long[][] bands = {{32 * k, 1, -15}, {64 * k, 2, 0}, {128 * k, 5, 30}, {256 * k, 10, 60},
                {512 * k, 20, 90}, {m, 40, 120}, {3 * m, 55, 135}, {5 * m, 70, 150}, {10 * m, 100, 180},
                {15 * m, 100, 195}, {20 * m, 100, 210}, {99 * m, 100, 210}};
        for (long[] band : bands) {
            SpeedTester.SpeedSample s = new SpeedTester.SpeedSample();
            s.downloadSpeed = band[0];
            // Samples go straight to the fragment, and 700 ms of looper time lets the ring and
            // needle settle before they are read.
            f.onDownloadSample(s, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertEquals(band[1], ((ColorfulRingProgressView) a.findViewById(R.id.progressBar_up)).getPercent());
            assertEquals(band[2], a.findViewById(R.id.speed_test_meter_arrow).getRotation(), 0.1);
        }
    }
}
