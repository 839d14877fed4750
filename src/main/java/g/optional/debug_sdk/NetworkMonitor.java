/*
 * Reports the network_monitor switch, which is false before init or while unset.
 */
package g.optional.debug_sdk;

public final class NetworkMonitor {

    public static boolean isEnabled() {
        return DebugSdkInitializer.isOn("network_monitor");
    }
}
