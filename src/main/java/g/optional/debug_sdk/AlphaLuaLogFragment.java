/*
 * Declares no members, so it keeps Fragment's public no-argument constructor.
 */
package g.optional.debug_sdk;

import android.app.Fragment;

public class AlphaLuaLogFragment extends Fragment {
}
