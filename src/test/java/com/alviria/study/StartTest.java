package com.alviria.study;

import static com.alviria.study.TestBackend.build;
import static com.alviria.study.TestBackend.idle;
import static com.alviria.study.TestBackend.next;
import static com.alviria.study.TestBackend.text;
import static com.alviria.study.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alviria.study.fragments.ForumFragment;
import com.alviria.study.fragments.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void finish() throws Exception {
        TestBackend.finish();
    }

    /** J1: the first start shows the consent dialog with its two buttons and its link; the next start does not. */
    @Test
    public void j1_firstStartShowsConsentDialogOnce() {
        TestBackend.start();
        AppContext.getInstance().setFirstShow(null); // a fresh install: no flag (the preferences outlive each test)
        WelcomeActivity welcome = build(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("同意", text(dialog.findViewById(R.id.dialog_xieyi_yinsi_first_btn_ok)));
        assertEquals("不同意", text(dialog.findViewById(R.id.dialog_xieyi_yinsi_first_btn_cancel)));
        dialog.findViewById(R.id.dialog_xieyi_yinsi_first_tv_show).performClick();
        next(welcome, HtmlActivity.class);

        ShadowDialog.reset();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the app as on a later start (consent given before): the splash, then the screen it opens. */
    private static MainActivity startApp() {
        TestBackend.start();
        AppContext.logoutUserInfo();
        AppContext.getInstance().setFirstShow("1");
        WelcomeActivity welcome = build(WelcomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        Intent next = next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
        return build(MainActivity.class, next);
    }

    /** J2: a later start goes from the splash to the main screen, which opens on the Home tab. */
    @Test
    public void j2_laterStartOpensMainOnHome() {
        MainActivity main = startApp();
        assertTrue(main.findViewById(R.id.bt_home).isSelected());
        assertTrue(shownTab(main) instanceof HomeFragment);
    }

    /** The one tab fragment on show. */
    private static Fragment shownTab(MainActivity main) {
        idle();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** J3: Forum switches tabs; Study and Me ask for a login while logged out and leave the tab as it was. */
    @Test
    public void j3_switchTabsStudyAndMeNeedLogin() {
        MainActivity main = startApp();
        for (int tab : new int[]{R.id.bt_service, R.id.bt_me}) {
            main.findViewById(tab).performClick();
            assertEquals("需要登陆，才能访问此功能。", toast());
            next(main, LoginActivity.class);
            assertTrue(main.findViewById(R.id.bt_home).isSelected());
            assertFalse(main.findViewById(tab).isSelected());
        }
        main.findViewById(R.id.bt_bbs).performClick();
        assertTrue(main.findViewById(R.id.bt_bbs).isSelected());
        assertFalse(main.findViewById(R.id.bt_home).isSelected());
        assertTrue(shownTab(main) instanceof ForumFragment);
    }

    /** J4: Back opens the exit dialog; cancel closes it and the app stays. */
    @Test
    public void j4_backOpensExitDialogCancelKeepsApp() {
        MainActivity main = startApp();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出应用吗？", text(dialog.findViewById(R.id.message)));
        dialog.findViewById(R.id.btn_exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
