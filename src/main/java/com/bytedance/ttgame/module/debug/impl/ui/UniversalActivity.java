/*
 * Hosts one debug page, chosen by an integer index in the launching intent's extras. The index
 * maps to a fragment class, which showFragment displays with the same extras bundle. The activity
 * finishes when the extras are missing, when the index is 0, or when no case matches. Only the
 * unmatched case shows a toast.
 */
package com.bytedance.ttgame.module.debug.impl.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import g.optional.debug_sdk.AlphaLuaLogFragment;
import g.optional.debug_sdk.ApmEventsFragment;
import g.optional.debug_sdk.ApmSwitchesFragment;
import g.optional.debug_sdk.CameraRecordManagerFragment;
import g.optional.debug_sdk.DebugBaseActivity;
import g.optional.debug_sdk.DevLoginRewriteFragment;
import g.optional.debug_sdk.DeviceInfoFragment;
import g.optional.debug_sdk.EnvDebugManagerFragment;
import g.optional.debug_sdk.FileExplorerFragment;
import g.optional.debug_sdk.LogInfoFragment;
import g.optional.debug_sdk.ReloginFragment;
import g.optional.debug_sdk.SdkConfigFragment;

public class UniversalActivity extends DebugBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // getInt returns 0 when the key is absent, so a missing index is handled the same as index
        // 0.
        int index = bundle.getInt("fragment_index");
        if (index == 0) {
            finish();
            return;
        }
        Class fragmentCls = null;
        // The indices are not contiguous: 4, 5, 7 to 9, 12, 14 to 21, negatives and anything above
        // 25 have no case, so fragmentCls stays null.
        switch (index) {
            case 1:
                fragmentCls = ReloginFragment.class;
                break;
            case 2:
                fragmentCls = SdkConfigFragment.class;
                break;
            case 3:
                fragmentCls = LogInfoFragment.class;
                break;
            case 6:
                fragmentCls = FileExplorerFragment.class;
                break;
            case 11:
                fragmentCls = AlphaLuaLogFragment.class;
                break;
            case 10:
                fragmentCls = DevLoginRewriteFragment.class;
                break;
            case 23:
                fragmentCls = ApmEventsFragment.class;
                break;
            case 22:
                fragmentCls = CameraRecordManagerFragment.class;
                break;
            case 24:
                fragmentCls = DeviceInfoFragment.class;
                break;
            case 13:
                fragmentCls = EnvDebugManagerFragment.class;
                break;
            case 25:
                fragmentCls = ApmSwitchesFragment.class;
                break;
        }

        if (fragmentCls == null) {
            finish();
            // The toast is shown after finish() is called. For example, index 7 shows "fragment
            // index 7 not found".
            Toast.makeText(this, String.format("fragment index %s not found", index), Toast.LENGTH_SHORT).show();
        } else {
            // The whole extras bundle is forwarded, fragment_index included.
            showFragment(fragmentCls, bundle);
        }
    }
}
