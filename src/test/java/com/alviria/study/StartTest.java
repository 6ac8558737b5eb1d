package com.alviria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** J1: the first start shows the consent dialog with its two buttons and its link; the next start does not. */
    @Test
    public void j1_firstStartShowsConsentDialogOnce() {
        TestBackend.start();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.dialog_xieyi_yinsi_first_btn_ok)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.dialog_xieyi_yinsi_first_btn_cancel)).getText().toString());
        dialog.findViewById(R.id.dialog_xieyi_yinsi_first_tv_show).performClick();
        assertEquals(HtmlActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.reset();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
