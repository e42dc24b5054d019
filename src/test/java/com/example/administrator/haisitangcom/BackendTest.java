/*
 * Gives each Robolectric test a fresh backend server and helpers to drive the app. startBackend
 * runs before every test and stopBackend after it. login stores a user id under the key ID through
 * CacheUtils. waitFor pumps the main looper until a condition holds, next opens the activity the
 * app last asked to start, and texts collects the strings the screen shows. Subclasses usually
 * wait for loaded data, then act, then open the next screen.
 */
package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import backend.BackendServer;

import com.example.administrator.haisitangcom.model.CacheUtils;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend replacement for each test and points the app at it through the HTTP proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // The real port is read back from backend.port() rather than assumed.
        backend = new BackendServer(0, Paths.get("stubs/data"));
        // Java's http.proxyHost and http.proxyPort properties route plain HTTP connections that
        // honor them through this server, so requests reach it without changing their URLs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void login(String userId) {
        CacheUtils.putString(app(), "ID", userId);
    }

    /** Runs the main looper until the condition holds (answers from the backend come back on it). */
    protected static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is measured in wall time. Each pass runs 10 ms of looper time and
        // then sleeps 10 ms of real time, so work on other threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next started activity, checks its class and starts it. */
    protected static <T extends Activity> T next(Class<T> type) {
        // A one-element array lets the lambda store the Intent it polls, since captured locals
        // must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Compares class names, so a different next activity fails the test here, before it is
        // built.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The texts of the shown TextViews below the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView hidden by itself or by an ancestor is skipped. The walk is depth-first in
        // child order, so list positions follow the layout tree.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
