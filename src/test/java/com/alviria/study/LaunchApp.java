/*
 * Starts the test backend, finds the app's launcher activity through the package manager instead
 * of naming it, builds it under Robolectric, and prints its visible view tree followed by any
 * dialog that is still showing. main runs the single test through JUnitCore, so the same path also
 * works as a plain program. When a login property is set, the test logs in through TestBackend,
 * opens a fresh MainActivity on its Me tab and prints that screen as well.
 */
package com.alviria.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The app's start in its host: starts the backend stand-in, then the manifest's launcher activity under Robolectric,
 * and prints what the screen shows. `mvn -q test-compile exec:java` (main) or `mvn -q test -Dtest=LaunchApp`.
 * With `-Dlogin=ACCOUNT:PASSWORD` it then logs in on the login screen and prints the Me tab it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    public static void main(String[] args) {
        // This is set before JUnitCore starts, so Robolectric's runner sees it when it loads this
        // class.
        System.setProperty("robolectric.usePreinstrumentedJars", "false"); // surefire's argLine
        Result r = new JUnitCore().run(Request.aClass(LaunchApp.class));
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "launched OK" : "launch FAILED");
        // The exit status is 0 only when the run succeeded, so a calling script can test it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in: " + TestBackend.start());
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; if the app has no launcher activity, get(0) throws.
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        dump(activity.getWindow().getDecorView(), "");
        // A dialog the launcher opened is printed only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        String login = System.getProperty("login");
        if (login != null) {
            // The property is split at colons: the account is the part before the first colon, and
            // the password is the part after it, up to any second colon.
            TestBackend.login(login.split(":")[0], login.split(":")[1]);
            // The activity is built after the login, so its setup sees the new session.
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(R.id.bt_me).performClick();
            TestBackend.waitFor(() -> true);
            System.out.println("logged in as unid " + AppContext.getUnid() + ", Me tab:");
            dump(home.getWindow().getDecorView(), "");
        }
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        try {
            // getResourceEntryName throws a NotFoundException, which is a RuntimeException, for
            // ids not defined as resources; the view is then printed without an id.
            if (v.getId() != View.NO_ID) id = " id=" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
