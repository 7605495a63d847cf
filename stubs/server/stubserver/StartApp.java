/*
 * Stand-in for the device: starts the app's launcher activity under Robolectric (this project's host
 * on machines without Android), against the stub API server, and prints the screen it reaches
 * (activity and visible texts). With "login USER PASSWORD PIN" it also skips the onboarding slides
 * and signs in as a user would. Run through the README's start command.
 */
package stubserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.SplashActivity;
import com.valroto.foxcrm.util.Config;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        ApiServer server = ApiServer.start();
        System.setProperty("foxcrm.host", server.url());
        String[] words = String.join(" ", args).trim().split("\\s+");
        if (words.length == 4 && words[0].equals("login")) System.setProperty("foxcrm.login", String.join("\n", words));
        System.out.println("Stub API server at " + server.url());
        System.out.println("Seed login: agent@foxcrm.test / Secret123 / PIN 1234");
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {
        @Test
        public void run() throws InterruptedException {
            Config.HOST = System.getProperty("foxcrm.host");
            Activity screen = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
            String[] login = System.getProperty("foxcrm.login", "").split("\n");
            if (login.length == 4) {
                if (screen.findViewById(R.id.tvSkip) != null) {
                    screen.findViewById(R.id.tvSkip).performClick();
                    screen = follow(screen);
                }
                ((EditText) screen.findViewById(R.id.etEmail)).setText(login[1]);
                ((EditText) screen.findViewById(R.id.etPassword)).setText(login[2]);
                ((EditText) screen.findViewById(R.id.etPin)).setText(login[3]);
                screen.findViewById(R.id.btnSignIn).performClick();
                screen = follow(screen);
            }
            print(screen);
        }

        /** Waits on the screen's work (requests run off the main thread) and opens what it starts. */
        static Activity follow(Activity screen) throws InterruptedException {
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    System.out.println("-> " + next.getComponent().getShortClassName());
                    screen = Robolectric.buildActivity(classOf(next), next).setup().get();
                    i = 0;
                } else {
                    Thread.sleep(100);
                }
            }
            return screen;
        }

        @SuppressWarnings("unchecked")
        static Class<? extends Activity> classOf(Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        static void print(Activity screen) {
            System.out.println("Screen: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());
        }

        static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() == 0 && view instanceof EditText) text = "[" + ((EditText) view).getHint() + "]";
                if (text != null && text.length() > 0 && !"[null]".contentEquals(text)) System.out.println("  " + text);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
