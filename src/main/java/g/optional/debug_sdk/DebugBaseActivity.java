package g.optional.debug_sdk;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Base of the debug pages: shows one fragment as the whole content.
 */
public class DebugBaseActivity extends Activity {

    protected void showFragment(Class<?> fragmentCls, Bundle args) {
        Fragment fragment = Fragment.instantiate(this, fragmentCls.getName(), args);
        // replace drops any fragment already in the content, so one page remains; commit is
        // scheduled, not run at once.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
