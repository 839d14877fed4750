/*
 * Starts UniversalActivity with different intents. An index that has a page shows that fragment,
 * with the intent's extras as its arguments. No index, index 0, or an index with no page finishes
 * the activity, and for index 4 the latest toast names the index.
 */
package com.bytedance.ttgame.module.debug.impl.ui;

import static org.junit.Assert.*;

import android.app.Fragment;
import android.content.Intent;

import g.optional.debug_sdk.FileExplorerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UniversalActivityTest {

    /**
     * setup drives the activity from create through resume before returning it.
     */
    private UniversalActivity start(Intent intent) {
        return Robolectric.buildActivity(UniversalActivity.class, intent).setup().get();
    }

    @Test
    public void showsPageOfIndexWithExtras() {
        UniversalActivity activity = start(new Intent().putExtra("fragment_index", 6)
                .putExtra("path", "/data"));
        Fragment page = activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof FileExplorerFragment);
        // Extras other than fragment_index, here path, reach the page as its arguments.
        assertEquals("/data", page.getArguments().getString("path"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closesWithoutPage() {
        assertTrue(start(new Intent()).isFinishing());
        assertTrue(start(new Intent().putExtra("fragment_index", 0)).isFinishing());
        assertTrue(start(new Intent().putExtra("fragment_index", 4)).isFinishing());
        assertEquals("fragment index 4 not found", ShadowToast.getTextOfLatestToast());
    }
}
