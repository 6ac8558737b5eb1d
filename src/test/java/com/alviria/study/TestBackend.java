// Test helper for the stand-in of the app's backend (stubs/backend): starts it in-process and points the app at it.
package com.alviria.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alviria.study.utils.ClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

public final class TestBackend {

    private static BackendServer server;

    /** Starts the stand-in once on a free loopback port, sets `alviria.backend.url`, returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("alviria.backend.url", server.baseUrl());
        try { // each test's clock starts again, the double-click guard's last click must too
            Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server.baseUrl();
    }

    /** The running stand-in: tests read what it stored (`server().store`), or `reset()` it to the seed data. */
    public static BackendServer server() {
        start();
        return server;
    }

    /** Runs the main looper (and its clock) until the condition holds, while the stand-in answers; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the login screen as a user does: ticks the agreement, types, taps 登录, waits for the session. */
    public static void login(String account, String password) {
        start();
        AppContext.logoutUserInfo(); // the session's fields are static: a login of an earlier test would pass at once
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CompoundButton) login.findViewById(R.id.re_login_btn)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(AppContext::isLogined);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the login's own MainActivity
    }
}
