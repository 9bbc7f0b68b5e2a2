/*
 * Checks the Wi-Fi screens and the formatting helpers they use; setUp puts every test on the
 * loopback network at 80%. The screen tests build activities through ActivityController, drive the
 * lifecycle where a reading depends on it, and poll with TestNet.await for values produced off the
 * main thread. The detail test serves a public address from a local HTTP server. The traffic test
 * sets byte counters before and after a ServiceManager sample, so totals and per-network growth
 * differ.
 */
package com.zennora.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.zennora.manager.comm.util.SpeedFormatter.formatBytes;
import static com.zennora.manager.comm.util.SpeedFormatter.formatSpeed;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.sun.net.httpserver.HttpServer;
import com.zennora.manager.binding.WiFiDetailBinding;
import com.zennora.manager.binding.WifiInfoLayoutBinding;
import com.zennora.manager.comm.manager.ServiceManager;
import com.zennora.manager.comm.util.ChannelUtil;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.activity.MainActivity;
import com.zennora.manager.mvp.activity.TrafficDetailActivity;
import com.zennora.manager.mvp.activity.WiFiDetailActivity;
import com.zennora.manager.mvp.activity.WiFiSignalActivity;
import com.zennora.utils.LastScanStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class WiFiScreensTest {

    @Before
    public void setUp() throws Exception {
        TestNet.connectLoopback(80);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        // Appending "" turns the CharSequence into a String.
        return ((TextView) v.findViewById(id)).getText() + "";
    }

    private static String v(WifiInfoLayoutBinding row) {
        // The trailing space lets several rows be joined into one string for a single comparison.
        return row.value.getText() + " ";
    }

    @Test
    public void wifiTabPlotsTheSignalAndLabelsTheCheckByItsLastTime() throws Exception {
        WiFiManagerApplication.isDebug = false; // statics outlive a test
        WiFiManagerApplication.isFirstLaunch = false;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        // 80% is the level connectLoopback set.
        String point = m.getString(R.string.wireless_network) + ":80%";
        TestNet.await(() -> point.equals(text(m, R.id.tv_wireless_network)), 5000);
        long now = System.currentTimeMillis();
        // Each row holds the last check time stored for the BSSID, the expected status text and
        // the expected button text; 0 means no time is stored.
        long[][] checks = {{0, R.string.check_first, R.string.start_now},
                {now - 60000, R.string.check_in_hour, R.string.check_again},
                {now - 3700000, R.string.check_out_hour, R.string.check}};
        for (long[] k : checks) {
            if (k[0] > 0) { // stored as the full check does
                LastScanStore.getInstance().save(TestNet.BSSID, k[0]);
                // Pausing and resuming lets the tab pick up the newly stored time.
                c.pause().resume();
            }
            // 60000 ms ago falls within the hour; 3700000 ms is one hour plus 100 s, just past it.
            assertEquals(m.getString((int) k[1]) + m.getString((int) k[2]), text(m, R.id.tv_wifi_states) + text(m, R.id.btn_check));
        }
    }

    @Test
    public void signalScreenChartsReadingsInTheirBandColourOnlyWhileStarted() throws Exception {
        ActivityController<WiFiSignalActivity> c = Robolectric.buildActivity(WiFiSignalActivity.class).setup();
        WiFiSignalActivity a = c.get();
        LineDataSet set = ((LineChart) a.findViewById(R.id.signal_chart)).getData().getDataSetByIndex(0);
        // Each reading is paired with the colour of its band: 80 gets nornal_signal, 81 gets
        // colorPrimary and 20 gets bad_signal, so 80 and 81 fall in different bands.
        int[][] readings = {{80, R.color.nornal_signal}, {81, R.color.colorPrimary}, {20, R.color.bad_signal}};
        for (int[] r : readings) {
            ShadowWifiManager.setSignalLevelInPercent(r[0] / 100f);
            TestNet.await(() -> text(a, R.id.tv_name_signal).equals(TestNet.SSID + ":" + r[0] + "%"), 5000);
            assertEquals(a.getColor(r[1]), set.getColor());
            // The newest entry is the last one, and its y is the reading.
            assertEquals(r[0], set.getEntries().get(set.getEntries().size() - 1).getY(), 0f);
        }
        // Once the screen is stopped it should take no more readings.
        c.pause().stop();
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        Thread.sleep(1500); // over the 1 s interval
        ShadowLooper.idleMainLooper();
        // The label still shows 20%, the last reading taken while the screen was started, not the
        // 50% set afterwards.
        assertEquals(TestNet.SSID + ":20%", text(a, R.id.tv_name_signal));
    }

    @Test
    public void detailScreenFillsItsRowsFromLeaseConnectionAndPublicAddress() throws Exception {
        // Port 0 gives a free port on loopback.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // A length of 0 makes the response chunked, so the body needs no declared size.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write("198.51.100.7\n".getBytes());
            x.close();
        });
        server.start();
        // Points the public-address lookup at this server.
        LastScanStore.getInstance().putString("public_ip_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            WiFiDetailActivity a = Robolectric.buildActivity(WiFiDetailActivity.class).setup().get();
            WiFiDetailBinding b = DataBindingUtil.findBinding(a.findViewById(R.id.ssid_text));
            // The address arrives asynchronously and is shown without its trailing newline.
            TestNet.await(() -> v(b.hostRow).equals("198.51.100.7 "), 5000);
            assertEquals("TestNet 127.0.0.1 255.255.255.252 127.0.0.1 127.0.0.3 " + TestNet.BSSID + " 2437 MHz 6 127.0.0.3 ",
                    b.ssidText.getText() + " " + v(b.gatewayRow) + v(b.subnetMaskRow) + v(b.dns1Row) + v(b.dns2Row)
                            + v(b.macRow) + v(b.frequencyRow) + v(b.channelRow) + v(b.broadcastRow));
        } finally {
            // Stops the server without delay, even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void trafficScreenShowsReceivedSentAndEachNetworksBytes() throws Exception {
        // 1 << 20 is 1 MiB received; 512 B has been sent by the time of the sample.
        ShadowTrafficStats.setTotalRxBytes(1 << 20);
        ShadowTrafficStats.setTotalTxBytes(512);
        // The sample must be taken before the counters grow, because the per-network row shows
        // growth since the sample.
        ServiceManager.getInstance().sampleNow();
        // 3 << 20 is 3 MiB and 1536 B, so the totals read 3.0 MB and 1.5 KB. The TestNet row shows
        // the growth, 2 MiB and 1024 B, as 2.0 MB and 1.0 KB.
        ShadowTrafficStats.setTotalRxBytes(3 << 20);
        ShadowTrafficStats.setTotalTxBytes(1536);
        TrafficDetailActivity a = Robolectric.buildActivity(TrafficDetailActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // There is one row, for the connected TestNet network.
        TestNet.await(() -> list.getChildCount() == 1, 5000);
        assertEquals("3.0 MB 1.5 KB", text(a, R.id.received_text) + " " + text(a, R.id.sent_text));
        View row = list.getChildAt(0);
        assertEquals("TestNet 2.0 MB 1.0 KB", text(row, R.id.tv_traffic_name) + " "
                + text(row, R.id.tv_traffic_received) + " " + text(row, R.id.tv_traffic_sent));
    }

    @Test
    public void channelsAddressesBytesAndSpeeds() {
        // Each pair is a frequency and its expected channel. 2412 and 2472 give 1 and 13, 60 MHz
        // apart in 5 MHz steps, and 2484 gives 14. 5180 and 5825 are 5000 + 5 × 36 and 5000 + 5 ×
        // 165. 2411 and 4999 give -1.
        int[][] channels = {{2411, -1}, {2412, 1}, {2472, 13}, {2484, 14}, {5180, 36}, {5825, 165}, {4999, -1}};
        for (int[] f : channels) {
            // The message names the frequency when a pair fails.
            assertEquals("MHz " + f[0], f[1], ChannelUtil.getChannel(f[0]));
        }
        // The address makes a round trip through ip(), so formatIp must read the lowest byte
        // first.
        assertEquals("255.0.128.1", SpeedFormatter.formatIp(TestNet.ip(255, 0, 128, 1)));
        // -1 shows as 0 B. 3 << 19 is 1,572,864, or 1.5 MiB. 2L << 30 is 2 GiB and needs a long,
        // because 2 << 30 overflows an int. 1536.9 B/s shows as 1.5 KB/s.
        assertEquals("0 B 1023 B 1.0 KB 1.5 MB 2.0 GB 0 B/s 1.5 KB/s", formatBytes(-1) + " " + formatBytes(1023) + " "
                + formatBytes(1024) + " " + formatBytes(3 << 19) + " " + formatBytes(2L << 30) + " " + formatSpeed(0)
                + " " + formatSpeed(1536.9));
        // The test expects nothing to answer on loopback port 1, so the lookup fails and returns
        // null.
        LastScanStore.getInstance().putString("public_ip_url", "http://127.0.0.1:1/");
        assertNull(SpeedFormatter.getPublicIp());
    }
}
