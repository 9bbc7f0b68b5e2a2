/*
 * Robolectric tests for the devices tab. Each test opens MainActivity on its second page, waits
 * for the tab's scans by counting shown toasts, then checks the online and total counters and the
 * device list's rows. Rows are read by binding every adapter position into a fresh view holder, so
 * rows off screen are read too. Known hosts live in the "net_discovery" preferences under "hosts_"
 * plus the BSSID, and seedKnown writes them before the activity starts. tearDown stops the
 * discovery manager's scan so that a run does not carry into the next test.
 */
package com.zennora.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.manager.mvp.activity.HistoryActivity;
import com.zennora.manager.mvp.activity.MainActivity;
import com.zennora.manager.mvp.activity.WiFiDetailActivity;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.utils.LastScanStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestNet.connectLoopback(80);
    }

    @After
    public void tearDown() {
        NetDiscoveryManager.getInstance().stopScan();
    }

    @Test
    public void scanFindsTheAnsweringHostsOnceThenRescanKeepsTheLostAsKnownAndHeaderClick() throws Exception {
        // Three host bits give 8 addresses; without the network and broadcast addresses that
        // leaves 6, which matches the "6", "6" counts expected below.
        TestNet.wifi().getDhcpInfo().netmask = TestNet.ip(255, 255, 255, 248); // .1 to .6
        devicesTab();
        awaitScans(1);
        assertCounts("6", "6");
        String list = list(main, R.id.recyclerview_device);
        assertTrue(list, list.contains("127.0.0.1") && list.contains("127.0.0.6"));
        // The first scan finds new hosts, so the snackbar text shows, and the rate dialog appears
        // once with its shown flag stored.
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.discover_new_device)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(LastScanStore.getInstance().getBoolean("rate_us_shown", false));

        // Two host bits leave only .1 and .2. The four lost hosts stay in the total, which is why
        // 2 online and 6 in total are expected.
        TestNet.wifi().getDhcpInfo().netmask = TestNet.ip(255, 255, 255, 252); // .3 to .6 gone: known, no MAC
        main.findViewById(R.id.fab_device).performClick();
        // The counters reset to zero as soon as the rescan starts, before it finishes.
        assertCounts("0", "0");
        awaitScans(2);
        assertCounts("2", "6");
        list = list(main, R.id.recyclerview_device);
        assertTrue(list, list.contains(main.getString(R.string.device_known_title, 4)) && list.contains("127.0.0.6"));
        // Still one dialog: the stored rate_us_shown flag keeps it from showing a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        main.findViewById(R.id.ll_header).performClick();
        assertEquals(WiFiDetailActivity.class.getName(), TestNet.nextStarted(main, 2000).getComponent().getClassName());
    }

    @Test
    public void knownHostsCountInTheTotalWithoutSnackbarOrSecondRateDialog() throws Exception {
        // Expects 2 online plus the silent .9 in a total of 3. Only .9 is listed under the known
        // title, and since every answering host was already known no snackbar shows. The flag is
        // set before start, so no rate dialog appears.
        seedKnown();
        LastScanStore.getInstance().putBoolean("rate_us_shown", true);
        devicesTab();
        awaitScans(1);
        assertCounts("2", "3");
        String list = list(main, R.id.recyclerview_device);
        assertTrue(list, list.contains(main.getString(R.string.device_known_title, 1)) && list.contains("127.0.0.9"));
        assertFalse(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.discover_new_device)));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void withoutAWifiAddressNothingIsProbed() throws Exception {
        // An empty WifiInfo has no address, so the counts stay at zero and the preferences file is
        // left with no entries.
        shadowOf(TestNet.wifi()).setConnectionInfo(ShadowWifiInfo.newInstance());
        devicesTab();
        awaitScans(1);
        assertCounts("0", "0");
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("net_discovery", 0).getAll().isEmpty());
    }

    @Test
    public void historyFromToolsListsTheKnownHosts() throws Exception {
        seedKnown();
        devicesTab();
        awaitScans(1);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        main.findViewById(R.id.tv_history).performClick();
        Intent next = TestNet.nextStarted(main, 2000);
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        String list = list(history, R.id.rv_history);
        assertTrue(list, list.contains(history.getString(R.string.device_known_title, 3))
                && list.contains("127.0.0.1") && list.contains("127.0.0.2") && list.contains("127.0.0.9"));
        assertEquals(View.GONE, history.findViewById(R.id.tv_history_empty).getVisibility());
    }

    /** Known on TestNet: .1 and .2 answer (loopback has no MAC); .9, a host with its MAC, does not. */
    private void seedKnown() {
        // Each entry holds comma-separated fields, IP first and then MAC, with empty fields for
        // the loopback hosts. commit writes synchronously, so the set is stored before the
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("net_discovery", 0).edit()
                .putStringSet("hosts_" + TestNet.BSSID, new HashSet<>(Arrays.asList("127.0.0.1,,", "127.0.0.2,,", "127.0.0.9,0a:00:00:00:00:09,")))
                .commit();
    }

    private void devicesTab() {
        // setup drives the activity through create, start and resume; page 1 is the devices tab,
        // opened without animation.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
    }

    /** Waits until the tab has told of this many finished scans (its "Scan finished" toast). */
    private void awaitScans(final int scans) throws Exception {
        TestNet.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact match, so an extra toast makes the wait run into its 10 s limit instead
                // of passing.
                return ShadowToast.shownToastCount() == scans;
            }
        }, 10000);
    }

    private void assertCounts(String online, String total) {
        assertEquals(online, ((TextView) main.findViewById(R.id.tv_online_count)).getText().toString());
        assertEquals(total, ((TextView) main.findViewById(R.id.tv_total_count)).getText().toString());
    }

    /** The texts of every row the list's adapter holds, bound one by one. */
    @SuppressWarnings("unchecked")
    private static String list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder per position, outside any layout pass, reaches every
            // item rather than only those laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            all.append(texts(row.itemView));
        }
        return all.toString();
    }

    /**
     * Depth-first walk: a TextView, and so also a Button, yields its text and a newline; a
     * ViewGroup joins its children's texts; any other view yields an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
