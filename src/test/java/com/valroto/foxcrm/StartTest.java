/*
 * Robolectric tests that walk the app's screens against a new stub ApiServer for each test. setUp
 * points Config.HOST at that server and tearDown stops it. Each test builds an activity, clicks a
 * view or picks a tab, and then checks which screen comes next. next() polls until the shadow
 * records a started activity, and assertOpens checks which class that intent names. Within a test,
 * shared preferences and ApplicationUtil's user carry state from one screen to the next.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valroto.foxcrm.util.ApplicationUtil;
import com.valroto.foxcrm.util.Config;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/**
 * Start, onboarding, the main screen's tabs and logout, run through the app's screens against the
 * stub server (login itself: LoginTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets a new server, so records stored by one test are never seen by another.
     */
    private ApiServer server;
    private final Context ctx = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        server = ApiServer.start();
        Config.HOST = server.url();
    }

    @After
    public void tearDown() {
        // Closing the socket ends the accept loop, and shutdownNow stops the worker threads.
        server.stop();
    }

    /**
     * A screen may start the next one only after background work, so this idles the main looper
     * every 20 ms for up to about 10 s. peek leaves the intent in place, while get takes it, so a
     * later call waits for the following start.
     */
    private static Intent next(android.app.Activity activity) {
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares by fully qualified class name, taken from the intent's explicit component.
     */
    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * True while any live thread has an OnboardingActivity frame on its stack, that is, while that
     * class's code still runs on some thread.
     */
    private static boolean slideShowRuns() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().equals(OnboardingActivity.class.getName())));
    }

    @Test
    public void launcherOpensOnboardingOnceThenLogin() throws Exception {
        // setup() runs create, start and resume, so the splash has already decided where to go.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = next(splash);
        assertOpens(OnboardingActivity.class, intent);
        assertTrue(splash.isFinishing());

        // The splash's own intent is passed on, so onboarding gets the same extras it would in the
        // app.
        ActivityController<OnboardingActivity> slides = Robolectric.buildActivity(OnboardingActivity.class, intent).setup();
        OnboardingActivity onboarding = slides.get();
        onboarding.findViewById(R.id.tvSkip).performClick();
        assertOpens(LoginActivity.class, next(onboarding));
        assertTrue(onboarding.isFinishing());
        // The slide show's thread ends with the screen.
        slides.destroy();
        // The thread may end only after destroy returns, so this waits up to 100 × 20 ms = 2 s
        // before the final check.
        for (int i = 0; i < 100 && slideShowRuns(); i++) {
            Thread.sleep(20);
        }
        assertFalse(slideShowRuns());

        // A second splash in the same test goes straight to login, so the first pass through
        // onboarding is remembered.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOpens(LoginActivity.class, next(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void mainScreenTabsOpenTheirScreensAndSettingsLogsOutToLogin() {
        // commit() writes at once, so the credentials are in place before logout has to clear
        // them.
        ctx.getSharedPreferences("credentials", Context.MODE_PRIVATE).edit().putString("username", "agent@foxcrm.test")
                .putString("password", "Secret123").commit();
        TestUtil.login(server, ctx);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        // Home sits in the middle to check returning to the start destination. Settings comes
        // last, because the name check below reads a view on that screen.
        for (int tab : new int[]{R.id.navigation_dashboard, R.id.navigation_policy, R.id.navigation_rates,
                R.id.navigation_home, R.id.navigation_settings}) {
            navView.setSelectedItemId(tab);
            // Runs the pending navigation before the destination is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, navController.getCurrentDestination().getId());
        }
        // The name comes from the user that TestUtil.login set ("Alex Morgan").
        assertEquals(ApplicationUtil.getUser().getFullName(),
                ((TextView) activity.findViewById(R.id.tvFullName)).getText().toString());

        activity.findViewById(R.id.llLogout).performClick();
        Intent intent = next(activity);
        assertOpens(LoginActivity.class, intent);
        assertTrue(activity.isFinishing());
        SharedPreferences credentials = ctx.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        // Logout leaves empty strings rather than removing the keys, since a removed key would
        // return the null default here.
        assertEquals("", credentials.getString("username", null));
        assertEquals("", credentials.getString("password", null));
        assertNull(ctx.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null));

        assertEquals("", credentials.getString("pin", null));

        // Login now stays on its form instead of signing in again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Lets any automatic sign-in run first. A null next intent then shows that login stayed on
        // its form.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void settingsRestoredWithoutSignedInUserShowsNoName() {
        // After the process is restarted with the app's screens restored, no user is held.
        TestUtil.login(server, ctx);
        // A token is still set but no user is held, as after a process restart.
        ApplicationUtil.setUser(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        // With no user, the settings screen shows an empty name instead of failing.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvFullName)).getText().toString());
    }
}
