/*
 * Holds one instance, created when the class loads, that getInstance returns on every call.
 */
package g.optional.debug_sdk;

public final class NetworkInterpreter {

    private static final NetworkInterpreter INSTANCE = new NetworkInterpreter();

    public static NetworkInterpreter getInstance() {
        return INSTANCE;
    }
}
