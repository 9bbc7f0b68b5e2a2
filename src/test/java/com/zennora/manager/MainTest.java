/*
 * Robolectric tests for the launch path and the main screen: the splash countdown handing off to
 * MainActivity with its three tabs, the drawer items, the help menu item and the double back press
 * that leaves. Each test starts from the loopback Wi-Fi set up in setUp. The main looper is driven
 * by hand, so posted and delayed work runs only when idle is called.
 */
package com.zennora.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.zennora.manager.mvp.activity.MainActivity;
import com.zennora.manager.mvp.activity.RouterManagerActivity;
import com.zennora.manager.mvp.activity.SplashActivity;
import com.zennora.manager.mvp.activity.setting.FeedbackActivity;
import com.zennora.manager.mvp.activity.setting.HelpActivity;
import com.zennora.manager.mvp.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() throws Exception {
        TestNet.connectLoopback(80);
    }

    @Test
    public void launcherCountsDownToTheMainScreenWithThreeTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Real time passes while the looper is not run, so the countdown's ticks pile up; idle
        // then runs them all together.
        Thread.sleep(4500); // a busy main thread: four ticks queue up
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No second start is expected, so the piled-up ticks must launch MainActivity only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.tab_wifi), tabs.getTabAt(0).getText());
        assertEquals(main.getString(R.string.tab_device), tabs.getTabAt(1).getText());
        assertEquals(main.getString(R.string.tab_tools), tabs.getTabAt(2).getText());
    }

    @Test
    public void drawerItemsOpenTheirScreensOnceTheDrawerHasClosed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pickFromDrawer returns the class of the activity started after the drawer has closed,
        // one item per call.
        assertEquals(SettingActivity.class.getName(), pickFromDrawer(main, R.id.menu_setting));
        assertEquals(RouterManagerActivity.class.getName(), pickFromDrawer(main, R.id.menu_router_manager));
        assertEquals(FeedbackActivity.class.getName(), pickFromDrawer(main, R.id.menu_feedback));

        // Help is an options menu item outside the drawer, so its activity starts right away with
        // no close to wait for.
        shadowOf(main).clickMenuItem(R.id.menu_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private String pickFromDrawer(MainActivity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        // Nothing may start while the drawer is still open; the start waits for the close.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The item starts the close; the legacy renderer never settles it, so it ends here.
        drawer.closeDrawer(GravityCompat.START, false);
        // Running the looper delivers the close callbacks, which start the picked screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void backShowsTheTipThenASecondPressWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the exit tip; idle lets the toast be posted before it is
        // read.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // A second press right after, well inside two seconds, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
