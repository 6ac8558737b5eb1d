// Test helper for the stand-in of the app's backend (stubs/backend): starts it in-process and points the app at it.
package com.alviria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alviria.study.http.RequestManager;
import com.alviria.study.utils.ClickUtil;
import com.android.volley.RequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

public final class TestBackend {

    private static BackendServer server;
    private static RequestQueue watched;
    private static final List<String> urls = new ArrayList<>();

    /**
     * Starts the stand-in once on a free loopback port, sets `alviria.backend.url`, returns its base URL.
     * Records the URL each request names, as the app wrote it, for `finish()`.
     */
    public static synchronized String start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("alviria.backend.url", server.baseUrl());
        if (watched != RequestManager.getRequestQueue()) {
            watched = RequestManager.getRequestQueue();
            watched.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    synchronized (urls) {
                        urls.add(request.getUrl());
                    }
                }
            });
        }
        try { // each test's clock starts again, the double-click guard's last click must too
            Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server.baseUrl();
    }

    /**
     * After each test: ends the code buttons' countdown threads (fields `i` and `thread` of the screens that have one)
     * and cancels the requests in flight, so that nothing of this test reaches the next one's start.
     * Every request of the test went to the backend over https.
     */
    public static void finish() throws Exception {
        List<String> sent;
        synchronized (urls) {
            sent = new ArrayList<>(urls);
            urls.clear();
        }
        Field list = BaseActivity.class.getDeclaredField("malist");
        list.setAccessible(true);
        for (Object screen : new ArrayList<>((List<?>) list.get(null))) {
            try {
                Field i = screen.getClass().getDeclaredField("i");
                Field thread = screen.getClass().getDeclaredField("thread");
                i.setAccessible(true);
                thread.setAccessible(true);
                if (thread.get(screen) != null) {
                    i.setInt(screen, 0);
                    ((Thread) thread.get(screen)).join();
                }
            } catch (NoSuchFieldException noCountdown) {
                // this screen has no countdown
            }
        }
        RequestManager.getRequestQueue().cancelAll(request -> true);
        idle();
        for (String url : sent) {
            assertTrue(url, url.startsWith("https://"));
        }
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
            idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Logs in on the login screen as a user does: ticks the agreement, types, taps 登录, waits for the session. */
    public static void login(String account, String password) {
        start();
        AppContext.logoutUserInfo(); // the session's fields are static: a login of an earlier test would pass at once
        LoginActivity login = build(LoginActivity.class);
        ((CompoundButton) login.findViewById(R.id.re_login_btn)).setChecked(true);
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(AppContext::isLogined);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the login's own MainActivity
    }

    /** Reloads the stand-in's seed data, then logs in as a user does. */
    public static void loginSeed(String account, String password) {
        server().reset();
        login(account, password);
    }

    /** A 6-digit code other than the last one sent to `target` (the code fields take 6 digits). */
    public static String wrongCode(String target) {
        String code = server().store.lastCode(target);
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Creates, starts and resumes the activity, as a launch does. */
    public static <T extends Activity> T build(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Creates, starts and resumes the activity with the intent it was started with. */
    public static <T extends Activity> T build(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent of the screen the activity just started, which must be `cls`. */
    public static Intent next(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the activity just started, with the intent it used. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return build(cls, next(from, cls));
    }

    /** Types the text into the activity's EditText `id`. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text the TextView shows. */
    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the activity's TextView `id`. */
    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The text of the TextView `id` under `root`. */
    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The latest toast's text, "" when none was shown. */
    public static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /** Taps the activity's view `id` and runs the main looper's due tasks; waits for no answer from the stand-in. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Runs the main looper's due tasks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and its clock on by `ms` milliseconds. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Items of a list, without its header and footer rows. */
    public static int items(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
