package com.valroto.foxcrm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valroto.foxcrm.pojo.User;
import com.valroto.foxcrm.util.ApplicationUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Shared test helpers: waiting for background requests, and a signed-in seed agent. */
public class TestUtil {

    /** Runs the main looper until cond holds; fails after about 10 seconds. */
    public static void waitFor(BooleanSupplier cond) {
        // The deadline is 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before each check so that callbacks posted by background work have run. The
            // last check comes before the deadline test, so a late result still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Takes one request on the socket, sends answer back and returns the request (head and body). */
    public static String answerOnce(ServerSocket socket, String answer) throws IOException {
        try (Socket conn = socket.accept()) {
            InputStream in = conn.getInputStream();
            String head = "";
            // Reads the head one byte at a time up to the blank line, so no body bytes are
            // consumed before the length is known.
            while (!head.endsWith("\r\n\r\n")) {
                head += (char) in.read();
            }
            // Matches only this exact header spelling. Without it the body counts as 0 bytes;
            // "Content-Length: 12" reads 12 bytes.
            int length = head.contains("Content-Length: ") ? Integer.parseInt(head.replaceAll("(?s).*Content-Length: (\\d+).*", "$1")) : 0;
            String request = head + new String(in.readNBytes(length), StandardCharsets.UTF_8);
            // answer is written as is, so it must be a whole HTTP response, with status line and
            // headers.
            conn.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
            return request;
        }
    }

    /** Signs the seed agent in without the login screen. */
    public static void login(ApiServer server, Context ctx) {
        ApplicationUtil.setContext(ctx);
        // The token is registered with the server, so the app's authorized calls are accepted.
        ApplicationUtil.setToken(server.issueToken());
        User user = new User();
        user.setId(7);
        user.setFullName("Alex Morgan");
        user.setEmail("agent@foxcrm.test");
        user.setToken(ApplicationUtil.getToken());
        ApplicationUtil.setUser(user);
    }
}
