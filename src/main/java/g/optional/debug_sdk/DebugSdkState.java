/*
 * Reports three debug switches through DebugSdkInitializer.isOn, so each is false before init or
 * while its key is unset.
 */
package g.optional.debug_sdk;

public final class DebugSdkState {

    public static boolean isBoeActive() {
        return DebugSdkInitializer.isOn("boe_active");
    }

    public static boolean isSandBoxActive() {
        return DebugSdkInitializer.isOn("sandbox_active");
    }

    public static boolean isRnActive() {
        return DebugSdkInitializer.isOn("rn_active");
    }
}
