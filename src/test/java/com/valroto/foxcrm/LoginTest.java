/*
 * Checks the login screen against ApiServer. signIn fills in email, password and PIN, ticks
 * remember, and clicks sign in; each test then waits for the asynchronous reply. One test follows
 * a good login to the main screen, the stored user and token, and the saved MD5 credentials, and
 * shows that a second login screen signs in by itself. The other test checks that a wrong PIN, a
 * password that differs only in case, and an unreachable host all give the same toast, leave the
 * screen open and save nothing.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valroto.foxcrm.util.ApplicationUtil;
import com.valroto.foxcrm.util.CommonUtil;
import com.valroto.foxcrm.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Login screen against the stand-in server: MD5 credentials, token, user, remember. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start();
        Config.HOST = server.url();
        // Each test starts with no signed-in user, so getUser reflects only the login made in that
        // test.
        ApplicationUtil.setUser(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LoginActivity signIn(String email, String password, String pin) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etPin)).setText(pin);
        ((CheckBox) activity.findViewById(R.id.chkRememberPassword)).setChecked(true);
        activity.findViewById(R.id.btnSignIn).performClick();
        return activity;
    }

    @Test
    public void seedLoginOpensMainStoresUserAndTokenAndSignsInNextTime() {
        LoginActivity activity = signIn("agent@foxcrm.test", "Secret123", "1234");
        // The screen finishes only after a successful reply arrives.
        TestUtil.waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Logged In", ShadowToast.getTextOfLatestToast());
        assertEquals("Alex Morgan", ApplicationUtil.getUser().getFullName());
        // the token from the X-Auth-Token header is the one later calls send
        Context ctx = RuntimeEnvironment.getApplication();
        String saved = ctx.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "");
        assertEquals(saved, ApplicationUtil.getToken());
        assertEquals(36, saved.length());

        // "remember" kept the credentials, password and PIN only as their MD5: the next start
        // signs in by itself
        SharedPreferences credentials = ctx.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        assertEquals(CommonUtil.md5("Secret123"), credentials.getString("password", ""));
        assertEquals(CommonUtil.md5("1234"), credentials.getString("pin", ""));
        // A new login screen with nothing typed in signs in from the saved credentials alone.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestUtil.waitFor(next::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPinOrPasswordShowsInvalidCredentials() {
        // Each pair is password then PIN: a wrong PIN, and a password that differs only in letter
        // case, so the check is case sensitive.
        for (String[] bad : new String[][]{{"Secret123", "9999"}, {"secret123", "1234"}}) {
            // Toasts are reset so the wait matches this attempt's toast and not the one left by
            // the previous attempt.
            ShadowToast.reset();
            LoginActivity activity = signIn("agent@foxcrm.test", bad[0], bad[1]);
            TestUtil.waitFor(() -> "Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // No server to reach: the same message, no crash.
        Config.HOST = "http://127.0.0.1:1";
        ShadowToast.reset();
        LoginActivity offline = signIn("agent@foxcrm.test", "Secret123", "1234");
        TestUtil.waitFor(() -> "Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(offline.isFinishing());
        assertNull(ApplicationUtil.getUser());
        // Even with remember ticked, a failed login saves no username.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("credentials", Context.MODE_PRIVATE).getString("username", ""));
    }
}
