/*
 * Checks the header dialog: confirming typed text closes the dialog before the callback runs and
 * keeps the text trimmed, while blank text reads back as prod.
 */
package com.bytedance.ttgame.module.debug.impl.kit.debugflag.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.bytedance.ttgame.module.debug.impl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugHeaderDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void confirmClosesAndKeepsTypedHeader() {
        // One-element arrays let the lambda store its result and refer to the dialog that the very
        // call it is passed to returns.
        boolean[] closedOnConfirm = {false};
        DebugHeaderDialog[] dialog = new DebugHeaderDialog[1];
        dialog[0] = DebugHeaderDialog.showHeaderDialog(activity, "header?",
                () -> closedOnConfirm[0] = !dialog[0].isShowing());
        dialog[0].show();
        ((EditText) dialog[0].findViewById(R.id.tv_header)).setText(" qa ");
        dialog[0].findViewById(R.id.btn_enter).performClick();
        assertTrue(closedOnConfirm[0]);
        assertEquals("qa", DebugHeaderDialog.getHeaderText());
    }

    @Test
    public void blankHeaderGivesProd() {
        DebugHeaderDialog.showHeaderDialog(activity, "header?", null);
        // headerInput is a static field, so the test sets its text directly without showing or
        // confirming the dialog.
        DebugHeaderDialog.headerInput.setText("  ");
        assertEquals("prod", DebugHeaderDialog.getHeaderText());
    }
}
