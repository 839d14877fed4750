/*
 * Reports the gateway_routing switch, which is false before init or while unset.
 */
package g.optional.debug_sdk;

public final class EnvSwitch {

    public static boolean isGatewayRoutingEnabled() {
        return DebugSdkInitializer.isOn("gateway_routing");
    }
}
