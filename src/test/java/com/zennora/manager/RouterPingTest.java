package com.zennora.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennora.manager.mvp.activity.RouterManagerActivity;
import com.zennora.manager.mvp.activity.tool.PingActivity;
import com.zennora.manager.mvp.presenter.RouterPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RouterPingTest {
    /**
     * The page the router tab is expected to load for the loopback gateway.
     */
    private static final String PAGE = "http://127.0.0.1";

    @Before
    public void setUp() throws Exception {
        TestNet.connectLoopback(80);
    }

    @Test
    public void routerTabLoadsTheGatewayPageLogsInFailsAndRefreshes() throws Exception {
        RouterManagerActivity a = Robolectric.buildActivity(RouterManagerActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webview_router);
        // The page is loaded at setup, before any client callback has been called.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, PAGE, null);
        assertEquals(VISIBLE, a.findViewById(R.id.rl_loading_page).getVisibility());
        // An error followed by the finish callback leaves the loading panel hidden and the fail
        // page shown.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", PAGE);
        client.onPageFinished(web, PAGE);
        assertEquals(GONE, a.findViewById(R.id.rl_loading_page).getVisibility());
        assertEquals(VISIBLE, a.findViewById(R.id.sv_web_fail_page).getVisibility());

        // An array, so the anonymous handler can record the credentials it receives through a
        // local the test reads afterwards.
        String[] login = new String[2];
        client.onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                login[0] = user;
                login[1] = password;
            }
        }, "127.0.0.1", "router");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_user_name)).setText("admin");
        ((EditText) dialog.findViewById(R.id.edit_pwd)).setText("secret");
        // The positive button passes the two typed fields to the handler's proceed.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("admin", login[0]);
        assertEquals("secret", login[1]);

        // Loading a blank page first shows that the refresh below reloads PAGE rather than leaving
        // an earlier URL as the last one.
        web.loadUrl("about:blank");
        shadowOf(a).clickMenuItem(R.id.menu_refresh);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void passwordTabListsSearchesAndKeepsTheNoticeDismissed() throws Exception {
        RouterManagerActivity a = openPasswords();
        RecyclerView list = a.findViewById(R.id.rlv_password);
        SearchView search = a.findViewById(R.id.sv_password);
        // res/raw/router_passwords.json: 32 entries, 5 with "link" in the brand in some case.
        assertEquals(32, list.getAdapter().getItemCount());
        // Matching ignores case: "LINK" finds the 5 brands. The filter result is awaited rather
        // than read at once.
        search.setQuery("LINK", false);
        awaitCount(list, 5);
        search.setQuery("", false);
        awaitCount(list, 32);

        View notice = a.findViewById(R.id.tv_password_notice);
        assertEquals(VISIBLE, notice.getVisibility());
        notice.performClick();
        assertEquals(GONE, notice.getVisibility());
        // A fresh activity also hides the notice, so the dismissal is stored and not only applied
        // to the view.
        assertEquals(GONE, openPasswords().findViewById(R.id.tv_password_notice).getVisibility());
    }

    @Test
    public void pingUsesTheSavedSettingsAddsRowsAndTheHostOnce() throws Exception {
        PingActivity a = Robolectric.buildActivity(PingActivity.class).setup().get();
        // A new screen shows 4 pings at a 1 s interval.
        AlertDialog dialog = settings(a, "4", "1");
        field(dialog, R.id.edit_packet_size).setText("8"); // below 16: kept at 56, so replies show their time
        save(dialog, "2", "0.2");
        ViewGroup rows = a.findViewById(R.id.result_container);
        // The same counts after the second run show the first run's rows were cleared; index 2 is
        // the second reply, after the first reply and its divider.
        for (int run = 0; run < 2; run++) {
            ping(a, 0);
            // A row and its divider per reply, then the summary.
            assertEquals(6, rows.getChildCount());
            assertEquals("icmp_seq=2", text(rows.getChildAt(2), R.id.tv_ping_result_a));
            assertEquals(a.getString(R.string.ping_summary_received, "2", "2"), text(rows.getChildAt(4), R.id.tv_ping_result_a));
        }
        // Two runs to the same host leave one suggestion.
        assertEquals(1, ((AutoCompleteTextView) a.findViewById(R.id.host_input)).getAdapter().getCount());

        click(settings(a, "2", "0.2"), AlertDialog.BUTTON_NEGATIVE);
        settings(a, "4", "1");
    }

    @Test
    public void emptyHostIsRefusedUnresolvedShowsPingsErrorAndStopEndsALongRun() throws Exception {
        PingActivity a = Robolectric.buildActivity(PingActivity.class).setup().get();
        a.findViewById(R.id.ping_button).performClick();
        // An empty host only sets the field's error: no run starts and the progress bar stays
        // hidden.
        assertEquals(a.getString(R.string.ping_null_tip), ((EditText) a.findViewById(R.id.host_input)).getError().toString());
        assertEquals(GONE, a.findViewById(R.id.progress_bar).getVisibility());

        // A second presenter registered with the same activity feeds the resolver's message
        // directly; it is expected as the first row, word for word.
        RouterPresenter presenter = new RouterPresenter();
        presenter.registerView(a);
        presenter.onPingOutput("no.host", "ping: no.host: Name or service not known");
        ViewGroup rows = a.findViewById(R.id.result_container);
        assertEquals("ping: no.host: Name or service not known", text(rows.getChildAt(0), R.id.tv_ping_result_a));

        // 100 pings at 1 s would run far past the 10 s wait, so ending within it, with fewer than
        // 20 rows, shows that stop cut the run short.
        save(settings(a, "4", "1"), "100", "1");
        ping(a, 2);
        assertTrue(((ViewGroup) a.findViewById(R.id.result_container)).getChildCount() < 20);
    }

    private static RouterManagerActivity openPasswords() {
        RouterManagerActivity a = Robolectric.buildActivity(RouterManagerActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Runs the tab switch and the list's load before the caller looks at the list.
        shadowOf(a.getMainLooper()).idle();
        return a;
    }

    private static void awaitCount(RecyclerView list, int count) throws Exception {
        TestNet.await(() -> list.getAdapter().getItemCount() == count, 5000);
    }

    /** Pings 127.0.0.1 from the screen and waits for the end; taps stop once stopAfterRows rows show, if above 0. */
    private static void ping(Activity a, int stopAfterRows) throws Exception {
        // Unfiltered, as a pick from the drop-down sets it: the adapter's list is then its first one.
        ((AutoCompleteTextView) a.findViewById(R.id.host_input)).setText("127.0.0.1", false);
        Button button = a.findViewById(R.id.ping_button);
        button.performClick();
        // While a run is going the button reads stop; after the end it reads ping again.
        assertEquals(a.getString(R.string.stop), button.getText().toString());
        if (stopAfterRows > 0) {
            // Twice the rows, since each reply adds a row and a divider.
            TestNet.await(() -> ((ViewGroup) a.findViewById(R.id.result_container)).getChildCount() >= 2 * stopAfterRows, 10000);
            button.performClick();
        }
        TestNet.await(() -> a.findViewById(R.id.progress_bar).getVisibility() == GONE, 10000);
        assertEquals(a.getString(R.string.ping), button.getText().toString());
    }

    /** Opens the settings dialog and checks the count and interval it shows. */
    private static AlertDialog settings(Activity a, String count, String interval) {
        shadowOf(a).clickMenuItem(R.id.menu_setting);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(count, field(dialog, R.id.edit_ping_count).getText().toString());
        assertEquals(interval, field(dialog, R.id.edit_pings_interval).getText().toString());
        return dialog;
    }

    private static void save(AlertDialog dialog, String count, String interval) {
        field(dialog, R.id.edit_ping_count).setText(count);
        field(dialog, R.id.edit_pings_interval).setText(interval);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click posts to the looper, so its effects are visible to the next
        // check.
        shadowOf(dialog.getContext().getMainLooper()).idle();
    }

    private static EditText field(AlertDialog dialog, int id) {
        return (EditText) dialog.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
