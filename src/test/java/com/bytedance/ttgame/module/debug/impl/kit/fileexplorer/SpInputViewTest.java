/*
 * Tests SpInputView. A Boolean entry gets a switch and its value text is hidden; any other type
 * opens an EditPopup editor when its value is tapped. The edit helper drives one popup round and
 * returns the popup so a test can check that it closed. Confirm stores the parsed value in the
 * entry, and cancel leaves the entry as it was.
 */
package com.bytedance.ttgame.module.debug.impl.kit.fileexplorer;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.ttgame.module.debug.impl.R;

import g.optional.debug_sdk.SpEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SpInputViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SpInputView view = new SpInputView(activity);
    private final SpEntry entry = new SpEntry();

    /** Taps the value, types the text and presses the popup's button (1 confirm, 2 cancel). */
    private PopupWindow edit(Object value, String text, int button) {
        entry.value = value;
        // The view is attached before its value is tapped; the Boolean test, which opens no popup,
        // skips this step.
        activity.setContentView(view);
        // Passing view::refresh as the change callback redraws the value text after a confirm,
        // which popupEditsIntegerAsInteger checks.
        view.bindItem(entry, view::refresh);
        view.findViewById(R.id.tv_sp_value).performClick();
        // The latest popup is the one this tap opened; child 0 is the editor, 1 is confirm and 2
        // is cancel, in the order EditPopup.setEditor adds them.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText editor = (EditText) ((ViewGroup) popup.getContentView()).getChildAt(0);
        editor.setText(text);
        ((ViewGroup) popup.getContentView()).getChildAt(button).performClick();
        return popup;
    }

    @Test
    public void switchEditsBoolean() {
        int[] changes = {0};
        entry.value = false;
        view.bindItem(entry, () -> changes[0]++);
        // One click turns false into true and fires the change callback once.
        view.findViewById(R.id.switch_btn).performClick();
        assertEquals(true, entry.value);
        assertEquals(1, changes[0]);
        assertEquals(View.GONE, view.findViewById(R.id.tv_sp_value).getVisibility());
    }

    @Test
    public void popupEditsIntegerAsInteger() {
        PopupWindow popup = edit(7, "-12", 1);
        // "-12" comes back as the Integer -12, not as the string, because the entry held an
        // Integer.
        assertEquals(-12, entry.value);
        assertEquals("-12", ((TextView) view.findViewById(R.id.tv_sp_value)).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void editorKeepsEachValueType() {
        // Each row is the old value, the typed text and the expected value: Long and Float keep
        // their types, and a String keeps the text as typed, space included.
        for (Object[] c : new Object[][] {{5L, "-6", -6L}, {1.5f, "2.25", 2.25f}, {"a", "b c", "b c"}}) {
            edit(c[0], (String) c[1], 1);
            assertEquals(c[2], entry.value);
        }
    }

    @Test
    public void cancelKeepsValue() {
        PopupWindow popup = edit(7, "3", 2);
        assertEquals(7, entry.value);
        assertFalse(popup.isShowing());
    }
}
