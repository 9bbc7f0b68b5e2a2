/*
 * Drives the tool and settings screens end to end under Robolectric. Each test starts an activity
 * on the loopback network, acts on its views, and checks the text, dialog, toast or next started
 * intent that results. The whois test runs a one-connection TCP server in its own thread and
 * points the app at it through LastScanStore. The settings test follows a chain of started screens
 * through next, which builds each screen with the intent that started it.
 */
package com.zennora.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zennora.manager.mvp.activity.MainActivity;
import com.zennora.manager.mvp.activity.setting.FeedbackActivity;
import com.zennora.manager.mvp.activity.setting.SettingActivity;
import com.zennora.manager.mvp.activity.tool.WhoisActivity;
import com.zennora.utils.LastScanStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ToolsAndSettingsTest {

    /**
     * Sets up the loopback network at 80% before the activity's setup runs, so whatever it reads
     * on start sees that network.
     */
    private static <T extends Activity> T start(Class<T> type) throws Exception {
        TestNet.connectLoopback(80);
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Looks views up by content description, not by id. It returns the first match and throws
     * IndexOutOfBoundsException when nothing matches.
     */
    private static TextView described(Activity a, String text) {
        ArrayList<View> f = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(f, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return (TextView) f.get(0);
    }

    @Test
    public void whoisShowsTheServersAnswerOrTheError() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        // The thread serves a single connection: it reads one line, the query, and writes it back
        // after "Domain: ", so "x.test" yields "Domain: x.test".
        new Thread(() -> {
            try (Socket s = server.accept()) {
                s.getOutputStream().write(("Domain: " + new Scanner(s.getInputStream()).nextLine()).getBytes());
            } catch (Exception ignored) {
            }
        }).start();
        // Points the whois lookup at the local server, written as host:port.
        LastScanStore.getInstance().putString("whois_server", "127.0.0.1:" + server.getLocalPort());
        WhoisActivity a = start(WhoisActivity.class);
        described(a, "whois_domain").setText("x.test");
        TextView lookUp = described(a, "whois_lookup");
        lookUp.performClick();
        TextView result = described(a, "whois_result");
        // The answer arrives through another thread, so the result is polled instead of being read
        // right after the click.
        TestNet.await(() -> result.getText().toString().equals("Domain: x.test"), 5000);

        // With the server closed, the second lookup cannot connect, and the screen shows text
        // starting with "Error".
        server.close();
        lookUp.performClick();
        TestNet.await(() -> result.getText().toString().startsWith("Error"), 5000);
    }

    @Test
    public void wifiListShowsTheScanResultsStrongestFirst() throws Exception {
        // The RSSI values only set the order, Strong at -40 ahead of Weak at -80. Both rows still
        // show the 80% level that start sets through connectLoopback.
        shadowOf(TestNet.wifi()).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Weak", "", "", -80, 2412),
                ShadowScanResult.newInstance("Strong", "", "", -40, 2412)));
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_wifi_list);
        // The menu item shows its list in an AlertDialog, the newest dialog the shadow has
        // recorded.
        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals("Strong  80%", items.getItem(0));
        assertEquals("Weak  80%", items.getItem(1));
    }

    @Test
    public void drawerRateUsStartsTheStoreIntent() throws Exception {
        MainActivity main = start(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_rate_us, 0);
        // getDataString gives the intent's URI, here the store page for the app's package.
        assertEquals("market://details?id=com.zennora.manager", shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static Activity next(Activity a) throws Exception {
        Intent i = TestNet.nextStarted(a, 5000);
        // Builds the activity named by the started intent and passes it that intent, so it gets
        // the extras its caller set. The cast is unchecked.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    @Test
    public void settingsOpenPolicyPageAboutVersionAndItsNotes() throws Exception {
        SettingActivity s = start(SettingActivity.class);
        s.findViewById(R.id.rl_setting_policy).performClick();
        // The policy row opens a screen whose WebView loads policy_url.
        WebView page = next(s).findViewById(R.id.web_view);
        assertEquals(s.getString(R.string.policy_url), shadowOf(page).getLastLoadedUrl());
        s.findViewById(R.id.rl_setting_about_us).performClick();
        TextView version = next(s).findViewById(R.id.tv_version);
        assertEquals("Version:1.0", version.getText().toString());
        version.performClick();
        // The notes screen is started from the about screen, whose context the version view holds,
        // so that screen's queue is read, not s's.
        ViewGroup lines = next((Activity) version.getContext()).findViewById(R.id.ll_version_update_content);
        String[] want = s.getResources().getStringArray(R.array.common_string);
        // There is one TextView per entry of common_string, in the array's order.
        assertEquals(want.length, lines.getChildCount());
        for (int i = 0; i < want.length; i++) {
            assertEquals(want[i], ((TextView) lines.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void feedbackRefusesNoMessageAndMailsTypeAndMessage() throws Exception {
        FeedbackActivity a = start(FeedbackActivity.class);
        View send = a.findViewById(R.id.tv_feedback_send);
        // Sending with no message shows the feedbackMessage toast instead of starting the mail.
        send.performClick();
        assertEquals(a.getString(R.string.feedbackMessage), ShadowToast.getTextOfLatestToast());

        // Choosing the question type sets the "Type:question" line that opens the mail text.
        a.findViewById(R.id.ll_question).performClick();
        ((TextView) a.findViewById(R.id.et_feedback)).setText("It drops");
        send.performClick();
        // The mail text begins with the type line and the message line; startsWith allows further
        // lines after them.
        assertTrue(TestNet.nextStarted(a, 5000).getStringExtra(Intent.EXTRA_TEXT).startsWith("Type:question\nMessage:It drops\n"));
    }
}
